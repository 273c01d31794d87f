package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.CardNewApplyRequstBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.InitAmountBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.StudentCardPostBody
import com.valteren.whpe.qrcode.bean.request.StudentCardRefundBody
import com.valteren.whpe.qrcode.bean.request.StudentCardSettingPostBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody

class QrcodeRequest {
    private val mGson: Gson = Gson()
    /**
     * service is read only when the returned Observable is subscribed, not when the request method
     * is called.
     */
    private lateinit var service: QrcodeService
    /**
     * Each request method reads priKey as soon as it is called, so calling one before this is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var priKey: String

    // Emitter body of supplementResultConfirm: sends the ack as a JSON string.
    private fun supplementResultConfirmEmitter(
        owner: QrcodeRequest,
        jsonObject: JsonObject,
        emitter: ObservableEmitter<String>
    ) {
        // The ack is passed on as JSON text, and failures are routed through NetExceptionHandle
        // like the public requests.
        owner.service.cardService(jsonObject)
            .subscribe(
                { t -> emitter.onNext(owner.mGson.toJson(t)) }
            ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
    }

    /**
     * No Head, signature or priKey is involved; the order number goes to the service unchanged and
     * the raw response body is passed on.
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

    fun getStudentCardsInfo(head: Head, body: StudentCardPostBody): Observable<Ack> {

        val request = Request()
        // The caller's Head instance is used as is, so the cmdType written on the next line stays
        // on that object after this method returns.
        request.head = head
        request.head.cmdType = "queryInfo"
        // toJsonTree must yield a JSON object here; a body that serializes to a primitive, array
        // or null makes asJsonObject throw before any request is built.
        request.data = mGson.toJsonTree(body).asJsonObject
        // The signature is produced only after head, cmdType and data hold their final values, so
        // anything generateSign reads from them is complete.
        request.sign = request.generateSign(priKey)

        // head and data go in as JSON strings (escaped text), not as nested objects; only sign is
        // a plain value.
        val jsonObject = JsonObject().apply {
            addProperty("head", mGson.toJson(request.head))
            addProperty("data", mGson.toJson(request.data))
            addProperty("sign", request.sign)

        }
        // Nothing is sent until subscription, and each new subscriber triggers its own call. Only
        // onNext is emitted on success, so downstream never receives onComplete.
        val observable = Observable.create<Ack> { emitter ->
            service.getStudentCardsInfo(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(t) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable
    }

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
        // The Ack is re-serialized to a JSON string for the caller instead of being passed through
        // as an object.
        val observable = Observable.create<String> { emitter ->
            service.studentChargeRefund(jsonObject)
                    .subscribe(
                            { t -> emitter.onNext(mGson.toJson(t)) }
                    ) { e -> NetExceptionHandle<Any>().handle(emitter, e) }
        }
        return observable


    }

    fun studentRideRecord(head: Head, body: StudentCardPostBody): Observable<Ack> {

        val request = Request()
        request.head = head
        // The request is sent through the same service call as studentChargeRecord; only cmdType
        // tells the two apart.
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

    fun getMailAddress(head: Head, body: Any): Observable<Ack> {

        val request = Request()
        request.head = head
        request.head.cmdType = "address"
        // body is untyped, so only values that Gson serializes as an object get past this line.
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


}
