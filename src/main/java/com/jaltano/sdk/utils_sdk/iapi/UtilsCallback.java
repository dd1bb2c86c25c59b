/*
 * Callback carrying a result code and a text message; MiitApi passes its OAID as the message.
 */
package com.jaltano.sdk.utils_sdk.iapi;

public interface UtilsCallback {

    void onFinished(int code, String msg);
}
