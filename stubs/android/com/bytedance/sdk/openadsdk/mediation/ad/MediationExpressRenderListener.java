package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

/** Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here). */
public abstract class MediationExpressRenderListener {
    public abstract void onAdShow();
    public abstract void onAdClick();
    public abstract void onRenderSuccess(View view, float width, float height, boolean isExpress);
    public abstract void onRenderFail(View view, String msg, int code);
}
