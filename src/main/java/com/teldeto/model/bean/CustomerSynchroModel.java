/*
 * Holds one customer record, with its call, message and plan details, as nullable boxed fields,
 * and passes it between Android components as a Parcelable. An instance can be built in four ways:
 * the no-argument constructor followed by setters, a field-by-field copy from a CustomerModel, one
 * of two long positional constructors, or a Parcel read through CREATOR. writeToParcel and the
 * Parcel constructor handle every field in one fixed sequence, so a new field must go at the same
 * position in both, and into whichever constructors should fill it. Only getCellPhone does more
 * than return its field: it strips spaces from the stored number when read and keeps the stripped
 * value.
 */
package com.teldeto.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Almost every field uses a wrapper type (Long, Integer, Double, Boolean) rather than a primitive,
 * so null means a value that was never set, and unboxing a null getter result into a primitive
 * throws NullPointerException. No rule links fields to one another. Setting createdTimeLong leaves
 * createdTime and createTimeStr alone, and callSeconds is never derived from callDuration, so
 * callers keep related fields consistent themselves.
 */
public class CustomerSynchroModel  implements Parcelable{
    /**自增id*/
    private Long dbId;//自增id
    /**客户id*/
    private String id;
    /**客户姓名*/
    private String customerName;
    /**联系电话*/
    private String cellPhone;
    /**公司名称*/
    private String company;
    /**公司地址*/
    private String comAdress;
    /**邮箱*/
    private String email;
    /**公司类型*/
    private String comType;
    /**主营业务*/
    private String mainProduce;
    /**qq*/
    private String qq;
    /**微信号*/
    private String wechatID;
    /**职位*/
    private String position;
    /**所属行业*/
    private String industry;
    /**创建时间*/
    private String createdTime;
    /**创建时间*/
    private String createTimeStr;
    /**创建时间毫秒数*/
    private Long createdTimeLong;
    /**备注内容*/
    private String remark;
    /**预约跟进时间*/
    private String bookingTime;
    /**是否提醒*/
    private Integer bookingNotice;
    /**最后行为*/
    private String lastAction;
    /**公司编码*/
    private String companyCode;
    /**客户所属者id*/
    private String userId;
    /**活动状态标识*/
    private Integer actState;
    /**领取的资源id*/
    private String clueId;
    /**分配来的客户对应的计划id*/
    private String planId;
    /**分配来的客户对应的计划名称*/
    private String planName;
    /**客户的所属人员用户名*/
    private String userName;
    /**呼叫活动Id*/
    private String callActionId;
    /**最后一个活动时间*/
    private String lastActionTime;
    /**时间戳--时间排序*/
    private Long lastActionTimeLong;
    /**最后一个活动时间(月日)*/
    private String lastActionTimeStr;
    /**进展状态*/
    private Integer progress;
    /**客户来源*/
    private String customerSource;
    /*isDistribution字段表客户类型：
     0 自己新建、1已分配、2已领取的客户 3以接收的自己发起的请求共享的客户信息*/
    private Integer isDistribution;
    /**活动标识字段（数字）*/
    private Integer actionType;
    /**通话时长*/
    private String callDuration;
    /**通话时长(秒)*/
    private Integer callSeconds;
    /**第二个手机号码*/
    private String cellPhone2;
    /**备用字符串字段1*/
    private String spare1;
    /**备用字符串字段2*/
    private String spare2;
    /**备用字符串字段3*/
    private String spare3;
    /**备用字符串字段4*/
    private String spare4;
    /**备用字符串字段5*/
    private String spare5;
    /**出生日期*/
    private String birthday;
    /**来访接待*/
    private String reception;
    /**插入源标识*/
    private Integer recordFrom;
    /**固定电话*/
    private String telephone;
    /**传真*/
    private String fax;
    /**性别*/
    private String gender;
    /**客户短信（二维码）信息跟进状态 0：未发送 1 已发送*/
    private String msgState;
    /**二维码标识*/
    private String userKey;
    /**二维码扫描出来的地址*/
    private String url;
    /**专业*/
    private String major;
    /**
     * Filled by the CustomerModel constructor and by both long constructors, and carried through
     * the Parcel with writeValue/readValue, so a null here arrives as null on the receiving side.
     */
    private Integer qixinMatch;
    /**注册资金*/
    private String registCapi;
    /**法人*/
    private String operName;
    /**匹配结果*/
    private Integer matchResult;
    /**消息计划id*/
    private String msgPlanId;
    /**营销邮件发送状态*/
    private String mailState;
    /**挂机短信发送状态*/
    private String endcallMsgStatus;
    /**0 不在回收站 1 在回收站*/
    private Integer inRecycle;
    /**是否在云计划中（0,未保存在云计划中,1,已保存在云计划中）*/
    private Integer isCloudPlan;
    /**0未收入、1已收入*/
    private Integer isInPlan;
    /**0、不推送到对应的应用上；1、推送到对应的应用上*/
    private Integer isPush;
    /**标识记录是否被删除（0,未删除；1，删除）*/
    private Integer isDelete;
    /**短信发出来的sid*/
    private String smsMessageSid;
    /*0、未使用消息计划 1、使用消息计划*/
    private Integer isMsgPlan;
    /** 录音转换的文字记录 */
    private String remarkRecord;
    /** 记录转换后的times */
    private String remarkRecordDuration;
     /* 客户等级：a、b、c*/
    private Integer custLevel;
     /* 备注信息，在使用airSeach接口时候使用*/
    private String comInfo;
    /* 资源线索经度 */
    private Double clueLongitude;
    /* 资源线索纬度 */
    private Double clueLatitude;
    /** 经济类型(公司行业) */
    private String econKind;
    /** 经营范围 */
    private String scope;
    /** 员工规模 */
    private String employeesNum;
    /** 用户图像 */
    private String userHeadImg;
    /* 跟进时间 */
    private String followTime;
    /* 联系人姓名 */
    private String NameSort;
    /* 距离  两点间的距离，单位为公里（km）。*/
    private Double distance;
    /** planCustomerId  用戶再分配人 不显示只占位用 */
    private String planCustomerId;
    /**0 拨出的电话   1 接收 的电话!*/
    private Integer callType;
    /**最后一次修改客户信息修改人的id，用于检查对领取客户的修改*/
    private String editorID;
    /**是否已读（0,未读；1，已读）*/
    private String tracerIsReadModify;
    /** 第三个手机号码 */
    private String cellPhone3;
    /** 最后一次修改客户的人姓名  */
    private String editorName;

