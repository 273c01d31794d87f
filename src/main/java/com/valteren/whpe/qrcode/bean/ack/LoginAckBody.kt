/*
 * Three nullable strings, uid, token and phoneNum, each starting null.
 */
package com.valteren.whpe.qrcode.bean.ack

class LoginAckBody {
    var uid: String? = null
    var token: String? = null
    var phoneNum: String? = null
}
