/*
 * Four nullable strings; even pageNo and pageSize are text, not numbers.
 */
package com.valteren.whpe.qrcode.bean.request

class ConsumeRecordRequestBody {
    var phoneNum: String? = null
    /** "consume" (rides) or "recharge" */
    var tradeType: String? = null
    var pageNo: String? = null
    var pageSize: String? = null
}
