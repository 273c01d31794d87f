package com.valteren.whpe.qrcode.bean.request

class OrderQueryRequestBody {
    var selectType: String? = null
    var selectPramType: String? = null
    var selectPram: String? = null
    var pageNo: String? = null
    var pageSize: String? = null
    var payPurpose: String? = null
}
