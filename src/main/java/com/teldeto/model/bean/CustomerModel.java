/*
 * Holds one customer record as a flat set of mostly nullable strings and boxed numbers, with
 * getters and setters. The record moves between Android components through Parcel, and can also be
 * stored through Java serialization, a shallow clone or the copy constructors. writeToParcel and
 * the private Parcel constructor must handle the same fields in the same order, because a Parcel
 * carries no field names. The copy constructors read the source through its getters. Some getters
 * normalise the field they return: getCellPhone strips spaces, and getCustLevel and getGroups
 * store a default when the value is null. Copying can therefore change the source as well as the
 * copy.
 */
package com.teldeto.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 本地顾客do
 */
public class CustomerModel implements Parcelable, Serializable, Cloneable {
	/**
	 * Fixes the stream class version for Java serialization; changing it makes instances
	 * serialized under the old value fail to deserialize with InvalidClassException. Every
	 * non-transient field is part of the serialized form, including bbid and scene, which the
	 * Parcel path leaves out.
	 */
	private static final long serialVersionUID = -758459502806858414L;
	/**
	 * Not read or written by the Parcel code and not copied by the two copy constructors, so it
	 * stays null on those paths. Only the full constructor, setBbid, clone and Java serialization
	 * carry it.
	 */
	private Long bbid;
	private String id;
	private String customerName;
	/**
	 * Holds the number exactly as set, possibly with spaces. getCellPhone removes every space and
	 * writes the result back here, so the raw value lasts only until the first get. writeToParcel
	 * reads this field directly and so passes on whatever it currently holds.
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
	private String createdTime;
	private String createTimeStr;
	/**
	 * Boxed so that null can mean unset. The Parcel code writes it with writeValue and casts the
	 * result of readValue back to Long, so a null arrives as null.
	 */
	private Long createdTimeLong;
	private String remark;
	private String callRemark;
	private String bookingTime;
	private Integer bookingNotice;
	private String lastAction;
	private String companyCode;
	private String userId;
	private Integer actState;// 用户状态
	private String clueId;
	private String planId;
	private String planName;
	private String userName;
	private String callActionId;
	private String lastActionTime;
	private Long lastActionTimeLong;
	private String lastActionTimeStr;
	/**
	 * Can be null, but getProgress reports null as 0 without storing it, so the field and its
	 * getter can disagree. The copy constructors take the getter's value and therefore store 0
	 * where the source holds null.
	 */
	private Integer progress;
	private String customerSource;
	private Integer isDistribution;
	private Integer actionType;
	private String callDuration;
	private Integer callSeconds;
	private String cellPhone2;
	private String spare1;
	private String spare2;
	private String spare3;
	private String spare4;
	private String spare5;
	private String birthday;
	private String reception;
	private Integer recordFrom;// 此次跟踪所处模式 0--个人模式 1--精准,2--云计划，3--导入
	private String telephone;// 电话（可编辑）
	private String fax;// 传真（可编辑）
	private String gender;
	private String msgState;
	private String userKey;
	private String url;
	private String major;
	private Integer qixinMatch;
	private String registCapi;
	private String operName;
	private Integer matchResult;
	private String msgPlanId;
	private String mailState;
	private String endcallMsgStatus;
	private Integer inRecycle;
	private Integer isCloudPlan;
	private Integer isInPlan;
	private Integer isPush;
	private Integer isDelete;
	private String smsMessageSid;// 在短信发送成功后，保存返回的短信唯一标识符，知道后来短信送达时候接到相同标识符的更新
	private Integer isMsgPlan;// 当是否加入云计划改变时，isCloudPlan和isMsgPlan同时改变，isMsgPlan只传后台服务器，不存本地
	private String remarkRecord;// 录音文件存放路径
	private String remarkRecordDuration;// 录音时长
	/**
	 * getCustLevel writes 0 into this field the first time it is read while null, so reading it
	 * has a side effect that writeToParcel and serialization then see.
	 */
	private Integer custLevel;
	private String comInfo;
	private Double clueLongitude;
	private Double clueLatitude;
	private String econKind;// 注册类型
	private String scope;// 公司业务范围
	private String employeesNum;// 员工人数
	private String userHeadImg;// 头像
	private String followTime;// 含义同createdTimeLong
	private String NameSort;
	private Double distance;//距离
	/**
	 * Three-state Boolean: true, false or null. All three survive a Parcel round trip because it
	 * goes through writeValue and readValue.
	 */
	private Boolean select;
	private String planCustomerId;// 云计划用户id
	private Integer callType;// 呼叫模式:1--手动呼叫看卡片，2--自动外呼不看卡片
	private String editorID;// 跟踪客户的用户ID
	private String tracerIsReadModify;
	private String cellPhone3;// cellPhone存电话值, 可能含有空格,需要时用getCellPhone()处理
	private String editorName;// 跟踪客户的用户名字
	private Boolean isMissedCall;// 是否是未接来电
	/** 数据来源: 1---手动的 2--拨号盘 3--未接来电 4--我的手机必须是有通话记录的 5 --向导引流 6--添加到“等待组” */
	private Integer dataCode;
	private Integer dataType;
	private String smsContent;
	private String poolId;// 云计划中该用户归属的等待分组id
	private String callId;// 呼叫接续唯一标识
	/**
	 * Kept as an opaque string; nothing in this class parses or checks the JSON, so malformed
	 * content passes through every copy and Parcel path unchanged.
	 */
	private String customValues;// 自定义字段 json格式
	/**
	 * getGroups stores "1" here when the field is still null, so a null set through setGroups or a
	 * constructor is replaced on first read.
	 */
	private String groups;// 组别
	/**
	 * Primitive, so it starts as false and can never be null. The Parcel writer boxes it, and the
	 * reader unboxes the returned Boolean back into this field.
	 */
	private boolean delPhone;// 删除之前有没有定过电话 true---定过电话 false---没有定过电话
	/**
	 * The 0 default applies only to objects from the no-argument constructor. The Parcel, copy and
	 * full constructors overwrite it with whatever they receive, and that may be null.
	 */
	private Integer isEdit = 0;// 是否编辑了 (0默认是没有编辑的 1被编辑过了)
	private String callerNumber;// 被呼叫方
	/** 版本号 */
	private String version;
	/** 之前用户key */
	private String beforeUserKey;
	/**
	 * Like bbid, beforeUserKey and scene, it is set only by the full constructor or its setter. It
	 * is absent from both the Parcel path and the copy constructors, so it comes back null there.
	 */
	private String updateUser;
	/** 场景 1:被指派 但未接收 2:被改派但未接收 3:被分享但未接收 4:接收后未做任何操作  +数字代表该状态人数或个数 如3条客户接收后未做任何操作*/
	private String scene;

