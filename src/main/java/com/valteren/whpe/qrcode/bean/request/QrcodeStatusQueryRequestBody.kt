package com.valteren.whpe.qrcode.bean.request

class QrcodeStatusQueryRequestBody {
    var phoneNum: String? = null
    var qrPayType: String? = null
}
