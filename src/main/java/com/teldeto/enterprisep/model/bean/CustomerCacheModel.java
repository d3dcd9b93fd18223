/*
 * Holds one customer record as a flat set of nullable fields and carries it between Android
 * components as a Parcelable. A record can be copied from a CustomerModel, filled through a long
 * positional constructor, or created empty and filled through setters. writeToParcel emits every
 * field in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in exactly that sequence, so the two lists must stay aligned. Two getters change state while
 * reading: getCellPhone strips spaces from the stored phone and getGroups replaces a null group
 * with "1". What toString and writeToParcel output therefore depends on whether those getters ran
 * first. Boxed Integer, Long, Double and Boolean fields keep null as a distinct unset value
 * through every path.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Plain mutable holder with no synchronization; every field is protected, so subclasses in the
 * same package can read and change them directly, bypassing the normalizing getters.
 */
public class CustomerCacheModel implements Parcelable {

    /**
     * Set only by the positional constructor, setDbId or the Parcel; the CustomerModel constructor
     * leaves it null.
     */
    protected Long dbId;
    protected String id;
    protected String customerName;//客户姓名
    /**
     * Read through getCellPhone, which removes spaces from this field in place; writeToParcel and
     * toString read the field directly and may see the unstripped value.
     */
    protected String cellPhone;//联系方式
    protected String company;//公司
    protected String comAdress;//公司地址
    protected String email;
    protected String comType;//性质
    protected String mainProduce;//主营产品
    protected String qq;
    protected String wechatID;
    protected String position;
    protected String industry;//行业
    /**
     * createdTime, createTimeStr and createdTimeLong are stored independently; nothing in this
     * class derives one from another, so keeping them consistent is up to whoever sets them.
     */
    protected String createdTime;//创建时间

    protected String createTimeStr;
    /**
     * Boxed Long, so null means unset and survives a Parcel round trip because it is written with
     * writeValue.
     */
    protected Long createdTimeLong;
    protected String remark;//备注信息
    protected String callRemark;
    protected String bookingTime;//预约干预时间
    protected String lastAction;//上次跟进时间
    protected String companyCode;
    protected String userId;
    /**
     * Boxed Integer like the other numeric fields; callers that unbox it to int get a
     * NullPointerException when it was never set.
     */
    protected Integer actState;
    protected String clueId;
    protected String planId;
    protected String planName;
    protected String userName;
    protected String callActionId;
    protected Integer progress;
    protected String customerSource;
    protected Integer actionType;
    /**
     * Not filled by the CustomerModel constructor; only the positional constructor, setCellPhone2
     * or the Parcel set it. Unlike cellPhone, no getter removes spaces from it.
     */
    protected String cellPhone2;
    protected String spare1;
    protected String spare2;
    protected String spare3;
    protected String spare4;
    protected String spare5;
    protected String birthday;
    protected String reception;
    protected String telephone;
    protected String fax;
    protected String gender;
    protected String msgState;
    protected String userKey;
    protected String major;
    protected Integer qixinMatch;
    protected String registCapi;
    protected String operName;
    protected Integer matchResult;
    protected String msgPlanId;
    protected String remarkRecord;
    protected String remarkRecordDuration;
    protected Integer custLevel;
    protected String comInfo;
    /**
     * Longitude and latitude are separate nullable Doubles; the class does not check their ranges
     * or require that both be set together.
     */
    protected Double clueLongitude;
    protected Double clueLatitude;
    protected String econKind;
    protected String scope;
    protected String employeesNum;
    protected String userHeadImg;
    protected String followTime;
    /**
     * Capitalized field name, kept as it stands; setNameSort assigns it without "this." because
     * its parameter differs only in case, and toString prints it under the key "NameSort".
     */
    protected String NameSort;
    /**
     * Stored as given; nothing here computes it from clueLongitude and clueLatitude.
     */
    protected Double distance;
    /**
     * Boolean stays null unless set through the CustomerModel constructor, setSelect or the
     * Parcel; the positional constructor has no parameter for it.
     */
    protected Boolean select;
    protected String planCustomerId;
    protected String editorID;//客户信息编辑者id
    /**
     * Like cellPhone2, left null by the CustomerModel constructor and never space-stripped.
     */
    protected String cellPhone3;//联系方式
    protected String editorName;//客户信息编辑者姓名
    /**
     * dataCode, smsContent and planCustomerId have no parameter in the positional constructor, so
     * records built that way keep them null until a setter runs.
     */
    protected Integer dataCode;
    protected Integer dataType;
    protected String smsContent;//短信内容
    protected String customValues;
    /**
     * May hold null internally even though getGroups never returns null; writeToParcel and
     * toString read this field directly.
     */
    protected String groups;//分组



