/*
 * Flat bean for one contact row: a boxed dbId, a String id and descriptive fields, mostly Strings
 * with four boxed Integers and one primitive int, 43 fields in all. It is filled either by the
 * all-fields constructor, whose parameters follow the field declaration order, or by the no-arg
 * constructor plus setters, and it is read through getters. No method here computes or checks
 * anything.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A contact related to a plan customer, as the server lists it and as cached by planCustomerId.
 */
public class GuanlianListData {

    /**
     * dbId is a boxed Long kept apart from the String id, so a row can hold both; it stays null
     * until assigned.
     */
    private Long dbId;
    /**
     * id is a String, distinct from dbId; nothing here links the two, so keeping them consistent
     * is up to the caller.
     */
    private String id;
    private String customerName;
    /**
     * cellPhone here differs in case from cellphone in HomeCusResponse, so case-sensitive
     * name-based copying will not pair them; the value has to be copied explicitly.
     */
    private String cellPhone;
    /**
     * company, companyCode, registCapi, operName, econKind, scope and employeesNum are all free
     * Strings; registCapi and employeesNum are not numeric types, so totals over them need
     * parsing.
     */
    private String company;
    private String comAdress;
    private String email;
    private String comType;
    private String mainProduce;
    /**
     * qq and wechatID are kept as Strings, so their values are stored exactly as set, with no
     * numeric conversion.
     */
    private String qq;
    private String wechatID;
    private String position;
    private String industry;
    /**
     * createdTime, lastActionTime, followTime, lastConnectTime and birthday are Strings, not
     * numbers, so sorting by them compares text. That follows time order only if every value uses
     * one fixed-width format; for example, "9:00" sorts after "10:00" as text.
     */
    private String createdTime;
    private String remark;
    private String companyCode;
    /**
     * The four Integer fields, actState, progress, actionType and custLevel, are boxed, so they
     * read null when never set; unboxing one into an int, as in int p = getProgress(), then throws
     * NullPointerException.
     */
    private Integer actState;
    private String userName;
    /**
     * lastActionTime and lastConnectTime are stored separately, and nothing here keeps them in
     * step.
     */
    private String lastActionTime;
    private Integer progress;
    private String customerSource;
    private Integer actionType;
    private String birthday;
    private String telephone;
    private String gender;
    private String userKey;
    private String registCapi;
    private String operName;
    private Integer custLevel;
    private String comInfo;
    private String econKind;
    private String scope;
    private String employeesNum;
    private String followTime;
    /**
     * This String is the row's only link back to its plan customer; a row built with the no-arg
     * constructor has it null until setPlanCustomerId is called.
     */
    private String planCustomerId;
    /**
     * editorID and editorName are separate Strings; setting one does not update the other.
     */
    private String editorID;
    private String editorName;
    /**
     * customValues and groups are single Strings rather than lists, so any structure inside them
     * is decoded by the caller, not here.
     */
    private String customValues;
    private String groups;
    /**
     * cleanResult is kept as text like the others, and nothing here restricts its values.
     */
    private String cleanResult;
    private String lastConnectTime;
    /**
     * wechatMatch is the one primitive int, so unlike the Integer fields it reads 0 rather than
     * null when unset, and that 0 cannot be told apart from an explicit 0.
     */
    private int wechatMatch;
    /**
     * The field name starts with a capital N while the accessors are getNameSort and setNameSort,
     * so field-based reflection sees NameSort but JavaBeans property introspection sees nameSort
     * for the same value.
     */
    private String NameSort;

    /**
     * Parameters follow the field declaration order one for one, 43 in total; because many
     * neighbours share the String type, swapping two arguments still compiles, so argument
     * positions must be matched with care.
     */
    public GuanlianListData(Long dbId, String id, String customerName, String cellPhone, String company, String comAdress, String email, String comType, String mainProduce, String qq, String wechatID, String position, String industry, String createdTime, String remark, String companyCode, Integer actState, String userName, String lastActionTime, Integer progress, String customerSource, Integer actionType, String birthday, String telephone, String gender, String userKey, String registCapi, String operName, Integer custLevel, String comInfo, String econKind, String scope, String employeesNum, String followTime, String planCustomerId, String editorID, String editorName, String customValues, String groups, String cleanResult, String lastConnectTime, int wechatMatch, String NameSort) {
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
        this.remark = remark;
        this.companyCode = companyCode;
        this.actState = actState;
        this.userName = userName;
        this.lastActionTime = lastActionTime;
        this.progress = progress;
        this.customerSource = customerSource;
        this.actionType = actionType;
        this.birthday = birthday;
        this.telephone = telephone;
        this.gender = gender;
        this.userKey = userKey;
        this.registCapi = registCapi;
        this.operName = operName;
        this.custLevel = custLevel;
        this.comInfo = comInfo;
        this.econKind = econKind;
        this.scope = scope;
        this.employeesNum = employeesNum;
        this.followTime = followTime;
        this.planCustomerId = planCustomerId;
        this.editorID = editorID;
        this.editorName = editorName;
        this.customValues = customValues;
        this.groups = groups;
        this.cleanResult = cleanResult;
        this.lastConnectTime = lastConnectTime;
        this.wechatMatch = wechatMatch;
        this.NameSort = NameSort;
    }

    /**
     * Leaves every reference field null and wechatMatch 0; for example, new
     * GuanlianListData().getActState() returns null and getWechatMatch() returns 0.
     */
    public GuanlianListData() {
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getActState() {
        return actState;
    }

    public void setActState(Integer actState) {
        this.actState = actState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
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

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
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

    public String getCleanResult() {
        return cleanResult;
    }

    public void setCleanResult(String cleanResult) {
        this.cleanResult = cleanResult;
    }

    public String getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(String lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public int getWechatMatch() {
        return wechatMatch;
    }

    public void setWechatMatch(int wechatMatch) {
        this.wechatMatch = wechatMatch;
    }

    /**
     * Returns the NameSort field unchanged; no sorting happens here, and the value is only stored.
     */
    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String NameSort) {
        this.NameSort = NameSort;
    }
}
