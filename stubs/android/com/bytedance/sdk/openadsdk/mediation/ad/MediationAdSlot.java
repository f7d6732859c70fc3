package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class MediationAdSlot implements IMediationAdSlot {
    public static final class Builder {
        public Builder setMuted(boolean v) { return this; }
        public Builder setVolume(float v) { return this; }
        public Builder setBidNotify(boolean v) { return this; }
        public Builder setSplashPreLoad(boolean v) { return this; }
        public Builder setSplashShakeButton(boolean v) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
