/*
 * Two nullable strings; the amount is kept as text, not a number.
 */
package com.valteren.whpe.qrcode.bean.request

class ApplyRefundBody {
    /** fen */
    var refundAmount: String? = null
    var reason: String? = null
}