	/**
	 * Leaves every object field null except isEdit, which starts at 0; the primitive delPhone
	 * starts as false. Callers fill the record afterwards through the setters.
	 */
	public CustomerModel() {
	}

	/**
	 * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them.
	 * Adding, removing or reordering a field on one side only shifts every later read onto the
	 * wrong value, and the casts then throw ClassCastException. Boxed fields come back through
	 * readValue with a cast, so a null written by writeValue returns as null.
	 */
	private CustomerModel(Parcel in) {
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
		// A null written for select comes back as null, so the tri-state value is preserved.
		select = (Boolean) in.readValue(Boolean.class.getClassLoader());
		planCustomerId = in.readString();
		callType = (Integer) in.readValue(Integer.class.getClassLoader());
		editorID = in.readString();
		tracerIsReadModify = in.readString();
		cellPhone3 = in.readString();
		editorName = in.readString();
		isMissedCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
		dataCode = (Integer) in.readValue(Integer.class.getClassLoader());
		dataType = (Integer) in.readValue(Integer.class.getClassLoader());
		smsContent = in.readString();
		poolId = in.readString();
		callId = in.readString();
		customValues = in.readString();
		groups = in.readString();
		// The Boolean from readValue is unboxed into the primitive field. writeToParcel boxes a
		// primitive here, so the value read is never null.
		delPhone = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// Replaces the default of 0 with whatever was written, which may be null if the sender's
		// isEdit was null.
		isEdit = (Integer) in.readValue(Integer.class.getClassLoader());
		callerNumber = in.readString();
		// Last field in the Parcel stream. bbid, beforeUserKey, updateUser and scene are not read,
		// so they remain null on the rebuilt object.
		version = in.readString();
	}

