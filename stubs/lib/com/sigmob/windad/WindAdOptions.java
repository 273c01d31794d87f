// Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service no registry serves): only the members com.miroto.open calls.
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey, boolean useMediation) {
    }
}
