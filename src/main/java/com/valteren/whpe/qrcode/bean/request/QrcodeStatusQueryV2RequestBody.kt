package com.valteren.whpe.qrcode.bean.request

class QrcodeStatusQueryV2RequestBody
