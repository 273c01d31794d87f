package com.valteren.whpe.qrcode.bean.request

class PullQrcodeV2RequestBody
