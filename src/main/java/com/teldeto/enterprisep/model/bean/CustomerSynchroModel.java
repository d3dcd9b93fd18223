/*
 * Holds one customer record as a flat set of strings and boxed numbers and carries it between a
 * CustomerModel, Android Parcels and plain getter and setter use. Instances come from the no-arg
 * constructor, a field-by-field copy of a CustomerModel, one long all-fields constructor, or
 * CREATOR, which hands the Parcel to the protected Parcel constructor. writeToParcel and that
 * constructor share one fixed field order and must be changed together. Most accessors pass values
 * straight through. The cellPhone pair may rewrite the number through
 * StringTeldetoUtils.replaceWith86, and the groups pair turns null into "1".
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;

/**
 * 通用客户信息类(数据库)
 */
public class CustomerSynchroModel implements Parcelable{

    /**
     * Left null by the no-arg and CustomerModel constructors; only the Parcel constructor, the
     * all-fields constructor and setDbId give it a value.
     */
    private Long dbId;                  //数据库id
    private String id;                  //服务器返回id
    private String customerName;        //客户姓名
    /**
     * Read through getCellPhone, which may rewrite it in place; writeToParcel and toString use the
     * field as it stands, so they see whatever the last getter or setter call left there.
     */
    private String cellPhone;           //客户电话设备
    private String company;             //公司名
    private String comAdress;           //公司地址
    private String email;               //邮箱
    private String comType;             //公司性质
    private String mainProduce;         //主营产品
    private String qq;                  //qq
    private String wechatID;            //微信号
    private String position;            //职位
    private String industry;            //所属行业
    private String createdTime;         //添加时间
    private String createTimeStr;       //创建时间
    /**
     * Numeric companion to createdTime and createTimeStr; nothing in this class derives one of the
     * three from another, so each must be set on its own.
     */
    private Long createdTimeLong;
    private String remark;              //备注
    private String bookingTime;         //预约时间
    private String lastAction;          //最后跟进
    private String companyCode;         //组织代码
    private String userId;              //跟进人id
    /**
     * The initializer 0 survives only in the no-arg constructor. The Parcel, CustomerModel and
     * all-fields constructors all overwrite it and can store null, for example when
     * CustomerModel.getActState() returns null or a null was parceled.
     */
    private Integer actState = 0;       //状态;
    private String clueId;              //高级检索查询的clue_id(客户资源dataType=4的情况下 对应clue_id)
    private String planId;              //高级检索查询的 id(客户资源dataType=4的情况下 对应id)
    private String planName;
    private String userName;           //(大部分情况下 是 跟进人) 除了再跟进页面是 跟进人之外不被处理
    private String callActionId;       // 外呼ID
    private Integer progress;           //类似客户更进度
    private String customerSource;      //来源(客户资源dataType=4的情况下 对应source)
    private Integer actionType;         //活动类型
    private String callId;              //通话记录id
    private String spare1;              //备用1
    private String spare2;              //备用2
    private String spare3;              //备用3
    private String spare4;              //备用4
    private String spare5;              //备用5
    private String birthday;            //生日
    private String reception;           //接待
    private String telephone;           //电话
    private String fax;                 //网站
    private String gender;              //性别 2:未知 1:男 0:女
    private String msgState;            //章鱼限制
    private String userKey;             //章鱼限制
    private String major;               //等级
    private Integer qixinMatch;         //是否企业付匹配数据
    private String registCapi;          //注册资本
    private String operName;            //企业老板
    private Integer matchResult;        //企信查询结果 matchResult为1 表示匹配成功
    private String msgPlanId;
    private String remarkRecord;  //当前客户备注录音
    private String remarkRecordDuration; //录音时长
    private Integer custLevel;          //客户等级
    private String comInfo;
    /**
     * Boxed Doubles, so an unknown coordinate stays null; writeValue and readValue keep that null
     * across a Parcel.
     */
    private Double clueLongitude;       //经度
    private Double clueLatitude;        //纬度
    private String  econKind;           //所属产业
    private String  scope;              //经营范围
    private String  employeesNum;       //人员规模
    private String  userHeadImg;        //用户头像
    private String  followTime;         //(高级检索)跟进人
    /**
     * The capitalised field name is used directly by setNameSort, the all-fields constructor,
     * writeToParcel, the Parcel constructor and toString.
     */
    private String  NameSort;           //对名字处理成 abc 字母排嘘
    private Double  distance;           //高级检索定位距离
    /**
     * Carried through the Parcel and set by setPlanCustomerId, but neither the CustomerModel
     * constructor nor the all-fields constructor assigns it, so it starts null on both paths.
     */
    private String  planCustomerId;
    private String editorID;            //客资编辑人ID
    private String cellPhone3;           //客户第三电话
    private String editorName;          //客资编辑人
    /**
     * Not copied by the CustomerModel constructor; only the all-fields constructor, the Parcel
     * constructor or setStatus give it a value.
     */
    private Integer status;
    /**
     * Like status, this is not copied from CustomerModel and is null until the all-fields
     * constructor, a Parcel or setGuanlianType fills it.
     */
    private Integer  GuanlianType;      //是否关联信息
    /**
     * 0表示未入库客户
     1表示未分配客户
     2表示已分配客户(非本人负责)
     3表示我的客户
     4表示到期客户
     5联系人
     */
    private Integer customerType;
    private String relationContactsId;
    /**
     * No code here fills this from a clock; it holds only what a caller or constructor passes in.
     */
    private Long saveDBTime;//保存至数据库时的时间戳
    private String smsContent;
    //录音URL
    private Boolean clip;
    /**
     * clipStart and clipStop are independent Longs; nothing here checks that start comes before
     * stop, and both are null until set.
     */
    private Long clipStart;
    private Long clipStop;

