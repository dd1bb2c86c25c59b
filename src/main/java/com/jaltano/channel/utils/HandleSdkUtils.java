/*
 * Keeps one process-wide object that routes channel data, account, real-name and init state to one
 * of two backing SDKs chosen by sdkType. Callers set the type with setSdkType first; the getters
 * and updates then branch on SdkType.FX or SdkType.BN, and for an unset or unknown type most of
 * them return an empty string, false or 2, or do nothing. Channel adapters report results here
 * through initSuccess, loginSuccess, logoutSuccess and realNameSuccess and read them back through
 * isRealName, getUid and the id getters, so the same calls work whichever SDK is linked.
 */
package com.jaltano.channel.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jaltano.channel.entity.ChannelRealNameInfoEntity;
import com.jaltano.channel.sdk.ChannelManager;
import com.jaltano.sdk.BnChannelSDK;
import com.jaltano.sdk.entity.BnSdkData;

import java.lang.reflect.Method;

import org.json.JSONObject;

import prj.iyinghun.platform.sdk.UserInfo;
import prj.iyinghun.platform.sdk.manager.MyCommon;
import prj.iyinghun.platform.sdk.manager.YH_Common;

/**
 * sdk适配器, 处理引用sdk之间的差异
 */
public class HandleSdkUtils {

    /**
     * Created eagerly at class load, so every caller shares the same sdkType and flags.
     */
    private static final HandleSdkUtils instance = new HandleSdkUtils();

    public static HandleSdkUtils getInstance() {
        return instance;
    }

    /**
     * Empty until setSdkType; every branch compares against it, so calls made before that take the
     * unset path.
     */
    private String sdkType = "";

    /**
     * The only two values the branches recognise; equals is case-sensitive, so "FX" would count as
     * unset.
     */
    public static class SdkType{
        public static final String FX = "fx";

        public static final String BN = "bn";
    }

    public static class RealNameType{
        public static final String IS_REAL_NAME = "is_real_name";

        public static final String IS_ADULT = "is_adult";

        public static final String SEX = "sex";

        public static final String AGE = "age";

        public static final String NAME = "name";

        public static final String ID_CARD = "id_card";
    }

    public static class DataKey{
        public static final String CHANNEL_VERSION = "channel_version";

        public static final String CHANNEL_DATA = "channel_data";
    }

    /**
     * Null or empty input is ignored, so once set the type can be replaced by another non-empty
     * value but never cleared.
     */
    public void setSdkType(String sdkType){
        if(!TextUtils.isEmpty(sdkType)){
            this.sdkType = sdkType;
        }
    }

    /**
     * 返回当前使用的sdk类型
     * fx 发行 ,  bn 滨鸟
     */
    public String getSdkType() {
        // Returns the empty string while unset, so callers can compare it with equals directly.
        if (TextUtils.isEmpty(sdkType)) {
            sdkType = "";
        }
        return sdkType;
    }

    /**
     * Starts false; nothing in this class changes it except setSplashEnd.
     */
    private boolean isSplashEnd = false;

    public boolean isSplashEnd() {
        return isSplashEnd;
    }

    public void setSplashEnd(boolean splashEnd) {
        isSplashEnd = splashEnd;
    }

    /**
     * 接收channel的数据
     * @param channelId
     * @param loginType
     * @param buyType
     */
    public void setChannelData(String channelId, int loginType, int buyType){
        // An unset type matches no case, so nothing is recorded; the fx branch uses only channelId
        // and ignores loginType and buyType.
        switch (sdkType) {
            case SdkType.FX:
                prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().setPlatform(channelId);
                LogUtils.d("Platform setChannelData, channel: " + channelId);
                break;

            case SdkType.BN:
                ChannelManager.getInstance().setChannel(channelId);
                ChannelManager.getInstance().setChannelLoginType(loginType);
                ChannelManager.getInstance().setChannelBuyType(buyType);
                LogUtils.d("Platform setChannelData, channel: " + channelId);
                break;
        }
    }

    public void setChannelInfo(JSONObject object) {
        switch (sdkType) {
            case SdkType.FX:
                // The fx side takes vc_id (empty if absent) and then the whole object, swallowing
                // any Throwable from setChannelInfo; object must be non-null, since optString is
                // called on it.
                prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().setPlatformData(object.optString("vc_id"));
                try {
                    prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().setChannelInfo(object);
                }catch (Throwable e){
                    e.printStackTrace();
                }
                break;

            case SdkType.BN:
                ChannelManager.getInstance().setChannelInfo(object);
                break;
        }
    }

