/*
 * Holds one follow-up action or plan record as plain mutable fields, each read and replaced
 * through a matching getter and setter with no validation or cross-field checks. Counts and flags
 * are primitive ints that read 0 until set, while repeatType is a boxed Integer that stays null,
 * so only it can tell "unset" from a real value.
 */
package com.teldeto.enterprisep.model.response;

public class Action_Model {
    private String actionId;
    private String tag;     // 开始跟进传
    /**
     * Reads 0 on a fresh object, which cannot be told apart from a status explicitly set to 0.
     */
    private int processStatus;   // 上次结果传
    private String tipStatus;
    /**
     * Times here are kept as raw strings. Nothing in this class parses or checks their format.
     */
    private String todaytiptime;    // 上次下单传
    private String createTime;    // 上次打开传
    private String actionRepeatId;  // 一天2行联系计划
    /**
     * Defaults to 0, so by the rule in its comment a fresh object does not add plan counts unless
     * set to 1.
     */
    private int isRepeat;   // 是否增加计划次数1，表示增加，否则不增加
    private String actionTipTime;  // 提醒时间
    private String actionPlanName;
    /**
     * Also reads 0 for plans that never set it.
     */
    private int ebbinghausFlag;  // 艾宾浩斯计划才会有
    private String actionCloseName;  // 关闭计划名称  计划关闭
    /************** 大客户相关*/
    private String clueEntryComName;// 公司名
    private String clueEntryName;   // 姓名
    private String clueEntryCellphone;  // 手机号
    private String clueEntryMajor;  // 知道线索入口途径（）
    /**
     * customerId and actionCustomerId are stored separately, and the class does not compare or
     * link them.
     */
    private String customerId;  // 归属用户id传
    private String actionCustomerId;    // 当前用户id传
    /**
     * Plan type codes such as 6 travel as text, e.g. "6", not as numbers.
     */
    private String actionPlanType;    // 计划类型,es:定制6
    private String tagType;
    /**
     * Close type codes 1, 2 and 3 are likewise held as strings.
     */
    private String actionCloseType; // 关闭类型  需要传：actionCloseType： 1 升级为客户 2普通客户 3黑名单
    private String actionProp;
    /**
     * Boxed, so it stays null until set. Unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer  repeatType;//去重会遍历的传15  不去重传16  忽略跟进记录校验传17
    /**
     * Only null versus non-null matters by its comment. Nothing here resets it, so a reused object
     * stays marked as a clue until setPagination(null).
     */
    private String  pagination;//此参数存在为线索，不存在为客户
    /**
     * Each accessor below returns or overwrites its field directly, and setters accept null.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getActionCustomerId() {
        return actionCustomerId;
    }

    public void setActionCustomerId(String actionCustomerId) {
        this.actionCustomerId = actionCustomerId;
    }

    public String getActionPlanType() {
        return actionPlanType;
    }

    public void setActionPlanType(String actionPlanType) {
        this.actionPlanType = actionPlanType;
    }

    public String getActionRepeatId() {
        return actionRepeatId;
    }

    public void setActionRepeatId(String actionRepeatId) {
        this.actionRepeatId = actionRepeatId;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActionCloseType() {
        return actionCloseType;
    }

    public void setActionCloseType(String actionCloseType) {
        this.actionCloseType = actionCloseType;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionPlanName() {
        return actionPlanName;
    }

    public void setActionPlanName(String actionPlanName) {
        this.actionPlanName = actionPlanName;
    }

    public String getActionTipTime() {
        return actionTipTime;
    }

    public void setActionTipTime(String actionTipTime) {
        this.actionTipTime = actionTipTime;
    }

    public String getClueEntryName() {
        return clueEntryName;
    }

    public void setClueEntryName(String clueEntryName) {
        this.clueEntryName = clueEntryName;
    }

    public String getClueEntryCellphone() {
        return clueEntryCellphone;
    }

    public void setClueEntryCellphone(String clueEntryCellphone) {
        this.clueEntryCellphone = clueEntryCellphone;
    }

    public String getClueEntryComName() {
        return clueEntryComName;
    }

    public void setClueEntryComName(String clueEntryComName) {
        this.clueEntryComName = clueEntryComName;
    }

    public String getClueEntryMajor() {
        return clueEntryMajor;
    }

    public void setClueEntryMajor(String clueEntryMajor) {
        this.clueEntryMajor = clueEntryMajor;
    }

    public String getTipStatus() {
        return tipStatus;
    }

    public void setTipStatus(String tipStatus) {
        this.tipStatus = tipStatus;
    }

    public String getTodaytiptime() {
        return todaytiptime;
    }

    public void setTodaytiptime(String todaytiptime) {
        this.todaytiptime = todaytiptime;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getActionProp() {
        return actionProp;
    }

    public void setActionProp(String actionProp) {
        this.actionProp = actionProp;
    }

    public int getEbbinghausFlag() {
        return ebbinghausFlag;
    }

    public void setEbbinghausFlag(int ebbinghausFlag) {
        this.ebbinghausFlag = ebbinghausFlag;
    }

    public String getActionCloseName() {
        return actionCloseName;
    }

    public void setActionCloseName(String actionCloseName) {
        this.actionCloseName = actionCloseName;
    }

    public String getPagination() {
        return pagination;
    }

    public void setPagination(String pagination) {
        this.pagination = pagination;
    }

    /**
     * May return null, unlike the int getters, which return 0 when unset.
     */
    public Integer getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }
}
