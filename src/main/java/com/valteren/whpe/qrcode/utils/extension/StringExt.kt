package com.valteren.whpe.qrcode.utils.extension

import com.valteren.whpe.qrcode.utils.numberFormat

/**
 * 字符串扩展函数
 */

fun String.subByte(startByte: Int, endByte: Int): String {
    // Each byte is two hex characters, so byte indices are doubled; for "A1B2C3", subByte(1, 2)
    // returns "B2", and an endByte of 3 or more returns everything from the start byte on.
    val dealString = this
    if (dealString.length % 2 != 0)
        throw IllegalArgumentException("only support even length")
    if (startByte > this.toByteArray().size / 2) {
        throw IllegalArgumentException("startByte out of range")
    }
    if (endByte < (this.toByteArray().size / 2)) {
        return (dealString.substring(startByte * 2, endByte * 2))
    }
    return dealString.substring(startByte * 2)
}


fun String.splitByLen(len: Int): ArrayList<String> {

    val ans = ArrayList<String>()
    var dealString = this
    // Input whose length is not a multiple of len is padded with "0" through toWantLengthR to the
    // next multiple; for "12345" and len 2 the target length is 6, which gives three pieces.
    if (dealString.length % len != 0) {
        val needAppendBitNum = len - dealString.length % len
        dealString = numberFormat.toWantLengthR(dealString, needAppendBitNum + dealString.length, "0")
    }
    for (index in 0 until dealString.length / len) {
        ans.add(dealString.substring(index * len, (index + 1) * len))
    }
    return ans
}

/**
 * 中文转Unicode，字符串扩展函数
 */
fun String.toUnicode(): String {
    val sb = StringBuffer()
    for (i in this.indices) {
        sb.append("\\u" + Integer.toHexString(this[i].code))
    }
    return sb.toString()
}

/**
 * Unicode转中文，字符串扩展函数
 */
fun String.unicodeToString(): String {
    val sb = StringBuffer()
    val ss = this.split("\\u")
    for (i in 1 until ss.size) {
        sb.append(Integer.parseInt(ss[i], 16).toChar())
    }
    return sb.toString()
}

/**
 * 十六进制字符串转字符串，字符串扩展函数
 */
fun String.ascii2Str(): String {
    //只能接受偶数个字符串
    if (this.length % 2 != 0)
        return ""
    val s= numberFormat.HexToByteArr(this)
    return String(s)
}
