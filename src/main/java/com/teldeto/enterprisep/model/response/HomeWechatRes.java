/*
 * Wraps one DataBean under BaseResponse that holds six String counts in today and total pairs for
 * friends, groups and moments sent. The values are plain stored text with no parsing or
 * cross-checks. getData() returns null until setData is called, so callers need a null check
 * before reaching the counts.
 */
package com.teldeto.enterprisep.model.response;

public class HomeWechatRes extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field order mixes the pairs: todaySendMomentCount goes with totalSendMomentCount,
         * todayGroupCount with totalGroupCount, and todayFriendCount with totalFriendCount.
         * Nothing enforces that a today value stays at or below its total.
         */
        private String todaySendMomentCount;
        private String todayGroupCount;
        private String totalFriendCount;
        private String totalGroupCount;
        private String todayFriendCount;
        private String totalSendMomentCount;

        public String getTodaySendMomentCount() {
            return todaySendMomentCount;
        }

        public void setTodaySendMomentCount(String todaySendMomentCount) {
            this.todaySendMomentCount = todaySendMomentCount;
        }

        public String getTodayGroupCount() {
            return todayGroupCount;
        }

        public void setTodayGroupCount(String todayGroupCount) {
            this.todayGroupCount = todayGroupCount;
        }

        public String getTotalFriendCount() {
            return totalFriendCount;
        }

        public void setTotalFriendCount(String totalFriendCount) {
            this.totalFriendCount = totalFriendCount;
        }

        public String getTotalGroupCount() {
            return totalGroupCount;
        }

        public void setTotalGroupCount(String totalGroupCount) {
            this.totalGroupCount = totalGroupCount;
        }

        public String getTodayFriendCount() {
            return todayFriendCount;
        }

        public void setTodayFriendCount(String todayFriendCount) {
            this.todayFriendCount = todayFriendCount;
        }

        public String getTotalSendMomentCount() {
            return totalSendMomentCount;
        }

        public void setTotalSendMomentCount(String totalSendMomentCount) {
            this.totalSendMomentCount = totalSendMomentCount;
        }
    }
}
