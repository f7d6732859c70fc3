package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public class MediationNativeManager extends MediationBaseManager {
    public boolean isExpress() {
        return true;
    }
}
