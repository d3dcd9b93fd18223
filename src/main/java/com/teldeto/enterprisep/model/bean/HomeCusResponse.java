/*
 * Response type with two levels of nesting: getData() returns a DataDTO, and that DataDTO's
 * getData() returns the List of Data rows. Reaching a row therefore takes
 * response.getData().getData().get(i), and either level may be null.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class HomeCusResponse extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data implements Serializable {
            private String customerName;
            /**
             * cellphone here is all lower case, unlike cellPhone in GuanlianListData, so copying
             * between the two needs an explicit getCellphone to setCellPhone step.
             */
            private String cellphone;
            private String createTime;
            /**
             * A primitive boolean, so it reads false when never set; its getter uses the boolean
             * is-prefix form, isFollowUpForYourself.
             */
            private boolean followUpForYourself;
            /**
             * createTime and planCustomerId are Strings, so sorting rows by createTime compares
             * text, not time.
             */
            private String planCustomerId;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isFollowUpForYourself() {
                return followUpForYourself;
            }

            public void setFollowUpForYourself(boolean followUpForYourself) {
                this.followUpForYourself = followUpForYourself;
            }

            public String getPlanCustomerId() {
                return planCustomerId;
            }

            public void setPlanCustomerId(String planCustomerId) {
                this.planCustomerId = planCustomerId;
            }
        }
    }
}
