/*
 * Pairs a date label for a group of clock-in records with how many records it holds; itemCount is
 * a boxed Integer and stays null until set.
 */
package com.teldeto.model.bean;

/**
 * 考勤打卡，合并图片，分组日期对象
 */
public class ClockDateModel {

    private String dateStr;
    private Integer itemCount;

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Integer getItemCount() {
        return itemCount;
    }
}
