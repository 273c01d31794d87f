package com.valteren.whpe.qrcode.bean.request

class StudentCardSettingPostBody
