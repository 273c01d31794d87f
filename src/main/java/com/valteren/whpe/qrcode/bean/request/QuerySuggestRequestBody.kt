package com.valteren.whpe.qrcode.bean.request

class QuerySuggestRequestBody {
    var phoneNum: String? = null
    var content: String? = null
}
