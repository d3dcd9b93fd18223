/*
 * Holds the detail record of one customer or clue as a flat set of fields with plain getters and
 * setters, plus a nested list of CustomFieldValues entries for user-defined fields. Nothing here
 * computes or validates values: each setter stores its argument and each getter returns it. The
 * exceptions are groups, which is never handed back as null, and actState and isEdit, which start
 * at 0. Several facts are held in parallel forms, such as a time kept as a String, a Long and a
 * second String, and the class never keeps these in step. It extends BaseResponse, so an instance
 * also carries whatever BaseResponse declares, even when nested inside GuanLianDetailsResponse.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class GuanLianCustomerDetails extends BaseResponse {

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; it
     * is null until set. The field is declared further down, which Java allows.
     */
    public List<CustomFieldValues> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getCustomFieldValues.
     */
    public void setCustomFieldValues(List<CustomFieldValues> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /**
     * Describes one user-defined field: an id, a display name, its values as a list of strings, an
     * extra value under intValue_int and an int type code. Each accessor only reads or writes its
     * own field.
     */
    public static class CustomFieldValues{
        private String fieldId;
        private String fieldName;
        private List<String>fieldValue;
        /**
         * Although its name mentions int, intValue_int is typed String, so any numeric use needs
         * parsing and must allow for null.
         */
        private String intValue_int;
        /**
         * The type field is a primitive int, so an entry that was never filled in reports 0.
         */
        private int type;

        /**
         * This accessor is spelled getFiledName, yet it reads fieldName; search for this spelling
         * when tracing where the display name is used.
         */
        public String getFiledName() {
            return fieldName;
        }

        public void setFiledName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        /**
         * Returns the stored list reference, or null when no values were set; null and an empty
         * list are separate states here.
         */
        public List<String> getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(List<String> fieldValue) {
            this.fieldValue = fieldValue;
        }

        public String getIntValue_int() {
            return intValue_int;
        }

        public void setIntValue_int(String intValue_int) {
            this.intValue_int = intValue_int;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Backs the accessors declared above it and stays null until setCustomFieldValues is called.
     */
    private List<CustomFieldValues> customFieldValues;


    /**
     * Returns a boxed Long, so callers must check for null before unboxing to long.
     */
    public Long getBbid() {
        return bbid;
    }

    public void setBbid(Long bbid) {
        this.bbid = bbid;
    }

    /**
     * The identity and contact fields that follow all start null and have no checks, so blank or
     * malformed values pass through unchanged.
     */
    private Long bbid;
    private String id;
    private String companyCode;
    private String userKey;
    private String customerName;
    private String cellPhone;
    private String company;
    private String position;
    private String comAdress;
    private String email;
    private String comType;
    private String mainProduce;
    private String qq;
    private String wechatID;
    private String industry;
    private String telephone;
    private String fax;
    private String url;
    private String gender;
    private String remark;
    private String bookingTime;
    private String birthday;
    private String reception;
    private String lastAction;
    private String lastActionTime;
    /**
     * The last-action time is held three ways: lastActionTime, lastActionTimeLong and
     * lastActionTimeStr. Each setter writes only its own field, so setting one leaves the other
     * two stale unless the caller updates all three.
     */
    private Long lastActionTimeLong;
    private String lastActionTimeStr;
    /**
     * createdTime, createTimeStr and createdTimeLong are likewise independent copies, and
     * createTimeStr lacks the "d" that the other two names carry.
     */
    private String createdTime;
    private String createTimeStr;
    private Long createdTimeLong;
    /**
     * progress is boxed and null until set, so unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer progress;
    private String callRemark;
    private String callActionId;
    private String customerSource;
    /**
     * actState and isEdit start at 0 rather than null, so a fresh object reports 0 for both. Their
     * setters still accept null, and after that the getters return null.
     */
    private Integer actState = 0;
    private Integer isEdit = 0;

    private String planId;
    /**
     * These are five free-form String slots, and nothing in this class assigns them any meaning.
     */
    private String spare1;
    private String spare2;
    private String spare3;
    private String spare4;
    private String spare5;
    private String planName;
    private String msgState;
    private String userName;
    private String callerNumber;
    private Integer actionType;
    private String clueId;
    /**
     * cellPhone, cellPhone2 and cellPhone3 are separate fields. Unlike in
     * EndCallEditResponse.DataBean, getCellPhone here returns the value exactly as stored, spaces
     * included.
     */
    private String cellPhone2;
    private String cellPhone3;
    private String userId;
    private Integer recordFrom;
    private String scene;
    private String provinceId;
    private String cityId;

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    /**
     * callDuration is text and callSeconds is a boxed number, and they are set separately; this
     * class never derives one from the other.
     */
    private String callDuration;
    private Integer callSeconds;

    //录音是否被删除
    private boolean delPhone;

    //录音上传的userKey
    private String beforeUserKey;

    // 奇信 预留字段
    private String major;
    /**
     * qixinMatch and matchResult are boxed Integers that stay null when unset, so compare them
     * with equals or check for null first.
     */
    private Integer qixinMatch;
    private String registCapi;
    private String operName;
    private Integer matchResult;

    /**
     * delPhone is a primitive boolean, so an unset value reads as false.
     */
    public boolean isDelPhone() {
        return delPhone;
    }

    public void setDelPhone(boolean delPhone) {
        this.delPhone = delPhone;
    }

    public String getBeforeUserKey() {
        return beforeUserKey;
    }

    public void setBeforeUserKey(String beforeUserKey) {
        this.beforeUserKey = beforeUserKey;
    }

    /**
     * These accessors sit above the field they use; updateUser behaves like the other Strings and
     * is null until set.
     */
    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    private String updateUser;

    private String msgPlanId;

    private String remarkRecord;

    private String remarkRecordDuration;


    /**
     * The level is a boxed Integer and is null when absent, so check for null before unboxing or
     * comparing with ==.
     */
    private Integer custLevel;




    private String comInfo;
    /**
     * The coordinates are boxed Doubles, and either one may be null independently, so a caller
     * that needs a position must check both.
     */
    private Double clueLongitude;
    private Double clueLatitude;


    //线索扩展字段
    private String econKind;//公司性质
    private String scope;//经营范围
    private String employeesNum;//公司人数

    private String userHeadImg;
    private String followTime;//跟进时间

    /**
     * The field name starts with a capital letter; setNameSort assigns it without this because its
     * parameter, nameSort, differs only in case.
     */
    private String NameSort;


    private String callId;

    /**
     * 距离
     */
    private Double distance;

    /**
     * Two Boolean fields share this line. Both are boxed and start null, so a check like if
     * (getSelect()) throws when the value is unset.
     */
    private Boolean select;private Boolean isMissedCall;
    /**
     * 客户ID
     */
    private String planCustomerId;




    /**
     * callType is a boxed Integer and is null when unset, so a switch on it needs a null check
     * first.
     */
    private Integer callType;


    private String editorID;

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



    private String editorName;



    /**
     * dataCode is a boxed Integer here, whereas EndCallEditResponse.DataBean holds dataCode as a
     * primitive int that defaults to 0.
     */
    private Integer dataCode;


    private Integer dataType;


    private String smsContent;


    private String poolId;


    /**
     * customValues is a single String, separate from the structured customFieldValues list, and
     * this class does not keep the two in step.
     */
    private String customValues;

    /**
     * groups is read and written through getGroups and setGroups, which both turn null into "1".
     */
    private String groups;

    private String version;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * id is a String key, separate from the Long bbid and from clueId, and each of these is set on
     * its own.
     */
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

    /**
     * Returns null when absent even if createdTime holds text, because the two are never synced.
     */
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

    /**
     * Returns null when absent even if lastActionTime or lastActionTimeStr holds a value.
     */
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

    /**
     * Returns null when unset, so code that adds up call seconds must skip nulls or give them a
     * default.
     */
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

    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    /**
     * distance is a boxed Double and null when absent, so sorting or formatting by distance needs
     * a null check.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Returns the Boolean as stored, which may be null.
     */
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






    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    /**
     * The accessor names drop the "is" prefix of isMissedCall; the value is a Boolean that may be
     * null.
     */
    public Boolean getMissedCall() {
        return isMissedCall;
    }

    /**
     * Assigns without this because the parameter name, missedCall, differs from the field name,
     * isMissedCall.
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

    /**
     * Replaces a null groups with "1" and stores it before returning, so this getter never returns
     * null. For example, a freshly built object returns "1" and keeps "1" in the field afterwards.
     */
    public String getGroups() {
        if (groups == null) groups = "1";
        return groups;
    }

    /**
     * Maps null to "1" so the field stays non-null; setGroups(null) followed by getGroups() gives
     * "1", while an empty string is stored as given.
     */
    public void setGroups(String groups) {
        this.groups = groups == null ? "1" : groups;
    }

    /**
     * Returns 0 on a fresh object because of the field initializer, and returns null only after
     * setIsEdit(null).
     */
    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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
}
