/*
 * Holds a phone string with an int type under a Long id; setPhone passes non-empty input through
 * Sm4Util.getSm4Json before storing it, while the three-argument constructor stores the phone as
 * given.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.nsh.Sm4Util;

public class JDAndPCPhone {
    Long jdId = 978080L;
    String phone;
    int type ;

    public JDAndPCPhone() {
    }

    public JDAndPCPhone(Long jdId,String phone,int type) {
        this.jdId = jdId;
        this.phone = phone;
        this.type = type;
    }

    public Long getJdId() {
        return jdId;
    }

    public void setJdId(Long jdId) {
        this.jdId = jdId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // Null or empty input skips the conversion and is stored as is; getPhone and toString
        // return whatever was stored.
        if(!TextUtils.isEmpty(phone)){
            phone = Sm4Util.getSm4Json(phone);
        }
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "JDAndPCPhone{" +
                "jdId=" + jdId +
                ", phone='" + phone + '\'' +
                ", type=" + type +
                '}';
    }
}
