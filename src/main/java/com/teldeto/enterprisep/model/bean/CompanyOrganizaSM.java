/*
 * Response whose data is a list of entries, each a name and a string id.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CompanyOrganizaSM extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also the item type of CompanyOrgSearch.DataBean.userList, so a change here affects both
     * responses.
     */
    public static class DataBean implements Serializable {
        private String name;
        /**
         * A string, not a number, so it is compared as text.
         */
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
