/*
 * A class with an empty body, holding no fields or methods.
 */
package com.valteren.whpe.qrcode.bean.ack

class MonthCardPullQrCodeAckBody
