package com.valteren.whpe.qrcode

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.NetExceptionHandle
import com.valteren.whpe.qrcode.bean.request.CardCarefulRequestBody
import com.valteren.whpe.qrcode.bean.request.Head
import com.valteren.whpe.qrcode.bean.request.NewCardRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryBindingCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryCardCarefulRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceIdCardRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFacePhotoRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryFaceRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryInviteCodeRequestBody
import com.valteren.whpe.qrcode.bean.request.QueryNewCardRequestBody
import com.valteren.whpe.qrcode.bean.request.Request

import io.reactivex.Observable

/**
 * Each method sets a fixed cmdType on the given head, signs head and data with priKey, and posts a
 * three-field head/data/sign object through service.
 */
class QrcodeRequest {

    /**
     * priKey is read at signing time in every request method, so calling one before it is assigned
     * throws UninitializedPropertyAccessException straight to the caller.
     */
    private lateinit var priKey: String
    /**
     * A default Gson drops null fields, so null properties of Head or of a request body are absent
     * from the head and data strings.
     */
    private val mGson = Gson()
    /**
     * service is read only inside the Observable.create lambda, so if it is unset the error
     * reaches the subscriber through onError at subscribe time, not when the method is called.
     */
    private lateinit var service: QrcodeService

    //绑定验证码查询
    fun queryBindingCode(
        head: Head,
        body: QueryBindingCodeRequestBody
    ): Observable<String> {

        //拼装传输json
        val mHttpData = Request()
        // head, cmdType and data are all assigned before generateSign runs, so it sees their final
        // values; keep any change to them above the signing line.
        mHttpData.head = head
        mHttpData.head.cmdType = "queryBindingCode"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        // head and data go in as JSON strings, not nested objects, e.g.
        // {"head":"{\"cmdType\":\"queryBindingCode\",...}","data":"{...}","sign":"..."}, so the
        // receiver has to parse those two fields again.
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        // The cast selects Gson's JsonElement overload of toJson for data.
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        // The Observable is cold: the call to service runs on each subscription, while the signed
        // payload is built once when this method is called, so subscribing again sends the same
        // head, data and sign.
        return Observable.create<String> { emitter ->
            service.inviteCode(jsonObject)
                .subscribe({
                    // The response is turned back into a JSON string, so every method returns
                    // Observable<String>.
                    emitter.onNext(mGson.toJson(it))
                }, {
                    // Failures go to NetExceptionHandle together with the emitter rather than
                    // straight to emitter.onError.
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //邀请码查询
    fun queryInvitCode(
        head: Head,
        body: QueryInviteCodeRequestBody
    ): Observable<String> {

        //拼装传输json
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryInviteCode"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.inviteCode(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //卡复核申请
    fun cardCareful(
        head: Head,
        body: CardCarefulRequestBody
    ): Observable<String> {
        //拼装传输json
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "cardReview"

        //转换data
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)

        //数据分构成
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        // cardReview, queryCardReview, queryNewCardApply and newCardApply all use cardService;
        // only cmdType in head tells them apart. queryRegister and idNoUnique share faceService in
        // the same way.
        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }


    //卡复核查询
    fun queryCardCareful(
        head: Head,
        body: QueryCardCarefulRequestBody
    ): Observable<String> {
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryCardReview"
        // asJsonObject needs body to serialize to a JSON object; anything else throws
        // IllegalStateException here, before any request is sent.
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //新卡申请进度查询
    fun queryNewCardProgress(
        head: Head,
        body: QueryNewCardRequestBody
    ): Observable<String> {
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryNewCardApply"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    //新卡申请
    fun newCard(
        head: Head,
        body: NewCardRequestBody
    ): Observable<String> {

        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "newCardApply"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.cardService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 是否已注册人脸验证
    fun facetotal(
        head: Head,
        body: QueryFaceRequestBody
    ): Observable<String> {
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "queryRegister"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.faceService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 人脸身份证是否是重复身份证
    fun faceIdcardCheck(
        head: Head,
        body: QueryFaceIdCardRequestBody
    ): Observable<String> {
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "idNoUnique"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.faceService(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                    NetExceptionHandle<String>().handle(emitter, it)
                })
        }
    }

    // 人脸照片是否合格
    fun facePhotoCheck(
        head: Head,
        body: QueryFacePhotoRequestBody
    ): Observable<String> {
        val mHttpData = Request()
        mHttpData.head = head
        mHttpData.head.cmdType = "personImageEnable"
        val data = mGson.toJsonTree(body).asJsonObject
        mHttpData.data = data

        //生成数字签名
        mHttpData.sign = mHttpData.generateSign(priKey)
        val jsonObject = JsonObject()
        jsonObject.addProperty("head", mGson.toJson(mHttpData.head))
        jsonObject.addProperty("data", mGson.toJson(mHttpData.data as JsonElement?))
        jsonObject.addProperty("sign", mHttpData.sign)

        return Observable.create<String> { emitter ->
            service.checkFacePhoto(jsonObject)
                .subscribe({
                    emitter.onNext(mGson.toJson(it))
                }, {
                }, {

                })
        }
    }
}
