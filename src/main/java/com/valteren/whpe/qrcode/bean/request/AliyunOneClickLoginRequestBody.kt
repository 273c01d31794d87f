/*
 * Holds a single nullable accessToken string, which stays null until set.
 */
package com.valteren.whpe.qrcode.bean.request

class AliyunOneClickLoginRequestBody {
    var accessToken: String? = null
}
