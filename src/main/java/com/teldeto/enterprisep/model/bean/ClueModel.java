/*
 * Holds one clue record as a flat set of nullable fields and lets it move between Android
 * components in two ways. As a Parcelable, writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. As a
 * Serializable, the Java runtime writes every non-transient field, dbId included. The other
 * methods are plain accessors with no validation, so any value, null included, is stored as given.
 * The two paths carry different field sets, because dbId is not part of the Parcel layout.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The two interfaces are kept in step by hand. A new field reaches Serializable output on its own,
 * but it must be added to writeToParcel and the Parcel constructor at matching positions to
 * survive parceling.
 */
public class ClueModel implements Parcelable,Serializable {

	/**
	 * Fixed explicitly, so serialized data stays readable after fields are added or methods
	 * change. Changing this value makes previously serialized ClueModel data fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -758459502806858614L;

	/**
	 * Boxed, so it can hold null. It is the only field the Parcel format leaves out, so a copy
	 * rebuilt from a Parcel arrives with dbId null.
	 */
	private Long dbId;

    /**
     * Times, counts and money amounts such as createTime, employeesNum and registedCapital are all
     * Strings. Nothing here parses them or checks ranges, so a caller that needs a number or date
     * must convert it and handle bad text itself.
     */
    private String id;
    private String clueEntryName;
    private String clueEntryComName;
    private String clueEntryCellphone;
    
    private String createTime;
    private String dataStatus;
    /**
     * Boxed Doubles, so a clue without a position keeps null rather than 0.0. They are parceled
     * with writeValue and readValue so that null survives.
     */
    private Double clueLongitude;
    private Double clueLatitude;

    private String userAccount;
    private String turnover;
    private String legalPerson;
    private String comInfo;
    private String mainProduce;
    private String mainIndustry;
    private String secondIndustry;
    private String comType;
    private String comSite;
    private String registedCapital;
    private String employeesNum;
    private String mainMarket;
    private String industrySecond;
    private String status;
    private String dataFrom;
    /**
     * Boxed Integers, like the coordinates, so an unset state stays null rather than 0.
     */
    private Integer emailSendState;
    private Integer qixinMatch;
    private String clueEntryMajor;
    private String comAddress;
    private String clueEntryTelephone;
    private String chuanzhen;
    private String scope;
    private String clueEntryCellphone2;
    private String progress;
    private String lastAction;
    private String lastActionTime;
    private String gender;
    private String clueEntryBirthday;
    private String clueEntryWechat;
    private String clueEntryEmail;
    /**
     * The spare slots are the last five items of the Parcel layout, written and read after
     * clueEntryEmail.
     */
    private String spare1;
    private String spare2;
    private String spare3;
    private String spare4;
    private String spare5;

    /**
     * Every field is a reference type, so all of them start as null until a setter fills them.
     */
    public ClueModel() {
	}

