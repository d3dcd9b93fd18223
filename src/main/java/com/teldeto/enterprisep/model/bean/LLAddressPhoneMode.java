/*
 * Nests three levels: the outer holder's data, a DataBean with totalPages and a page list, and
 * PageBean entries with editTime, phone and name strings. Callers go through getData, then getPage
 * or getTotalPages, then each PageBean's getters, and any level may be null if it was never set.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Company phone book answer whose data is one page of entries and the page count.
 */
public class LLAddressPhoneMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * totalPages is an int, so it reads 0 when never set, the same as a real count of zero.
         */
        private int totalPages;
        private List<PageBean> page;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<PageBean> getPage() {
            return page;
        }

        public void setPage(List<PageBean> page) {
            this.page = page;
        }

        /**
         * PageBean has the same three string fields as the unpaged entry type in
         * LLAddressPhoneDataMode but is a separate class, so values move between the two only by
         * copying field by field.
         */
        public static class PageBean implements Serializable {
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
}