    /**
     * Copies the matching values from a CustomerModel through its getters, one field per call.
     * dbId, cellPhone2 and cellPhone3 are not assigned here and stay null. Every value is taken as
     * the CustomerModel getter returns it, so a null model throws NullPointerException on the
     * first call.
     */
    public CustomerCacheModel(CustomerModel model) {
        this.id = model.getId();
        this.customerName = model.getCustomerName();
        // Assigned straight to the field; any spaces are removed only later, when getCellPhone is
        // called on this object.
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
        this.lastAction = model.getLastAction();
        this.companyCode = model.getCompanyCode();
        this.userId = model.getUserId();
        this.actState = model.getActState();
        this.clueId = model.getClueId();
        this.planId = model.getPlanId();
        this.planName = model.getPlanName();
        this.userName = model.getUserName();
        this.callActionId = model.getCallActionId();
        this.progress = model.getProgress();
        this.customerSource = model.getCustomerSource();
        this.actionType = model.getActionType();
        this.spare1 = model.getSpare1();
        this.spare2 = model.getSpare2();
        this.spare3 = model.getSpare3();
        this.spare4 = model.getSpare4();
        this.spare5 = model.getSpare5();
        this.birthday = model.getBirthday();
        this.reception = model.getReception();
        this.telephone = model.getTelephone();
        this.fax = model.getFax();
        this.gender = model.getGender();
        this.msgState = model.getMsgState();
        this.userKey = model.getUserKey();
        this.major = model.getMajor();
        this.qixinMatch = model.getQixinMatch();
        this.registCapi = model.getRegistCapi();
        this.operName = model.getOperName();
        this.matchResult = model.getMatchResult();
        this.msgPlanId = model.getMsgPlanId();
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
        // Boxed Boolean copied as is; a null here stays null rather than becoming false.
        this.select = model.getSelect();
        this.planCustomerId = model.getPlanCustomerId();
        this.editorID = model.getEditorID();
        this.editorName = model.getEditorName();
        this.dataCode = model.getDataCode();
        this.dataType = model.getDataType();
        this.smsContent = model.getSmsContent();
        this.customValues = model.getCustomValues();
        // Assigned directly instead of through setGroups, so a null from the model is stored as
        // null and only becomes "1" when getGroups is first called.
        this.groups = model.getGroups();
    }

    /**
     * Positional constructor; many neighbouring parameters share the type String, so passing
     * arguments in the wrong order compiles and silently puts values into the wrong fields. It
     * accepts a dbId but takes no select, dataCode, smsContent or planCustomerId.
     */
    public CustomerCacheModel(Long dbId, String id, String customerName, String cellPhone, String company,
            String comAdress, String email, String comType, String mainProduce, String qq, String wechatID,
            String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong,
            String remark, String callRemark, String bookingTime, String lastAction, String companyCode, String userId,
            Integer actState, String clueId, String planId, String planName, String userName, String callActionId,
            Integer progress, String customerSource, Integer actionType, String cellPhone2, String spare1,
            String spare2, String spare3, String spare4, String spare5, String birthday, String reception,
            String telephone, String fax, String gender, String msgState, String userKey, String major,
            Integer qixinMatch, String registCapi, String operName, Integer matchResult, String msgPlanId,
            String remarkRecord, String remarkRecordDuration, Integer custLevel, String comInfo, Double clueLongitude,
            Double clueLatitude, String econKind, String scope, String employeesNum, String userHeadImg,
            String followTime, String nameSort, Double distance, String editorID, String cellPhone3, String editorName,
            Integer dataType, String customValues, String groups) {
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
        this.lastAction = lastAction;
        this.companyCode = companyCode;
        this.userId = userId;
        this.actState = actState;
        this.clueId = clueId;
        this.planId = planId;
        this.planName = planName;
        this.userName = userName;
        this.callActionId = callActionId;
        this.progress = progress;
        this.customerSource = customerSource;
        this.actionType = actionType;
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
        this.major = major;
        this.qixinMatch = qixinMatch;
        this.registCapi = registCapi;
        this.operName = operName;
        this.matchResult = matchResult;
        this.msgPlanId = msgPlanId;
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
        // The lowercase parameter nameSort fills the capitalized field NameSort.
        this.NameSort = nameSort;
        this.distance = distance;
        this.editorID = editorID;
        this.cellPhone3 = cellPhone3;
        this.editorName = editorName;
        this.dataType = dataType;
        this.customValues = customValues;
        // Stored as passed, including null; the "1" default applies only through getGroups or
        // setGroups.
        this.groups = groups;
    }


