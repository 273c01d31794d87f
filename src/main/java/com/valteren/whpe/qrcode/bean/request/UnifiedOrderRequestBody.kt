package com.valteren.whpe.qrcode.bean.request

class UnifiedOrderRequestBody {
    var payWay: String? = null
    var payPurpose: String? = null
    var rechargeAmount: Int? = null
    var cardNo: String? = null
    var phoneNum: String? = null
    var platOrderId: String? = null
}
