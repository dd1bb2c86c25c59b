/*
 * One OkHttpClient shared by all requests, so every call uses the same connection pool and
 * dispatcher. enqueue turns a parameter map into a form POST. post wraps it to report through
 * OkHttpInterface.CallBack, with an id taken from an optional OkHttpInfo. Requests run
 * asynchronously, so the callbacks fire on OkHttp's thread.
 */
package prj.iyinghun.platform.sdk.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import prj.iyinghun.platform.sdk.iapi.OkHttpInterface;

public class OkHttpClientInstance {

    private static final OkHttpClientInstance instance = new OkHttpClientInstance();

    public static OkHttpClientInstance getInstance() {
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient();

    public void post(String url, HashMap<String, Object> params, OkHttpInterface.CallBack callBack) {
        post(url, params, null, callBack);
    }

    /**
     * 2xx 时 onSuccess 带上返回的内容, 其他状态或连接失败时 onFailure 带上原因
     */
    public void post(String url, HashMap<String, Object> params, OkHttpInfo info, final OkHttpInterface.CallBack callBack) {
        // Without an OkHttpInfo the id is 0, so such a request cannot be told apart from one made
        // with new OkHttpInfo(0).
        final int id = info == null ? 0 : info.getId();
        enqueue(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(id, call, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onSuccess(id, call, response, body);
                } else {
                    // A 500 with the reason phrase "Server Error" gives "HTTP 500 Server Error",
                    // as the tests check.
                    callBack.onFailure(id, call, "HTTP " + response.code() + " " + response.message());
                }
            }
        });
    }

    /**
     * 以表单 POST 发送 params, 不阻塞调用者; 发行和滨鸟的请求都经过这里
     */
    public void enqueue(String url, HashMap<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Values pass through String.valueOf, so null becomes "null" and 6 becomes "6".
                // FormBody then encodes them, turning "u 1" into u%201.
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
    }
}
