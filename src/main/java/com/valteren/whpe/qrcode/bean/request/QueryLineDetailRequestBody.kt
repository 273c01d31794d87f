package com.valteren.whpe.qrcode.bean.request

class QueryLineDetailRequestBody {
    var lineId: String? = null
    var lng: String? = null
    var lat: String? = null
    var targetOrder: String? = null
    var gpstype: String? = null
    var stationName: String? = null
    var nextStationName: String? = null
}
