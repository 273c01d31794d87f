package com.valteren.whpe.qrcode.bean.request

class QueryCardInfoV2RequestBody
