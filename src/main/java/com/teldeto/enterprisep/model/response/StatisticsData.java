/*
 * Groups three statistics parts: a StatisticsHead_Model header, a progressCount_Model, and a list
 * of Statistics_Model entries. It has no BaseResponse parent, so it carries none of the common
 * response fields itself.
 */
package com.teldeto.enterprisep.model.response;

import com.google.gson.annotations.SerializedName;
import com.teldeto.enterprisep.model.bean.StatisticsHead_Model;
import com.teldeto.enterprisep.model.bean.Statistics_Model;
import com.teldeto.enterprisep.model.bean.progressCount_Model;

import java.util.List;

public class StatisticsData {
    /**
     * Gson maps the JSON key 7daysCount to this field. The annotation is needed because a Java
     * identifier cannot start with a digit, and it keeps the mapping intact even if the field is
     * renamed.
     */
    @SerializedName(value = "7daysCount")
    private List<Statistics_Model> CustomerCount7Days;//近七日新增数

    public StatisticsHead_Model getTongjiHeader() {
        return tongjiHeader;
    }

    public void setTongjiHeader(StatisticsHead_Model tongjiHeader) {
        this.tongjiHeader = tongjiHeader;
    }

    private StatisticsHead_Model tongjiHeader;

    public progressCount_Model getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(progressCount_Model progressCount) {
        this.progressCount = progressCount;
    }

    private progressCount_Model progressCount;


    public List<Statistics_Model> getCustomerCount7Days() {
        return CustomerCount7Days;
    }

    public void setCustomerCount7Days(List<Statistics_Model> customerCount7Days) {
        CustomerCount7Days = customerCount7Days;
    }
}
