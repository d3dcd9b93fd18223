/*
 * Plain holder for one notice row: a title, an int icon id, alert text, a createTime string and a
 * newmeaasge flag; it does not extend BaseResponse and is not Serializable.
 */
package com.teldeto.enterprisep.model.response;

/**
 * One row of the home notice list.
 */
public class HomeNoticeModel {
    private String title;
    private int iconId;
    private String alert;
    private String createTime;
    /**
     * The boolean getter isNewmeaasge yields the bean property name newmeaasge, spelled as the
     * field is; renaming either side changes that name.
     */
    private boolean newmeaasge;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isNewmeaasge() {
        return newmeaasge;
    }

    public void setNewmeaasge(boolean newmeaasge) {
        this.newmeaasge = newmeaasge;
    }
}
