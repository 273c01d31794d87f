package com.valteren.whpe.seniorscardrefund.bean

class StatusAck {
    var respCode: String? = null
    var respMsg: String? = null
}
