/*
 * Keeps the FNAdConfig handed in at initialisation in the public static fnAdConfig, which other
 * classes such as DataReporting read directly. initFnSDK checks its arguments in a fixed order:
 * config, then appId, then context. The Context is only checked for null and is not stored.
 */
package com.miroto.open.core;

import android.content.Context;
import android.text.TextUtils;

public class FnOpenSDK {
    private static String TAG = FnOpenSDK.class.getName();
    public static FNAdConfig fnAdConfig;
    public static boolean msInit=true;
    public static boolean zkInit=true;
    public static boolean sigInit=true;

    public static void initFnSDK(Context context, FNAdConfig fnAdConfig) {
        if (null == fnAdConfig) {
            throw new IllegalArgumentException("配置文件为空");
        } else if (TextUtils.isEmpty(fnAdConfig.appId())) {
            throw new IllegalArgumentException("appId 不能为空");
        } else if (null == context) {
            throw new IllegalArgumentException("context 不能为空");
        } else {
            // Only the first valid config is kept; later calls pass validation but are silently
            // ignored, even with a different config.
            if (FnOpenSDK.fnAdConfig == null) {
                FnOpenSDK.fnAdConfig = fnAdConfig;
            }
        }
    }

}
