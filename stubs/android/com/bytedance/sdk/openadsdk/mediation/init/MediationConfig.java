package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class MediationConfig {
    private MediationConfig() {
    }

    public static final class Builder {
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment v) { return this; }
        public Builder setHttps(boolean v) { return this; }
        public Builder setWxAppId(String v) { return this; }
        public MediationConfig build() { return new MediationConfig(); }
    }
}
