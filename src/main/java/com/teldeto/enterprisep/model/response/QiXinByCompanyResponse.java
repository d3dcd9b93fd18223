/*
 * Extends BaseResponse with a single QiXinDetail_Model as its data payload, which stays null until
 * setData is called.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.QiXinDetail_Model;

public class QiXinByCompanyResponse extends BaseResponse {

    private QiXinDetail_Model data;

    public QiXinDetail_Model getData() {
        return data;
    }

    public void setData(QiXinDetail_Model data) {
        this.data = data;
    }
}
