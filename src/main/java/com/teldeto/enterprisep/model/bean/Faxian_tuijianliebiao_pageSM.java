/*
 * Flat record for one listed entry, holding contact details, company details, coordinates, counts,
 * distance values and description strings. Every field is public and also has a getter and setter
 * that only read or write it, so code can use either path. Three fields have camelCase and
 * snake_case versions (mainMarket and main_market, clueEntryEmail and clue_entry_email, comType
 * and com_type). These are separate fields, so setting one leaves the other untouched.
 */
package com.teldeto.enterprisep.model.bean;

public class Faxian_tuijianliebiao_pageSM {
	public String clueId;
	public String clueEntryCellphone;
	public String clueEntryTelephone;
	public String clueEntryName;
	public String clueEntryEmail;
	public String clueEntryComName;
	public String comAddress;
	public String chuanzhen;
	public String mainIndustry;
	public String mainProduce;
	/**
	 * Coordinates are primitive doubles, so an entry with no position reads 0.0 rather than null.
	 * From this class alone, 0.0, 0.0 cannot be told apart from a real point.
	 */
	public double clueLongitude;
	public double clueLatitude;
	/**
	 * Counts are primitive ints and default to 0 when not set.
	 */
	public int costPointCount;
	/**
	 * order_dis is a double and distance is an int. They are independent fields, and nothing here
	 * converts between them or keeps them in step.
	 */
	public double order_dis;
	public int distance;
	public String comType;
	public String mainMarket;
	public int downloadCount;
	public String clueEntryMajor;
	/**
	 * main_market, clue_entry_email and com_type repeat the names of mainMarket, clueEntryEmail
	 * and comType in snake_case. If only one spelling is filled, the other stays null, so readers
	 * should check which one holds the value.
	 */
	public String main_market;
	public String clue_entry_email;
	public String com_type;
	public String recoDebugMsg;
	/**
	 * distanceDesc and diquDesc hold ready-made text alongside the numeric distance fields.
	 * Nothing here derives that text from the numbers.
	 */
	public String distanceDesc;
	public String diquDesc;


	public String getClueEntryMajor() {
		return clueEntryMajor;
	}

	public void setClueEntryMajor(String clueEntryMajor) {
		this.clueEntryMajor = clueEntryMajor;
	}

	public String getClueEntryEmail() {
		return clueEntryEmail;
	}

	public void setClueEntryEmail(String clueEntryEmail) {
		this.clueEntryEmail = clueEntryEmail;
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

	public int getCostPointCount() {
		return costPointCount;
	}

	public void setCostPointCount(int costPointCount) {
		this.costPointCount = costPointCount;
	}

	/**
	 * The accessor names keep the underscore, so the bean property names are order_dis,
	 * main_market and so on.
	 */
	public double getOrder_dis() {
		return order_dis;
	}

	public void setOrder_dis(double order_dis) {
		this.order_dis = order_dis;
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

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getClue_entry_email() {
		return clue_entry_email;
	}

	public void setClue_entry_email(String clue_entry_email) {
		this.clue_entry_email = clue_entry_email;
	}

	public String getCom_type() {
		return com_type;
	}

	public void setCom_type(String com_type) {
		this.com_type = com_type;
	}

	public String getMain_market() {
		return main_market;
	}

	public void setMain_market(String main_market) {
		this.main_market = main_market;
	}

	public String getClueId() {
		return clueId;
	}

	public void setClueId(String clueId) {
		this.clueId = clueId;
	}

	public String getChuanzhen() {
		return chuanzhen;
	}

	public void setChuanzhen(String chuanzhen) {
		this.chuanzhen = chuanzhen;
	}

	public String getMainProduce() {
		return mainProduce;
	}

	public void setMainProduce(String mainProduce) {
		this.mainProduce = mainProduce;
	}

	public String getMainIndustry() {
		return mainIndustry;
	}

	public void setMainIndustry(String mainIndustry) {
		this.mainIndustry = mainIndustry;
	}

	public String getRecoDebugMsg() {
		return recoDebugMsg;
	}

	public void setRecoDebugMsg(String recoDebugMsg) {
		this.recoDebugMsg = recoDebugMsg;
	}

	public String getDistanceDesc() {
		return distanceDesc;
	}

	public void setDistanceDesc(String distanceDesc) {
		this.distanceDesc = distanceDesc;
	}

	public String getDiquDesc() {
		return diquDesc;
	}

	public void setDiquDesc(String diquDesc) {
		this.diquDesc = diquDesc;
	}
}
