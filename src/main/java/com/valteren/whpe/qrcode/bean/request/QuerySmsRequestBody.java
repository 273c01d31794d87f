package com.valteren.whpe.qrcode.bean.request;

public class QuerySmsRequestBody {
    private String phoneNum;
    private String checkvalue;

    public String getPhoneNum() { return phoneNum; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
    public String getCheckvalue() { return checkvalue; }
    public void setCheckvalue(String checkvalue) { this.checkvalue = checkvalue; }
}
