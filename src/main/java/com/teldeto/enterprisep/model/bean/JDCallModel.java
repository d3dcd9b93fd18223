/*
 * Holds one call record: case, pin, product type, customer name, phone relation, phone, call id,
 * timestamp, a custom field and an int twocall flag. All fields go in and out unchanged except the
 * phone, which getJdPhone checks with AESJDUtil.validatePhone and, when that check fails, decrypts
 * with AESJDUtil.decrypt and writes back into the field. The eleven-argument constructor and
 * setJdPhone store the phone as given.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.AESJDUtil;

public class JDCallModel {

    /**
     * Boxed Long, null when the object is built with the no-argument constructor.
     */
    private Long dbId;
    private String jdCaseId;
    private String jdPin;
    private String jdProductType;
    private String jdCusName;
    private String jdPhoneRelation;
    private String jdPhone;
    private String jdCallId;
    private long timestamp;
    private String jdCustomField;
    private int twocall;


    /**
     * Stores jdPhone as given, with no validation or decryption.
     */
    public JDCallModel(Long dbId, String jdCaseId, String jdPin, String jdProductType, String jdCusName, String jdPhoneRelation, String jdPhone, String jdCallId, long timestamp, String jdCustomField,int twocall) {
        this.dbId = dbId;
        this.jdCaseId = jdCaseId;
        this.jdPin = jdPin;
        this.jdProductType = jdProductType;
        this.jdCusName = jdCusName;
        this.jdPhoneRelation = jdPhoneRelation;
        this.jdPhone = jdPhone;
        this.jdCallId = jdCallId;
        this.timestamp = timestamp;
        this.jdCustomField = jdCustomField;
        this.twocall = twocall;
    }

    public JDCallModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getJdCaseId() {
        return jdCaseId;
    }

    public void setJdCaseId(String jdCaseId) {
        this.jdCaseId = jdCaseId;
    }

    public String getJdPin() {
        return jdPin;
    }

    public void setJdPin(String jdPin) {
        this.jdPin = jdPin;
    }

    public String getJdProductType() {
        return jdProductType;
    }

    public void setJdProductType(String jdProductType) {
        this.jdProductType = jdProductType;
    }

    public String getJdCusName() {
        return jdCusName;
    }

    public void setJdCusName(String jdCusName) {
        this.jdCusName = jdCusName;
    }

    public String getJdPhoneRelation() {
        return jdPhoneRelation;
    }

    public void setJdPhoneRelation(String jdPhoneRelation) {
        this.jdPhoneRelation = jdPhoneRelation;
    }

    public String getJdPhone() {
        // Null or empty phones are returned untouched; a non-empty one that fails validatePhone is
        // treated as encrypted text.
        if(!TextUtils.isEmpty(jdPhone)){
            if(!AESJDUtil.validatePhone(jdPhone)){
                // Any exception from decrypt is swallowed, leaving the field as it was, so the
                // method then returns the stored text.
                try {
                    // Uses a fixed key written into the code; the decrypted text replaces the
                    // field, so later calls run validatePhone on the decrypted text.
                    jdPhone = AESJDUtil.decrypt(jdPhone,"REPLACE_WITH_KEY");
                }catch (Exception e){

                }
            }
        }
        return jdPhone;
    }

    public void setJdPhone(String jdPhone) {
        this.jdPhone = jdPhone;
    }

    public String getJdCallId() {
        return jdCallId;
    }

    public void setJdCallId(String jdCallId) {
        this.jdCallId = jdCallId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
    }

    @Override
    public String toString() {
        // Reads jdPhone directly, so it shows whatever is stored, which differs from getJdPhone's
        // result until getJdPhone has written the decrypted text back.
        return "JDCallModel{" +
                "dbId=" + dbId +
                ", jdCaseId='" + jdCaseId + '\'' +
                ", jdPin='" + jdPin + '\'' +
                ", jdProductType='" + jdProductType + '\'' +
                ", jdCusName='" + jdCusName + '\'' +
                ", jdPhoneRelation='" + jdPhoneRelation + '\'' +
                ", jdPhone='" + jdPhone + '\'' +
                ", jdCallId='" + jdCallId + '\'' +
                ", timestamp=" + timestamp +
                ", jdCustomField='" + jdCustomField + '\'' +
                '}';
    }

    public int getTwocall() {
        return twocall;
    }

    public void setTwocall(int twocall) {
        this.twocall = twocall;
    }
}
