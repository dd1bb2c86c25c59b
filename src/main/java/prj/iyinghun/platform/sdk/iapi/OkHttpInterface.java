/*
 * Callback pair for OkHttpClientInstance.post: success gets the response and body text, failure
 * gets a reason string.
 */
package prj.iyinghun.platform.sdk.iapi;

import okhttp3.Call;
import okhttp3.Response;

public interface OkHttpInterface {

    /**
     * id 为请求的 OkHttpInfo 中的 id
     */
    interface CallBack {

        void onSuccess(int id, Call call, Response response, String ret);

        void onFailure(int id, Call call, String ret);
    }
}
