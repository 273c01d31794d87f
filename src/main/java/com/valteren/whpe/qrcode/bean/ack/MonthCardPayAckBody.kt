/*
 * Declares an empty class; instances have no fields to fill or read.
 */
package com.valteren.whpe.qrcode.bean.ack

class MonthCardPayAckBody
