package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class TTAdManager {
    static final TTAdManager INSTANCE = new TTAdManager();

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}
