// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): base of an app's own "dislike" dialog for express ads.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
