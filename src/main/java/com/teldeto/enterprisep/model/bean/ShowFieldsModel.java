/*
 * Maps a response envelope of message, code and data, where data holds two lists of field
 * descriptors, one for customers and one for companies. Each descriptor carries edit and create
 * flags, a size limit, a ShowFieldBean with display settings, a list of options, selected values
 * and uploaded-file entries. Company descriptors use the customer descriptor class unchanged
 * through an empty subclass, so the same code can read both lists. Every nested class implements
 * Serializable so the whole tree can go through Java serialization. That only works if the
 * file-entry type held in fileV is Serializable as well.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShowFieldsModel implements Serializable {

    /**
     * message and code are both kept as strings, so any numeric code must be compared as text.
     */
    private String message;
    private String code;
    /**
     * Stays null until set; readers need a null check before calling
     * getData().getCustomerResult().
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list may be null when it was never set, which is different from an empty list.
     */
    public static class DataBean implements Serializable {
        private List<CustomerResultBean> customerResult;
        private List<CompanyResultBean> companyResult;

        public List<CustomerResultBean> getCustomerResult() {
            return customerResult;
        }

        public void setCustomerResult(List<CustomerResultBean> customerResult) {
            this.customerResult = customerResult;
        }


        public List<CompanyResultBean> getCompanyResult() {
            return companyResult;
        }

        public void setCompanyResult(List<CompanyResultBean> companyResult) {
            this.companyResult = companyResult;
        }

        /**
         * Adds no fields or methods, so a company entry has exactly the accessors, toString and
         * getLimitSize default of a customer entry. It can also be passed wherever a
         * CustomerResultBean is expected.
         */
        public static class CompanyResultBean extends CustomerResultBean {

        }

        /**
         * One configurable field entry. The int members read as 0 and the object members as null
         * until set.
         */
        public static class CustomerResultBean implements Serializable {

            private String bianji;
            private String bianjiqita;
            private String fn;
            private int ft;
            private String hiddenPhone;
            private int id;
            /**
             * isCreate, isEdit and isType are Strings, while isGenjinRen is an int, so checks on
             * them must use equals and ==, respectively.
             */
            private String isCreate;
            private String isEdit;
            private int isGenjinRen;
            private String isType;
            /**
             * 0 stands for "not set"; getLimitSize turns it into 30.
             */
            private int limitSize;
            private ShowFieldBean showField;
            private String t;
            private int type;
            //自定义字段，条件下选项
            private List<OptionsBean> options;
            //自定义字段，条件下选项被选中字段
            private List<String> v;
            /**
             * Holds upload results for this field; getFileV returns the stored list itself, so
             * edits to it change the bean.
             */
            private List<UploadCustomeFile.DataBean.SuccessListBean> fileV;

            public List<UploadCustomeFile.DataBean.SuccessListBean> getFileV() {
                return fileV;
            }

            public void setFileV(List<UploadCustomeFile.DataBean.SuccessListBean> fileV) {
                this.fileV = fileV;
            }

            /**
             * Reads the field, and when it is 0 stores 30 back into the field before returning it.
             * For example, a fresh bean or setLimitSize(0) gives 30 here. A negative value is
             * returned as is. toString reads the field directly, so it shows 0 until this getter
             * has run once.
             */
            public int getLimitSize() {
                //文件最大值，未设置时默认30
                if(limitSize == 0) limitSize = 30;
                return limitSize;
            }

            /**
             * Stores the value without checks; setting 0 restores the default of 30 at the next
             * getLimitSize.
             */
            public void setLimitSize(int limitSize) {
                this.limitSize = limitSize;
            }

            public String getBianjiqita() {
                return bianjiqita;
            }

            public void setBianjiqita(String bianjiqita) {
                this.bianjiqita = bianjiqita;
            }

            public String getHiddenPhone() {
                return hiddenPhone;
            }

            public void setHiddenPhone(String hiddenPhone) {
                this.hiddenPhone = hiddenPhone;
            }

            public String getIsCreate() {
                return isCreate;
            }

            public void setIsCreate(String isCreate) {
                this.isCreate = isCreate;
            }

            public String getIsType() {
                return isType;
            }

            public void setIsType(String isType) {
                this.isType = isType;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }

            public int getIsGenjinRen() {
                return isGenjinRen;
            }

            public void setIsGenjinRen(int isGenjinRen) {
                this.isGenjinRen = isGenjinRen;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBianji() {
                return bianji;
            }

            public void setBianji(String bianji) {
                this.bianji = bianji;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public String getFn() {
                return fn;
            }

            public void setFn(String fn) {
                this.fn = fn;
            }

            public int getFt() {
                return ft;
            }

            public void setFt(int ft) {
                this.ft = ft;
            }

            public ShowFieldBean getShowField() {
                return showField;
            }

            public void setShowField(ShowFieldBean showField) {
                this.showField = showField;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the stored list, not a copy; adding to or removing from it changes this
             * entry.
             */
            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * Same sharing as getOptions: the caller works on the bean's own list.
             */
            public List<String> getV() {
                return v;
            }

            public void setV(List<String> v) {
                this.v = v;
            }

            /**
             * Prints all 17 fields. showField and options use their own toString, and the lists
             * print through List.toString. limitSize is printed raw, without the 30 default.
             */
            @Override
            public String toString() {
                return "CustomerResultBean{" +
                        "fn='" + fn + '\'' +
                        ", ft=" + ft +
                        ", showField=" + showField +
                        ", id=" + id +
                        ", options=" + options +
                        ", v=" + v +
                        ", t='" + t + '\'' +
                        ", type=" + type +
                        ", limitSize=" + limitSize +
                        ", hiddenPhone='" + hiddenPhone + '\'' +
                        ", isCreate='" + isCreate + '\'' +
                        ", isType='" + isType + '\'' +
                        ", isEdit='" + isEdit + '\'' +
                        ", bianjiqita='" + bianjiqita + '\'' +
                        ", isGenjinRen=" + isGenjinRen +
                        ", bianji='" + bianji + '\'' +
                        ", fileV=" + fileV +
                        '}';
            }

            /**
             * One option of a field entry, tied to its field by fieldId. id and fieldId are ints,
             * so an option with no id reads as 0.
             */
            public static class OptionsBean implements Serializable {

                private int id;
                private int fieldId;
                private String n;
                private boolean ht;
                private String value;
                /**
                 * Starts false. It is spelled with a capital letter and reached through isCheck
                 * and setCheck, so code that maps by field name must use "Check".
                 */
                private boolean Check;

                /**
                 * Returns the checked flag only; nothing here ties it to the parent's v list, so
                 * both must be kept in step by the caller.
                 */
                public boolean isCheck() {
                    return Check;
                }

                public void setCheck(boolean check) {
                    Check = check;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getFieldId() {
                    return fieldId;
                }

                public void setFieldId(int fieldId) {
                    this.fieldId = fieldId;
                }

                public String getN() {
                    return n;
                }

                public void setN(String n) {
                    this.n = n;
                }

                public boolean isHt() {
                    return ht;
                }

                public void setHt(boolean ht) {
                    this.ht = ht;
                }

                @Override
                public String toString() {
                    // Prints all six fields, including Check.
                    return "OptionsBean{" +
                            "id=" + id +
                            ", fieldId=" + fieldId +
                            ", n='" + n + '\'' +
                            ", ht=" + ht +
                            ", value='" + value + '\'' +
                            ", Check=" + Check +
                            '}';
                }
            }

            /**
             * Display settings of one field entry. Every int member, such as required, isShow,
             * isDefine, editValue and orderNum, reads as 0 when it was never set.
             */
            public static class ShowFieldBean implements Serializable {

                private String companyCode;
                private int editValue;
                private String fieldCode;
                private int fieldType;
                private String hiddenCuaName;
                private int isDefine;
                private int isShow;
                private String itemValue;
                /**
                 * orderNum is a plain int; ties and missing values both fall to 0, so sorting by
                 * it alone cannot tell unset entries apart.
                 */
                private int orderNum;
                private int required;
                private String showFieldId;
                private String showName;
                private String sysName;
                private int type;

                public String getHiddenCuaName() {
                    return hiddenCuaName;
                }

                public void setHiddenCuaName(String hiddenCuaName) {
                    this.hiddenCuaName = hiddenCuaName;
                }

                public int getEditValue() {
                    return editValue;
                }

                public void setEditValue(int editValue) {
                    this.editValue = editValue;
                }

                public String getShowFieldId() {
                    return showFieldId;
                }

                public void setShowFieldId(String showFieldId) {
                    this.showFieldId = showFieldId;
                }

                public String getSysName() {
                    return sysName;
                }

                public void setSysName(String sysName) {
                    this.sysName = sysName;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public String getCompanyCode() {
                    return companyCode;
                }

                public void setCompanyCode(String companyCode) {
                    this.companyCode = companyCode;
                }

                public String getFieldCode() {
                    return fieldCode;
                }

                public void setFieldCode(String fieldCode) {
                    this.fieldCode = fieldCode;
                }

                /**
                 * Returns the raw int; nonzero versus zero is the only distinction this class
                 * makes visible.
                 */
                public int getRequired() {
                    return required;
                }

                public void setRequired(int required) {
                    this.required = required;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getIsShow() {
                    return isShow;
                }

                public void setIsShow(int isShow) {
                    this.isShow = isShow;
                }

                public int getFieldType() {
                    return fieldType;
                }

                public void setFieldType(int fieldType) {
                    this.fieldType = fieldType;
                }

                public int getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(int orderNum) {
                    this.orderNum = orderNum;
                }

                public int getIsDefine() {
                    return isDefine;
                }

                public void setIsDefine(int isDefine) {
                    this.isDefine = isDefine;
                }

                public String getItemValue() {
                    return itemValue;
                }

                public void setItemValue(String itemValue) {
                    this.itemValue = itemValue;
                }

                @Override
                public String toString() {
                    // Prints all 14 fields of the display settings.
                    return "ShowFieldBean{" +
                            "showFieldId='" + showFieldId + '\'' +
                            ", sysName='" + sysName + '\'' +
                            ", showName='" + showName + '\'' +
                            ", companyCode='" + companyCode + '\'' +
                            ", fieldCode='" + fieldCode + '\'' +
                            ", required=" + required +
                            ", type=" + type +
                            ", isShow=" + isShow +
                            ", fieldType=" + fieldType +
                            ", orderNum=" + orderNum +
                            ", isDefine=" + isDefine +
                            ", itemValue='" + itemValue + '\'' +
                            ", editValue=" + editValue +
                            ", hiddenCuaName='" + hiddenCuaName + '\'' +
                            '}';
                }
            }
        }
    }
}
