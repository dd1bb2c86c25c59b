/*
 * Mutable pair of account ids, both empty until set; no checks run on the values.
 */
package com.jaltano.sdk.entity;

/**
 * 渠道登录成功后的账号
 */
public class ChannelLoginEntity {

    private String uid = "", cUid = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCUid() {
        return cUid;
    }

    public void setCUid(String cUid) {
        this.cUid = cUid;
    }
}
