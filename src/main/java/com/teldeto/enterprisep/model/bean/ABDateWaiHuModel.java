/*
 * Pairs a Long key with a JSON string. Neither value is checked or parsed here.
 */
package com.teldeto.enterprisep.model.bean;

//存储时间对象  key是默认
public class ABDateWaiHuModel {
     /**
      * The no-argument constructor keeps this fixed default, so every such instance shares one
      * key. The two-argument constructor replaces it, even with null.
      */
     private Long dbId=454546L;
     private  String json;


     public ABDateWaiHuModel() {
     }

     public ABDateWaiHuModel(Long dbId, String json) {
         this.dbId = dbId;
         this.json = json;
     }

     public Long getDbId() {
         return dbId;
     }

     public void setDbId(Long dbId) {
         this.dbId = dbId;
     }

     public String getJson() {
         return json;
     }

     public void setJson(String json) {
         this.json = json;
     }
 }
