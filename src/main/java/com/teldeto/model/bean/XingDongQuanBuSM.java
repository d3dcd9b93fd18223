/*
 * Top-level response holder with public fields; data stays null until assigned.
 */
package com.teldeto.model.bean;

public class XingDongQuanBuSM {
	public String code;
	public String message;
	public int result;
	public XingDongQuanBu_data_SM data;
}
