// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core;

public class MSAdConfig {
    private MSAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder isTest(boolean isTest) {
            return this;
        }

        public Builder enableDebug(boolean enableDebug) {
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig();
        }
    }
}
