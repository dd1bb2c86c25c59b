/*
 * Stand-in for the MSA OAID SDK, which no registry here serves. Its app certificate is a licence:
 * InitCert always refuses, so InitSdk answers 1008616 (certificate not initialised or invalid).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The stand-in's own version. */
    public static final int SDK_VERSION_CODE = 1;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return 1008616;
    }
}
