/*
 * Plain data holder that pairs a Long dbId with three Integer values and has no behaviour of its
 * own. Fields can be filled all at once through the four-argument constructor or one by one
 * through the setters. The no-argument constructor leaves every field null, so callers must
 * null-check the Integer getters before unboxing them to int.
 */
package com.teldeto.enterprisep.model.bean;

 public class AAProCessModel {
     private Long dbId;
     private Integer webscoket ;
     private Integer umengimei ;
     private Integer workmanger ;

     public AAProCessModel(Long dbId, Integer webscoket, Integer umengimei, Integer workmanger) {
         this.dbId = dbId;
         this.webscoket = webscoket;
         this.umengimei = umengimei;
         this.workmanger = workmanger;
     }

     public AAProCessModel() {
     }

     public Long getDbId() {
         return dbId;
     }

     public void setDbId(Long dbId) {
         this.dbId = dbId;
     }

     public Integer getWebscoket() {
         return webscoket;
     }

     public void setWebscoket(Integer webscoket) {
         this.webscoket = webscoket;
     }

     public Integer getUmengimei() {
         return umengimei;
     }

     public void setUmengimei(Integer umengimei) {
         this.umengimei = umengimei;
     }

     public Integer getWorkmanger() {
         return workmanger;
     }

     public void setWorkmanger(Integer workmanger) {
         this.workmanger = workmanger;
     }
 }
