// Stand-in for the Meishu live SDK's URI processor (an ad service no registry serves): only the member
// MeishuLiveWebViewActivity calls.
package com.meishu.sdk.core.uri;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Hands a URI that the live page does not keep on to the system (ACTION_VIEW). */
public class LiveProcessor {
    /** True when the URI was handed on (the WebView then skips it). */
    public boolean process(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
