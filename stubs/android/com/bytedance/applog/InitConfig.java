package com.bytedance.applog;

/** Stand-in for ByteDance AppLog (analytics that cannot be had here): keeps its config and listeners; nothing is sent. */
public final class InitConfig {
    private boolean logEnable;
    private boolean autoStart;
    private boolean autoTrack;
    private boolean deferredALink;
    private int uriConfig;

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setLogEnable(boolean enable) { logEnable = enable; }
    public void setAutoStart(boolean enable) { autoStart = enable; }
    public void setAutoTrackEnabled(boolean enable) { autoTrack = enable; }
    public void enableDeferredALink() { deferredALink = true; }
}
