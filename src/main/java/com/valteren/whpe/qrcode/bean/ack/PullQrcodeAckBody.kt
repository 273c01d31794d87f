/*
 * Wraps a single nullable string, qrData, which starts out null.
 */
package com.valteren.whpe.qrcode.bean.ack

class PullQrcodeAckBody {
    var qrData: String? = null
}
