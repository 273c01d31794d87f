package com.valteren.whpe.qrcode

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.ack.Ack
import com.valteren.whpe.qrcode.bean.ack.MonthCardApplyRefundAckBody
import com.valteren.whpe.qrcode.bean.ack.MonthCardPayAckBody
import com.valteren.whpe.qrcode.bean.ack.MonthCardPullQrCodeAckBody
import com.valteren.whpe.qrcode.bean.request.FoodMealCompanyBody
import com.valteren.whpe.qrcode.bean.request.FoodMealCompanyStationBody
import com.valteren.whpe.qrcode.bean.request.FoodMealDetailBody
import com.valteren.whpe.qrcode.bean.request.FoodMealListBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.Request
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Builds the month card and food meal requests: each method signs its request
 * and returns an Observable that emits the service result or its error.
 */
@SuppressLint("CheckResult")
class QrcodeRequest {

    /**
     * One Gson instance is shared by every request built by this class.
     */
    private val mGson: Gson = Gson()

    /**
     * Read by every request method. Calling one before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priKey: String

    /**
     * Every returned Observable subscribes to this. It must be assigned before any Observable is
     * subscribed.
     */
    private lateinit var service: QrcodeService

    //region ****************************month card****************************
    /**
     * 月卡缴费
     */
    fun monthCardPay(head: Head, body: MonthCardPayAckBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        // Signing must follow the assignment of both head and data. Changing either afterwards
        // would leave the sign field out of step with what is sent.
        request.sign = request.generateSign(priKey)

        // The outgoing body nests head and data as JSON strings, not as JSON objects. For example,
        // data {"a":1} is sent as the string "{\"a\":1}".
        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        // Building and signing the request happen now, at call time. The service call runs only
        // when the returned Observable is subscribed, and once per subscriber.
        return Observable.create { e ->
            service.monthCardPay(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 月卡申请退款
     */
    fun monthCardApplyRefund(head: Head, body: MonthCardApplyRefundAckBody): Observable<Ack> {

        val request = Request()
        // These writes go into the caller's Head object and must come before generateSign below,
        // or the signature would cover the old header values.
        head.cmdType = "xxxx"
        head.interfaceType = "xxxx"
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.monthCardApplyRefund(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }
    }

    /**
     * 获取月卡充值记录
     */
    fun getMonthCardRechargeRecord(head: Head): Observable<Ack> {

        val request = Request()
        request.head = head
        // An empty object still takes part in signing, and it is sent as the string "{}".
        request.data = JsonObject()
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.getMonthCardRechargeRecord(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 获取月卡使用情况
     */
    fun getMonthCardUsageInfo(head: Head): Observable<Ack> {

        val request = Request()
        request.head = head
        request.data = JsonObject()
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.getMonthCardUsageInfo(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }

    /**
     * 月卡拉取二维码
     */
    fun monthCardPullQrCode(head: Head, body: MonthCardPullQrCodeAckBody): Observable<Ack> {

        val request = Request()
        request.head = head
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)

        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.monthCardPullQrCode(request1)
                .subscribe(
                    { e.onNext(it) },
                    { NetExceptionHandle<Any>().handle(e, it) }
                )
        }

    }
    //endregion

    //region ****************************food meal****************************

    /**
     * 查询订餐明细
     */
    fun queryFoodOrderDetail(head: Head, body: FoodMealDetailBody): Observable<String> {

        val request = Request()
        request.head = head
        // The caller's Head is mutated here, so its cmdType stays "mealDetail" after this call. It
        // must be set before generateSign so that the signature covers it.
        request.head.cmdType = "mealDetail"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealDetail(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询我的订餐列表
     */
    fun queryFoodMealList(head: Head, body: FoodMealListBody): Observable<String> {

        val request = Request()
        request.head = head
        // The command type is forced to "mealList" whatever the caller put in the head.
        request.head.cmdType = "mealList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询订餐企业列表
     */
    fun queryFoodMealCompanyList(head: Head, body: FoodMealCompanyBody): Observable<String> {

        val request = Request()
        request.head = head
        // The command type is forced to "companyList" before signing.
        request.head.cmdType = "companyList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }

    /**
     * 查询订餐企业站点列表
     */
    fun queryFoodMealCompanyStationList(head: Head, body: FoodMealCompanyStationBody): Observable<String> {

        val request = Request()
        request.head = head
        // The command type is forced to "stationList" before signing.
        request.head.cmdType = "stationList"
        request.data = mGson.toJsonTree(body).asJsonObject
        request.sign = request.generateSign(priKey)


        val request1 = JsonObject()
        request1.addProperty("head", mGson.toJson(request.head))
        request1.addProperty("data", mGson.toJson(request.data))
        request1.addProperty("sign", request.sign)


        return Observable.create { e ->
            service.queryFoodMealList(request1)
                .subscribe(
                    { e.onNext(mGson.toJson(it)) },
                    { NetExceptionHandle<String>().handle(e, it) }
                )
        }
    }
    //endregion


}