    /**
     * Unlike most fields, status is not copied by the CustomerModel constructor. Only the two long
     * constructors, setStatus or a Parcel set it, so a model built from a CustomerModel holds null
     * here until set.
     */
    private Integer status;
    /**是否未接  true未接 false接通*/
    private Boolean isMissedCall;
    /**存库时间*/
    private Long saveDBTime;
    /**短信内容*/
    private String smsContent;
    /**录音开始时间*/
    private Long startCallTime;
    /**是否截取录音文件*/
    private Boolean clip;
    /**上传的起始时间*/
    private Long clipStart;
    /**上传的结束时间*/
    private Long clipStop;
    /**客户类型*/
    private Integer dataType;
    /**客户所属层级*/
    private String customValues;
    /** 1、表示： 是我领取的，我正在跟进的客户，为当前用户跟进时，打电话的客户 2、表示：共享的客户(或人员调整的客户) */
    protected Integer isEdit;
    /** 客户所属团队id */
    private String groups;
    /** 呼叫唯一ID */
    private String callId;
    /** 判断是否为新人领取的 */
    private Boolean isQiang = false;
    /**主叫号码*/
    private String callerNumber;
    /**
     * callId is filled by the CustomerModel constructor and the first long constructor. The second
     * long constructor has no such parameter and leaves it null, so whether this returns null
     * depends on how the instance was built.
     */
    public String getCallId() {
        return callId;
    }

    /**
     * Stores the value as given; null and empty strings are accepted and are written to the Parcel
     * as they are.
     */
    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * Returns the raw Integer, which may be null. isEdit is protected rather than private, so
     * subclasses and classes in the same package can read or change it without this accessor.
     */
    public Integer getIsEdit() {
        return isEdit;
    }

   /**
     * <p>1、表示： 是我领取的，我正在跟进的客户，为当前用户跟进时，打电话的客户</p>
     * <p>2、表示：共享的客户(或人员调整的客户)</p>
     * @param isEdit
     */
    public void setIsEdit(Integer isEdit) {
        // Nothing checks the argument, so values other than 1 and 2, and null, are stored just the
        // same.
        this.isEdit = isEdit;
    }

