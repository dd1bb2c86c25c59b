/*
 * Returns the package name through SdkManager's stored context, so SdkManager.create must run
 * first.
 */
package com.jaltano.sdk.utils_sdk.device;

import com.jaltano.sdk.utils.SdkManager;

public class ApkInfo {

    public static String getApkPackageName() {
        return SdkManager.getContext().getPackageName();
    }
}
