// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): a template (express) ad. Its view is a labelled
// FrameLayout with a close mark; tapping the view reports a click, attaching it reports a show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** 落地页类型（非下载类） */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSlot slot;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private Dialog interstitial;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = TTAdNative.adView(context, slot.codeId);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, getInteractionType());
        });
        // 关闭标记：插屏直接关闭，其它弹出 dislike 弹窗
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.parseColor("#FF999999"));
        close.setTextSize(18f);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            if (interstitial != null) {
                interstitial.dismiss();
            } else if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                handler.post(() -> {
                    if (listener != null) listener.onAdShow(view, getInteractionType());
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** 轮播间隔；替身只有一条广告，不轮播 */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * Always reports render success with the size asked for in the slot; the SDK's render can call
     * onRenderFail instead.
     */
    public void render() {
        handler.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    /**
     * Always gives the landing-page type; the SDK gives each ad's own type, which can be a
     * download type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * The listener is dropped, so no download callbacks ever come; the SDK reports progress to it
     * for download-type ads.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public View getExpressAdView() {
        return view;
    }

    /** 插屏：在 activity 上以弹窗展示广告 view */
    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        interstitial = new Dialog(activity);
        interstitial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interstitial.setContentView(view, view.getLayoutParams());
        interstitial.show();
    }
}
