// Stand-in for the Aliyun number-auth (one-click login) SDK (a sign-in service, not served by any registry): only the members this app and a plain login wrapper call.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    private AuthRegisterViewConfig() {
    }

    public static class Builder {
        public Builder setView(View view) { return this; }

        public Builder setRootViewId(int rootViewId) { return this; }

        public Builder setCustomInterface(CustomInterface customInterface) { return this; }

        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(); }
    }
}
