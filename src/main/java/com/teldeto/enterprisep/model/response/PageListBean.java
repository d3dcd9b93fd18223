/*
 * Holds one flat message record: the ids, aliases, nicknames and image URLs of two accounts, the
 * message id, content, type, time and origin, a category, company code, user phone and name, a
 * group room name and member count, sensitive-content details, a department and customer contact
 * data. Each field has a getter that returns it as stored and a setter that overwrites it with no
 * checks. WeChatQualist.DataBean nests a subclass of it that adds no fields, so the entries of its
 * pageList carry exactly these fields.
 */
package com.teldeto.enterprisep.model.response;

public class PageListBean {

    /**
     * wxId, wxAlias, wxNickName and userImgUrl form one set of four attributes, and friendWxId to
     * friendImgUrl repeat the same four for a second party. Getter pairs such as getWxId and
     * getFriendWxId are how callers tell the two sides apart.
     */
    private String wxId;
    private String wxAlias;
    private String wxNickName;
    private String userImgUrl;
    private String friendWxId;
    private String friendWxAlias;
    private String friendWxNickName;
    private String friendImgUrl;
    /**
     * This is the only primitive field, so a bean whose id was never set reads 0 rather than null.
     * A stored 0 therefore cannot be told apart from a missing id.
     */
    private int id;
    /**
     * msgId is a String and id an int, and the two are independent: neither setter checks or
     * updates the other.
     */
    private String msgId;
    private String msgContent;
    private String msgType;
    /**
     * The time is kept as raw text that no method here parses or formats, so every reader and
     * writer must agree on its format.
     */
    private String msgCreateTime;
    private String msgFromType;
    private String cateName;
    private String companyCode;
    private String userCellphone;
    private String userRealName;
    /**
     * talkerId is set and read on its own, and nothing here ties it to wxId or friendWxId.
     */
    private String talkerId;
    private String wxRoomName;//群微信名
    /**
     * The count is held as a String, not a number. A caller that sums or compares member counts
     * must parse it and handle null or non-numeric text, for example an unset field returns null,
     * not 0.
     */
    private String roomMemberCount;//群人员数
    /**
     * sensitiveContent and sensitiveWord are stored separately. Nothing checks that the word
     * occurs in this content or in msgContent.
     */
    private String sensitiveContent;//敏感内容
    private String sensitiveWord;//敏感词
    private String operateDesc;//敏感操作描述
    private String departmentName;//所属部门
    private String customerMobile;//客户电话
    private String customerName;//客户名称

    /**
     * Like every accessor in this class, it returns the field exactly as set, so null or empty
     * values pass straight through to callers.
     */
    public String getTalkerId() {
        return talkerId;
    }

    public void setTalkerId(String talkerId) {
        this.talkerId = talkerId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxAlias() {
        return wxAlias;
    }

    public void setWxAlias(String wxAlias) {
        this.wxAlias = wxAlias;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getFriendWxId() {
        return friendWxId;
    }

    public void setFriendWxId(String friendWxId) {
        this.friendWxId = friendWxId;
    }

    public String getFriendWxAlias() {
        return friendWxAlias;
    }

    public void setFriendWxAlias(String friendWxAlias) {
        this.friendWxAlias = friendWxAlias;
    }

    public String getFriendWxNickName() {
        return friendWxNickName;
    }

    public void setFriendWxNickName(String friendWxNickName) {
        this.friendWxNickName = friendWxNickName;
    }

    public String getFriendImgUrl() {
        return friendImgUrl;
    }

    public void setFriendImgUrl(String friendImgUrl) {
        this.friendImgUrl = friendImgUrl;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserCellphone() {
        return userCellphone;
    }

    public void setUserCellphone(String userCellphone) {
        this.userCellphone = userCellphone;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getMsgFromType() {
        return msgFromType;
    }

    public void setMsgFromType(String msgFromType) {
        this.msgFromType = msgFromType;
    }

    public String getWxRoomName() {
        return wxRoomName;
    }

    public void setWxRoomName(String wxRoomName) {
        this.wxRoomName = wxRoomName;
    }

    public String getRoomMemberCount() {
        return roomMemberCount;
    }

    public void setRoomMemberCount(String roomMemberCount) {
        this.roomMemberCount = roomMemberCount;
    }

    public String getSensitiveContent() {
        return sensitiveContent;
    }

    public void setSensitiveContent(String sensitiveContent) {
        this.sensitiveContent = sensitiveContent;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