    /**
     * 获取渠道id
     */
    public String getChannelID() {
        // Same three-way pattern as the id getters below: fx reads the prj platform managers, bn
        // reads the com.jaltano SDK, and an unset type returns an empty string.
        if (SdkType.FX.equals(sdkType)) {
            return prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().getChannelID();
        } else if (SdkType.BN.equals(sdkType)) {
            return BnChannelSDK.getInstance().getChannelID();
        } else {
            return "";
        }
    }

    /**
     * 获取游戏id
     */
    public String getGameID() {
        if (SdkType.FX.equals(sdkType)) {
            return prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().getGameID();
        } else if (SdkType.BN.equals(sdkType)) {
            return BnChannelSDK.getInstance().getGameID();
        } else {
            return "";
        }
    }

    /**
     * 获取渠道appid
     */
    public String getAppID() {
        if (SdkType.FX.equals(sdkType)) {
            return prj.iyinghun.platform.sdk.manager.ChannelManager.getInstance().getAppID();
        } else if (SdkType.BN.equals(sdkType)) {
            return BnChannelSDK.getInstance().getAppID();
        } else {
            return "";
        }
    }

    /**
     * 获取渠道uid
     */
    public String getcUid() {
        if (SdkType.FX.equals(sdkType)) {
            return UserInfo.getInstance().getcUid();
        } else if (SdkType.BN.equals(sdkType)) {
            // For bn the uid and cUid come from the login entity that loginSuccess fills.
            return BnSdkData.getInstance().getChannelLoginEntity().getCUid();
        } else {
            return "";
        }
    }

    /**
     * 获取参数uid
     */
    public String getUid() {
        if (SdkType.FX.equals(sdkType)) {
            return UserInfo.getInstance().getUid();
        } else if (SdkType.BN.equals(sdkType)) {
            return BnSdkData.getInstance().getChannelLoginEntity().getUid();
        } else {
            return "";
        }
    }

    /**
     * 获取参数getYsdkSandBox
     */
    public int getYsdkSandBox(Activity activity) {
        if (SdkType.FX.equals(sdkType)) {
            return MyCommon.getYsdkSandBox(activity);
        } else if (SdkType.BN.equals(sdkType)) {
            return ChannelManager.getYsdkSandBox(activity);
        } else {
            // An unset type yields 2 without asking either SDK.
            return 2;
        }
    }

    /**
     * The short overloads all funnel into the five-argument form, where empty strings mean leave
     * unchanged; realNameSuccess(true, "1") sets the flag and isAdult and keeps any stored age,
     * name and id card.
     */
    public void realNameSuccess(boolean isRealName) {
        realNameSuccess(isRealName, "", "");
    }

    public void realNameSuccess(boolean isRealName, String isAdult) {
        realNameSuccess(isRealName, isAdult, "");
    }

    public void realNameSuccess(boolean isRealName, String isAdult, String age) {
        realNameSuccess(isRealName, isAdult, age, "", "");
    }

    /**
     * Supplying a name and id card marks the account verified, so isRealName is forced true.
     */
    public void realNameSuccess(String realName, String idCard) {
        realNameSuccess(true, "", "", realName, idCard);
    }

    /**
     * 判断用户是否已实名
     */
    public boolean isRealName() {
        // Reads the same real-name record that loginSuccess clears and realNameSuccess fills for
        // the active type.
        if (SdkType.FX.equals(sdkType)) {
            return UserInfo.getInstance().getChannelRealNameInfo().isRealName();
        } else if(SdkType.BN.equals(sdkType)){
            return ChannelRealNameInfoEntity.getInstance().isRealName();
        }else {
            return false;
        }
    }

    /**
     * 获取支付信息
     *
     * @param fxPayKey 发行sdk的PayKey
     * @param bnPayKey 滨鸟sdk的PayKey
     */
    public String getOrderInfo(String fxPayKey, String bnPayKey) {
        // Any type other than fx, including the unset type, selects bnPayKey.
        if (SdkType.FX.equals(sdkType)) {
            return fxPayKey;
        } else {
            return bnPayKey;
        }
    }

