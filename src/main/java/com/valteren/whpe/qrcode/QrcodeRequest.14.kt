package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.ChangeFaceInfoBody
import com.valteren.whpe.qrcode.bean.request.GetQrcardListBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.InfoRegisterFaceBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceCardInfoVTwoBody
import com.valteren.whpe.qrcode.bean.request.RealNameApplyInfoBody
import com.valteren.whpe.qrcode.bean.request.RealNamecheckStatusBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.UnRegisterFaceBody
import io.reactivex.Observable

/**
 * Builds signed request payloads for team orders, new-space queries and
 * face-card operations, and sends them through the service as observables.
 */
class QrcodeRequest {

    /**
     * Passed to generateSign for every request; nothing in this class assigns it.
     */
    private var priKey: String? = null
    /**
     * One Gson instance serializes head and data, converts request bodies to trees and turns acks
     * back into JSON text.
     */
    private val mGson = Gson()
    /**
     * Must be set before any returned observable is subscribed. The service!! calls run inside
     * Observable.create, so a null here throws there and RxJava passes it to onError.
     */
    private var service: QrcodeService? = null

    //团退订单记录取消
    fun teamOrderDelete(head:Head,interfaceVersion:Int,id:Int): Observable<Ack> {
        val rb = Request()
        rb.head = head
        // Set after the head is attached and before signing, so generateSign already sees this
        // command name in the head.
        rb.head.cmdType = "teamOrderDelete"
        val datajson = JsonObject()
        // Data is built by hand, so interfaceVersion and id go out as JSON numbers, not strings.
        datajson.addProperty("interfaceVersion",interfaceVersion)
        datajson.addProperty("id",id)
        rb.data = datajson
        // Runs after head and data are assigned, so anything it reads from them already holds this
        // command's values. Fields changed after this line are not covered by the signature.
        rb.sign = rb.generateSign(priKey)
        val jsonObject = JsonObject()
        // Head and data are stored as JSON strings, not nested objects. For example, "head" holds
        // text like "{\"cmdType\":\"teamOrderDelete\",...}" with the quotes escaped.
        jsonObject.addProperty("head", mGson.toJson(rb.head))
        jsonObject.addProperty("data", mGson.toJson(rb.data))
        jsonObject.addProperty("sign", rb.sign)
        // Cold observable: the service call starts only when this is subscribed, and each new
        // subscription sends the request again.
        val observale = Observable.create<Ack> { emitter ->
            service!!.customBus(jsonObject).subscribe({ ack ->
                emitter.onNext(ack)
            },
                    { throwable ->
                        val handler = NetExceptionHandle<Ack>()
                        // Network failures go through NetExceptionHandle, which gets the emitter
                        // and decides what the subscriber receives.
                        handler.handle(emitter,throwable)
                    })
        }
        return observale
    }

    fun queryNewSpace(head: Head, pageId: String): Observable<Ack> {
        val rb = Request()
        rb.head = head
        // Reuses the same envelope as teamOrderDelete, but sends it to the news endpoint, and its
        // data carries only pageId.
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
        val request = Request()
        request.head = head
        request.head.cmdType = "modifyFaceInfo"
        // The body must serialize to a JSON object. asJsonObject throws IllegalStateException for
        // any other tree, such as a primitive or array.
        val datajson = mGson.toJsonTree(body).asJsonObject
        request.data = datajson
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(request.head))
        jsonObject.addProperty("data", mGson.toJson(request.data))
        jsonObject.addProperty("sign", request.sign)
        // String variants re-serialize the ack with mGson, so subscribers get JSON text instead of
        // an Ack.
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
     * Same envelope and string output as changeFaceInfo. Only the cmdType and the service method
     * differ.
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

    fun infoRegisterFace(head: Head, body: InfoRegisterFaceBody):Observable<String>{
        val request = Request()
        request.head = head
        // The cmdType must match the body type. The service method alone does not tell the
        // commands apart.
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
        // This and realNamecheckStatus call the same service method, so only the cmdType
        // "applyInfo" or "checkStatus" tells the server which operation is meant.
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
}
