/*
 * Client for a QR-code transit, card and payment server that turns a caller's Head and request
 * body into a signed envelope and returns an RxJava Observable that performs the matching
 * QrcodeService call. Most public methods follow one path: they write a command name into
 * head.cmdType, convert the body to a JsonObject with mGson, sign the Request with priKey, and
 * place head and data as JSON text beside the sign in one JsonObject. The HTTP call runs only when
 * the returned Observable is subscribed. The reply is emitted as the raw Ack, as its JSON text or
 * as a typed body, and failures go through NetExceptionHandle. The one shared instance comes from
 * getInstance, whose first caller fixes the base URL, key and logging flag, and the methods change
 * the Head object they are given, so one Head shared across threads can carry another call's
 * cmdType.
 */
package com.valteren.whpe.qrcode

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.ack.CardAmountCircleExceptionRotationAckBody
import com.valteren.whpe.qrcode.bean.ack.CheckFaceWithPicBody
import com.valteren.whpe.qrcode.bean.ack.ConsumeDetailAckBody
import com.valteren.whpe.qrcode.bean.ack.ConsumeItem
import com.valteren.whpe.qrcode.bean.ack.LoadQrParamConfigAckBody
import com.valteren.whpe.qrcode.bean.ack.LoginAckBody
import com.valteren.whpe.qrcode.bean.ack.MonthCardApplyRefundAckBody
import com.valteren.whpe.qrcode.bean.ack.MonthCardPayAckBody
import com.valteren.whpe.qrcode.bean.ack.MonthCardPullQrCodeAckBody
import com.valteren.whpe.qrcode.bean.ack.PlatfromUserSyncAckBody
import com.valteren.whpe.qrcode.bean.ack.PullQrcodeAckBody
import com.valteren.whpe.qrcode.bean.ack.QueryNewsContentAckBody
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody2
import com.valteren.whpe.qrcode.bean.ack.TradeItem
import com.valteren.whpe.qrcode.bean.ack.UnifiedOrderAckBody
import com.valteren.whpe.qrcode.bean.request.AgreeVoteRouteBody
import com.valteren.whpe.qrcode.bean.request.AliyunAuthKeyRequestBody
import com.valteren.whpe.qrcode.bean.request.AliyunOneClickLoginRequestBody
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeRequestBody
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeV2RequestBody
import com.valteren.whpe.qrcode.bean.request.ApplyRefundBody
import com.valteren.whpe.qrcode.bean.request.ApplySupplementRequestBody
import com.valteren.whpe.qrcode.bean.request.BindCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.BindLaterPaytypeBody
import com.valteren.whpe.qrcode.bean.request.BindUnBindPayWayRequestBody
import com.valteren.whpe.qrcode.bean.request.BleChargeAckCallbackRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleConfirmRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleExceptionRotationRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleRequestBody
import com.valteren.whpe.qrcode.bean.request.CardCarefulRequestBody
import com.valteren.whpe.qrcode.bean.request.CardNewApplyRequstBody
import com.valteren.whpe.qrcode.bean.request.CarefulRecordPostBody
import com.valteren.whpe.qrcode.bean.request.CdqRequestBody
import com.valteren.whpe.qrcode.bean.request.ChangeFaceInfoBody
import com.valteren.whpe.qrcode.bean.request.ChangePaytypeOrderBody
import com.valteren.whpe.qrcode.bean.request.CheckRealNameReqBody
import com.valteren.whpe.qrcode.bean.request.ConsumeDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.ConsumeRecordRequestBody
import com.valteren.whpe.qrcode.bean.request.CustomQueryRouteBody
import com.valteren.whpe.qrcode.bean.request.FoodMealCompanyBody
import com.valteren.whpe.qrcode.bean.request.FoodMealCompanyStationBody
import com.valteren.whpe.qrcode.bean.request.FoodMealDetailBody
import com.valteren.whpe.qrcode.bean.request.FoodMealListBody
import com.valteren.whpe.qrcode.bean.request.FoodOrderListBody
import com.valteren.whpe.qrcode.bean.request.FoodOrderSubmitOrderBody
import com.valteren.whpe.qrcode.bean.request.GenerateTicketOrderInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.GetQrcardListBody
import com.valteren.whpe.qrcode.bean.request.GetRefundRecordBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.HeadWithoutEmptyStringTypeAdapter
import com.valteren.whpe.qrcode.bean.request.InfoRegisterFaceBody
import com.valteren.whpe.qrcode.bean.request.InitAmountBody
import com.valteren.whpe.qrcode.bean.request.LoadQrParamConfigRequestBody
import com.valteren.whpe.qrcode.bean.request.LockTicketBody
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody
import com.valteren.whpe.qrcode.bean.request.LoginTokenBody
import com.valteren.whpe.qrcode.bean.request.MTHtmlRequestBody
import com.valteren.whpe.qrcode.bean.request.NewCardRefundBody
import com.valteren.whpe.qrcode.bean.request.NewCardRequestBody
import com.valteren.whpe.qrcode.bean.request.NewsTitleRequstBody
import com.valteren.whpe.qrcode.bean.request.OrderQueryRequestBody
import com.valteren.whpe.qrcode.bean.request.PayforFaceArrearageBody
import com.valteren.whpe.qrcode.bean.request.PlatfromUserSyncRequestBody
import com.valteren.whpe.qrcode.bean.request.PretreatmentBody
import com.valteren.whpe.qrcode.bean.request.PullQrcodeRequestBody
import com.valteren.whpe.qrcode.bean.request.PullQrcodeV2RequestBody
import com.valteren.whpe.qrcode.bean.request.QrcodeStatusQueryRequestBody
import com.valteren.whpe.qrcode.bean.request.QrcodeStatusQueryV2RequestBody
import com.valteren.whpe.qrcode.bean.request.QueryBindingCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryBusLinePageRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryCardCarefulRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryCardInfoV2RequestBody
import com.valteren.whpe.qrcode.bean.request.QueryCardOrderRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryCardOutletsBody
import com.valteren.whpe.qrcode.bean.request.QueryChargeRecordBody
import com.valteren.whpe.qrcode.bean.request.QueryConsumeRecordRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceArrearageBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceBindRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceCardInfoVTwoBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceIdCardRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFacePhotoRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceRegisterRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryInitAliparamBody
import com.valteren.whpe.qrcode.bean.request.QueryInviteCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryLineDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNearStationRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewCardRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewsContentRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewsListRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryQrcardTypeListBody
import com.valteren.whpe.qrcode.bean.request.QueryRouteDetailBody
import com.valteren.whpe.qrcode.bean.request.QueryRouteRunListBody
import com.valteren.whpe.qrcode.bean.request.QueryRunDateListBody
import com.valteren.whpe.qrcode.bean.request.QuerySearchRequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySmsRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryStationDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySuggestRequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySupplementListRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryTicketByLineIdRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryTicketByTicketIdRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryUserTicketInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryUserTicketListBody
import com.valteren.whpe.qrcode.bean.request.RealNameApplyInfoBody
import com.valteren.whpe.qrcode.bean.request.RealNameReqBody
import com.valteren.whpe.qrcode.bean.request.RealNamecheckStatusBody
import com.valteren.whpe.qrcode.bean.request.RefundRequestBody
import com.valteren.whpe.qrcode.bean.request.RefundTicketBody
import com.valteren.whpe.qrcode.bean.request.RemoveTicketOrderInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.SearchStationOrRouteBody
import com.valteren.whpe.qrcode.bean.request.ShowTicketBody
import com.valteren.whpe.qrcode.bean.request.StudentCardPostBody
import com.valteren.whpe.qrcode.bean.request.StudentCardRefundBody
import com.valteren.whpe.qrcode.bean.request.StudentCardSettingPostBody
import com.valteren.whpe.qrcode.bean.request.SupplementResultConfirmRequestBody
import com.valteren.whpe.qrcode.bean.request.TeamOrderBody
import com.valteren.whpe.qrcode.bean.request.TransparentRequestBody
import com.valteren.whpe.qrcode.bean.request.UnBindPaytypeBody
import com.valteren.whpe.qrcode.bean.request.UnLockTicketBody
import com.valteren.whpe.qrcode.bean.request.UnRegisterFaceBody
import com.valteren.whpe.qrcode.bean.request.UnRegisterQrcodeBody
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderV2RequestBody
import com.valteren.whpe.qrcode.bean.request.UploadLogRequestBody
import com.valteren.whpe.qrcode.utils.MD5Util
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.lang.reflect.Type
import java.util.IllformedLocaleException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qrcode APP API接口
 * @constructor private for singlton
 */
@SuppressLint("CheckResult")
class QrcodeRequest {

    private val mGson : Gson

    /**
     * Serializer that writes Head values through HeadWithoutEmptyStringTypeAdapter. Both
     * constructors build it, because the property is a non-null val that must be set before
     * construction ends.
     */
    private val mGsonWithFilter: Gson

