// Stand-in for the WeChat OpenSDK (a service; the served one lacks MINIPROGRAM_TYPE_RELEASE): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
