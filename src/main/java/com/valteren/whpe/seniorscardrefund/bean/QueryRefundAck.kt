package com.valteren.whpe.seniorscardrefund.bean

import com.google.gson.JsonElement

class QueryRefundAck {
    var respCode: String? = null
    var respMsg: String? = null
    var data: JsonElement? = null
}
