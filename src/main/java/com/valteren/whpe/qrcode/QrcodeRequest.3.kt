package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.UnifiedOrderAckBody
import com.valteren.whpe.qrcode.bean.request.BindUnBindPayWayRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.MTHtmlRequestBody
import com.valteren.whpe.qrcode.bean.request.OrderQueryRequestBody
import com.valteren.whpe.qrcode.bean.request.RefundRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.TransparentRequestBody
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderV2RequestBody
import io.reactivex.Observable
import java.util.UUID

/**
 * 这里保存Rx请求Qrcode Sever的方法集合
 */
class QrcodeRequest {
    /**
     * host lives in the companion, so every QrcodeRequest shares the same value. It must be
     * assigned before the FORTEST branch reads it, or lateinit access throws.
     */
    companion object {
        // 服务器主机
        private lateinit var host: String

    }

    private val mGson: Gson = Gson()
    private var FORTEST = false
    /**
     * Every request method calls generateSign with priKey, so it must be assigned before the first
     * call, or lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var priKey: String

    /**
     * Like priKey, service must be assigned before use. All network branches go through it.
     */
    private lateinit var service: QrcodeService


    /**
     * 统一订单
     */
    fun unifiedOrder(head: Head, body: UnifiedOrderRequestBody): Observable<String> {
        val reqest = Request()
        // This stores the caller's Head object itself, not a copy, so the cmdType set on the next
        // line also changes the Head the caller passed in.
        reqest.head = head
        reqest.head.cmdType = "appUnifiedOrder"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        // The signature is generated only after head, cmdType and data are all assigned on reqest.
        // It is then carried as a separate "sign" field next to them.
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        // head and data are added as JSON-encoded strings, not as nested objects. The posted body
        // looks like {"head":"{...}","data":"{...}","sign":"..."}.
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

            // Observable.create defers the call: nothing is sent until someone subscribes, and
            // every new subscription posts obj again.
            return Observable.create<String> { emitter ->
                service.pay(obj).subscribe({ ack ->

                    emitter.onNext(mGson.toJson(ack))

                }, { t ->
                    val ne = NetExceptionHandle<String>()
                    // Network failures go to NetExceptionHandle with this emitter instead of
                    // calling emitter.onError directly.
                    ne.handle(emitter,t)
                })
            }
        }
    }

    /**
     * 统一订单Version2
     */
    fun unifiedOrderV2(head: Head, body: UnifiedOrderV2RequestBody): Observable<String> {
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
            // This mirrors unifiedOrder's test branch, with the same canned ack.
            return Observable.create<String> {

                // ACK首先创建统一订单应答
                val uoa = UnifiedOrderAckBody()
                uoa.cardNo = "74185296307418529630"
                uoa.payParam.addProperty("html", "http://" + host)
                uoa.merchantOrderNo = "20181010101010123456789"

                it.onNext(mGson.toJson(uoa))
            }
        }else{// 非测试，真正提交到服务器

            // As in unifiedOrder, the request is posted once per subscription.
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
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "operateUserPayWay"
        reqest.data = mGson.toJsonTree(body).asJsonObject
        reqest.sign = reqest.generateSign(priKey)

        val obj = JsonObject()
        obj.addProperty("head", mGson.toJson(reqest.head))
        obj.addProperty("data", mGson.toJson(reqest.data))
        obj.addProperty("sign", reqest.sign)

        // The request is posted once per subscription. There is no test-mode branch here, so it
        // always goes to service.pay.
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
        val reqest = Request()
        reqest.head = head
        reqest.head.cmdType = "versionCheck"

        val dataJ = JsonObject()
        // The only data field is a fresh random UUID, so every version check has a different
        // requestNo and a different signature input.
        dataJ.addProperty("requestNo",UUID.randomUUID().toString())

        // This converts a JsonObject into an equivalent JsonObject tree, so data has the same form
        // as in the other commands.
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

        val reqest = Request()
        reqest.head = head
        // passThrough sends through service.meiTuanHtml, the same endpoint as meiTuanHtml. Only
        // cmdType and data differ.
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

}
