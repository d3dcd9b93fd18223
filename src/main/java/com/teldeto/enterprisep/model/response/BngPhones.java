/*
 * Server answer whose data lists entries, and each entry pairs a bindPhone string with an int
 * isAxb value.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class BngPhones extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, not a boolean, so callers compare it with a number; no value range is enforced
         * here.
         */
        private int isAxb;
        private String bindPhone;

        public int getIsAxb() {
            return isAxb;
        }

        public void setIsAxb(int isAxb) {
            this.isAxb = isAxb;
        }

        public String getBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(String bindPhone) {
            this.bindPhone = bindPhone;
        }
    }
}