    /**
     * SdkManager.create is static, so invoke takes a null receiver; any failure, including the
     * class being absent, is swallowed and the call then does nothing. This runs regardless of
     * sdkType.
     */
    public void onCreate(Application application){
        try {
            Class<?> clz = Class.forName("com.jaltano.sdk.utils.SdkManager");
            Method method = clz.getMethod("create", Context.class);
            method.invoke(null, application);
        } catch (Throwable e) {
        }
    }

    /**
     * 初始化成功
     */
    public void initSuccess(){
        // Only the fx side tracks init status; for bn this is a no-op.
        if (SdkType.FX.equals(sdkType)) {
            YH_Common.getInstance().setInitStatus(true);
        }
    }

    /**
     * 初始化失败
     */
    public void initFail(){
        if (SdkType.FX.equals(sdkType)) {
            YH_Common.getInstance().setInitStatus(false);
        }
    }

    /**
     * 登录成功
     * @param sessionID
     * @param uid
     */
    public void loginSuccess(String sessionID, String uid){
        // Defaults isChannelCallBack to true, turning the real-name update flag on.
        loginSuccess(sessionID, uid, true);
    }

    /**
     * 登录成功
     * @param sessionID
     * @param uid
     * @param isChannelCallBack 是否需要更新实名信息
     */
    public void loginSuccess(String sessionID, String uid, boolean isChannelCallBack){
        if (SdkType.FX.equals(sdkType)) {
            // The previous account's real-name data is cleared before the new ids are stored, so
            // an old verification is not carried over; the same uid fills both uid and cUid.
            UserInfo.getInstance().clearChannelRealNameInfo();
            UserInfo.getInstance().setSessionID(sessionID);
            UserInfo.getInstance().setUid(uid);
            UserInfo.getInstance().setcUid(uid);
            UserInfo.getInstance().setUpdateRealName(isChannelCallBack);
        }else if(SdkType.BN.equals(sdkType)){
            // The bn side stores no session id; only uid, cUid and the real-name flag change.
            ChannelRealNameInfoEntity.getInstance().clearChannelRealNameInfo();
            ChannelRealNameInfoEntity.getInstance().setUpdateRealName(isChannelCallBack);
            BnSdkData.getInstance().getChannelLoginEntity().setUid(uid);
            BnSdkData.getInstance().getChannelLoginEntity().setCUid(uid);
        }
    }

    /**
     * 注销成功
     */
    public void logoutSuccess(){
        // Only fx state is cleared; for bn logout changes nothing here.
        if (SdkType.FX.equals(sdkType)) {
            UserInfo.getInstance().Logout();
        }
    }

    /**
     * 实名成功
     */
    public void realNameSuccess(boolean isRealName, String isAdult, String age, String realName, String idCard){
        // isRealName is always written; every other field is written only when non-empty, so empty
        // strings keep earlier values.
        if (SdkType.FX.equals(sdkType)) {
            UserInfo.getInstance()
                    .getChannelRealNameInfo().setIsRealName(isRealName);
            if(!TextUtils.isEmpty(isAdult)){
                UserInfo.getInstance().getChannelRealNameInfo().setIsAdult(isAdult);
            }
            if(!TextUtils.isEmpty(age)){
                UserInfo.getInstance().getChannelRealNameInfo().setAge(age);
            }
            if(!TextUtils.isEmpty(realName)){
                UserInfo.getInstance().getChannelRealNameInfo().setReal_name(realName);
            }
            if(!TextUtils.isEmpty(idCard)){
                UserInfo.getInstance().getChannelRealNameInfo().setIdCard(idCard);
            }
        }else if(SdkType.BN.equals(sdkType)){
            ChannelRealNameInfoEntity.getInstance().setIsRealName(isRealName);
            if(!TextUtils.isEmpty(isAdult)){
                ChannelRealNameInfoEntity.getInstance().setIsAdult(isAdult);
            }
            if(!TextUtils.isEmpty(age)){
                ChannelRealNameInfoEntity.getInstance().setAge(age);
            }
            if(!TextUtils.isEmpty(realName)){
                ChannelRealNameInfoEntity.getInstance().setReal_name(realName);
            }
            if(!TextUtils.isEmpty(idCard)){
                ChannelRealNameInfoEntity.getInstance().setIdCard(idCard);
            }
        }
    }
}
