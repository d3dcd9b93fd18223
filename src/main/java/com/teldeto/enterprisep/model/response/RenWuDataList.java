/*
 * Wraps a reply whose data is a DataBean with one page list of CustomerModel items and no paging
 * counters, unlike TaskResponse, whose DataBean adds pageIndex, pageSize and pageCount.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.io.Serializable;
import java.util.List;

public class RenWuDataList extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<CustomerModel> page;

        public List<CustomerModel> getPage() {
            return page;
        }

        public void setPage(List<CustomerModel> page) {
            this.page = page;
        }
    }
}
