/*
 * Two nullable strings plus payParam, a JsonObject that starts empty, not null.
 */
package com.valteren.whpe.qrcode.bean.ack

import com.google.gson.JsonObject

class UnifiedOrderAckBody {
    var cardNo: String? = null
    var merchantOrderNo: String? = null
    var payParam: JsonObject = JsonObject()
}
