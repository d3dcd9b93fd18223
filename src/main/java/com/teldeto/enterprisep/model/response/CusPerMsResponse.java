/*
 * Server answer whose data holds a list of DynamicsBean entries and a long minMessageId. Each
 * entry has a long opStart, a content text, an int systemId and two device strings.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class CusPerMsResponse extends BaseResponse {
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
         * DataBean has getMinMessageId but no matching setter, so code outside the class cannot
         * change this value. It stays 0 unless the field is written directly, for example by
         * reflection.
         */
        private long minMessageId;

        public List<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public long getMinMessageId() {
            return minMessageId;
        }

        public void setDynamics(List<DynamicsBean> dynamics) {
            this.dynamics = dynamics;
        }

        public static class DynamicsBean implements Serializable {
            /**
             * These fields also appear in CslatesResponse's entries, but this entry has no phone,
             * picture or user details.
             */
            private long opStart;
            private String content;
            private int systemId;
            private String deviceInfo;
            private String deviceInfoLocation;

            public long getOpStart() {
                return opStart;
            }

            public void setOpStart(long opStart) {
                this.opStart = opStart;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
