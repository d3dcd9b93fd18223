/*
 * Wraps a list of DataBean entries, each carrying phone, name and editTime as strings; the list is
 * null until setData runs, and getData returns it without copying.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Company phone book answer whose data is one unpaged list of entries.
 */
public class LLAddressPhoneDataMode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so entries can be created and serialized apart from the
     * outer wrapper; editTime stays a plain string with no date parsing here.
     */
    public static class DataBean implements Serializable {
        private String editTime;
        private String phone;
        private String name;

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
