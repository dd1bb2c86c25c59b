/*
 * Keeps the application context rather than the context passed in. getContext returns null until
 * create has run.
 */
package com.jaltano.sdk.utils;

import android.content.Context;

/**
 * 应用启动时由 HandleSdkUtils.onCreate 反射调用; 保存 application context, 供不带 context 的工具类使用
 */
public class SdkManager {

    private static Context context;

    public static void create(Context context) {
        SdkManager.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
