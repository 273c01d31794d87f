package com.valteren.whpe.qrcode.bean.request

class UnBindPaytypeBody {
    var payWay: String? = null
}
