package com.valteren.whpe.qrcode.bean.request

class QueryNewsListRequestBody {
    var pageChoose: String? = null
    var phoneNum: String? = null
    var spaceId: String? = null
}
