package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.ApplyRefundBody
import com.valteren.whpe.qrcode.bean.request.ApplySupplementRequestBody
import com.valteren.whpe.qrcode.bean.request.CarefulRecordPostBody
import com.valteren.whpe.qrcode.bean.request.GetRefundRecordBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.NewsTitleRequstBody
import com.valteren.whpe.qrcode.bean.request.QueryCardOutletsBody
import com.valteren.whpe.qrcode.bean.request.QuerySupplementListRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.SupplementResultConfirmRequestBody
import io.reactivex.Observable

/**
 * Builds the signed requests for card outlets, news titles, refunds, charge
 * and careful history, and supplement queries and confirmations, and streams
 * the results back through observables.
 */
class QrcodeRequest {

    /**
     * Must be set before any request is built; every method signs with it, and reading it unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var priKey: String

    private val mGson = Gson()
    /**
     * Must also be set before a returned observable is subscribed, since the service is only
     * called inside the create block.
     */
    private lateinit var service: QrcodeService

    fun queryCardOutlets(head: Head, body: QueryCardOutletsBody): Observable<Ack> {
        val request = Request()
        request.head = head
        request.head.cmdType = "queryCardOutlets"
        request.data = mGson.toJsonTree(body).asJsonObject

        // Signing comes after cmdType and data are filled in, so the sign is made over the request
        // as it will be sent.
        request.sign = request.generateSign(priKey)

        val payload = JsonObject()
        // Head and data go in as JSON strings, not nested objects, so the body looks like
        // {"head":"{\"cmdType\":...}","data":"{...}","sign":"..."}.
        payload.addProperty("head", mGson.toJson(request.head))
        payload.addProperty("data", mGson.toJson(request.data))
        payload.addProperty("sign", request.sign)

        // Nothing is sent until this observable is subscribed, and each subscription sends the
        // request again. Only onNext is forwarded here; errors go through NetExceptionHandle.
        val observable = Observable.create<Ack>{ emitter ->

            service.chargeHistory(payload).subscribe(
                { ack -> emitter.onNext(ack) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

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

    fun applyRefund(head: Head, body: ApplyRefundBody):Observable<Ack>{
        val request = Request()
        request.head = head
        // No cmdType is set here, so the caller's head must already carry the right one. The same
        // holds for getRefundRecord.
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
        val request = Request()
        request.head = head
        request.head.cmdType = "entityChargeHistory"
        // The body is typed Any, but Gson's asJsonObject throws IllegalStateException unless it
        // serializes to a JSON object, so strings, numbers and lists are rejected.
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
        val request = Request()
        request.head = head
        // Uses the same cmdType and service call as querryCardChargeHistory; only the body type
        // differs.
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

        println("--> request = ${mGson.toJson(payload)}")

        // The ack is turned back into a JSON string, so subscribers of the three supplement calls
        // get raw JSON text instead of an Ack.
        val observable = Observable.create<String>{ emitter ->

            service.cardService(payload).subscribe(
                { ack -> emitter.onNext(mGson.toJson(ack)) },
                { e -> NetExceptionHandle<Any>().handle(emitter, e)}
            )
        }

        return observable
    }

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


}
