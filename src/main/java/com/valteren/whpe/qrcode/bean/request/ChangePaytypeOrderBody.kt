/*
 * Two nullable strings, phoneNum and payWayStr, both null until set.
 */
package com.valteren.whpe.qrcode.bean.request

class ChangePaytypeOrderBody {
    var phoneNum: String? = null
    var payWayStr: String? = null
}
