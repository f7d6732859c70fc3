package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public class MediationBaseManager {
    private boolean destroyed;

    /** The shown ad's eCPM and network; null once destroyed. */
    public MediationAdEcpmInfo getShowEcpm() {
        return destroyed ? null : new MediationAdEcpmInfo("100.00", "pangle");
    }

    public void destroy() {
        destroyed = true;
    }
}
