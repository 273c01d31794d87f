package com.valteren.whpe.qrcode.bean.request

class QueryStationDetailRequestBody {
    var sId: String? = null
}
