/*
 * Holds a single nullable requestNo string that starts out null.
 */
package com.valteren.whpe.qrcode.bean.request

class LoadQrParamConfigRequestBody {
    var requestNo: String? = null
}
