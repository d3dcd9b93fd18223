package com.teldeto.enterprisep.model.bean;

/**
 * Call log entry keyed by aid. Anything that reads through getters sees the stored dateTime.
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

     // 返回存储的 dateTime
     public String getDateTime() {
         return dateTime;
     }

     public void setDateTime(String dateTime) {
         this.dateTime = dateTime;
     }
 }
