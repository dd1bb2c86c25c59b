/*
 * Callback through which a channel returns a result code and JSON data.
 */
package com.jaltano.channel.utils;

import org.json.JSONObject;

/**
 * 游戏sdk传入的回调, 渠道通过它返回结果码和数据
 */
public interface ICallbackUtils {

    void onFinished(int code, JSONObject data);
}
