/*
 * Holds one outgoing record as eleven String fields with plain accessors; it does not extend
 * BaseResponse and is not Serializable.
 */
package com.teldeto.enterprisep.model.response;

/**
 * A customer to tie to a WeChat friend, as sent to the server.
 */
public class WeChatDataSM {
    /**
     * planCustomerId and phone are independent strings; nothing here requires either one to be
     * set.
     */
    private String planCustomerId;
    private String phone;
    /**
     * customerType is a String here but an int in KehuBaoBeiRes.DataDTO, so moving a value between
     * them needs a conversion such as Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    private String customerType;
    /**
     * friendId, friendAlias, friendName, friendRemark, bdId and associationType match
     * WeChatBindedVM.DataBean fields by name and String type; wechatId and wechatAlias have no
     * counterpart there.
     */
    private String friendId;
    /**
     * wechatId and wechatAlias are stored as given, with no check that they belong to the same
     * account.
     */
    private String wechatId;
    private String wechatAlias;
    private String friendAlias;
    private String friendName;
    private String friendRemark;
    private String bdId;
    private String associationType;

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWechatAlias() {
        return wechatAlias;
    }

    public void setWechatAlias(String wechatAlias) {
        this.wechatAlias = wechatAlias;
    }

    public String getFriendAlias() {
        return friendAlias;
    }

    public void setFriendAlias(String friendAlias) {
        this.friendAlias = friendAlias;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getBdId() {
        return bdId;
    }

    public void setBdId(String bdId) {
        this.bdId = bdId;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }
}
