package com.valteren.whpe.seniorscardrefund.bean

class QueryRefundAck {
    var respCode: String? = null
    var respMsg: String? = null
    var data: QueryBean? = null
}