    private Integer dataType; //是否是流转客资 1是流转客资
    private String customValues;  //自定义客资字段
    /**
     * Stays null after any constructor that is given null. getGroups and setGroups replace null
     * with "1", but writeToParcel and toString read the field directly and can still see null.
     */
    private String groups;
    private String jdCustomField;  //自定义字段(支持多选，维护为json格式数据!!!)

    private String hangupFormJson;  //挂机表单Json数据
    private String dongAnHangupFormsJson; //动安表单Json数据

    private Integer syncType;   //同步状态 0 不做处理 ，1 添加或更新客资跟进

    /**
     * Protected rather than private, so subclasses and classes in the same package can assign it
     * without going through setIsEdit.
     */
    protected Integer isEdit;

    /**
     * Copied from CustomerModel and accepted by the all-fields constructor, but not written to a
     * Parcel, so an instance rebuilt through CREATOR has it null.
     */
    private String contract_number; //合同编号

    /*工单id*/
    private String workOrderId;

    /*通话时长*/
    private String duration;

    /**
     * This field and the three below are set only by their setters or the all-fields constructor.
     * None is copied from CustomerModel or written to a Parcel, so they come back null after the
     * object crosses a Parcel.
     */
    private Boolean isMissedCall;    //是否为未接来电
    private Integer callType;         //来电类型
    private String lastActionTime;   // 最后电话时间
    private Long startCallTime;

    /**
     * Returns the stored text unparsed; it is null unless setDuration or the all-fields
     * constructor gave it a value, and it is not carried through a Parcel.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Writes the default back into the field, so the first read after a null assignment changes
     * the object. For example, new CustomerSynchroModel() first returns "1" here, and from then on
     * writeToParcel writes "1" instead of null.
     */
    public String getGroups() {
        if(groups == null){
            groups = "1" ;
        }
        return groups;
    }

    public void setGroups(String groups) {
        // Null becomes "1" here as well, so assignments made through this setter never leave the
        // field null; any non-null value is stored unchanged.
        this.groups = groups == null ? "1" : groups;
    }

    /**
     * When PhoneUtil.hiddenNumber() is false, the value goes through
     * StringTeldetoUtils.replaceWith86 and the result is written back into the field. Each read can
     * therefore change the stored number. When it is true, the number is returned exactly as
     * stored. The constructors and the parcel reader assign cellPhone without this step. For those
     * instances, this getter is the first place the number is passed through replaceWith86.
     */
    public String getCellPhone() {
        // The check is made on every call and not cached, so each read follows whatever
        // PhoneUtil.hiddenNumber() reports at that moment.
        if (!PhoneUtil.hiddenNumber()) {
            cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
        }
        return cellPhone;
    }

