package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class MediationAdEcpmInfo {
    private final String ecpm;
    private final String sdkName;

    public MediationAdEcpmInfo(String ecpm, String sdkName) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
    }

    public String getEcpm() { return ecpm; }

    public String getSdkName() { return sdkName; }
}
