/*
 * Process-wide store of one SDK side's channel data: the channel id, login and buy type codes, and
 * a JSON object of channel info. BnChannelSDK reads the id and the game_id and app_id keys back
 * from here. Until setChannel and setChannelInfo run, those reads give empty strings.
 */
package com.jaltano.channel.sdk;

import android.app.Activity;

import org.json.JSONObject;

import prj.iyinghun.platform.sdk.manager.MyCommon;

/**
 * 滨鸟sdk的渠道数据
 */
public class ChannelManager {

    private static final ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    private String channel = "";

    private int channelLoginType, channelBuyType;

    private JSONObject channelInfo = new JSONObject();

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelLoginType(int channelLoginType) {
        this.channelLoginType = channelLoginType;
    }

    public void setChannelBuyType(int channelBuyType) {
        this.channelBuyType = channelBuyType;
    }

    public JSONObject getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(JSONObject channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Delegates to MyCommon, so a manifest without a YSDK_SANDBOX entry yields 2.
     */
    public static int getYsdkSandBox(Activity activity) {
        return MyCommon.getYsdkSandBox(activity);
    }
}
