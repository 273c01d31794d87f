package com.valteren.whpe.qrcode.bean.request

class QueryNearStationRequestBody {
    var lng: String? = null
    var lat: String? = null
}
