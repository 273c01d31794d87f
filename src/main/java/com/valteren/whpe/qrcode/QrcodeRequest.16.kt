package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.ack.CheckFaceWithPicBody
import com.valteren.whpe.qrcode.bean.ack.LoadQrParamConfigAckBody
import com.valteren.whpe.qrcode.bean.ack.LoginAckBody
import com.valteren.whpe.qrcode.bean.request.AliyunAuthKeyRequestBody
import com.valteren.whpe.qrcode.bean.request.AliyunOneClickLoginRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.LoadQrParamConfigRequestBody
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody
import com.valteren.whpe.qrcode.bean.request.PretreatmentBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.UnRegisterQrcodeBody
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.lang.reflect.Type
import java.util.UUID

/**
 * Qrcode APP API接口
 * @constructor private for singlton
 */

class QrcodeRequest private constructor(baseurl:String, private var priKey:String = "", netlog_flag:Boolean = false){

    /**
     * Uses the same cmdType as unRegister, but takes an UnRegisterQrcodeBody and posts through
     * qrcodeService instead of baseService.
     */
    fun unRegisterQrcode(head: Head, body: UnRegisterQrcodeBody) : Observable<String>{
        var request = Request()

        request.head = head
        request.head!!.cmdType = "unRegister"
        request.data = mGson.toJsonTree(body).asJsonObject
        // generateSign is called only once head, cmdType and data are all set on the request.
        request.sign = request.generateSign(priKey!!)

        var json = JsonObject().apply {
            // head and data are added as JSON strings, not nested objects, so the body reads like
            // {"head":"{\"cmdType\":...}","data":"{...}","sign":...}.
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)
        }

        // Nothing is sent until something subscribes, and each new subscriber makes another call.
        // The ack is turned back into a string with mGson, and failures go to NetExceptionHandle.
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
     * Posts through qrcodeService and emits the ack as a JSON string.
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
     * Unlike the other calls, this one goes through service.checkFaceWithPic.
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
     * Shares cmdType "unRegister" with unRegisterQrcode. This variant posts a LoginRequestBody to
     * baseService.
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
     * Posts through baseService and emits the ack as a JSON string.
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
     * Posts through baseService and emits the ack as a JSON string.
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

    companion object {
        private var mInstance: QrcodeRequest? = null
        val host: String = "qrcode.example"
        private val BASEURL: String = "https://qrcode.example/"
        /**
         * Only the first getInstance call builds the instance. Later calls return that same
         * instance and ignore their url, priKey and logflag arguments.
         */
        fun getInstance(url: String, priKey: String, logflag: Boolean): QrcodeRequest {
            if (null == mInstance) {
                synchronized(this) {
                    if (null == mInstance) {
                        mInstance = QrcodeRequest(url, priKey, logflag)
                    }
                }
            }
            return mInstance!!

        }

        /**
         * Same rule as the three-argument form: once an instance exists, the url and key passed
         * here have no effect.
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
         * If this is the first call, the instance is built with an empty priKey and logging off.
         * Otherwise the existing instance is returned unchanged.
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
        private fun mainLoadQrParam(head: Head, loadQrParamConfigBody: LoadQrParamConfigRequestBody, response:String){
            val typeAck : Type = object : TypeToken<Ack>(){}.type
            var ack : Ack = Gson().fromJson<Ack>(response, typeAck)

            val typeData : Type = object  : TypeToken<LoginAckBody>(){}.type
            // ack.data is serialised again and re-parsed so it can be read as a LoginAckBody.
            var data = Gson().fromJson<LoginAckBody>(Gson().toJson(ack.data), typeData)
            // uid and token are copied into head before loadQrParam, so that call and the
            // unifiedOrder after it send them in their head.
            head.uid = data.uid
            head.token = data.token

            // Each call gets a fresh UUID as its requestNo.
            loadQrParamConfigBody.requestNo = UUID.randomUUID().toString()
            // BASEURL is used here only if no instance exists yet. Otherwise the existing instance
            // and its url are reused.
            QrcodeRequest.getInstance(BASEURL).loadQrParam(head, loadQrParamConfigBody).subscribe({response9 ->

                ack = Gson().fromJson<Ack>(response9, typeAck)
                val typeData : Type = object  : TypeToken<LoadQrParamConfigAckBody>(){}.type
                var data2 = Gson().fromJson<LoadQrParamConfigAckBody>(ack.data, typeData)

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

    private fun queryConsumeRecordError(emitter :ObservableEmitter<String>, throwable: Throwable) {
        NetExceptionHandle<String>().handle(emitter, throwable)
    }

    private val mGson : Gson = GsonBuilder().disableHtmlEscaping()
        .create()
    /**
     * Reading service before it has been assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var service : QrcodeService


}
