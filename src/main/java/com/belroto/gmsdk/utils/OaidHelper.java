/*
 * Fetches the device OAID through MdidSdkHelper and hands it to an AppOaidCallBack. The
 * constructor first probes the CPU ABI through loadLibrary, which sets isArchSupport and loads the
 * native library on non-x86 devices. That flag later decides whether onSupport reads the OAID or
 * passes null. getDeviceIds loads the certificate once per instance, sets a timeout and starts the
 * SDK with this object as its listener. It then maps the synchronous return code, calling
 * onSupport itself with an empty supplier on the failure codes and making no call on the two codes
 * logged as ok or delayed.
 */
package com.belroto.gmsdk.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OaidHelper implements IIdentifierListener {

    public static final String TAG = "OaidHelperTag";
    public static final int HELPER_VERSION_CODE = 20230516;
    /**
     * Static, so every instance shares them. Both hold System.nanoTime readings, so the difference
     * that getTimeConsume and the log in getDeviceIds report is in nanoseconds.
     */
    public static long startTimeMillis = 0;
    public static long endTimeMillis = 0;
    /**
     * Becomes true once InitCert succeeds, so later getDeviceIds calls on the same instance skip
     * loading the certificate again.
     */
    private boolean isCertInit = false;
    /**
     * Stays false if the ABI probe throws or reports x86. While it is false, the native library is
     * not loaded and onSupport reports a null OAID.
     */
    private boolean isArchSupport = false;
    public boolean isSDKLogOn = true;
    private final AppOaidCallBack appOaidCallBack;

    public OaidHelper(AppOaidCallBack callback) {
        loadLibrary("msaoaidsec");
        // The SDK version constant is read only on supported architectures. A mismatch with
        // HELPER_VERSION_CODE is only logged and does not stop construction.
        if (isArchSupport) {
            String sdkVersion = String.valueOf(MdidSdkHelper.SDK_VERSION_CODE);
            Log.w(TAG, sdkVersion);
            if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
                Log.w(TAG, "SDK version not match.");
            }
        }
        appOaidCallBack = callback;
    }

    /**
     * cert names an asset file whose text is passed to InitCert. Each SDK call is wrapped so that
     * an Error from it is printed and the method moves on to the next step.
     */
    public void getDeviceIds(Context context, String cert) {
        int code = 0;
        if (!isCertInit) {
            try {
                // The start stamp is taken only while isCertInit is false, so calls made after a
                // successful init measure against the earlier start.
                startTimeMillis = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, cert));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        try {
            // Passes this as the listener, so results reach onSupport. If InitSdk throws, code
            // stays 0 and the switch takes the default branch.
            code = MdidSdkHelper.InitSdk(context, isSDKLogOn, true, false, false, this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // Runs straight after InitSdk. If onSupport has not run yet, endTimeMillis still holds
            // 0 or an older value, so the logged span means little on the async path.
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }
        IdSupplier emptySupplier = new IdSupplierImpl();

        // 同步返回错误码设置为 code
        switch (code) {
            // For example, 1008612 logs the device message and calls onSupport with the empty
            // supplier. 1008614 and 1008610 make no callback call here.
            case 1008616:
                Log.w(TAG, "cert not init or check not pass");
                onSupport(emptySupplier);
                break;
            case 1008611:
                Log.w(TAG, "manufacturer not supported");
                onSupport(emptySupplier);
                break;
            case 1008612:
                Log.w(TAG, "device not supported");
                onSupport(emptySupplier);
                break;
            case 1008613:
                Log.w(TAG, "failed to load config file");
                onSupport(emptySupplier);
                break;
            case 1008614:
                Log.i(TAG, "result delay (async)");
                break;
            case 1008615:
                Log.w(TAG, "sdk call error");
                onSupport(emptySupplier);
                break;
            case 1008610:
                Log.i(TAG, "result ok (sync)");
                break;
            // Reached with 0 when InitSdk threw. Unlike the other failures, it skips onSupport and
            // passes an empty string straight to the callback.
            default:
                Log.w(TAG, "getDeviceIds: unknown code: " + code);
                appOaidCallBack.getOaidCallBack("");
                break;
        }
    }

    /**
     * Called by the SDK as listener and by getDeviceIds on failure. A null supplier or null
     * callback returns early without stamping endTimeMillis.
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appOaidCallBack == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        String oaid = null;
        // On x86 or after a failed probe the supplier is never queried, and the callback receives
        // null.
        if (isArchSupport) {
            oaid = idSupplier.getOAID();
        }
        // 获取oaid
        appOaidCallBack.getOaidCallBack(oaid);
        // Stamped after the callback returns, so the callback's own run time is part of the
        // measured span.
        endTimeMillis = System.nanoTime();
    }

    /**
     * Reads the asset line by line and re-appends '\n' after each line, so the text always ends
     * with a newline. An IOException yields an empty string, which getDeviceIds then passes to
     * InitCert.
     */
    public static String loadPemFromAssetFile(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    /**
     * Reads ro.product.cpu.abi through reflection on android.os.SystemProperties. Any Throwable,
     * including one from System.loadLibrary, is swallowed. The returned label is ignored by the
     * constructor.
     */
    public String loadLibrary(String libName) {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            String abi = (String) systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, "ro.product.cpu.abi", "");
            if (abi.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(libName);
            }
        } catch (Throwable t) {
        }
        if (!isArchSupport) return "Arch: x86\n";
        else return "Arch: Not x86";
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    public interface AppOaidCallBack {

        /**
         * 获取oaid回调
         *
         * @param oaid OAID
         */
        void getOaidCallBack(final String oaid);
    }
}
