package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for ByteDance AppLog (analytics that cannot be had here): keeps its config and listeners; nothing is sent. */
public final class AppLog {
    private static InitConfig config;
    private static IALinkListener aLinkListener;
    private static boolean encryptAndCompress;
    private static final List<IDataObserver> observers = new ArrayList<>();
    private static final Map<String, Object> headers = new HashMap<>();

    /**
     * Unlike the SDK's init, which starts collection, this only stores the config and ignores
     * context and activity.
     */
    public static void init(Context context, InitConfig initConfig, Activity activity) { config = initConfig; }
    public static void setEncryptAndCompress(boolean enable) { encryptAndCompress = enable; }
    public static void setALinkListener(IALinkListener listener) { aLinkListener = listener; }
    public static void addDataObserver(IDataObserver observer) { observers.add(observer); }
    public static void setHeaderInfo(String key, Object value) { headers.put(key, value); }
}