	/**
	 * Parcel data carries no field names, so each read here must match the write at the same
	 * position in writeToParcel. One missing or swapped read shifts every later field into the
	 * wrong variable. dbId is not read, so it stays null.
	 */
	public ClueModel(Parcel p) {
		id = p.readString();
		clueEntryName = p.readString();
		clueEntryComName = p.readString();
		clueEntryCellphone = p.readString();
		createTime = p.readString();
		dataStatus = p.readString();
		// readValue pairs with writeValue. It reads a type tag first, so a null coordinate comes
		// back as null instead of failing on unboxing.
		clueLongitude = (Double) p.readValue(Double.class.getClassLoader());
		clueLatitude = (Double) p.readValue(Double.class.getClassLoader());
		userAccount = p.readString();
		turnover = p.readString();
		legalPerson = p.readString();
		comInfo = p.readString();
		mainProduce = p.readString();
		mainIndustry = p.readString();
		secondIndustry = p.readString();
		comType = p.readString();
		comSite = p.readString();
		registedCapital = p.readString();
		employeesNum = p.readString();
		mainMarket = p.readString();
		industrySecond = p.readString();
		status = p.readString();
		dataFrom = p.readString();
		// Uses the same tagged read as the coordinates, so a null Integer written by writeToParcel
		// is restored as null.
		emailSendState = (Integer) p.readValue(Integer.class.getClassLoader());
		qixinMatch = (Integer) p.readValue(Integer.class.getClassLoader());
		clueEntryMajor = p.readString();
		comAddress = p.readString();
		clueEntryTelephone = p.readString();
		chuanzhen = p.readString();
		scope = p.readString();
		clueEntryCellphone2 = p.readString();
		progress = p.readString();
		lastAction = p.readString();
		lastActionTime = p.readString();
		gender = p.readString();
		clueEntryBirthday = p.readString();
		clueEntryWechat = p.readString();
		clueEntryEmail = p.readString();

		// Read last, mirroring their position at the end of writeToParcel.
		spare1 = p.readString();
		spare2 = p.readString();
		spare3 = p.readString();
		spare4 = p.readString();
		spare5 = p.readString();
	}

	
	/**
	 * Assigns every field, dbId included, in declaration order. Most parameters are Strings, so
	 * the compiler cannot catch two swapped arguments, and callers must match positions exactly.
	 * Nothing is checked, and null is accepted everywhere.
	 */
	public ClueModel(
			Long dbId,
			String id,
			String clueEntryName,
			String clueEntryComName,
			String clueEntryCellphone,
			String createTime,
			String dataStatus,
			Double clueLongitude,
			Double clueLatitude,
			String userAccount,
			String turnover,
			String legalPerson,
			String comInfo,
			String mainProduce,
			String mainIndustry,
			String secondIndustry,
			String comType,
			String comSite,
			String registedCapital,
			String employeesNum,
			String mainMarket,
			String industrySecond,
			String status,
			String dataFrom,
			Integer emailSendState,
			Integer qixinMatch,
			String clueEntryMajor,
			String comAddress,
			String clueEntryTelephone,
			String chuanzhen,
			String scope,
			String clueEntryCellphone2,
			String progress,
			String lastAction,
			String lastActionTime,
			String gender,
			String clueEntryBirthday,
			String clueEntryWechat,
			String clueEntryEmail,
			String spare1,
			String spare2,
			String spare3,
			String spare4,
			String spare5
			) {

		this.dbId = dbId;
		this.id = id;
        this.clueEntryName = clueEntryName;
        this.clueEntryComName = clueEntryComName;
        this.clueEntryCellphone = clueEntryCellphone;
        this.createTime = createTime;
        this.dataStatus = dataStatus;
        this.clueLongitude = clueLongitude;
        this.clueLatitude = clueLatitude;

        this.userAccount = userAccount;
        this.turnover = turnover;
        this.legalPerson = legalPerson;
        this.comInfo = comInfo;
        this.mainProduce = mainProduce;
        this.mainIndustry = mainIndustry;
        this.secondIndustry = secondIndustry;
        this.comType = comType;
        this.comSite = comSite;
        this.registedCapital = registedCapital;
        this.employeesNum = employeesNum;
        this.mainMarket = mainMarket;
        this.industrySecond = industrySecond;
        this.status = status;
        this.dataFrom = dataFrom;
        // Boxed arguments are stored as they are, so a null Integer or Double stays null rather
        // than becoming 0.
        this.emailSendState = emailSendState;
        this.qixinMatch = qixinMatch;
        this.clueEntryMajor = clueEntryMajor;
        this.comAddress = comAddress;
        this.clueEntryTelephone = clueEntryTelephone;
        this.chuanzhen = chuanzhen;
        this.scope = scope;
        this.clueEntryCellphone2 = clueEntryCellphone2;
        this.progress = progress;
        this.lastAction = lastAction;
        this.lastActionTime = lastActionTime;
        this.gender = gender;
        this.clueEntryBirthday = clueEntryBirthday;
        this.clueEntryWechat = clueEntryWechat;
        this.clueEntryEmail = clueEntryEmail;
        this.spare1 = spare1;
        this.spare2 = spare2;
        this.spare3 = spare3;
        this.spare4 = spare4;
        this.spare5 = spare5;

    }

    /**
     * 主键
     *
     *            可选
     */
    public String getId() {
        return id;
    }

    /**
     * 主键
     *
     *            可选
     */
    public void setId(String id) {
    	this.id = id;
    }

    /**
     * 姓名
     *
     *            可选
     */
    public String getClueEntryName() {
        return clueEntryName;
    }

    /**
     * 姓名
     *
     *            可选
     */
    public void setClueEntryName(String clueEntryName) {
    	this.clueEntryName = clueEntryName;
    }

    /**
     * 公司名称
     *
     *            可选
     */
    public String getClueEntryComName() {
        return clueEntryComName;
    }

    /**
     * 公司名称
     *
     *            可选
     */
    public void setClueEntryComName(String clueEntryComName) {
    	this.clueEntryComName = clueEntryComName;
    }

    /**
     * 传真
     *
     *            可选
     */
    public String getChuanzhen() {
        return chuanzhen;
    }

    /**
     * 传真
     *
     *            可选
     */
    public void setChuanzhen(String chuanzhen) {
    	this.chuanzhen = chuanzhen;
    }

