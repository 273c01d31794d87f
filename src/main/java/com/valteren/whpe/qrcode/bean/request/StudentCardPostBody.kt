package com.valteren.whpe.qrcode.bean.request

class StudentCardPostBody {
    var name: String? = null
    var idCard: String? = null
    var cardNo: String? = null
}
