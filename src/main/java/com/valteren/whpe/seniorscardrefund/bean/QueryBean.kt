package com.valteren.whpe.seniorscardrefund.bean

class QueryBean
