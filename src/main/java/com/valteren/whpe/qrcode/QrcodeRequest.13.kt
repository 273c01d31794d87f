package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.request.FoodOrderListBody
import com.valteren.whpe.qrcode.bean.request.FoodOrderSubmitOrderBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.Request
import com.valteren.whpe.qrcode.bean.request.SearchStationOrRouteBody
import com.valteren.whpe.qrcode.bean.request.TeamOrderBody
import io.reactivex.Observable

/**
 * This builds command requests that share one pattern: set cmdType, fill data, sign, then send
 * head, data and sign as one JSON body.
 */
class QrcodeRequest {

    private val mGson = Gson()
    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. It is read only inside the create blocks, so only when
     * a caller subscribes.
     */
    private lateinit var service : QrcodeService
    /**
     * This is passed as-is to generateSign on every call and stays null until assigned.
     */
    private var priKey : String? = null
    /**
     * 查询服务列表
     */
    fun queryFoodOrderList(head: Head, body: FoodOrderListBody): Observable<String>{
        val mRequest = Request()
        mRequest.head = head
        // This writes into the caller's Head instance, so a Head shared across calls keeps the
        // cmdType of the most recent call. Every method here does the same.
        mRequest.head.cmdType = "mealOrderList"
        // asJsonObject throws IllegalStateException unless body serializes to a JSON object.
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        // The sign is generated only after cmdType and data are set, so anything generateSign
        // reads from the request sees their final values.
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            // head and data are added as JSON strings, not nested objects, so the body looks like
            // "head":"{\"cmdType\":\"mealOrderList\",...}".
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        // The request above is built and signed when this method is called. The service call runs
        // only on subscription, once for each subscriber.
        return Observable.create {
            emitter ->
            service.queryFoodMealList(mBody)
                .subscribe( {
                    // The response is serialized again with Gson, so subscribers get JSON text
                    // instead of the response object.
                    ok ->emitter.onNext(mGson.toJson(ok) )
                },{
                    e -> NetExceptionHandle<String>().handle(emitter,e)
                })
        }
    }

    fun queryVoteRoute(head: Head, body: JsonObject): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "queryVoteRoute"
        // The caller's JsonObject becomes data unchanged, with no Gson conversion.
        mRequest.data = body
        mRequest.sign = mRequest.generateSign(priKey)

        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->
                    emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    fun teamOrder(head: Head, body: TeamOrderBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrder"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    fun teamOrderUpdate(head: Head, body: TeamOrderBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrderUpdate"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe({ok ->emitter.onNext(ok)},
                    {e -> NetExceptionHandle<Ack>().handle(emitter,e)})
        }
    }

    fun submitMealOrder(head: Head, body: FoodOrderSubmitOrderBody): Observable<String>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "submitMealOrder"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.queryFoodMealList(mBody)
                .subscribe( {
                    ok ->emitter.onNext(mGson.toJson(ok))
                },{
                    e -> NetExceptionHandle<String>().handle(emitter,e)
                })
        }
    }

    fun searchStation(head: Head, body: SearchStationOrRouteBody): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "searchStation"
        mRequest.data = mGson.toJsonTree(body).asJsonObject
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe(
                    { ok ->
                        emitter.onNext(ok)
                    },
                    { e ->
                        NetExceptionHandle<Any>().handle(emitter,e)
                    }
                )
        }
    }

    /**
     *  选择车辆数
     */
    fun chooseCarNumber(head: Head,interfaceVersion:Int): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseCarNumber"
        val mBody = JsonObject()
        // For this command, data holds only interfaceVersion.
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody
        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     *  选择需求类型
     */
    fun chooseDemandType(head: Head,interfaceVersion:Int): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseDemandType"
        val mBody = JsonObject()
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody

        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     *  选择车型
     */
    fun chooseCarType(head: Head,interfaceVersion:Int): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "chooseCarType"
        val mBody = JsonObject()
        mBody.addProperty("interfaceVersion",interfaceVersion)
        mRequest.data = mBody

        mRequest.sign = mRequest.generateSign(priKey)

        val mBodyRequest = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBodyRequest)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

    /**
     * 查询包车订单
     */
    fun teamOrderList(head: Head,
                      interfaceVersion:Int,
                      ticketType:String): Observable<Ack>{
        val mRequest = Request()
        mRequest.head = head
        mRequest.head.cmdType = "teamOrderList"
        val mData = JsonObject().apply {
            addProperty("interfaceVersion",interfaceVersion)
            // ticketType is added as a JSON string next to the numeric interfaceVersion.
            addProperty("ticketType", ticketType)
        }
        mRequest.data = mData
        mRequest.sign = mRequest.generateSign(priKey)
        val mBody = JsonObject().apply {
            addProperty("head",mGson.toJson(mRequest.head))
            addProperty("data",mGson.toJson(mRequest.data))
            addProperty("sign",mRequest.sign)
        }

        return Observable.create {
            emitter ->
            service.customBus(mBody)
                .subscribe( {
                    ok ->emitter.onNext(ok)
                },{
                    e -> NetExceptionHandle<Ack>().handle(emitter,e)
                })
        }
    }

}
