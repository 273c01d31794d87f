/*
 * Four nullable string fields for one contentList entry, all starting null.
 */
package com.valteren.whpe.qrcode.bean.ack

class QueryNewsListItem {
    var contentId: String? = null
    var contentName: String? = null
    var contentDesc: String? = null
    var contentImage: String? = null
}
