/*
 * Eight nullable string fields, all null until set; even the Pic fields are plain strings.
 */
package com.valteren.whpe.qrcode.bean.request

class NewCardRequestBody {
    var cardType: String? = null
    var name: String? = null
    var phoneNum: String? = null
    var idCard: String? = null
    var idCardFrontPic: String? = null
    var idCardBackPic: String? = null
    var certificatePic: String? = null
    var facePic: String? = null
}
