/*
 * Holds the parsed result of a bind-state lookup: the BaseResponse fields plus one DataBean
 * reached through getData and setData. DataBean keeps four strings, bindPhone, seatAccount, state
 * and phone, each stored through its setter; all but phone are read back through a getter.
 */
package com.teldeto.enterprisep.model.response;

public class TwoGetBindStateRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bindPhone;
        private String seatAccount;
        private String state;
        private String phone;

        public String getBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(String bindPhone) {
            this.bindPhone = bindPhone;
        }

        public String getSeatAccount() {
            return seatAccount;
        }

        public void setSeatAccount(String seatAccount) {
            this.seatAccount = seatAccount;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
