/*
 * Extends BaseResponse with a data list of QixinCompany_Model entries. The list is stored and
 * returned as given and is null until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.QixinCompany_Model;

import java.util.List;

public class QiXinCompanyListResponse extends BaseResponse {

    private List<QixinCompany_Model> data;

    public List<QixinCompany_Model> getData() {
        return data;
    }

    public void setData(List<QixinCompany_Model> data) {
        this.data = data;
    }
}