	/**
	 * Copies the source field by field through its getters, so the copy receives normalised
	 * values: cellPhone without spaces, and 0 for a null progress or custLevel. It also receives
	 * "1" for null groups. bbid, beforeUserKey, updateUser and scene are not copied and stay null
	 * here, whereas clone keeps them.
	 */
	public CustomerModel(CustomerModel cus) {
		this.id = cus.getId();
		this.customerName = cus.getCustomerName();
		// getCellPhone rewrites cus.cellPhone as a side effect. For example, "138 0000" becomes
		// "1380000" in both the source and this copy.
		this.cellPhone = cus.getCellPhone();
		this.company = cus.getCompany();
		this.comAdress = cus.getComAdress();
		this.email = cus.getEmail();
		this.comType = cus.getComType();
		this.mainProduce = cus.getMainProduce();
		this.qq = cus.getQq();
		this.wechatID = cus.getWechatID();
		this.position = cus.getPosition();
		this.industry = cus.getIndustry();
		this.createdTime = cus.getCreatedTime();
		this.createTimeStr = cus.getCreateTimeStr();
		this.createdTimeLong = cus.getCreatedTimeLong();
		this.remark = cus.getRemark();
		this.callRemark = cus.getCallRemark();
		this.bookingTime = cus.getBookingTime();
		this.bookingNotice = cus.getBookingNotice();
		this.lastAction = cus.getLastAction();
		this.companyCode = cus.getCompanyCode();
		this.userId = cus.getUserId();
		this.actState = cus.getActState();
		this.clueId = cus.getClueId();
		this.planId = cus.getPlanId();
		this.planName = cus.getPlanName();
		this.userName = cus.getUserName();
		this.callActionId = cus.getCallActionId();
		this.lastActionTime = cus.getLastActionTime();
		this.lastActionTimeLong = cus.getLastActionTimeLong();
		this.lastActionTimeStr = cus.getLastActionTimeStr();
		// getProgress turns a null into 0 without storing it, so the copy holds 0 while the source
		// keeps null.
		this.progress = cus.getProgress();
		this.customerSource = cus.getCustomerSource();
		this.isDistribution = cus.getIsDistribution();
		this.actionType = cus.getActionType();
		this.callDuration = cus.getCallDuration();
		this.callSeconds = cus.getCallSeconds();
		this.cellPhone2 = cus.getCellPhone2();
		this.spare1 = cus.getSpare1();
		this.spare2 = cus.getSpare2();
		this.spare3 = cus.getSpare3();
		this.spare4 = cus.getSpare4();
		this.spare5 = cus.getSpare5();
		this.birthday = cus.getBirthday();
		this.reception = cus.getReception();
		this.recordFrom = cus.getRecordFrom();
		this.telephone = cus.getTelephone();
		this.fax = cus.getFax();
		this.gender = cus.getGender();
		this.msgState = cus.getMsgState();
		this.userKey = cus.getUserKey();
		this.url = cus.getUrl();
		this.major = cus.getMajor();
		this.qixinMatch = cus.getQixinMatch();
		this.registCapi = cus.getRegistCapi();
		this.operName = cus.getOperName();
		this.matchResult = cus.getMatchResult();
		this.msgPlanId = cus.getMsgPlanId();
		this.mailState = cus.getMailState();
		this.endcallMsgStatus = cus.getEndcallMsgStatus();
		this.inRecycle = cus.getInRecycle();
		this.isCloudPlan = cus.getIsCloudPlan();
		this.isInPlan = cus.getIsInPlan();
		this.isPush = cus.getIsPush();
		this.isDelete = cus.getIsDelete();
		this.smsMessageSid = cus.getSmsMessageSid();
		this.isMsgPlan = cus.getIsMsgPlan();
		this.remarkRecord = cus.getRemarkRecord();
		// Read straight from the field instead of through getRemarkRecordDuration, which returns
		// the same value, so the result is identical.
		this.remarkRecordDuration = cus.remarkRecordDuration;
		// getCustLevel stores 0 into cus when its level is null, so the source and the copy both
		// end with 0.
		this.custLevel = cus.getCustLevel();
		this.comInfo = cus.getComInfo();
		this.clueLongitude = cus.getClueLongitude();
		this.clueLatitude = cus.getClueLatitude();
		this.econKind = cus.getEconKind();
		this.scope = cus.getScope();
		this.employeesNum = cus.getEmployeesNum();
		this.userHeadImg = cus.getUserHeadImg();
		this.followTime = cus.getFollowTime();
		this.NameSort = cus.getNameSort();
		this.distance = cus.getDistance();
		this.select = cus.getSelect();
		this.planCustomerId = cus.getPlanCustomerId();
		this.callType = cus.getCallType();
		this.editorID = cus.getEditorID();
		this.tracerIsReadModify = cus.getTracerIsReadModify();
		this.cellPhone3 = cus.getCellPhone3();
		this.editorName = cus.getEditorName();
		this.isMissedCall = cus.getIsMissedCall();
		this.dataCode = cus.getDataCode();
		this.dataType = cus.getDataType();
		this.smsContent = cus.getSmsContent();
		this.poolId = cus.getPoolId();
		this.callId = cus.getCallId();
		this.customValues = cus.getCustomValues();
		// getGroups stores "1" into cus when its groups is null, so the source and the copy both
		// end with "1".
		this.groups = cus.getGroups();
		this.delPhone = cus.getDelPhone();
		this.isEdit = cus.getIsEdit();
		this.callerNumber = cus.getCallerNumber();
		this.version = cus.getVersion();

	}

