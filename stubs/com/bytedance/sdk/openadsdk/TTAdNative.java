// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): loads ads. A non-empty code id delivers one
// plain labelled ad on the main looper; an empty one reports a load error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static final String EMPTY_ID = "广告位id为空";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** 横幅模板广告 */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    /** 插屏模板广告，render 成功后用 showInteractionExpressAd 展示 */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    /** 开屏广告；timeout 在替身中不起作用 */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onSplashLoadFail(new CSJAdError(-1, EMPTY_ID));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            // Load and render success always come back to back here; the SDK renders after loading
            // and can report onSplashRenderFail instead.
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> {
            // Only a null or empty code id fails here; the SDK loads over the network and can also
            // call onError for no fill or network errors.
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(-1, EMPTY_ID);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** 广告的 view：浅灰底上的文字「广告 代码位id」 */
    static FrameLayout adView(Context context, String codeId) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        TextView label = new TextView(context);
        label.setText("广告 " + codeId);
        label.setTextColor(Color.parseColor("#FF333333"));
        label.setTextSize(14f);
        label.setPadding(24, 24, 24, 24);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }
}
