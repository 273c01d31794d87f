/*
 * One record of nullable text fields plus a nullable Int amount, every field starting null.
 */
package com.valteren.whpe.qrcode.bean.ack

class ConsumeItem {
    var tableTradeNo: String? = null
    var orderStatus: String? = null
    var consumeTime: String? = null
    var routeNo: String? = null
    var terminalNo: String? = null
    var cityCode: String? = null
    var amount: Int? = null
}
