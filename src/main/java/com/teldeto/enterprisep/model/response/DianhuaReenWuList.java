/*
 * Server answer whose data wraps a page list of PageBean entries. Each entry has a planName, a
 * planId, an endTime string and two int totals. Callers go through getData().getPage() and must
 * allow for null at either level.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class DianhuaReenWuList extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        public void setPage(List<PageBean> page) {
            this.page = page;
        }

        public static class PageBean implements Serializable {
            private String planName;
            /**
             * Kept as raw text; nothing here parses it into a date.
             */
            private String endTime;
            /**
             * The two totals are separate ints with no link enforced between them. For example,
             * calledTotal 3 and callsTotal 10 are stored as given, and any ratio is the caller's
             * job.
             */
            private int calledTotal;
            private int callsTotal;
            /**
             * A String, so ids are compared as text, not as numbers.
             */
            private String planId;

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getCalledTotal() {
                return calledTotal;
            }

            public void setCalledTotal(int calledTotal) {
                this.calledTotal = calledTotal;
            }

            public int getCallsTotal() {
                return callsTotal;
            }

            public void setCallsTotal(int callsTotal) {
                this.callsTotal = callsTotal;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }
        }
    }
}
