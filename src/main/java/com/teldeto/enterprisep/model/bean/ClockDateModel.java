/*
 * Holds a date string with an item count; the count is a boxed Integer, so it stays null until
 * set.
 */
package com.teldeto.enterprisep.model.bean;

public class ClockDateModel {

	private String dateStr;
	private Integer itemCount;

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public void setItemCount(Integer itemCount) {
		this.itemCount = itemCount;
	}
}
