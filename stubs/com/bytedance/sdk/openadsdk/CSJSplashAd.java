// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): the open (splash) ad. It fills the container
// with a labelled view, reports its show, a tap as a click, and closes itself after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** 倒计时结束关闭 */
    private static final int CLOSE_COUNT_DOWN_OVER = 2;
    private static final long COUNT_DOWN_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private SplashAdListener listener;
    private final Runnable close = () -> {
        if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
    };

    CSJSplashAd(Context context, AdSlot slot) {
        view = TTAdNative.adView(context, slot.codeId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        // 页面关掉后不再倒计时
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(close);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        listener = splashAdListener;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // Only the label view is added, with no skip button, so the countdown is the only way this
        // splash closes; the SDK's splash shows a skip control that lets the user close it early.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 展示回报放到下一条消息：调用方在 showSplashView 之后才设置监听
        handler.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        handler.removeCallbacks(close);
        handler.postDelayed(close, COUNT_DOWN_MS);
    }
}
