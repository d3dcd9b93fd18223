/*
 * Flattens one sales-circle list item into a plain object tagged with the list type it was fetched
 * for. The converting constructor copies each field from LLAllListModel.LLAllData.LLAllList and
 * turns the comment and praise lists into JSON text with Gson, so every field here is a String or
 * an int. The full-argument constructor rebuilds an object from values already in that stored form
 * and does no conversion. Readers get comments and praises back as text and must parse them
 * themselves. Only selectType comes from the caller rather than the list item, so caching one post
 * under two list types gives two separate objects.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.Gson;

/**
 * A sales-circle post as cached per list type (selectType); comments and likes are kept as JSON.
 */
public class LLAllListModelDB {
    /**
     * The list type the caller passed when caching. It is not part of the server item, so it is
     * the only field that tells apart copies of one post kept for different lists.
     */
    private String selectType;
    /**
     * Copied from the item with no uniqueness check, so the same id can appear once for each
     * selectType.
     */
    private String id;
    private String userId;
    private String headImg;
    private String name;
    private String department;
    private String customerName;
    private String customerId;
    private String customerPhone;
    private String customerCompany;
    private String progress;
    private String tipName;
    private String time;
    private String dataType;
    private String remark;
    private String praiseType;
    /**
     * Holds JSON text made from the item's comment list, not the list itself. The converting
     * constructor fills it; the full constructor and setComments pass text through unchanged.
     */
    private String comments;
    /**
     * Holds JSON text made from the item's praise list, handled the same way as comments.
     */
    private String praises;
    private String content;
    /**
     * A primitive int, so it is 0 after the no-argument constructor and cannot record a missing
     * value. The same holds for duration, locationType and contactType.
     */
    private int direction;
    private String recordUrl;
    private int duration;
    private String wechatId;
    private String talker;
    private String friendName;
    private String startTime;
    private String endTime;
    private String send;
    private String receive;
    private String numCount;
    private String sensitiveWord;
    private String keyword;
    private String isSend;
    private String lastActiion;
    private String fileUrl;
    private String recodeType;
    private String types;
    private String title;
    private String text;
    private String topic;
    private int locationType;
    private String location;
    private String companyAddress;
    private String outLocation;
    /**
     * Kept as a String, like latitude below, and copied as-is. A caller that needs a number has to
     * parse it and handle text that is empty or not numeric.
     */
    private String longitude;
    private String latitude;
    private String buildName;
    private String companyName;
    private String modify;
    private int contactType;

    /**
     * Leaves every String field null and every int field 0. Until they are set, comments and
     * praises are therefore null rather than JSON text.
     */
    public LLAllListModelDB() {
    }

    /**
     * Copies one server list item field by field. The item passed as each must not be null,
     * because its getters are called directly. The two collections are the only values that get
     * transformed.
     */
    public LLAllListModelDB(String selectType, LLAllListModel.LLAllData.LLAllList each) {
        // Nothing below depends on this assignment, so the order of the copy steps carries no
        // meaning.
        this.selectType = selectType;
        this.id = each.getId();
        this.userId = each.getUserId();
        this.headImg = each.getHeadImg();
        this.name = each.getName();
        this.department = each.getDepartment();
        this.customerName = each.getCustomerName();
        this.customerId = each.getCustomerId();
        this.customerPhone = each.getCustomerPhone();
        this.customerCompany = each.getCustomerCompany();
        this.progress = each.getProgress();
        this.tipName = each.getTipName();
        this.time = each.getTime();
        this.dataType = each.getDataType();
        this.remark = each.getRemark();
        this.praiseType = each.getPraiseType();
        // Serializes the comment list with a fresh Gson instance. If getComments() returns null,
        // Gson writes the text "null" instead of leaving the field null; an empty list becomes
        // "[]".
        this.comments = new Gson().toJson(each.getComments());
        // Does the same conversion for praises. When a reader parses this back, the text "null"
        // gives null, not an empty list.
        this.praises = new Gson().toJson(each.getPraises());
        this.content = each.getContent();
        // direction, duration, locationType and contactType are copied into int fields. The item's
        // getters for them must therefore return primitives or non-null boxed values.
        this.direction = each.getDirection();
        this.recordUrl = each.getRecordUrl();
        this.duration = each.getDuration();
        this.wechatId = each.getWechatId();
        this.talker = each.getTalker();
        this.friendName = each.getFriendName();
        this.startTime = each.getStartTime();
        this.endTime = each.getEndTime();
        this.send = each.getSend();
        this.receive = each.getReceive();
        this.numCount = each.getNumCount();
        this.sensitiveWord = each.getSensitiveWord();
        this.keyword = each.getKeyword();
        this.isSend = each.getIsSend();
        this.lastActiion = each.getLastActiion();
        this.fileUrl = each.getFileUrl();
        this.recodeType = each.getRecodeType();
        this.types = each.getTypes();
        this.title = each.getTitle();
        this.text = each.getText();
        this.topic = each.getTopic();
        this.locationType = each.getLocationType();
        this.location = each.getLocation();
        this.companyAddress = each.getCompanyAddress();
        this.outLocation = each.getOutLocation();
        this.longitude = each.getLongitude();
        this.latitude = each.getLatitude();
        this.buildName = each.getBuildName();
        this.companyName = each.getCompanyName();
        this.modify = each.getModify();
        this.contactType = each.getContactType();
    }