    /**
     * 备用1
     *
     *            可选
     */
    public String getSpare1() {
        return spare1;
    }

    /**
     * 备用1
     *
     *            可选
     */
    public void setSpare1(String spare1) {
    	this.spare1 = spare1;
    }

    /**
     * 备用2
     *
     *            可选
     */
    public String getSpare2() {
        return spare2;
    }

    /**
     * 备用2
     *
     *            可选
     */
    public void setSpare2(String spare2) {
    	this.spare2 = spare2;
    }

    /**
     * 备用3
     *
     *            可选
     */
    public String getSpare3() {
        return spare3;
    }

    /**
     * 备用3
     *
     *            可选
     */
    public void setSpare3(String spare3) {
    	this.spare3 = spare3;
    }

    /**
     * 备用4
     *
     *            可选
     */
    public String getSpare4() {
        return spare4;
    }

    /**
     * 备用4
     *
     *            可选
     */
    public void setSpare4(String spare4) {
    	this.spare4 = spare4;
    }

    /**
     * 备用5
     *
     *            可选
     */
    public String getSpare5() {
        return spare5;
    }

    /**
     * 备用5
     *
     *            可选
     */
    public void setSpare5(String spare5) {
    	this.spare5 = spare5;
    }

    /**
     * 性别
     *
     *            可选
     */
    public String getGender() {
        return gender;
    }

    /**
     * 性别
     *
     *            可选
     */
    public void setGender(String gender) {
    	this.gender = gender;
    }

    /**
     * 邮箱
     *
     *            可选
     */
    public String getClueEntryEmail() {
        return clueEntryEmail;
    }

    /**
     * 邮箱
     *
     *            可选
     */
    public void setClueEntryEmail(String clueEntryEmail) {
    	this.clueEntryEmail = clueEntryEmail;
    }

    /**
     * 微信
     *
     *            可选
     */
    public String getClueEntryWechat() {
        return clueEntryWechat;
    }

    /**
     * 微信
     *
     *            可选
     */
    public void setClueEntryWechat(String clueEntryWechat) {
    	this.clueEntryWechat = clueEntryWechat;
    }

    /**
     * 生日
     *
     *            可选
     */
    public String getClueEntryBirthday() {
        return clueEntryBirthday;
    }

    /**
     * 生日
     *
     *            可选
     */
    public void setClueEntryBirthday(String clueEntryBirthday) {
    	this.clueEntryBirthday = clueEntryBirthday;
    }

    /**
     * 最新进度
     *
     *            可选
     */
    public String getLastAction() {
        return lastAction;
    }

    /**
     * 最新进度
     *
     *            可选
     */
    public void setLastAction(String lastAction) {
    	this.lastAction = lastAction;
    }

    /**
     * 最新操作时间
     *
     *            可选
     */
    public String getLastActionTime() {
        return lastActionTime;
    }

    /**
     * 最新操作时间
     *
     *            可选
     */
    public void setLastActionTime(String lastActionTime) {
    	this.lastActionTime = lastActionTime;
    }

    /**
     * Separate from clueEntryCellphone; each has its own position in the Parcel layout, and
     * nothing here keeps the two consistent.
     */
    public String getClueEntryCellphone2() {
        return clueEntryCellphone2;
    }

    public void setClueEntryCellphone2(String clueEntryCellphone2) {
    	this.clueEntryCellphone2 = clueEntryCellphone2;
    }

    /**
     * 进度
     *
     *            可选
     */
    public String getProgress() {
        return progress;
    }

    /**
     * 进度
     *
     *            可选
     */
    public void setProgress(String progress) {
    	this.progress = progress;
    }

    /**
     * Returns the stored text unchanged; this class does no formatting or validation of phone
     * numbers.
     */
    public String getClueEntryCellphone() {
    	return clueEntryCellphone;
    }

    public void setClueEntryCellphone(String clueEntryCellphone) {
    	this.clueEntryCellphone = clueEntryCellphone;
    }

    /**
     * 导入时间
     *
     *            可选
     */
    public String getCreateTime() {
    	return createTime;
    }

    /**
     * 导入时间
     *
     *            可选
     */
    public void setCreateTime(String createTime) {
    	this.createTime = createTime;
    }

    /**
     * 范围
     *
     *            可选
     */
    public String getScope() {
    	return scope;
    }

    /**
     * 范围
     *
     *            可选
     */
    public void setScope(String scope) {
    	this.scope = scope;
    }

    /**
     * Stored as a String alongside the separate status field; the class sets up no link between
     * the two.
     */
    public String getDataStatus() {
    	return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
    	this.dataStatus = dataStatus;
    }

