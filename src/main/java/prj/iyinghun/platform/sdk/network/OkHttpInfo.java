/*
 * Immutable request id that OkHttpClientInstance echoes back in both callbacks.
 */
package prj.iyinghun.platform.sdk.network;

/**
 * 单个请求的设置: 回调中返回的请求 id
 */
public class OkHttpInfo {

    private final int id;

    public OkHttpInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
