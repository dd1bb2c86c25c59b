/*
 * Singleton for the current account: session id, uid, cUid and its own ChannelRealNameInfoEntity,
 * separate from that class's shared instance. Logout blanks the three strings and resets the
 * real-name record, so isRealName reads false afterwards.
 */
package prj.iyinghun.platform.sdk;

import com.jaltano.channel.entity.ChannelRealNameInfoEntity;

/**
 * 发行sdk当前登录的账号
 */
public class UserInfo {

    private static final UserInfo instance = new UserInfo();

    public static UserInfo getInstance() {
        return instance;
    }

    private String sessionID = "", uid = "", cUid = "";

    private final ChannelRealNameInfoEntity channelRealNameInfo = new ChannelRealNameInfoEntity();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getcUid() {
        return cUid;
    }

    public void setcUid(String cUid) {
        this.cUid = cUid;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUpdateRealName(boolean updateRealName) {
        // Only this flag changes; the verified state and the text fields stay as they were.
        channelRealNameInfo.setUpdateRealName(updateRealName);
    }

    public ChannelRealNameInfoEntity getChannelRealNameInfo() {
        return channelRealNameInfo;
    }

    public void clearChannelRealNameInfo() {
        channelRealNameInfo.clearChannelRealNameInfo();
    }

    public void Logout() {
        sessionID = uid = cUid = "";
        clearChannelRealNameInfo();
    }
}
