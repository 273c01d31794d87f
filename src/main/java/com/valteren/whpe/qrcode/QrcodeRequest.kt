package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.PlatfromUserSyncAckBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.HeadWithoutEmptyStringTypeAdapter
import com.valteren.whpe.qrcode.bean.request.LoadQrParamConfigRequestBody
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody
import com.valteren.whpe.qrcode.bean.request.LoginTokenBody
import com.valteren.whpe.qrcode.bean.request.PlatfromUserSyncRequestBody
import com.valteren.whpe.qrcode.bean.request.QrcodeStatusQueryRequestBody
import com.valteren.whpe.qrcode.bean.request.QrcodeStatusQueryV2RequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySmsRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.utils.MD5Util
import io.reactivex.Observable
import java.util.IllformedLocaleException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class QrcodeRequest {

    private val mGson : Gson

    private val mGsonWithFilter: Gson

    companion object {

        private var mInstance: QrcodeRequest? = null

        private val host = "www.baidu.com"
        private val HOST = "qrcode-server.example"
        private val PATH = "/AppServerWhpe/"
        private val BASEURL = "http://" + HOST + PATH

        private val TIMEOUT = 100L

    }

    private var appId: String = ""
    private var appVersion: String = ""
    private var cityCode: String = ""
    var priKey: String = ""
    var netlog_flag = false

    private var FORTEST = false
    var baseurl: String = ""

    private var service: QrcodeService

    private constructor(baseurl: String = "", priKey: String = "", netlog_flag: Boolean = false) {

        mGson = GsonBuilder().disableHtmlEscaping().create()
        mGsonWithFilter = GsonBuilder()
            .registerTypeAdapter(Head::class.java, HeadWithoutEmptyStringTypeAdapter())
            .create()

        this.baseurl = baseurl
        this.priKey = priKey
        this.netlog_flag = netlog_flag

        val client = OkHttpClient.Builder().readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
        var client2 = client;
        if (this.netlog_flag) {
            client2 = OkHttpClient.Builder().readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
        }
        val retrofit = Retrofit.Builder().baseUrl(this.baseurl).client(client2)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        service = retrofit.create(QrcodeService::class.java)
    }


    fun querySms(head: Head, body: QuerySmsRequestBody) : Observable<String> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "sendCheckMsg"

        val work = MD5Util();
        var checkvalue = "";

        try {
            val md5_ = work.md5Digest(head.cityCode + body.getPhoneNum())
            val md5 = work.md5Digest(md5_ + head.getCurrentTime())
            checkvalue = md5.substring(0, 5)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        body.checkvalue = checkvalue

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

    fun platfromLogin(head: Head, body: PlatfromUserSyncRequestBody) : Observable<PlatfromUserSyncAckBody> {

        val deal = Request()
        deal.head = head
        @Suppress("USELESS_CAST")
        (deal.head as Head).cmdType = "userSynchro"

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
                        if(result.isSuccess) emitter.onNext(mGson.fromJson(mGson.toJson(result?.data ?: ""), object : TypeToken<PlatfromUserSyncAckBody>(){}.type))
                        else emitter.onError(IllegalArgumentException("${result.respCode}", IllformedLocaleException("${result.respMsg}")))
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter, e)
                    })
        }
    }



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
}
