package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.QueryNewsContentAckBody
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody2
import com.valteren.whpe.qrcode.bean.request.BindCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.GenerateTicketOrderInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.QueryBusLinePageRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewsContentRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewsListRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryTicketByLineIdRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryTicketByTicketIdRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryUserTicketInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.RemoveTicketOrderInfoRequestBody
import com.valteren.whpe.qrcode.bean.request.Request
import io.reactivex.Observable

// Each request builder wraps a head and a body into a signed request and
// returns the service call as an observable.
class QrcodeRequest {
    /**
     * Must be set before any builder is called, because every builder signs eagerly and an unset
     * key throws UninitializedPropertyAccessException at call time, not at subscribe time.
     */
    private lateinit var priKey: String
    private val mGson: Gson = Gson()
    /**
     * Only read inside the Observable.create blocks, so an unset service fails when a caller
     * subscribes, not when the builder returns.
     */
    private lateinit var service: QrcodeService

    //查询新闻资讯列表
    fun queryNewsListByPage(head: Head, body: QueryNewsListRequestBody): Observable<QueryNewsListAckBody2> {
        val request = Request<QueryNewsListRequestBody>()
        // This stores the caller's Head object itself, so the cmdType set on the next line is
        // written onto the object that was passed in.
        request.head = head
        // Set before generateSign so the command name is in place when the sign is computed from
        // this request.
        request.head.cmdType = "queryNewsListByPage"
        // The body has to serialize to a JSON object; asJsonObject throws IllegalStateException
        // for any other JSON form.
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        // head and data are added as JSON text, not as nested objects, so the payload looks like
        // {"head":"{\"cmdType\":\"queryNewsListByPage\",...}","data":"{...}","sign":"..."}.
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        // Nothing is sent until subscription, and every new subscriber sends its own service call
        // with the same signed payload.
        return Observable.create<QueryNewsListAckBody2> { emitter ->
            service.news(jsonObject)
                .subscribe({
                    // Converts the untyped data field into the ack class by writing it back to
                    // JSON and reading it again; the rest of the response is dropped.
                    val body = mGson.fromJson<QueryNewsListAckBody2>(
                        mGson.toJson(it?.data ?: ""),
                        object : TypeToken<QueryNewsListAckBody2>() {}.type
                    )
                    emitter.onNext(body)
                }, {
                    // Any network or parsing failure is passed to NetExceptionHandle together with
                    // this emitter rather than straight to onError.
                    NetExceptionHandle<QueryNewsListAckBody2>().handle(emitter, it)
                })
        }
    }

    //queryNewsContent//查新闻内容
    fun queryNewsDetail(
        head: Head,
        body: QueryNewsContentRequestBody
    ): Observable<QueryNewsContentAckBody> {
        val request = Request<QueryNewsContentRequestBody>()
        request.head = head
        request.head.cmdType = "queryNewsContent"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        // Uses the news service like queryNewsListByPage; the ticket and line builders below go
        // through service.bus instead.
        return Observable.create<QueryNewsContentAckBody> { emitter ->
            service.news(jsonObject)
                .subscribe({
                    // Same round trip as in queryNewsListByPage: only the data field is turned
                    // into QueryNewsContentAckBody.
                    val body = mGson.fromJson<QueryNewsContentAckBody>(
                        mGson.toJson(it?.data ?: ""),
                        object : TypeToken<QueryNewsContentAckBody>() {}.type
                    )
                    emitter.onNext(body)
                }, {
                    NetExceptionHandle<QueryNewsContentAckBody>().handle(emitter, it)
                })
        }
    }
    //queryBusLinePage 查线路分页 此处接口设计成返回json的string
    fun queryBusLine(
        head: Head,
        body: QueryBusLinePageRequestBody
    ): Observable<String> {
        val request = Request<QueryBusLinePageRequestBody>()
        request.head = head
        request.head.cmdType = "queryBusLinePage"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        // The whole response, not only its data field, reaches the subscriber as a JSON string
        // that the caller parses.
        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    // The type argument is Any because this emitter carries String rather than an
                    // ack class.
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }
    //queryTicketsByLineId 查询线路的票种票款 也用json的string
    fun queryTicketByLineId(
        head: Head,
        body: QueryTicketByLineIdRequestBody
    ): Observable<String> {
        val request = Request<QueryTicketByLineIdRequestBody>()
        request.head = head
        request.head.cmdType = "queryTicketsByLineId"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }
    //generateTicketOrderInfo 生成订单信息 也用json的string
    fun generateTicketOrderInfo(
        head: Head,
        body: GenerateTicketOrderInfoRequestBody
    ): Observable<String> {
        val request = Request<GenerateTicketOrderInfoRequestBody>()
        request.head = head
        // Like every builder here, this builds its own Request and only shares the Gson instance,
        // the key and the service.
        request.head.cmdType = "generateTicketOrderInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //removeTicketOrderInfo 订单作废 也用json的string
    fun removeTicketOrderInfo(
        head: Head,
        body: RemoveTicketOrderInfoRequestBody
    ): Observable<String> {
        val request = Request<RemoveTicketOrderInfoRequestBody>()
        request.head = head
        request.head.cmdType = "removeTicketOrderInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //queryUserTicketInfo 查询用户的电子单程票信息 也用json的string
    fun queryUserTicketInfo(
        head: Head,
        body: QueryUserTicketInfoRequestBody
    ): Observable<String> {
        val request = Request<QueryUserTicketInfoRequestBody>()
        request.head = head
        request.head.cmdType = "queryUserTicketInfo"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //querTicketByTicketId 按票 id 查询票信息 也用json的string
    fun queryTicketByTicketId(
        head: Head,
        body: QueryTicketByTicketIdRequestBody
    ): Observable<String> {
        val request = Request<QueryTicketByTicketIdRequestBody>()
        request.head = head
        // The command name is sent exactly as written here.
        request.head.cmdType = "querTicketByTicketId"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

    //bindingCode 绑定二维码 也用json的string
    fun bindCode(
        head: Head,
        body: BindCodeRequestBody
    ): Observable<String> {
        val request = Request<BindCodeRequestBody>()
        request.head = head
        request.head.cmdType = "bindingCode"
        val data = mGson.toJsonTree(body).asJsonObject
        request.data = data
        request.sign = request.generateSign(priKey)
        val jsonObject = JsonObject().also {
            it.addProperty("head", mGson.toJson(request.head))
            it.addProperty("data", mGson.toJson(request.data))
            it.addProperty("sign", request.sign)
        }

        return Observable.create<String> { emitter ->
            service.bus(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<Any>().handle(emitter, it)
                })
        }
    }

}