    companion object {

        @Volatile
        private var mInstance: QrcodeRequest? = null

        // 服务器主机
        val host: String = "qrcode.example"
        private val HOST = "qrcode-server.example"
        private val PATH = "/AppServerWhpe/"
        private val BASEURL = "http://" + HOST + PATH

        /**
         * Timeout in seconds, applied to connect, read and write on whichever OkHttp client the
         * private constructor builds. A stalled server can therefore hold a call for up to 100 s
         * in each phase before the error reaches NetExceptionHandle.
         */
        private val TIMEOUT = 100L

        /**
         * Double-checked lazy creation. The outer null test skips locking once the instance
         * exists, and the inner test stops two threads that both passed the outer one from
         * building two clients. Whichever overload runs first fixes baseurl, priKey and
         * netlog_flag. A later call with other arguments gets that same instance back unchanged.
         */
        fun getInstance(url: String, priKey: String, logflag: Boolean): QrcodeRequest {
            if (null == mInstance) {
                synchronized(this) {
                    if (null == mInstance) {
                        mInstance = QrcodeRequest(url, priKey, logflag)
                    }
                }
            }
            // The block above has assigned mInstance if it was null, and nothing shown resets it,
            // so the non-null assertion holds.
            return mInstance!!

        }

        /**
         * Same locking pattern with logging left off. When an instance already exists, the url and
         * priKey passed here are ignored.
         */
        fun getInstance(url: String, priKey: String): QrcodeRequest {
            if (null == mInstance) {
                synchronized(this) {
                    if (null == mInstance) {
                        mInstance = QrcodeRequest(url, priKey)
                    }

                }
            }
            return mInstance!!

        }

        /**
         * On a first call this builds the instance with the constructor's default key and with
         * logging off. priKey is a public var and can be assigned afterwards, which then affects
         * every later signature from the shared instance.
         */
        fun getInstance(url: String): QrcodeRequest {
            if (null == mInstance) {
                synchronized(this) {
                    if (null == mInstance) {
                        mInstance = QrcodeRequest(url)
                    }

                }
            }
            return mInstance!!

        }

        /**
         * Scratch entry point: it fills a Head and builds a Gson but sends no request.
         */
        @JvmStatic
        fun main(args: Array<String>){

            var head = Head()
            head.appId = "YOUR_APP_ID"
            head.cityCode = "03825310"
            head.appVersion = "1"
            head.cityQrParamVersion = "0010"
            head.appVersion = "=="

            var gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
        }

        private fun mainError8(throwable: Throwable?) {
        }

        private fun mainResponse9(responseBody: String) {
        }

        private fun mainError10(throwable: Throwable) {
        }
        /**
         * Demo chain in three steps: it copies uid and token from a login reply into the head,
         * requests the city parameter configuration, and then places a unified order. Ack.data is
         * written back to JSON and read again as LoginAckBody, and that round trip turns whatever
         * form data holds into the typed body.
         */
        private fun mainLoadQrParam(head: Head, loadQrParamConfigBody: LoadQrParamConfigRequestBody, response:String){
            val typeAck : Type = object : TypeToken<Ack>(){}.type
            var ack : Ack = Gson().fromJson<Ack>(response, typeAck)

            val typeData : Type = object  : TypeToken<LoginAckBody>(){}.type
            var data = Gson().fromJson<LoginAckBody>(Gson().toJson(ack.data), typeData)
            // Once uid and token are on this Head, every later request built from it sends the
            // logged-in identity.
            head.uid = data.uid
            head.token = data.token

            // A fresh UUID gives this parameter request its own requestNo.
            loadQrParamConfigBody.requestNo = UUID.randomUUID().toString()
            // Nested subscriptions make the order go out only after the parameter reply has
            // arrived. Both calls go through the singleton, which is built with BASEURL only if no
            // instance existed yet.
            QrcodeRequest.getInstance(BASEURL).loadQrParam(head, loadQrParamConfigBody).subscribe({response9 ->

                ack = Gson().fromJson<Ack>(response9, typeAck)
                val typeData : Type = object  : TypeToken<LoadQrParamConfigAckBody>(){}.type
                // ack.data is handed to fromJson directly here, without the toJson round trip used
                // for the login reply above.
                var data2 = Gson().fromJson<LoadQrParamConfigAckBody>(ack.data, typeData)

                // The order body carries fixed payWay and payPurpose codes and a rechargeAmount of
                // 1, and it reuses the head that already holds uid and token.
                var multiOrderBody = UnifiedOrderRequestBody()
                multiOrderBody.payWay = "23"
                multiOrderBody.payPurpose = "00"
                multiOrderBody.rechargeAmount = 1

                QrcodeRequest.getInstance(BASEURL).unifiedOrder(head, multiOrderBody).subscribe({response12 ->
                }) {
                    error11 ->
                }
            }, {error10 -> })
        }
    }

    private var appId: String = ""
    private var appVersion: String = ""
    private var cityCode: String = ""
    /**
     * Key passed to Request.generateSign by every signed request. It is public, so changing it on
     * the shared instance changes the signatures of all later calls made by any caller.
     */
    var priKey: String = ""
    /**
     * Read only while the constructor builds the HTTP client. Changing it afterwards has no
     * effect, because the client and the service already exist.
     */
    var netlog_flag = false

    /**
     * Test switch. When it is true, queryCardInfo, both queryCardInfoV2 overloads,
     * consumeDetailQuery, applyQrCard, applyQrCardV2, pullQrcode, pullQrCodeV2, unifiedOrder and
     * unifiedOrderV2 answer with local data instead of calling the server. Those methods still
     * build and sign the envelope, and still change the head, before they check it.
     */
    private var FORTEST = false
    /**
     * Base URL given to Retrofit at construction. Assigning a new value later does not redirect
     * the service that was already built.
     */
    var baseurl: String = ""

    /**
     * Retrofit proxy for QrcodeService, created once per instance. Every network call in this
     * class goes through it, and each request method pairs its cmdType with one particular service
     * method.
     */
    private var service: QrcodeService

    /**
     * Private so that outside code goes through getInstance. The default values let the shorter
     * getInstance overloads call it with fewer arguments.
     */
    private constructor(baseurl: String = "", priKey: String = "", netlog_flag: Boolean = false) {

        mGson = GsonBuilder().disableHtmlEscaping().create()
        mGsonWithFilter = GsonBuilder()
            .registerTypeAdapter(Head::class.java, HeadWithoutEmptyStringTypeAdapter())
            .create()

        this.baseurl = baseurl
        this.priKey = priKey
        this.netlog_flag = netlog_flag

        // Plain client with 100 s timeouts. Retrofit uses it when logging is off.
        val client = OkHttpClient.Builder().readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
        // client2 starts as the plain client and is replaced only when netlog_flag is set. Only
        // the one chosen here reaches Retrofit.
        var client2 = client;
        if (this.netlog_flag) {
            // A network interceptor at BODY level logs the headers and full bodies of each request
            // and response, so the signed envelopes and the replies appear in the log.
            client2 = OkHttpClient.Builder().readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
        }
        // Retrofit.Builder.baseUrl throws for an empty or malformed URL, so the url given to
        // getInstance must be absolute and end in '/'. GsonConverterFactory.create() uses its own
        // default Gson, not mGson, to turn replies into the types QrcodeService declares. The
        // RxJava2 adapter lets the service methods return Observables.
        val retrofit = Retrofit.Builder().baseUrl(this.baseurl).client(client2)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The service is created once, and every request method on this instance shares it.
        service = retrofit.create(QrcodeService::class.java)
    }

    /**
     * Public constructor that takes a ready Gson and service, for example a fake one. It bypasses
     * the singleton and never sets mInstance, leaves baseurl empty and netlog_flag false, and
     * builds mGsonWithFilter itself.
     */
    constructor(_mGson: Gson, _service: QrcodeService, _priKey: String) {
        priKey = _priKey
        mGson = _mGson
        service = _service
        mGsonWithFilter = GsonBuilder().registerTypeAdapter(Head::class.java, HeadWithoutEmptyStringTypeAdapter()).create()
    }


