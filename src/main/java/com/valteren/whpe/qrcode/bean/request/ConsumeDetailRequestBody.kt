/*
 * Holds a single nullable sourceType string, which stays null until set.
 */
package com.valteren.whpe.qrcode.bean.request

class ConsumeDetailRequestBody {
    var sourceType: String? = null
}
