package com.valteren.whpe.qrcode.bean.request

class UnifiedOrderV2RequestBody
