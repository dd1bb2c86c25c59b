/*
 * Sends a POST request through the HTTP stack matching HandleSdkUtils' sdk type and turns the
 * result into ICallback.onFinished, with 1 for success and 0 for failure and the payload wrapped
 * by ChannelUtils.jsonMsg. When the type is neither fx nor bn, no request is made and the callback
 * is never called.
 */
package com.jaltano.channel.utils;

import com.jaltano.sdk.network.BnHttpHelper;
import com.jaltano.sdk.network.HttpCallBack;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import prj.iyinghun.platform.sdk.iapi.ICallback;
import prj.iyinghun.platform.sdk.iapi.OkHttpInterface;
import prj.iyinghun.platform.sdk.network.OkHttpClientInstance;
import prj.iyinghun.platform.sdk.network.OkHttpInfo;

/**
 * 统一的网络请求入口
 */
public class OkHttpUtils {

    public static void post(String url, HashMap<String, Object> params, ICallback callback) {

        if (HandleSdkUtils.SdkType.FX.equals(HandleSdkUtils.getInstance().getSdkType())) {
            fxPost(url, params, callback);
        } else if (HandleSdkUtils.SdkType.BN.equals(HandleSdkUtils.getInstance().getSdkType())) {
            bnPost(url, params, callback);
        }
    }

    /**
     * The OkHttpInfo variant exists only for fx; for any other type nothing is sent and no
     * callback is made.
     */
    public static void post(String url, HashMap<String, Object> params, OkHttpInfo info, ICallback callback) {
        if (HandleSdkUtils.SdkType.FX.equals(HandleSdkUtils.getInstance().getSdkType())) {
            fxPost(url, params, info, callback);
        }
    }

    // 滨鸟sdk的post请求
    private static void bnPost(String url, HashMap<String, Object> params, final ICallback callback) {
        new BnHttpHelper.Builder().build().doPost(url, params, new HttpCallBack<Object>(){

            // The code and body are wrapped into a JSON whose text becomes the message, so ret 0
            // with body ok yields {"ret":0,"msg":"ok"}; if building it throws, status 0 is
            // reported instead.
            public void onSuccess(Object obj, int ret, String body) {
                try{
                    JSONObject json = new JSONObject();
                    json.put("ret", ret);
                    json.put("msg", body);
                    callback.onFinished(1, ChannelUtils.jsonMsg(json.toString()));
                }catch(Throwable e){
                    callback.onFinished(0, ChannelUtils.jsonMsg("数据解析失败"));
                }
            }

            @Override
            public void onError(Object obj, int ret, String msg) {
                // After the base handling, status 0 carries only the error text; the ret code is
                // dropped.
                super.onError(obj, ret, msg);
                callback.onFinished(0, ChannelUtils.jsonMsg(msg));
            }
        });
    }

    private static void fxPost(String url, HashMap<String, Object> params, final ICallback callback) {
        // The response text is passed through unchanged as the message, with no JSON wrapping of
        // the code.
        OkHttpClientInstance.getInstance().post(url, params, new OkHttpInterface.CallBack() {
            @Override
            public void onSuccess(int id, Call call, Response response, String ret) {
                //ret为接口返回的信息, 不需要另外解析成JSON
                callback.onFinished(1, ChannelUtils.jsonMsg(ret));
            }

            @Override
            public void onFailure(int id, Call call, String ret) {
                callback.onFinished(0, ChannelUtils.jsonMsg(ret));
            }
        });
    }

    private static void fxPost(String url, HashMap<String, Object> params, OkHttpInfo info, final ICallback callback) {
        OkHttpClientInstance.getInstance().post(url, params, info, new OkHttpInterface.CallBack() {
            @Override
            public void onSuccess(int id, Call call, Response response, String ret) {
                //ret为接口返回的信息, 不需要另外解析成JSON
                callback.onFinished(1, ChannelUtils.jsonMsg(ret));
            }

            @Override
            public void onFailure(int id, Call call, String ret) {
                callback.onFinished(0, ChannelUtils.jsonMsg(ret));
            }
        });
    }
}
