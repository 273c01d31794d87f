package com.valteren.whpe.qrcode.bean.request

class QueryInitAliparamBody
