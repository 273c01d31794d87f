// Stand-in for the WeChat OpenSDK (a service; the served one lacks MINIPROGRAM_TYPE_RELEASE): only the members this app calls.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    public static class Req extends BaseReq {
        /** Spelled as the app spells it (the served SDK says MINIPTOGRAM_TYPE_RELEASE). */
        public static final int MINIPROGRAM_TYPE_RELEASE = 0;
        public String userName;
        public String path;
        public int miniprogramType;
    }
}
