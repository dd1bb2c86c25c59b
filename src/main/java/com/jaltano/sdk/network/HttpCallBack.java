/*
 * Result sink for BnHttpHelper: subclasses must handle success, while failures by default only
 * reach the debug log.
 */
package com.jaltano.sdk.network;

import com.jaltano.sdk.utils_sdk.BnLog;

public abstract class HttpCallBack<T> {

    /**
     * @param ret  返回 JSON 中的 "ret"
     * @param body 返回的内容
     */
    public abstract void onSuccess(T obj, int ret, String body);

    /**
     * @param ret HTTP 状态码, 没有时为 -1
     */
    public void onError(T obj, int ret, String msg) {
        BnLog.d("HttpCallBack", "onError, ret : " + ret + " , msg : " + msg);
    }
}
