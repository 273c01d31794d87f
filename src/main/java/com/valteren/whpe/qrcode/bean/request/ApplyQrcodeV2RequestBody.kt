/*
 * Declares a class with no members, so instances hold no state.
 */
package com.valteren.whpe.qrcode.bean.request

class ApplyQrcodeV2RequestBody
