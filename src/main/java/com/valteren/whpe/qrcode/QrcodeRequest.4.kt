package com.valteren.whpe.qrcode

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.ack.CardAmountCircleExceptionRotationAckBody
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody
import com.valteren.whpe.qrcode.bean.request.BleChargeAckCallbackRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleConfirmRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleExceptionRotationRequestBody
import com.valteren.whpe.qrcode.bean.request.CardAmountCircleRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.QueryCardOrderRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewsListRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.TransparentRequestBody
import io.reactivex.Observable

// Request-sending methods for the QR code service: each one wraps a request with
// its head, data and signature, then turns the service reply into an observable.
class QrcodeRequest {
    /**
     * Private key used to sign every request built by this class.
     */
    private var priKey: String
    private val mGson: Gson
    private var service: QrcodeService

    /**
     * The inner subscribe returns a Disposable that is not kept; this annotation silences the lint
     * check for that.
     */
    @SuppressLint("CheckResult")
    fun transparentWithoutLogin(head: Head, body: TransparentRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        // This changes the caller's Head object itself, because req.head holds the same reference;
        // the head passed in keeps this cmdType afterwards.
        req.head.cmdType = "passThroughFree"
        req.data = mGson.toJsonTree(body).asJsonObject
        // The sign is generated only once req holds its final head, cmdType and data, so these
        // assignments stay ahead of it.
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        // Head and data go out as JSON strings inside the body, not as nested objects, e.g.
        // "head":"{\"cmdType\":\"passThroughFree\",...}".
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        // Each service reply is passed on as one value: the whole ack re-serialized to a JSON
        // string, not a parsed body.
        return Observable.create<String> { emitter ->
            service.meiTuanHtml(requestBody).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            }, {
                // Failures are routed into the same emitter through NetExceptionHandle, so
                // subscribers see service errors as errors of this observable.
                NetExceptionHandle<Any?>().handle(emitter, it)
            })
        }
    }

    @SuppressLint("CheckResult")
    fun queryCardOrder(head: Head, body: QueryCardOrderRequestBody): Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "querySupplementOrder"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        // The ack from the card service is emitted as is, with no check of its success flag.
        return Observable.create<Ack> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun cardAmountCircleRequest(head: Head, body: CardAmountCircleRequestBody): Observable<Ack> {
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
        val req = Request()
        req.head = head
        req.head.cmdType = "cpuResultMakeSure"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        // Only the ack's success flag reaches the caller; the rest of the ack is dropped.
        return Observable.create<Boolean> { emitter -> service.cpuCard(requestBody).subscribe({ ack -> emitter.onNext(ack.isSuccess) }, { NetExceptionHandle<Any?>().handle(emitter, it) }) }
    }

    @SuppressLint("CheckResult")
    fun cardAmountCircleExceptionRatation(head: Head, body: CardAmountCircleExceptionRotationRequestBody): Observable<CardAmountCircleExceptionRotationAckBody> {
        val req = Request()
        req.head = head
        req.head.cmdType = "cpuExceptionBack"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        // The ack's data is serialized and parsed again to read it as the typed body.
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
        val req = Request()
        req.head = head
        req.head.cmdType = "showNewsContentList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val requestBody = JsonObject()
        requestBody.addProperty("head", mGson.toJson(req.head))
        requestBody.addProperty("data", mGson.toJson(req.data))
        requestBody.addProperty("sign", req.sign)
        // This overload calls the news service and emits the parsed data body.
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

}
