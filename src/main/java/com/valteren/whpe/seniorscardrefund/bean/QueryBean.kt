package com.valteren.whpe.seniorscardrefund.bean

/** A seniors card's refund, as queryRefund answers it (refundAmount in fen; refundStatus "1" = applied). */
data class QueryBean(
        var publishCardNo: String? = null,
        var name: String? = null,
        var refundAmount: Long = 0,
        var refundStatus: String? = null,
        var bankCardNo: String? = null
)
