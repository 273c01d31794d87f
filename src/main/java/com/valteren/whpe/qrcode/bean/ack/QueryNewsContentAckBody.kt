/*
 * Two nullable strings, contentType and content, both starting out null.
 */
package com.valteren.whpe.qrcode.bean.ack

class QueryNewsContentAckBody {
    var contentType: String? = null
    var content: String? = null
}
