/*
 * Carries a List of Lable_Model under BaseResponse; getData() hands back the stored list itself,
 * or null if none was set.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class LableResponse extends BaseResponse {
        private List<Lable_Model> data;

        public List<Lable_Model> getData() {
                return data;
        }

        public void setData(List<Lable_Model> data) {
                this.data = data;
        }
}