    /**
     * 客户经度
     *
     *            可选
     */
    public Double getClueLongitude() {
    	// May return null. A caller that unboxes to double without checking gets a
    	// NullPointerException.
    	return clueLongitude;
    }

    /**
     * 客户经度
     *
     *            可选
     */
    public void setClueLongitude(Double clueLongitude) {
    	this.clueLongitude = clueLongitude;
    }

    /**
     * 客户纬度
     *
     *            可选
     */
    public Double getClueLatitude() {
    	// Null when unset, just like the longitude.
    	return clueLatitude;
    }

    /**
     * 客户纬度
     *
     *            可选
     */
    public void setClueLatitude(Double clueLatitude) {
    	this.clueLatitude = clueLatitude;
    }

    /**
     * 所属业务员
     *
     *            可选
     */
    public String getUserAccount() {
    	return userAccount;
    }

    /**
     * 所属业务员
     *
     *            可选
     */
    public void setUserAccount(String userAccount) {
    	this.userAccount = userAccount;
    }

    /**
     * 年产值
     *
     *            可选
     */
    public String getTurnover() {
    	return turnover;
    }

    /**
     * 年产值
     *
     *            可选
     */
    public void setTurnover(String turnover) {
    	this.turnover = turnover;
    }

    /**
     * 法人
     *
     *            可选
     */
    public String getLegalPerson() {
    	return legalPerson;
    }

    /**
     * 法人
     *
     *            可选
     */
    public void setLegalPerson(String legalPerson) {
    	this.legalPerson = legalPerson;
    }

    /**
     * 固话
     *
     *            可选
     */
    public String getClueEntryTelephone() {
    	return clueEntryTelephone;
    }

    /**
     * 固话
     *
     *            可选
     */
    public void setClueEntryTelephone(String clueEntryTelephone) {
    	this.clueEntryTelephone = clueEntryTelephone;
    }

    /**
     * 工商信息
     *
     *            可选
     */
    public String getComInfo() {
    	return comInfo;
    }

    /**
     * 工商信息
     *
     *            可选
     */
    public void setComInfo(String comInfo) {
    	this.comInfo = comInfo;
    }

    /**
     * 主要产品
     *
     *            可选
     */
    public String getMainProduce() {
    	return mainProduce;
    }

    /**
     * 主要产品
     *
     *            可选
     */
    public void setMainProduce(String mainProduce) {
    	this.mainProduce = mainProduce;
    }

    /**
     * 一级行业
     *
     *            可选
     */
    public String getMainIndustry() {
    	return mainIndustry;
    }

    /**
     * 一级行业
     *
     *            可选
     */
    public void setMainIndustry(String mainIndustry) {
    	this.mainIndustry = mainIndustry;
    }

    /**
     * 二级行业
     *
     *            可选
     */
    public String getSecondIndustry() {
    	return secondIndustry;
    }

    /**
     * 二级行业
     *
     *            可选
     */
    public void setSecondIndustry(String secondIndustry) {
    	this.secondIndustry = secondIndustry;
    }

    /**
     * 企业类型
     *
     *            可选
     */
    public String getComType() {
    	return comType;
    }

    /**
     * 企业类型
     *
     *            可选
     */
    public void setComType(String comType) {
    	this.comType = comType;
    }

    /**
     * 所处区位
     *
     *            可选
     */
    public String getComSite() {
    	return comSite;
    }

    /**
     * 所处区位
     *
     *            可选
     */
    public void setComSite(String comSite) {
    	this.comSite = comSite;
    }

    /**
     * 注册资金
     *
     *            可选
     */
    public String getRegistedCapital() {
    	return registedCapital;
    }

    /**
     * 注册资金
     *
     *            可选
     */
    public void setRegistedCapital(String registedCapital) {
    	this.registedCapital = registedCapital;
    }

    /**
     * 员工数量
     *
     *            可选
     */
    public String getEmployeesNum() {
    	return employeesNum;
    }

    /**
     * 员工数量
     *
     *            可选
     */
    public void setEmployeesNum(String employeesNum) {
    	this.employeesNum = employeesNum;
    }

    /**
     * 主要经营范围
     *
     *            可选
     */
    public String getMainMarket() {
    	return mainMarket;
    }

    /**
     * 主要经营范围
     *
     *            可选
     */
    public void setMainMarket(String mainMarket) {
    	this.mainMarket = mainMarket;
    }

    /**
     * A field distinct from secondIndustry. Both are stored and parceled independently, and
     * nothing here keeps them equal.
     */
    public String getIndustrySecond() {
    	return industrySecond;
    }

