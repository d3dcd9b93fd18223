/*
 * Holds a reduced call result: customer name, phone, timestamp, custom field and twocall flag
 * under a Long id. getJdPhone applies the same step as JDCallModel: a non-empty phone that fails
 * AESJDUtil.validatePhone is decrypted with a fixed key and written back, and a failed decryption
 * leaves it as stored.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.AESJDUtil;

public class JDCallResultModel {

    private Long dbId;
    private String jdCusName;
    private String jdPhone;
    private long timestamp;
    private String jdCustomField;
    private int twocall;

    /**
     * Stores the phone as given; decryption happens only when getJdPhone is called.
     */
    public JDCallResultModel(Long dbId, String jdCusName, String jdPhone, long timestamp, String jdCustomField,int twocall) {
        this.dbId = dbId;
        this.jdCusName = jdCusName;
        this.jdPhone = jdPhone;
        this.timestamp = timestamp;
        this.jdCustomField = jdCustomField;
        this.twocall = twocall;
    }

    public JDCallResultModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getJdCusName() {
        return jdCusName;
    }

    public void setJdCusName(String jdCusName) {
        this.jdCusName = jdCusName;
    }

    public String getJdPhone() {
        // Because the decrypted text overwrites the field, the decrypt runs once per stored value
        // unless its result again fails validatePhone, in which case the next call decrypts again.
        if(!TextUtils.isEmpty(jdPhone)){
            if(!AESJDUtil.validatePhone(jdPhone)){
                try {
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

    public int getTwocall() {
        return twocall;
    }

    public void setTwocall(int twocall) {
        this.twocall = twocall;
    }
}
