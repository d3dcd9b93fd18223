/*
 * Holds the server answer for customer filter setup, extending BaseResponse with a data payload.
 * DataBean pairs two lists: every available field, as All entries with code, name, flags, type and
 * options, and the fields in use, as plain strings. All can also be built in code, and then its
 * options list stays unset.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The customer filter fields: all of them and those in use.
 */
public class PScreenManageModel extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<All> all;
        /**
         * Plain strings rather than All entries. Nothing in this class links them to All.code, so
         * any matching is left to the caller.
         */
        private List<String> using;

        public List<All> getAll() {
            return all;
        }

        public void setAll(List<All> all) {
            this.all = all;
        }

        public List<String> getUsing() {
            return using;
        }

        public void setUsing(List<String> using) {
            this.using = using;
        }
    }

    public static class All implements Serializable {
        private String code;
        private String name;
        private boolean custom;
        private boolean manager;
        private int customFieldType;
        /**
         * No member here assigns this field and it has no setter, so it is null for any All built
         * with the constructor.
         */
        private List<UsingModel.Options> options;

        /**
         * Leaves options unset and does not check customFieldType against any range.
         */
        public All(String code, String name, boolean custom, boolean manager, int customFieldType) {
            this.code = code;
            this.name = name;
            this.custom = custom;
            this.manager = manager;
            this.customFieldType = customFieldType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getCustom() {
            return custom;
        }

        public void setCustom(boolean custom) {
            this.custom = custom;
        }

        public boolean getManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public int getCustomFieldType() {
            return customFieldType;
        }

        public void setCustomFieldType(int customFieldType) {
            this.customFieldType = customFieldType;
        }

        public List<UsingModel.Options> getOptions() {
            return options;
        }
    }
}
