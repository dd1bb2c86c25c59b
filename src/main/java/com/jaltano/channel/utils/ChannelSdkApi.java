/*
 * Base class for channel adapters, where every entry point the game SDK calls does nothing, so a
 * subclass overrides only the steps its channel needs. None of the defaults calls back except
 * onLoginRsp, which answers inline on the caller's thread.
 */
package com.jaltano.channel.utils;

import android.app.Activity;

import java.util.HashMap;

/**
 * 渠道接口的基类, 游戏sdk通过它调用各渠道. 渠道不需要的环节在这里什么也不做
 */
public abstract class ChannelSdkApi {

    public void init(Activity activity, int versionCode, boolean isLandScape, String accountInfo, ICallbackUtils callback) {
    }

    public void login(Activity activity, ICallbackUtils callback) {
    }

    public void showRealName(Activity activity, ICallbackUtils callback) {
    }

    /**
     * 游戏sdk把服务器的登录结果交给渠道, 并等待回调; 不需要处理的渠道直接以 0 返回该结果
     */
    public void onLoginRsp(String rsp, ICallbackUtils callback) {
        callback.onFinished(0, ChannelUtils.jsonMsg(rsp));
    }

    public void logout(Activity activity, ICallbackUtils callback) {
    }

    public void buy(Activity activity, HashMap<String, Object> info, ICallbackUtils callback) {
    }

    public void exit(Activity activity, ICallbackUtils callback) {
    }

    public void onDestroy(Activity activity) {
    }
}
