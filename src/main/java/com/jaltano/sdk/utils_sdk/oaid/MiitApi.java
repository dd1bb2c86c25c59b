/*
 * Base for identifier providers. A subclass implements init, which must set mCallback before
 * callback(code) runs, otherwise that call throws. It records ids with the setters before calling
 * back. All three ids start empty, so calling back before setOaid hands over "".
 */
package com.jaltano.sdk.utils_sdk.oaid;

import android.content.Context;

import com.jaltano.sdk.utils_sdk.iapi.UtilsCallback;

/**
 * 获取 OAID、VAID、AAID 的基类
 */
public abstract class MiitApi {

    protected UtilsCallback mCallback;

    private String oaid = "", vaid = "", aaid = "";

    public abstract void init(Context context, UtilsCallback mCallback);

    /**
     * 把结果码和此时持有的 OAID 交给 mCallback
     */
    protected void callback(int code) {
        mCallback.onFinished(code, oaid);
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }
}
