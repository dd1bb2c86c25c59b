/*
 * Holds one set of real-name verification results reported by a channel: a verified flag, a flag
 * for whether the info must be pushed back to the channel, and four text fields. Callers fill it
 * through the setters and reset it with clearChannelRealNameInfo. Only isRealName can be read back
 * here.
 */
package com.jaltano.channel.entity;

/**
 * 渠道返回的实名信息. 滨鸟sdk使用 getInstance() 这一份, 发行sdk的 UserInfo 持有自己的一份
 */
public class ChannelRealNameInfoEntity {

    private static final ChannelRealNameInfoEntity instance = new ChannelRealNameInfoEntity();

    public static ChannelRealNameInfoEntity getInstance() {
        return instance;
    }

    private boolean isRealName = false, isUpdateRealName = false;

    /**
     * The text fields start as empty strings rather than null, and clearing returns them to empty.
     * Readers therefore see null only if a setter was given null.
     */
    private String isAdult = "", age = "", real_name = "", idCard = "";

    public boolean isRealName() {
        return isRealName;
    }

    public void setIsRealName(boolean isRealName) {
        this.isRealName = isRealName;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * @param updateRealName 是否需要向渠道更新实名信息
     */
    public void setUpdateRealName(boolean updateRealName) {
        this.isUpdateRealName = updateRealName;
    }

    public void clearChannelRealNameInfo() {
        isRealName = false;
        isUpdateRealName = false;
        isAdult = age = real_name = idCard = "";
    }
}
