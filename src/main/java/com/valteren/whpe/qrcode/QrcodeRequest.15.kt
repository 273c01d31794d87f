package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.BindLaterPaytypeBody
import com.valteren.whpe.qrcode.bean.request.ChangePaytypeOrderBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.PayforFaceArrearageBody
import com.valteren.whpe.qrcode.bean.request.QueryConsumeRecordRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceArrearageBody
import com.valteren.whpe.qrcode.bean.request.QueryInitAliparamBody
import com.valteren.whpe.qrcode.bean.request.QueryQrcardTypeListBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.UnBindPaytypeBody
import com.valteren.whpe.qrcode.bean.request.UploadLogRequestBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

// Request builders for binding and unbinding payment types, reordering payment
// types, uploading logs, querying card types and Alipay parameters, face arrearage
// queries and payments, and consumption records. Each builder signs a request and
// returns an observable of the JSON reply.
class QrcodeRequest {

    /**
     * Keeps the Gson instance, the service and the private key that every builder uses to sign its
     * request.
     */
    constructor(_mGson: Gson, _service: QrcodeService, _priKey: String) {
        s_priKey = _priKey
        mGson = _mGson
        service = _service
    }




    fun bindLaterPaytype(head: Head, body: BindLaterPaytypeBody):Observable<String> {
        val newreq = Request()
        newreq.head = head
        // The command type is set before generateSign runs, so it is already in place when the
        // signature is made. Setting it after signing would leave a sign computed without it.
        newreq.head.cmdType = "signAgreement"

        // asJsonObject throws IllegalStateException when the body does not serialize to a JSON
        // object (a null body gives JsonNull). This happens when the builder is called, not on
        // subscribe.
        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        // Signing comes after data is assigned, so the body is set when generateSign runs.
        newreq.sign = newreq.generateSign(s_priKey)

        val objhead = mGson.toJson(newreq.head)
        // The cast picks the toJson(JsonElement) overload, which writes the tree as plain JSON.
        val objbody = mGson.toJson(newreq.data as JsonElement)
        val objsign = newreq.sign

        val op = JsonObject()
        // head and data go out as JSON text inside string properties, not as nested objects, e.g.
        // {"head":"{\"cmdType\":\"signAgreement\",...}","data":"{...}","sign":"..."}.
        op.addProperty("head", objhead.toString())
        op.addProperty("data", objbody.toString())
        op.addProperty("sign", objsign)

        // Observable.create is lazy. The service call runs only when the result is subscribed to,
        // and again on each new subscription. The signed payload is built once and reused for
        // every one.
        var ngr = Observable.create<String> { emitter: ObservableEmitter<String> ->
            service?.bindPaytype(op)?.subscribe({ ack: Ack ->
                var result = mGson.toJson(ack)
                // The Ack reply is turned back into a JSON string, so callers get text, not the
                // Ack object.
                emitter.onNext(result)
            }, {

                // Network errors go to NetExceptionHandle together with the emitter, which decides
                // what the subscriber receives.
                val neth = NetExceptionHandle<String>()
                neth.handle(emitter,it)


            })
        }

        return ngr
    }

    fun unbindLaterPaytype(head: Head, body: UnBindPaytypeBody):Observable<String> {
        val newreq = Request()
        newreq.head = head
        // Built the same way as bindLaterPaytype. Only the command type and the service call
        // differ.
        newreq.head.cmdType = "unSignAgreement"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun changePaytypeorder(head: Head, body: ChangePaytypeOrderBody ):Observable<String>{
        val newreq = Request()
        newreq.head = head
        // Built the same way as bindLaterPaytype, with command type "reorderPayWay".
        newreq.head.cmdType = "reorderPayWay"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun uploadLog(head: Head, body: UploadLogRequestBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        // The signed log request goes through baseService, not a payment-type call.
        newreq.head.cmdType = "debugLog"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun queryQrcardTypeList(head: Head, body: QueryQrcardTypeListBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        // Command "qrcardTypeList" is sent through qrcodeService.
        newreq.head.cmdType = "qrcardTypeList"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun getinitAliParam(head: Head, body: QueryInitAliparamBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        // Command "initAliParam" is sent through faceCardInfo.
        newreq.head.cmdType = "initAliParam"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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
    fun queryFaceArrearage(head: Head, body: QueryFaceArrearageBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        // The arrearage query and payForFaceArrearage both go through service.pay and differ only
        // in command type and body.
        newreq.head.cmdType = "queryWithholdOrder"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun payForFaceArrearage(head: Head, body: PayforFaceArrearageBody):Observable<String>{
        val newreq = Request()
        newreq.head = head
        newreq.head.cmdType = "repayWithholdOrder"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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

    fun queryConsumeRecord(head: Head, body: QueryConsumeRecordRequestBody):Observable<String>{

        val newreq = Request()
        newreq.head = head
        // Command "consumeRecord" shares qrcodeService with queryQrcardTypeList.
        newreq.head.cmdType = "consumeRecord"

        val je = mGson.toJsonTree(body).asJsonObject
        newreq.data = je
        newreq.sign = newreq.generateSign(s_priKey)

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
     * All three are set once in the constructor. The same key signs every request this instance
     * builds.
     */
    private val mGson:Gson
    private var service:QrcodeService
    private var s_priKey : String

}
