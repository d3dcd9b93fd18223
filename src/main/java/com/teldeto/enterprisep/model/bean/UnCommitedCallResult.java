/*
 * Holds one call or follow-up record as a mutable bean, together with customer details, a
 * recording file name and clipping bounds. An instance can be built in three ways: with the
 * 27-argument constructor, with the empty constructor followed by setters, or with the empty
 * constructor followed by chained fluent methods that each set one field and return the same
 * object. Getters, setters and fluent methods all read and write the same private fields, so any
 * mix of them on one instance sees one shared state. No method checks, converts or copies its
 * input, and toString renders every field as one line.
 */
package com.teldeto.enterprisep.model.bean;

public class UnCommitedCallResult {
    /**
     * 数据库主键
     */
    private Long dbId;
    /**
     * 呼出时唯一id
     */
    private String callActionId;
    /**
     * 电话号码
     */
    private String phone;
    /**
     * 通话开始时间
     */
    private long startDate;
    /**
     * 呼叫类型
     */
    private int callType;
    /**
     * 录音文件地址
     */
    private String fileName;
    /**
     * Identifier kept apart from callActionId; both are plain strings here, and nothing in this
     * class links or compares them.
     */
    private String callId;
    /**
     * 通话时长
     */
    private long duration;
    /**
     * 通话人姓名
     */
    private String name;
    /**
     * 接通时间
     */
    private long startCallTime;
    /**
     * 是否截断文件
     */
    private boolean clip;

    /**
     * 录音截断开始时间
     */
    private long clipStart;
    /**
     * 录音截断结束时间
     */
    private long clipStop;

    /**
     * 是通话或跟进
     */
    private String comType;

    /**
     *  原客户属性json
     */
    private String customerModelJson;

    /**
     * 地址
     */
    private String address;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 公司
     */
    private String company;
    /**
     * 职务
     */
    private String postion;
    /**
     * 备注
     */
    private String remark;
    /**
     * 线索来源
     */
    private String source;

    /**
     *来电号码
     */
    private String callerNumber;
    /**
     *是否为隐藏号码
     */
    private boolean hiddenPhone;

    /**
     * 线索id
     */
    private String clueId;

    /**
     * jd自定义字段
     */
    private String jdCustomField;

    /**
     * 工单id
     */
    private String workOrderId;
    /**
     * Raw JSON text kept as a String; this class never parses it, so malformed text is stored and
     * returned unchanged.
     */
    private String taskJson;

    /**
     * Assigns all 27 fields by position, in declaration order. Many neighbouring parameters share
     * a type, such as the runs of Strings and the long pair clipStart and clipStop, so swapping
     * two of them still compiles and quietly stores values in the wrong fields. Callers must keep
     * the exact order. Null is accepted for every object parameter.
     */
    public UnCommitedCallResult(Long dbId, String callActionId, String phone, long startDate, int callType, String fileName, String callId,
                                long duration, String name, long startCallTime, boolean clip, long clipStart, long clipStop, String comType, String customerModelJson,
                                String address, String email, String company, String postion, String remark, String source, String callerNumber,
                                boolean hiddenPhone,String clueId,String jdCustomField, String workOrderId, String taskJson) {
        // dbId is a boxed Long, so null can be stored here, unlike the primitive long time and
        // duration fields.
        this.dbId = dbId;
        this.callActionId = callActionId;
        this.phone = phone;
        this.startDate = startDate;
        this.callType = callType;
        this.fileName = fileName;
        this.callId = callId;
        this.duration = duration;
        this.name = name;
        this.startCallTime = startCallTime;
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipStop = clipStop;
        this.comType = comType;
        this.customerModelJson = customerModelJson;
        this.address = address;
        this.email = email;
        this.company = company;
        this.postion = postion;
        this.remark = remark;
        this.source = source;
        this.callerNumber = callerNumber;
        this.hiddenPhone = hiddenPhone;
        this.clueId = clueId;
        this.jdCustomField = jdCustomField;
        this.workOrderId = workOrderId;
        this.taskJson = taskJson;
    }

    /**
     * Leaves object fields null, long and int fields at 0 and both booleans false until they are
     * set; dbId in particular stays null rather than 0.
     */
    public UnCommitedCallResult() {
    }

    /**
     * The plain accessors below each read or write one field with no checks; values are stored as
     * given, including null and empty strings.
     */
    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerModelJson() {
        return customerModelJson;
    }

    public void setCustomerModelJson(String customerModelJson) {
        this.customerModelJson = customerModelJson;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    /**
     * Returns the boxed Long, so unboxing it into a long while it is still null throws
     * NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
    }

    /**
     * isClip and getClip both return the same clip field, so the two always agree.
     */
    public boolean isClip() {
        return clip;
    }

    /**
     * clipStart and clipStop are stored independently; nothing here requires clipStart to be at
     * most clipStop or ties either value to the clip flag.
     */
    public long getClipStart() {
        return clipStart;
    }

    public void setClipStart(long clipStart) {
        this.clipStart = clipStart;
    }

    public long getClipStop() {
        return clipStop;
    }

    public void setClipStop(long clipStop) {
        this.clipStop = clipStop;
    }

    /**
     * Fluent setters start here. Each stores its argument and returns this, so calls chain on one
     * instance; for example new UnCommitedCallResult().phone(p).callType(1).duration(30) ends with
     * callType 1 and duration 30 on that same object. They change the instance in place rather
     * than building a copy, so every holder of a shared instance sees the change.
     */
    public UnCommitedCallResult dbId(Long dbId) {
        this.dbId = dbId;
        return this;
    }

    public UnCommitedCallResult phone(String phone) {
        this.phone = phone;
        return this;
    }

    public UnCommitedCallResult startDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public UnCommitedCallResult callType(int callType) {
        this.callType = callType;
        return this;
    }

    public UnCommitedCallResult fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UnCommitedCallResult callId(String callId) {
        this.callId = callId;
        return this;
    }

    public UnCommitedCallResult duration(long duration) {
        this.duration = duration;
        return this;
    }

    public UnCommitedCallResult name(String name) {
        this.name = name;
        return this;
    }

    public UnCommitedCallResult startCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
        return this;
    }

