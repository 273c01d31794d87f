package com.valteren.whpe.qrcode.bean.request

class QuerySuggestRequestBody