	/**
	 * Performs the same field-by-field copy through getters as the one-argument copy constructor.
	 * It has the same normalising side effects on cus and leaves out the same four fields.
	 */
	public CustomerModel(CustomerModel cus, boolean isMsgPlan) {
		this.id = cus.getId();
		this.customerName = cus.getCustomerName();
		this.cellPhone = cus.getCellPhone();
		this.company = cus.getCompany();
		this.comAdress = cus.getComAdress();
		this.email = cus.getEmail();
		this.comType = cus.getComType();
		this.mainProduce = cus.getMainProduce();
		this.qq = cus.getQq();
		this.wechatID = cus.getWechatID();
		this.position = cus.getPosition();
		this.industry = cus.getIndustry();
		this.createdTime = cus.getCreatedTime();
		this.createTimeStr = cus.getCreateTimeStr();
		this.createdTimeLong = cus.getCreatedTimeLong();
		this.remark = cus.getRemark();
		this.callRemark = cus.getCallRemark();
		this.bookingTime = cus.getBookingTime();
		this.bookingNotice = cus.getBookingNotice();
		this.lastAction = cus.getLastAction();
		this.companyCode = cus.getCompanyCode();
		this.userId = cus.getUserId();
		this.actState = cus.getActState();
		this.clueId = cus.getClueId();
		this.planId = cus.getPlanId();
		this.planName = cus.getPlanName();
		this.userName = cus.getUserName();
		this.callActionId = cus.getCallActionId();
		this.lastActionTime = cus.getLastActionTime();
		this.lastActionTimeLong = cus.getLastActionTimeLong();
		this.lastActionTimeStr = cus.getLastActionTimeStr();
		this.progress = cus.getProgress();
		this.customerSource = cus.getCustomerSource();
		this.isDistribution = cus.getIsDistribution();
		this.actionType = cus.getActionType();
		this.callDuration = cus.getCallDuration();
		this.callSeconds = cus.getCallSeconds();
		this.cellPhone2 = cus.getCellPhone2();
		this.spare1 = cus.getSpare1();
		this.spare2 = cus.getSpare2();
		this.spare3 = cus.getSpare3();
		this.spare4 = cus.getSpare4();
		this.spare5 = cus.getSpare5();
		this.birthday = cus.getBirthday();
		this.reception = cus.getReception();
		this.recordFrom = cus.getRecordFrom();
		this.telephone = cus.getTelephone();
		this.fax = cus.getFax();
		this.gender = cus.getGender();
		this.msgState = cus.getMsgState();
		this.userKey = cus.getUserKey();
		this.url = cus.getUrl();
		this.major = cus.getMajor();
		this.qixinMatch = cus.getQixinMatch();
		this.registCapi = cus.getRegistCapi();
		this.operName = cus.getOperName();
		this.matchResult = cus.getMatchResult();
		this.msgPlanId = cus.getMsgPlanId();
		this.mailState = cus.getMailState();
		this.endcallMsgStatus = cus.getEndcallMsgStatus();
		this.inRecycle = cus.getInRecycle();
		this.isCloudPlan = cus.getIsCloudPlan();
		this.isInPlan = cus.getIsInPlan();
		this.isPush = cus.getIsPush();
		this.isDelete = cus.getIsDelete();
		this.smsMessageSid = cus.getSmsMessageSid();
		this.isMsgPlan = cus.getIsMsgPlan();
		this.remarkRecord = cus.getRemarkRecord();
		this.remarkRecordDuration = cus.remarkRecordDuration;
		this.custLevel = cus.getCustLevel();
		this.comInfo = cus.getComInfo();
		this.clueLongitude = cus.getClueLongitude();
		this.clueLatitude = cus.getClueLatitude();
		this.econKind = cus.getEconKind();
		this.scope = cus.getScope();
		this.employeesNum = cus.getEmployeesNum();
		this.userHeadImg = cus.getUserHeadImg();
		this.followTime = cus.getFollowTime();
		this.NameSort = cus.getNameSort();
		this.distance = cus.getDistance();
		this.select = cus.getSelect();
		this.planCustomerId = cus.getPlanCustomerId();
		this.callType = cus.getCallType();
		this.editorID = cus.getEditorID();
		this.tracerIsReadModify = cus.getTracerIsReadModify();
		this.cellPhone3 = cus.getCellPhone3();
		this.editorName = cus.getEditorName();
		this.isMissedCall = cus.getIsMissedCall();
		this.dataCode = cus.getDataCode();
		this.dataType = cus.getDataType();
		this.smsContent = cus.getSmsContent();
		this.poolId = cus.getPoolId();
		this.callId = cus.getCallId();
		this.customValues = cus.getCustomValues();
		this.groups = cus.getGroups();
		this.delPhone = cus.getDelPhone();
		this.isEdit = cus.getIsEdit();
		this.callerNumber = cus.getCallerNumber();
		this.version = cus.getVersion();

	}

