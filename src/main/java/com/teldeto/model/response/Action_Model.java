/*
 * Holds one action record as plain fields with a getter and setter for each field and no logic of
 * its own. Each getter returns the stored value and each setter overwrites it without validation
 * or conversion. Times are kept as strings, so any format that is set comes back unchanged.
 * Status-like values are raw ints or strings whose meanings are not defined in this class.
 */
package com.teldeto.model.response;

public class Action_Model {


    /**
     * 客户ID:customerId
     * 动作类型：actionProp
     * 动作关联ID actionRepeatId
     * 标签id tag
     * 标签类型tagType
     * 动作结果  actionCloseType
     * 任务名称  actionPlanName
     * 提醒时间actionTipTime
     * 是否重复动作 isRepeat
     * 遗忘曲线标记 ebbinghausFlag
     * 遗忘曲线名称  actionCloseName
     */

    private String customerId;//客户id
    private String createTime;//动作创建时间
    /**
     * An int, so it reads 0 until set; this class defines no constants for its values.
     */
    private int processStatus;//动作执行状态
    private String actionId;//动作id
    private String actionCloseType;//动作结果关闭类型
    private String actionPlanName;//任务名称
    private String actionPlanType;//动作类型
    /**
     * Stored as given; nothing here parses it or compares it with createTime.
     */
    private String actionTipTime;//提醒时间
    /**
     * The clueEntry fields are returned exactly as set; the cellphone, for example, keeps any
     * spaces it was given.
     */
    private String clueEntryName;//客户名称
    private String clueEntryCellphone;
    private String clueEntryComName;
    private String clueEntryMajor;
    private String tipStatus;//任务提醒状态
    /**
     * Has its own accessor pair, separate from tipStatus; nothing in this class keeps the two in
     * step.
     */
    private String todaytiptime;//任务提醒状态
    /**
     * Kept as an int rather than a boolean, so callers compare numbers; it reads 0 when never set.
     */
    private int isRepeat;//动作是否是重复动作
    private String actionProp;
    /**
     * A plain string; nothing here checks that it matches the actionId of another record.
     */
    private String actionRepeatId;//关联动作ID
    /**
     * tag and tagType are set independently, and nothing here keeps them consistent.
     */
    private String tag;//标签ID
    private String tagType;//标签类型
    /**
     * A boxed Integer, unlike the int fields around it, so it stays null until set, and unboxing
     * getRepeatType() into an int before then throws NullPointerException.
     */
    private Integer repeatType;
    /**
     * The setter accepts any int, so values outside 0, 1 and 2 are stored as they come.
     */
    private int ebbinghausFlag;//遗忘曲线标记 0 正常行动 1遗忘曲线关闭 2遗忘曲线添加线索
    private String actionCloseName;//遗忘曲线名称
    /**
     * A string rather than a number; nothing here parses it.
     */
    private String pagination;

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

    /**
     * Reads actionCustomerId, which is declared further down; it is a separate field from
     * customerId, so setting one leaves the other unchanged.
     */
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

    /**
     * Declared after its accessors; field order has no effect on how the accessors behave.
     */
    private String actionCustomerId;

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

    public Integer getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }
}