    /**
     * groups is copied from CustomerModel and set by both long constructors; it is held as a
     * single opaque string and not split or parsed here.
     */
    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    /**
     * Copied from CustomerModel and set by both long constructors; the string is stored without
     * any parsing or checking.
     */
    public String getCustomValues() {
        return customValues;
    }

    public void setCustomValues(String customValues) {
        this.customValues = customValues;
    }

    /**
     * Not copied from CustomerModel. Only the long constructors, this class's setter or a Parcel
     * fill it, so it reads null after the CustomerModel constructor.
     */
    public Long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(Long startCallTime) {
        this.startCallTime = startCallTime;
    }

    /**
     * Returns the Boolean wrapper, with no default for null, so a condition such as if (getClip())
     * on a model where clip was never set throws NullPointerException.
     */
    public Boolean getClip() {
        return clip;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    /**
     * clipStart and clipStop are stored independently. Nothing here checks that both are present
     * or that the start is not after the stop.
     */
    public Long getClipStart() {
        return clipStart;
    }

    public void setClipStart(Long clipStart) {
        this.clipStart = clipStart;
    }

    /**
     * Like clipStart, this is not copied by the CustomerModel constructor and stays null unless a
     * setter, a long constructor or a Parcel provides it.
     */
    public Long getClipStop() {
        return clipStop;
    }

    public void setClipStop(Long clipStop) {
        this.clipStop = clipStop;
    }

    /**
     * Copied by the CustomerModel constructor and both long constructors, so unlike startCallTime
     * and the clip fields it survives conversion from a CustomerModel.
     */
    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    /**
     * Every field starts null except isQiang, which its declaration sets to false. The caller
     * fills the rest through setters, and any field left unset is written to a Parcel as null.
     */
    public CustomerSynchroModel() {
    }

    /**
     * Copies each value from a CustomerModel through its getters; a null argument throws
     * NullPointerException on the first assignment. dbId, planCustomerId, status, saveDBTime,
     * startCallTime, clip, clipStart, clipStop and callerNumber are never assigned here and stay
     * null, and isQiang keeps its initial false.
     */
    public CustomerSynchroModel(CustomerModel customerModel) {
        this.id = customerModel.getId();
        this.customerName = customerModel.getCustomerName();
        // The number is taken exactly as CustomerModel's getter returns it; any spaces left in it
        // are removed only later, when this class's getCellPhone is called.
        this.cellPhone = customerModel.getCellPhone();
        this.company = customerModel.getCompany();
        this.comAdress = customerModel.getComAdress();
        this.email = customerModel.getEmail();
        this.comType = customerModel.getComType();
        this.mainProduce = customerModel.getMainProduce();
        this.qq = customerModel.getQq();
        this.wechatID = customerModel.getWechatID();
        this.position = customerModel.getPosition();
        this.industry = customerModel.getIndustry();
        this.createdTime = customerModel.getCreatedTime();
        this.createTimeStr = customerModel.getCreateTimeStr();
        this.createdTimeLong = customerModel.getCreatedTimeLong();
        this.remark = customerModel.getRemark();
        this.bookingTime = customerModel.getBookingTime();
        this.bookingNotice = customerModel.getBookingNotice();
        this.lastAction = customerModel.getLastAction();
        this.companyCode = customerModel.getCompanyCode();
        this.userId = customerModel.getUserId();
        this.actState = customerModel.getActState();
        this.clueId = customerModel.getClueId();
        this.planId = customerModel.getPlanId();
        this.planName = customerModel.getPlanName();
        this.userName = customerModel.getUserName();
        this.callActionId = customerModel.getCallActionId();
        this.lastActionTime = customerModel.getLastActionTime();
        this.lastActionTimeLong = customerModel.getLastActionTimeLong();
        this.lastActionTimeStr = customerModel.getLastActionTimeStr();
        this.progress = customerModel.getProgress();
        this.customerSource = customerModel.getCustomerSource();
        this.isDistribution = customerModel.getIsDistribution();
        this.actionType = customerModel.getActionType();
        this.callDuration = customerModel.getCallDuration();
        this.callSeconds = customerModel.getCallSeconds();
        this.cellPhone2 = customerModel.getCellPhone2();
        this.spare1 = customerModel.getSpare1();
        this.spare2 = customerModel.getSpare2();
        this.spare3 = customerModel.getSpare3();
        this.spare4 = customerModel.getSpare4();
        this.spare5 = customerModel.getSpare5();
        this.birthday = customerModel.getBirthday();
        this.reception = customerModel.getReception();
        this.telephone = customerModel.getTelephone();
        this.fax = customerModel.getFax();
        this.gender = customerModel.getGender();
        this.msgState = customerModel.getMsgState();
        this.userKey = customerModel.getUserKey();
        this.url = customerModel.getUrl();
        this.major = customerModel.getMajor();
        this.qixinMatch = customerModel.getQixinMatch();
        this.registCapi = customerModel.getRegistCapi();
        this.operName = customerModel.getOperName();
        this.matchResult = customerModel.getMatchResult();
        this.msgPlanId = customerModel.getMsgPlanId();
        this.mailState = customerModel.getMailState();
        this.endcallMsgStatus = customerModel.getEndcallMsgStatus();
        this.inRecycle = customerModel.getInRecycle();
        this.isCloudPlan = customerModel.getIsCloudPlan();
        this.isInPlan = customerModel.getIsInPlan();
        this.isPush = customerModel.getIsPush();
        this.isDelete = customerModel.getIsDelete();
        this.smsMessageSid = customerModel.getSmsMessageSid();
        this.isMsgPlan = customerModel.getIsMsgPlan();
        this.remarkRecord = customerModel.getRemarkRecord();
        this.remarkRecordDuration = customerModel.getRemarkRecordDuration();
        this.custLevel = customerModel.getCustLevel();
        this.comInfo = customerModel.getComInfo();
        this.clueLongitude = customerModel.getClueLongitude();
        this.clueLatitude = customerModel.getClueLatitude();
        this.econKind = customerModel.getEconKind();
        this.scope = customerModel.getScope();
        this.employeesNum = customerModel.getEmployeesNum();
        this.userHeadImg = customerModel.getUserHeadImg();
        this.followTime = customerModel.getFollowTime();
        // The field is declared as NameSort with a capital N; this assignment fills the same field
        // that getNameSort and setNameSort use.
        this.NameSort = customerModel.getNameSort();
        this.distance = customerModel.getDistance();
        this.editorID = customerModel.getEditorID();
        this.tracerIsReadModify = customerModel.getTracerIsReadModify();
        this.cellPhone3 = customerModel.getCellPhone3();
        this.editorName = customerModel.getEditorName();
        this.callType = customerModel.getCallType();
        // The value comes from getIsMissedCall, and this class's getMissedCall and getIsMissedCall
        // both read the field set here.
        this.isMissedCall = customerModel.getIsMissedCall();
        this.dataType = customerModel.getDataType();
        this.customValues = customerModel.getCustomValues();
        this.smsContent = customerModel.getSmsContent();
        this.groups = customerModel.getGroups();
        this.isEdit = customerModel.getIsEdit();

        // callId is copied here, but callerNumber, which the Parcel carries next to it, is not
        // copied from the CustomerModel.
        this.callId= customerModel.getCallId();
        this.isEdit = customerModel.getIsEdit();
        // recordFrom is copied last; each statement in this constructor assigns its own field, so
        // the order of these assignments has no effect on the result.
        this.recordFrom = customerModel.getRecordFrom();
    }

    /**
     * A positional constructor covering every field except planCustomerId. Most parameters are
     * Strings, so two swapped arguments still compile and silently land in the wrong fields. This
     * overload ends with callId, callNumber and isEdit. The overload below instead takes
     * planCustomerId after distance and ends with groups and isEdit, and those differing parameter
     * lists are what let the two share a name.
     */
    public CustomerSynchroModel(Long dbId,String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType, String mainProduce, String qq, String wechatID, String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong, String remark, String bookingTime, Integer bookingNotice, String lastAction, String companyCode, String userId, Integer actState, String clueId, String planId, String planName, String userName, String callActionId, String lastActionTime, Long lastActionTimeLong, String lastActionTimeStr, Integer progress, String customerSource, Integer isDistribution, Integer actionType, String callDuration, Integer callSeconds, String cellPhone2, String spare1, String spare2, String spare3, String spare4, String spare5, String birthday, String reception, Integer recordFrom, String telephone, String fax, String gender, String msgState, String userKey, String url, String major, Integer qixinMatch, String registCapi, String operName, Integer matchResult, String msgPlanId, String mailState, String endcallMsgStatus, Integer inRecycle, Integer isCloudPlan, Integer isInPlan, Integer isPush, Integer isDelete, String smsMessageSid, Integer isMsgPlan, String remarkRecord, String remarkRecordDuration,Integer custLevel,String comInfo,
                                   Double clueLongitude, Double clueLatitude,String econKind, String scope, String employeesNum,String userHeadImg,String followTime,String nameSort,
                                   Double distance,Integer callType,String editorID,String tracerIsReadModify,String cellPhone3,String editorName,Integer status, Boolean isMissedCall,Long saveDBTime,String smsContent,Long startCallTime,Boolean clip,Long clipStart,Long clipStop,Integer dataType,Boolean isQiang, String customValues, String groups, String callId,String callNumber,Integer isEdit) {
        // dbId is taken as given; passing null leaves the model without a database id, which the
        // Parcel then carries as null.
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
        this.recordFrom = recordFrom;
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
        // The parameter nameSort fills the capitalised field NameSort.
        this.NameSort = nameSort;
        this. distance = distance;
        this.callType = callType;
        this.editorID = editorID;
        this.tracerIsReadModify = tracerIsReadModify;
        this.cellPhone3= cellPhone3;
        this.editorName = editorName;
        // status is taken from the argument here, one of only three ways it is set besides
        // setStatus and a Parcel.
        this.status = status;
        this.isMissedCall = isMissedCall;
        this.saveDBTime = saveDBTime;
        this.smsContent = smsContent;
        this.startCallTime = startCallTime;
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipStop =clipStop;
        this.dataType = dataType;
        // The argument replaces the field's initial false, so passing null leaves isQiang null
        // rather than false.
        this.isQiang = isQiang;
        this.customValues = customValues;
        this.groups = groups;
        this.callId = callId;
        // The parameter is named callNumber but fills the field callerNumber.
        this.callerNumber = callNumber;
        // planCustomerId is not a parameter of this overload and remains null.
        this.isEdit = isEdit;
    }

    /*公共客户*/
    public CustomerSynchroModel(Long dbId,String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType, String mainProduce, String qq, String wechatID, String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong, String remark, String bookingTime, Integer bookingNotice, String lastAction, String companyCode, String userId, Integer actState, String clueId, String planId, String planName, String userName, String callActionId, String lastActionTime, Long lastActionTimeLong, String lastActionTimeStr, Integer progress, String customerSource, Integer isDistribution, Integer actionType, String callDuration, Integer callSeconds, String cellPhone2, String spare1, String spare2, String spare3, String spare4, String spare5, String birthday, String reception, Integer recordFrom, String telephone, String fax, String gender, String msgState, String userKey, String url, String major, Integer qixinMatch, String registCapi, String operName, Integer matchResult, String msgPlanId, String mailState, String endcallMsgStatus, Integer inRecycle, Integer isCloudPlan, Integer isInPlan, Integer isPush, Integer isDelete, String smsMessageSid, Integer isMsgPlan, String remarkRecord, String remarkRecordDuration,Integer custLevel,String comInfo,
                                   Double clueLongitude, Double clueLatitude,String econKind, String scope, String employeesNum,String userHeadImg,String followTime,String nameSort,
                                   Double distance,String planCustomerId,Integer callType,String editorID,String tracerIsReadModify,String cellPhone3,String editorName,Integer status, Boolean isMissedCall,Long saveDBTime,String smsContent,Long startCallTime,Boolean clip,Long clipStart,Long clipStop,Integer dataType,Boolean isQiang, String customValues, String groups,Integer isEdit) {
        // Uses the same parameter order as the overload above up to distance, then inserts
        // planCustomerId before callType and stops at groups and isEdit. Because it has no callId
        // or caller-number parameter, both of those fields stay null.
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
        this.recordFrom = recordFrom;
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
        this.NameSort = nameSort;
        this. distance = distance;
        // The only constructor that sets planCustomerId.
        this.planCustomerId = planCustomerId;
        this.callType = callType;
        this.editorID = editorID;
        this.tracerIsReadModify = tracerIsReadModify;
        this.cellPhone3= cellPhone3;
        this.editorName = editorName;
        this.status = status;
        this.isMissedCall = isMissedCall;
        this.saveDBTime = saveDBTime;
        this.smsContent = smsContent;
        this.startCallTime = startCallTime;
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipStop =clipStop;
        this.dataType = dataType;
        // As in the other long constructor, a null argument replaces the initial false.
        this.isQiang = isQiang;
        this.customValues = customValues;
        this.groups = groups;
        // isEdit is the final assignment; callId and callerNumber are never assigned in this
        // overload.
        this.isEdit = isEdit;
    }
    /**
     * Null unless set by setDbId, a long constructor or a Parcel; the CustomerModel constructor
     * never assigns it.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * id is copied from CustomerModel and set by every non-default constructor, but nothing here
     * requires it to be non-null or unique.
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

    /**
     * Unlike the other getters, this one can change the object. It normalises the stored number
     * before returning it, so reading it twice gives the same result.
     */
    public String getCellPhone() {
        // TextUtils.isEmpty is true for both null and "", so those values skip the replacement and
        // are returned unchanged. The contains check avoids building a new string when there is no
        // space.
        if(!TextUtils.isEmpty(cellPhone)&&cellPhone.contains(" ")){
            // Overwrites the field itself, not just the returned value. For example, "138 0000
            // 1111" becomes "13800001111", and later reads and writeToParcel then see the stripped
            // form. Only the plain space character is removed; tabs and other whitespace remain.
            cellPhone=cellPhone.replace(" ","");
        }
        return cellPhone;
    }

    /**
     * Stores the number as given, spaces included. The spaces are removed only when getCellPhone
     * is next called, and writeToParcel reads the field directly, so a model never read through
     * getCellPhone passes its spaced form through the Parcel.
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

    /**
     * createdTime, createTimeStr and createdTimeLong are three separate fields; none is computed
     * from another, so changing one leaves the other two as they were.
     */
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
     * Returns a Long that may be null, for example on a model built by the no-argument
     * constructor. Unboxing it for arithmetic or comparison without a null check throws.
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

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    /**
     * bookingNotice is an Integer that may be null; the setter accepts any value, so no fixed set
     * of codes is enforced here.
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

    /**
     * actState is stored as given, with no range check, and may be null.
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

    /**
     * lastActionTimeLong is stored apart from lastActionTime and lastActionTimeStr, and nothing
     * here keeps the three in step. If only one is updated, ordering by this value can disagree
     * with the displayed strings.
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

    /**
     * Returns whatever Integer was stored. The 0 to 3 codes in the field's comment are not
     * enforced, and null is possible.
     */
    public Integer getIsDistribution() {
        return isDistribution;
    }

    /**
     * Accepts any Integer, including values outside the documented codes and null.
     */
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
     * callSeconds and the string callDuration are independent fields; setting one does not update
     * the other.
     */
    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    /**
     * Unlike getCellPhone, this returns cellPhone2 exactly as stored, spaces included; the same
     * holds for getCellPhone3.
     */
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

    /**
     * birthday is a plain string with no date parsing or format check here.
     */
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

    /**
     * recordFrom is copied from CustomerModel and set by both long constructors, and is parceled
     * with writeValue so null survives.
     */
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

    /**
     * msgState is a String even though the field comment lists 0 and 1, so callers compare it as
     * text, for example "1", not as a number.
     */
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

    /**
     * inRecycle is an Integer that may be null; a null-safe comparison such as
     * Integer.valueOf(1).equals(getInRecycle()) avoids an unboxing exception.
     */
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

    public Integer getIsPush() {
        return isPush;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }

    /**
     * isDelete is stored as given; nothing in this class removes or hides a record based on it.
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
     * Longitude and latitude are separate Doubles, so either can be null without the other, and no
     * range check is applied.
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
     * Reads the field NameSort, whose capital N differs from the accessor name.
     */
    public String getNameSort() {
        return NameSort;
    }

    /**
     * The parameter's lower-case name differs from the field NameSort, so the assignment needs no
     * this prefix.
     */
    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    /**
     * distance is only stored; nothing here computes it from clueLongitude and clueLatitude.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Set only by the second long constructor, setPlanCustomerId or a Parcel; the CustomerModel
     * constructor and the first long constructor leave it null.
     */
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

    /**
     * tracerIsReadModify is a String, so a check for the read state compares text rather than an
     * Integer.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * getMissedCall and getIsMissedCall both read isMissedCall, and setMissedCall and
     * setIsMissedCall both write it, so a value set under either name is seen under both.
     */
    public Boolean getMissedCall() {
        return isMissedCall;
    }

    public void setMissedCall(Boolean missedCall) {
        isMissedCall = missedCall;
    }

    /**
     * saveDBTime is not copied from CustomerModel; it is filled only by the long constructors,
     * this setter or a Parcel.
     */
    public Long getSaveDBTime() {
        return saveDBTime;
    }

    public void setSaveDBTime(Long saveDBTime) {
        this.saveDBTime = saveDBTime;
    }

    /**
     * dataType is copied from CustomerModel and taken by both long constructors; any Integer,
     * including null, is accepted.
     */
    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * isQiang likewise has two accessor pairs: getQiang/getIsQiang and setQiang/setIsQiang share
     * one field.
     */
    public Boolean getQiang() {
        return isQiang;
    }

    public void setQiang(Boolean qiang) {
        isQiang = qiang;
    }

    public Boolean getIsMissedCall() {
        return isMissedCall;
    }

    public void setIsMissedCall(Boolean missedCall) {
        isMissedCall = missedCall;
    }

    /**
     * Returns false for a model built with the no-argument or CustomerModel constructor and not
     * changed since, because of the field's initial value. After a long constructor or a Parcel it
     * can be null.
     */
    public Boolean getIsQiang() {
        return isQiang;
    }

    public void setIsQiang(Boolean qiang) {
        isQiang = qiang;
    }

    /**
     * Parcel ==> Bean
     *
     * @param in Parcel
     */
    protected CustomerSynchroModel(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field
        // names, so any mismatch shifts later values into the wrong fields or makes one of the
        // casts fail. readValue returns null where writeValue was given null, and casting null to
        // a wrapper type is allowed, so unset fields come back null.
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        // Strings use readString to match writeString; a null string written by the sender is read
        // back as null.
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
        // readString and readValue may be mixed only because writeToParcel uses the matching
        // writeString or writeValue at the same position.
        createdTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        remark = in.readString();
        bookingTime = in.readString();
        bookingNotice = (Integer) in.readValue(Integer.class.getClassLoader());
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
        lastActionTimeLong = (Long) in.readValue(Long.class.getClassLoader());
        lastActionTimeStr = in.readString();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        customerSource = in.readString();
        isDistribution = (Integer) in.readValue(Integer.class.getClassLoader());
        actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        callDuration = in.readString();
        callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        cellPhone2 = in.readString();
        spare1 = in.readString();
        spare2 = in.readString();
        spare3 = in.readString();
        spare4 = in.readString();
        spare5 = in.readString();
        birthday = in.readString();
        reception = in.readString();
        recordFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        telephone = in.readString();
        fax = in.readString();
        gender = in.readString();
        msgState = in.readString();
        userKey = in.readString();
        url = in.readString();
        major = in.readString();
        qixinMatch = (Integer) in.readValue(Integer.class.getClassLoader());
        registCapi = in.readString();
        operName = in.readString();
        matchResult = (Integer) in.readValue(Integer.class.getClassLoader());
        msgPlanId = in.readString();
        mailState = in.readString();
        endcallMsgStatus = in.readString();
        inRecycle = (Integer) in.readValue(Integer.class.getClassLoader());
        isCloudPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        isInPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        isPush = (Integer) in.readValue(Integer.class.getClassLoader());
        isDelete = (Integer) in.readValue(Integer.class.getClassLoader());
        smsMessageSid = in.readString();
        isMsgPlan = (Integer) in.readValue(Integer.class.getClassLoader());
        remarkRecord = in.readString();
        remarkRecordDuration = in.readString();
        custLevel = (Integer) in.readValue(Integer.class.getClassLoader());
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
        // planCustomerId is carried through the Parcel even though only one constructor sets it,
        // so a value set by setter or constructor still reaches the receiver.
        planCustomerId = in.readString();
        callType = (Integer) in.readValue(Integer.class.getClassLoader());
        editorID = in.readString();
        tracerIsReadModify = in.readString();
        cellPhone3 = in.readString();
        editorName = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // isMissedCall is read with readValue, so a null Boolean survives the round trip instead
        // of turning into false.
        isMissedCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        saveDBTime = (Long) in.readValue(Long.class.getClassLoader());
        smsContent = in.readString();
        startCallTime = (Long) in.readValue(Long.class.getClassLoader());
        clip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        clipStart = (Long) in.readValue(Long.class.getClassLoader());
        clipStop  = (Long) in.readValue(Long.class.getClassLoader());
        dataType = (Integer) in.readValue(Integer.class.getClassLoader());
        // The value read here replaces the initial false; a sender whose isQiang was null gives a
        // receiver whose isQiang is null.
        isQiang  = (Boolean) in.readValue(Boolean.class.getClassLoader());
        customValues = in.readString();
        groups = in.readString();
        callId = in.readString();
        // callerNumber is read right after callId, the same order writeToParcel uses.
        callerNumber = in.readString();
        // isEdit is the last value read. A new field must be read and written at the same relative
        // position here and in writeToParcel.
        isEdit = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Bean  ==> Parcel
     *
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the order the Parcel constructor reads them. Wrapper types go
        // through writeValue, which records a type tag so null is kept, and Strings through
        // writeString. The flags argument is not used.
        dest.writeValue(dbId);
        dest.writeString(id);
        dest.writeString(customerName);
        // cellPhone is written straight from the field, not through getCellPhone, so spaces are
        // removed in the Parcel only if getCellPhone ran before this call.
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
        dest.writeValue(bookingNotice);
        dest.writeString(lastAction);
        dest.writeString(companyCode);
        dest.writeString(userId);
        dest.writeValue(actState);
        dest.writeString(clueId);
        dest.writeString(planId);
        dest.writeString(planName);
        dest.writeString(userName);
        dest.writeString(callActionId);
        dest.writeString(lastActionTime);
        dest.writeValue(lastActionTimeLong);
        dest.writeString(lastActionTimeStr);
        dest.writeValue(progress);
        dest.writeString(customerSource);
        dest.writeValue(isDistribution);
        dest.writeValue(actionType);
        dest.writeString(callDuration);
        dest.writeValue(callSeconds);
        dest.writeString(cellPhone2);
        dest.writeString(spare1);
        dest.writeString(spare2);
        dest.writeString(spare3);
        dest.writeString(spare4);
        dest.writeString(spare5);
        dest.writeString(birthday);
        dest.writeString(reception);
        dest.writeValue(recordFrom);
        dest.writeString(telephone);
        dest.writeString(fax);
        dest.writeString(gender);
        dest.writeString(msgState);
        dest.writeString(userKey);
        dest.writeString(url);
        dest.writeString(major);
        dest.writeValue(qixinMatch);
        dest.writeString(registCapi);
        dest.writeString(operName);
        dest.writeValue(matchResult);
        dest.writeString(msgPlanId);
        dest.writeString(mailState);
        dest.writeString(endcallMsgStatus);
        dest.writeValue(inRecycle);
        dest.writeValue(isCloudPlan);
        dest.writeValue(isInPlan);
        dest.writeValue(isPush);
        dest.writeValue(isDelete);
        dest.writeString(smsMessageSid);
        dest.writeValue(isMsgPlan);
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
        // Written between distance and callType, the same place the Parcel constructor reads it;
        // an unset value goes as null.
        dest.writeString(planCustomerId);
        dest.writeValue(callType);
        dest.writeString(editorID);
        dest.writeString(tracerIsReadModify);
        dest.writeString(cellPhone3);
        dest.writeString(editorName);
        dest.writeValue(status);
        dest.writeValue(isMissedCall);
        dest.writeValue(saveDBTime);
        dest.writeString(smsContent);
        dest.writeValue(startCallTime);
        dest.writeValue(clip);
        dest.writeValue(clipStart);
        dest.writeValue(clipStop);
        dest.writeValue(dataType);
        // isQiang is written with writeValue, so false, true and null each arrive unchanged.
        dest.writeValue(isQiang);
        dest.writeString(customValues);
        dest.writeString(groups);
        dest.writeString(callId);
        dest.writeString(callerNumber);
        // Last value in the Parcel; it must stay matched with the final readValue in the Parcel
        // constructor.
        dest.writeValue(isEdit);
    }

    /**
     * callerNumber is filled by the first long constructor (from its callNumber parameter), by the
     * setter or by a Parcel. The CustomerModel constructor and the second long constructor leave
     * it null.
     */
    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor; all are strings or boxed numbers and booleans, so no
        // content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static final field named CREATOR to rebuild instances from a
     * Parcel; renaming it or dropping a modifier breaks unparceling.
     */
    public static final Creator<CustomerSynchroModel> CREATOR = new Creator<CustomerSynchroModel>() {
        @Override
        public CustomerSynchroModel createFromParcel(Parcel parcel) {
            // Delegates to the protected Parcel constructor, which reads fields in writeToParcel's
            // order.
            return new CustomerSynchroModel(parcel);
        }

        @Override
        public CustomerSynchroModel[] newArray(int size) {
            // Returns an array of the requested size with every element null; the caller fills the
            // slots.
            return new CustomerSynchroModel[size];
        }
    };


}
