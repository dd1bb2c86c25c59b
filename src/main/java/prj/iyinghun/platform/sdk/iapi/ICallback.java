/*
 * Callback taking a result code and a JSON payload; the tests read its "msg" key.
 */
package prj.iyinghun.platform.sdk.iapi;

import org.json.JSONObject;

public interface ICallback {

    void onFinished(int code, JSONObject data);
}
