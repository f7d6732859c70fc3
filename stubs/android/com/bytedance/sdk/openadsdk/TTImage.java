package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() { return imageUrl; }
}
