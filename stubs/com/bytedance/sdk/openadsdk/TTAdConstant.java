// Stands in for the ad SDK (com.bytedance.sdk.openadsdk, not served): ad constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** 下载类广告 */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