	/**
	 * Assigns every field straight from its arguments, including bbid, beforeUserKey, updateUser
	 * and scene, with no normalisation. A spaced cellPhone keeps its spaces, and a null progress,
	 * custLevel or groups stays null until its getter runs. Arguments are positional and many
	 * share the String type, so a swapped pair compiles without error and silently stores values
	 * in the wrong fields.
	 */
	public CustomerModel(Long bbid, String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType,
						 String mainProduce, String qq, String wechatID, String position, String industry, String createdTime, String createTimeStr, Long createdTimeLong,
						 String remark, String callRemark, String bookingTime, Integer bookingNotice, String lastAction, String companyCode, String userId, Integer actState,
						 String clueId, String planId, String planName, String userName, String callActionId, String lastActionTime, Long lastActionTimeLong,
						 String lastActionTimeStr, Integer progress, String customerSource, Integer isDistribution, Integer actionType, String callDuration, Integer callSeconds,
						 String cellPhone2, String spare1, String spare2, String spare3, String spare4, String spare5, String birthday, String reception, Integer recordFrom,
						 String telephone, String fax, String gender, String msgState, String userKey, String url, String major, Integer qixinMatch, String registCapi,
						 String operName, Integer matchResult, String msgPlanId, String mailState, String endcallMsgStatus, Integer inRecycle, Integer isCloudPlan,
						 Integer isInPlan, Integer isPush, Integer isDelete, String smsMessageSid, Integer isMsgPlan, String remarkRecord, String remarkRecordDuration,
						 Integer custLevel, String comInfo, Double clueLongitude, Double clueLatitude, String econKind, String scope, String employeesNum, String userHeadImg,
						 String followTime, String NameSort, Double distance, Boolean select, String planCustomerId, Integer callType, String editorID, String tracerIsReadModify,
						 String cellPhone3, String editorName, Boolean isMissedCall, Integer dataCode, Integer dataType, String smsContent, String poolId, String callId,
						 String customValues, String groups, boolean delPhone, Integer isEdit, String callerNumber, String version,String beforeUserKey,String updateUser,String scene) {
		this.bbid = bbid;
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
		this.NameSort = NameSort;
		this.distance = distance;
		this.select = select;
		this.planCustomerId = planCustomerId;
		this.callType = callType;
		this.editorID = editorID;
		this.tracerIsReadModify = tracerIsReadModify;
		this.cellPhone3 = cellPhone3;
		this.editorName = editorName;
		this.isMissedCall = isMissedCall;
		this.dataCode = dataCode;
		this.dataType = dataType;
		this.smsContent = smsContent;
		this.poolId = poolId;
		this.callId = callId;
		this.customValues = customValues;
		this.groups = groups;
		this.delPhone = delPhone;
		// Unlike the no-argument constructor, a null isEdit argument leaves the field null rather
		// than 0.
		this.isEdit = isEdit;
		this.callerNumber = callerNumber;
		this.version = version;
        // beforeUserKey, updateUser and scene are assigned only here and in their setters. No
        // other constructor touches them.
        this.beforeUserKey = beforeUserKey;
        this.updateUser = updateUser;
        this.scene = scene;
	}

