/*
 * Holds a single nullable platform string, which stays null until set.
 */
package com.valteren.whpe.qrcode.bean.request

class AliyunAuthKeyRequestBody {
    var platform: String? = null
}
