package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public class MediationConfigUserInfoForSegment {
    private String channel;

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }
}
