package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.common.utils.DateUtils;

/**
 * Call log entry keyed by aid. Anything that reads through getters sees the current time instead
 * of the stored dateTime, so two reads can differ.
 */
public class ACallLogPhone {
    Long aid;
    private String dateTime;
    private  String callPhone;

     public ACallLogPhone(Long aid, String dateTime, String callPhone) {
         this.aid = aid;
         this.dateTime = dateTime;
         this.callPhone = callPhone;
     }

     public ACallLogPhone() {
     }

     public Long getAid() {
         return aid;
     }

     public void setAid(Long aid) {
         this.aid = aid;
     }

     public String getCallPhone() {
         return callPhone;
     }

     public void setCallPhone(String callPhone) {
         this.callPhone = callPhone;
     }

     // 始终返回当前日期时间，不返回存储的 dateTime
     public String getDateTime() {
         return DateUtils.getCurrentYMDTime();
     }

     public void setDateTime(String dateTime) {
         this.dateTime = dateTime;
     }
 }
