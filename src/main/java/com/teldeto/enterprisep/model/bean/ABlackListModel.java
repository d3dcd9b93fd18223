/*
 * Blacklist record whose abid is a string key built by MD5Utills.getMd5Value from selected fields.
 * The BlackUpdateList constructor copies that bean's fields and derives abid from them. The other
 * constructors take abid as given and compute nothing.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.common.utils.MD5Utills;

public class ABlackListModel {
     String type;
     String web_code;
     String location_code;
     String number;
     /**
      * A primitive int, so the no-argument constructor leaves it at 0.
      */
     int isDelete;
     Integer bid;
     String abid;

     public ABlackListModel(String abid,Integer bid, String web_code, String location_code, String number, String type, int isDelete) {
          this.abid=abid;
          this.bid = bid;
          this.web_code = web_code;
          this.location_code = location_code;
          this.number = number;
          this.type = type;
          this.isDelete = isDelete;
     }

     public ABlackListModel() {
     }

     /**
      * The source must not be null: every field is read from it. Its int bid is autoboxed into the
      * Integer field.
      */
     public ABlackListModel(BlackUpdateList blackUpdateList) {
          this.type=blackUpdateList.getType();
          this.web_code=blackUpdateList.getWebCode();
          this.location_code=blackUpdateList.getLocationCode();
          this.number=blackUpdateList.getOtherNumber();
          this.isDelete=blackUpdateList.getIsDelete();
          this.bid=blackUpdateList.getBid();
          // The hash input is otherNumber + bid + locationCode + type. webCode and isDelete are
          // not part of it, so two updates that differ only in those fields get the same abid.
          // Example: "123", 7, "A", "1" hashes the string "1237A1". A null string adds the text
          // "null". Parts are joined without separators, so "12"+3 and "1"+23 give the same input.
          this.abid= MD5Utills.getMd5Value(  blackUpdateList.getOtherNumber()
                  +blackUpdateList.getBid()
                  +blackUpdateList.getLocationCode()
                  +blackUpdateList.getType());
     }

     public String getAbid() {
          return abid;
     }

     public void setAbid(String abid) {
          this.abid = abid;
     }

     public Integer getBid() {
          return bid;
     }

     public void setBid(Integer bid) {
          this.bid = bid;
     }

     public String getWeb_code() {
          return web_code;
     }

     public void setWeb_code(String web_code) {
          this.web_code = web_code;
     }

     public String getLocation_code() {
          return location_code;
     }

     public void setLocation_code(String location_code) {
          this.location_code = location_code;
     }

     public String getNumber() {
          return number;
     }

     public void setNumber(String number) {
          this.number = number;
     }

     public String getType() {
          return type;
     }

     public void setType(String type) {
          this.type = type;
     }

     /**
      * isDelete is not included in this text.
      */
     @Override
     public String toString() {
          return "ABlackListModel{" +
                  "abid='" + abid + '\'' +
                  ", bid=" + bid +
                  ", web_code='" + web_code + '\'' +
                  ", location_code='" + location_code + '\'' +
                  ", number='" + number + '\'' +
                  ", type='" + type + '\'' +
                  '}';
     }

     public int getIsDelete() {
          return isDelete;
     }

     public void setIsDelete(int isDelete) {
          this.isDelete = isDelete;
     }
}
