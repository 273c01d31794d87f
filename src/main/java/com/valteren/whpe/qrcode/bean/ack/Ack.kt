package com.valteren.whpe.qrcode.bean.ack

import com.google.gson.JsonElement

/** Server reply: {"respCode": "01" = success, "respMsg": "...", "data": {...}}. */
class Ack {
    var respCode: String? = null
    var respMsg: String? = null
    var data: JsonElement? = null
    val isSuccess: Boolean get() = respCode == "01"
}
