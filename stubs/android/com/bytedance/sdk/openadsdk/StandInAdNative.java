/*
 * Every loader here posts one task to the main thread, and that task succeeds at once unless check
 * fails, so no request is made and the splash timeout argument is never read, unlike the real SDK,
 * which fetches ads over the network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Pangle/GroMore ad SDK (an ad service that cannot be had here): loads each kind
 * of ad as a plain placeholder view on the main thread. Splash, interstitial and reward ads close
 * after a countdown of COUNTDOWN seconds or a tap; a feed ad is an express ad with a close control.
 * A slot without a code id, or a load before TTAdSdk.init, fails with an error code and message.
 */
final class StandInAdNative implements TTAdNative {
    static final int COUNTDOWN = 3;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static CSJAdError check(AdSlot slot) {
        if (TTAdSdk.getConfig() == null) return new CSJAdError(40000, "sdk not init");
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) return new CSJAdError(40006, "code id is empty");
        return null;
    }

    static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void onAttach(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            SplashAd ad = new SplashAd(context);
            listener.onSplashLoadSuccess(ad);
            // Render success always follows load success at once, so onSplashRenderFail is never
            // called here, unlike in the real SDK.
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            FullScreenAd ad = new FullScreenAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            RewardAd ad = new RewardAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new FeedAd(context)));
        });
    }

    /** Counts a placeholder down once a second, then runs done; stop() ends it early. */
    static final class Countdown implements Runnable {
        private final TextView view;
        private final String label;
        private final Runnable done;
        private int left = COUNTDOWN;
        private boolean stopped;

        Countdown(TextView view, String label, Runnable done) {
            this.view = view;
            this.label = label;
            this.done = done;
            view.setText(label + " " + left);
            MAIN.postDelayed(this, 1000);
        }

        /** Returns false when it had already ended. */
        boolean stop() {
            if (stopped) return false;
            stopped = true;
            MAIN.removeCallbacks(this);
            return true;
        }

        @Override
        public void run() {
            if (stopped) return;
            if (--left <= 0) {
                stopped = true;
                done.run();
            } else {
                view.setText(label + " " + left);
                MAIN.postDelayed(this, 1000);
            }
        }
    }

    static final class SplashAd implements CSJSplashAd {
        private final MediationBaseManager manager = new MediationBaseManager();
        private final TextView view;
        private SplashAdListener listener;
        private Countdown countdown;

        SplashAd(Context context) {
            view = placeholder(context, "开屏广告", Color.rgb(0x1e, 0x90, 0xff));
            onAttach(view, () -> {
                if (listener != null) listener.onSplashAdShow(this);
                countdown = new Countdown(view, "开屏广告 跳过", () -> close(1));
            });
            view.setOnClickListener(v -> {
                if (listener != null) listener.onSplashAdClick(this);
                if (countdown != null && countdown.stop()) close(2);
            });
        }

        private void close(int type) {
            if (listener != null) listener.onSplashAdClose(this, type);
        }

        @Override public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
        @Override public View getSplashView() { return view; }
        @Override public MediationBaseManager getMediationManager() { return manager; }
    }

    /** Shows a full-screen placeholder dialog that closes after the countdown or a tap. */
    abstract static class FullScreenShow {
        final MediationBaseManager manager = new MediationBaseManager();

        void show(Activity activity, String label, int color) {
            TextView view = placeholder(activity, label, color);
            // A plain dialog showing the placeholder stands in for the SDK's own video screen, so
            // no video plays and onAdVideoBarClick is never called.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            Countdown countdown = new Countdown(view, label, () -> {
                dialog.dismiss();
                closed(true);
            });
            view.setOnClickListener(v -> {
                if (countdown.stop()) {
                    dialog.dismiss();
                    closed(false);
                }
            });
            dialog.show();
            shown();
        }

        abstract void shown();

        abstract void closed(boolean completed);
    }

    static final class FullScreenAd extends FullScreenShow implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }
        @Override public void showFullScreenVideoAd(Activity activity) { show(activity, "插屏广告", Color.rgb(0x2e, 0xa8, 0x57)); }
        @Override public MediationBaseManager getMediationManager() { return manager; }

        @Override void shown() {
            if (listener != null) listener.onAdShow();
        }

        @Override void closed(boolean completed) {
            if (listener == null) return;
            if (completed) listener.onVideoComplete();
            else listener.onSkippedVideo();
            listener.onAdClose();
        }
    }

    static final class RewardAd extends FullScreenShow implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
        @Override public void showRewardVideoAd(Activity activity) { show(activity, "激励视频", Color.rgb(0xd0, 0x0e, 0x12)); }
        @Override public MediationBaseManager getMediationManager() { return manager; }

        @Override void shown() {
            if (listener != null) listener.onAdShow();
        }

        /** Watching to the end earns the reward; a tap skips it. */
        @Override void closed(boolean completed) {
            if (listener == null) return;
            if (completed) {
                listener.onVideoComplete();
                // Unlike the real SDK, whose reward details come from the ad platform, the stub
                // always reports a verified reward of amount 1 named reward.
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            } else {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        }
    }

    static final class FeedAd implements TTFeedAd {
        private final MediationNativeManager manager = new MediationNativeManager();
        private final LinearLayout view;
        private MediationExpressRenderListener renderListener;
        private TTAdDislike.DislikeInteractionCallback dislike;

        FeedAd(Context context) {
            view = new LinearLayout(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView body = placeholder(context, "信息流广告", Color.rgb(0xfa, 0x3a, 0x3a));
            body.setLayoutParams(new LinearLayout.LayoutParams(0, 200, 1f));
            body.setOnClickListener(v -> {
                if (renderListener != null) renderListener.onAdClick();
            });
            TextView close = placeholder(context, "✕", Color.DKGRAY);
            close.setLayoutParams(new LinearLayout.LayoutParams(120, 200));
            close.setOnClickListener(v -> {
                // Unlike the real SDK, no dislike dialog appears: a tap on the close control
                // reports position 0 at once, and onShow and onCancel are never called.
                if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
            });
            view.addView(body);
            view.addView(close);
            onAttach(view, () -> {
                if (renderListener != null) renderListener.onAdShow();
            });
        }

        @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislike = callback; }
        @Override public MediationNativeManager getMediationManager() { return manager; }
        @Override public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }
        @Override public View getAdView() { return view; }
        @Override public void destroy() { manager.destroy(); }
        /**
         * Fixed values stand in for ad material: the title repeats the placeholder text, and the
         * description and image list are empty.
         */
        @Override public String getTitle() { return "信息流广告"; }
        @Override public String getDescription() { return ""; }
        @Override public List<TTImage> getImageList() { return Collections.emptyList(); }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (renderListener != null) renderListener.onRenderSuccess(view, -1, -2, true);
            });
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               AdInteractionListener listener) {
            for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
            for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
            onAttach(container, () -> listener.onAdShow(this));
        }
    }
}
