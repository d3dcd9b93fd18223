/*
 * Server answer whose data wraps a planCustomers list. Each PlanCustomersBean carries an id, a
 * name, a cell phone number, a company, a position and a beforeUserName. It also holds two time
 * values kept as text and a boolean seleced. All values are plain fields with getters and setters,
 * and nothing here derives one from another.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class GongHaiKehuResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays null when never set, so loops over it need a null check first.
         */
        private List<PlanCustomersBean> planCustomers;

        public List<PlanCustomersBean> getPlanCustomers() {
            return planCustomers;
        }

        public void setPlanCustomers(List<PlanCustomersBean> planCustomers) {
            this.planCustomers = planCustomers;
        }

        public static class PlanCustomersBean implements Serializable {
            private String id;
            private String customerName;
            private String cellPhone;
            /**
             * Primitive boolean, false when never set; its getter takes the isSeleced form rather
             * than getSeleced.
             */
            private boolean seleced;
            private String company;
            private String position;
            /**
             * Plain text; nothing here links it to any other record.
             */
            private String beforeUserName;
            /**
             * Both time values are strings, so they are shown or compared as text; ordering them
             * as times needs parsing first.
             */
            private String lastToSeaTime;
            private String lastConnectTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCellPhone() {
                return cellPhone;
            }

            public void setCellPhone(String cellPhone) {
                this.cellPhone = cellPhone;
            }

            public boolean isSeleced() {
                return seleced;
            }

            public void setSeleced(boolean seleced) {
                this.seleced = seleced;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getBeforeUserName() {
                return beforeUserName;
            }

            public void setBeforeUserName(String beforeUserName) {
                this.beforeUserName = beforeUserName;
            }

            public String getLastToSeaTime() {
                return lastToSeaTime;
            }

            public void setLastToSeaTime(String lastToSeaTime) {
                this.lastToSeaTime = lastToSeaTime;
            }

            public String getLastConnectTime() {
                return lastConnectTime;
            }

            public void setLastConnectTime(String lastConnectTime) {
                this.lastConnectTime = lastConnectTime;
            }
        }
    }
}
