/*
 * Singleton that owns one ChannelLoginEntity. Every caller of getChannelLoginEntity receives that
 * same object, so account changes made through it are seen process-wide.
 */
package com.jaltano.sdk.entity;

public class BnSdkData {

    private static final BnSdkData instance = new BnSdkData();

    public static BnSdkData getInstance() {
        return instance;
    }

    private final ChannelLoginEntity channelLoginEntity = new ChannelLoginEntity();

    public ChannelLoginEntity getChannelLoginEntity() {
        return channelLoginEntity;
    }
}
