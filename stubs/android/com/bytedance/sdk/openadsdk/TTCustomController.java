package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }

    public boolean alist() { return true; }

    public Map<String, Object> userPrivacyConfig() { return null; }
}
