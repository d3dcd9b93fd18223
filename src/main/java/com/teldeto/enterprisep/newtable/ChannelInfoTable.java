/*
 * Holds one channel-info JSON string under a Long uid. The uid is package-private and starts at
 * 1897832L, so every instance built with the no-arg constructor carries that same uid until setUid
 * or the two-argument constructor replaces it.
 */
package com.teldeto.enterprisep.newtable;

public class ChannelInfoTable {
    Long uid = 1897832L;
    private String channelInfoJson;

    public ChannelInfoTable() {
    }

    public ChannelInfoTable(Long uid, String channelInfoJson) {
        this.uid = uid;
        this.channelInfoJson = channelInfoJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getChannelInfoJson() {
        return channelInfoJson;
    }

    public void setChannelInfoJson(String channelInfoJson) {
        this.channelInfoJson = channelInfoJson;
    }
}
