/*
 * An empty class with nothing declared inside, so it carries no data.
 */
package com.valteren.whpe.qrcode.bean.ack

class QueryNewsListAckBody2
