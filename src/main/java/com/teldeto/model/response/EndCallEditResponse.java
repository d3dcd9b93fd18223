/*
 * Carries a list of DataBean entries, each pairing an int code with a phone number and a delete
 * flag.
 */
package com.teldeto.model.response;

import android.text.TextUtils;

import java.util.List;

public class EndCallEditResponse extends BaseResponse {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int dataCode;
        private String cellPhone;
        private boolean delPhone;

        public boolean isDelPhone() {
            return delPhone;
        }

        public void setDelPhone(boolean delPhone) {
            this.delPhone = delPhone;
        }

        public String getCellPhone() {
            // Strips every space and writes the result back to the field, so this getter changes
            // state: "12 34 5" becomes "12345". Only the space character is removed and tabs stay.
            // Null or empty values are returned as they are.
            if(!TextUtils.isEmpty(cellPhone)){
                if(cellPhone.contains(" ")){
                    cellPhone = cellPhone.replace(" ","");
                }
            }
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public int getDataCode() {
            return dataCode;
        }

        public void setDataCode(int dataCode) {
            this.dataCode = dataCode;
        }
    }
}
