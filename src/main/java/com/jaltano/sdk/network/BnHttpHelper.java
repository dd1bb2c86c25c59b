/*
 * Sends form parameters through the shared OkHttpClientInstance and reports to an HttpCallBack on
 * OkHttp's callback thread, not the caller's. Instances come only from Builder.build, since the
 * constructor is private. A connection failure reports -1, a non-2xx response reports its HTTP
 * status, and a 2xx body that does not parse as JSON reports the status together with the parse
 * message.
 */
package com.jaltano.sdk.network;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import prj.iyinghun.platform.sdk.network.OkHttpClientInstance;

public class BnHttpHelper {

    public static class Builder {

        public BnHttpHelper build() {
            return new BnHttpHelper();
        }
    }

    private BnHttpHelper() {
    }

    /**
     * 2xx 且返回 JSON 时 onSuccess, 其他情况 onError; 返回的内容不解析成对象, obj 为 null
     */
    public <T> void doPost(String url, HashMap<String, Object> params, final HttpCallBack<T> callBack) {
        OkHttpClientInstance.getInstance().enqueue(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf keeps the message non-null: an exception without a message
                // arrives as the text "null".
                callBack.onError(null, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, so a failing response also has
                // its body consumed, and that body is then dropped.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    callBack.onError(null, response.code(), response.message());
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    callBack.onError(null, response.code(), e.getMessage());
                    return;
                }
                // ret comes from optInt, so a JSON body without a "ret" key, or with a non-numeric
                // one, reports 0. The raw body string is passed on, not the parsed object.
                callBack.onSuccess(null, json.optInt("ret"), body);
            }
        });
    }
}
