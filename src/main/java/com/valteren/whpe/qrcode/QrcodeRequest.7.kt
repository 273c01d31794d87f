package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.QueryChargeRecordBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceBindRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceRegisterRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryLineDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNearStationRequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySearchRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryStationDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.QuerySuggestRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

// Each request signs its data with priKey and sends head, data and sign as JSON strings;
// the service's answer is emitted as JSON.
class QrcodeRequest {

    /**
     * Key passed to generateSign for every request built here.
     */
    private var priKey: String
    /**
     * Turns request bodies into JSON trees and service replies back into JSON strings.
     */
    private val mGson: Gson
    private var service: QrcodeService

    /**
     * Sends an already built request to faceService and passes the reply on as JSON. Errors go
     * through NetExceptionHandle, the same as in the public calls.
     */
    private fun facePhotoCheckEmitter(jsonObject: JsonObject, emitter: ObservableEmitter<String>) {
        service.faceService(jsonObject)
            .subscribe({
                emitter.onNext(mGson.toJson(it))
            }, {
                NetExceptionHandle<String>().handle(emitter, it)
            })
    }

    fun faceRegister(head: Head, body: QueryFaceRegisterRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        // Overwrites any cmdType already on head. register and bindCard both go to faceService and
        // differ in this field and the body.
        request.head.cmdType = "register"
        request.data = mGson.toJsonTree(body).asJsonObject
        // Signing comes last, once cmdType and data are in place, so the sign is made over the
        // final data. Changing data after this line would leave the sign stale.
        request.sign = request.generateSign(this.priKey)

        val requestJson = JsonObject()
        // head and data are added as JSON strings, not as nested objects, so the service receives
        // them as string fields.
        requestJson.addProperty("head", mGson.toJson(request.head))
        requestJson.addProperty("data", mGson.toJson(request.data))
        requestJson.addProperty("sign", request.sign)

        // Nothing is sent until something subscribes. Each new subscription sends the same signed
        // JSON again, so the sign stays the one made when faceRegister was called.
        return Observable.create<String> { emitter ->
            service.faceService(requestJson)
                .subscribe({
                    // The reply is serialized again with mGson, so subscribers always receive a
                    // JSON string.
                    emitter.onNext(mGson.toJson(it))
                }, {
                    // Failures are passed to NetExceptionHandle, which reports them on this
                    // emitter.
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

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

    fun nearStation(head: Head, body: QueryNearStationRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        // nearby, search, stationDetail and lineDetail all go to timeBusService and differ in
        // cmdType and body.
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

    fun message(head: Head, body: QuerySuggestRequestBody): Observable<String> {
        val request = Request()
        request.head = head
        // submitSuggest requests go to the suggest service rather than faceService or
        // timeBusService.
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
     * No cmdType is set here, so the head goes out with whatever cmdType the caller put on it.
     * Signing and the suggest service are otherwise the same as in message.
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

        // Reply and error handling for the charge history query are left to chargeHistoryEmitter,
        // which gets the signed JSON and this emitter.
        return Observable.create<String> {
            chargeHistoryEmitter(requestJson, it)
        }
    }
}
