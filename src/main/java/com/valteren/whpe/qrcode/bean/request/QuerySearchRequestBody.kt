package com.valteren.whpe.qrcode.bean.request

class QuerySearchRequestBody {
    var stationName: String? = null
}
