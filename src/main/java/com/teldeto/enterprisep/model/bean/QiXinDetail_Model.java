/*
 * Serializable holder of six String fields with only the default constructor, so every field is
 * null until its setter runs; underscored names such as oper_name, econ_kind and regist_capi are
 * kept as written in both fields and accessors.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * Registration details of a company.
 */
public class QiXinDetail_Model implements Serializable {
    private String name;
    private String address;
    private String oper_name;
    private String scope;
    private String econ_kind;
    /**
     * A String like the other five, so its content is stored as supplied and never parsed or
     * checked here.
     */
    private String regist_capi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOper_name() {
        return oper_name;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getEcon_kind() {
        return econ_kind;
    }

    public void setEcon_kind(String econ_kind) {
        this.econ_kind = econ_kind;
    }

    public String getRegist_capi() {
        return regist_capi;
    }

    public void setRegist_capi(String regist_capi) {
        this.regist_capi = regist_capi;
    }
}
