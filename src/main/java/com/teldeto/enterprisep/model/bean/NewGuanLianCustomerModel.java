/*
 * Holds one customer or clue record as a flat, mutable bean with contact details, company data,
 * call and follow-up activity, plan and editor references, and location. Values go in and out only
 * through per-field getters and setters. No setter touches any field but its own, so related forms
 * of a value are never derived from each other here, such as the text, long and formatted forms of
 * a time. The nested CustomFieldValues type pairs a custom field id with its string values, and a
 * list of these travels next to the plain customValues string. toString renders every field in
 * declaration order, with the custom field list last.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

/**
 * With no explicit constructor, Java's default no-argument one yields an instance where every
 * reference field is null except actState and isEdit, which start at 0, and the primitive
 * delPhone, which starts false; callers fill the rest through setters.
 */
public class NewGuanLianCustomerModel {
    /**
     * Numeric key held apart from the String id below; nothing in this class keeps the two
     * consistent, so whichever one the consuming code reads must be set explicitly.
     */
    private Long bbid;
    private String id;
    private String customerName;
    /**
     * cellPhone, cellPhone2 and cellPhone3 are independent number slots, and the delPhone flag
     * further down does not clear any of them in this class.
     */
    private String cellPhone;
    private String company;
    private String comAdress;
    private String email;
    private String comType;
    private String mainProduce;
    private String qq;
    private String wechatID;
    private String position;
    private String industry;
    /**
     * createdTime, createTimeStr and createdTimeLong are three independent slots for the creation
     * time; each setter writes only its own field, so updating one leaves the other two as they
     * were until they are set too.
     */
    private String createdTime;
    private String createTimeStr;
    private Long createdTimeLong;
    /**
     * remark and callRemark are distinct notes, and remarkRecord with remarkRecordDuration form
     * yet another pair; nothing here merges or copies between them.
     */
    private String remark;
    private String callRemark;
    private String bookingTime;
    private String lastAction;
    private String companyCode;
    private String userId;
    /**
     * Starts at 0 rather than null, so getActState returns 0 on a fresh instance, but
     * setActState(null) still stores null, so readers cannot count on the default alone.
     */
    private Integer actState = 0;
    private String clueId;

    private String planId;
    private String planName;
    private String userName;

    private String callActionId;
    /**
     * Same split as the creation time: the text, long and formatted string forms of the last
     * action time are stored separately and none is computed from another here.
     */
    private String lastActionTime;
    private Long lastActionTimeLong;
    private String lastActionTimeStr;
    private Integer progress;
    private String customerSource;
    private Integer actionType;
    /**
     * callDuration is text while callSeconds is a count; setting one never updates the other, e.g.
     * setCallSeconds(90) leaves callDuration holding whatever it held before.
     */
    private String callDuration;// 通话时间
    private Integer callSeconds;// 通话时长
    private String cellPhone2;
    /**
     * spare1 to spare5 are generic string slots with no meaning assigned in this class; each is
     * only stored and returned.
     */
    private String spare1;
    private String spare2;
    private String spare3;
    private String spare4;
    private String spare5;
    private String birthday;
    private String reception;
    private Integer recordFrom;
    private String telephone;//电话
    private String fax;//传真
    /**
     * Held as a String, so the codes in the comment must be compared as the strings "1" and "2",
     * not as integers.
     */
    private String gender;//1:男，2:女
    private String msgState;
    private String userKey;//key
    private String url;
    private String major;//专业
    private Integer qixinMatch;
    /**
     * Registered capital, like employeesNum further down, is a String, so it keeps whatever text
     * is supplied and is never parsed as a number here.
     */
    private String registCapi;//注册资本
    private String operName;//法定代表人
    private Integer matchResult;//是否匹配上
    private String msgPlanId;
    /**
     * The recording duration is kept as text, unlike callSeconds, so it cannot be summed or
     * compared numerically without parsing first.
     */
    private String remarkRecord;//备注录音记录 存入的数据
    private String remarkRecordDuration;//备注录音记录时长 存入的时长
    private Integer custLevel;//客户级别
    private String comInfo;//机构简介
    /**
     * Coordinates are boxed Doubles, so an unset one is null rather than 0.0 and must be
     * null-checked before any arithmetic.
     */
    private Double clueLongitude;//经度
    private Double clueLatitude;//纬度
    private String econKind;//经济性质
    private String scope;//经营范围
    private String employeesNum;//人员规模
    private String userHeadImg;//头像
    private String followTime;//跟进时间

