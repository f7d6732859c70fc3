package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class MediationConfig {
    public final String wxAppId;

    private MediationConfig(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public static final class Builder {
        private String wxAppId;

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment v) { return this; }
        public Builder setHttps(boolean v) { return this; }
        public Builder setWxAppId(String v) { wxAppId = v; return this; }
        public MediationConfig build() { return new MediationConfig(wxAppId); }
    }
}