    public void setIndustrySecond(String industrySecond) {
    	this.industrySecond = industrySecond;
    }

    /**
     * 状态
     *
     *            可选
     */
    public String getStatus() {
    	return status;
    }

    /**
     * 状态
     *
     *            可选
     */
    public void setStatus(String status) {
    	this.status = status;
    }

    /**
     * 数据来源
     *
     *            可选
     */
    public String getDataFrom() {
    	return dataFrom;
    }

    /**
     * 数据来源
     *
     *            可选
     */
    public void setDataFrom(String dataFrom) {
    	this.dataFrom = dataFrom;
    }

    /**
     * 邮件发送状态
     *
     *            可选
     */
    public Integer getEmailSendState() {
    	// May return null. Unboxing it to int without a check throws NullPointerException.
    	return emailSendState;
    }

    /**
     * 邮件发送状态
     *
     *            可选
     */
    public void setEmailSendState(Integer emailSendState) {
    	this.emailSendState = emailSendState;
    }

    /**
     * Boxed, so null means no value was set, or null was carried through the Parcel.
     */
    public Integer getQixinMatch() {
    	return qixinMatch;
    }

    public void setQixinMatch(Integer qixinMatch) {
    	this.qixinMatch = qixinMatch;
    }

    /**
     * 职务
     *
     *            可选
     */
    public String getClueEntryMajor() {
    	return clueEntryMajor;
    }

    /**
     * 职务
     *
     *            可选
     */
    public void setClueEntryMajor(String clueEntryMajor) {
    	this.clueEntryMajor = clueEntryMajor;
    }

    /**
     * 工商地址
     *
     *            可选
     */
    public String getComAddress() {
    	return comAddress;
    }

    /**
     * 工商地址
     *
     *            可选
     */
    public void setComAddress(String comAddress) {
    	this.comAddress = comAddress;
    }

    /**
     * Returns 0 because the Parcel holds only strings and boxed values, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, and skips dbId.
     * Strings go through writeString, which accepts null. Boxed numbers go through writeValue,
     * which adds a type tag so null can be written too. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
    	dest.writeString(id);
    	dest.writeString(clueEntryName);
        dest.writeString(clueEntryComName);
        dest.writeString(clueEntryCellphone);
        dest.writeString(createTime);
        dest.writeString(dataStatus);
        // writeValue rather than writeDouble: writeDouble needs an unboxed value and would throw
        // on a null coordinate.
        dest.writeValue(clueLongitude);
        dest.writeValue(clueLatitude);
        dest.writeString(userAccount);
        dest.writeString(turnover);
        dest.writeString(legalPerson);
        dest.writeString(comInfo);
        dest.writeString(mainProduce);
        dest.writeString(mainIndustry);
        dest.writeString(secondIndustry);
        dest.writeString(comType);
        dest.writeString(comSite);
        dest.writeString(registedCapital);
        dest.writeString(employeesNum);
        dest.writeString(mainMarket);
        dest.writeString(industrySecond);
        dest.writeString(status);
        dest.writeString(dataFrom);
        // writeValue again, so a null Integer is written as null rather than failing on unboxing.
        dest.writeValue(emailSendState);
        dest.writeValue(qixinMatch);
        dest.writeString(clueEntryMajor);
        dest.writeString(comAddress);
        dest.writeString(clueEntryTelephone);
        dest.writeString(chuanzhen);
        dest.writeString(scope);
        dest.writeString(clueEntryCellphone2);
        dest.writeString(progress);
        dest.writeString(lastAction);
        dest.writeString(lastActionTime);
        dest.writeString(gender);
        dest.writeString(clueEntryBirthday);
        dest.writeString(clueEntryWechat);
        dest.writeString(clueEntryEmail);
        
        // The spare slots stay at the tail of the layout, matching the last five reads in the
        // Parcel constructor.
        dest.writeString(spare1);
        dest.writeString(spare2);
        dest.writeString(spare3);
        dest.writeString(spare4);
        dest.writeString(spare5);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling. Renaming or
     * removing it breaks reading ClueModel back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<ClueModel> CREATOR = new Parcelable.Creator<ClueModel>() {

        @Override
        public ClueModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place only.
            return new ClueModel(source);
        }

        @Override
        public ClueModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the Parcel code to fill when
            // reading arrays of ClueModel.
            return new ClueModel[size];
        }

    };

    /**
     * Null on a fresh object and on any copy rebuilt from a Parcel, because dbId is never written
     * there.
     */
    public Long getDbId() {
        return dbId;
    }

    /**
     * 本地数据库ID
     *
     *            可选
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

}
