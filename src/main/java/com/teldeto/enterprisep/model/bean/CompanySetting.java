/*
 * Holds one Integer setting, company_is_tj, together with a dbId that starts at a fixed default
 * unless a constructor or the setter replaces it.
 */
package com.teldeto.enterprisep.model.bean;

public class CompanySetting {

	private Long dbId =389782L;
	Integer company_is_tj;

	public CompanySetting() {

	}

	public CompanySetting(Integer company_is_tj) {
		// super() only runs Object's constructor, so dbId keeps its field default here.
		super();
		this.company_is_tj = company_is_tj;
	}

	public CompanySetting(Integer company_is_tj, Long dbId) {
		this.company_is_tj = company_is_tj;
		this.dbId = dbId;
	}

	public Long getDbId() {
		return dbId;
	}

	/**
	 * 本地数据库ID
	 *
	 *            可选
	 */
	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	public Integer getCompany_is_tj() {
		return company_is_tj;
	}

	public void setCompany_is_tj(Integer company_is_tj) {
		this.company_is_tj = company_is_tj;
	}

}
