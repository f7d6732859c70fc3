package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public interface IMediationAdSlot {
}
