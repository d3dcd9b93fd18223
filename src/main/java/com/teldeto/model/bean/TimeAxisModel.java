/*
 * Carries one timeline entry as a mutable bean. Every field is private and reached only through a
 * getter and setter that store or return the value unchanged, with no validation, parsing or
 * derived values. Three kinds of field sit side by side: boxed Integer fields (timeLineType,
 * callDuration) that read back null when unset, int counters that read back 0, and numbers kept as
 * String that callers must parse themselves. The object is filled field by field, so any mix of
 * set and unset fields is possible.
 */
package com.teldeto.model.bean;

import java.util.List;

//商机统领-时间轴对象
public class TimeAxisModel{

	/**
	 * Boxed, so an entry whose type was never set returns null from getTimeLineType, and unboxing
	 * that into an int throws NullPointerException.
	 */
	private Integer timeLineType;//类型
	private Integer callDuration;//通话时长
	private String userName;//真实姓名
	private String userId;//头像
	private String createdTime;//发生时间(时分秒)
	private String remark;//文案
	private String title;//标题-是否分享文件等
	private String content;//内容--具体的文案
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later changes to that
	 * list show through getModifyDetail; the field stays null if never set.
	 */
	private List<String> modifyDetail;//修改文案详情列表
	private String recordFile;//录音文件
	private String showRecord;//展示录音不能删除的文案
	private String remarkRecord;//文案中录音的文件名称
	private String customerName;//客户名称
	private String keyword;//关键词
	private String sensitiveWord;//敏感词
	private String numContent;//报警备注包含多少次关键词等标题详细
	/**
	 * transferNum is an int defaulting to 0, while transRecvNum and transSendNum are Strings
	 * defaulting to null. The class never checks that they agree, so an unset record shows 0
	 * transfers and null for both sides.
	 */
	private int transferNum;//转账条数
	private String transRecvNum;//转账接收个数
	private String transSendNum;//转账发送个数
	private String types;//接收、转账
	private String receive;//接收数量
	private String send;//转账数量
	/**
	 * From here the per-kind counters are ints, so a count that was never set and a real count of
	 * zero both read back as 0, and a caller cannot tell them apart.
	 */
	private int visitingCard;//名片条数
	private int imagesNum;//图片条数
	private int fileNum;//文件条数
	private int sendLocationNum;//发送位置条数
	private int videoCallsNum;//视频通话条数
	private int voiceCallsNum;//语音通话条数
	private int linkNum;//链接消息条数
	private int redPacketsNum;//红包消息条数
	/**
	 * Like the transfer pair, the red-packet send and receive figures are Strings beside the int
	 * redPacketsNum, and nothing checks that they match it.
	 */
	private String redSendNum;//红包发送个数
	private String redRecvNum;//红包接收个数
	private int sharedLocationNum;//共享位置个数
	private int videoNum;//视频条数
	private int voiceNum;//语音条数

	/**
	 * Times are plain Strings in whatever format the caller supplies; nothing parses them or
	 * checks that startTime comes before endTime.
	 */
	private String startTime;//开始时间
	private String endTime;//结束时间
	private String createTimeL;//分享内容修改时间

	private String wechatId;//微信号
	private String talker;//host头像
	/**
	 * collateNum through wechatAppNum are further int counters with the same default of 0.
	 */
	private int collateNum;//每天几条详情跳转聊天记录
	private int markdownNum;//markdown 条数
	private int docmsgNum;//文档消息数量
	private int meetingNum;//会议数量
	private int voteNum;//投票数量
	private int todoNum;//todo数量
	private int wechatAppNum;//小程序消息数量
	/**
	 * Stored as given with no format check; null until set.
	 */
	private String talkerDetailUrl;
	/**
	 * The class never derives this total from transRecvNum and transSendNum, so whoever fills the
	 * object must set it to match them.
	 */
	private String transferAmount;//转账金额(接收和转账总和)

	/**
	 * Returns the boxed value, which is null when setCallDuration was never called or was passed
	 * null.
	 */
	public Integer getCallDuration() {
		return callDuration;
	}

	public void setCallDuration(Integer callDuration) {
		this.callDuration = callDuration;
	}

	public Integer getTimeLineType() {
		return timeLineType;
	}

	public void setTimeLineType(Integer timeLineType) {
		this.timeLineType = timeLineType;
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
	 * Returns the stored list itself, so a caller that modifies it changes this object's state;
	 * may be null.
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

	public int getTransferNum() {
		return transferNum;
	}

	/**
	 * Like every int setter here, accepts any value, including negatives.
	 */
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

	/**
	 * These accessors sit among the transfer fields although the field is declared last; their
	 * position has no effect on behaviour.
	 */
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
}
