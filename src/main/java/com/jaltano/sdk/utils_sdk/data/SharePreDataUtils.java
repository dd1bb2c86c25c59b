/*
 * Opens a private preferences file by name. The constructor needs SdkManager.create to have run
 * first, otherwise getContext is null and construction throws.
 */
package com.jaltano.sdk.utils_sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltano.sdk.utils.SdkManager;

/**
 * 以 name 命名的 SharedPreferences, 使用 SdkManager 保存的 application context
 */
public class SharePreDataUtils {

    private final SharedPreferences preferences;

    public SharePreDataUtils(String name) {
        preferences = SdkManager.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
