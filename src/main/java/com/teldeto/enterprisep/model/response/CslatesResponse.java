/*
 * Server answer whose data holds a list of DynamicsBean entries and an int minMessageId. Each
 * entry carries a phone number, a picture URL, a user name, company, position and level, a content
 * text, a long opStart, an int systemId and two device strings. The classes only hold values:
 * nothing here sorts the entries or derives minMessageId from them.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class CslatesResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DynamicsBean> dynamics;
        /**
         * An int here, while CusPerMsResponse keeps the same-named field as a long, so a value
         * above 2147483647 fits there but not here.
         */
        private int minMessageId;

        public List<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public void setDynamics(List<DynamicsBean> dynamics) {
            this.dynamics = dynamics;
        }

        public int getMinMessageId() {
            return minMessageId;
        }

        public void setMinMessageId(int minMessageId) {
            this.minMessageId = minMessageId;
        }

        public static class DynamicsBean implements Serializable {
            private String phoneNumber;
            private String customerPicUrl;
            private String userName;
            private String userCompany;
            private String userPosition;
            /**
             * Level is text, not a number, so any ordering of levels is left to the reader.
             */
            private String userLevel;
            private String content;
            /**
             * Kept as a long number; nothing here fixes its unit or its time zone.
             */
            private long opStart;
            /**
             * Plain int with no range check; its meaning is left to the code that reads it.
             */
            private int systemId;
            private String deviceInfo;
            /**
             * Paired with deviceInfo; both are free text and stay null when never set.
             */
            private String deviceInfoLocation;

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getCustomerPicUrl() {
                return customerPicUrl;
            }

            public void setCustomerPicUrl(String customerPicUrl) {
                this.customerPicUrl = customerPicUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserCompany() {
                return userCompany;
            }

            public void setUserCompany(String userCompany) {
                this.userCompany = userCompany;
            }

            public String getUserPosition() {
                return userPosition;
            }

            public void setUserPosition(String userPosition) {
                this.userPosition = userPosition;
            }

            public String getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(String userLevel) {
                this.userLevel = userLevel;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getOpStart() {
                return opStart;
            }

            public void setOpStart(long opStart) {
                this.opStart = opStart;
            }

            public int getSystemId() {
                return systemId;
            }

            public void setSystemId(int systemId) {
                this.systemId = systemId;
            }

            public String getDeviceInfo() {
                return deviceInfo;
            }

            public void setDeviceInfo(String deviceInfo) {
                this.deviceInfo = deviceInfo;
            }

            public String getDeviceInfoLocation() {
                return deviceInfoLocation;
            }

            public void setDeviceInfoLocation(String deviceInfoLocation) {
                this.deviceInfoLocation = deviceInfoLocation;
            }
        }
    }
}