    /**
     * Capitalised field name; its accessors are getNameSort and setNameSort, and toString labels
     * it NameSort.
     */
    private String NameSort;
    /**
     * Stored exactly as set; nothing in this class computes it from clueLongitude and
     * clueLatitude.
     */
    private Double distance;//距离我当前的位置
    /**
     * Boxed Boolean, so getSelect returns null, not false, until setSelect is called.
     */
    private Boolean select;

    private String planCustomerId;//action 表

    /**
     * Integer, so it is null until set, and setCallType stores any value without checking it
     * against the listed codes.
     */
    private Integer callType;//1点击拨出电话 2点击拨出号码 3联络拨出电话 4联络拨入电话 5收到邀请

    private String editorID;//编辑者ID
    private String cellPhone3;
    private String editorName;//编辑者的名字
    /**
     * Its accessors are getMissedCall and setMissedCall, so a property resolved from accessor
     * names is missedCall, while toString prints isMissedCall; the value is null until set.
     */
    private Boolean isMissedCall;//是否是未接电话,电话联络记录使用
    private Integer dataCode;
    private Integer dataType; //1系统导入; 2 导入; 3手动新建
    private String smsContent;//短信内容
    private String poolId;//创建公海池的id--customer表的关键字
    private String callId;//录音在葫芦上的唯一标识
    /**
     * customValues and customFieldValues are two separate carriers of custom field data, one a
     * single string and one a list of id and values pairs; neither setter fills the other.
     */
    private String customValues;//客户自定义字段的数据   放进Value的集合从webServer获取到
    private List<CustomFieldValues> customFieldValues;
    private String groups;
    /**
     * Primitive boolean, so it defaults to false and can never be null; its getter is isDelPhone.
     */
    private boolean delPhone;
    // 0 新增
    // 1 移除
    private Integer isEdit =0;

