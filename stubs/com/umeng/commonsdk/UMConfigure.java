// Stands in for Umeng's UMConfigure (com.umeng.umsdk:common): the served SDK fails bytecode verification under
// Robolectric, so this plain stand-in only records that analytics was set up; it sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    /** True once preInit and init have both run, in that order. */
    public static boolean initialized;
    private static boolean preInitialized;

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = preInitialized;
    }
}