    public UnCommitedCallResult clip(boolean clip) {
        this.clip = clip;
        return this;
    }

    public UnCommitedCallResult clipStart(long clipStart) {
        this.clipStart = clipStart;
        return this;
    }

    public UnCommitedCallResult clipStop(long clipStop) {
        this.clipStop = clipStop;
        return this;
    }

    /**
     * Reads the same field as isClip; setClip here and the fluent clip method both overwrite it.
     */
    public boolean getClip() {
        return clip;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    /**
     * The fluent setters below keep the same rule: assign one field, return this.
     */
    public UnCommitedCallResult callActionId(String callActionId){
        this.callActionId = callActionId;
        return this;
    }

    public UnCommitedCallResult comType(String comType){
        this.comType = comType;
        return this;
    }

    public UnCommitedCallResult customerModelJson(String customerModelJson){
        this.customerModelJson = customerModelJson;
        return this;
    }

    public UnCommitedCallResult email(String email){
        this.email = email;
        return this;
    }
    public UnCommitedCallResult address(String address){
        this.address = address;
        return this;
    }
    public UnCommitedCallResult company(String company){
        this.company = company;
        return this;
    }
    public UnCommitedCallResult postion(String postion){
        this.postion = postion;
        return this;
    }
    public UnCommitedCallResult remark(String remark){
        this.remark = remark;
        return this;
    }

    /**
     * hiddenPhone is a primitive boolean, so it stays false unless this method, setHiddenPhone or
     * the constructor sets it to true.
     */
    public UnCommitedCallResult hiddenPhone(boolean hiddenPhone){
        this.hiddenPhone = hiddenPhone;
        return this;
    }



    public UnCommitedCallResult clueId(String clueId){
        this.clueId = clueId;
        return this;
    }

    public UnCommitedCallResult source(String source){
        this.source = source;
        return this;
    }

    public UnCommitedCallResult jdCustomField(String jdCustomField){
        this.jdCustomField = jdCustomField;
        return this;
    }


    /**
     * callerNumber is stored separately from phone; setting one never updates the other.
     */
    public UnCommitedCallResult callerNumber(String callerNumber){
        this.callerNumber = callerNumber;
        return this;
    }

    public UnCommitedCallResult workOrderId(String workOrderId){
        this.workOrderId = workOrderId;
        return this;
    }
    /**
     * The getters and setters from here on pair with the fluent methods above; source, for
     * instance, can be set through setSource or source with the same effect.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    /**
     * This boolean getter uses the get prefix rather than is, and it reads the same field the
     * hiddenPhone fluent method writes.
     */
    public boolean getHiddenPhone(){
        return hiddenPhone;
    }
    public void setHiddenPhone(boolean hiddenPhone){
        this.hiddenPhone = hiddenPhone;
    }

    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * taskJson has a getter, a setter and a fluent method, and all three reach the same raw
     * string.
     */
    public String getTaskJson() {
        return taskJson;
    }

    public void setTaskJson(String taskJson) {
        this.taskJson = taskJson;
    }

    public UnCommitedCallResult taskJson(String taskJson) {
        this.taskJson = taskJson;
        return this;
    }

    /**
     * Builds one line listing all 27 fields in declaration order, with String fields wrapped in
     * single quotes and the others bare. String concatenation turns null into the text null, so a
     * record with a null phone and a duration of 30 shows phone='null' and duration=30, which
     * looks the same as a phone stored as the literal text null.
     */
    @Override
    public String toString() {
        return "UnCommitedCallResult{" +
                "dbId=" + dbId +
                ", callActionId='" + callActionId + '\'' +
                ", phone='" + phone + '\'' +
                ", startDate=" + startDate +
                ", callType=" + callType +
                ", fileName='" + fileName + '\'' +
                ", callId='" + callId + '\'' +
                ", duration=" + duration +
                ", name='" + name + '\'' +
                ", startCallTime=" + startCallTime +
                ", clip=" + clip +
                ", clipStart=" + clipStart +
                ", clipStop=" + clipStop +
                ", comType='" + comType + '\'' +
                ", customerModelJson='" + customerModelJson + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", company='" + company + '\'' +
                ", postion='" + postion + '\'' +
                ", remark='" + remark + '\'' +
                ", source='" + source + '\'' +
                ", callerNumber='" + callerNumber + '\'' +
                ", hiddenPhone=" + hiddenPhone +
                ", clueId='" + clueId + '\'' +
                ", jdCustomField='" + jdCustomField + '\'' +
                ", workOrderId='" + workOrderId + '\'' +
                ", taskJson='" + taskJson + '\'' +
                '}';
    }
}
