/*
 * Holds a result made of a message, a code and a data part, where the data part carries two lists
 * of field descriptors, one for customers and one for companies, both of the same shape. Each
 * descriptor pairs its own flags and values with an optional list of choice options and a
 * ShowFieldBean that says how the field is shown and edited. Every class in the tree only holds
 * values: setters store what they are given, getters hand it back unchanged, and nothing validates
 * or converts. All nested classes are static and Serializable, so the whole tree can go through
 * Java serialization as long as the stored lists are serializable too.
 */
package com.teldeto.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape; adding, removing or retyping a field changes it and makes earlier serialized
 * copies unreadable.
 */
public class ShowFieldsModel implements Serializable {

    private String message;
    /**
     * Kept as a String, so any comparison against it must be a string comparison, not a numeric
     * one.
     */
    private String code;
    /**
     * Null until setData is called, so calling getData().getCustomerResult() on a fresh object
     * throws NullPointerException.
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
     * Both lists start null and stay null unless set, so an absent list and an empty list are
     * distinct states that callers must tell apart.
     */
    public static class DataBean implements Serializable {
        private List<CustomerResultBean> customerResult;
        private List<CompanyResultBean> companyResult;

        public List<CustomerResultBean> getCustomerResult() {
            return customerResult;
        }

        /**
         * The setter keeps the caller's list object itself rather than a copy, so later changes to
         * that list show through getCustomerResult; the other list and option setters behave the
         * same way.
         */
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
         * Adds nothing to CustomerResultBean, so a company entry has exactly the customer fields
         * and can be passed wherever a CustomerResultBean is accepted, while the two lists stay
         * typed apart.
         */
        public static class CompanyResultBean extends CustomerResultBean {
        }

        /**
         * One field descriptor. The int fields read 0 when never set, while the String, list and
         * ShowFieldBean fields read null, so an unset type and a type of 0 look the same.
         */
        public static class CustomerResultBean implements Serializable {

            private int id;
            /**
             * An int, unlike the String flags isCreate and isEdit, so it defaults to 0 rather than
             * null.
             */
            private int isGenjinRen;
            private String isCreate;
            private String isEdit;
            private int type;
            /**
             * Held as text, so the false case is the string value rather than a boolean, and an
             * unset value reads null.
             */
            private String bianji;//是否可以编辑  false 不能编辑
            private String hiddenPhone;//是否隐藏电话号码

            //公海编辑跟踪人使用
            private String t;
            private String fn;
            private int ft;
            /**
             * Each OptionsBean carries its own fieldId, and nothing in this class checks it
             * against this descriptor's id.
             */
            private List<OptionsBean> options;
            /**
             * Null until set, so callers must guard before reading its flags.
             */
            private ShowFieldBean showField;
            private String isType;
            private List<String> v;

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

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public List<String> getV() {
                return v;
            }

            public void setV(List<String> v) {
                this.v = v;
            }

            /**
             * One choice for a field; its two boolean fields default to false when never set.
             */
            public static class OptionsBean implements Serializable {
                /**
                 * The field is named Check but its accessors are isCheck and setCheck, so bean
                 * tools that go through accessors see a property named check, while tools that
                 * read fields directly see Check.
                 */
                private boolean Check;
                private String value;
                private int id;
                private int fieldId;
                private String n;
                private boolean ht;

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
            }

            /**
             * Display settings for one field, mostly int codes that default to 0; showFieldId is
             * text here, while the ids on the other beans are ints.
             */
            public static class ShowFieldBean implements Serializable {
                private String showFieldId;
                private String sysName;
                private String showName;
                private String companyCode;
                private String fieldCode;
                /**
                 * required, type, isShow, editValue, fieldType, isDelete and isDefine are plain
                 * ints; nothing in this class limits them to 0 and 1 or to any other range.
                 */
                private int required;
                private int type;
                private int isShow;
                private int editValue;
                private int fieldType;
                /**
                 * Only stored here; this class sorts nothing by it.
                 */
                private int orderNum;
                private int isDelete;
                private int isDefine;//1编辑为可见，0编辑为禁止编辑
                /**
                 * Free text that this class never splits or parses.
                 */
                private String itemValue;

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

                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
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
            }
        }
    }
}
