/*
 * Three mutable lists that start empty, not null; oweData and busData share ConsumeItem.
 */
package com.valteren.whpe.qrcode.bean.ack

class ConsumeDetailAckBody {
    var oweData: MutableList<ConsumeItem> = mutableListOf()
    var tradeData: MutableList<TradeItem> = mutableListOf()
    var busData: MutableList<ConsumeItem> = mutableListOf()
}
