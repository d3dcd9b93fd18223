/*
 * Has the same DataBean shape as TaskResponse, with pageIndex, pageSize, pageCount and a page of
 * CustomerModel items, but it is a separate type, so a value of one cannot be assigned to the
 * other.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import java.io.Serializable;
import java.util.List;

public class TaskTwoCallResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The counters are boxed Integers that stay null when unset; for example, int i =
         * getPageIndex() with no value set throws NullPointerException.
         */
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * The items are CustomerModel objects, the same type the other task replies use.
         */
        private List<CustomerModel> page;

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public List<CustomerModel> getPage() {
            return page;
        }

        public void setPage(List<CustomerModel> page) {
            this.page = page;
        }
    }
}
