/*
 * Adapts the MiCommplatform game SDK to the ChannelSdkApi contract: each override first calls the
 * super method, then drives the platform SDK and reports through ICallbackUtils.onFinished with a
 * numeric status and a JSON message. Shared account state lives in the HandleSdkUtils singleton,
 * which this class updates on init, login and logout, so HandleSdkUtils.setSdkType must run before
 * the constructor for the channel data to be recorded. Login and payment results arrive from SDK
 * listeners and are reposted to the main looper before the callback runs, while init, logout and
 * the real-name check answer synchronously.
 */
package com.jaltano.channel.sdk.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jaltano.channel.utils.ChannelSdkApi;
import com.jaltano.channel.utils.ChannelUtils;
import com.jaltano.channel.utils.HandleSdkUtils;
import com.jaltano.channel.utils.ICallbackUtils;
import com.jaltano.channel.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class ChannelSdkUtils extends ChannelSdkApi{

    /**
     * Callbacks from the latest call of each operation; login success and payment cancel or
     * failure report through loginCallback and payCallback rather than the per-call parameter, so
     * a newer call changes who is notified.
     */
    private ICallbackUtils initCallback, loginCallback, payCallback, logoutCallback, exitCallback;

    private Activity initActivity, loginActivity;

    /**
     * isInit turns true only after init passes its manifest check.
     */
    private boolean isInit = false, isLandScape;

    /**
     * Used as the location tag inside payment cancel and failure payloads.
     */
    private String className = getClass().getSimpleName();

    /**
     * setChannelData switches on the current sdk type, so if that type is still unset the channel
     * id and types are silently not recorded.
     */
    public ChannelSdkUtils(String channel, int loginType, int buyType){
        HandleSdkUtils.getInstance().setChannelData(channel, loginType, buyType);
    }

    @Override
    public void init(Activity activity, int versionCode, boolean isLandScape, final String accountInfo, ICallbackUtils callback) {
        super.init(activity, versionCode, isLandScape, accountInfo, callback);
        this.initActivity = activity;
        this.initCallback = callback;
        LogUtils.d("Platform init start");
        String appid = ChannelUtils.getManifestData(activity, "YHC_APP_ID");
        String appKey = ChannelUtils.getManifestData(activity, "YHC_APP_KEY");
        // A missing or empty app id or key reports status 65 and returns before onUserAgreed, so
        // the platform is never told and HandleSdkUtils is not marked initialised.
        if(TextUtils.isEmpty(appid) || TextUtils.isEmpty(appKey)){
            callback.onFinished(65, ChannelUtils.jsonMsg("渠道配置文件缺失"));
            return;
        }
        // onUserAgreed is the only platform call made during init; once it returns, init counts as
        // done and reports status 64.
        MiCommplatform.getInstance().onUserAgreed(activity);
        LogUtils.d("Platform init success");
        isInit = true;
        HandleSdkUtils.getInstance().initSuccess();
        callback.onFinished(64, ChannelUtils.jsonMsg("初始化成功"));
    }

    @Override
    public void login(final Activity activity, final ICallbackUtils callback) {
        super.login(activity, callback);
        this.loginActivity = activity;
        this.loginCallback = callback;
        LogUtils.d("Platform login start");
        // Posting to the main looper runs miLogin on the UI thread whatever thread login was
        // called from.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        switch (code) {
                            case 0: // 登录成功
                                String uid = accountInfo.getUid();
                                String sessionId = accountInfo.getSessionId();
                                // false is passed as isChannelCallBack, so the real-name update
                                // flag is off; the ids are stored in HandleSdkUtils before the
                                // caller is notified.
                                HandleSdkUtils.getInstance().loginSuccess(sessionId, uid, false);
                                onLoginSuccess(sessionId, uid);
                                break;

                            // This code is only logged; the caller receives no callback for it.
                            case -18006:
                                LogUtils.d("Platform Login Fail Action Executed");
                                break;

                            // Status codes sent back: cancel gives 2, while -102 and every other
                            // unlisted code give 1.
                            case -12: // 登录取消
                                LogUtils.d("Platform login cancel");
                                callback.onFinished(2, ChannelUtils.jsonMsg("登陆取消"));
                                break;

                            case -102: // 登录失败
                                LogUtils.d("Platform login fail");
                                callback.onFinished(1, ChannelUtils.jsonMsg("登陆失败"));
                                break;

                            default:
                                LogUtils.d("Platform login fail , code : " + code);
                                callback.onFinished(1, ChannelUtils.jsonMsg("登陆失败"));
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showRealName(Activity activity, ICallbackUtils callback) {
        super.showRealName(activity, callback);
        LogUtils.d("Platform showRealName Start");
        // Status 1 means the account is already verified; status 0 means a toast was shown asking
        // the user to verify in the floating window.
        if(HandleSdkUtils.getInstance().isRealName()){
            callback.onFinished(1, ChannelUtils.jsonMsg("当前账号已实名"));
        }else{
            ChannelUtils.showText(activity, "请在悬浮窗内, 进行实名认证操作");
            callback.onFinished(0, ChannelUtils.jsonMsg("请在悬浮窗内, 进行实名认证操作"));
        }
    }

    /**
     * Builds a JSON with sid, uid and a message; if a put throws, the trace is printed and
     * whatever keys were already added are still sent. Delivery goes through the loginCallback
     * field, so it relies on login having set it.
     */
    public void onLoginSuccess(String sessionId, String uId){
        final JSONObject data = new JSONObject();
        try {
            data.put("sid", sessionId);
            data.put("uid", uId);
            data.put("msg", "登录成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("Platform Login Success");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginCallback.onFinished(0, data);
            }
        });
    }

    /**
     * Only delegates; no channel-specific handling of the login response.
     */
    @Override
    public void onLoginRsp(String rsp, ICallbackUtils callback) {
        super.onLoginRsp(rsp, callback);
    }

    /**
     * Never calls the platform SDK: local state is cleared through logoutSuccess, which changes
     * state only for the fx type, and status 21 is reported at once.
     */
    @Override
    public void logout(final Activity activity, ICallbackUtils callback) {
        super.logout(activity, callback);
        this.logoutCallback = callback;
        LogUtils.d("Platform logout start");
        HandleSdkUtils.getInstance().logoutSuccess();
        LogUtils.d("Platform logout success");
        callback.onFinished(21, ChannelUtils.jsonMsg("注销成功"));
    }

    @Override
    public void buy(final Activity activity, HashMap<String, Object> info, final ICallbackUtils callback) {
        super.buy(activity, info, callback);
        this.payCallback = callback;
        LogUtils.d("Platform buy start");
        JSONObject payInfo = new JSONObject(info);
        // 金额先取整, 再换算成元
        int amount = Double.valueOf(Double.valueOf(payInfo.optString("amount")).intValue() / 100.0).intValue();
        final String yhOrderID = payInfo.optString("yh_order_id");
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(yhOrderID);
        miBuyInfo.setCpUserInfo("");
        miBuyInfo.setAmount(amount);

        // The try covers only what miUniPay throws synchronously; such a Throwable is reported as
        // status 33 with code -1 instead of escaping.
        try {
            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(final int code) {
                    // The SDK result is reposted to the main looper before any callback runs.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                // Success reports 32 through the per-call callback with a plain
                                // message; cancel (34) and failure (33) go through payCallback
                                // with the order id, SDK code and className location.
                                case 0: // 支付成功
                                    LogUtils.d("Platform buy success");
                                    callback.onFinished(32, ChannelUtils.jsonMsg("支付成功"));
                                    break;

                                // Only logged; no status is sent to the caller for this code.
                                case -18006:
                                    LogUtils.d("Platform Action Executed");
                                    break;

                                case -18004: // 支付取消
                                    LogUtils.d("Platform buy cancel");
                                    payCallback.onFinished(34
                                            , ChannelUtils.jsonData("支付取消", yhOrderID, code, className + ",buy()"));
                                    break;

                                default:
                                    LogUtils.d("Platform buy fail, code : " + code);
                                    payCallback.onFinished(33
                                            , ChannelUtils.jsonData("支付失败", yhOrderID, code, className + ",buy()"));
                                    break;
                            }
                        }
                    });
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
            LogUtils.e("Platform Buy Fail , Channel Interface Wrong");
            payCallback.onFinished(33, ChannelUtils.jsonData("支付失败", yhOrderID, -1, className + ",buy()"));
        }
    }

    @Override
    public void exit(Activity activity, final ICallbackUtils callback) {
        super.exit(activity, callback);
        this.exitCallback = callback;
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 leads to a callback, status 27 on the main looper; any other
                // code is ignored and the caller hears nothing.
                if(code == 10001){
                    LogUtils.d("Platform exit start");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(27, ChannelUtils.jsonMsg("退出游戏"));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only calls super and logs; no platform cleanup is done here.
        super.onDestroy(activity);
        LogUtils.d("Platform onDestroy start");
    }
}
