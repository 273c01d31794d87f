package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.CheckRealNameReqBody
import com.valteren.whpe.qrcode.bean.request.CustomQueryRouteBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.LockTicketBody
import com.valteren.whpe.qrcode.bean.request.NewCardRefundBody
import com.valteren.whpe.qrcode.bean.request.QueryRouteDetailBody
import com.valteren.whpe.qrcode.bean.request.QueryRouteRunListBody
import com.valteren.whpe.qrcode.bean.request.RealNameReqBody
import com.valteren.whpe.qrcode.bean.request.Request

import io.reactivex.Observable

/**
 * Every method follows the same steps. It stamps a command name on the head, converts the body to
 * a JSON object, signs the request, and then sends head, data and sign as one JSON object.
 */
class QrcodeRequest {


    /**
     * One Gson instance handles the body conversion and the head and data strings for every call.
     */
    private val mGson = Gson()

    private var priKey: String? = null
    private lateinit var service: QrcodeService

    //cardType
    fun cardType(head: Head, body: Any): Observable<Ack> {
        var request = Request()
        request.head = head
        // cmdType is written into the Head passed in by the caller, so the same Head object must
        // not be shared between calls that are still in flight.
        request.head.cmdType = "cardType"
        // asJsonObject throws IllegalStateException unless body serializes to a JSON object, so
        // strings, numbers, lists and null are rejected here even though the parameter type is
        // Any. The same rule holds in every method below.
        request.data = mGson.toJsonTree(body).asJsonObject
        // This runs only after cmdType and data are assigned, so generateSign is called on a
        // request that already holds the final command and payload. Keep this order in every
        // method.
        request.sign = request.generateSign(priKey)
        //head and data are sent as JSON strings
        val jsonObject = JsonObject()
        // Gson turns each part into an escaped string, giving a body such as
        // {"head":"{\"cmdType\":\"cardType\",...}","data":"{...}","sign":"..."}. These are not
        // nested objects.
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        // The head, data and sign are built once, when this method is called, not on subscribe.
        // Each subscription to the returned Observable makes a new service call that reuses that
        // same signed payload.
        return Observable.create { it -> service.cardService(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    // Failures go to NetExceptionHandle together with the emitter, not straight to
                    // onError, so that handler decides what the subscriber sees.
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryCardNewApply
    fun queryCardNewApply(head: Head, body: Any): Observable<Ack> {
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
        var request = Request()
        request.head = head
        // The command name sent is "queryCardRealName", not the method name, so renaming the
        // method does not change what the server receives.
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
        // The route and ticket commands, from here down, go through customBus. Every method above
        // uses cardService.
        return Observable.create { it -> service.customBus(jsonObject).subscribe({ ack -> it.onNext(ack) },
                { throwable ->
                    var netExceptionHandle = NetExceptionHandle<Ack>()
                    netExceptionHandle.handle(it, throwable)
                }) }
    }

    //queryRouteDetail
    fun queryRouteDetail(head: Head, body: QueryRouteDetailBody): Observable<Ack> {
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

    //lockTicket
    fun lockTicket(head: Head, body: LockTicketBody): Observable<Ack> {
        var request = Request()
        request.head = head
        request.head.cmdType = "lockTicket"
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

}
