package com.valteren.whpe.qrcode.bean.request

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.utils.MD5Util

class Request {
    lateinit var head: Head
    var data: JsonObject? = null
    var sign: String? = null

    /** MD5 of head JSON + data JSON + priKey, serialised as QrcodeRequest puts them in the envelope. */
    fun generateSign(priKey: String?): String {
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return MD5Util().md5Digest(gson.toJson(head) + gson.toJson(data) + (priKey ?: ""))
    }
}
