package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        /**
         * Every setter discards its value, unlike the SDK's builder, so the built config holds
         * nothing.
         */
        public Builder appId(String v) { return this; }
        public Builder appName(String v) { return this; }
        public Builder paid(boolean v) { return this; }
        public Builder debug(boolean v) { return this; }
        public Builder titleBarTheme(int v) { return this; }
        public Builder allowShowNotify(boolean v) { return this; }
        public Builder directDownloadNetworkType(int... v) { return this; }
        public Builder customController(TTCustomController v) { return this; }
        public Builder useMediation(boolean v) { return this; }
        public Builder setMediationConfig(MediationConfig v) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
