package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final TTCustomController customController;
    public final MediationConfig mediationConfig;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        customController = b.customController;
        mediationConfig = b.mediationConfig;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private TTCustomController customController;
        private MediationConfig mediationConfig;

        public Builder appId(String v) { appId = v; return this; }
        public Builder appName(String v) { appName = v; return this; }
        public Builder paid(boolean v) { return this; }
        public Builder debug(boolean v) { return this; }
        public Builder titleBarTheme(int v) { return this; }
        public Builder allowShowNotify(boolean v) { return this; }
        public Builder directDownloadNetworkType(int... v) { return this; }
        public Builder customController(TTCustomController v) { customController = v; return this; }
        public Builder useMediation(boolean v) { return this; }
        public Builder setMediationConfig(MediationConfig v) { mediationConfig = v; return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
