package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/** Stand-in for the MSA OAID SDK: this machine has no OAID provider. */
public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static void setGlobalTimeout(long timeout) {
    }

    /** Answers "device not supported" at once; the listener is not called. */
    public static int InitSdk(Context context, boolean log, boolean b1, boolean b2, boolean b3, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
