package com.bytedance.applog;

import org.json.JSONObject;

/** Stand-in for ByteDance AppLog (analytics that cannot be had here): keeps its config and listeners; nothing is sent. */
public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);
    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);
    void onRemoteConfigGet(boolean changed, JSONObject config);
    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);
    void onAbVidsChange(String vids, String extVids);
}
