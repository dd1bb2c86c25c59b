/*
 * Thin logcat wrappers. catchLog logs at error level with the stack trace, using "null" as the
 * text when the throwable has no message.
 */
package com.jaltano.sdk.utils_sdk;

import android.util.Log;

public class BnLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void catchLog(Throwable t) {
        Log.e("BnLog", String.valueOf(t.getMessage()), t);
    }
}
