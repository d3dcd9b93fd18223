/*
 * Holds config, start and end as plain strings with no parsing and no check that start comes
 * before end; it neither extends BaseResponse nor is Serializable.
 */
package com.teldeto.enterprisep.model.response;

public class PreventCheckTimeSetting {
    private String config;
    private String start;
    private String end;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
