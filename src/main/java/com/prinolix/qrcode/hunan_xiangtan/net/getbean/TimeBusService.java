/*
 * Declares Retrofit calls for bus data: three POSTs send a caller-built RequestBody, and one GET
 * sends stationNo as a query parameter.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each path starts with "/", so Retrofit resolves it from the host root and drops any path segment
 * of the base URL.
 */
public interface TimeBusService {
    // 传RequestBody
    @POST("/bus/getRealTimeBusInfo")
    Call<TimeBusLineInfoBean> getBusLineInfo(@Body RequestBody date);

    // 根据站点名称在当前城市查询站点数据
    @POST("/bus/findStationAndRouteByName")
    Call<TimeBusSearchBean> getStationByStationName(@Body RequestBody date);

    // 根据距离查询站点数据
    @POST("/bus/findStationByDistance")
    Call<TimeBusStationBean> getStationByDistance(@Body RequestBody date);

    // 根据站点编号查询线路列表
    @GET("/bus/findRouteByStationNo")
    Call<TimeBusLineBean> getBusLineByStationNo(@Query("stationNo") String stationNo);

}
