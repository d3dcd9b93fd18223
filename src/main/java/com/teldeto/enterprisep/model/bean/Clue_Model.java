/*
 * Holds one clue as a row record with public fields, plain accessors and no behaviour of its own.
 * Unlike ClueModel, its coordinates, distance and download count are primitives, so an unset value
 * reads as 0 or 0.0 rather than null. It is neither Parcelable nor Serializable. The fields are
 * public, so direct access and the accessors reach the same storage.
 */
package com.teldeto.enterprisep.model.bean;

public class Clue_Model {
	
	public String clueId;
	public String clueEntryName;
	public String clueEntryCellphone;
	public String clueEntryComName;
	public String clueEntryMajor;
	public String mainIndustry;
	/**
	 * An int, so it is 0 when never set. distanceDesc is a separate text value, and nothing here
	 * derives one from the other.
	 */
	public int distance;
	/**
	 * Plain text with no accessor logic; whatever is set is returned unchanged.
	 */
	public String recoDebugMsg;
	public String comType;
	public String mainProduce;
	public int downloadCount;
	/**
	 * Primitive doubles, so a missing coordinate cannot be told apart from 0.0.
	 */
	public double clueLongitude;
	public double clueLatitude;
	public String comAddress;
	public String clueEntryEmail;
	
	public String diquDesc;
	public String distanceDesc;
	
	
	/**
	 * Starts at 1 for every new instance. It is an int rather than a boolean, so the setter
	 * accepts any value.
	 */
	public int isShowDistance = 1;

	public int getIsShowDistance() {
		return isShowDistance;
	}
	public void setIsShowDistance(int isShowDistance) {
		this.isShowDistance = isShowDistance;
	}
	public int getDownloadCount() {
		return downloadCount;
	}
	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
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

	public String getClueEntryEmail() {
		return clueEntryEmail;
	}
	public void setClueEntryEmail(String clueEntryEmail) {
		this.clueEntryEmail = clueEntryEmail;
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
	public String getMainIndustry() {
		return mainIndustry;
	}
	public void setMainIndustry(String mainIndustry) {
		this.mainIndustry = mainIndustry;
	}
	public String getClueId() {
		return clueId;
	}
	public void setClueId(String clueId) {
		this.clueId = clueId;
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
	
	/**
	 * 客户纬度
	 */
	public void setClueLatitude(double clueLatitude) {
		this.clueLatitude = clueLatitude;
	}
	
	/**
	 * 工商地址
	 */
	public String getComAddress() {
		return comAddress;
	}
	
	/**
	 * 工商地址
	 */
	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}
	
	/**
	 * 距离
	 */
	public int getDistance() {
		return distance;
	}
	
	/**
	 * 距离
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}
	
	public String getRecoDebugMsg() {
		return recoDebugMsg;
	}
	
	public void setRecoDebugMsg(String recoDebugMsg) {
		this.recoDebugMsg = recoDebugMsg;
	}

	/**
	 * 距离描述
	 */
	public String getDistanceDesc() {
		return distanceDesc;
	}
	
	/**
	 * 距离描述
	 */
	public void setDistanceDesc(String distanceDesc) {
		this.distanceDesc = distanceDesc;
	}

	/**
	 * 地区范围
	 */
	public String getDiquDesc() {
		return diquDesc;
	}
	
	/**
	 * 地区范围
	 */
	public void setDiquDesc(String diquDesc) {
		this.diquDesc = diquDesc;
	}
}
