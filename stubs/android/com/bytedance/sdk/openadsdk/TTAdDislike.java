package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
