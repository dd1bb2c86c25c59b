/*
 * Read-only facade over the channel-side ChannelManager singleton, giving the channel id and the
 * game_id and app_id keys of its channel info. optString yields "" for an absent key, so these
 * getters return empty strings until that info is set.
 */
package com.jaltano.sdk;

import com.jaltano.channel.sdk.ChannelManager;

public class BnChannelSDK {

    private static final BnChannelSDK instance = new BnChannelSDK();

    public static BnChannelSDK getInstance() {
        return instance;
    }

    public String getChannelID() {
        return ChannelManager.getInstance().getChannel();
    }

    public String getGameID() {
        return ChannelManager.getInstance().getChannelInfo().optString("game_id");
    }

    public String getAppID() {
        return ChannelManager.getInstance().getChannelInfo().optString("app_id");
    }
}
