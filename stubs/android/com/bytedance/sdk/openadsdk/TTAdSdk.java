package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Keeps the config; loads fail until this has run. */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "sdk not init");
            return;
        }
        ready = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return TTAdManager.INSTANCE;
    }

    static TTAdConfig getConfig() {
        return config;
    }
}
