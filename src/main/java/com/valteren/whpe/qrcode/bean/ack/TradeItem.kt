/*
 * Three nullable strings and a nullable Int amount, all starting null.
 */
package com.valteren.whpe.qrcode.bean.ack

class TradeItem {
    var tradeTime: String? = null
    var tradeType: String? = null
    var tradePayWay: String? = null
    var tradeAmount: Int? = null
}
