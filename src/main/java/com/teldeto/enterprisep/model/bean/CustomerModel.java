/*
 * Holds one customer record: contact details, company data, follow-up state and plan data. It
 * moves between app components through Android Parcel, Java serialization or cloning. Most members
 * are plain accessors, but getCellPhone, setCellPhone, getCompany, getPosition, getGroups and
 * setGroups normalize values and store the result back into the field, so reading a record can
 * change it. Parcel transport depends on writeToParcel, the Parcel constructor and readFromParcel
 * handling the same fields in the same order. The copy constructors rebuild a record from another
 * through its getters, so they trigger those normalizations on the source too, while clone gives a
 * shallow copy that shares the editor list.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述：三方客户
 */
public class CustomerModel implements Parcelable, Serializable, Cloneable  {

    /**
     * Fixed so that objects written by Java serialization can still be read after the class
     * changes; changing this value makes earlier serialized records fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -758459502806858414L;

    /**
     * Set only through its setter: none of the constructors, the Parcel methods or toString touch
     * it, so it is lost when the record is parceled or copied with a copy constructor, though
     * clone keeps it.
     */
    private Integer planCallStatus ;//计划 电话状态
    /**
     * Handled like the call status above: kept by clone and the setter only, dropped by parceling
     * and by the copy constructors.
     */
    private Integer planReceiveStatus ;//计划 接待状态

    /**
     * Starts a blank record with actState and isEdit at 0; every other object field stays null and
     * the booleans stay false until setters or a parser fill them.
     */
    public CustomerModel(){
        actState = 0;
        isEdit = 0;
    }


    /**
     * Returns 0 because the record writes no file descriptors into the parcel, only strings, boxed
     * values, a byte and a typed list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns every argument to its field as given, with no normalization: cellPhone, company,
     * position and groups are stored raw and are only cleaned when their getters or setters run.
     * Arguments are positional, so callers must pass them in exactly this order; two neighbouring
     * String arguments swapped would still compile and land in the wrong fields. select,
     * editorIDAndName, the plan status fields and the giveUp fields are not parameters and keep
     * their defaults.
     */
    public CustomerModel(Long bbid, String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType, String mainProduce, String qq, String wechatID, String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong, String remark, String callRemark, String bookingTime, String lastAction, String companyCode, String userId, Integer actState, String clueId, String planId, String planName, String userName, String callActionId, String cellPhone3, String lastActionTime, String callId, Integer progress, String customerSource, Integer actionType, String spare1, String spare2, String spare3, String spare4, String spare5, String birthday, String reception, String telephone, String fax, String gender, String msgState, String userKey, String major, Integer qixinMatch, String registCapi, String operName, Integer matchResult, String msgPlanId, String remarkRecord, String remarkRecordDuration, Integer custLevel, String multiCustLevel,
                          String comInfo, Double clueLongitude, Double clueLatitude, String econKind, String scope, String employeesNum, String userHeadImg, String followTime, String nameSort, Double distance, String planCustomerId,
                          String editorID, String editorName, Integer dataCode, Integer dataType, String smsContent, String customValues, String groups, boolean delPhone, Integer isEdit, String version, String beforeUserKey, String updateUser, String jdCustomField, String lastToSeaTime, String lastConnectTime, String hangupFormJson,String dongAnHangupFormsJson, String cleanResult, String contract_number, String TRACER_IS_READ_MODIFY, String friendWxIds) {
        // These defaults are set before the arguments are applied; the actState and isEdit
        // arguments assigned further down replace them, so passing null leaves those fields null
        // rather than 0.
        actState = 0;
        isEdit = 0;
        this.bbid = bbid;
        this.id = id;
        this.customerName = customerName;
        // Stored without replaceWith86, unlike in setCellPhone; the conversion happens the first
        // time getCellPhone is called while hiddenNumber is false.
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
        this.cellPhone3 = cellPhone3;
        this.lastActionTime = lastActionTime;
        this.callId = callId;
        this.progress = progress;
        this.customerSource = customerSource;
        this.actionType = actionType;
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
        this.multiCustLevel = multiCustLevel;
        this.comInfo = comInfo;
        this.clueLongitude = clueLongitude;
        this.clueLatitude = clueLatitude;
        this.econKind = econKind;
        this.scope = scope;
        this.employeesNum = employeesNum;
        this.userHeadImg = userHeadImg;
        this.followTime = followTime;
        // The field is spelled NameSort with a capital N while the parameter is nameSort;
        // getNameSort and toString both use the field.
        this.NameSort = nameSort;
        this.distance = distance;
        this.planCustomerId = planCustomerId;
        this.editorID = editorID;
        this.editorName = editorName;
        this.dataCode = dataCode;
        this.dataType = dataType;
        this.smsContent = smsContent;
        this.customValues = customValues;
        // Kept raw here: a null value stays in the field until getGroups replaces it with 1, and
        // 客户 is not turned into 1 because that mapping lives only in setGroups.
        this.groups = groups;
        this.delPhone = delPhone;
        this.isEdit = isEdit;
        this.version = version;
        this.beforeUserKey = beforeUserKey;
        this.updateUser = updateUser;
        this.jdCustomField = jdCustomField;
        this.lastToSeaTime = lastToSeaTime;
        this.lastConnectTime = lastConnectTime;
        this.hangupFormJson = hangupFormJson;
        this.dongAnHangupFormsJson = dongAnHangupFormsJson;
        this.cleanResult = cleanResult;
        this.contract_number = contract_number;
        this.TRACER_IS_READ_MODIFY = TRACER_IS_READ_MODIFY;
        this.friendWxIds = friendWxIds;
    }