    /**
     * Applies the getter's condition at write time. With hiddenNumber() false, the stored value
     * has already gone through replaceWith86 once before any read. With it true, the raw argument,
     * null included, is stored.
     */
    public void setCellPhone(String cellPhone) {
        if (!PhoneUtil.hiddenNumber()) {
            this.cellPhone = StringTeldetoUtils.replaceWith86(cellPhone);
        } else {
            this.cellPhone = cellPhone;
        }
    }

    /**
     * Boxed; callers unboxing to long must handle null, which is the state after the no-arg and
     * CustomerModel constructors.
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

    /**
     * Stores the string only; createdTimeLong and createTimeStr are left as they were.
     */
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

    /**
     * Boxed; null unless one of the constructors or setProgress supplied a value, so unboxing
     * needs a null check.
     */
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

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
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

    /**
     * telephone is stored exactly as passed; only the cellPhone accessors apply replaceWith86.
     */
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

    /**
     * Boxed, so a missing result is null rather than 0; unboxing it in a comparison such as == 1
     * throws NullPointerException.
     */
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

    /**
     * No range check; any Double, null included, is stored as given.
     */
    public void setClueLongitude(Double clueLongitude) {
        this.clueLongitude = clueLongitude;
    }

    public Double getClueLatitude() {
        return clueLatitude;
    }

    /**
     * No range check here either; the latitude is stored exactly as passed.
     */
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
     * Assigns the capitalised field NameSort; the value is stored as passed, and no sort key is
     * computed from customerName here.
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

    /**
     * Stored as given; unlike setCellPhone, no replaceWith86 step runs for this number.
     */
    public void setCellPhone3(String cellPhone3) {
        this.cellPhone3 = cellPhone3;
    }

    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getGuanlianType() {
        return GuanlianType;
    }

    /**
     * Writes the capitalised field GuanlianType; the parameter name differs from it only in case,
     * so no this. prefix is needed.
     */
    public void setGuanlianType(Integer guanlianType) {
        GuanlianType = guanlianType;
    }

    public Long getSaveDBTime() {
        return saveDBTime;
    }

