package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public interface TTImage {
    String getImageUrl();
}
