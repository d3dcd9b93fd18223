/*
 * Wraps a paged reply: data is a DataBean with pageIndex, pageCount and its own data list of
 * PoolHistoryModel items, so the items sit at getData().getData().
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.PoolHistoryModel;
import java.io.Serializable;
import java.util.List;

public class PoolHistoryResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Boxed Integer fields are null when unset, and unboxing one into an int then throws
         * NullPointerException.
         */
        private Integer pageIndex;
        private Integer pageCount;
        /**
         * The inner list has the same name as the outer field but a different type.
         */
        private List<PoolHistoryModel> data;

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public List<PoolHistoryModel> getData() {
            return data;
        }

        public void setData(List<PoolHistoryModel> data) {
            this.data = data;
        }
    }
}
