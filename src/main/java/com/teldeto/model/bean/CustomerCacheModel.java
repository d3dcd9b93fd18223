/*
 * Holds one customer record as a flat set of nullable strings and boxed numbers, with getters and
 * setters, and lets it travel between Android components as a Parcelable. writeToParcel flattens
 * the 95 fields in a fixed sequence. The protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists form one wire format that must change
 * together. Two more constructors fill the fields directly, one from a long argument list and one
 * by copying from a CustomerModel, and they differ in which fields they set. getCellPhone is the
 * one accessor with logic: it removes spaces from the stored number and keeps the result in the
 * field.
 */
package com.teldeto.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Every field is an object type (String, Long, Integer, Double, Boolean), so any of them may be
 * null, and the parcel code is written so that null survives a round trip. The fields are
 * protected, so subclasses in the same hierarchy can read and set them without the accessors.
 */
public class CustomerCacheModel implements Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor or other special object that would need
     * the CONTENTS_FILE_DESCRIPTOR flag; everything written is a string or a boxed primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the parcel layout. The Parcel constructor reads exactly
        // the same 95 slots in exactly the same order. Inserting, removing or swapping a line here
        // without the matching change there shifts every later value: a string slot would be read
        // as a number or the reverse, and the casts in the constructor would throw
        // ClassCastException or silently put data into the wrong field.
        dest.writeValue(this.dbId);
        // String fields go through writeString, which records null distinctly from an empty
        // string, so readString on the other side returns null for a null field.
        dest.writeString(this.id);
        dest.writeString(this.customerName);
        dest.writeString(this.cellPhone);
        dest.writeString(this.company);
        dest.writeString(this.comAdress);
        dest.writeString(this.email);
        dest.writeString(this.comType);
        dest.writeString(this.mainProduce);
        dest.writeString(this.qq);
        dest.writeString(this.wechatID);
        dest.writeString(this.position);
        dest.writeString(this.industry);
        dest.writeString(this.createdTime);
        dest.writeString(this.createTimeStr);
        // Boxed numbers use writeValue rather than writeLong or writeInt. writeValue stores a type
        // tag before the value and has its own tag for null, so a missing Long comes back as null;
        // writeLong would need unboxing and would throw NullPointerException on a null field.
        dest.writeValue(this.createdTimeLong);
        dest.writeString(this.remark);
        dest.writeString(this.callRemark);
        dest.writeString(this.bookingTime);
        dest.writeValue(this.bookingNotice);
        dest.writeString(this.lastAction);
        dest.writeString(this.companyCode);
        dest.writeString(this.userId);
        dest.writeValue(this.actState);
        dest.writeString(this.clueId);
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.userName);
        dest.writeString(this.callActionId);
        dest.writeString(this.lastActionTime);
        dest.writeValue(this.lastActionTimeLong);
        dest.writeString(this.lastActionTimeStr);
        // progress travels as a tagged Integer like the other boxed numbers, so the reader gets
        // back the same null or number that was stored, with no default substituted.
        dest.writeValue(this.progress);
        dest.writeString(this.customerSource);
        dest.writeValue(this.isDistribution);
        dest.writeValue(this.actionType);
        dest.writeString(this.callDuration);
        dest.writeValue(this.callSeconds);
        dest.writeString(this.cellPhone2);
        dest.writeString(this.spare1);
        dest.writeString(this.spare2);
        dest.writeString(this.spare3);
        dest.writeString(this.spare4);
        dest.writeString(this.spare5);
        dest.writeString(this.birthday);
        dest.writeString(this.reception);
        // recordFrom has no getter or setter in this class but is still part of the parcel layout;
        // the value written here is whatever the Parcel or CustomerModel constructor put in, and
        // stays null after the long-argument constructor, which does not set it.
        dest.writeValue(this.recordFrom);
        dest.writeString(this.telephone);
        dest.writeString(this.fax);
        dest.writeString(this.gender);
        dest.writeString(this.msgState);
        dest.writeString(this.userKey);
        dest.writeString(this.url);
        dest.writeString(this.major);
        dest.writeValue(this.qixinMatch);
        dest.writeString(this.registCapi);
        dest.writeString(this.operName);
        dest.writeValue(this.matchResult);
        dest.writeString(this.msgPlanId);
        dest.writeString(this.mailState);
        dest.writeString(this.endcallMsgStatus);
        dest.writeValue(this.inRecycle);
        dest.writeValue(this.isCloudPlan);
        dest.writeValue(this.isInPlan);
        dest.writeValue(this.isPush);
        dest.writeValue(this.isDelete);
        dest.writeString(this.smsMessageSid);
        dest.writeValue(this.isMsgPlan);
        dest.writeString(this.remarkRecord);
        dest.writeString(this.remarkRecordDuration);
        dest.writeValue(this.custLevel);
        dest.writeString(this.comInfo);
        // Both coordinates go through writeValue as Double objects, so a record without a position
        // keeps null for each rather than turning into 0.0, which would be a real location on the
        // map.
        dest.writeValue(this.clueLongitude);
        dest.writeValue(this.clueLatitude);
        dest.writeString(this.econKind);
        dest.writeString(this.scope);
        dest.writeString(this.employeesNum);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.followTime);
        // The field is named NameSort with a capital N; it is written here like any other string
        // and read back into the same field.
        dest.writeString(this.NameSort);
        dest.writeValue(this.distance);
        // select is a Boolean object, so writeValue tags it as a boolean or as null; true, false
        // and unset remain three distinct states after unparceling.
        dest.writeValue(this.select);
        dest.writeString(this.planCustomerId);
        dest.writeValue(this.callType);
        dest.writeString(this.editorID);
        dest.writeString(this.tracerIsReadModify);
        dest.writeString(this.cellPhone3);
        dest.writeString(this.editorName);
        dest.writeValue(this.isMissedCall);
        // dataCode and dataType sit next to each other in the layout; both are tagged Integers,
        // and the reader casts each back with the Integer class loader in the same two slots.
        dest.writeValue(this.dataCode);
        dest.writeValue(this.dataType);
        dest.writeString(this.smsContent);
        dest.writeString(this.poolId);
        dest.writeString(this.customValues);
        // groups is the final slot. A new field added to this class belongs after it here and
        // after the matching read at the end of the Parcel constructor, so that older slots keep
        // their positions.
        dest.writeString(this.groups);
    }

    /**
     * Local database key. The CustomerModel constructor never sets it, so a record copied from a
     * CustomerModel starts with null until setDbId or the long-argument constructor supplies one.
     */
    protected Long dbId;
    protected String id;
    protected String customerName;
    /**
     * May hold spaces as stored by the setter, the long-argument constructor or the Parcel
     * constructor; getCellPhone removes them on read and writes the cleaned value back here.
     */
    protected String cellPhone;
    protected String company;
    protected String comAdress;
    protected String email;
    protected String comType;
    protected String mainProduce;
    protected String qq;
    protected String wechatID;
    protected String position;
    protected String industry;
    /**
     * Creation time is kept in three independent forms: this string, createTimeStr and
     * createdTimeLong. Nothing in this class converts between them, so they agree only if the code
     * that fills them keeps them in step.
     */
    protected String createdTime;
    protected String createTimeStr;
    protected Long createdTimeLong;
    protected String remark;
    protected String callRemark;
    protected String bookingTime;
    protected Integer bookingNotice;
    protected String lastAction;
    protected String companyCode;
    protected String userId;
    protected Integer actState;
    protected String clueId;
    protected String planId;
    protected String planName;
    protected String userName;
    protected String callActionId;
    /**
     * As with creation time, the last action time exists as a raw string, a Long and a formatted
     * string; each setter touches one form and leaves the others untouched.
     */
    protected String lastActionTime;
    protected Long lastActionTimeLong;
    protected String lastActionTimeStr;
    protected Integer progress;
    protected String customerSource;
    protected Integer isDistribution; //是否是回流客户
    protected Integer actionType;
    /**
     * The string form and callSeconds are stored separately and neither is derived from the other
     * here.
     */
    protected String callDuration;
    protected Integer callSeconds; //通话时长
    protected String cellPhone2;
    protected String spare1;
    protected String spare2;
    protected String spare3;
    protected String spare4;
    protected String spare5;
    protected String birthday;
    protected String reception; //接待人
    /**
     * No accessor exists for this field; it is filled by the Parcel and CustomerModel constructors
     * and is carried through writeToParcel.
     */
    protected Integer recordFrom;
    protected String telephone;
    protected String fax;
    protected String gender;
    protected String msgState;
    protected String userKey;
    protected String url;
    protected String major;
    protected Integer qixinMatch;
    protected String registCapi;
    protected String operName;
    protected Integer matchResult;
    protected String msgPlanId;
    protected String mailState;
    protected String endcallMsgStatus;
    protected Integer inRecycle;
    protected Integer isCloudPlan;
    protected Integer isInPlan;
    protected Integer isPush; //是否推送过该客户
    protected Integer isDelete; //客户是否删除
    protected String smsMessageSid;
    protected Integer isMsgPlan;
    protected String remarkRecord;
    protected String remarkRecordDuration;
    protected Integer custLevel;
    protected String comInfo; //公司信息
    /**
     * Longitude and latitude are held as Double objects with no range check, so out-of-range or
     * null values are stored as given.
     */
    protected Double clueLongitude;
    protected Double clueLatitude;
    protected String econKind;
    protected String scope;
    protected String employeesNum;            // 员工规模
    protected String userHeadImg;             // 处理人头像
    protected String followTime;              // 最近跟进时间
    /**
     * Capitalised field name; setNameSort assigns it without this because the parameter is spelled
     * nameSort and does not shadow it.
     */
    protected String NameSort;
    protected Double distance;
    /**
     * Tri-state flag: true, false or null. It has no accessor in this class; it is copied from
     * CustomerModel and carried through the parcel.
     */
    protected Boolean select;
    /**
     * Like select, this field and callType below have no getters or setters here and are set by
     * the Parcel and CustomerModel constructors.
     */
    protected String planCustomerId;
    protected Integer callType;
    protected String editorID;                // 客户更新人UserId
    protected String tracerIsReadModify;      // 是否点进修改
    protected String cellPhone3;              // 电话号码3
    protected String editorName;              // 修改人名称

    protected Boolean isMissedCall;    // 是否是未接来电

    /**
     * dataCode has no getter or setter, unlike dataType on the next line, which has both.
     */
    protected Integer dataCode;
    protected Integer dataType;

    protected String smsContent;      // 短信内容
    /**
     * poolId is another field without accessors, set only through the Parcel constructor, the
     * CustomerModel constructor or direct field access.
     */
    protected String poolId;
    protected String customValues;
    protected String groups;

    /**
     * Returns null for a record built from a CustomerModel until a key has been assigned with
     * setDbId.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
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

    /**
     * Lazily normalises the number. For a stored value of "138 0000 1111" the check passes,
     * replace removes each space and the field becomes "13800001111", which is returned now and on
     * every later call. Only the space character is removed; tabs, dashes and brackets stay. A
     * null or empty value skips the branch and is returned as it is.
     */
    public String getCellPhone() {
        // TextUtils.isEmpty is true for both null and "", so the contains call never runs on null
        // and cannot throw NullPointerException.
        if (!TextUtils.isEmpty(cellPhone)&&cellPhone.contains(" ")){
            // The cleaned string is assigned back to the field, not only returned. Because of
            // this, writeToParcel, which reads the field directly, sends the space-free number if
            // this getter ran first and the original spaced number if it did not.
            cellPhone = cellPhone.replace(" ","");
        }
        return cellPhone;
    }

    /**
     * Stores the number unchanged; any spaces remain until getCellPhone is next called.
     */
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

    /**
     * Returns the boxed value, possibly null; callers that unbox it into an int must check for
     * null first or get a NullPointerException.
     */
    public Integer getBookingNotice() {
        return bookingNotice;
    }

    public void setBookingNotice(Integer bookingNotice) {
        this.bookingNotice = bookingNotice;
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

    /**
     * Integer flag that may be null; comparing it with == 1 after auto-unboxing throws when the
     * field was never set, so callers need a null check.
     */
    public Integer getIsDistribution() {
        return isDistribution;
    }

    public void setIsDistribution(Integer isDistribution) {
        this.isDistribution = isDistribution;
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
     * Independent of getCallDuration; setting one does not update the other.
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

    /**
     * Boxed Integer, null when not supplied by any constructor or setter.
     */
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

    public String getMailState() {
        return mailState;
    }

    public void setMailState(String mailState) {
        this.mailState = mailState;
    }

    public String getEndcallMsgStatus() {
        return endcallMsgStatus;
    }

    public void setEndcallMsgStatus(String endcallMsgStatus) {
        this.endcallMsgStatus = endcallMsgStatus;
    }

    public Integer getInRecycle() {
        return inRecycle;
    }

    public void setInRecycle(Integer inRecycle) {
        this.inRecycle = inRecycle;
    }

    public Integer getIsCloudPlan() {
        return isCloudPlan;
    }

    public void setIsCloudPlan(Integer isCloudPlan) {
        this.isCloudPlan = isCloudPlan;
    }

    public Integer getIsInPlan() {
        return isInPlan;
    }

    public void setIsInPlan(Integer isInPlan) {
        this.isInPlan = isInPlan;
    }

    /**
     * Integer flag, possibly null; the same unboxing caution applies as for the other Integer
     * flags in this class.
     */
    public Integer getIsPush() {
        return isPush;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }

    /**
     * Integer, not boolean; null means no value was supplied, which is different from 0.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public String getSmsMessageSid() {
        return smsMessageSid;
    }

    public void setSmsMessageSid(String smsMessageSid) {
        this.smsMessageSid = smsMessageSid;
    }

    public Integer getIsMsgPlan() {
        return isMsgPlan;
    }

    public void setIsMsgPlan(Integer isMsgPlan) {
        this.isMsgPlan = isMsgPlan;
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

    /**
     * Returns the stored Double without validation; null when the record has no longitude.
     */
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

    /**
     * Reads the capitalised NameSort field.
     */
    public String getNameSort() {
        return NameSort;
    }

    /**
     * Assigns without this because the parameter nameSort differs from the field name NameSort in
     * case.
     */
    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    /**
     * Distance is stored as supplied; nothing in this class computes it from clueLongitude or
     * clueLatitude.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getEditorID() {
        return editorID;
    }

    public void setEditorID(String editorID) {
        this.editorID = editorID;
    }

    public String getTracerIsReadModify() {
        return tracerIsReadModify;
    }

    public void setTracerIsReadModify(String tracerIsReadModify) {
        this.tracerIsReadModify = tracerIsReadModify;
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

    /**
     * Boolean object that may be null; unboxing it in an if condition throws NullPointerException
     * when the value was never set.
     */
    public Boolean getIsMissedCall() {
        return isMissedCall;
    }

    public void setIsMissedCall(Boolean isMissedCall) {
        this.isMissedCall = isMissedCall;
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
     * dataType has accessors while dataCode does not, so dataCode can be read only through direct
     * field access or a parcel round trip.
     */
    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * Leaves all 95 fields null; needed wherever the class is created empty and filled through
     * setters.
     */
    public CustomerCacheModel() {
    }

    /**
     * Reads the slots in the exact order writeToParcel wrote them. Each readValue returns the
     * tagged object or null, and the cast matches the type written to that slot; if the orders
     * diverge the cast fails with ClassCastException or a value lands in the wrong field.
     */
    protected CustomerCacheModel(Parcel in) {
        // Passing the boxed type's class loader lets readValue resolve the class for the tagged
        // value; for Long, Integer, Double and Boolean the tag identifies the type directly.
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.customerName = in.readString();
        // The number is read back exactly as written, spaces included if getCellPhone was not
        // called before parceling.
        this.cellPhone = in.readString();
        this.company = in.readString();
        this.comAdress = in.readString();
        this.email = in.readString();
        this.comType = in.readString();
        this.mainProduce = in.readString();
        this.qq = in.readString();
        this.wechatID = in.readString();
        this.position = in.readString();
        this.industry = in.readString();
        this.createdTime = in.readString();
        this.createTimeStr = in.readString();
        this.createdTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.callRemark = in.readString();
        this.bookingTime = in.readString();
        this.bookingNotice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastAction = in.readString();
        this.companyCode = in.readString();
        this.userId = in.readString();
        this.actState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clueId = in.readString();
        this.planId = in.readString();
        this.planName = in.readString();
        this.userName = in.readString();
        this.callActionId = in.readString();
        this.lastActionTime = in.readString();
        this.lastActionTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        this.lastActionTimeStr = in.readString();
        this.progress = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerSource = in.readString();
        this.isDistribution = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callDuration = in.readString();
        this.callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cellPhone2 = in.readString();
        this.spare1 = in.readString();
        this.spare2 = in.readString();
        this.spare3 = in.readString();
        this.spare4 = in.readString();
        this.spare5 = in.readString();
        this.birthday = in.readString();
        this.reception = in.readString();
        // recordFrom is restored here although no setter exists for it, keeping the value that was
        // parceled.
        this.recordFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        this.telephone = in.readString();
        this.fax = in.readString();
        this.gender = in.readString();
        this.msgState = in.readString();
        this.userKey = in.readString();
        this.url = in.readString();
        this.major = in.readString();
        this.qixinMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        this.registCapi = in.readString();
        this.operName = in.readString();
        this.matchResult = (Integer) in.readValue(Integer.class.getClassLoader());
        this.msgPlanId = in.readString();
        this.mailState = in.readString();
        this.endcallMsgStatus = in.readString();
        this.inRecycle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCloudPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isInPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isPush = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.smsMessageSid = in.readString();
        this.isMsgPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remarkRecord = in.readString();
        this.remarkRecordDuration = in.readString();
        this.custLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comInfo = in.readString();
        this.clueLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.clueLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.econKind = in.readString();
        this.scope = in.readString();
        this.employeesNum = in.readString();
        this.userHeadImg = in.readString();
        this.followTime = in.readString();
        this.NameSort = in.readString();
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        // Restores the tri-state select flag, including null.
        this.select = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.planCustomerId = in.readString();
        this.callType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.editorID = in.readString();
        this.tracerIsReadModify = in.readString();
        this.cellPhone3 = in.readString();
        this.editorName = in.readString();
        // isMissedCall is read as a tagged Boolean, so true, false and null all come back
        // unchanged.
        this.isMissedCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dataCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.smsContent = in.readString();
        this.poolId = in.readString();
        this.customValues = in.readString();
        // Final read, matching the final write of groups; any new field must be read after this
        // line to stay aligned.
        this.groups = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unmarshals a
     * CustomerCacheModel, so it must keep that exact name and stay static.
     */
    public static final Parcelable.Creator<CustomerCacheModel> CREATOR = new Parcelable.Creator<CustomerCacheModel>() {
        @Override
        public CustomerCacheModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the 95 slots from the
            // parcel's current read position.
            return new CustomerCacheModel(source);
        }

        @Override
        public CustomerCacheModel[] newArray(int size) {
            // Returns an array of the requested length with every element null; Android fills it
            // when unparceling arrays of this type.
            return new CustomerCacheModel[size];
        }
    };

    /**
     * Positional constructor: arguments must be passed in this exact order, and many adjacent ones
     * share a type, so a swap compiles without error. It sets every field except recordFrom,
     * select, planCustomerId, callType, dataCode, smsContent and poolId, which remain null.
     */
    public CustomerCacheModel(Long dbId, String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType, String mainProduce, String qq,
                              String wechatID, String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong, String remark, String callRemark, String bookingTime,
                              Integer bookingNotice, String lastAction, String companyCode, String userId, Integer actState, String clueId, String planId, String planName, String userName, String callActionId,
                              String lastActionTime, Long lastActionTimeLong, String lastActionTimeStr, Integer progress, String customerSource, Integer isDistribution, Integer actionType,
                              String callDuration, Integer callSeconds, String cellPhone2, String spare1, String spare2, String spare3, String spare4, String spare5, String birthday, String reception,
                              String telephone, String fax, String gender, String msgState, String userKey, String url, String major, Integer qixinMatch, String registCapi, String operName,
                              Integer matchResult, String msgPlanId, String mailState, String endcallMsgStatus, Integer inRecycle, Integer isCloudPlan, Integer isInPlan, Integer isPush, Integer isDelete,
                              String smsMessageSid, Integer isMsgPlan, String remarkRecord, String remarkRecordDuration, Integer custLevel, String comInfo, Double clueLongitude, Double clueLatitude,
                              String econKind, String scope, String employeesNum, String userHeadImg, String followTime, String nameSort, Double distance, String editorID, String tracerIsReadModify,
                              String cellPhone3, String editorName, Boolean isMissedCall, Integer dataType, String customValues, String groups) {
        // References are stored as given, with no copying or trimming; in particular cellPhone
        // keeps any spaces until getCellPhone is called.
        this.dbId = dbId;
        this.id = id;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.company = company;
        this.comAdress = comAdress;
        this.email = email;
        this.comType = comType;
        this.mainProduce = mainProduce;
        this.qq = qq;
        this.wechatID = wechatID;
        this.position = position;
        this.industry = industry;
        this.createdTime = createdTime;
        this.createTimeStr = createTimeStr;
        this.createdTimeLong = createdTimeLong;
        this.remark = remark;
        this.callRemark = callRemark;
        this.bookingTime = bookingTime;
        this.bookingNotice = bookingNotice;
        this.lastAction = lastAction;
        this.companyCode = companyCode;
        this.userId = userId;
        this.actState = actState;
        this.clueId = clueId;
        this.planId = planId;
        this.planName = planName;
        this.userName = userName;
        this.callActionId = callActionId;
        this.lastActionTime = lastActionTime;
        this.lastActionTimeLong = lastActionTimeLong;
        this.lastActionTimeStr = lastActionTimeStr;
        this.progress = progress;
        this.customerSource = customerSource;
        this.isDistribution = isDistribution;
        this.actionType = actionType;
        this.callDuration = callDuration;
        this.callSeconds = callSeconds;
        this.cellPhone2 = cellPhone2;
        this.spare1 = spare1;
        this.spare2 = spare2;
        this.spare3 = spare3;
        this.spare4 = spare4;
        this.spare5 = spare5;
        this.birthday = birthday;
        this.reception = reception;
        this.telephone = telephone;
        this.fax = fax;
        this.gender = gender;
        this.msgState = msgState;
        this.userKey = userKey;
        this.url = url;
        this.major = major;
        this.qixinMatch = qixinMatch;
        this.registCapi = registCapi;
        this.operName = operName;
        this.matchResult = matchResult;
        this.msgPlanId = msgPlanId;
        this.mailState = mailState;
        this.endcallMsgStatus = endcallMsgStatus;
        this.inRecycle = inRecycle;
        this.isCloudPlan = isCloudPlan;
        this.isInPlan = isInPlan;
        this.isPush = isPush;
        this.isDelete = isDelete;
        this.smsMessageSid = smsMessageSid;
        this.isMsgPlan = isMsgPlan;
        this.remarkRecord = remarkRecord;
        this.remarkRecordDuration = remarkRecordDuration;
        this.custLevel = custLevel;
        this.comInfo = comInfo;
        this.clueLongitude = clueLongitude;
        this.clueLatitude = clueLatitude;
        this.econKind = econKind;
        this.scope = scope;
        this.employeesNum = employeesNum;
        this.userHeadImg = userHeadImg;
        this.followTime = followTime;
        // The lowercase parameter nameSort is assigned to the capitalised NameSort field.
        NameSort = nameSort;
        this.distance = distance;
        this.editorID = editorID;
        this.tracerIsReadModify = tracerIsReadModify;
        this.cellPhone3 = cellPhone3;
        this.editorName = editorName;
        this.isMissedCall = isMissedCall;
        // dataType is taken from the arguments but dataCode is not, so dataCode stays null for
        // records built this way.
        this.dataType = dataType;
        this.customValues = customValues;
        this.groups = groups;
    }


    /**
     * Copies fields one by one from a CustomerModel. It sets every field except dbId, which stays
     * null. A null model throws NullPointerException on the first getter call. Values are copied
     * as references, so mutable objects returned by the model would be shared.
     */
    public CustomerCacheModel(CustomerModel model) {
        this.id = model.getId();
        this.customerName = model.getCustomerName();
        // Takes whatever the model's getCellPhone returns; this class's own space stripping
        // happens later, when its getCellPhone is called.
        this.cellPhone = model.getCellPhone();
        this.company = model.getCompany();
        this.comAdress = model.getComAdress();
        this.email = model.getEmail();
        this.comType = model.getComType();
        this.mainProduce = model.getMainProduce();
        this.qq = model.getQq();
        this.wechatID = model.getWechatID();
        this.position = model.getPosition();
        this.industry = model.getIndustry();
        this.createdTime = model.getCreatedTime();
        this.createTimeStr = model.getCreateTimeStr();
        this.createdTimeLong = model.getCreatedTimeLong();
        this.remark = model.getRemark();
        this.callRemark = model.getCallRemark();
        this.bookingTime = model.getBookingTime();
        this.bookingNotice = model.getBookingNotice();
        this.lastAction = model.getLastAction();
        this.companyCode = model.getCompanyCode();
        this.userId = model.getUserId();
        this.actState = model.getActState();
        this.clueId = model.getClueId();
        this.planId = model.getPlanId();
        this.planName = model.getPlanName();
        this.userName = model.getUserName();
        this.callActionId = model.getCallActionId();
        this.lastActionTime = model.getLastActionTime();
        this.lastActionTimeLong = model.getLastActionTimeLong();
        this.lastActionTimeStr = model.getLastActionTimeStr();
        this.progress = model.getProgress();
        this.customerSource = model.getCustomerSource();
        this.isDistribution = model.getIsDistribution();
        this.actionType = model.getActionType();
        this.callDuration = model.getCallDuration();
        this.callSeconds = model.getCallSeconds();
        this.cellPhone2 = model.getCellPhone2();
        this.spare1 = model.getSpare1();
        this.spare2 = model.getSpare2();
        this.spare3 = model.getSpare3();
        this.spare4 = model.getSpare4();
        this.spare5 = model.getSpare5();
        this.birthday = model.getBirthday();
        this.reception = model.getReception();
        // Unlike the long-argument constructor, this copy path sets recordFrom.
        this.recordFrom = model.getRecordFrom();
        this.telephone = model.getTelephone();
        this.fax = model.getFax();
        this.gender = model.getGender();
        this.msgState = model.getMsgState();
        this.userKey = model.getUserKey();
        this.url = model.getUrl();
        this.major = model.getMajor();
        this.qixinMatch = model.getQixinMatch();
        this.registCapi = model.getRegistCapi();
        this.operName = model.getOperName();
        this.matchResult = model.getMatchResult();
        this.msgPlanId = model.getMsgPlanId();
        this.mailState = model.getMailState();
        this.endcallMsgStatus = model.getEndcallMsgStatus();
        this.inRecycle = model.getInRecycle();
        this.isCloudPlan = model.getIsCloudPlan();
        this.isInPlan = model.getIsInPlan();
        this.isPush = model.getIsPush();
        this.isDelete = model.getIsDelete();
        this.smsMessageSid = model.getSmsMessageSid();
        this.isMsgPlan = model.getIsMsgPlan();
        this.remarkRecord = model.getRemarkRecord();
        this.remarkRecordDuration = model.getRemarkRecordDuration();
        this.custLevel = model.getCustLevel();
        this.comInfo = model.getComInfo();
        this.clueLongitude = model.getClueLongitude();
        this.clueLatitude = model.getClueLatitude();
        this.econKind = model.getEconKind();
        this.scope = model.getScope();
        this.employeesNum = model.getEmployeesNum();
        this.userHeadImg = model.getUserHeadImg();
        this.followTime = model.getFollowTime();
        this.NameSort = model.getNameSort();
        this.distance = model.getDistance();
        // select, planCustomerId and callType are copied here; these three fields have no
        // accessors in this class, so this constructor and the Parcel constructor are the two
        // places that set them.
        this.select = model.getSelect();
        this.planCustomerId = model.getPlanCustomerId();
        this.callType = model.getCallType();
        this.editorID = model.getEditorID();
        this.tracerIsReadModify = model.getTracerIsReadModify();
        this.cellPhone3 = model.getCellPhone3();
        this.editorName = model.getEditorName();
        this.isMissedCall = model.getIsMissedCall();
        // dataCode, smsContent and poolId are also set here, while the long-argument constructor
        // leaves them null.
        this.dataCode = model.getDataCode();
        this.dataType = model.getDataType();
        this.smsContent = model.getSmsContent();
        this.poolId = model.getPoolId();
        this.customValues = model.getCustomValues();
        // groups is copied last, mirroring its final position in the parcel layout.
        this.groups = model.getGroups();
    }

}
