package com.teldeto.enterprisep.newitem.home.quality.dialog;

/**
 * One choice of the quality-check filter popup: key is sent to the server, value is shown.
 */
public class QuailtyListBean {

    private String key;
    private String value;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
