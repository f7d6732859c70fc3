package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String v) { codeId = v; return this; }
        /**
         * These setters drop their values, unlike the SDK's builder, and only the code id is kept.
         */
        public Builder setOrientation(int v) { return this; }
        public Builder setAdCount(int v) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setMediationAdSlot(IMediationAdSlot v) { return this; }
        public AdSlot build() { return new AdSlot(codeId); }
    }
}
