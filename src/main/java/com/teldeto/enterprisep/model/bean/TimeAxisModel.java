/*
 * Carries one timeline entry's values as plain get/set pairs over primitive ints, one boxed
 * Integer, strings and two lists, plus a toString that prints them all. Attachments nest three
 * levels deep: fileV holds FileVBean groups, each pairs a fieldName with a list of FileBean, and
 * each FileBean holds value, extension and fileType strings. Primitive int counters default to 0
 * when never set, while String and List fields default to null, so a reader cannot tell an absent
 * count from a real zero. No setter validates or copies what it is given.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class TimeAxisModel {

    /**
     * A primitive int, so it reads 0 when never set. It is not tied to timeLineTypeName; the two
     * are set separately.
     */
    private int timeLineType;
    /**
     * The only numeric field here that is boxed, so it alone can be null while every int counter
     * reads 0. Unboxing a null value into an int throws NullPointerException.
     */
    private Integer callDuration;
    private String userName;
    private String userId;
    private String createdTime;
    private String remark;
    private String title;
    private String content;
    /**
     * Null until setFileV runs. The setter keeps the caller's list reference, so later changes to
     * that list show through this object.
     */
    private List<FileVBean> fileV;

    /**
     * Null until set, and stored by reference in the same way as fileV.
     */
    private List<String> modifyDetail;
    private String recordFile;
    private String showRecord;
    private String remarkRecord;
    private String modifyBeforeName;
    private String modifyAfterName;
    private String customerName;
    private String keyword;
    private String sensitiveWord;
    private String numContent;
    /**
     * The count is an int, but the received, sent and amount companions below are strings, so a
     * caller must parse them before doing arithmetic and must handle null.
     */
    private int transferNum;
    private String transRecvNum;
    private String transSendNum;
    private String transferAmount;
    private String types;
    private String receive;
    private String send;
    private int visitingCard;
    private int imagesNum;
    private int fileNum;
    private int sendLocationNum;
    private int videoCallsNum;
    private int voiceCallsNum;
    private int linkNum;
    /**
     * An int count beside two string companions, the same split as the transfer fields.
     */
    private int redPacketsNum;
    private String redSendNum;
    private String redRecvNum;
    private int sharedLocationNum;
    private int videoNum;
    private int voiceNum;
    private String startTime;
    private String endTime;
    /**
     * Stored apart from createdTime, and nothing here keeps the two time fields in sync.
     */
    private String createTimeL;
    private String wechatId;
    private String talker;
    private int collateNum;
    private int markdownNum;
    private int docmsgNum;
    private int meetingNum;
    private int voteNum;
    private int todoNum;
    private int wechatAppNum;
    private String talkerDetailUrl;
    /**
     * timeLineShow, hideHourTime and timeLineTypeName are not derived from other fields in this
     * class; each holds only what its setter was given.
     */
    private String timeLineShow;
    private String hideHourTime;
    private String timeLineTypeName;
    /**
     * Field name kept as spelled, since the getter and setter names follow it.
     */
    private String genjinMounth;
    private String label;
    private String status;

    public String getGenjinMounth() {
        return genjinMounth;
    }

    public void setGenjinMounth(String genjinMounth) {
        this.genjinMounth = genjinMounth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so editing it changes this object. Returns null
     * if never set.
     */
    public List<FileVBean> getFileV() {
        return fileV;
    }

    /**
     * Keeps the reference, so the caller and this object share one list afterwards.
     */
    public void setFileV(List<FileVBean> fileV) {
        this.fileV = fileV;
    }

    public String getTimeLineTypeName() {
        return timeLineTypeName;
    }

    public void setTimeLineTypeName(String timeLineTypeName) {
        this.timeLineTypeName = timeLineTypeName;
    }

    public String getHideHourTime() {
        return hideHourTime;
    }

    public void setHideHourTime(String hideHourTime) {
        this.hideHourTime = hideHourTime;
    }

    public String getTimeLineShow() {
        return timeLineShow;
    }

    public void setTimeLineShow(String timeLineShow) {
        this.timeLineShow = timeLineShow;
    }

    public String getModifyBeforeName() {
        return modifyBeforeName;
    }

    public void setModifyBeforeName(String modifyBeforeName) {
        this.modifyBeforeName = modifyBeforeName;
    }

    public String getModifyAfterName() {
        return modifyAfterName;
    }

    public void setModifyAfterName(String modifyAfterName) {
        this.modifyAfterName = modifyAfterName;
    }

    /**
     * Returns 0 when never set, the same as for an explicit 0.
     */
    public int getTimeLineType() {
        return timeLineType;
    }

    public void setTimeLineType(int timeLineType) {
        this.timeLineType = timeLineType;
    }

    /**
     * Can return null, unlike the int getters in this class.
     */
    public Integer getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(Integer callDuration) {
        this.callDuration = callDuration;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list reference, or null if never set.
     */
    public List<String> getModifyDetail() {
        return modifyDetail;
    }

    public void setModifyDetail(List<String> modifyDetail) {
        this.modifyDetail = modifyDetail;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }

    public String getShowRecord() {
        return showRecord;
    }

    public void setShowRecord(String showRecord) {
        this.showRecord = showRecord;
    }

    public String getRemarkRecord() {
        return remarkRecord;
    }

    public void setRemarkRecord(String remarkRecord) {
        this.remarkRecord = remarkRecord;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public String getNumContent() {
        return numContent;
    }

    public void setNumContent(String numContent) {
        this.numContent = numContent;
    }

    /**
     * Returns 0 when unset; the string-typed companions return null instead.
     */
    public int getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(int transferNum) {
        this.transferNum = transferNum;
    }

    public String getTransRecvNum() {
        return transRecvNum;
    }

    public void setTransRecvNum(String transRecvNum) {
        this.transRecvNum = transRecvNum;
    }

    public String getTransSendNum() {
        return transSendNum;
    }

    public void setTransSendNum(String transSendNum) {
        this.transSendNum = transSendNum;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public int getVisitingCard() {
        return visitingCard;
    }

    public void setVisitingCard(int visitingCard) {
        this.visitingCard = visitingCard;
    }

    public int getImagesNum() {
        return imagesNum;
    }

    public void setImagesNum(int imagesNum) {
        this.imagesNum = imagesNum;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public int getSendLocationNum() {
        return sendLocationNum;
    }

    public void setSendLocationNum(int sendLocationNum) {
        this.sendLocationNum = sendLocationNum;
    }

    public int getVideoCallsNum() {
        return videoCallsNum;
    }

    public void setVideoCallsNum(int videoCallsNum) {
        this.videoCallsNum = videoCallsNum;
    }

    public int getVoiceCallsNum() {
        return voiceCallsNum;
    }

    public void setVoiceCallsNum(int voiceCallsNum) {
        this.voiceCallsNum = voiceCallsNum;
    }

    public int getLinkNum() {
        return linkNum;
    }

    public void setLinkNum(int linkNum) {
        this.linkNum = linkNum;
    }

    public int getRedPacketsNum() {
        return redPacketsNum;
    }

    public void setRedPacketsNum(int redPacketsNum) {
        this.redPacketsNum = redPacketsNum;
    }

    public String getRedSendNum() {
        return redSendNum;
    }

    public void setRedSendNum(String redSendNum) {
        this.redSendNum = redSendNum;
    }

    public String getRedRecvNum() {
        return redRecvNum;
    }

    public void setRedRecvNum(String redRecvNum) {
        this.redRecvNum = redRecvNum;
    }

    public int getSharedLocationNum() {
        return sharedLocationNum;
    }

    public void setSharedLocationNum(int sharedLocationNum) {
        this.sharedLocationNum = sharedLocationNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getVoiceNum() {
        return voiceNum;
    }

    public void setVoiceNum(int voiceNum) {
        this.voiceNum = voiceNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Independent of getCreatedTime, and either can be set without the other.
     */
    public String getCreateTimeL() {
        return createTimeL;
    }

    public void setCreateTimeL(String createTimeL) {
        this.createTimeL = createTimeL;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getTalker() {
        return talker;
    }

    public void setTalker(String talker) {
        this.talker = talker;
    }

    public int getCollateNum() {
        return collateNum;
    }

    public void setCollateNum(int collateNum) {
        this.collateNum = collateNum;
    }

    public int getMarkdownNum() {
        return markdownNum;
    }

    public void setMarkdownNum(int markdownNum) {
        this.markdownNum = markdownNum;
    }

    public int getDocmsgNum() {
        return docmsgNum;
    }

    public void setDocmsgNum(int docmsgNum) {
        this.docmsgNum = docmsgNum;
    }

    public int getMeetingNum() {
        return meetingNum;
    }

    public void setMeetingNum(int meetingNum) {
        this.meetingNum = meetingNum;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getTodoNum() {
        return todoNum;
    }

    public void setTodoNum(int todoNum) {
        this.todoNum = todoNum;
    }

    /**
     * An int counter, so it reads 0 when unset, like the other counters here.
     */
    public int getWechatAppNum() {
        return wechatAppNum;
    }

    public void setWechatAppNum(int wechatAppNum) {
        this.wechatAppNum = wechatAppNum;
    }

    public String getTalkerDetailUrl() {
        return talkerDetailUrl;
    }

    public void setTalkerDetailUrl(String talkerDetailUrl) {
        this.talkerDetailUrl = talkerDetailUrl;
    }

    /**
     * Returns null when never set.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Concatenates every field, wrapping string values in single quotes. A null string therefore
     * prints as 'null' in quotes, while a null callDuration or list prints as a bare null. With
     * only timeLineType set to 2, the output starts TimeAxisModel{timeLineType=2,
     * callDuration=null, userName='null'. fileV is appended last, out of declaration order, and is
     * printed through List.toString. FileVBean and FileBean do not override toString, so each
     * element prints in the default Object form. A new field must be added here by hand to appear
     * in the output.
     */
    @Override
    public String toString() {
        return "TimeAxisModel{" +
                "timeLineType=" + timeLineType +
                ", callDuration=" + callDuration +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", remark='" + remark + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", modifyDetail=" + modifyDetail +
                ", recordFile='" + recordFile + '\'' +
                ", showRecord='" + showRecord + '\'' +
                ", remarkRecord='" + remarkRecord + '\'' +
                ", modifyBeforeName='" + modifyBeforeName + '\'' +
                ", modifyAfterName='" + modifyAfterName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", keyword='" + keyword + '\'' +
                ", sensitiveWord='" + sensitiveWord + '\'' +
                ", numContent='" + numContent + '\'' +
                ", transferNum=" + transferNum +
                ", transRecvNum='" + transRecvNum + '\'' +
                ", transSendNum='" + transSendNum + '\'' +
                ", transferAmount='" + transferAmount + '\'' +
                ", types='" + types + '\'' +
                ", receive='" + receive + '\'' +
                ", send='" + send + '\'' +
                ", visitingCard=" + visitingCard +
                ", imagesNum=" + imagesNum +
                ", fileNum=" + fileNum +
                ", sendLocationNum=" + sendLocationNum +
                ", videoCallsNum=" + videoCallsNum +
                ", voiceCallsNum=" + voiceCallsNum +
                ", linkNum=" + linkNum +
                ", redPacketsNum=" + redPacketsNum +
                ", redSendNum='" + redSendNum + '\'' +
                ", redRecvNum='" + redRecvNum + '\'' +
                ", sharedLocationNum=" + sharedLocationNum +
                ", videoNum=" + videoNum +
                ", voiceNum=" + voiceNum +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", createTimeL='" + createTimeL + '\'' +
                ", wechatId='" + wechatId + '\'' +
                ", talker='" + talker + '\'' +
                ", collateNum=" + collateNum +
                ", markdownNum=" + markdownNum +
                ", docmsgNum=" + docmsgNum +
                ", meetingNum=" + meetingNum +
                ", voteNum=" + voteNum +
                ", todoNum=" + todoNum +
                ", wechatAppNum=" + wechatAppNum +
                ", talkerDetailUrl='" + talkerDetailUrl + '\'' +
                ", timeLineShow='" + timeLineShow + '\'' +
                ", hideHourTime='" + hideHourTime + '\'' +
                ", timeLineTypeName='" + timeLineTypeName + '\'' +
                ", genjinMounth='" + genjinMounth + '\'' +
                ", label='" + label + '\'' +
                ", status='" + status + '\'' +
                ", fileV=" + fileV +
                '}';
    }

    /**
     * A static nested class, so it holds no reference to an outer TimeAxisModel. It pairs one
     * fieldName with a list of file entries.
     */
    public static class FileVBean {

        private String fieldName;
        /**
         * Null until setFile runs; the setter stores the reference without copying.
         */
        private List<FileBean> file;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        /**
         * Returns the shared list reference, or null.
         */
        public List<FileBean> getFile() {
            return file;
        }

        public void setFile(List<FileBean> file) {
            this.file = file;
        }

        /**
         * Holds three independent strings per file. Nothing checks that extension agrees with
         * value or fileType.
         */
        public static class FileBean {

            private String value;
            private String extension;
            private String fileType;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getExtension() {
                return extension;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            /**
             * Returns whatever string was set, or null.
             */
            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }
        }
    }
}
