package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.AgreeVoteRouteBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.LockTicketBody
import com.valteren.whpe.qrcode.bean.request.QueryRunDateListBody
import com.valteren.whpe.qrcode.bean.request.QueryUserTicketListBody
import com.valteren.whpe.qrcode.bean.request.RefundTicketBody
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.ShowTicketBody
import com.valteren.whpe.qrcode.bean.request.UnLockTicketBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

// Request builders for tickets, vote routes, run dates and card queries.
// Each builder signs its request and sends it through the service.
class QrcodeRequest {
    private val mGson: Gson = Gson()
    /**
     * service is read only when the returned Observable is subscribed. It must be initialized by
     * that time, not necessarily at build time.
     */
    private lateinit var service : QrcodeService
    /**
     * priKey is read when a builder is called, so it must be initialized by then. Otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var priKey : String
    // 锁定票
    fun lockTicket(head: Head, body: LockTicketBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        // This writes into the caller's Head object, because req.head holds the same reference. A
        // Head reused across builders keeps the cmdType of the last call.
        req.head.cmdType = "lockTicket"
        // Gson must turn the body into a JSON object. A null, primitive or array body makes
        // asJsonObject throw before anything is sent.
        req.data = mGson.toJsonTree(body).asJsonObject
        // Signing comes after head and data are assigned, so generateSign sees this command's
        // cmdType and data.
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            // head and data go in as JSON strings, not nested objects. For example, data {"a":1}
            // is sent as "data":"{\"a\":1}".
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        // Nothing is sent until subscription. Each new subscriber triggers its own service call
        // with the same signed payload.
        val mObservable: Observable<Ack> = Observable.create {
            // Errors are not passed on raw. They go to NetExceptionHandle together with this
            // emitter.
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 解锁票
    fun unLockTicket(head: Head, body: UnLockTicketBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "unLockTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign  (priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 用户票列表查询
    fun queryUserTicketList(head: Head, body: QueryUserTicketListBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "queryUserTicketList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 退票
    fun refundTicket(head: Head, body: RefundTicketBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "refundTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 显示票
    fun showTicket(head: Head, body: ShowTicketBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "showTicket"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 同意线路投票
    fun agreeVoteRoute(head: Head, body: AgreeVoteRouteBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "agreeVoteRoute"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询运营日期
    fun queryRunDateList(head: Head, body: QueryRunDateListBody) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "queryRunDateList"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.customBus(payload)
                .subscribe(
                    { ack -> it.onNext(ack) },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询卡类型列表
    fun queryCardTypeList(head: Head, body: Any) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "cardType"
        // body is typed Any, so nothing checks at compile time that it serializes to a JSON
        // object.
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            // Card queries go through cardService, not customBus like the ticket, route and
            // run-date commands.
            service.cardService(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 用户卡查询
    fun userCardQuery(head: Head, body: Any) : Observable<Ack> {
        val req = Request()
        req.head = head
        req.head.cmdType = "userCardQuery"
        req.data = mGson.toJsonTree(body).asJsonObject
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.cardService(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

    // 查询月票参数
    fun getMonthCardParam(head: Head) : Observable<Ack> {
        val req = Request()
        // cmdType is not set here, so the request carries whatever cmdType the given Head already
        // holds, including one left by an earlier builder.
        req.head = head
        // No body parameter, so data is an empty JSON object. It is still serialized and signed
        // like the other requests.
        req.data = JsonObject()
        req.sign = req.generateSign(priKey)
        val payload = JsonObject().apply {
            this.addProperty("head", mGson.toJson(req.head))
            this.addProperty("data", mGson.toJson(req.data))
            this.addProperty("sign", req.sign)
        }
        val mObservable: Observable<Ack> = Observable.create {
            service.getMonthCardParam(payload)
                .subscribe(
                    { ack -> it.onNext(ack)  },
                    { t -> NetExceptionHandle<Ack>().handle(it, t) }
                )
        }
        return mObservable
    }

}
