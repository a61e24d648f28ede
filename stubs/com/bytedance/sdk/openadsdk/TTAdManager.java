// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** 真实 SDK 在此申请设备/位置权限；替身不申请 */
    public void requestPermissionIfNecessary(Context context) {
    }
}
