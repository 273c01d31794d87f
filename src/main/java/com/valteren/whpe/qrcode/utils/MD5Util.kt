package com.valteren.whpe.qrcode.utils

import java.security.MessageDigest

class MD5Util {
    /** MD5 of the UTF-8 bytes of [s], as 32 lower-case hex characters. */
    fun md5Digest(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
