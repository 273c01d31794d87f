// Stand-in for the WeChat OpenSDK (a service): only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
