// Stand-in for the UnionPay (UPPay) SDK (a pay service that can't be had): only the members PayUtils calls.
package com.unionpay;

import android.app.Activity;

/** Answers as with no UnionPay payment plug-in installed: startPay returns PLUGIN_NOT_FOUND and starts nothing. */
public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
