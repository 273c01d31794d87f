/*
 * Seven nullable string fields, idCardPic and studentCardPic among them, all null until the caller
 * sets them.
 */
package com.valteren.whpe.qrcode.bean.request

class CardCarefulRequestBody {
    var type: String? = null
    var name: String? = null
    var idCard: String? = null
    var cardNo: String? = null
    var school: String? = null
    var idCardPic: String? = null
    var studentCardPic: String? = null
}