    /**
     * Sends sendCheckMsg through baseService after adding a derived check value to the body. The
     * emitted string is the whole Ack reply written out again by mGson.
     */
    fun querySms(head: Head, body: QuerySmsRequestBody) : Observable<String> {

        // The Request is new for each call, but the Head is the caller's object, so the cmdType
        // written next stays on that Head after this method returns.
        val deal = Request()
        deal.head = head
        // The cast is to the type the property already has; the annotation only silences the
        // compiler warning about it.
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "sendCheckMsg"

        // checkvalue comes from two MD5 steps. The first digests cityCode followed by the phone
        // number, the second digests that result followed by the head's current time, and the
        // first five characters are kept. For example, with cityCode "0027" and phone
        // "13800000000", the first digest input is "002713800000000".
        val work = MD5Util();
        var checkvalue = "";

        try {
            val md5_ = work.md5Digest(head.cityCode + body.getPhoneNum())
            val md5 = work.md5Digest(md5_ + head.getCurrentTime())
            // substring(0, 5) throws if the digest is shorter than five characters. That failure,
            // like any failure in the two digests, is caught and printed, and checkvalue then
            // keeps its initial value while the request is still sent.
            checkvalue = md5.substring(0, 5)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        // The check value is set before toJsonTree, so it becomes part of the data that is signed
        // and sent.
        body.checkvalue = checkvalue

        // asJsonObject needs the body to serialize to a JSON object. A body that serializes to a
        // primitive or to null makes it throw IllegalStateException before anything is signed or
        // sent.
        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        // The sign is computed after both head and data are assigned, so whatever generateSign
        // reads from the Request is already in place. The cast to Request does nothing.
        deal.sign = (deal as Request).generateSign(priKey)

        // In the envelope, head and data are JSON text strings rather than nested objects, so the
        // body is encoded twice, for example
        // {"head":"{\"cmdType\":\"sendCheckMsg\",...}","data":"{...}","sign":"..."}.
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        // Observable.create defers the call, so nothing is sent until a subscriber arrives, and
        // each new subscriber posts the same prebuilt envelope again. The reply goes back to JSON
        // text through mGson, and a transport or parse error is handed to NetExceptionHandle
        // together with the emitter.
        return Observable.create { emitter ->
            service.baseService(requestBody)
                .subscribe(
                    { result ->
                        emitter.onNext(mGson.toJson(result))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }

    }

    /**
     * Sends toLogin through baseService with the body as given, so no check value is added as
     * querySms does. The subscriber receives the full Ack as JSON and reads uid and token from its
     * data, as mainLoadQrParam shows.
     */
    fun login(head: Head, body: LoginRequestBody) : Observable<String> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "toLogin"


        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)


        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        return Observable.create { emitter ->
            service.baseService(requestBody)
                .subscribe(
                    { result ->
                        emitter.onNext(mGson.toJson(result))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }
    }


    fun oneClickLogin(head: Head, body: LoginTokenBody) : Observable<String> {

        val deal = Request()
        deal.head = head
        // No cast is needed here, because Request.head is already used directly as a Head.
        deal.head.cmdType = "oneClickLogin"

        // plain Gson, without the HTML-escaping setting of mGson
        val gson = Gson()
        val element = gson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)


        val requestBody = JsonObject()
        requestBody.addProperty("head", gson.toJson(deal.head))
        requestBody.addProperty("data", gson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        return Observable.create { emitter ->
            service.baseService(requestBody)
                .subscribe(
                    { result ->
                        emitter.onNext(gson.toJson(result))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }
    }


    /**
     * Requests the city parameter configuration with cmdType cityParamConfig through baseService.
     * Callers get the whole Ack as JSON and parse its data themselves, as mainLoadQrParam does
     * with LoadQrParamConfigAckBody.
     */
    fun loadQrParam(head: Head, body: LoadQrParamConfigRequestBody) : Observable<String> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "cityParamConfig"


        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)

        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        return Observable.create { emitter ->
            service.baseService(requestBody)
                .subscribe(
                    { result ->
                        emitter.onNext(mGson.toJson(result))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }
    }

    /**
     * Unlike the methods that return strings, this one checks the reply. On success, Ack.data is
     * serialized again and parsed into PlatfromUserSyncAckBody. When isSuccess is false, the
     * subscriber gets an error rather than a value.
     */
    fun platfromLogin(head: Head, body: PlatfromUserSyncRequestBody) : Observable<PlatfromUserSyncAckBody> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "userSynchro"

        // The body is serialized by mGson like the others, so userSynchro data follows the same
        // non-escaping rules as the rest of the class.
        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)

        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        // In a failed reply, respCode becomes the error message and respMsg becomes the message of
        // the cause. For respCode 1001 and respMsg "expired", the subscriber receives
        // IllegalArgumentException("1001") whose cause is IllformedLocaleException("expired").
        // When data is missing, the empty string is serialized in its place before parsing.
        return Observable.create { emitter ->
            service.baseService(requestBody)
                .subscribe(
                    { result ->
                        if(result.isSuccess) emitter.onNext(mGson.fromJson(mGson.toJson(result?.data ?: ""), object : TypeToken<PlatfromUserSyncAckBody>(){}.type))
                        else emitter.onError(IllegalArgumentException("${result.respCode}", IllformedLocaleException("${result.respMsg}")))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }
    }



    /**
     * Sends cardInfoCheck through qrcodeService rather than baseService. Each command here travels
     * through one particular QrcodeService method as well as its cmdType, and a change to either
     * one alters the request.
     */
    fun queryCardInfo(head: Head, body: QrcodeStatusQueryRequestBody)  : Observable<String> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "cardInfoCheck"

        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)

        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        // test mode answers with an empty JSON object instead of calling the server
        if(FORTEST) {
            // mGson.toJson(Any()) produces "{}", so in test mode the subscriber gets an empty
            // object and no Ack, and callers must tolerate a missing respCode.
            return Observable.create { emitter ->
                emitter.onNext(mGson.toJson(Any()))
            }
        }
        else {
            // Live branch: the qrcodeService reply goes back to JSON text, and errors go to
            // NetExceptionHandle.
            return Observable.create { emitter ->
                service.qrcodeService(requestBody)
                    .subscribe(
                        { result ->
                            emitter.onNext(mGson.toJson(result))
                        },
                        { e ->
                            NetExceptionHandle<Any>().handle(emitter, e)
                        })
            }
        }

    }

    /**
     * Sends cardInfoCheckV2. Kotlin picks between this method and the overload below by the body
     * type. A QrcodeStatusQueryV2RequestBody comes here, while a QueryCardInfoV2RequestBody goes
     * to the other overload, which sends queryCardInfoV2.
     */
    fun queryCardInfoV2(head: Head, body: QrcodeStatusQueryV2RequestBody)  : Observable<String> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "cardInfoCheckV2"

        val element = mGson.toJsonTree(body)
        val data = element.asJsonObject
        deal.data = data
        deal.sign = (deal as Request).generateSign(priKey)

        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(deal.head))
        requestBody.addProperty("data", mGson.toJson(deal.data))
        requestBody.addProperty("sign", deal.sign)

        // test mode answers with an empty JSON object instead of calling the server
        if(FORTEST) {
            return Observable.create { emitter ->
                emitter.onNext(mGson.toJson(Any()))
            }
        }
        else {
            return Observable.create { emitter ->
                service.qrcodeService(requestBody)
                    .subscribe(
                        { result ->
                            emitter.onNext(mGson.toJson(result))
                        },
                        { e ->
                            NetExceptionHandle<Any>().handle(emitter, e)
                        })
            }
        }

    }

    /**
     * Sends consumeRecord through qrcodeService and emits the Ack as JSON. queryConsumeRecord
     * further down sends the same cmdType and uses the same service method, but takes another body
     * type.
     */
    fun consumeRecord(head: Head, body: ConsumeRecordRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "consumeRecord"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        return Observable.create { emitter ->
            service.qrcodeService(data).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            }, { e -> NetExceptionHandle<Any>().handle(emitter, e) })
        }
    }

    /**
     * Overload chosen for a QueryCardInfoV2RequestBody. Its cmdType is queryCardInfoV2, not
     * cardInfoCheckV2, and in test mode it also emits "{}".
     */
    fun queryCardInfoV2(head: Head, body: QueryCardInfoV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "queryCardInfoV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            return Observable.create{
                it.onNext(mGson.toJson(Any()))
            }

        } else {
            return Observable.create { emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    /**
     * Sends sourceDetailed through qrcodeService. In test mode it instead builds a
     * ConsumeDetailAckBody whose sample rows depend on body.sourceType.
     */
    fun consumeDetailQuery(head: Head, body: ConsumeDetailRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "sourceDetailed"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        // Test branch: sourceType picks which list receives one sample entry. "oweData" fills
        // oweData, "tradeData" fills tradeData and "budData" fills busData, while any other value,
        // including null, leaves all three lists as a new ConsumeDetailAckBody holds them.
        if (FORTEST) {
            val testConsumeDetailAckBody = ConsumeDetailAckBody()
            // The literal comes first in the comparison, so a null sourceType simply compares
            // false and does not throw.
            if ("oweData" == body.sourceType) {
                val oweData = ConsumeItem()
                oweData.tableTradeNo = "123456789"
                oweData.amount = 100
                oweData.orderStatus = "00"
                oweData.consumeTime = "20181010121010"
                oweData.routeNo = "100"
                oweData.terminalNo = "64001000"
                oweData.cityCode = "0027"
                oweData.cityCode = "武汉"

                testConsumeDetailAckBody.oweData.add(oweData)

            } else if ("tradeData" == body.sourceType) {
                val tradeData = TradeItem()
                tradeData.tradeTime = "20181001120000"
                tradeData.tradeType = "00"
                tradeData.tradePayWay = "01"
                tradeData.tradeAmount = 200

                testConsumeDetailAckBody.tradeData.add(tradeData)

            } else if ("budData" == body.sourceType) {

                val busData = ConsumeItem()
                busData.tableTradeNo = "123456789"
                busData.amount = 100
                busData.orderStatus = "00"
                busData.consumeTime = "20181010121010"
                busData.routeNo = "100"
                busData.terminalNo = "64001000"
                busData.cityCode = "0027"
                busData.cityCode = "武汉"

                testConsumeDetailAckBody.busData.add(busData)
            }
            // The test reply is the bare ConsumeDetailAckBody written as JSON. The live branch
            // emits a whole Ack, so the two shapes differ.
            return Observable.create {
                it.onNext(mGson.toJson(testConsumeDetailAckBody))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }

    }

    /**
     * Sends openQrCard through qrcodeService and emits the Ack as JSON. In test mode it emits "{}"
     * without contacting the server.
     */
    fun applyQrCard(head: Head, body: ApplyQrcodeRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "openQrCard"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            return Observable.create {
                it.onNext(mGson.toJson(Any()))
            }
        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    /**
     * Same as applyQrCard, but with cmdType openQrCardV2 and the V2 body type.
     */
    fun applyQrCardV2(head: Head, body: ApplyQrcodeV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "openQrCardV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            return Observable.create {
                it.onNext(mGson.toJson(Any()))
            }
        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    /**
     * Sends pullQrCode through qrcodeService. In test mode it emits a PullQrcodeAckBody that
     * carries a fixed qrData string, and that body is not wrapped in an Ack.
     */
    fun pullQrcode(head: Head, body: PullQrcodeRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "pullQrCode"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            // This local body shadows the parameter only inside the test branch. The request body
            // has already been serialized and signed above, so the shadowing does not change what
            // would be sent.
            val body =  PullQrcodeAckBody();
            body.qrData = "80020810000000000000011000000000000000000110000001100000010100050000F8410BABB61F04CE4E2636CDC8D537791309DC98338C52BDA309A4EBDA444B912030123101200101001FBAA596B117344870418AE00C3AFA0BC43F5602E406259EA94F96DD2D7C734E4275D91DB83F5AB56271404EF50322BB7592FBCDD74BBD0FBFCCC08898CE94994A911A2300A177C6FBF2C9F01390A5ED8325716B5AAA8C893D4BDC459EB4623A9C4A309AEC60FE28082A9CA68D16C3FB5BD6DC7F7DEED7BAE6A948DA9A3374E5D74C4B68E9"
            return Observable.create{
                it.onNext(mGson.toJson(body))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    /**
     * Same as pullQrcode, but with cmdType pullQrCodeV2 and a PullQrcodeV2RequestBody. Its test
     * reply uses the same fixed payload.
     */
    fun pullQrCodeV2(head: Head, body: PullQrcodeV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "pullQrCodeV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            val body =  PullQrcodeAckBody();
            body.qrData = "80020810000000000000011000000000000000000110000001100000010100050000F8410BABB61F04CE4E2636CDC8D537791309DC98338C52BDA309A4EBDA444B912030123101200101001FBAA596B117344870418AE00C3AFA0BC43F5602E406259EA94F96DD2D7C734E4275D91DB83F5AB56271404EF50322BB7592FBCDD74BBD0FBFCCC08898CE94994A911A2300A177C6FBF2C9F01390A5ED8325716B5AAA8C893D4BDC459EB4623A9C4A309AEC60FE28082A9CA68D16C3FB5BD6DC7F7DEED7BAE6A948DA9A3374E5D74C4B68E9"
            return Observable.create{
                it.onNext(mGson.toJson(body))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }




/**
 * 这里保存Rx请求Qrcode Sever的方法集合
 */
    /**
     * 统一订单
     */
    fun unifiedOrder(head: Head, body: UnifiedOrderRequestBody): Observable<String> {
        // Builds the appUnifiedOrder envelope and posts it through service.pay, which is the same
        // service method used by refund, queryOder and the arrearage calls.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "appUnifiedOrder"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        // 如果是测试，直接返回OK的Ack.json
        if (FORTEST) {
            return Observable.create<String> {

                // ACK首先创建统一订单应答
                val uoa = UnifiedOrderAckBody()
                uoa.cardNo = "74185296307418529630"
                uoa.payParam.addProperty("html", "http://" + host)
                uoa.merchantOrderNo = "20181010101010123456789"

                it.onNext(mGson.toJson(uoa))
            }
        }else{// 非测试，真正提交到服务器

            // Live branch: the pay reply is written to JSON, and NetExceptionHandle is typed
            // String here to match the emitter.
            return Observable.create<String> { emitter ->
                service.pay(obj).subscribe({ ack ->

                    emitter.onNext(mGson.toJson(ack))

                }, { t ->
                    val ne = NetExceptionHandle<String>()
                    ne.handle(emitter,t)
                })
            }
        }
    }

    /**
     * 统一订单Version2
     */
    fun unifiedOrderV2(head: Head, body: UnifiedOrderV2RequestBody): Observable<String> {
        // Same as unifiedOrder, but with cmdType appUnifiedOrderV2 and the V2 body, and with the
        // same fixed reply in test mode.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "appUnifiedOrderV2"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        // 如果是测试，直接返回OK的Ack.json
        if (FORTEST) {
            return Observable.create<String> {

                // ACK首先创建统一订单应答
                val uoa = UnifiedOrderAckBody()
                uoa.cardNo = "74185296307418529630"
                uoa.payParam.addProperty("html", "http://" + host)
                uoa.merchantOrderNo = "20181010101010123456789"

                it.onNext(mGson.toJson(uoa))
            }
        }else{// 非测试，真正提交到服务器

            return Observable.create<String> { emitter ->
                service.pay(obj).subscribe({ ack ->

                    emitter.onNext(mGson.toJson(ack))

                }, { t ->
                    val ne = NetExceptionHandle<String>()
                    ne.handle(emitter,t)
                })
            }
        }
    }

    /**
     * 绑定/解绑支付渠道
     */
    fun bindOrUnbindPayWay(head: Head, body: BindUnBindPayWayRequestBody): Observable<String> {
        // A single cmdType, operateUserPayWay, serves both directions. Nothing in this method
        // tells binding from unbinding, so that choice travels in the body. The request goes
        // through service.pay.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "operateUserPayWay"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.pay(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter , t)
            })
        }
    }

    /**
     * 预付款退款
     */
    fun refund(head: Head, body: RefundRequestBody): Observable<String> {
        // Sends rebackDeposit through service.pay and emits the raw Ack as JSON, without checking
        // whether it succeeded.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "rebackDeposit"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.pay(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter , t)
            })
        }
    }

    /**
     * 订单查询
     */
    fun queryOder(head: Head, body: OrderQueryRequestBody): Observable<String> {
        // Sends queryOrder through service.pay, and the caller reads the order state from the
        // Ack's data.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "queryOrder"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.pay(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter , t)
            })
        }
    }


    /**
     * 版本检查
     */
    fun versionCheck(head: Head): Observable<String> {
        // Takes no body. Data is built here and holds only a random requestNo, so the data sent
        // differs on every call.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "versionCheck"

        val dataJ = JsonObject()
        dataJ.addProperty("requestNo",UUID.randomUUID().toString())

        // toJsonTree of a JsonObject gives an equivalent JsonObject, so asJsonObject cannot fail
        // here.
        reqest.data = mGson.toJsonTree(dataJ).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.baseService(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter , t)
            })
        }
    }

    /**
     * 获取美团网页
     */
    fun meiTuanHtml(head: Head, body: MTHtmlRequestBody): Observable<String> {
        // Sends mtHtmlBackUrl through service.meiTuanHtml and emits the Ack as JSON.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "mtHtmlBackUrl"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.meiTuanHtml(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter,t)
            })
        }
    }

    /**
     * 透传
     */
    fun transparent(head: Head, body: TransparentRequestBody): Observable<String> {

        // Sends passThrough through the same meiTuanHtml service method that meiTuanHtml uses, so
        // only cmdType and body tell the two requests apart.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "passThrough"
        reqest.data = mGson.toJsonTree(body).asJsonObject

        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        return Observable.create<String> { emitter ->
            service.meiTuanHtml(obj).subscribe({ ack ->

                emitter.onNext(mGson.toJson(ack))

            }, { t ->
                val ne = NetExceptionHandle<String>()
                ne.handle(emitter, t)
            })

        }
    }

    /**
     * 消费明细查询接口
     */
    fun consumeDetailQuery(head: Head, body: CdqRequestBody): Observable<String>? {
        // Overload chosen for a CdqRequestBody. It sends cdq through qrcodeService and has no test
        // branch. The declared return type is nullable, but this body always returns an
        // Observable.
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "cdq"
        reqest.data = mGson.toJsonTree(body).asJsonObject

        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        // 直接请求服务器
        return Observable.create<String> { emitter ->

            service.qrcodeService(obj).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            }, { e ->
                val ne = NetExceptionHandle<String>()

                ne.handle(emitter, e)
            })
            
        }
    }


