/*
 * Declares the HTTP endpoints as Retrofit methods, from which Retrofit builds the implementation
 * at runtime. Every POST method takes a ready JsonObject body and yields an Observable of Ack,
 * leaving envelope building and the respCode check to the caller. Calls are cold: nothing is sent
 * until subscription, and each subscription sends its own request. The one GET method returns the
 * raw response body instead of a parsed Ack.
 */
package com.valteren.whpe.qrcode

import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.ack.Ack
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit interface: each method posts the signed {head, data, sign} envelope to its own name (relative path). */
interface QrcodeService {
    /**
     * Relative paths without a leading slash resolve against the Retrofit base URL. A base URL
     * ending in a path segment therefore needs a trailing slash for these names to be appended to
     * it.
     */
    @POST("baseService") fun baseService(@Body body: JsonObject): Observable<Ack>
    @POST("qrcodeService") fun qrcodeService(@Body body: JsonObject): Observable<Ack>
    /**
     * A non-2xx status reaches onError as an HttpException before any Ack is parsed. A 2xx reply
     * can still carry a failure, so Ack.isSuccess must be checked.
     */
    @POST("pay") fun pay(@Body body: JsonObject): Observable<Ack>
    @POST("meiTuanHtml") fun meiTuanHtml(@Body body: JsonObject): Observable<Ack>
    @POST("cpuCard") fun cpuCard(@Body body: JsonObject): Observable<Ack>
    @POST("news") fun news(@Body body: JsonObject): Observable<Ack>
    @POST("bus") fun bus(@Body body: JsonObject): Observable<Ack>
    @POST("inviteCode") fun inviteCode(@Body body: JsonObject): Observable<Ack>
    @POST("cardService") fun cardService(@Body body: JsonObject): Observable<Ack>
    @POST("faceService") fun faceService(@Body body: JsonObject): Observable<Ack>
    @POST("checkFacePhoto") fun checkFacePhoto(@Body body: JsonObject): Observable<Ack>
    @POST("timeBusService") fun timeBusService(@Body body: JsonObject): Observable<Ack>
    @POST("suggest") fun suggest(@Body body: JsonObject): Observable<Ack>
    @POST("chargeHistory") fun chargeHistory(@Body body: JsonObject): Observable<Ack>
    @POST("getNewsTitle") fun getNewsTitle(@Body body: JsonObject): Observable<Ack>
    /**
     * Nothing here retries; a retry or resubscription sends the whole request again.
     */
    @POST("applyRefund") fun applyRefund(@Body body: JsonObject): Observable<Ack>
    @POST("getRefundRecord") fun getRefundRecord(@Body body: JsonObject): Observable<Ack>
    @POST("getStudentCardsInfo") fun getStudentCardsInfo(@Body body: JsonObject): Observable<Ack>
    @POST("studentChargeMoneyList") fun studentChargeMoneyList(@Body body: JsonObject): Observable<Ack>
    @POST("studentChargeRecord") fun studentChargeRecord(@Body body: JsonObject): Observable<Ack>
    @POST("studentChargeRefund") fun studentChargeRefund(@Body body: JsonObject): Observable<Ack>
    @POST("customBus") fun customBus(@Body body: JsonObject): Observable<Ack>
    @POST("getMonthCardParam") fun getMonthCardParam(@Body body: JsonObject): Observable<Ack>
    /**
     * Same shape as its neighbours: only the path picks the server handler, and the body is
     * written whole by the registered converter.
     */
    @POST("monthCardPay") fun monthCardPay(@Body body: JsonObject): Observable<Ack>
    @POST("monthCardApplyRefund") fun monthCardApplyRefund(@Body body: JsonObject): Observable<Ack>
    @POST("getMonthCardRechargeRecord") fun getMonthCardRechargeRecord(@Body body: JsonObject): Observable<Ack>
    @POST("getMonthCardUsageInfo") fun getMonthCardUsageInfo(@Body body: JsonObject): Observable<Ack>
    @POST("monthCardPullQrCode") fun monthCardPullQrCode(@Body body: JsonObject): Observable<Ack>
    @POST("queryFoodMealDetail") fun queryFoodMealDetail(@Body body: JsonObject): Observable<Ack>
    @POST("queryFoodMealList") fun queryFoodMealList(@Body body: JsonObject): Observable<Ack>
    @POST("faceinfoChange") fun faceinfoChange(@Body body: JsonObject): Observable<Ack>
    @POST("queryFaceInfoV2") fun queryFaceInfoV2(@Body body: JsonObject): Observable<Ack>
    @POST("unRegisterFace") fun unRegisterFace(@Body body: JsonObject): Observable<Ack>
    @POST("infoRegisterFace") fun infoRegisterFace(@Body body: JsonObject): Observable<Ack>
    @POST("realNamecheckStatus") fun realNamecheckStatus(@Body body: JsonObject): Observable<Ack>
    @POST("bindPaytype") fun bindPaytype(@Body body: JsonObject): Observable<Ack>
    @POST("unbindPaytype") fun unbindPaytype(@Body body: JsonObject): Observable<Ack>
    @POST("faceCardInfo") fun faceCardInfo(@Body body: JsonObject): Observable<Ack>
    @POST("checkFaceWithPic") fun checkFaceWithPic(@Body body: JsonObject): Observable<Ack>

    /**
     * The merchantOrderNo value is URL-encoded into the query, e.g. ?merchantOrderNo=A1. The
     * ResponseBody is unparsed, and the caller must read it and close it.
     */
    @GET("exportInsurancePolicy") fun exportInsurancePolicy(@Query("merchantOrderNo") merchantOrderNo: String): Observable<ResponseBody>
}
