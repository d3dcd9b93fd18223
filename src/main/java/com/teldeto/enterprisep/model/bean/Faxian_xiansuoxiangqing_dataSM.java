/*
 * Flat detail record for one entry, holding five counters, ids, company name and profile fields,
 * contact channels, coordinates, several time strings and status strings. Every field is public
 * and also has a getter and setter that only read or write it, so direct field access and the
 * accessors see the same data. Times, statuses, capital, turnover and employee numbers are all
 * kept as strings. Nothing in the class parses or validates any field, or relates one field to
 * another.
 */
package com.teldeto.enterprisep.model.bean;

public class Faxian_xiansuoxiangqing_dataSM {
	/**
	 * The five counters are primitive ints, so they are never null. An unset count reads 0, which
	 * cannot be told apart from a real zero.
	 */
	public int downloadCount ;
	public int shareCount;
	public int praiseCount;
	public int negativeCount;
	public int costPointCount;
	/**
	 * Ids are strings, and clueId, userId and customerid are independent fields; nothing here
	 * links them.
	 */
	public String clueId;
	public String userId;
	public String companyName;
	public String clueEntryEmail;
	/**
	 * clueEntryQq and clueEntryWechat hold contact handles as plain strings with no format checks.
	 */
	public String clueEntryQq;
	public String clueEntryWechat;
	/**
	 * name, clueEntryName, companyName and clueEntryComName are four independent fields, so
	 * filling one leaves the others null.
	 */
	public String name;
	public String chuanzhen;
	public String qiantai;
	public String clueEntryBirthday;
	public String clueEntryMajor;
	public String clueEntryComName;
	public String comAddress;
	public String clueEntryCellphone;
	public String clueEntryTelephone;
	public String clueEntryName;
	/**
	 * Coordinates are primitive doubles that default to 0.0, so a missing position reads as 0.0,
	 * 0.0.
	 */
	public double clueLongitude;
	public double clueLatitude;
	/**
	 * createTime and createtime differ only in letter case but are two distinct fields, each with
	 * its own accessors (getCreateTime and getCreatetime). Writing one never updates the other, so
	 * code must read the same spelling it wrote.
	 */
	public String createTime;
	public String editTime;
	public String createtime;
	/**
	 * dataStatus and datastaus are likewise separate fields. Both are free text, and no fixed set
	 * of values is enforced here.
	 */
	public String dataStatus;
	public String last;
	public String customerid;
	/**
	 * comInfo and comSite are free text; nothing here checks their content.
	 */
	public String comInfo;
	public String comSite;
	public String legalPerson;
	/**
	 * turnover, registedCapital and employeesNum are strings, so any units or number formats pass
	 * through unchanged and must be parsed by the caller.
	 */
	public String turnover;
	public String registedCapital;
	public String employeesNum;

	public String mainProduce;
	public String mainIndustry;
	public String comType;
	public String mainMarket;
	/**
	 * lastlogintime, starttime, endtime and opreatetime are also strings, and nothing checks that
	 * starttime comes before endtime.
	 */
	public String lastlogintime;
	public String starttime;
	public String endtime;
	/**
	 * phone is a third number field, independent of clueEntryCellphone and clueEntryTelephone.
	 */
	public String phone;

	public String datastaus;
	public String opreatetime;
	/**
	 * editUserAccount is stored as given, with no link to userId.
	 */
	public String editUserAccount;

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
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



	public String getRegistedCapital() {
		return registedCapital;
	}

	public void setRegistedCapital(String registedCapital) {
		this.registedCapital = registedCapital;
	}

	public String getEmployeesNum() {
		return employeesNum;
	}

	public void setEmployeesNum(String employeesNum) {
		this.employeesNum = employeesNum;
	}

	public String getMainIndustry() {
		return mainIndustry;
	}

	public void setMainIndustry(String mainIndustry) {
		this.mainIndustry = mainIndustry;
	}

	public String getComType() {
		return comType;
	}

	public void setComType(String comType) {
		this.comType = comType;
	}

	public String getMainMarket() {
		return mainMarket;
	}

	public void setMainMarket(String mainMarket) {
		this.mainMarket = mainMarket;
	}

	public String getLastlogintime() {
		return lastlogintime;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDatastaus() {
		return datastaus;
	}

	public void setDatastaus(String datastaus) {
		this.datastaus = datastaus;
	}

	public String getOpreatetime() {
		return opreatetime;
	}

	public void setOpreatetime(String opreatetime) {
		this.opreatetime = opreatetime;
	}

	public String getEditUserAccount() {
		return editUserAccount;
	}

	public void setEditUserAccount(String editUserAccount) {
		this.editUserAccount = editUserAccount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getNegativeCount() {
		return negativeCount;
	}

	public void setNegativeCount(int negativeCount) {
		this.negativeCount = negativeCount;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public String getClueId() {
		return clueId;
	}

	public void setClueId(String clueId) {
		this.clueId = clueId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getChuanzhen() {
		return chuanzhen;
	}

	public void setChuanzhen(String chuanzhen) {
		this.chuanzhen = chuanzhen;
	}

	public String getQiantai() {
		return qiantai;
	}

	public void setQiantai(String qiantai) {
		this.qiantai = qiantai;
	}

	public String getClueEntryBirthday() {
		return clueEntryBirthday;
	}

	public void setClueEntryBirthday(String clueEntryBirthday) {
		this.clueEntryBirthday = clueEntryBirthday;
	}

	public String getClueEntryMajor() {
		return clueEntryMajor;
	}

	public void setClueEntryMajor(String clueEntryMajor) {
		this.clueEntryMajor = clueEntryMajor;
	}

	public String getClueEntryComName() {
		return clueEntryComName;
	}

	public void setClueEntryComName(String clueEntryComName) {
		this.clueEntryComName = clueEntryComName;
	}

	public String getComAddress() {
		return comAddress;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public String getClueEntryCellphone() {
		return clueEntryCellphone;
	}

	public void setClueEntryCellphone(String clueEntryCellphone) {
		this.clueEntryCellphone = clueEntryCellphone;
	}

	public String getClueEntryTelephone() {
		return clueEntryTelephone;
	}

	public void setClueEntryTelephone(String clueEntryTelephone) {
		this.clueEntryTelephone = clueEntryTelephone;
	}

	public String getClueEntryName() {
		return clueEntryName;
	}

	public void setClueEntryName(String clueEntryName) {
		this.clueEntryName = clueEntryName;
	}

	public double getClueLongitude() {
		return clueLongitude;
	}

	public void setClueLongitude(double clueLongitude) {
		this.clueLongitude = clueLongitude;
	}

	public double getClueLatitude() {
		return clueLatitude;
	}

	public void setClueLatitude(double clueLatitude) {
		this.clueLatitude = clueLatitude;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEditTime() {
		return editTime;
	}

	public void setEditTime(String editTime) {
		this.editTime = editTime;
	}

	/**
	 * Differs from getCreateTime only in letter case. Both getters exist because both fields do,
	 * and each returns only its own field.
	 */
	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * Reads dataStatus, not datastaus; the two getters are easy to confuse.
	 */
	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns costPointCount as stored. Its setter does not reject values below zero.
	 */
	public int getCostPointCount() {
		return costPointCount;
	}

	public void setCostPointCount(int costPointCount) {
		this.costPointCount = costPointCount;
	}

	public String getLast() {
		return last;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public String getMainProduce() {
		return mainProduce;
	}

	public void setMainProduce(String mainProduce) {
		this.mainProduce = mainProduce;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}
}