    /**
     * Rebuilds an object from stored values, taking the fifty parameters in the same order as the
     * declared fields. comments and praises must already be the JSON text that the converting
     * constructor produces, because nothing here converts them. Many parameters are Strings, so
     * swapping two of them still compiles; callers have to keep the exact order.
     */
    public LLAllListModelDB(String selectType, String id, String userId, String headImg, String name, String department, String customerName, String customerId, String customerPhone, String customerCompany, String progress, String tipName, String time, String dataType, String remark, String praiseType, String comments, String praises, String content, int direction, String recordUrl, int duration, String wechatId, String talker, String friendName, String startTime, String endTime, String send, String receive, String numCount, String sensitiveWord, String keyword, String isSend, String lastActiion, String fileUrl, String recodeType, String types, String title, String text, String topic, int locationType, String location, String companyAddress, String outLocation, String longitude, String latitude, String buildName, String companyName, String modify, int contactType) {
        this.selectType = selectType;
        this.id = id;
        this.userId = userId;
        this.headImg = headImg;
        this.name = name;
        this.department = department;
        this.customerName = customerName;
        this.customerId = customerId;
        this.customerPhone = customerPhone;
        this.customerCompany = customerCompany;
        this.progress = progress;
        this.tipName = tipName;
        this.time = time;
        this.dataType = dataType;
        this.remark = remark;
        this.praiseType = praiseType;
        // Stored verbatim with no JSON check, so whatever text is passed is what getComments later
        // returns.
        this.comments = comments;
        this.praises = praises;
        this.content = content;
        this.direction = direction;
        this.recordUrl = recordUrl;
        this.duration = duration;
        this.wechatId = wechatId;
        this.talker = talker;
        this.friendName = friendName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.send = send;
        this.receive = receive;
        this.numCount = numCount;
        this.sensitiveWord = sensitiveWord;
        this.keyword = keyword;
        this.isSend = isSend;
        this.lastActiion = lastActiion;
        this.fileUrl = fileUrl;
        this.recodeType = recodeType;
        this.types = types;
        this.title = title;
        this.text = text;
        this.topic = topic;
        this.locationType = locationType;
        this.location = location;
        this.companyAddress = companyAddress;
        this.outLocation = outLocation;
        this.longitude = longitude;
        this.latitude = latitude;
        this.buildName = buildName;
        this.companyName = companyName;
        this.modify = modify;
        this.contactType = contactType;
    }

    public String getSelectType() {
        return selectType;
    }

    /**
     * Changes only the tag. No other field is reset, so the object keeps the post data that was
     * loaded under the old type.
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Returns one of three things: JSON text, the text "null" when the source list was null, or
     * null after the no-argument constructor. Callers parse it to get the comment list.
     */
    public String getComments() {
        return comments;
    }

    /**
     * Accepts any text without checking that it is JSON. Keep it in the Gson form the converting
     * constructor writes, so that readers can parse it.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the praises as JSON text, with the same three cases as getComments.
     */
    public String getPraises() {
        return praises;
    }

    /**
     * Like setComments, stores the text without checking it.
     */
    public void setPraises(String praises) {
        this.praises = praises;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns 0 both for an item whose value was 0 and for an object made with the no-argument
     * constructor.
     */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    /**
     * The int copied from the item, unchanged. Its unit is whatever the server item uses, since
     * nothing here converts it.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getTalker() {
        return talker;
    }

    public void setTalker(String talker) {
        this.talker = talker;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getNumCount() {
        return numCount;
    }

    public void setNumCount(String numCount) {
        this.numCount = numCount;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getLastActiion() {
        return lastActiion;
    }

    public void setLastActiion(String lastActiion) {
        this.lastActiion = lastActiion;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getRecodeType() {
        return recodeType;
    }

    public void setRecodeType(String recodeType) {
        this.recodeType = recodeType;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getOutLocation() {
        return outLocation;
    }

    public void setOutLocation(String outLocation) {
        this.outLocation = outLocation;
    }

    /**
     * Returns the text copied from the item; no parsing or range check happens here.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    /**
     * contactType is the last parameter of the full constructor, matching its place as the last
     * declared field.
     */
    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }
}