    private String   callerNumber;   //外呼显号
    private String   version;    //软件版本信息
    private String   updateUser; //通过跟新转移公海，分配公海
    /**
     * Kept as a String, so a scene is whatever text the caller stores; nothing here maps it to the
     * numbered list in the comment.
     */
    private String scene;//新客户新增场景：1:IMPORT 导入 2:ADD 单新增 3:EXCEL_ADD 手机excel突出新增，4:剪切板新增
    private String provinceId;//省份
    private String cityId;//城市ID

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this model; it is null until setCustomFieldValues is called.
     */
    public List<CustomFieldValues> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that same list are
     * visible through this model.
     */
    public void setCustomFieldValues(List<CustomFieldValues> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /**
     * Static nested type, so it can be built without an outer model instance; each entry ties one
     * custom field id to the list of string values given for it.
     */
    public static class CustomFieldValues{
        private String id;
        private List<String> values;

        /**
         * Stores both arguments as given, with no null check and no copy of the list.
         */
        public CustomFieldValues(String id,List<String> values){
            this.id = id;
            this.values = values;
        }

        // 不设置任何字段
        public CustomFieldValues(int id, List<String> values) {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself; after the int-id constructor it stays null until
         * setValues is called.
         */
        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

    }



    public Long getBbid() {
        return bbid;
    }

    public void setBbid(Long bbid) {
        this.bbid = bbid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getComAdress() {
        return comAdress;
    }

    public void setComAdress(String comAdress) {
        this.comAdress = comAdress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getMainProduce() {
        return mainProduce;
    }

    public void setMainProduce(String mainProduce) {
        this.mainProduce = mainProduce;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechatID() {
        return wechatID;
    }

    public void setWechatID(String wechatID) {
        this.wechatID = wechatID;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Long getCreatedTimeLong() {
        return createdTimeLong;
    }

    public void setCreatedTimeLong(Long createdTimeLong) {
        this.createdTimeLong = createdTimeLong;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCallRemark() {
        return callRemark;
    }

    public void setCallRemark(String callRemark) {
        this.callRemark = callRemark;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the boxed value, so unboxing it to int throws a NullPointerException if
     * setActState(null) was called earlier.
     */
    public Integer getActState() {
        return actState;
    }

    public void setActState(Integer actState) {
        this.actState = actState;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public Long getLastActionTimeLong() {
        return lastActionTimeLong;
    }

    public void setLastActionTimeLong(Long lastActionTimeLong) {
        this.lastActionTimeLong = lastActionTimeLong;
    }

    public String getLastActionTimeStr() {
        return lastActionTimeStr;
    }

    public void setLastActionTimeStr(String lastActionTimeStr) {
        this.lastActionTimeStr = lastActionTimeStr;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getCellPhone2() {
        return cellPhone2;
    }

    public void setCellPhone2(String cellPhone2) {
        this.cellPhone2 = cellPhone2;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    public String getSpare4() {
        return spare4;
    }

    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }

    public String getSpare5() {
        return spare5;
    }

    public void setSpare5(String spare5) {
        this.spare5 = spare5;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getReception() {
        return reception;
    }

    public void setReception(String reception) {
        this.reception = reception;
    }

    public Integer getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(Integer recordFrom) {
        this.recordFrom = recordFrom;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public Integer getQixinMatch() {
        return qixinMatch;
    }

    public void setQixinMatch(Integer qixinMatch) {
        this.qixinMatch = qixinMatch;
    }

    public String getRegistCapi() {
        return registCapi;
    }

    public void setRegistCapi(String registCapi) {
        this.registCapi = registCapi;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public Integer getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(Integer matchResult) {
        this.matchResult = matchResult;
    }

    public String getMsgPlanId() {
        return msgPlanId;
    }

    public void setMsgPlanId(String msgPlanId) {
        this.msgPlanId = msgPlanId;
    }

    public String getRemarkRecord() {
        return remarkRecord;
    }

    public void setRemarkRecord(String remarkRecord) {
        this.remarkRecord = remarkRecord;
    }

    public String getRemarkRecordDuration() {
        return remarkRecordDuration;
    }

    public void setRemarkRecordDuration(String remarkRecordDuration) {
        this.remarkRecordDuration = remarkRecordDuration;
    }

    public Integer getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(Integer custLevel) {
        this.custLevel = custLevel;
    }

    public String getComInfo() {
        return comInfo;
    }

    public void setComInfo(String comInfo) {
        this.comInfo = comInfo;
    }

    public Double getClueLongitude() {
        return clueLongitude;
    }

    public void setClueLongitude(Double clueLongitude) {
        this.clueLongitude = clueLongitude;
    }

    public Double getClueLatitude() {
        return clueLatitude;
    }

    public void setClueLatitude(Double clueLatitude) {
        this.clueLatitude = clueLatitude;
    }

    public String getEconKind() {
        return econKind;
    }

    public void setEconKind(String econKind) {
        this.econKind = econKind;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getEmployeesNum() {
        return employeesNum;
    }

    public void setEmployeesNum(String employeesNum) {
        this.employeesNum = employeesNum;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getNameSort() {
        return NameSort;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without a this. prefix.
     */
    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getEditorID() {
        return editorID;
    }

    public void setEditorID(String editorID) {
        this.editorID = editorID;
    }

    public String getCellPhone3() {
        return cellPhone3;
    }

    public void setCellPhone3(String cellPhone3) {
        this.cellPhone3 = cellPhone3;
    }

    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public Boolean getMissedCall() {
        return isMissedCall;
    }

    /**
     * The parameter name missedCall differs from the field isMissedCall, so the plain assignment
     * writes the field.
     */
    public void setMissedCall(Boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getDataCode() {
        return dataCode;
    }

    public void setDataCode(Integer dataCode) {
        this.dataCode = dataCode;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCustomValues() {
        return customValues;
    }

    public void setCustomValues(String customValues) {
        this.customValues = customValues;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    /**
     * Uses the is prefix because delPhone is a primitive boolean.
     */
    public boolean isDelPhone() {
        return delPhone;
    }

    public void setDelPhone(boolean delPhone) {
        this.delPhone = delPhone;
    }

    /**
     * Named getIsEdit rather than isEdit because the field is a boxed Integer, not a boolean.
     */
    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * customFieldValues is printed with the list's own formatting, and CustomFieldValues has no
     * toString of its own, so each element appears as its class name and hash code, not its id and
     * values.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers, doubles and booleans are not; a
        // fresh instance with only id set to "7" begins NewGuanLianCustomerModel{bbid=null,
        // id='7', customerName='null' and further on shows actState=0, delPhone=false, isEdit=0.
        return "NewGuanLianCustomerModel{" +
                "bbid=" + bbid +
                ", id='" + id + '\'' +
                ", customerName='" + customerName + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", company='" + company + '\'' +
                ", comAdress='" + comAdress + '\'' +
                ", email='" + email + '\'' +
                ", comType='" + comType + '\'' +
                ", mainProduce='" + mainProduce + '\'' +
                ", qq='" + qq + '\'' +
                ", wechatID='" + wechatID + '\'' +
                ", position='" + position + '\'' +
                ", industry='" + industry + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", createdTimeLong=" + createdTimeLong +
                ", remark='" + remark + '\'' +
                ", callRemark='" + callRemark + '\'' +
                ", bookingTime='" + bookingTime + '\'' +
                ", lastAction='" + lastAction + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", userId='" + userId + '\'' +
                ", actState=" + actState +
                ", clueId='" + clueId + '\'' +
                ", planId='" + planId + '\'' +
                ", planName='" + planName + '\'' +
                ", userName='" + userName + '\'' +
                ", callActionId='" + callActionId + '\'' +
                ", lastActionTime='" + lastActionTime + '\'' +
                ", lastActionTimeLong=" + lastActionTimeLong +
                ", lastActionTimeStr='" + lastActionTimeStr + '\'' +
                ", progress=" + progress +
                ", customerSource='" + customerSource + '\'' +
                ", actionType=" + actionType +
                ", callDuration='" + callDuration + '\'' +
                ", callSeconds=" + callSeconds +
                ", cellPhone2='" + cellPhone2 + '\'' +
                ", spare1='" + spare1 + '\'' +
                ", spare2='" + spare2 + '\'' +
                ", spare3='" + spare3 + '\'' +
                ", spare4='" + spare4 + '\'' +
                ", spare5='" + spare5 + '\'' +
                ", birthday='" + birthday + '\'' +
                ", reception='" + reception + '\'' +
                ", recordFrom=" + recordFrom +
                ", telephone='" + telephone + '\'' +
                ", fax='" + fax + '\'' +
                ", gender='" + gender + '\'' +
                ", msgState='" + msgState + '\'' +
                ", userKey='" + userKey + '\'' +
                ", url='" + url + '\'' +
                ", major='" + major + '\'' +
                ", qixinMatch=" + qixinMatch +
                ", registCapi='" + registCapi + '\'' +
                ", operName='" + operName + '\'' +
                ", matchResult=" + matchResult +
                ", msgPlanId='" + msgPlanId + '\'' +
                ", remarkRecord='" + remarkRecord + '\'' +
                ", remarkRecordDuration='" + remarkRecordDuration + '\'' +
                ", custLevel=" + custLevel +
                ", comInfo='" + comInfo + '\'' +
                ", clueLongitude=" + clueLongitude +
                ", clueLatitude=" + clueLatitude +
                ", econKind='" + econKind + '\'' +
                ", scope='" + scope + '\'' +
                ", employeesNum='" + employeesNum + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                ", followTime='" + followTime + '\'' +
                ", NameSort='" + NameSort + '\'' +
                ", distance=" + distance +
                ", select=" + select +
                ", planCustomerId='" + planCustomerId + '\'' +
                ", callType=" + callType +
                ", editorID='" + editorID + '\'' +
                ", cellPhone3='" + cellPhone3 + '\'' +
                ", editorName='" + editorName + '\'' +
                ", isMissedCall=" + isMissedCall +
                ", dataCode=" + dataCode +
                ", dataType=" + dataType +
                ", smsContent='" + smsContent + '\'' +
                ", poolId='" + poolId + '\'' +
                ", callId='" + callId + '\'' +
                ", customValues='" + customValues + '\'' +
                ", groups='" + groups + '\'' +
                ", delPhone=" + delPhone +
                ", isEdit=" + isEdit +
                ", callerNumber='" + callerNumber + '\'' +
                ", version='" + version + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", scene='" + scene + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", customFieldValues=" + customFieldValues +
                '}';
    }
}
