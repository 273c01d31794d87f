/*
 * Two nullable strings, checkCode and phoneNum, both null until set.
 */
package com.valteren.whpe.qrcode.bean.request

class LoginRequestBody {
    var checkCode: String? = null
    var phoneNum: String? = null
}
