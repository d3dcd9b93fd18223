/*
 * Wide data bean for a sales clue or customer as shown on several screens: list rows, a detail
 * page, a customer view and follow-up remarks. Every field is a String, including counts, money
 * amounts, coordinates and times, and each has a plain getter and setter with no defaults, parsing
 * or validation, so unset values come back as null. Fields with similar names are separate storage
 * that no method links; callers choose which one to fill and which one to read.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * No equals, hashCode or toString is declared, so instances compare by identity; it does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
public class Task_Clue_Model {


    /**
     * 页面字段
     */
    private String progress;//客户状态
    /**
     * Kept as text only; nothing here checks or loads the address.
     */
    private String url;//图片url
    /**
     * remarkRecordDuration and callDuration further down are independent fields; filling one
     * leaves the other null.
     */
    private String remarkRecordDuration;//通话时长
    /**
     * remarkRecord and remark are distinct: setRemarkRecord never touches remark, so a screen
     * reading remark sees only what went through setRemark.
     */
    private String remarkRecord;//底下的备注
    /**
     * editTime and lastActionTime are separate Strings with no format or ordering enforced between
     * them.
     */
    private String editTime;//底下的put动作时间
    private String userAccount;//底下的来源用户姓名
    private String dateStr;//拜访时间
    /**
     * secondIndustry and industrySecond are two separately stored fields; e.g.
     * setSecondIndustry(x) leaves getIndustrySecond() returning its previous value, so writers and
     * readers must agree on which one they use.
     */
    private String secondIndustry;//意向行业

    /**
     * Nothing here ties clueId to customerId or planCustomerId.
     */
    private String clueId;//意向主键
    private String lastAction;//用于显示的跟进状态，最后put纪录的跟进状态
    private String remark;//用于显示的跟进备注，最后put纪录的备注
    private String lastActionTime;//编辑时间，指getliveremarkactions最后返回的纪录的编辑时间

    /**
     * 我的客户使用
     */
    private String spare1;//地址经
    private String spare2;//地址纬
    /**
     * spare3 to spare5 are stored and returned exactly as given, with no meaning attached in this
     * class.
     */
    private String spare3;
    private String spare4;
    private String spare5;
    /**
     * planCustomerId and customerId are independent; no accessor copies one into the other, so any
     * mapping between them is the caller's job.
     */
    private String planCustomerId;//服务商接口时的当做customerId赋予custCustomerId
    private String planName;//服务商的状态名字
    /**
     * calledId is separate from the clueEntry phone fields below; all of them can hold different
     * numbers at once.
     */
    private String calledId;//受呼叫客户电话号
    /**
     * Free text; nothing checks that it is a date or lies in the future.
     */
    private String bookingTime;//新的预约时间
    /**
     * 我的客户详细独有
     */
    private String comInfo;//公司简介
    private String comSite;//公司网址
    /**
     * Numeric-looking values such as employeesNum, turnover and registedCapital are Strings, so
     * sorting or summing them needs explicit parsing, which fails on empty or non-numeric text.
     */
    private String employeesNum;//员工人数
    private String mainMarket;//主要客户群
    private String profession;//从业经历
    /**
     * clueEntryCellphone and clueEntryCellphone2 are two fields with no rule here deciding which
     * one holds the primary number.
     */
    private String clueEntryCellphone;//移动电话
    private String dataFrom;//数据来源
    private String turnover;//年营业额
    private String customerId;//详细服务商部分时存入custCustomerId
    private String comAddress;//公司地址
    private String clueEntryName;//客户姓名
    private String clueEntryCellphone2;//客户电话号
    private String clueEntryMajor;//客户部门
    private String legalPerson;//法人
    private String registedCapital;//注册资金
    private String clueEntryTelephone;//固话
    private String clueEntryEmail;//邮箱
    private String clueEntryQq;//QQ
    private String clueEntryWechat;//微信
    /**
     * qiantai and chuanzhen are plain String fields with accessors like the rest.
     */
    private String qiantai;
    private String chuanzhen;
    /**
     * Stored as text, so any age calculation needs parsing first.
     */
    private String clueEntryBirthday;//出生年月
    /**
     * callDuration, callTime and sysStateInfo keep whatever format their setters received.
     */
    private String callDuration;//通话时长
    private String callTime;//呼叫时间
    private String sysStateInfo;//呼叫状态
    private String mainIndustry;//所属行业
    private String econKind;//企业类型
    private String scope;//经营范围
    /**
     * status is unrelated to progress, lastAction or planName; each keeps its own value.
     */
    private String status;//经营状态

    /**
     * 列表独有字段
     */
    private String clueEntryComName;//客户单位
    /**
     * mainProduce, comType and custLevel are free text with no list of allowed values here.
     */
    private String mainProduce;//主要产品主要服务
    private String comType;//意向类型
    /**
     * No parsing happens, so comparing two values as text only orders them correctly if both use a
     * sortable format such as yyyy-MM-dd HH:mm:ss.
     */
    private String createTime;//目标有效期
    private String custLevel;//客户级别
    private String industrySecond;//意向行业


    /**
     * Returns the stored text unchanged, null if never set; every getter in this class behaves the
     * same way.
     */
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemarkRecordDuration() {
        return remarkRecordDuration;
    }

    public void setRemarkRecordDuration(String remarkRecordDuration) {
        this.remarkRecordDuration = remarkRecordDuration;
    }

    public String getRemarkRecord() {
        return remarkRecord;
    }

    public void setRemarkRecord(String remarkRecord) {
        this.remarkRecord = remarkRecord;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getSecondIndustry() {
        return secondIndustry;
    }

    public void setSecondIndustry(String secondIndustry) {
        this.secondIndustry = secondIndustry;
    }

    public String getIndustrySecond() {
        return industrySecond;
    }

    public void setIndustrySecond(String industrySecond) {
        this.industrySecond = industrySecond;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getClueEntryComName() {
        return clueEntryComName;
    }

    public void setClueEntryComName(String clueEntryComName) {
        this.clueEntryComName = clueEntryComName;
    }

    public String getMainProduce() {
        return mainProduce;
    }

    public void setMainProduce(String mainProduce) {
        this.mainProduce = mainProduce;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * gender is declared after its accessors, which Java allows; it is null until setGender is
     * called.
     */
    private String gender;//客户性别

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

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getCalledId() {
        return calledId;
    }

    public void setCalledId(String calledId) {
        this.calledId = calledId;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getComInfo() {
        return comInfo;
    }

    public void setComInfo(String comInfo) {
        this.comInfo = comInfo;
    }

    public String getComSite() {
        return comSite;
    }

    public void setComSite(String comSite) {
        this.comSite = comSite;
    }

    public String getEmployeesNum() {
        return employeesNum;
    }

    public void setEmployeesNum(String employeesNum) {
        this.employeesNum = employeesNum;
    }

    public String getMainMarket() {
        return mainMarket;
    }

    public void setMainMarket(String mainMarket) {
        this.mainMarket = mainMarket;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getClueEntryCellphone() {
        return clueEntryCellphone;
    }

    public void setClueEntryCellphone(String clueEntryCellphone) {
        this.clueEntryCellphone = clueEntryCellphone;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getClueEntryName() {
        return clueEntryName;
    }

    public void setClueEntryName(String clueEntryName) {
        this.clueEntryName = clueEntryName;
    }

    public String getClueEntryCellphone2() {
        return clueEntryCellphone2;
    }

    public void setClueEntryCellphone2(String clueEntryCellphone2) {
        this.clueEntryCellphone2 = clueEntryCellphone2;
    }

    public String getClueEntryMajor() {
        return clueEntryMajor;
    }

    public void setClueEntryMajor(String clueEntryMajor) {
        this.clueEntryMajor = clueEntryMajor;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getRegistedCapital() {
        return registedCapital;
    }

    public void setRegistedCapital(String registedCapital) {
        this.registedCapital = registedCapital;
    }

    public String getClueEntryTelephone() {
        return clueEntryTelephone;
    }

    public void setClueEntryTelephone(String clueEntryTelephone) {
        this.clueEntryTelephone = clueEntryTelephone;
    }

    public String getClueEntryEmail() {
        return clueEntryEmail;
    }

    public void setClueEntryEmail(String clueEntryEmail) {
        this.clueEntryEmail = clueEntryEmail;
    }

    public String getClueEntryQq() {
        return clueEntryQq;
    }

    public void setClueEntryQq(String clueEntryQq) {
        this.clueEntryQq = clueEntryQq;
    }

    public String getClueEntryWechat() {
        return clueEntryWechat;
    }

    public void setClueEntryWechat(String clueEntryWechat) {
        this.clueEntryWechat = clueEntryWechat;
    }

    public String getQiantai() {
        return qiantai;
    }

    public void setQiantai(String qiantai) {
        this.qiantai = qiantai;
    }

    public String getChuanzhen() {
        return chuanzhen;
    }

    public void setChuanzhen(String chuanzhen) {
        this.chuanzhen = chuanzhen;
    }

    public String getClueEntryBirthday() {
        return clueEntryBirthday;
    }

    public void setClueEntryBirthday(String clueEntryBirthday) {
        this.clueEntryBirthday = clueEntryBirthday;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getSysStateInfo() {
        return sysStateInfo;
    }

    public void setSysStateInfo(String sysStateInfo) {
        this.sysStateInfo = sysStateInfo;
    }

    public String getMainIndustry() {
        return mainIndustry;
    }

    public void setMainIndustry(String mainIndustry) {
        this.mainIndustry = mainIndustry;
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

    /**
     * Like every accessor here, it stores and returns the reference as given, without trimming or
     * copying.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
