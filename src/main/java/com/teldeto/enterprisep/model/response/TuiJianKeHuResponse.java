/*
 * Stands alone rather than extending BaseResponse. It keeps its own underscore-prefixed _code,
 * _msg and _data fields plus msgArr, and its payload is a list of DataBean records. Both the outer
 * class and DataBean implement Serializable, so an instance can be written with Java serialization
 * only while msgArr, typed Object, and the list hold serializable values at that moment.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class TuiJianKeHuResponse implements Serializable {

    /**
     * The code is held as a String, so callers compare it as text rather than as a number.
     */
    private String _code;
    private String _msg;
    /**
     * msgArr is typed Object, so its content has no fixed shape here, and a caller must check its
     * runtime type before casting.
     */
    private Object msgArr;
    /**
     * It is accessed through get_data and set_data, whose names keep the field's leading
     * underscore.
     */
    private List<DataBean> _data;

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String _msg) {
        this._msg = _msg;
    }

    public Object getMsgArr() {
        return msgArr;
    }

    public void setMsgArr(Object msgArr) {
        this.msgArr = msgArr;
    }

    public List<DataBean> get_data() {
        return _data;
    }

    public void set_data(List<DataBean> _data) {
        this._data = _data;
    }

    /**
     * DataBean is a static nested class, so instances can be created without an outer response
     * object, unlike the inner classes of the BaseResponse subclasses.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String legalPerson;
        private String telephone;
        private String position;
        private String comName;
        /**
         * distributionTime, updateTime and createTime are raw Strings that no accessor parses or
         * formats.
         */
        private String distributionTime;
        private String updateTime;
        /**
         * onprob is text while onState is an int. The two are stored independently, and neither
         * setter touches the other.
         */
        private String onprob;
        /**
         * As an int, onState defaults to 0 when never set, so 0 also stands for a missing value.
         */
        private int onState;
        /**
         * contactTag2 is an int and contactTag a String. They are separate fields, and setting one
         * does not change the other.
         */
        private int contactTag2;
        private String contactTag;
        private String createTime;

        public String getOnprob() {
            return onprob;
        }

        public void setOnprob(String onprob) {
            this.onprob = onprob;
        }

        public int getOnState() {
            return onState;
        }

        public void setOnState(int onState) {
            this.onState = onState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContactTag() {
            return contactTag;
        }

        public void setContactTag(String contactTag) {
            this.contactTag = contactTag;
        }

        public int getContactTag2() {
            return contactTag2;
        }

        public void setContactTag2(int contactTag2) {
            this.contactTag2 = contactTag2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getDistributionTime() {
            return distributionTime;
        }

        public void setDistributionTime(String distributionTime) {
            this.distributionTime = distributionTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


    }
}
