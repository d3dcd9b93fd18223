/*
 * Carries one failed HTTP request report: api url, method, response code, message and timestamp,
 * together with version strings of the app and several related packages. The request fields
 * round-trip through plain setters, except errMsg, which is capped at 100 characters. The version
 * getters do not read their stored fields but ask PhoneUtil on each call, so they report the
 * versions installed at the moment of the call, whatever the constructor or setters stored.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.ConstantValue;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.PhoneUtil;

public class HttpErrorSM {
    /**
     * 请求API地址
     */
    private String apiurl;
    /**
     * 请求方式
     */
    private String method;
    /**
     * 服务方响应码
     */
    private String apicode;

    private String errMsg;

    private String appVersion;

    private String miEnterprise;

    private String miDialer;

    private String miVControl;

    private String ykMyDB;

    private String ykWxz;

    private String ykGkzs;

    private String ykWjc;

    private String timestamp;

    /**
     * Takes the timestamp fifth, ahead of the version strings, which differs from the field order;
     * the version arguments are stored, but the matching getters do not return them.
     */
    public HttpErrorSM(String apiurl, String method, String apicode, String errMsg, String timestamp, String appVersion, String miEnterprise, String miDialer, String miVControl, String ykMyDB, String ykWxz, String ykGkzs, String ykWjc) {
        this.apiurl = apiurl;
        this.method = method;
        this.apicode = apicode;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.appVersion = appVersion;
        this.miEnterprise = miEnterprise;
        this.miDialer = miDialer;
        this.miVControl = miVControl;
        this.ykMyDB = ykMyDB;
        this.ykWxz = ykWxz;
        this.ykGkzs = ykGkzs;
        this.ykWjc = ykWjc;
    }

    public HttpErrorSM() {
    }

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getApicode() {
        return apicode;
    }

    public void setApicode(String apicode) {
        this.apicode = apicode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        // Null passes through unchanged; a 150-character message is cut to its first 100
        // characters, and one of 100 or fewer is kept whole.
        if(errMsg != null){
            if(errMsg.length() > 100){
                errMsg = errMsg.substring(0,100);
            }
        }
        this.errMsg = errMsg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppVersion() {
        // Reads PhoneUtil.getTeldetoAppVersionCode on each call, so a value given to setAppVersion
        // or the constructor never shows up here.
        return PhoneUtil.getTeldetoAppVersionCode();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMiEnterprise() {
        // Looks up the version name of the given package; the getters below do the same for their
        // own package name or constant.
        return PhoneUtil.getAppVersionName("com.teldeto.enterprisep.miui");
    }

    public void setMiEnterprise(String miEnterprise) {
        this.miEnterprise = miEnterprise;
    }

    public String getMiDialer() {
        return PhoneUtil.getAppVersionName(ConstantValue.DIALER_PACKAGE_NAME);
    }

    public void setMiDialer(String miDialer) {
        this.miDialer = miDialer;
    }

    public String getMiVControl() {
        return PhoneUtil.getAppVersionName("com.teldeto.versioncontrol");
    }

    public void setMiVControl(String miVControl) {
        this.miVControl = miVControl;
    }

    public String getYkMyDB() {
        return PhoneUtil.getAppVersionName("com.android.mydb");
    }

    public void setYkMyDB(String ykMyDB) {
        this.ykMyDB = ykMyDB;
    }

    public String getYkWxz() {
        // Tries three package names in turn and returns the first non-empty version name; if all
        // three lookups are empty, the last lookup's result is returned.
        String wxzEmmVersionName = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzEmm);
        if (TextUtils.isEmpty(wxzEmmVersionName)) {
            wxzEmmVersionName = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzWzs);
        }
        if (TextUtils.isEmpty(wxzEmmVersionName)) {
            wxzEmmVersionName = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzHelper);
        }
        return wxzEmmVersionName;
    }

    public void setYkWxz(String ykWxz) {
        this.ykWxz = ykWxz;
    }

    public String getYkGkzs() {
        return PhoneUtil.getAppVersionName("com.wxz.service");
    }

    public void setYkGkzs(String ykGkzs) {
        this.ykGkzs = ykGkzs;
    }

    public String getYkWjc() {
        return PhoneUtil.getAppVersionName("com.wxz.sw");
    }

    public void setYkWjc(String ykWjc) {
        this.ykWjc = ykWjc;
    }
}
