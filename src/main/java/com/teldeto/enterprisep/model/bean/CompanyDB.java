package com.teldeto.enterprisep.model.bean;

/**
 * Plain public fields with no accessors; Number starts at 0.
 */
public class CompanyDB {
	public int Number;
	public String gongsi;
	public String custLevel;

	/**
	 * Number 序号
	 * gongsi 客户名称
	 * custLevel 客户级别
	 * */
}
