// Stand-in for the Aliyun number-auth (one-click login) SDK (a sign-in service, not served by any registry): only the members this app and a plain login wrapper call.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
