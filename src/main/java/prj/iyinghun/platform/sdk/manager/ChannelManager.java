/*
 * Store for the publishing SDK's channel data: a platform string returned as the channel id, a
 * platformData string, and channel info JSON. game_id and app_id come from optString, so they are
 * empty before setChannelInfo runs or when the key is missing. setChannelInfo replaces the object
 * rather than merging, so keys from an earlier call are lost.
 */
package prj.iyinghun.platform.sdk.manager;

import org.json.JSONObject;

/**
 * 发行sdk的渠道数据
 */
public class ChannelManager {

    private static final ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    private String platform = "", platformData = "";

    private JSONObject channelInfo = new JSONObject();

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannelID() {
        return platform;
    }

    public void setPlatformData(String platformData) {
        this.platformData = platformData;
    }

    public void setChannelInfo(JSONObject channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getGameID() {
        return channelInfo.optString("game_id");
    }

    public String getAppID() {
        return channelInfo.optString("app_id");
    }
}
