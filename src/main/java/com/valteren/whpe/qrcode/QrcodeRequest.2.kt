package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.ConsumeDetailAckBody
import com.valteren.whpe.qrcode.bean.ack.ConsumeItem
import com.valteren.whpe.qrcode.bean.ack.PullQrcodeAckBody
import com.valteren.whpe.qrcode.bean.ack.TradeItem
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeRequestBody
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeV2RequestBody
import com.valteren.whpe.qrcode.bean.request.ConsumeDetailRequestBody
import com.valteren.whpe.qrcode.bean.request.ConsumeRecordRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.PullQrcodeRequestBody
import com.valteren.whpe.qrcode.bean.request.PullQrcodeV2RequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import io.reactivex.Observable

/**
 * Builds signed requests for the QR code service. Every method goes through the same qrcodeService
 * call and tells the commands apart only by head.cmdType.
 */
class QrcodeRequest {
    private val mGson = Gson()
    // When set, requests answer with canned test data instead of calling the service
    private var FORTEST = false

    /**
     * This is read on every call, test mode included. It must be assigned before any request
     * method runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var priKey: String
    /**
     * This is only touched inside the returned Observable, so it must be assigned before
     * subscription rather than before the call.
     */
    private lateinit var service: QrcodeService

    fun consumeRecord(head: Head, body: ConsumeRecordRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "consumeRecord"
        req.data = mGson.toJsonTree(body).asJsonObject
        // Signing comes last so that whatever generateSign reads from req already holds the final
        // cmdType and data. Changing either one afterwards would leave sign stale.
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        // head and data go out as JSON text inside string fields, not as nested objects, so the
        // payload looks like {"head":"{...}","data":"{...}","sign":"..."}.
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        // Observable.create is lazy: the request is built and signed now, but the network call
        // runs once per subscription. Each ack is turned back into a JSON string, and failures go
        // to NetExceptionHandle instead of being thrown.
        return Observable.create { emitter ->
            service.qrcodeService(data).subscribe({ ack ->
                emitter.onNext(mGson.toJson(ack))
            }, { e -> NetExceptionHandle<Any>().handle(emitter, e) })
        }
    }

    fun queryCardInfoV2(head: Head, body: QueryCardInfoV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "queryCardInfoV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        // In test mode service is never called, but the request above is still built and signed.
        if (FORTEST) {
            return Observable.create{
                // Gson writes a bare Any as "{}", so subscribers receive an empty JSON object.
                it.onNext(mGson.toJson(Any()))
            }

        } else {
            return Observable.create { emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    fun consumeDetailQuery(head: Head, body: ConsumeDetailRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        // The command sent for this query is "sourceDetailed", not a name taken from the method.
        req.head.cmdType = "sourceDetailed"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            val testConsumeDetailAckBody = ConsumeDetailAckBody()
            // sourceType picks which list gets one sample item. Any other value, or null, returns
            // the ack body with no items added.
            if ("oweData" == body.sourceType) {
                val oweData = ConsumeItem()
                oweData.tableTradeNo = "123456789"
                oweData.amount = 100
                oweData.orderStatus = "00"
                oweData.consumeTime = "20181010121010"
                oweData.routeNo = "100"
                oweData.terminalNo = "64001000"
                oweData.cityCode = "0027"
                oweData.cityCode = "武汉"

                testConsumeDetailAckBody.oweData.add(oweData)

            } else if ("tradeData" == body.sourceType) {
                val tradeData = TradeItem()
                tradeData.tradeTime = "20181001120000"
                tradeData.tradeType = "00"
                tradeData.tradePayWay = "01"
                tradeData.tradeAmount = 200

                testConsumeDetailAckBody.tradeData.add(tradeData)

            } else if ("budData" == body.sourceType) {

                val busData = ConsumeItem()
                busData.tableTradeNo = "123456789"
                busData.amount = 100
                busData.orderStatus = "00"
                busData.consumeTime = "20181010121010"
                busData.routeNo = "100"
                busData.terminalNo = "64001000"
                busData.cityCode = "0027"
                busData.cityCode = "武汉"

                testConsumeDetailAckBody.busData.add(busData)
            }
            return Observable.create {
                it.onNext(mGson.toJson(testConsumeDetailAckBody))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }

    }

    fun applyQrCard(head: Head, body: ApplyQrcodeRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "openQrCard"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            return Observable.create {
                it.onNext(mGson.toJson(Any()))
            }
        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    fun applyQrCardV2(head: Head, body: ApplyQrcodeV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "openQrCardV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            return Observable.create {
                it.onNext(mGson.toJson(Any()))
            }
        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    fun pullQrcode(head: Head, body: PullQrcodeRequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "pullQrCode"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            // This local body shadows the parameter, so from here on body means the canned ack,
            // not the request.
            val body =  PullQrcodeAckBody();
            body.qrData = "80020810000000000000011000000000000000000110000001100000010100050000F8410BABB61F04CE4E2636CDC8D537791309DC98338C52BDA309A4EBDA444B912030123101200101001FBAA596B117344870418AE00C3AFA0BC43F5602E406259EA94F96DD2D7C734E4275D91DB83F5AB56271404EF50322BB7592FBCDD74BBD0FBFCCC08898CE94994A911A2300A177C6FBF2C9F01390A5ED8325716B5AAA8C893D4BDC459EB4623A9C4A309AEC60FE28082A9CA68D16C3FB5BD6DC7F7DEED7BAE6A948DA9A3374E5D74C4B68E9"
            return Observable.create{
                it.onNext(mGson.toJson(body))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }

    fun pullQrCodeV2(head: Head, body: PullQrcodeV2RequestBody): Observable<String> {
        val req = Request()
        req.head = head
        req.head.cmdType = "pullQrCodeV2"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)

        val data = JsonObject()
        data.addProperty("head", mGson.toJson(req.head))
        data.addProperty("data", mGson.toJson(req.data))
        data.addProperty("sign", req.sign)

        if (FORTEST) {
            // The same shadowing as in pullQrcode: body here is the canned ack.
            val body =  PullQrcodeAckBody();
            body.qrData = "80020810000000000000011000000000000000000110000001100000010100050000F8410BABB61F04CE4E2636CDC8D537791309DC98338C52BDA309A4EBDA444B912030123101200101001FBAA596B117344870418AE00C3AFA0BC43F5602E406259EA94F96DD2D7C734E4275D91DB83F5AB56271404EF50322BB7592FBCDD74BBD0FBFCCC08898CE94994A911A2300A177C6FBF2C9F01390A5ED8325716B5AAA8C893D4BDC459EB4623A9C4A309AEC60FE28082A9CA68D16C3FB5BD6DC7F7DEED7BAE6A948DA9A3374E5D74C4B68E9"
            return Observable.create{
                it.onNext(mGson.toJson(body))
            }

        } else {
            return Observable.create{ emitter ->
                service.qrcodeService(data).subscribe({ ack ->
                    emitter.onNext(mGson.toJson(ack))
                }, { e ->
                    NetExceptionHandle<Any>().handle(emitter, e)
                })
            }
        }
    }



}
