/*
 * Helpers shared by channel adapters: reading manifest meta-data, building the JSON payloads
 * handed to ICallbackUtils, and showing a short toast. jsonData builds on jsonMsg, so every
 * payload it returns carries a "msg" key.
 */
package com.jaltano.channel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUtils {

    /**
     * 读取 AndroidManifest 中 application 的 meta-data, 没有时返回 ""
     */
    public static String getManifestData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data at all. Non-string
            // values go through String.valueOf, so an integer 5 comes back as "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getManifestData fail, " + e.getMessage());
            return "";
        }
    }

    public static JSONObject jsonMsg(String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * @param code   渠道返回的结果码
     * @param method 出错的位置, 例如 "ChannelSdkUtils,buy()"
     */
    public static JSONObject jsonData(String msg, String orderId, int code, String method) {
        JSONObject json = jsonMsg(msg);
        try {
            // With a null orderId, JSONObject.put removes the key instead of storing it, so the
            // payload would lack yh_order_id.
            json.put("yh_order_id", orderId);
            json.put("code", code);
            json.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