    /**
     * 重写的clone方法
     */
    @Override
    public CustomerModel clone() {
        // Object.clone copies every field by assignment, so the clone shares the same
        // editorIDAndName list and a later change to that list shows in both; strings and boxed
        // numbers cannot change, so sharing them has no effect. Unlike the copy constructors, this
        // keeps every field, including bbid and the plan status fields, and runs no getter
        // normalization.
        try {
            return (CustomerModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception must be caught or declared; because the class implements
            // Cloneable it is not thrown here, and if it were, the method would print the trace
            // and return null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds a new record by calling the other record's getters, so the source changes too:
     * getCellPhone may rewrite its phone, getCompany and getPosition strip spaces from its fields,
     * and getGroups writes 1 into a null group. Fields with no line here, such as bbid,
     * cellPhone3, multiCustLevel, updateUser, jdCustomField, lastToSeaTime, lastConnectTime,
     * hangupFormJson, editorIDAndName, contract_number, beforeUserKey and friendWxIds, stay at
     * their defaults in the copy. A null argument throws NullPointerException at the first getter.
     */
    public CustomerModel(CustomerModel clueModel){
        // These defaults hold only until actState and isEdit are read from the source below; a
        // null in the source replaces the 0.
        actState = 0;
        isEdit = 0;
        this.id = clueModel.getId();
        this.customerName = clueModel.getCustomerName();
        // With hiddenNumber false, the source's stored phone is passed through replaceWith86 and
        // written back before it is copied, so both records end with the converted number.
        this.cellPhone = clueModel.getCellPhone();
        // getCompany removes every space from the source's company field in place, so a source
        // value of "A B C" becomes "ABC" in both records.
        this.company = clueModel.getCompany();
        this.comAdress = clueModel.getComAdress();
        this.email = clueModel.getEmail();
        this.comType = clueModel.getComType();
        this.mainProduce = clueModel.getMainProduce();
        this.qq = clueModel.getQq();
        this.wechatID = clueModel.getWechatID();
        // Same in-place space removal as company: a source position of "x y" is stored back as
        // "xy" in the source and copied as "xy".
        this.position = clueModel.getPosition();
        this.industry = clueModel.getIndustry();
        this.createdTime = clueModel.getCreatedTime();
        this.createTimeStr = clueModel.getCreateTimeStr();
        this.createdTimeLong = clueModel.getCreatedTimeLong();
        this.remark = clueModel.getRemark();
        this.callRemark = clueModel.getCallRemark();
        this.bookingTime = clueModel.getBookingTime();
        this.lastAction = clueModel.getLastAction();
        this.companyCode = clueModel.getCompanyCode();
        this.userId = clueModel.getUserId();
        // Boxed, so a null in the source arrives here as null and replaces the 0 set above.
        this.actState = clueModel.getActState();
        this.clueId = clueModel.getClueId();
        this.planId = clueModel.getPlanId();
        this.planName = clueModel.getPlanName();
        this.userName = clueModel.getUserName();
        this.callActionId = clueModel.getCallActionId();
        this.progress = clueModel.getProgress();
        this.customerSource = clueModel.getCustomerSource();
        this.actionType = clueModel.getActionType();
        this.spare1 = clueModel.getSpare1();
        this.spare2 = clueModel.getSpare2();
        this.spare3 = clueModel.getSpare3();
        this.spare4 = clueModel.getSpare4();
        this.spare5 = clueModel.getSpare5();
        this.birthday = clueModel.getBirthday();
        this.reception = clueModel.getReception();
        this.telephone = clueModel.getTelephone();
        this.fax = clueModel.getFax();
        this.gender = clueModel.getGender();
        this.msgState = clueModel.getMsgState();
        this.userKey = clueModel.getUserKey();
        this.major = clueModel.getMajor();
        this.qixinMatch = clueModel.getQixinMatch();
        this.registCapi = clueModel.getRegistCapi();
        this.operName = clueModel.getOperName();
        this.matchResult = clueModel.getMatchResult();
        this.msgPlanId = clueModel.getMsgPlanId();
        this.remarkRecord = clueModel.getRemarkRecord();
        this.lastActionTime = clueModel.getLastActionTime();
        // Read from the field rather than through a getter; getRemarkRecordDuration does no
        // conversion, so the copied value is the same either way.
        this.remarkRecordDuration = clueModel.remarkRecordDuration;
        this.custLevel = clueModel.getCustLevel();
        this.comInfo = clueModel.getComInfo();
        this.clueLongitude = clueModel.getClueLongitude();
        this.clueLatitude = clueModel.getClueLatitude();
        this.econKind = clueModel.getEconKind();
        this.scope = clueModel.getScope();
        this.employeesNum = clueModel.getEmployeesNum();
        this.userHeadImg = clueModel.getUserHeadImg();
        this.followTime = clueModel.getFollowTime();
        this.NameSort = clueModel.getNameSort();
        this.distance = clueModel.getDistance();
        // select is a primitive, so the copy gets false whenever the source was never selected.
        this.select = clueModel.getSelect();
        this.planCustomerId = clueModel.getPlanCustomerId();
        this.editorID = clueModel.getEditorID();
        this.editorName = clueModel.getEditorName();
        this.dataCode = clueModel.getDataCode();
        this.dataType = clueModel.getDataType();
        this.smsContent = clueModel.getSmsContent();
        this.callId = clueModel.getCallId();
        this.customValues = clueModel.getCustomValues();
        // getGroups never returns null: a null source value is replaced by 1 in the source first,
        // so both records end with 1.
        this.groups = clueModel.getGroups();
        this.delPhone = clueModel.isDelPhone();
        this.isEdit = clueModel.getIsEdit();
        this.version = clueModel.getVersion();
        // Read straight from the field; like every assignment here it copies the reference, and
        // strings cannot change, so the two records do not affect each other through it.
        this.cleanResult = clueModel.cleanResult;
    }

    /**
     * Copies the same set of fields as the one-argument copy constructor, through the same
     * getters, with the same in-place changes to the source's phone, company, position and groups.
     * Fields not listed, such as bbid, cellPhone3, editorIDAndName and contract_number, likewise
     * keep their defaults.
     */
    public CustomerModel(CustomerModel clueModel,boolean isRemove){
        actState = 0;
        isEdit = 0;
        this.id = clueModel.getId();
        this.customerName = clueModel.getCustomerName();
        this.cellPhone = clueModel.getCellPhone();
        this.company = clueModel.getCompany();
        this.comAdress = clueModel.getComAdress();
        this.email = clueModel.getEmail();
        this.comType = clueModel.getComType();
        this.mainProduce = clueModel.getMainProduce();
        this.qq = clueModel.getQq();
        this.wechatID = clueModel.getWechatID();
        this.position = clueModel.getPosition();
        this.industry = clueModel.getIndustry();
        // lastActionTime is set here before the creation time fields, while the one-argument copy
        // sets it later; each line reads one independent source field, so the order changes
        // nothing in the result.
        this.lastActionTime = clueModel.getLastActionTime();
        this.createdTime = clueModel.getCreatedTime();
        this.createTimeStr = clueModel.getCreateTimeStr();
        this.createdTimeLong = clueModel.getCreatedTimeLong();
        this.remark = clueModel.getRemark();
        this.callRemark = clueModel.getCallRemark();
        this.bookingTime = clueModel.getBookingTime();
        this.lastAction = clueModel.getLastAction();
        this.companyCode = clueModel.getCompanyCode();
        this.userId = clueModel.getUserId();
        this.actState = clueModel.getActState();
        this.clueId = clueModel.getClueId();
        this.planId = clueModel.getPlanId();
        this.planName = clueModel.getPlanName();
        this.userName = clueModel.getUserName();
        this.callActionId = clueModel.getCallActionId();
        this.progress = clueModel.getProgress();
        this.customerSource = clueModel.getCustomerSource();
        this.actionType = clueModel.getActionType();
        this.spare1 = clueModel.getSpare1();
        this.spare2 = clueModel.getSpare2();
        this.spare3 = clueModel.getSpare3();
        this.spare4 = clueModel.getSpare4();
        this.spare5 = clueModel.getSpare5();
        this.birthday = clueModel.getBirthday();
        this.reception = clueModel.getReception();
        this.telephone = clueModel.getTelephone();
        this.fax = clueModel.getFax();
        this.gender = clueModel.getGender();
        this.msgState = clueModel.getMsgState();
        this.userKey = clueModel.getUserKey();
        this.major = clueModel.getMajor();
        this.qixinMatch = clueModel.getQixinMatch();
        this.registCapi = clueModel.getRegistCapi();
        this.operName = clueModel.getOperName();
        this.matchResult = clueModel.getMatchResult();
        this.msgPlanId = clueModel.getMsgPlanId();
        this.remarkRecord = clueModel.getRemarkRecord();
        this.remarkRecordDuration = clueModel.remarkRecordDuration;
        this.custLevel = clueModel.getCustLevel();
        this.comInfo = clueModel.getComInfo();
        this.clueLongitude = clueModel.getClueLongitude();
        this.clueLatitude = clueModel.getClueLatitude();
        this.econKind = clueModel.getEconKind();
        this.scope = clueModel.getScope();
        this.employeesNum = clueModel.getEmployeesNum();
        this.userHeadImg = clueModel.getUserHeadImg();
        this.followTime = clueModel.getFollowTime();
        this.NameSort = clueModel.getNameSort();
        this.distance = clueModel.getDistance();
        this.select = clueModel.getSelect();
        this.planCustomerId = clueModel.getPlanCustomerId();
        this.editorID = clueModel.getEditorID();
        this.editorName = clueModel.getEditorName();
        this.dataCode = clueModel.getDataCode();
        this.dataType = clueModel.getDataType();
        this.smsContent = clueModel.getSmsContent();
        this.callId = clueModel.getCallId();
        this.customValues = clueModel.getCustomValues();
        this.groups = clueModel.getGroups();
        this.delPhone = clueModel.isDelPhone();
        this.isEdit = clueModel.getIsEdit();
        this.version = clueModel.getVersion();
        this.cleanResult = clueModel.cleanResult;
    }


    /**
     * Rebuilds a record from a parcel written by writeToParcel. A Parcel stores values by position
     * only, so each read must match the write at the same step in type and order. Inserting,
     * removing or reordering a field on one side without the other shifts every later value into
     * the wrong field or fails a cast with ClassCastException. Fields outside the sequence, such
     * as cellPhone3, beforeUserKey, dongAnHangupFormsJson, TRACER_IS_READ_MODIFY, friendWxIds and
     * the plan and giveUp fields, come out null or false.
     */
    protected CustomerModel(Parcel in) {
        // The readValue results for actState and isEdit below replace these defaults; a null
        // written on the other side comes back null, not 0.
        actState = 0;
        isEdit = 0;
        // readValue pairs with writeValue, which stores a type tag and allows null, so a missing
        // Long survives the trip; readString likewise returns null for a string written as null.
        bbid = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        customerName = in.readString();
        cellPhone = in.readString();
        company = in.readString();
        comAdress = in.readString();
        email = in.readString();
        comType = in.readString();
        mainProduce = in.readString();
        qq = in.readString();
        wechatID = in.readString();
        position = in.readString();
        industry = in.readString();
        createdTime = in.readString();
        createTimeStr = in.readString();
        createdTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        remark = in.readString();
        callRemark = in.readString();
        bookingTime = in.readString();
        lastAction = in.readString();
        companyCode = in.readString();
        userId = in.readString();
        actState = (Integer) in.readValue(Integer.class.getClassLoader());
        clueId = in.readString();
        planId = in.readString();
        planName = in.readString();
        userName = in.readString();
        callActionId = in.readString();
        lastActionTime = in.readString();
        callId = in.readString();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        customerSource = in.readString();
        actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        spare1 = in.readString();
        spare2 = in.readString();
        spare3 = in.readString();
        spare4 = in.readString();
        spare5 = in.readString();
        birthday = in.readString();
        reception = in.readString();
        telephone = in.readString();
        fax = in.readString();
        gender = in.readString();
        msgState = in.readString();
        userKey = in.readString();
        major = in.readString();
        qixinMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        registCapi = in.readString();
        operName = in.readString();
        matchResult = (Integer) in.readValue(Integer.class.getClassLoader());
        msgPlanId = in.readString();
        remarkRecord = in.readString();
        remarkRecordDuration = in.readString();
        custLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        multiCustLevel = in.readString();
        comInfo = in.readString();
        clueLongitude = (Double) in.readValue(Double.class.getClassLoader());
        clueLatitude = (Double) in.readValue(Double.class.getClassLoader());
        econKind = in.readString();
        scope = in.readString();
        employeesNum = in.readString();
        userHeadImg = in.readString();
        followTime = in.readString();
        NameSort = in.readString();
        distance = (Double) in.readValue(Double.class.getClassLoader());
        // select was written from a primitive boolean, so for parcels produced by writeToParcel
        // the value here is a Boolean that is never null, and unboxing it into the primitive field
        // succeeds.
        select = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planCustomerId = in.readString();
        editorID = in.readString();
        editorName = in.readString();
        dataCode = (Integer) in.readValue(Integer.class.getClassLoader());
        dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        smsContent = in.readString();
        customValues = in.readString();
        groups = in.readString();
        // delPhone travels as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        delPhone = in.readByte() != 0;
        isEdit = (Integer) in.readValue(Integer.class.getClassLoader());
        version = in.readString();
        updateUser = in.readString();
        jdCustomField = in.readString();
        lastToSeaTime = in.readString();
        lastConnectTime = in.readString();
        hangupFormJson = in.readString();
        // createTypedArrayList rebuilds each element with LLDelBookModel.CREATOR into a new
        // ArrayList, and returns null when writeTypedList was given null.
        editorIDAndName = in.createTypedArrayList(LLDelBookModel.CREATOR);
        cleanResult = in.readString();
        // contract_number is the last value read, matching the last value written by
        // writeToParcel.
        contract_number = in.readString();
    }

    /**
     * Required by Parcelable: Android calls createFromParcel with a parcel positioned at this
     * record's data, which the Parcel constructor consumes in order, and calls newArray to size
     * arrays of records.
     */
    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        public CustomerModel createFromParcel(Parcel parcel) {
            return new CustomerModel(parcel);
        }

        // Returns an array with i null slots for the framework to fill.
        public CustomerModel[] newArray(int i) {
            return new CustomerModel[i];
        }
    };

    public Integer getPlanFlickScreen() {
        return planFlickScreen;
    }

    public void setPlanFlickScreen(Integer planFlickScreen) {
        this.planFlickScreen = planFlickScreen;
    }

    public String getGiveUpReason() {
        return giveUpReason;
    }

    public void setGiveUpReason(String giveUpReason) {
        this.giveUpReason = giveUpReason;
    }

    /**
     * 作废
     */
    private Integer planFlickScreen ;//计划标记 作废原因
    /**
     * Like the other plan-mark fields here, it is neither parceled nor copied by the copy
     * constructors; only clone and the setters carry it.
     */
    private String giveUpReason ;//计划标记 作废原因
    private String giveUpRemark ;//计划标记 作废备注
    /**
     * Primitive, so it reads false until set; it is not parceled, so a record passed through a
     * parcel arrives unselected.
     */
    private boolean renwuselected ;//任务组选中 默认false

    public String getGiveUpRemark() {
        return giveUpRemark;
    }

    public void setGiveUpRemark(String giveUpRemark) {
        this.giveUpRemark = giveUpRemark;
    }

    public boolean isRenwuselected() {
        return renwuselected;
    }

    public void setRenwuselected(boolean renwuselected) {
        this.renwuselected = renwuselected;
    }


    /**
     * cellPhone3 is carried only by the full constructor, this setter and clone; it is not
     * parceled, and the copy constructors leave it null.
     */
    public String getCellPhone3() {
        return cellPhone3;
    }

    public void setCellPhone3(String cellPhone3) {
        this.cellPhone3 = cellPhone3;
    }


    /**
     * Normalizes on read: when the stored number is non-empty and PhoneUtil.hiddenNumber() returns
     * false, the value is run through replaceWith86 and written back into the field before it is
     * returned. Null and empty values are returned unchanged, and while hiddenNumber is true the
     * stored value is returned as it is. Because the result is stored, every call applies
     * replaceWith86 again to its own earlier output.
     */
    public String getCellPhone() {
        if(!TextUtils.isEmpty(cellPhone)){
            if(!PhoneUtil.hiddenNumber()){
                cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
            }
        }
        return cellPhone;
    }

    /**
     * Applies the getCellPhone rule at write time: the argument is stored, then replaced by its
     * replaceWith86 form when it is non-empty and hiddenNumber is false. hiddenNumber is checked
     * at the moment of the call, so a value stored while it returned true is converted only by a
     * later getCellPhone or setCellPhone made while it returns false.
     */
    public void setCellPhone(String cellPhone1) {
        this.cellPhone = cellPhone1;
        if(!TextUtils.isEmpty(cellPhone)){
            if(!PhoneUtil.hiddenNumber()){
                this.cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
            }
        }


    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(Integer custLevel) {
        this.custLevel = custLevel;
    }


    /**
     * Never returns null: a missing group is replaced by 1 and that 1 is stored, so the field
     * stays 1 afterwards.
     */
    public String getGroups(){
        if(groups == null){
            this.groups = "1";
        }
        return groups;
    }

    /**
     * Maps both null and the text 客户 to 1 and stores any other value unchanged, including an empty
     * string. Example: setGroups("客户") then getGroups() returns "1"; setGroups("") keeps "", which
     * getGroups also returns because it replaces only null.
     */
    public void setGroups(String groups) {
        if(groups == null){
            this.groups = "1";
        }else{
            if(!TextUtils.isEmpty(groups)&& groups.equals("客户")){
                this.groups = "1";
            }else{
                this.groups = groups;
            }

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

    /**
     * Removes every plain space character (U+0020) from the stored company name and keeps the
     * result, so the first read changes the field; tabs and other whitespace are left alone.
     * Example: a stored "A B C" is rewritten and returned as "ABC". A null name is returned as
     * null.
     */
    public String getCompany() {
        if(company!= null&&company.contains(" ")){
            this.company = this.company.replace(" ","");

        }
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

    /**
     * Same rule as getCompany: plain spaces are removed and the cleaned position is written back,
     * so a stored "a b" is returned as "ab" from then on; null stays null.
     */
    public String getPosition() {
        if(position!= null&&position.contains(" ")){
            this.position = this.position.replace(" ","");

        }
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
     * May return null: the copy constructors, the full constructor and both Parcel readers can
     * replace the default 0 with null.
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


    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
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

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * select is primitive, so this never returns null; both copy constructors read the flag
     * through this getter.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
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
     * Returns the same flag as getDelPhone; the copy constructors read it through this one.
     */
    public boolean isDelPhone() {
        return delPhone;
    }

    /**
     * May be null for the same reason as getActState: the field starts at 0, but the full, copy
     * and Parcel constructors and readFromParcel can overwrite it with null.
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

    public String getUpdateUser() {
        return this.updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
    }

    public String getLastToSeaTime() {
        return lastToSeaTime;
    }

    public void setLastToSeaTime(String lastToSeaTime) {
        this.lastToSeaTime = lastToSeaTime;
    }

    public String getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(String lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public String getHangupFormJson() {
        return hangupFormJson;
    }

    public void setHangupFormJson(String hangupFormJson) {
        this.hangupFormJson = hangupFormJson;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * record and, after clone, the clone as well.
     */
    public List<LLDelBookModel> getEditorIDAndName() {
        return editorIDAndName;
    }

    /**
     * Keeps the caller's list by reference; writeToParcel later writes whatever the list holds at
     * that moment.
     */
    public void setEditorIDAndName(List<LLDelBookModel> editorIDAndName) {
        this.editorIDAndName = editorIDAndName;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    /**
     * Same value as isDelPhone.
     */
    public boolean getDelPhone() {
        return delPhone;
    }

    public void setDelPhone(boolean delPhone) {
        this.delPhone = delPhone;
    }

    public String getCleanResult() {
        return cleanResult;
    }

    public void setCleanResult(String cleanResult) {
        this.cleanResult = cleanResult;
    }

    public String getMultiCustLevel() {
        return multiCustLevel;
    }

    public void setMultiCustLevel(String multiCustLevel) {
        this.multiCustLevel = multiCustLevel;
    }

    public String getContract_number() {
        return contract_number;
    }

    public void setContract_number(String contract_number) {
        this.contract_number = contract_number;
    }

    public Integer getPlanCallStatus() {
        return planCallStatus;
    }

    public void setPlanCallStatus(Integer planCallStatus) {
        this.planCallStatus = planCallStatus;
    }

    public Integer getPlanReceiveStatus() {
        return planReceiveStatus;
    }

    public void setPlanReceiveStatus(Integer planReceiveStatus) {
        this.planReceiveStatus = planReceiveStatus;
    }

    /**
     * Parceled with writeValue, so a null id survives the trip; the copy constructors do not carry
     * it over, so a copy starts with no local id, while clone keeps it.
     */
    private Long bbid;//本地id  long
    private String id;//webID  String

    private String customerName;//客户名
    /**
     * Raw storage for the phone: the full constructor and both Parcel readers write here directly,
     * and only getCellPhone or setCellPhone apply replaceWith86, and only when hiddenNumber is
     * false.
     */
    private String cellPhone;//手机
    /**
     * Stored as given; spaces are removed only when getCompany runs, and toString and
     * writeToParcel read the field, so they can still carry the spaced form.
     */
    private String company;//公司
    private String comAdress;//地址
    private String email;//邮箱
    private String comType;//机构类型
    private String mainProduce;//重要产品
    private String qq;//qq
    private String wechatID;//微信
    private String position;//职位
    private String industry;//行业
    private String  createdTime;//创建时间

    private String  createTimeStr;//创建时间字符串
    private Long  createdTimeLong;//创建时间毫秒
    private String remark;//备注
    private String callRemark;//电话备注
    private String bookingTime;//预定到店 接口返回：bookingTime
    private String lastAction;//最后跟进时间（上次跟进时间） 接口返回：followTime
    private String companyCode;//推单企业号 接口返回：count
    private String userId;//负责人id
    /**
     * Boxed, so apart from the listed values it can be null after a copy, a parcel or the full
     * constructor; the no-arg and copy constructors start it at 0.
     */
    private Integer actState;//负责人跟进状态：0：未跟进（电话失败） 1：跟进中（已跟进） 2：预约跟进 3：到店 4：成单 5：成单
    private String clueId;//线索id
    private String planId;//计划id
    private String planName;//计划名称
    private String userName;//负责人

    private String callActionId;//线索电话id clueCallId
    /**
     * Not normalized like cellPhone, not parceled, and left null by the copy constructors; only
     * the full constructor, its setter and clone carry it.
     */
    private String cellPhone3;//客户手机3
    private String lastActionTime;//上次拨打时间

    /**
     * Set through the full constructor, its setter and clone only; it is not parceled, and the
     * copy constructors leave it null.
     */
    private String beforeUserKey;//旧订单号

    public String getBeforeUserKey() {
        return beforeUserKey;
    }

    public void setBeforeUserKey(String beforeUserKey) {
        this.beforeUserKey = beforeUserKey;
    }

    private String followTime; // 最后一次通话记录
    private String callId;// 通话id
    /**
     * Boxed and parceled with writeValue, so a null is kept as null rather than becoming 0.
     */
    private Integer progress;//进度： //进度：已成单 -1：未接 为未接 普通0，有效1，无效2，重要3，紧急4，加密99 案件客户 0a 成单 1c表示 1客户 0不是 0
    private String customerSource;//资料来源 百度、群内部
    private Integer actionType;//坐席分单负责人类型 0：自主获取 1：分单到坐席 2：分单到市场员 3领电
    private String spare1;//企业标签 格式（“`|`”分割) 目标“`|`”结果 标签，成、败
    private String spare2;//销售标签1：所属行业（代码）
    private String spare3;//销售标签2：执行事项（代码）
    private String spare4;//销售标签3：确认事项（代码）
    private String spare5;//销售标签4：澄清事项（代码）
    private String birthday;//生日
    private String reception;//接待部门
    private String telephone;//台频
    private String fax;//传真
    private String gender;//性别
    private String msgState;//线索来源（0：八维 1：百度 2：神马 3：路由器 4：信息流 5：微信小程序 6.市场专员 7.本期 8.已存新客
    private String userKey;//订单号 对应八维订单号
    private String major;//主营产品
    private Integer qixinMatch;//是否有码表
    private String registCapi;//注册资本
    private String operName;//经营范围
    private Integer matchResult;//匹配到数据字典code 非关键字
    private String msgPlanId;//短信编码
    private String remarkRecord;//备注信息（电销平台）
    private String remarkRecordDuration;//电话时长（电销平台）
    private Integer custLevel;//客户分类（执行）

    /**
     * Parceled right after custLevel, but the copy constructors copy only custLevel and leave this
     * null.
     */
    private String multiCustLevel;// 客户多重意向获取

    private String comInfo;//资料来源
    private Double clueLongitude;//线索经度
    private Double clueLatitude;//线索纬度
    private String econKind;//企业类型
    private String scope;//经营范围
    private String employeesNum;//员工人数
    private String userHeadImg;//二维码
    private String NameSort;//排序，排序字母
    private Double distance;//距离 now

    /**
     * Defaults to false; it travels through parcels as a Boolean value and is kept by both copy
     * constructors and by clone.
     */
    private boolean select;//单选使用


    private String planCustomerId; //计划客户id
    private String editorID; //申请编辑人
    private String editorName; //申请编辑人姓名
    private Integer dataCode; // 0:未删除 1已经删除
    private Integer dataType; // 申请编辑的状态 1同意2拒绝3取消权限
    private String smsContent;
    private String customValues;
    /**
     * Holds whatever was last stored; getGroups and setGroups turn null into 1, and setGroups also
     * turns 客户 into 1.
     */
    private String groups;
    /**
     * Parceled as one byte and copied by both copy constructors; isDelPhone and getDelPhone both
     * read it.
     */
    private boolean delPhone;//是否删除标记
    /**
     * 是否编辑
     */
    private Integer isEdit=0;//0 非编辑 1编辑

    private String version;
    /**
     * Parceled and kept by clone, but the copy constructors leave it null.
     */
    private String updateUser;

    /**
     * jdCustomField, lastToSeaTime and lastConnectTime are parceled in that order and kept by
     * clone, but the copy constructors leave all three null.
     */
    private String jdCustomField;  //家电的表单数组
    private String lastToSeaTime;  //最后一次到公海时间
    private String lastConnectTime; //最近一次接通时间

    /**
     * Parceled just before the editor list, but not copied by the copy constructors; the similar
     * dongAnHangupFormsJson below is not parceled at all.
     */
    private String hangupFormJson;//电销自定义表单

    /**
     * Carried only by the full constructor, the setters and clone; it is not parceled, and the
     * copy constructors leave it null.
     */
    private String dongAnHangupFormsJson;//自定义表单

    public String getTRACER_IS_READ_MODIFY() {
        return TRACER_IS_READ_MODIFY;
    }

    public void setTRACER_IS_READ_MODIFY(String TRACER_IS_READ_MODIFY) {
        this.TRACER_IS_READ_MODIFY = TRACER_IS_READ_MODIFY;
    }

    /**
     * Carried only by the full constructor, the setters and clone; neither parceled nor copied by
     * the copy constructors, and absent from toString.
     */
    private String TRACER_IS_READ_MODIFY;//0：可修改1：不可修改

    /**
     * Parceled as a typed list of LLDelBookModel, so each element is written with its own
     * writeToParcel; clone shares this list, and the copy constructors leave it null.
     */
    private List<LLDelBookModel> editorIDAndName; // 申请编辑人集合


    public String getDongAnHangupFormsJson() {
        return dongAnHangupFormsJson;
    }

    public void setDongAnHangupFormsJson(String dongAnHangupFormsJson) {
        this.dongAnHangupFormsJson = dongAnHangupFormsJson;
    }

    /**
     * Copied by both copy constructors straight from the field, and parceled just before
     * contract_number.
     */
    private String cleanResult; //10=>有效线索 35=>无效线索
    /**
     * Last value in the parcel; the copy constructors leave it null.
     */
    private String contract_number;



    /**
     * Carried only by the full constructor, its setter and clone; not parceled and not part of
     * toString.
     */
    private String friendWxIds;

    public String getFriendWxIds() {
        return friendWxIds;
    }

    public void setFriendWxIds(String friendWxIds) {
        this.friendWxIds = friendWxIds;
    }

    /**
     * Writes the record field by field in the order the Parcel constructor and readFromParcel read
     * it; that order is the only link between the two sides. Boxed numbers and select go through
     * writeValue so that nulls are kept, Strings go through writeString, delPhone is written as
     * one byte and editorIDAndName as a typed list. The flags argument is not consulted. Fields
     * not written here, such as cellPhone3, beforeUserKey, dongAnHangupFormsJson,
     * TRACER_IS_READ_MODIFY, friendWxIds and the plan and giveUp fields, do not reach the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeValue(bbid);
        out.writeString(id);
        out.writeString(customerName);
        // Writes the raw field, not getCellPhone, so no replaceWith86 conversion happens on the
        // way out.
        out.writeString(cellPhone);
        // Also the raw field: a company name whose spaces were never stripped by getCompany is
        // sent with its spaces.
        out.writeString(company);
        out.writeString(comAdress);
        out.writeString(email);
        out.writeString(comType);
        out.writeString(mainProduce);
        out.writeString(qq);
        out.writeString(wechatID);
        out.writeString(position);
        out.writeString(industry);
        out.writeString(createdTime);
        out.writeString(createTimeStr);
        out.writeValue(createdTimeLong);
        out.writeString(remark);
        out.writeString(callRemark);
        out.writeString(bookingTime);
        out.writeString(lastAction);
        out.writeString(companyCode);
        out.writeString(userId);
        out.writeValue(actState);
        out.writeString(clueId);
        out.writeString(planId);
        out.writeString(planName);
        out.writeString(userName);
        out.writeString(callActionId);
        out.writeString(lastActionTime);
        out.writeString(callId);
        out.writeValue(progress);
        out.writeString(customerSource);
        out.writeValue(actionType);
        out.writeString(spare1);
        out.writeString(spare2);
        out.writeString(spare3);
        out.writeString(spare4);
        out.writeString(spare5);
        out.writeString(birthday);
        out.writeString(reception);
        out.writeString(telephone);
        out.writeString(fax);
        out.writeString(gender);
        out.writeString(msgState);
        out.writeString(userKey);
        out.writeString(major);
        out.writeValue(qixinMatch);
        out.writeString(registCapi);
        out.writeString(operName);
        out.writeValue(matchResult);
        out.writeString(msgPlanId);
        out.writeString(remarkRecord);
        out.writeString(remarkRecordDuration);
        out.writeValue(custLevel);
        out.writeString(multiCustLevel);
        out.writeString(comInfo);
        out.writeValue(clueLongitude);
        out.writeValue(clueLatitude);
        out.writeString(econKind);
        out.writeString(scope);
        out.writeString(employeesNum);
        out.writeString(userHeadImg);
        out.writeString(followTime);
        out.writeString(NameSort);
        out.writeValue(distance);
        // The primitive select is boxed to Boolean here, matching the Boolean cast on the reading
        // side.
        out.writeValue(select);
        out.writeString(planCustomerId);
        out.writeString(editorID);
        out.writeString(editorName);
        out.writeValue(dataCode);
        out.writeValue(dataType);
        out.writeString(smsContent);
        out.writeString(customValues);
        out.writeString(groups);
        // true becomes byte 1 and false byte 0, read back with a non-zero test.
        out.writeByte(delPhone ? (byte) 1 : (byte) 0);
        out.writeValue(isEdit);
        out.writeString(version);
        out.writeString(updateUser);
        out.writeString(jdCustomField);
        out.writeString(lastToSeaTime);
        out.writeString(lastConnectTime);
        out.writeString(hangupFormJson);
        // writeTypedList writes a length and then each LLDelBookModel through its own
        // writeToParcel; a null list is written as length -1 and read back as null.
        out.writeTypedList(editorIDAndName);
        out.writeString(cleanResult);
        // Must stay the last write unless the matching read is moved with it in both the Parcel
        // constructor and readFromParcel.
        out.writeString(contract_number);
    }

    /**
     * Refills an existing record from a parcel in the same order as the Parcel constructor. It
     * does not reset actState and isEdit to 0 first, and fields the parcel does not carry, such as
     * cellPhone3 or friendWxIds, keep whatever value this record already held instead of becoming
     * null. The parcel must be positioned at the start of a record written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        bbid = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        customerName = in.readString();
        cellPhone = in.readString();
        company = in.readString();
        comAdress = in.readString();
        email = in.readString();
        comType = in.readString();
        mainProduce = in.readString();
        qq = in.readString();
        wechatID = in.readString();
        position = in.readString();
        industry = in.readString();
        createdTime = in.readString();
        createTimeStr = in.readString();
        createdTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        remark = in.readString();
        callRemark = in.readString();
        bookingTime = in.readString();
        lastAction = in.readString();
        companyCode = in.readString();
        userId = in.readString();
        actState = (Integer) in.readValue(Integer.class.getClassLoader());
        clueId = in.readString();
        planId = in.readString();
        planName = in.readString();
        userName = in.readString();
        callActionId = in.readString();
        lastActionTime = in.readString();
        callId = in.readString();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        customerSource = in.readString();
        actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        spare1 = in.readString();
        spare2 = in.readString();
        spare3 = in.readString();
        spare4 = in.readString();
        spare5 = in.readString();
        birthday = in.readString();
        reception = in.readString();
        telephone = in.readString();
        fax = in.readString();
        gender = in.readString();
        msgState = in.readString();
        userKey = in.readString();
        major = in.readString();
        qixinMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        registCapi = in.readString();
        operName = in.readString();
        matchResult = (Integer) in.readValue(Integer.class.getClassLoader());
        msgPlanId = in.readString();
        remarkRecord = in.readString();
        remarkRecordDuration = in.readString();
        custLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        multiCustLevel = in.readString();
        comInfo = in.readString();
        clueLongitude = (Double) in.readValue(Double.class.getClassLoader());
        clueLatitude = (Double) in.readValue(Double.class.getClassLoader());
        econKind = in.readString();
        scope = in.readString();
        employeesNum = in.readString();
        userHeadImg = in.readString();
        followTime = in.readString();
        NameSort = in.readString();
        distance = (Double) in.readValue(Double.class.getClassLoader());
        // Written from a primitive, so the Boolean here is not null and unboxes into select
        // without error.
        select = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planCustomerId = in.readString();
        editorID = in.readString();
        editorName = in.readString();
        dataCode = (Integer) in.readValue(Integer.class.getClassLoader());
        dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        smsContent = in.readString();
        customValues = in.readString();
        groups = in.readString();
        delPhone = in.readByte()!=0;
        isEdit = (Integer) in.readValue(Integer.class.getClassLoader());
        version = in.readString();
        updateUser = in.readString();
        jdCustomField = in.readString();
        lastToSeaTime = in.readString();
        lastConnectTime = in.readString();
        hangupFormJson = in.readString();
        // Replaces the current list with a newly built one, so a list reference held by a caller
        // no longer belongs to this record afterwards.
        editorIDAndName = in.createTypedArrayList(LLDelBookModel.CREATOR);
        cleanResult = in.readString();
        contract_number = in.readString();
    }

    @Override
    public String toString() {
        // Builds the text from the raw fields rather than from the getters, so phone, company,
        // position and groups appear as stored, without conversion, space removal or the 1
        // default. cellPhone3, beforeUserKey, dongAnHangupFormsJson, TRACER_IS_READ_MODIFY,
        // friendWxIds and the plan and giveUp fields are not included, and editorIDAndName is
        // shown through the list's own toString.
        return "CustomerModel{" +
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
                ", callId='" + callId + '\'' +
                ", progress=" + progress +
                ", customerSource='" + customerSource + '\'' +
                ", actionType=" + actionType +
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
                ", multiCustLevel='" + multiCustLevel + '\'' +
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
                ", editorName='" + editorName + '\'' +
                ", dataCode=" + dataCode +
                ", dataType=" + dataType +
                ", smsContent='" + smsContent + '\'' +
                ", customValues='" + customValues + '\'' +
                ", groups='" + groups + '\'' +
                ", delPhone=" + delPhone +
                ", isEdit=" + isEdit +
                ", version='" + version + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", jdCustomField='" + jdCustomField + '\'' +
                ", lastToSeaTime='" + lastToSeaTime + '\'' +
                ", lastConnectTime='" + lastConnectTime + '\'' +
                ", hangupFormJson='" + hangupFormJson + '\'' +
                ", editorIDAndName=" + editorIDAndName +
                ", cleanResult='" + cleanResult + '\'' +
                ", contract_number='" + contract_number + '\'' +
                '}';
    }
}
