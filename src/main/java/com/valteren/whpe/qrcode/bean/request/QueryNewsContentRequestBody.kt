package com.valteren.whpe.qrcode.bean.request

class QueryNewsContentRequestBody {
    var contentId: String? = null
}
