/*
 * Carries a list of DataBean entries, each with a phone number, an int code and a flag; reading
 * the phone through its getter strips the spaces out of it.
 */
package com.teldeto.enterprisep.model.response;

import android.text.TextUtils;

import java.util.List;

public class EndCallEditResponse extends BaseResponse{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cellPhone;
        /**
         * These are primitive fields, so an unset dataCode reads 0 and an unset delPhone reads
         * false.
         */
        private int dataCode;
        private boolean delPhone;


        public boolean isDelPhone() {
            return delPhone;
        }

        public void setDelPhone(boolean delPhone) {
            this.delPhone = delPhone;
        }

        /**
         * Removes every plain space and writes the result back into the field, so later reads skip
         * the work; for example "12 34 5" becomes "12345". TextUtils.isEmpty lets null or empty
         * values through unchanged, and tabs or other whitespace stay in place.
         */
        public String getCellPhone() {
            if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(" ")){
                cellPhone = cellPhone.replace(" ", "");
            }
            return cellPhone;
        }

        /**
         * Stores the raw value, so any spaces remain until getCellPhone runs.
         */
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
