/*
 * Response whose data holds a userList of CompanyOrganizaSM.DataBean entries, each with a name and
 * a string id.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CompanyOrgSearch extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Shares the item type with CompanyOrganizaSM, so both responses can feed the same list
         * code.
         */
        private List<CompanyOrganizaSM.DataBean> userList;

        public List<CompanyOrganizaSM.DataBean> getUserList() {
            return userList;
        }

        public void setUserList(List<CompanyOrganizaSM.DataBean> userList) {
            this.userList = userList;
        }
    }
}