// Request-sending methods for the QR code service: each one wraps a request with
// its head, data and signature, then turns the service reply into an observable.
    @SuppressLint("CheckResult")
    fun transparentWithoutLogin(head: Head, body: TransparentRequestBody): Observable<String> {
        // Same path as transparent with cmdType passThroughFree, again through
        // service.meiTuanHtml.
        val req = Request()
        req.head = head
        req.head.cmdType = "passThroughFree"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<String> { emitter ->
            service.meiTuanHtml(requestBody).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            }, {
                NetExceptionHandle<Any?>().handle(emitter, it)
            })
        }
    }

    @SuppressLint("CheckResult")
    fun queryCardOrder(head: Head, body: QueryCardOrderRequestBody): Observable<Ack> {
        // Sends querySupplementOrder through service.cpuCard, and the Ack reaches the subscriber
        // untouched, so the caller checks isSuccess. querySupplementList sends the same cmdType
        // through cardService and emits JSON text.
        val req = Request()
        req.head = head
        req.head.cmdType = "querySupplementOrder"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<Ack> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun cardAmountCircleRequest(head: Head, body: CardAmountCircleRequestBody): Observable<Ack> {
        // Sends cpuSupplement through cpuCard and emits the raw Ack. applySupplement sends the
        // same cmdType through cardService and returns JSON text.
        val req = Request()
        req.head = head
        req.head.cmdType = "cpuSupplement"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<Ack> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun cpuAmountCircleConfirm(head: Head, body: CardAmountCircleConfirmRequestBody): Observable<Boolean> {
        // Emits only ack.isSuccess. A reply that reports failure therefore reaches the subscriber
        // as false in onNext rather than as an error, and only transport or parse failures take
        // the error path.
        val req = Request()
        req.head = head
        req.head.cmdType = "cpuResultMakeSure"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<Boolean> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack.isSuccess) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun cardAmountCircleExceptionRatation(head: Head, body: CardAmountCircleExceptionRotationRequestBody): Observable<CardAmountCircleExceptionRotationAckBody> {
        // Sends cpuExceptionBack through cpuCard. The reply's data is converted into
        // CardAmountCircleExceptionRotationAckBody by a JSON round trip without checking isSuccess
        // first, so the subscriber sees only the typed body and never the response code.
        val req = Request()
        req.head = head
        req.head.cmdType = "cpuExceptionBack"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<CardAmountCircleExceptionRotationAckBody> { emitter ->
            service.cpuCard(requestBody).subscribe({ ack ->
                // A missing ack or missing data is parsed from an empty string
                emitter.onNext(
                    mGson.fromJson(
                        mGson.toJson(ack?.data ?: ""),
                        object : TypeToken<CardAmountCircleExceptionRotationAckBody?>() {
                        }.type
                    ),
                )
            }, { NetExceptionHandle<Any?>().handle(emitter, it) })
        }
    }

    @SuppressLint("CheckResult")
    fun chargeResultCallBack(head: Head, body: BleChargeAckCallbackRequestBody): Observable<Ack> {
        // The cmdType string bluetoolthRsultConfirm is sent exactly as written, so changing its
        // spelling changes the command. The reply is passed on as the raw Ack from cpuCard.
        val req = Request()
        req.head = head
        req.head.cmdType = "bluetoolthRsultConfirm"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<Ack> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun queryNewsList(head: Head, body: QueryNewsListRequestBody): Observable<QueryNewsListAckBody> {
        // Sends showNewsContentList through service.news and emits Ack.data parsed into
        // QueryNewsListAckBody. A failure code in the reply is not checked before parsing.
        val req = Request()
        req.head = head
        req.head.cmdType = "showNewsContentList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<QueryNewsListAckBody> { emitter ->
            service.news(requestBody).subscribe({ ack ->
                // A missing ack or missing data is parsed from an empty string
                emitter.onNext(
                    mGson.fromJson(
                        mGson.toJson(ack?.data ?: ""),
                        object : TypeToken<QueryNewsListAckBody?>() {
                        }.type
                    ),
                )
            }, { NetExceptionHandle<Any?>().handle(emitter, it) })
        }
    }

    @SuppressLint("CheckResult")
    fun queryNewsList(head: Head, body: QueryNewsListRequestBody, type: String): Observable<String> {
        // The extra String parameter selects this overload. It sends the same showNewsContentList
        // command, but through qrcodeService, and emits the whole Ack as JSON text.
        val req = Request()
        req.head = head
        req.head.cmdType = "showNewsContentList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        return Observable.create<String> { emitter -> service.qrcodeService(requestBody).subscribe({ ack -> emitter.onNext(mGson.toJson(ack)) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }


// Each request builder wraps a head and a body into a signed request and
// returns the service call as an observable.
    //查询新闻资讯列表
    fun queryNewsListByPage(head: Head, body: QueryNewsListRequestBody): Observable<QueryNewsListAckBody2> {
        // Sends queryNewsListByPage through service.news and parses the reply's data into
        // QueryNewsListAckBody2, using the same JSON round trip as queryNewsList.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryNewsListByPage"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<QueryNewsListAckBody2> { emitter ->
            service.news(jsonObject)
                .subscribe({
                    // This local body shadows the request parameter and holds the parsed reply.
                    // When the Ack or its data is null, the empty string is serialized in its
                    // place.
                    val body = mGson.fromJson<QueryNewsListAckBody2>(
                        mGson.toJson(it?.data ?: ""),
                        object : TypeToken<QueryNewsListAckBody2>() {}.type
                    )
                    emitter.onNext(body)
                }, {
                    NetExceptionHandle<QueryNewsListAckBody2>().handle(emitter, it)
                })
        }
    }

    //queryNewsContent//查新闻内容
    fun queryNewsDetail(
        head: Head,
        body: QueryNewsContentRequestBody
    ): Observable<QueryNewsContentAckBody> {
        // Sends queryNewsContent through service.news and emits Ack.data parsed into
        // QueryNewsContentAckBody.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryNewsContent"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<QueryNewsContentAckBody> { emitter ->
            service.news(jsonObject)
                .subscribe({
                    val body = mGson.fromJson<QueryNewsContentAckBody>(
                        mGson.toJson(it?.data ?: ""),
                        object : TypeToken<QueryNewsContentAckBody>() {}.type
                    )
                    emitter.onNext(body)
                }, {
                    NetExceptionHandle<QueryNewsContentAckBody>().handle(emitter, it)
                })
        }
    }
    //queryBusLinePage 查线路分页 此处接口设计成返回json的string
    fun queryBusLine(
        head: Head,
        body: QueryBusLinePageRequestBody
    ): Observable<String> {
        // Sends queryBusLinePage through service.bus. The Ack goes back out as JSON text, so the
        // caller chooses how to parse each page.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryBusLinePage"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }
    //queryTicketsByLineId 查询线路的票种票款 也用json的string
    fun queryTicketByLineId(
        head: Head,
        body: QueryTicketByLineIdRequestBody
    ): Observable<String> {
        // Sends queryTicketsByLineId through service.bus and emits the Ack as JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryTicketsByLineId"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }
    //generateTicketOrderInfo 生成订单信息 也用json的string
    fun generateTicketOrderInfo(
        head: Head,
        body: GenerateTicketOrderInfoRequestBody
    ): Observable<String> {
        // Sends generateTicketOrderInfo through service.bus. The reply, including any order data,
        // reaches the caller as JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "generateTicketOrderInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //removeTicketOrderInfo 订单作废 也用json的string
    fun removeTicketOrderInfo(
        head: Head,
        body: RemoveTicketOrderInfoRequestBody
    ): Observable<String> {
        // Sends removeTicketOrderInfo through service.bus and emits the Ack as JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "removeTicketOrderInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //queryUserTicketInfo 查询用户的电子单程票信息 也用json的string
    fun queryUserTicketInfo(
        head: Head,
        body: QueryUserTicketInfoRequestBody
    ): Observable<String> {
        // Sends queryUserTicketInfo through service.bus and emits the Ack as JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryUserTicketInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //querTicketByTicketId 按票 id 查询票信息 也用json的string
    fun queryTicketByTicketId(
        head: Head,
        body: QueryTicketByTicketIdRequestBody
    ): Observable<String> {
        // The cmdType querTicketByTicketId is sent exactly as spelled here, through service.bus.
        val request = Request()
        request.head = head
        request.head.cmdType = "querTicketByTicketId"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //bindingCode 绑定二维码 也用json的string
    fun bindCode(
        head: Head,
        body: BindCodeRequestBody
    ): Observable<String> {
        // Sends bindingCode through service.bus and emits the Ack as JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "bindingCode"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }


/**
 * Each method sets a fixed cmdType on the given head, signs head and data with priKey, and posts a
 * three-field head/data/sign object through service.
 */
    //绑定验证码查询
    fun queryBindingCode(
        head: Head,
        body: QueryBindingCodeRequestBody
    ): Observable<String> {

        //拼装传输json
        val mHttpData = Request()
        // The head is assigned before cmdType is written, so this call changes the caller's Head,
        // which then keeps queryBindingCode. The request goes through service.inviteCode.
        mHttpData.head = head
        mHttpData.head.cmdType = "queryBindingCode"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        // Casting to JsonElement? only selects Gson's toJson(JsonElement) overload, and the JSON
        // text is the same as toJson on the object.
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.inviteCode(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //邀请码查询
    fun queryInvitCode(
        head: Head,
        body: QueryInviteCodeRequestBody
    ): Observable<String> {

        //拼装传输json
        val mHttpData = Request()
        // Sends queryInviteCode through the same inviteCode service method as queryBindingCode.
        mHttpData.head = head
        mHttpData.head.cmdType = "queryInviteCode"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.inviteCode(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //卡复核申请
    fun cardCareful(
        head: Head,
        body: CardCarefulRequestBody
    ): Observable<String> {
        //拼装传输json
        val mHttpData = Request()
        // Sends cardReview through service.cardService and emits the Ack as JSON text.
        mHttpData.head = head
        mHttpData.head.cmdType = "cardReview"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }


    //卡复核查询
    fun queryCardCareful(
        head: Head,
        body: QueryCardCarefulRequestBody
    ): Observable<String> {
        // Sends queryCardReview through service.cardService.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryCardReview"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //新卡申请进度查询
    fun queryNewCardProgress(
        head: Head,
        body: QueryNewCardRequestBody
    ): Observable<String> {
        // Sends queryNewCardApply through service.cardService. queryCardNewApply further down
        // sends a different cmdType, queryCardNewApply, and emits the raw Ack.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryNewCardApply"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //新卡申请
    fun newCard(
        head: Head,
        body: NewCardRequestBody
    ): Observable<String> {

        // Sends newCardApply through service.cardService and emits JSON text. cardNewApply sends
        // cardNewApply and emits the raw Ack.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "newCardApply"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 是否已注册人脸验证
    fun facetotal(
        head: Head,
        body: QueryFaceRequestBody
    ): Observable<String> {
        // Sends queryRegister through service.faceService and emits the Ack as JSON text.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryRegister"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.faceService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 人脸身份证是否是重复身份证
    fun faceIdcardCheck(
        head: Head,
        body: QueryFaceIdCardRequestBody
    ): Observable<String> {
        // Sends idNoUnique through service.faceService.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "idNoUnique"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.faceService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 人脸照片是否合格
    fun facePhotoCheck(
        head: Head,
        body: QueryFacePhotoRequestBody
    ): Observable<String> {
        // Sends personImageEnable through service.checkFacePhoto rather than faceService.
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "personImageEnable"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        // The third, empty lambda is the onComplete handler of the service call, so completion is
        // not passed on to the emitter.
        return Observable.create<String> { emitter ->
            service.checkFacePhoto(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                }, {

                })
        }
    }

// Each request signs its data with priKey and sends head, data and sign as JSON strings;
// the service's answer is emitted as JSON.
    private fun facePhotoCheckEmitter(jsonObject: JsonObject, emitter: ObservableEmitter<String>) {
        // Subscribes to faceService with an envelope that has already been built and signed, and
        // forwards the reply to the given emitter as JSON text.
        service.faceService(jsonObject)
            .subscribe({
                emitter.onNext(mGson.toJson(it))
            }, {
                NetExceptionHandle<String>().handle(emitter, it)
            })
    }

    // Same as facePhotoCheckEmitter, but posts to chargeHistory (called by chargeHistory).
    private fun chargeHistoryEmitter(jsonObject: JsonObject, emitter: ObservableEmitter<String>) {
        service.chargeHistory(jsonObject)
            .subscribe({
                emitter.onNext(mGson.toJson(it))
            }, {
                NetExceptionHandle<String>().handle(emitter, it)
            })
    }

    /**
     * Sends register through service.faceService, signed with this instance's priKey.
     */
    fun faceRegister(head: Head, body: QueryFaceRegisterRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "register"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.faceService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends bindCard through service.faceService.
     */
    fun faceBind(head: Head, body: QueryFaceBindRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "bindCard"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.faceService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends nearby through service.timeBusService and emits the Ack as JSON text.
     */
    fun nearStation(head: Head, body: QueryNearStationRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "nearby"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.timeBusService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends search through service.timeBusService.
     */
    fun stationOrLineSearch(head: Head, body: QuerySearchRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "search"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.timeBusService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends stationDetail through service.timeBusService.
     */
    fun stationDetail(head: Head, body: QueryStationDetailRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "stationDetail"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.timeBusService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends lineDetail through service.timeBusService.
     */
    fun lineDetail(head: Head, body: QueryLineDetailRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "lineDetail"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.timeBusService(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends submitSuggest through service.suggest.
     */
    fun message(head: Head, body: QuerySuggestRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "submitSuggest"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.suggest(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Never sets cmdType, so the head goes out with whatever cmdType it already holds. If the same
     * Head was last passed to message, for example, it still carries submitSuggest.
     */
    fun messageNew(head: Head, body: QuerySuggestRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> { emitter ->
            service.suggest(requestJson)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    /**
     * Sends entityChargeHistory and hands the subscription to chargeHistoryEmitter, which emits
     * JSON text. querryCardChargeHistory sends the same cmdType and emits the raw Ack.
     */
    fun chargeHistory(head: Head, body: QueryChargeRecordBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "entityChargeHistory"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        return Observable.create<String> {
            chargeHistoryEmitter(requestJson, it)
        }
    }

/**
 * Builds the signed requests for card outlets, news titles, refunds, charge
 * and careful history, and supplement queries and confirmations, and streams
 * the results back through observables.
 */
    fun queryCardOutlets(head: Head, body: QueryCardOutletsBody): Observable<Ack> {
        // Sends queryCardOutlets through service.chargeHistory, the same service method the charge
        // history calls use, so cmdType and body alone tell them apart.
        val request = Request()
        request.head = head
        request.head.cmdType = "queryCardOutlets"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.chargeHistory(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * Sends queryNewSpace through service.getNewsTitle. queryNewSpace(head, pageId) sends the same
     * cmdType through service.news.
     */
    fun getNewsTitle(head: Head, body: NewsTitleRequstBody):Observable<Ack>{
        val request = Request()
        request.head = head
        request.head.cmdType = "queryNewSpace"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.getNewsTitle(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * No cmdType is set, so the caller's head must already carry the one it needs. The request
     * goes through service.applyRefund, and the Ack is emitted as is.
     */
    fun applyRefund(head: Head, body: ApplyRefundBody):Observable<Ack>{
        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.applyRefund(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * Also leaves cmdType as the caller set it, and posts through service.getRefundRecord.
     */
    fun getRefundRecord(head: Head, body: GetRefundRecordBody):Observable<Ack>{
        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.getRefundRecord(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }


    //查询卡充值记录
    fun querryCardChargeHistory(head: Head, body: Any):Observable<Ack>{
        // The body is typed Any, but it must still serialize to a JSON object, or asJsonObject
        // throws before sending. The request goes through service.chargeHistory.
        val request = Request()
        request.head = head
        request.head.cmdType = "entityChargeHistory"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.chargeHistory(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    //查询卡仔细信息
    fun querryCardCarefulHistory(head: Head, body: CarefulRecordPostBody):Observable<Ack>{
        // Sends the same entityChargeHistory cmdType, through the same chargeHistory service
        // method, as the charge history calls, with a CarefulRecordPostBody as data.
        val request = Request()
        request.head = head
        request.head.cmdType = "entityChargeHistory"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        val observable = Observable.create<Ack>{ emitter ->

            service.chargeHistory(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * Sends querySupplementOrder through cardService and emits JSON text. queryCardOrder sends the
     * same cmdType through cpuCard and emits the raw Ack.
     */
    fun querySupplementList(head: Head, body: QuerySupplementListRequestBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "querySupplementOrder"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        // Prints the serialized envelope to standard output on every call, whatever netlog_flag
        // says.
        println("--> request = ${mGson.toJson(payload)}")

        val observable = Observable.create<String>{ emitter ->

            service.cardService(payload).subscribe(
                { ack -> emitter.onNext(mGson.toJson(ack)) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * Sends cpuSupplement through cardService and prints the envelope to standard output the same
     * way.
     */
    fun applySupplement(head: Head, body: ApplySupplementRequestBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "cpuSupplement"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        println("--> request = ${mGson.toJson(payload)}")

        val observable = Observable.create<String>{ emitter ->

            service.cardService(payload).subscribe(
                { ack -> emitter.onNext(mGson.toJson(ack)) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

    /**
     * Sends cpuResultMakeSure through cardService and emits the whole Ack as JSON text.
     * cpuAmountCircleConfirm sends the same cmdType but emits only isSuccess.
     */
    fun supplementResultConfirm(head: Head, body: SupplementResultConfirmRequestBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "cpuResultMakeSure"
        request.data = mGson.toJsonTree(body).asJsonObject

        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        println("--> request = ${mGson.toJson(payload)}")

        val observable = Observable.create<String>{ emitter ->

            service.cardService(payload).subscribe(
                { ack -> emitter.onNext(mGson.toJson(ack)) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }



    // Emitter body of supplementResultConfirm: sends the ack as a JSON string.
    private fun supplementResultConfirmEmitter(
        owner: QrcodeRequest,
        jsonObject: JsonObject,
        emitter: ObservableEmitter<String>
    ) {
        // Takes the owning instance explicitly and reaches its private service and mGson through
        // it, then emits the card service reply as JSON text.
        owner.service.cardService(jsonObject)
            .subscribe(
                { t -> emitter.onNext(owner.mGson.toJson(t)) }
            ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
    }

    /**
     * No envelope or signature here: merchantOrderNo goes straight to the service, and the raw
     * ResponseBody is emitted. The subscriber must read and close that body to release the OkHttp
     * connection.
     */
    fun exportInsurancePolicy(merchantOrderNo: String): Observable<ResponseBody> {
        val observable = Observable.create<ResponseBody> { emitter ->
            service.exportInsurancePolicy(merchantOrderNo)
                    .subscribe(
                    { t -> emitter.onNext(t) }
            ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable
    }

    /**
     * Sends queryInfo through service.getStudentCardsInfo and emits the raw Ack.
     */
    fun getStudentCardsInfo(head: Head, body: StudentCardPostBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "queryInfo"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.getStudentCardsInfo(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable
    }

    /**
     * Sends faceCardSetting through service.studentChargeMoneyList and emits the raw Ack.
     */
    fun getStudentChargeMoney(
        head: Head,
        body: StudentCardSettingPostBody
    ): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "faceCardSetting"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.studentChargeMoneyList(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable


    }

    /**
     * Sends rechargeRecord through service.studentChargeRecord. studentRideRecord uses the same
     * service method with a different cmdType.
     */
    fun studentChargeRecord(head: Head, body: StudentCardPostBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "rechargeRecord"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.studentChargeRecord(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable


    }


    /**
     * Sends refundOrder through service.studentChargeRefund. Unlike its neighbours, it emits the
     * Ack as JSON text.
     */
    fun studentChargerefund(
        head: Head,
        body: StudentCardRefundBody
    ): Observable<String> {

        val request = Request()
        request.head = head
        request.head.cmdType = "refundOrder"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<String> { emitter ->
            service.studentChargeRefund(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(mGson.toJson(t)) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable


    }

    /**
     * Sends byCarRecord through the same studentChargeRecord service method as
     * studentChargeRecord, so cmdType alone selects ride records instead of recharge records.
     */
    fun studentRideRecord(head: Head, body: StudentCardPostBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "byCarRecord"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.studentChargeRecord(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable
    }

    /**
     * Sends address through cardService. The body is typed Any and must serialize to a JSON
     * object.
     */
    fun getMailAddress(head: Head, body: Any): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "address"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.cardService(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable


    }

    /**
     * Sends cardAmountSetting through cardService and emits the raw Ack.
     */
    fun getCardAmountSetting(head: Head, body: InitAmountBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "cardAmountSetting"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.cardService(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable
    }

    /**
     * Sends cardNewApply through cardService and emits the raw Ack.
     */
    fun cardNewApply(head: Head, body: CardNewApplyRequstBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "cardNewApply"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        val observable = Observable.create<Ack> { emitter ->
            service.cardService(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable

    }



/**
 * Every method follows the same steps. It stamps a command name on the head, converts the body to
 * a JSON object, signs the request, and then sends head, data and sign as one JSON object.
 */
    //cardType
    fun cardType(head: Head, body: Any): Observable<Ack> {
        // Sends cardType through cardService. queryCardTypeList sends the same cmdType through the
        // same service method, so the two calls produce the same request for the same body.
        var request = Request()
        request.head = head
        request.head.cmdType = "cardType"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryCardNewApply
    fun queryCardNewApply(head: Head, body: Any): Observable<Ack> {
        // Sends queryCardNewApply through cardService with a body typed Any.
        var request = Request()
        request.head = head
        request.head.cmdType = "queryCardNewApply"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //cardNewApplyRefund
    fun cardNewApplyRefund(head: Head, body: NewCardRefundBody): Observable<Ack> {
        // Sends cardNewApplyRefund through cardService and emits the raw Ack.
        var request = Request()
        request.head = head
        request.head.cmdType = "cardNewApplyRefund"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //checkRealName
    fun checkRealName(head: Head, body: CheckRealNameReqBody): Observable<Ack> {
        // Sends checkRealName through cardService.
        var request = Request()
        request.head = head
        request.head.cmdType = "checkRealName"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //realName
    fun realName(head: Head, body: RealNameReqBody): Observable<Ack> {
        // Sends realName through cardService.
        var request = Request()
        request.head = head
        request.head.cmdType = "realName"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //getRealNameRecord
    fun getRealNameRecord(head: Head, body:Any): Observable<Ack> {
        // The method name differs from the command: the cmdType sent is queryCardRealName, through
        // cardService.
        var request = Request()
        request.head = head
        request.head.cmdType = "queryCardRealName"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryRouteList
    fun queryRouteList(head: Head, body: CustomQueryRouteBody): Observable<Ack> {
        // Sends queryRouteList through service.customBus, which also carries the ticket, vote and
        // team-order commands below.
        var request = Request()
        request.head = head
        request.head.cmdType = "queryRouteList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.customBus(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryRouteDetail
    fun queryRouteDetail(head: Head, body: QueryRouteDetailBody): Observable<Ack> {
        // Sends queryRouteDetail through customBus.
        var request = Request()
        request.head = head
        request.head.cmdType = "queryRouteDetail"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.customBus(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryRouteRunList
    fun queryRouteRunList(head: Head, body: QueryRouteRunListBody): Observable<Ack> {
        // Sends queryRouteRunList through customBus.
        var request = Request()
        request.head = head
        request.head.cmdType = "queryRouteRunList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        return Observable.create { it -> service.customBus(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }


// Request builders for tickets, vote routes, run dates and card queries.
// Each builder signs its request and sends it through the service.
    // 锁定票
    fun lockTicket(head: Head, body: LockTicketBody) : Observable<Ack> {
        // Sends lockTicket through customBus. The raw Ack is emitted, so whether the lock took
        // effect is read from its code by the caller.
        val req = Request()
        req.head = head
        req.head.cmdType = "lockTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 解锁票
    fun unLockTicket(head: Head, body: UnLockTicketBody) : Observable<Ack> {
        // Sends unLockTicket through customBus.
        val req = Request()
        req.head = head
        req.head.cmdType = "unLockTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign  (priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 用户票列表查询
    fun queryUserTicketList(head: Head, body: QueryUserTicketListBody) : Observable<Ack> {
        // Sends queryUserTicketList through customBus.
        val req = Request()
        req.head = head
        req.head.cmdType = "queryUserTicketList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 退票
    fun refundTicket(head: Head, body: RefundTicketBody) : Observable<Ack> {
        // Sends refundTicket through customBus and emits the raw Ack.
        val req = Request()
        req.head = head
        req.head.cmdType = "refundTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 显示票
    fun showTicket(head: Head, body: ShowTicketBody) : Observable<Ack> {
        // Sends showTicket through customBus.
        val req = Request()
        req.head = head
        req.head.cmdType = "showTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 同意线路投票
    fun agreeVoteRoute(head: Head, body: AgreeVoteRouteBody) : Observable<Ack> {
        // Sends agreeVoteRoute through customBus.
        val req = Request()
        req.head = head
        req.head.cmdType = "agreeVoteRoute"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询运营日期
    fun queryRunDateList(head: Head, body: QueryRunDateListBody) : Observable<Ack> {
        // Sends queryRunDateList through customBus.
        val req = Request()
        req.head = head
        req.head.cmdType = "queryRunDateList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询卡类型列表
    fun queryCardTypeList(head: Head, body: Any) : Observable<Ack> {
        // Same cmdType and cardService path as cardType, with an Any body that must serialize to
        // an object.
        val req = Request()
        req.head = head
        req.head.cmdType = "cardType"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.cardService(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 用户卡查询
    fun userCardQuery(head: Head, body: Any) : Observable<Ack> {
        // Sends userCardQuery through cardService.
        val req = Request()
        req.head = head
        req.head.cmdType = "userCardQuery"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.cardService(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询月票参数
    fun getMonthCardParam(head: Head) : Observable<Ack> {
        // Sends an empty data object and leaves cmdType as the caller set it. It is routed only by
        // the getMonthCardParam service method.
        val req = Request()
        req.head = head
        req.data = JsonObject()
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.getMonthCardParam(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }


/**
 * Builds the month card and food meal requests: each method signs its request
 * and returns an Observable that emits the service result or its error.
 */
    //region ****************************month card****************************
    /**
     * 月卡缴费
     */
    fun monthCardPay(head: Head, body: MonthCardPayAckBody): Observable<Ack> {

        // No cmdType is set, and a MonthCardPayAckBody is serialized as the request data and
        // posted through service.monthCardPay.
        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.monthCardPay(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 月卡申请退款
     */
    fun monthCardApplyRefund(head: Head, body: MonthCardApplyRefundAckBody): Observable<Ack> {

        // Writes cmdType and interfaceType onto the caller's head before the request takes it, so
        // both fields stay changed on that Head after the call.
        val request = Request()
        head.cmdType = "xxxx"
        head.interfaceType = "xxxx"
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.monthCardApplyRefund(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }
    }

    /**
     * 获取月卡充值记录
     */
    fun getMonthCardRechargeRecord(head: Head): Observable<Ack> {

        // Sends empty data with the caller's cmdType through service.getMonthCardRechargeRecord.
        val request = Request()
        request.head = head
        request.data = JsonObject()
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.getMonthCardRechargeRecord(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 获取月卡使用情况
     */
    fun getMonthCardUsageInfo(head: Head): Observable<Ack> {

        // Sends empty data with the caller's cmdType through service.getMonthCardUsageInfo.
        val request = Request()
        request.head = head
        request.data = JsonObject()
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.getMonthCardUsageInfo(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 月卡拉取二维码
     */
    fun monthCardPullQrCode(head: Head, body: MonthCardPullQrCodeAckBody): Observable<Ack> {

        // Posts the given body through service.monthCardPullQrCode without setting cmdType.
        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.monthCardPullQrCode(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }
    //endregion

    //region ****************************food meal****************************

    /**
     * 查询订餐明细
     */
    fun queryFoodOrderDetail(head: Head, body: FoodMealDetailBody): Observable<String> {

        // Sends mealDetail through service.queryFoodMealDetail and emits JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "mealDetail"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealDetail(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询我的订餐列表
     */
    fun queryFoodMealList(head: Head, body: FoodMealListBody): Observable<String> {

        // Sends mealList through service.queryFoodMealList, which companyList, stationList,
        // mealOrderList and submitMealOrder also use, so cmdType selects among them.
        val request = Request()
        request.head = head
        request.head.cmdType = "mealList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询订餐企业列表
     */
    fun queryFoodMealCompanyList(head: Head, body: FoodMealCompanyBody): Observable<String> {

        // Sends companyList through queryFoodMealList.
        val request = Request()
        request.head = head
        request.head.cmdType = "companyList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询订餐企业站点列表
     */
    fun queryFoodMealCompanyStationList(head: Head, body: FoodMealCompanyStationBody): Observable<String> {

        // Sends stationList through queryFoodMealList.
        val request = Request()
        request.head = head
        request.head.cmdType = "stationList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }
    //endregion



    /**
     * 查询服务列表
     */
    fun queryFoodOrderList(head: Head, body: FoodOrderListBody): Observable<String>{
        // Sends mealOrderList through queryFoodMealList and emits JSON text.
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "mealOrderList"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.queryFoodMealList(mBody)
                .subscribe( {
                    ok ->emitter.onNext(mGson.toJson(ok) )
                },{
                    e -> NetExceptionHandle<String>().handle(emitter,e)
                })
        }
    }

    /**
     * The body is already a JsonObject and becomes data directly, without passing through mGson.
     * The envelope text is produced right away, so later changes to that object do not alter what
     * is sent.
     */
    fun queryVoteRoute(head: Head, body: JsonObject): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "queryVoteRoute"
        mRequest.data = body
        mRequest.sign = mRequest.generateSign(priKey)

        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->
                    emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     * Sends teamOrder through customBus and emits the raw Ack.
     */
    fun teamOrder(head: Head, body: TeamOrderBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrder"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     * Sends teamOrderUpdate with the same TeamOrderBody type as teamOrder.
     */
    fun teamOrderUpdate(head: Head, body: TeamOrderBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrderUpdate"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe({ok ->emitter.onNext(ok)},
                    {e -> NetExceptionHandle<Ack>().handle(emitter,e)})
        }
    }

    /**
     * Sends submitMealOrder through queryFoodMealList and emits JSON text.
     */
    fun submitMealOrder(head: Head, body: FoodOrderSubmitOrderBody): Observable<String>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "submitMealOrder"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.queryFoodMealList(mBody)
                .subscribe( {
                    ok ->emitter.onNext(mGson.toJson(ok))
                },{
                    e -> NetExceptionHandle<String>().handle(emitter,e)
                })
        }
    }

    /**
     * Sends searchStation through customBus.
     */
    fun searchStation(head: Head, body: SearchStationOrRouteBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "searchStation"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe(
                    { ok ->
                        emitter.onNext(ok)
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter,e)
                    }
                )
        }
    }

    /**
     *  选择车辆数
     */
    fun chooseCarNumber(head: Head,interfaceVersion:Int): Observable<Ack>{
        // Data holds only the version number, so interfaceVersion 2 sends data
        // {"interfaceVersion":2}. The request goes through customBus.
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseCarNumber"
        val mBody = JsonObject()
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody
        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     *  选择需求类型
     */
    fun chooseDemandType(head: Head,interfaceVersion:Int): Observable<Ack>{
        // Same shape as chooseCarNumber, with cmdType chooseDemandType.
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseDemandType"
        val mBody = JsonObject()
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody

        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     *  选择车型
     */
    fun chooseCarType(head: Head,interfaceVersion:Int): Observable<Ack>{
        // Same shape as chooseCarNumber, with cmdType chooseCarType.
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseCarType"
        val mBody = JsonObject()
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody

        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     * 查询包车订单
     */
    fun teamOrderList(head: Head,
                      interfaceVersion:Int,
                      ticketType:String): Observable<Ack>{
        // Data is built here from the two arguments, so interfaceVersion 1 and ticketType "A" give
        // {"interfaceVersion":1,"ticketType":"A"}.
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrderList"
        val mData = JsonObject().apply {
            addProperty("interfaceVersion",interfaceVersion)
            addProperty("ticketType", ticketType)
        }
        mRequest.data = mData
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }


/**
 * Builds signed request payloads for team orders, new-space queries and
 * face-card operations, and sends them through the service as observables.
 */
    //团退订单记录取消
    fun teamOrderDelete(head:Head,interfaceVersion:Int,id:Int): Observable<Ack> {
        // Data is built here from the arguments, so interfaceVersion 1 and id 42 give
        // {"interfaceVersion":1,"id":42}. The request goes through customBus as teamOrderDelete.
        val rb = Request()
        rb.head = head
        rb.head.cmdType = "teamOrderDelete"
        val datajson = JsonObject()
        datajson.addProperty("interfaceVersion",interfaceVersion)
        datajson.addProperty("id",id)
        rb.data = datajson
        rb.sign = rb.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(rb.head))
        jsonObject.addProperty("data", mGson.toJson(rb.data))
        jsonObject.addProperty("sign", rb.sign)
        val observale = Observable.create<Ack> { emitter ->
            service!!.customBus(jsonObject).subscribe({ ack ->
                emitter.onNext(ack)
            },
                    { throwable ->
                        val handler = NetExceptionHandle<Ack>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    /**
     * Data holds only pageId. The request goes through service.news and the raw Ack is emitted.
     */
    fun queryNewSpace(head: Head, pageId: String): Observable<Ack> {
        val rb = Request()
        rb.head = head
        rb.head.cmdType = "queryNewSpace"
        val datajson = JsonObject()
        datajson.addProperty("pageId", pageId)
        rb.data = datajson
        rb.sign = rb.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(rb.head))
        jsonObject.addProperty("data", mGson.toJson(rb.data))
        jsonObject.addProperty("sign", rb.sign)
        val observale = Observable.create<Ack> { emitter ->
            service!!.news(jsonObject).subscribe({ ack ->
                emitter.onNext(ack)
            },
                    { throwable ->
                        val handler = NetExceptionHandle<Ack>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    //身份信息变更接口
    fun changeFaceInfo(head: Head, body: ChangeFaceInfoBody): Observable<String> {
        // Sends modifyFaceInfo through service.faceinfoChange and emits JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "modifyFaceInfo"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.faceinfoChange(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                { throwable ->
                    val handler = NetExceptionHandle<String>()
                    handler.handle(emitter,throwable)
                })
        }
        return observale
    }


    //二维码票种列表查询
    fun getQrCardTypeList(head: Head, body: GetQrcardListBody): Observable<String> {
        // Sends qrcardTypeList through qrcodeService. queryQrcardTypeList sends the same cmdType
        // through the same service method, but takes another body type.
        val request = Request()
        request.head = head
        request.head.cmdType = "qrcardTypeList"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.qrcodeService(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    /**
     * Sends queryInfoV2 through service.queryFaceInfoV2.
     */
    fun queryFaceInfoV2(head: Head, body:QueryFaceCardInfoVTwoBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "queryInfoV2"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.queryFaceInfoV2(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    /**
     * Sends unRegister through service.unRegisterFace. unRegisterQrcode and unRegister send the
     * same cmdType through qrcodeService and baseService, so the service method is what separates
     * them.
     */
    fun unRegisterFace(head: Head, body:UnRegisterFaceBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "unRegister"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.unRegisterFace(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    /**
     * Sends infoRegister through service.infoRegisterFace.
     */
    fun infoRegisterFace(head: Head, body: InfoRegisterFaceBody):Observable<String>{
        val request = Request()
        request.head = head
        request.head.cmdType = "infoRegister"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.infoRegisterFace(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    //人脸注册结果查询
    fun realNamecheckStatus(head: Head, body: RealNamecheckStatusBody): Observable<String> {
        // Sends checkStatus through service.realNamecheckStatus and emits JSON text.
        val request = Request()
        request.head = head
        request.head.cmdType = "checkStatus"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.realNamecheckStatus(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    //实名申请信息，与结果查询共用同一服务接口
    fun realNameapplyInfo(head: Head, body: RealNameApplyInfoBody): Observable<String> {
        val request = Request()
        request.head = head
        request.head.cmdType = "applyInfo"
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        val observale = Observable.create<String> { emitter ->
            service!!.realNamecheckStatus(jsonObject).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            },
                    { throwable ->
                        val handler = NetExceptionHandle<String>()
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

// Request builders for binding and unbinding payment types, reordering payment
// types, uploading logs, querying card types and Alipay parameters, face arrearage
// queries and payments, and consumption records. Each builder signs a request and
// returns an observable of the JSON reply.
    fun bindLaterPaytype(head: Head, body: BindLaterPaytypeBody):Observable<String> {
        // Sends signAgreement through service.bindPaytype and emits the Ack as JSON text.
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "signAgreement"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        // The cast only selects toJson(JsonElement), and the toString calls below return the same
        // strings, so the envelope matches the other methods.
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter: ObservableEmitter<String> ->
            service?.bindPaytype(op)?.subscribe({ ack: Ack ->
                var result = mGson.toJson(ack)
                emitter.onNext(result)
            }, {

                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)


            })
        }

        return ngr
    }

    /**
     * Sends unSignAgreement through service.unbindPaytype.
     */
    fun unbindLaterPaytype(head: Head, body: UnBindPaytypeBody):Observable<String> {
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "unSignAgreement"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.unbindPaytype(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)
            }, {
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)
            })
        }

        return ngr

    }

    /**
     * Sends reorderPayWay through the same unbindPaytype service method as unbindLaterPaytype, so
     * cmdType alone separates reordering from unbinding.
     */
    fun changePaytypeorder(head: Head, body: ChangePaytypeOrderBody ):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "reorderPayWay"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.unbindPaytype(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)
            }, {
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr

    }

    /**
     * Sends debugLog through baseService, with the log content carried in the body.
     */
    fun uploadLog(head: Head, body: UploadLogRequestBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "debugLog"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.baseService(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)

            }, {

                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr


    }

    /**
     * Same cmdType and qrcodeService path as getQrCardTypeList, with a QueryQrcardTypeListBody as
     * data.
     */
    fun queryQrcardTypeList(head: Head, body: QueryQrcardTypeListBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "qrcardTypeList"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.qrcodeService(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)

            }, {
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr

    }

    /**
     * Sends initAliParam through service.faceCardInfo.
     */
    fun getinitAliParam(head: Head, body: QueryInitAliparamBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "initAliParam"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.faceCardInfo(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)

            }, {

                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr

    }
    /**
     * Sends queryWithholdOrder through service.pay.
     */
    fun queryFaceArrearage(head: Head, body: QueryFaceArrearageBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "queryWithholdOrder"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.pay(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)

            }, {
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)


            })
        }

        return ngr

    }

    /**
     * Sends repayWithholdOrder through service.pay and emits the Ack as JSON text.
     */
    fun payForFaceArrearage(head: Head, body: PayforFaceArrearageBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "repayWithholdOrder"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.pay(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)
            }, {
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr

    }

    /**
     * Same cmdType and qrcodeService path as consumeRecord, with a QueryConsumeRecordRequestBody
     * as data.
     */
    fun queryConsumeRecord(head: Head, body: QueryConsumeRecordRequestBody):Observable<String>{

        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "consumeRecord"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(priKey)

        val objhead = mGson.toJson(newreq.head)
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        var ngr = Observable.create<String> { emitter ->
            service?.qrcodeService(op)?.subscribe({
                var result = mGson.toJson(it)
                emitter.onNext(result)

            }, {

                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)

            })
        }

        return ngr

    }

    /**
     * Sends unRegister through qrcodeService. The !! on head and priKey do nothing, because both
     * types are already non-null.
     */
    fun unRegisterQrcode(head: Head, body: UnRegisterQrcodeBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "unRegister"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String> { emitter -> service.qrcodeService(json)
            .subscribe(
                {ack -> emitter.onNext(mGson.toJson(ack))
                },
                {e -> NetExceptionHandle<String>().handle(emitter, e)
                })

        }

        return observable
    }

    /**
     * Sends pretreatment through qrcodeService and emits JSON text.
     */
    fun pretreatment(head: Head, body:PretreatmentBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "pretreatment"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String> { emitter -> service.qrcodeService(json)
            .subscribe(
                {ack -> emitter.onNext(mGson.toJson(ack))
                },{e -> NetExceptionHandle<String>().handle(emitter, e)
                })
        }

        return observable
    }

    /**
     * Sends checkFaceWithPic through service.checkFaceWithPic.
     */
    fun checkFaceWithPic(head: Head, body:CheckFaceWithPicBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "checkFaceWithPic"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String> { emitter -> service.checkFaceWithPic(json)
            .subscribe(
                {ack -> emitter.onNext(mGson.toJson(ack))
                },{e -> NetExceptionHandle<String>().handle(emitter, e)
                })
        }

        return observable
    }

    /**
     * Sends unRegister with a LoginRequestBody through baseService, separate from the face and
     * QR-code variants.
     */
    fun unRegister(head: Head, body:LoginRequestBody) : Observable<String>{

        var request = Request()

        request.head = head
        request.head!!.cmdType = "unRegister"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String>{emitter ->
            service.baseService(json)
                .subscribe(
                    {ack -> emitter.onNext(mGson.toJson(ack))
                    },{e -> NetExceptionHandle<String>().handle(emitter, e)
                    }
                )

        }
        return  observable
    }

    /**
     * Sends getAliyunAuthKey through baseService.
     */
    fun getAliyunAuthKey(head: Head, body:AliyunAuthKeyRequestBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "getAliyunAuthKey"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String>{emitter ->
            service.baseService(json)
                    .subscribe(
                            {ack -> emitter.onNext(mGson.toJson(ack))
                            },{e -> NetExceptionHandle<String>().handle(emitter, e)
                            }
                    )

        }
        return  observable
    }

    /**
     * Sends aliyunOneClickLogin through baseService, signed with mGson output like the others, not
     * with the plain Gson that oneClickLogin uses.
     */
    fun aliyunOneClickLogin(head: Head, body:AliyunOneClickLoginRequestBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "aliyunOneClickLogin"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        var observable = Observable.create<String>{emitter ->
            service.baseService(json)
                    .subscribe(
                            {ack -> emitter.onNext(mGson.toJson(ack))
                            },{e -> NetExceptionHandle<String>().handle(emitter, e)
                            }
                    )

        }
        return  observable
    }

    /**
     * Routes a throwable to NetExceptionHandle for a String emitter, the same handling the request
     * methods perform inline.
     */
    private fun queryConsumeRecordError(emitter :ObservableEmitter<String>, throwable: Throwable) {
        NetExceptionHandle<String>().handle(emitter, throwable)
    }
}