    /**
     * Leaves every field null, groups included, until setters or getGroups fill them.
     */
    public CustomerCacheModel() {
    }

    /**
     * Returns the phone with spaces removed and writes that stripped value back into the field, so
     * the first call changes what writeToParcel and toString later see. Example: a stored "12 34
     * 56" is returned as "123456", and the field then holds "123456".
     */
    public String getCellPhone() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both are returned
        // unchanged.
        if (!TextUtils.isEmpty(this.cellPhone)) {
            // The field is rewritten only when at least one space is present; otherwise the stored
            // value is returned as is.
            if (this.cellPhone.contains(" ")) {
                // replace removes only the ASCII space character; tabs, line breaks and other
                // whitespace stay in the number.
                this.cellPhone = this.cellPhone.replace(" ", "");
            }
        }
        return this.cellPhone;
    }

    /**
     * Stores the value exactly as given, spaces included; they are removed on the next
     * getCellPhone call.
     */
    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * 默认分组为 1
     */
    public String getGroups() {
        if (groups == null){
            groups = "1";
        }
        return groups;
    }

    /**
     * Stores "1" in place of null, matching the getter's default; an empty string is stored as is.
     */
    public void setGroups(String groups) {
        if (groups == null){
            groups = "1";
        }
        this.groups = groups;
    }

    public Long getDbId() {
        return dbId;
    }

    /**
     * Nothing here checks the value; it is held until written out by writeToParcel.
     */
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
     * Assigns the capitalized field; no "this." is needed because the parameter name differs in
     * case.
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


    /**
     * Returns the boxed value, so callers that unbox it with if (getSelect()) throw
     * NullPointerException when it was never set.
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

    public String getCustomValues() {
        return customValues;
    }

    public void setCustomValues(String customValues) {
        this.customValues = customValues;
    }



    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes every field in one fixed order that the Parcel constructor must read back in the same
     * order; inserting, removing or reordering a line here without the matching change there
     * shifts every later value into the wrong field or the wrong type. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue, which records a type tag along with the value so that null
        // round-trips as null; writeString handles null strings on its own.
        dest.writeValue(this.dbId);
        dest.writeString(this.id);
        dest.writeString(this.customerName);
        // Writes the raw field, so spaces are still present here unless getCellPhone ran earlier
        // on this object.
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
        dest.writeValue(this.createdTimeLong);
        dest.writeString(this.remark);
        dest.writeString(this.callRemark);
        dest.writeString(this.bookingTime);
        dest.writeString(this.lastAction);
        dest.writeString(this.companyCode);
        dest.writeString(this.userId);
        dest.writeValue(this.actState);
        dest.writeString(this.clueId);
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.userName);
        dest.writeString(this.callActionId);
        dest.writeValue(this.progress);
        dest.writeString(this.customerSource);
        dest.writeValue(this.actionType);
        dest.writeString(this.cellPhone2);
        dest.writeString(this.spare1);
        dest.writeString(this.spare2);
        dest.writeString(this.spare3);
        dest.writeString(this.spare4);
        dest.writeString(this.spare5);
        dest.writeString(this.birthday);
        dest.writeString(this.reception);
        dest.writeString(this.telephone);
        dest.writeString(this.fax);
        dest.writeString(this.gender);
        dest.writeString(this.msgState);
        dest.writeString(this.userKey);
        dest.writeString(this.major);
        dest.writeValue(this.qixinMatch);
        dest.writeString(this.registCapi);
        dest.writeString(this.operName);
        dest.writeValue(this.matchResult);
        dest.writeString(this.msgPlanId);
        dest.writeString(this.remarkRecord);
        dest.writeString(this.remarkRecordDuration);
        dest.writeValue(this.custLevel);
        dest.writeString(this.comInfo);
        dest.writeValue(this.clueLongitude);
        dest.writeValue(this.clueLatitude);
        dest.writeString(this.econKind);
        dest.writeString(this.scope);
        dest.writeString(this.employeesNum);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.followTime);
        dest.writeString(this.NameSort);
        dest.writeValue(this.distance);
        // writeValue keeps the Boolean's null state, which a primitive boolean write could not
        // represent.
        dest.writeValue(this.select);
        dest.writeString(this.planCustomerId);
        dest.writeString(this.editorID);
        dest.writeString(this.cellPhone3);
        dest.writeString(this.editorName);
        dest.writeValue(this.dataCode);
        dest.writeValue(this.dataType);
        dest.writeString(this.smsContent);
        dest.writeString(this.customValues);
        // Writes the raw field, so a group that was never read or set is written as null rather
        // than "1".
        dest.writeString(this.groups);
    }

    /**
     * Rebuilds an instance by reading fields in the same order that writeToParcel wrote them. Each
     * readValue result is cast to the field's boxed type, so a sequence mismatch surfaces as a
     * ClassCastException or as values silently landing in the wrong String fields.
     */
    protected CustomerCacheModel(Parcel in) {
        // The class loader passed to readValue is the one for the expected boxed type, used when
        // unmarshalling the tagged value.
        this.dbId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.customerName = in.readString();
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
        this.lastAction = in.readString();
        this.companyCode = in.readString();
        this.userId = in.readString();
        this.actState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clueId = in.readString();
        this.planId = in.readString();
        this.planName = in.readString();
        this.userName = in.readString();
        this.callActionId = in.readString();
        this.progress = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerSource = in.readString();
        this.actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cellPhone2 = in.readString();
        this.spare1 = in.readString();
        this.spare2 = in.readString();
        this.spare3 = in.readString();
        this.spare4 = in.readString();
        this.spare5 = in.readString();
        this.birthday = in.readString();
        this.reception = in.readString();
        this.telephone = in.readString();
        this.fax = in.readString();
        this.gender = in.readString();
        this.msgState = in.readString();
        this.userKey = in.readString();
        this.major = in.readString();
        this.qixinMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        this.registCapi = in.readString();
        this.operName = in.readString();
        this.matchResult = (Integer) in.readValue(Integer.class.getClassLoader());
        this.msgPlanId = in.readString();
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
        // Reads back the tagged Boolean written with writeValue, so a null select stays null.
        this.select = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.planCustomerId = in.readString();
        this.editorID = in.readString();
        this.cellPhone3 = in.readString();
        this.editorName = in.readString();
        this.dataCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.smsContent = in.readString();
        this.customValues = in.readString();
        // A null written for groups is read back as null; getGroups substitutes "1" on the first
        // read.
        this.groups = in.readString();
    }

    /**
     * The static CREATOR field is what Android looks up to rebuild instances from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CustomerCacheModel> CREATOR = new Parcelable.Creator<CustomerCacheModel>() {
        @Override
        public CustomerCacheModel createFromParcel(Parcel source) {
            // Each call consumes the fields from the Parcel's current read position onward, in
            // writeToParcel order.
            return new CustomerCacheModel(source);
        }

        @Override
        public CustomerCacheModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CustomerCacheModel[size];
        }
    };

    /**
     * Prints raw field values without calling the normalizing getters, so cellPhone may still
     * contain spaces and groups may print as null. Null fields appear as the text null via string
     * concatenation, and String values are wrapped in single quotes while boxed numbers and
     * booleans are not.
     */
    @Override
    public String toString() {
        return "CustomerCacheModel{" +
                "dbId=" + dbId +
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
                ", progress=" + progress +
                ", customerSource='" + customerSource + '\'' +
                ", actionType=" + actionType +
                ", cellPhone2='" + cellPhone2 + '\'' +
                ", spare1='" + spare1 + '\'' +
                ", spare2='" + spare2 + '\'' +
                ", spare3='" + spare3 + '\'' +
                ", spare4='" + spare4 + '\'' +
                ", spare5='" + spare5 + '\'' +
                ", birthday='" + birthday + '\'' +
                ", reception='" + reception + '\'' +
                ", telephone='" + telephone + '\'' +
                ", fax='" + fax + '\'' +
                ", gender='" + gender + '\'' +
                ", msgState='" + msgState + '\'' +
                ", userKey='" + userKey + '\'' +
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
                ", editorID='" + editorID + '\'' +
                ", cellPhone3='" + cellPhone3 + '\'' +
                ", editorName='" + editorName + '\'' +
                ", dataCode=" + dataCode +
                ", dataType=" + dataType +
                ", smsContent='" + smsContent + '\'' +
                ", customValues='" + customValues + '\'' +
                ", groups='" + groups + '\'' +
                '}';
    }
}