	/**
	 * Relies on Object.clone, which copies every field as it is and calls no getters, so nothing
	 * is normalised. That includes bbid, beforeUserKey, updateUser and scene, which the copy
	 * constructors skip. All fields hold strings, boxed numbers or a primitive boolean, which are
	 * immutable, so the shallow copy shares no mutable state with the original.
	 */
	@Override
    public CustomerModel clone() {
		try {
			// 浅拷贝
		    return (CustomerModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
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
	 * Removes every space character from cellPhone and stores the result back, so the first call
	 * mutates the object and later calls return the stored stripped value. Null and empty values
	 * are returned unchanged. Only the plain space is removed, so tabs or other whitespace remain;
	 * for example, " 138 0000 " gives "1380000".
	 */
	public String getCellPhone() {
		if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(" ")) {
			cellPhone = cellPhone.replace(" ", "");
		}
		return cellPhone;
	}

	/**
	 * Stores the value as given. Spaces are removed only on the next getCellPhone call, and
	 * writeToParcel sends the spaced form if it runs before that call.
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
		return this.actState;
	}

	public void setActState(Integer actState) {
		this.actState = actState;
	}

	public String getClueId() {
		return this.clueId;
	}

	public void setClueId(String clueId) {
		this.clueId = clueId;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPlanName() {
		return this.planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCallActionId() {
		return this.callActionId;
	}

	public void setCallActionId(String callActionId) {
		this.callActionId = callActionId;
	}

	public String getLastActionTime() {
		return this.lastActionTime;
	}

	public void setLastActionTime(String lastActionTime) {
		this.lastActionTime = lastActionTime;
	}

	public Long getLastActionTimeLong() {
		return this.lastActionTimeLong;
	}

	public void setLastActionTimeLong(Long lastActionTimeLong) {
		this.lastActionTimeLong = lastActionTimeLong;
	}

	public String getLastActionTimeStr() {
		return this.lastActionTimeStr;
	}

	public void setLastActionTimeStr(String lastActionTimeStr) {
		this.lastActionTimeStr = lastActionTimeStr;
	}

	/**
	 * Returns 0 for a null progress without assigning it. writeToParcel and serialization read the
	 * field itself and still send null.
	 */
	public Integer getProgress() {
		return progress == null ? 0 : progress;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	public String getCustomerSource() {
		return this.customerSource;
	}

	public void setCustomerSource(String customerSource) {
		this.customerSource = customerSource;
	}

	public Integer getIsDistribution() {
		return this.isDistribution;
	}

	public void setIsDistribution(Integer isDistribution) {
		this.isDistribution = isDistribution;
	}

	public Integer getActionType() {
		return this.actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public String getCallDuration() {
		return this.callDuration;
	}

	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}

	public Integer getCallSeconds() {
		return this.callSeconds;
	}

	public void setCallSeconds(Integer callSeconds) {
		this.callSeconds = callSeconds;
	}

	public String getCellPhone2() {
		return this.cellPhone2;
	}

	public void setCellPhone2(String cellPhone2) {
		this.cellPhone2 = cellPhone2;
	}

	public String getSpare1() {
		return this.spare1;
	}

	public void setSpare1(String spare1) {
		this.spare1 = spare1;
	}

	public String getSpare2() {
		return this.spare2;
	}

	public void setSpare2(String spare2) {
		this.spare2 = spare2;
	}

	public String getSpare3() {
		return this.spare3;
	}

	public void setSpare3(String spare3) {
		this.spare3 = spare3;
	}

	public String getSpare4() {
		return this.spare4;
	}

	public void setSpare4(String spare4) {
		this.spare4 = spare4;
	}

	public String getSpare5() {
		return this.spare5;
	}

	public void setSpare5(String spare5) {
		this.spare5 = spare5;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getReception() {
		return this.reception;
	}

	public void setReception(String reception) {
		this.reception = reception;
	}

	public Integer getRecordFrom() {
		return this.recordFrom;
	}

	public void setRecordFrom(Integer recordFrom) {
		this.recordFrom = recordFrom;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getGender() {
		return this.gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMsgState() {
		return this.msgState;
	}

	public void setMsgState(String msgState) {
		this.msgState = msgState;
	}

	public String getUserKey() {
		return this.userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMajor() {
		return this.major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public Integer getQixinMatch() {
		return this.qixinMatch;
	}

	public void setQixinMatch(Integer qixinMatch) {
		this.qixinMatch = qixinMatch;
	}

	public String getRegistCapi() {
		return this.registCapi;
	}

	public void setRegistCapi(String registCapi) {
		this.registCapi = registCapi;
	}

	public String getOperName() {
		return this.operName;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}

	public Integer getMatchResult() {
		return this.matchResult;
	}

	public void setMatchResult(Integer matchResult) {
		this.matchResult = matchResult;
	}

	public String getMsgPlanId() {
		return this.msgPlanId;
	}

	public void setMsgPlanId(String msgPlanId) {
		this.msgPlanId = msgPlanId;
	}

	public String getMailState() {
		return this.mailState;
	}

	public void setMailState(String mailState) {
		this.mailState = mailState;
	}

	public String getEndcallMsgStatus() {
		return this.endcallMsgStatus;
	}

	public void setEndcallMsgStatus(String endcallMsgStatus) {
		this.endcallMsgStatus = endcallMsgStatus;
	}

	public Integer getInRecycle() {
		return this.inRecycle;
	}

	public void setInRecycle(Integer inRecycle) {
		this.inRecycle = inRecycle;
	}

	public Integer getIsCloudPlan() {
		return this.isCloudPlan;
	}

	public void setIsCloudPlan(Integer isCloudPlan) {
		this.isCloudPlan = isCloudPlan;
	}

	public Integer getIsInPlan() {
		return this.isInPlan;
	}

	public void setIsInPlan(Integer isInPlan) {
		this.isInPlan = isInPlan;
	}

	public Integer getIsPush() {
		return this.isPush;
	}

	public void setIsPush(Integer isPush) {
		this.isPush = isPush;
	}

	public Integer getIsDelete() {
		return this.isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public String getSmsMessageSid() {
		return this.smsMessageSid;
	}

	public void setSmsMessageSid(String smsMessageSid) {
		this.smsMessageSid = smsMessageSid;
	}

	public Integer getIsMsgPlan() {
		return this.isMsgPlan;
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

	/**
	 * Assigns 0 to a null custLevel before returning it. After one call, writeToParcel and
	 * serialization send 0 instead of null.
	 */
	public Integer getCustLevel() {
		if (custLevel == null) {
			custLevel = 0;
		}
		return custLevel;
	}

	public void setCustLevel(Integer custLevel) {
		this.custLevel = custLevel;
	}

	public String getComInfo() {
		return this.comInfo;
	}

	public void setComInfo(String comInfo) {
		this.comInfo = comInfo;
	}

	public Double getClueLongitude() {
		return this.clueLongitude;
	}

	public void setClueLongitude(Double clueLongitude) {
		this.clueLongitude = clueLongitude;
	}

	public Double getClueLatitude() {
		return this.clueLatitude;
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
		return this.userHeadImg;
	}

	public void setUserHeadImg(String userHeadImg) {
		this.userHeadImg = userHeadImg;
	}

	public String getFollowTime() {
		return this.followTime;
	}

	public void setFollowTime(String followTime) {
		this.followTime = followTime;
	}

	public String getNameSort() {
		return this.NameSort;
	}

	public void setNameSort(String NameSort) {
		this.NameSort = NameSort;
	}

	public Double getDistance() {
		return this.distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Boolean getSelect() {
		return this.select;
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

	public Boolean getIsMissedCall() {
		return isMissedCall;
	}

	public void setIsMissedCall(Boolean isMissedCall) {
		this.isMissedCall = isMissedCall;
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
	 * Assigns "1" to a null groups value and returns it. An empty string is kept as it is, because
	 * only null is checked.
	 */
	public String getGroups() {
		if (groups == null) {
			groups = "1";
		}
		return groups;
	}

	public void setGroups(String groups) {
		this.groups = groups;
	}

	public boolean getDelPhone() {
		return delPhone;
	}

	public void setDelPhone(boolean delPhone) {
		this.delPhone = delPhone;
	}

	/**
	 * Returns null when a constructor, a Parcel or setIsEdit supplied null, despite the 0 field
	 * default. Callers that unbox the result need to check for null first.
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

	/**
	 * Returns 0 because no field is a file descriptor, so the Parcel carries no special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes strings with writeString, and boxed numbers and booleans with writeValue, which
	 * records a type tag and preserves null. The private Parcel constructor reads the fields back
	 * in this exact order. Fields are read directly, so a spaced cellPhone or a null progress is
	 * written as it is. bbid, beforeUserKey, updateUser and scene are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(customerName);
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
		dest.writeString(callRemark);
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
		dest.writeValue(select);
		dest.writeString(planCustomerId);
		dest.writeValue(callType);
		dest.writeString(editorID);
		dest.writeString(tracerIsReadModify);
		dest.writeString(cellPhone3);
		dest.writeString(editorName);
		dest.writeValue(isMissedCall);
		dest.writeValue(dataCode);
		dest.writeValue(dataType);
		dest.writeString(smsContent);
		dest.writeString(poolId);
		dest.writeString(callId);
		dest.writeString(customValues);
		dest.writeString(groups);
		// Boxes the primitive into a Boolean so that the reader can fetch it with readValue, like
		// the other boxed fields.
		dest.writeValue(delPhone);
		dest.writeValue(isEdit);
		dest.writeString(callerNumber);
		dest.writeString(version);
	}

	/**
	 * Android looks up this public static field by name to rebuild instances from a Parcel.
	 * createFromParcel delegates to the private Parcel constructor, and newArray returns an array
	 * of the requested size with every slot null.
	 */
	public static final Parcelable.Creator<CustomerModel> CREATOR = new Parcelable.Creator<CustomerModel>() {
		@Override
        public CustomerModel createFromParcel(Parcel in) {
			return new CustomerModel(in);
		}

		@Override
        public CustomerModel[] newArray(int size) {
			return new CustomerModel[size];
		}
	};

	/**
	 * Null on objects built from a Parcel or by either copy constructor, because only the full
	 * constructor, setBbid, clone and Java serialization carry this field.
	 */
	public Long getBbid() {
		return bbid;
	}

	public void setBbid(Long bbid) {
		this.bbid = bbid;
	}

    /**
     * Like bbid, lost in Parcel transfers and copy constructors, so a receiving component sees
     * null unless the value is set again.
     */
    public String getBeforeUserKey() {
        return beforeUserKey;
    }

    public void setBeforeUserKey(String beforeUserKey) {
        this.beforeUserKey = beforeUserKey;
    }

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	/**
	 * Returns the raw string as stored, with no parsing. The field documentation describes it as a
	 * scene code combined with a count.
	 */
	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}
}