    public void setSaveDBTime(Long saveDBTime) {
        this.saveDBTime = saveDBTime;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    /**
     * Returns null when never set; an if statement that unboxes it directly throws
     * NullPointerException in that case.
     */
    public Boolean getClip() {
        return clip;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    public Long getClipStart() {
        return clipStart;
    }

    public void setClipStart(Long clipStart) {
        this.clipStart = clipStart;
    }

    public Long getClipStop() {
        return clipStop;
    }

    public void setClipStop(Long clipStop) {
        this.clipStop = clipStop;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getCustomValues() {
        return customValues;
    }

    public void setCustomValues(String customValues) {
        this.customValues = customValues;
    }

    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
    }

    public Integer getSyncType() {
        return syncType;
    }

    public void setSyncType(Integer syncType) {
        this.syncType = syncType;
    }

    public String getHangupFormJson() {
        return hangupFormJson;
    }

    public void setHangupFormJson(String hangupFormJson) {
        this.hangupFormJson = hangupFormJson;
    }


    public String getDongAnHangupFormsJson() {
        return dongAnHangupFormsJson;
    }

    public void setDongAnHangupFormsJson(String dongAnHangupFormsJson) {
        this.dongAnHangupFormsJson = dongAnHangupFormsJson;
    }

    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }

    public String getRelationContactsId() {
        return relationContactsId;
    }

    public void setRelationContactsId(String relationContactsId) {
        this.relationContactsId = relationContactsId;
    }



    /**
     * Boxed Boolean: null means it was never set, which is also the state after a Parcel round
     * trip.
     */
    public Boolean getIsMissedCall() {
        return isMissedCall;
    }

    /**
     * The parameter is named missedCall, so the bare assignment targets the field isMissedCall
     * without this.
     */
    public void setIsMissedCall(Boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    /**
     * Returned exactly as stored; no unit conversion or clock lookup happens here.
     */
    public Long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(Long startCallTime) {
        this.startCallTime = startCallTime;
    }

    /**
     * Leaves every field null except actState, which keeps its initializer 0; groups stays null
     * until getGroups or setGroups runs.
     */
    public CustomerSynchroModel() {
    }

    //加入这个构造函数否则使用逆序列化会报错
    protected CustomerSynchroModel(Parcel in) {
        // Reads must follow writeToParcel's order exactly, one call per field. A read out of step
        // makes a cast below throw ClassCastException or silently puts one string field's value
        // into another.
        dbId = (Long)in.readValue(Long.class.getClassLoader());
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
        // Boxed fields use readValue because writeValue stores a type tag and allows null; a
        // primitive reader such as readLong could not return null.
        createdTimeLong = (Long)in.readValue(Long.class.getClassLoader());
        remark = in.readString();
        bookingTime = in.readString();
        lastAction = in.readString();
        companyCode = in.readString();
        userId = in.readString();
        actState = (Integer)in.readValue(Integer.class.getClassLoader());
        clueId = in.readString();
        planId = in.readString();
        planName = in.readString();
        userName = in.readString();
        callActionId = in.readString();
        progress = (Integer)in.readValue(Integer.class.getClassLoader());
        customerSource = in.readString();
        actionType = (Integer)in.readValue(Integer.class.getClassLoader());
        callId = in.readString();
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
        qixinMatch = (Integer)in.readValue(Integer.class.getClassLoader());
        registCapi = in.readString();
        operName = in.readString();
        matchResult = (Integer)in.readValue(Integer.class.getClassLoader());
        msgPlanId = in.readString();
        remarkRecord = in.readString();
        remarkRecordDuration = in.readString();
        custLevel = (Integer)in.readValue(Integer.class.getClassLoader());
        comInfo = in.readString();
        clueLongitude = (Double)in.readValue(Double.class.getClassLoader());
        clueLatitude = (Double)in.readValue(Double.class.getClassLoader());
        econKind = in.readString();
        scope = in.readString();
        employeesNum = in.readString();
        userHeadImg = in.readString();
        followTime = in.readString();
        NameSort = in.readString();
        distance = (Double)in.readValue(Double.class.getClassLoader());
        planCustomerId = in.readString();
        editorID = in.readString();
        cellPhone3 = in.readString();
        editorName = in.readString();
        status = (Integer)in.readValue(Integer.class.getClassLoader());
        GuanlianType = (Integer)in.readValue(Integer.class.getClassLoader());
        customerType = (Integer)in.readValue(Integer.class.getClassLoader());
        relationContactsId = in.readString();
        saveDBTime = (Long)in.readValue(Long.class.getClassLoader());
        smsContent = in.readString();
        clip = (Boolean)in.readValue(Boolean.class.getClassLoader());
        clipStart = (Long)in.readValue(Long.class.getClassLoader());
        clipStop = (Long)in.readValue(Long.class.getClassLoader());
        dataType = (Integer)in.readValue(Integer.class.getClassLoader());
        customValues = in.readString();
        // Read raw, so a null written by writeToParcel comes back as null; getGroups then turns it
        // into "1" on first access.
        groups = in.readString();
        jdCustomField = in.readString();
        hangupFormJson = in.readString();
        dongAnHangupFormsJson = in.readString();
        syncType = (Integer)in.readValue(Integer.class.getClassLoader());
        // Last value read. A new field must be appended here and in writeToParcel at the same
        // position, or every later read shifts.
        isEdit = (Integer)in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Copies field by field through CustomerModel's getters. dbId, planCustomerId, status,
     * GuanlianType, customerType, relationContactsId, saveDBTime, the three clip fields, syncType,
     * workOrderId, duration and the four call fields are not copied and stay null. A null
     * customerModel throws NullPointerException at the first getter call.
     */
    public CustomerSynchroModel(CustomerModel customerModel) {
        id = customerModel.getId();
        customerName  = customerModel.getCustomerName();
        cellPhone  = customerModel.getCellPhone();
        company  = customerModel.getCompany();
        comAdress  = customerModel.getComAdress();
        email = customerModel.getEmail();
        comType = customerModel.getComType();
        mainProduce = customerModel.getMainProduce();
        qq = customerModel.getQq();
        wechatID = customerModel.getWechatID();
        position = customerModel.getPosition();
        industry = customerModel.getIndustry();
        createdTime = customerModel.getCreatedTime();
        createTimeStr = customerModel.getCreateTimeStr();
        createdTimeLong = customerModel.getCreatedTimeLong();
        remark = customerModel.getRemark();
        bookingTime = customerModel.getBookingTime();
        lastAction = customerModel.getLastAction();
        companyCode = customerModel.getCompanyCode();
        userId = customerModel.getUserId();
        // Replaces the initializer 0 with whatever getActState returns, null included.
        actState = customerModel.getActState();
        clueId = customerModel.getClueId();
        planId = customerModel.getPlanId();
        planName = customerModel.getPlanName();
        userName = customerModel.getUserName();
        callActionId = customerModel.getCallActionId();
        progress = customerModel.getProgress();
        customerSource = customerModel.getCustomerSource();
        actionType = customerModel.getActionType();
        spare1 = customerModel.getSpare1();
        spare2 = customerModel.getSpare2();
        spare3 = customerModel.getSpare3();
        spare4 = customerModel.getSpare4();
        spare5 = customerModel.getSpare5();
        birthday = customerModel.getBirthday();
        reception = customerModel.getReception();
        telephone = customerModel.getTelephone();
        fax = customerModel.getFax();
        gender = customerModel.getGender();
        msgState = customerModel.getMsgState();
        userKey = customerModel.getUserKey();
        major = customerModel.getMajor();
        qixinMatch = customerModel.getQixinMatch();
        registCapi = customerModel.getRegistCapi();
        operName = customerModel.getOperName();
        matchResult = customerModel.getMatchResult();
        msgPlanId = customerModel.getMsgPlanId();
        remarkRecord = customerModel.getRemarkRecord();
        remarkRecordDuration = customerModel.getRemarkRecordDuration();
        custLevel = customerModel.getCustLevel();
        comInfo = customerModel.getComInfo();
        clueLongitude = customerModel.getClueLongitude();
        clueLatitude = customerModel.getClueLatitude();
        econKind = customerModel.getEconKind();
        scope = customerModel.getScope();
        employeesNum = customerModel.getEmployeesNum();
        userHeadImg = customerModel.getUserHeadImg();
        followTime = customerModel.getFollowTime();
        NameSort = customerModel.getNameSort();
        distance = customerModel.getDistance();
        editorID = customerModel.getEditorID();
        editorName = customerModel.getEditorName();
        dataType = customerModel.getDataType();
        customValues = customerModel.getCustomValues();
        smsContent = customerModel.getSmsContent();
        // Assigned directly, so this class's null-to-"1" step from setGroups is not applied here.
        groups = customerModel.getGroups();
        isEdit = customerModel.getIsEdit();
        callId = customerModel.getCallId();
        jdCustomField = customerModel.getJdCustomField();

        hangupFormJson = customerModel.getHangupFormJson();
        dongAnHangupFormsJson = customerModel.getDongAnHangupFormsJson();

        contract_number = customerModel.getContract_number();
        cellPhone3 = customerModel.getCellPhone3();
    }

    /**
     * Assigns every parameter straight to its field, so groups can be stored as null. It takes no
     * planCustomerId argument, so that field stays null. Many neighbouring parameters share the
     * type String, so two swapped arguments still compile; callers must follow the declared order
     * exactly.
     */
    public CustomerSynchroModel(Integer isEdit, Long dbId, String id, String customerName, String cellPhone,
            String company, String comAdress, String email, String comType, String mainProduce, String qq,
            String wechatID, String position, String industry, String createdTime, String createTimeStr,
            Long createdTimeLong, String remark, String bookingTime, String lastAction, String companyCode,
            String userId, Integer actState, String clueId, String planId, String planName, String userName,
            String callActionId, Integer progress, String customerSource, Integer actionType, Boolean isMissedCall,
            Integer callType, String lastActionTime, Long startCallTime, String callId, String spare1, String spare2,
            String spare3, String spare4, String spare5, String birthday, String reception, String telephone,
            String fax, String gender, String msgState, String userKey, String major, Integer qixinMatch,
            String registCapi, String operName, Integer matchResult, String msgPlanId, String remarkRecord,
            String remarkRecordDuration, Integer custLevel, String comInfo, Double clueLongitude, Double clueLatitude,
            String econKind, String scope, String employeesNum, String userHeadImg, String followTime, String nameSort,
            Double distance, String editorID, String cellPhone3, String editorName, Integer status, Integer guanlianType,
            Integer customerType, String relationContactsId, Long saveDBTime, String smsContent, Boolean clip,
            Long clipStart, Long clipStop, Integer dataType, String customValues, String groups, String jdCustomField,
            String hangupFormJson, String dongAnHangupFormsJson, Integer syncType, String duration, String workOrderId,
            String contract_number) {
        // isEdit comes first in this parameter list, although it is the last value in the Parcel
        // order.
        this.isEdit = isEdit;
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
        this.bookingTime = bookingTime;
        this.lastAction = lastAction;
        this.companyCode = companyCode;
        this.userId = userId;
        // The argument replaces the initializer 0, so passing null leaves actState null.
        this.actState = actState;
        this.clueId = clueId;
        this.planId = planId;
        this.planName = planName;
        this.userName = userName;
        this.callActionId = callActionId;
        this.progress = progress;
        this.customerSource = customerSource;
        this.actionType = actionType;
        this.isMissedCall = isMissedCall;
        this.callType = callType;
        this.lastActionTime = lastActionTime;
        this.startCallTime = startCallTime;
        this.callId = callId;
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
        NameSort = nameSort;
        this.distance = distance;
        this.editorID = editorID;
        this.cellPhone3 = cellPhone3;
        this.editorName = editorName;
        this.status = status;
        GuanlianType = guanlianType;
        this.customerType = customerType;
        this.relationContactsId = relationContactsId;
        this.saveDBTime = saveDBTime;
        this.smsContent = smsContent;
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipStop = clipStop;
        this.dataType = dataType;
        this.customValues = customValues;
        this.groups = groups;
        this.jdCustomField = jdCustomField;
        this.hangupFormJson = hangupFormJson;
        this.dongAnHangupFormsJson = dongAnHangupFormsJson;
        this.syncType = syncType;
        this.duration = duration;
        this.workOrderId = workOrderId;
        this.contract_number = contract_number;
    }

    /**
     * 0 tells the framework that the Parcel holds no file descriptors or other special objects;
     * only strings and boxed values are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format shared with the Parcel constructor. Strings use
        // writeString, and boxed numbers and Booleans use writeValue, each matching the reader
        // call at the same position.
        dest.writeValue(dbId);
        dest.writeString(id);
        dest.writeString(customerName);
        // Writes the raw field rather than calling getCellPhone(), so the Parcel carries the
        // number exactly as currently stored.
        dest.writeString(cellPhone);
        dest.writeString(company);
        dest.writeString(comAdress);
        dest.writeString(email);
        dest.writeString(comType);
        dest.writeString(mainProduce);
        dest.writeString(qq);
        dest.writeString(wechatID);
        dest.writeString(position);
        dest.writeString(industry);
        dest.writeString(createdTime);
        dest.writeString(createTimeStr);
        dest.writeValue(createdTimeLong);
        dest.writeString(remark);
        dest.writeString(bookingTime);
        dest.writeString(lastAction);
        dest.writeString(companyCode);
        dest.writeString(userId);
        dest.writeValue(actState);
        dest.writeString(clueId);
        dest.writeString(planId);
        dest.writeString(planName);
        dest.writeString(userName);
        dest.writeString(callActionId);
        dest.writeValue(progress);
        dest.writeString(customerSource);
        dest.writeValue(actionType);
        dest.writeString(callId);
        dest.writeString(spare1);
        dest.writeString(spare2);
        dest.writeString(spare3);
        dest.writeString(spare4);
        dest.writeString(spare5);
        dest.writeString(birthday);
        dest.writeString(reception);
        dest.writeString(telephone);
        dest.writeString(fax);
        dest.writeString(gender);
        dest.writeString(msgState);
        dest.writeString(userKey);
        dest.writeString(major);
        dest.writeValue(qixinMatch);
        dest.writeString(registCapi);
        dest.writeString(operName);
        dest.writeValue(matchResult);
        dest.writeString(msgPlanId);
        dest.writeString(remarkRecord);
        dest.writeString(remarkRecordDuration);
        dest.writeValue(custLevel);
        dest.writeString(comInfo);
        dest.writeValue(clueLongitude);
        dest.writeValue(clueLatitude);
        dest.writeString(econKind);
        dest.writeString(scope);
        dest.writeString(employeesNum);
        dest.writeString(userHeadImg);
        dest.writeString(followTime);
        dest.writeString(NameSort);
        dest.writeValue(distance);
        // planCustomerId sits between distance and editorID both here and in the reader; both
        // lists must keep that slot.
        dest.writeString(planCustomerId);
        dest.writeString(editorID);
        dest.writeString(cellPhone3);
        dest.writeString(editorName);
        dest.writeValue(status);
        dest.writeValue(GuanlianType);
        dest.writeValue(customerType);
        dest.writeString(relationContactsId);
        dest.writeValue(saveDBTime);
        dest.writeString(smsContent);
        dest.writeValue(clip);
        dest.writeValue(clipStart);
        dest.writeValue(clipStop);
        dest.writeValue(dataType);
        dest.writeString(customValues);
        // Writes the raw field, so null is parceled as null even though getGroups would report
        // "1".
        dest.writeString(groups);
        dest.writeString(jdCustomField);
        dest.writeString(hangupFormJson);
        dest.writeString(dongAnHangupFormsJson);
        dest.writeValue(syncType);
        // Fields written after isEdit would have to be read after it too. The call fields,
        // duration, workOrderId and contract_number are not in this list and come back null on the
        // receiving side.
        dest.writeValue(isEdit);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling; renaming it
     * or making it non-static stops instances from being read from a Parcel.
     */
    public static final Parcelable.Creator<CustomerSynchroModel> CREATOR
            = new Parcelable.Creator<CustomerSynchroModel>() {
        @Override
        public CustomerSynchroModel createFromParcel(Parcel in) {
            // Each call builds a fresh instance that consumes the next run of values from in, in
            // writeToParcel's order.
            return new CustomerSynchroModel(in);
        }

        @Override
        public CustomerSynchroModel[] newArray(int size) {
            // Returns an array whose slots are all null; nothing is read from a Parcel here.
            return new CustomerSynchroModel[size];
        }
    };

    @Override
    public String toString() {
        // Concatenates raw fields, so cellPhone and groups appear as stored rather than as their
        // getters would return them. duration and the call fields are included; workOrderId and
        // contract_number are not.
        return "CustomerSynchroModel{" +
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
                ", isMissedCall=" + isMissedCall +
                ", callType=" + callType +
                ", lastActionTime='" + lastActionTime + '\'' +
                ", startCallTime=" + startCallTime +
                ", callId='" + callId + '\'' +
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
                ", planCustomerId='" + planCustomerId + '\'' +
                ", editorID='" + editorID + '\'' +
                ", cellPhone3='" + cellPhone3 + '\'' +
                ", editorName='" + editorName + '\'' +
                ", status=" + status +
                ", GuanlianType=" + GuanlianType +
                ", customerType=" + customerType +
                ", relationContactsId='" + relationContactsId + '\'' +
                ", saveDBTime=" + saveDBTime +
                ", smsContent='" + smsContent + '\'' +
                ", clip=" + clip +
                ", clipStart=" + clipStart +
                ", clipStop=" + clipStop +
                ", dataType=" + dataType +
                ", customValues='" + customValues + '\'' +
                ", groups='" + groups + '\'' +
                ", jdCustomField='" + jdCustomField + '\'' +
                ", hangupFormJson='" + hangupFormJson + '\'' +
                ", dongAnHangupFormsJson='" + dongAnHangupFormsJson + '\'' +
                ", syncType=" + syncType +
                ", isEdit=" + isEdit +
                ", duration='" + duration + '\'' +
                '}';
    }

    /**
     * Null unless setWorkOrderId or the all-fields constructor set it; the CustomerModel
     * constructor does not copy it, and it is not carried through a Parcel.
     */
    public String getWorkOrderId() {
        return workOrderId;
    }
    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getContract_number() {
        return contract_number;
    }

    public void setContract_number(String contract_number) {
        this.contract_number = contract_number;
    }

    /**
     * No range check: any Integer, null included, is stored, even though the field's documented
     * codes run from 0 to 5.
     */
    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    /**
     * Returns null on instances from the no-arg and CustomerModel constructors unless
     * setCustomerType has run; it does survive a Parcel round trip.
     */
    public Integer getCustomerType() {
        return customerType;
    }
}
