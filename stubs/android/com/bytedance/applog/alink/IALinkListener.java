package com.bytedance.applog.alink;

import java.util.Map;

/** Stand-in for ByteDance AppLog (analytics that cannot be had here): keeps its config and listeners; nothing is sent. */
public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);
    void onAttributionData(Map<String, String> routeInfo, Exception error);
    void onAttributionFailedCallback(Exception error);
}
