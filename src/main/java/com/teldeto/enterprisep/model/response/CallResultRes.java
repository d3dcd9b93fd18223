/*
 * Holds a result as a tree of plain mutable objects: a success flag and a message at the top, then
 * one template record with an auth-config pair and a list of labels. Each label can carry
 * sub-labels and its own data items, and each sub-label carries data items of a different class.
 * The tree stops at that depth because sub-labels hold no further sub-label list. No class
 * validates or cross-checks its values, so unset fields keep Java defaults: null for objects and
 * lists, 0 for ints and false for the top flag. Beyond accessors, the logic is limited to the
 * toString overrides and a null-to-false default in one getSelected.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class CallResultRes {

    /**
     * A primitive boolean defaults to false, so a result whose flag was never set reads as
     * unsuccessful rather than unknown.
     */
    private boolean success;
    private String message;
    /**
     * Stays null until setData is called, so callers must null-check before walking into the
     * template tree.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Template-level record at the root of the payload, owning the auth-config pair and the label
     * list; all of its state is reachable through the getters below.
     */
    public static class DataBean {


        /**
         * Prints every DataBean field, and nested values use their own toString.
         * AuthConfigResultBean does not override toString, so it prints in Object's
         * class-name-and-hash form. The label list prints through List.toString, which calls
         * LabelResultListBean.toString on each element, so the whole label tree appears in one
         * string.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "templateId='" + templateId + '\'' +
                    ", templateName='" + templateName + '\'' +
                    ", templateType=" + templateType +
                    ", templateOwnership=" + templateOwnership +
                    ", ownerCode='" + ownerCode + '\'' +
                    ", ownerId='" + ownerId + '\'' +
                    ", enabled=" + enabled +
                    ", createdUser='" + createdUser + '\'' +
                    ", modifiedUser='" + modifiedUser + '\'' +
                    ", createdTime='" + createdTime + '\'' +
                    ", modifiedTime='" + modifiedTime + '\'' +
                    ", authConfigResult=" + authConfigResult +
                    ", labelResultList=" + labelResultList +
                    '}';
        }

        /**
         * The same templateId field name also appears on each label and sub-label, and no code
         * here keeps those copies equal to this one.
         */
        private String templateId;
        private String templateName;
        /**
         * The int codes in this bean default to 0 when unset, so 0 cannot be told apart from a
         * missing value.
         */
        private int templateType;
        private int templateOwnership;
        private String ownerCode;
        private String ownerId;
        private int enabled;
        private String createdUser;
        private String modifiedUser;
        /**
         * Timestamps are kept as raw strings; nothing here parses or checks their format, so
         * comparisons are textual.
         */
        private String createdTime;
        private String modifiedTime;
        /**
         * Null until set; toString prints it as "authConfigResult=null" in that case.
         */
        private AuthConfigResultBean authConfigResult;
        /**
         * The list is stored by reference, and null and empty are distinct states that callers
         * must each handle.
         */
        private List<LabelResultListBean> labelResultList;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public int getTemplateOwnership() {
            return templateOwnership;
        }

        public void setTemplateOwnership(int templateOwnership) {
            this.templateOwnership = templateOwnership;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getCreatedUser() {
            return createdUser;
        }

        public void setCreatedUser(String createdUser) {
            this.createdUser = createdUser;
        }

        public String getModifiedUser() {
            return modifiedUser;
        }

        public void setModifiedUser(String modifiedUser) {
            this.modifiedUser = modifiedUser;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public AuthConfigResultBean getAuthConfigResult() {
            return authConfigResult;
        }

        public void setAuthConfigResult(AuthConfigResultBean authConfigResult) {
            this.authConfigResult = authConfigResult;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's contents.
         */
        public List<LabelResultListBean> getLabelResultList() {
            return labelResultList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setLabelResultList(List<LabelResultListBean> labelResultList) {
            this.labelResultList = labelResultList;
        }

        /**
         * Carries only an int mode and a scope id string. It has no toString override, so logs
         * show an identity string instead of these two values.
         */
        public static class AuthConfigResultBean {

            private int executeMode;
            private String scopeId;

            public int getExecuteMode() {
                return executeMode;
            }

            public void setExecuteMode(int executeMode) {
                this.executeMode = executeMode;
            }

            public String getScopeId() {
                return scopeId;
            }

            public void setScopeId(String scopeId) {
                this.scopeId = scopeId;
            }
        }

        /**
         * One top-level label with its display and permission int codes, its own data items
         * (LabelDataListBeanX) and an optional list of child labels (SubLabelListBean).
         */
        public static class LabelResultListBean {

            private String labelId;
            private String labelFieldCode;
            private String templateId;
            private String labelName;
            private int labelType;
            private int labelShowName;
            private int labelShow;
            private int labelGroup;
            private int labelShowMode;
            private int labelDelete;
            private int labelEdit;
            private int labelSource;
            private int labelDataRequired;
            private int labelSort;
            private String createdUser;
            private String modifiedUser;
            private String createdTime;
            private String modifiedTime;
            /**
             * Held only as a string; nothing here resolves it to another label, and it is
             * independent of whether this label sits inside some subLabelList.
             */
            private String parentLabelId;
            private String labelSourceId;
            /**
             * Children are SubLabelListBean objects, which have no sub-label list of their own, so
             * the hierarchy has at most two label levels.
             */
            private List<SubLabelListBean> subLabelList;
            /**
             * Uses LabelDataListBeanX, unlike sub-labels, whose data items are LabelDataListBean.
             * The two classes are not interchangeable, and only this one has preLabelId and
             * preLabelDataId.
             */
            private List<LabelDataListBeanX> labelDataList;
            /**
             * Free-form text with no type tied to labelType; any conversion is left to the caller.
             */
            private String value;
            /**
             * These two references are kept by the accessors but left out of toString, so log
             * output never shows them.
             */
            private String preLabelId;
            private String preLabelDataId;

            /**
             * Prints every field except preLabelId and preLabelDataId. The nested lists expand
             * through each element's toString, so a label with two sub-labels, each holding three
             * data items, prints all eight nested objects inline.
             */
            @Override
            public String toString() {
                return "LabelResultListBean{" +
                        "labelId='" + labelId + '\'' +
                        ", labelFieldCode='" + labelFieldCode + '\'' +
                        ", templateId='" + templateId + '\'' +
                        ", labelName='" + labelName + '\'' +
                        ", labelType=" + labelType +
                        ", labelShowName=" + labelShowName +
                        ", labelShow=" + labelShow +
                        ", labelGroup=" + labelGroup +
                        ", labelShowMode=" + labelShowMode +
                        ", labelDelete=" + labelDelete +
                        ", labelEdit=" + labelEdit +
                        ", labelSource=" + labelSource +
                        ", labelDataRequired=" + labelDataRequired +
                        ", labelSort=" + labelSort +
                        ", createdUser='" + createdUser + '\'' +
                        ", modifiedUser='" + modifiedUser + '\'' +
                        ", createdTime='" + createdTime + '\'' +
                        ", modifiedTime='" + modifiedTime + '\'' +
                        ", parentLabelId='" + parentLabelId + '\'' +
                        ", labelSourceId='" + labelSourceId + '\'' +
                        ", subLabelList=" + subLabelList +
                        ", labelDataList=" + labelDataList +
                        ", value='" + value + '\'' +
                        '}';
            }

            public String getPreLabelId() {
                return preLabelId;
            }

            public void setPreLabelId(String preLabelId) {
                this.preLabelId = preLabelId;
            }

            public String getPreLabelDataId() {
                return preLabelDataId;
            }

            public void setPreLabelDataId(String preLabelDataId) {
                this.preLabelDataId = preLabelDataId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public String getLabelFieldCode() {
                return labelFieldCode;
            }

            public void setLabelFieldCode(String labelFieldCode) {
                this.labelFieldCode = labelFieldCode;
            }

            public String getTemplateId() {
                return templateId;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getLabelType() {
                return labelType;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public int getLabelShowName() {
                return labelShowName;
            }

            public void setLabelShowName(int labelShowName) {
                this.labelShowName = labelShowName;
            }

            public int getLabelShow() {
                return labelShow;
            }

            public void setLabelShow(int labelShow) {
                this.labelShow = labelShow;
            }

            public int getLabelGroup() {
                return labelGroup;
            }

            public void setLabelGroup(int labelGroup) {
                this.labelGroup = labelGroup;
            }

            public int getLabelShowMode() {
                return labelShowMode;
            }

            public void setLabelShowMode(int labelShowMode) {
                this.labelShowMode = labelShowMode;
            }

            public int getLabelDelete() {
                return labelDelete;
            }

            public void setLabelDelete(int labelDelete) {
                this.labelDelete = labelDelete;
            }

            public int getLabelEdit() {
                return labelEdit;
            }

            public void setLabelEdit(int labelEdit) {
                this.labelEdit = labelEdit;
            }

            public int getLabelSource() {
                return labelSource;
            }

            public void setLabelSource(int labelSource) {
                this.labelSource = labelSource;
            }

            public int getLabelDataRequired() {
                return labelDataRequired;
            }

            public void setLabelDataRequired(int labelDataRequired) {
                this.labelDataRequired = labelDataRequired;
            }

            public int getLabelSort() {
                return labelSort;
            }

            public void setLabelSort(int labelSort) {
                this.labelSort = labelSort;
            }

            public String getCreatedUser() {
                return createdUser;
            }

            public void setCreatedUser(String createdUser) {
                this.createdUser = createdUser;
            }

            public String getModifiedUser() {
                return modifiedUser;
            }

            public void setModifiedUser(String modifiedUser) {
                this.modifiedUser = modifiedUser;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getModifiedTime() {
                return modifiedTime;
            }

            public void setModifiedTime(String modifiedTime) {
                this.modifiedTime = modifiedTime;
            }

            public String getParentLabelId() {
                return parentLabelId;
            }

            public void setParentLabelId(String parentLabelId) {
                this.parentLabelId = parentLabelId;
            }

            public String getLabelSourceId() {
                return labelSourceId;
            }

            public void setLabelSourceId(String labelSourceId) {
                this.labelSourceId = labelSourceId;
            }

            /**
             * Returns the live list, not a copy, so edits through it affect this label directly.
             */
            public List<SubLabelListBean> getSubLabelList() {
                return subLabelList;
            }

            public void setSubLabelList(List<SubLabelListBean> subLabelList) {
                this.subLabelList = subLabelList;
            }

            /**
             * The same live-reference rule holds here, and the result may be null if the list was
             * never set.
             */
            public List<LabelDataListBeanX> getLabelDataList() {
                return labelDataList;
            }

            public void setLabelDataList(List<LabelDataListBeanX> labelDataList) {
                this.labelDataList = labelDataList;
            }

            /**
             * Data item attached directly to a top-level label. It differs from LabelDataListBean
             * by having dataFieldCode, preLabelId and preLabelDataId and by lacking tipType.
             */
            public static class LabelDataListBeanX {

                private String dataId;
                private String dataFieldCode;
                private String dataName;
                private int dataShow;
                private int dataEdit;
                private int dataDelete;
                private int sort;
                /**
                 * The Boolean starts as null because it has no initializer; getSelected is what
                 * turns a null here into false.
                 */
                private Boolean isSelected;
                private String preLabelId;
                private String preLabelDataId;

                /**
                 * Prints the raw isSelected field, so the output depends on whether getSelected
                 * ran first. A fresh item prints "isSelected=null"; after one getSelected() call
                 * it prints "isSelected=false". dataFieldCode, preLabelId and preLabelDataId are
                 * not printed.
                 */
                @Override
                public String toString() {
                    return "LabelDataListBeanX{" +
                            "dataId='" + dataId + '\'' +
                            ", dataName='" + dataName + '\'' +
                            ", dataShow=" + dataShow +
                            ", dataEdit=" + dataEdit +
                            ", dataDelete=" + dataDelete +
                            ", sort=" + sort +
                            ", isSelected=" + isSelected +
                            '}';
                }

                public String getPreLabelId() {
                    return preLabelId;
                }

                public void setPreLabelId(String preLabelId) {
                    this.preLabelId = preLabelId;
                }

                public String getPreLabelDataId() {
                    return preLabelDataId;
                }

                public void setPreLabelDataId(String preLabelDataId) {
                    this.preLabelDataId = preLabelDataId;
                }

                /**
                 * Uses the name dataFieldCode, while LabelDataListBean spells its field and
                 * accessors dataFiledCode, so code handling both classes needs separate accessor
                 * calls.
                 */
                public String getDataFieldCode() {
                    return dataFieldCode;
                }

                public void setDataFieldCode(String dataFieldCode) {
                    this.dataFieldCode = dataFieldCode;
                }

                /**
                 * Has a side effect: a null field is replaced by false and stored, so this getter
                 * never returns null. Under JavaBeans naming the accessor pair exposes a property
                 * called "selected", not "isSelected".
                 */
                public Boolean getSelected() {
                    if (isSelected==null) isSelected = false;
                    return isSelected;
                }

                /**
                 * Accepts null and stores it as-is, but the next getSelected call converts it back
                 * to false and writes that into the field.
                 */
                public void setSelected(Boolean selected) {
                    isSelected = selected;
                }

                public String getDataId() {
                    return dataId;
                }

                public void setDataId(String dataId) {
                    this.dataId = dataId;
                }

                public String getDataName() {
                    return dataName;
                }

                public void setDataName(String dataName) {
                    this.dataName = dataName;
                }

                public int getDataShow() {
                    return dataShow;
                }

                public void setDataShow(int dataShow) {
                    this.dataShow = dataShow;
                }

                public int getDataEdit() {
                    return dataEdit;
                }

                public void setDataEdit(int dataEdit) {
                    this.dataEdit = dataEdit;
                }

                public int getDataDelete() {
                    return dataDelete;
                }

                public void setDataDelete(int dataDelete) {
                    this.dataDelete = dataDelete;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }
            }

            /**
             * Second-level label with the same display and permission codes as
             * LabelResultListBean. It lacks labelSourceId and a sub-label list, so no deeper
             * labels can be attached.
             */
            public static class SubLabelListBean {

                private String labelId;
                /**
                 * Held separately from the nesting itself; nothing here checks that it matches the
                 * id of the label whose subLabelList holds this object.
                 */
                private String parentLabelId;
                private String labelFieldCode;
                private String templateId;
                private String labelName;
                private int labelType;
                private int labelShowName;
                private int labelShow;
                private int labelGroup;
                private int labelShowMode;
                private int labelDelete;
                private int labelEdit;
                private int labelSource;
                private int labelDataRequired;
                private int labelSort;
                private String createdUser;
                private String modifiedUser;
                private String createdTime;
                private String modifiedTime;
                private String value;
                /**
                 * Elements are LabelDataListBean, whose isSelected starts as false and whose code
                 * field is named dataFiledCode.
                 */
                private List<LabelDataListBean> labelDataList;
                /**
                 * Stored and exposed through accessors but left out of toString.
                 */
                private String preLabelId;
                private String preLabelDataId;

                public String getPreLabelId() {
                    return preLabelId;
                }

                public void setPreLabelId(String preLabelId) {
                    this.preLabelId = preLabelId;
                }

                public String getPreLabelDataId() {
                    return preLabelDataId;
                }

                public void setPreLabelDataId(String preLabelDataId) {
                    this.preLabelDataId = preLabelDataId;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getLabelId() {
                    return labelId;
                }

                public void setLabelId(String labelId) {
                    this.labelId = labelId;
                }

                public String getParentLabelId() {
                    return parentLabelId;
                }

                public void setParentLabelId(String parentLabelId) {
                    this.parentLabelId = parentLabelId;
                }

                public String getLabelFieldCode() {
                    return labelFieldCode;
                }

                public void setLabelFieldCode(String labelFieldCode) {
                    this.labelFieldCode = labelFieldCode;
                }

                public String getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(String templateId) {
                    this.templateId = templateId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public int getLabelType() {
                    return labelType;
                }

                public void setLabelType(int labelType) {
                    this.labelType = labelType;
                }

                public int getLabelShowName() {
                    return labelShowName;
                }

                public void setLabelShowName(int labelShowName) {
                    this.labelShowName = labelShowName;
                }

                public int getLabelShow() {
                    return labelShow;
                }

                public void setLabelShow(int labelShow) {
                    this.labelShow = labelShow;
                }

                public int getLabelGroup() {
                    return labelGroup;
                }

                public void setLabelGroup(int labelGroup) {
                    this.labelGroup = labelGroup;
                }

                public int getLabelShowMode() {
                    return labelShowMode;
                }

                public void setLabelShowMode(int labelShowMode) {
                    this.labelShowMode = labelShowMode;
                }

                public int getLabelDelete() {
                    return labelDelete;
                }

                public void setLabelDelete(int labelDelete) {
                    this.labelDelete = labelDelete;
                }

                public int getLabelEdit() {
                    return labelEdit;
                }

                public void setLabelEdit(int labelEdit) {
                    this.labelEdit = labelEdit;
                }

                public int getLabelSource() {
                    return labelSource;
                }

                public void setLabelSource(int labelSource) {
                    this.labelSource = labelSource;
                }

                public int getLabelDataRequired() {
                    return labelDataRequired;
                }

                public void setLabelDataRequired(int labelDataRequired) {
                    this.labelDataRequired = labelDataRequired;
                }

                public int getLabelSort() {
                    return labelSort;
                }

                public void setLabelSort(int labelSort) {
                    this.labelSort = labelSort;
                }

                public String getCreatedUser() {
                    return createdUser;
                }

                public void setCreatedUser(String createdUser) {
                    this.createdUser = createdUser;
                }

                public String getModifiedUser() {
                    return modifiedUser;
                }

                public void setModifiedUser(String modifiedUser) {
                    this.modifiedUser = modifiedUser;
                }

                public String getCreatedTime() {
                    return createdTime;
                }

                public void setCreatedTime(String createdTime) {
                    this.createdTime = createdTime;
                }

                public String getModifiedTime() {
                    return modifiedTime;
                }

                public void setModifiedTime(String modifiedTime) {
                    this.modifiedTime = modifiedTime;
                }

                /**
                 * Prints every field except preLabelId and preLabelDataId, and each data item
                 * expands through LabelDataListBean.toString.
                 */
                @Override
                public String toString() {
                    return "SubLabelListBean{" +
                            "labelId='" + labelId + '\'' +
                            ", parentLabelId='" + parentLabelId + '\'' +
                            ", labelFieldCode='" + labelFieldCode + '\'' +
                            ", templateId='" + templateId + '\'' +
                            ", labelName='" + labelName + '\'' +
                            ", labelType=" + labelType +
                            ", labelShowName=" + labelShowName +
                            ", labelShow=" + labelShow +
                            ", labelGroup=" + labelGroup +
                            ", labelShowMode=" + labelShowMode +
                            ", labelDelete=" + labelDelete +
                            ", labelEdit=" + labelEdit +
                            ", labelSource=" + labelSource +
                            ", labelDataRequired=" + labelDataRequired +
                            ", labelSort=" + labelSort +
                            ", createdUser='" + createdUser + '\'' +
                            ", modifiedUser='" + modifiedUser + '\'' +
                            ", createdTime='" + createdTime + '\'' +
                            ", modifiedTime='" + modifiedTime + '\'' +
                            ", labelDataList=" + labelDataList +
                            ", value='" + value + '\'' +
                            '}';
                }

                /**
                 * Returns the stored list reference directly, so edits through it change this
                 * sub-label, and the result may be null.
                 */
                public List<LabelDataListBean> getLabelDataList() {
                    return labelDataList;
                }

                public void setLabelDataList(List<LabelDataListBean> labelDataList) {
                    this.labelDataList = labelDataList;
                }

                /**
                 * Data item under a sub-label. Unlike LabelDataListBeanX it has a tipType code and
                 * no preLabelId or preLabelDataId.
                 */
                public static class LabelDataListBean {

                    private String dataId;
                    private String dataFiledCode;
                    private String dataName;
                    private int tipType;
                    private int dataShow;
                    private int dataEdit;
                    private int dataDelete;
                    private int sort;
                    /**
                     * Initialized to false, so a new item reads as not selected without any getter
                     * side effect. A later setSelected(null) still leaves it null.
                     */
                    private Boolean isSelected=false;

                    /**
                     * Omits dataFiledCode and prints isSelected exactly as stored, including null
                     * after setSelected(null).
                     */
                    @Override
                    public String toString() {
                        return "LabelDataListBean{" +
                                "dataId='" + dataId + '\'' +
                                ", dataName='" + dataName + '\'' +
                                ", tipType=" + tipType +
                                ", dataShow=" + dataShow +
                                ", dataEdit=" + dataEdit +
                                ", dataDelete=" + dataDelete +
                                ", sort=" + sort +
                                ", isSelected=" + isSelected +
                                '}';
                    }

                    /**
                     * The accessor follows the field spelling, so the bean property is
                     * dataFiledCode, not dataFieldCode as on LabelDataListBeanX.
                     */
                    public String getDataFiledCode() {
                        return dataFiledCode;
                    }

                    public void setDataFiledCode(String dataFiledCode) {
                        this.dataFiledCode = dataFiledCode;
                    }

                    /**
                     * Returns the field unchanged with no null substitution, so callers unboxing
                     * the result into a boolean must guard against null.
                     */
                    public Boolean getSelected() {
                        return isSelected;
                    }

                    public void setSelected(Boolean selected) {
                        isSelected = selected;
                    }

                    public String getDataId() {
                        return dataId;
                    }

                    public void setDataId(String dataId) {
                        this.dataId = dataId;
                    }


                    public String getDataName() {
                        return dataName;
                    }

                    public void setDataName(String dataName) {
                        this.dataName = dataName;
                    }

                    public int getTipType() {
                        return tipType;
                    }

                    public void setTipType(int tipType) {
                        this.tipType = tipType;
                    }

                    public int getDataShow() {
                        return dataShow;
                    }

                    public void setDataShow(int dataShow) {
                        this.dataShow = dataShow;
                    }

                    public int getDataEdit() {
                        return dataEdit;
                    }

                    public void setDataEdit(int dataEdit) {
                        this.dataEdit = dataEdit;
                    }

                    public int getDataDelete() {
                        return dataDelete;
                    }

                    public void setDataDelete(int dataDelete) {
                        this.dataDelete = dataDelete;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }
                }
            }
        }
    }
}
