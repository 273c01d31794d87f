/*
 * Four nullable string fields, each null until the caller sets it.
 */
package com.valteren.whpe.qrcode.bean.request

class BindLaterPaytypeBody {
    var phoneNum: String? = null
    var payWay: String? = null
    var platformUserId: String? = null
    var qrCardNo: String? = null
}
