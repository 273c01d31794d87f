/*
 * A nullable pageChoose string plus a list of items that starts empty.
 */
package com.valteren.whpe.qrcode.bean.ack

class QueryNewsListAckBody {
    var pageChoose: String? = null
    var contentList: ArrayList<QueryNewsListItem> = ArrayList()
}
