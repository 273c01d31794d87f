package com.valteren.whpe.seniorscardrefund

import com.valteren.whpe.seniorscardrefund.bean.QueryRefundAck
import com.valteren.whpe.seniorscardrefund.bean.StatusAck
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface SeniorsCardRefundService {
    @GET("idVerify")
    fun idVerify(@Query("publishCardNo") publishCardNo: String, @Query("id") id: String): Observable<StatusAck>

    @GET("queryRefund")
    fun queryRefund(@Query("publishCardNo") publishCardNo: String): Observable<QueryRefundAck>

    @GET("refund")
    fun refund(@Query("publishCardNo") publishCardNo: String, @Query("bankCardNo") bankCardNo: String): Observable<StatusAck>
}
