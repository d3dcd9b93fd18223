/*
 * Response type wrapping one DataBean that holds an int total and a list of GuanlianListData rows.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class GuanLianLianXiRenModel extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * total is set on its own and is not derived from list.size(), so a DataBean may report a
         * total of 135 with a list of 20 entries.
         */
        private int total;
        private List<GuanlianListData> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GuanlianListData> getList() {
            return list;
        }

        public void setList(List<GuanlianListData> list) {
            this.list = list;
        }
    }
}
