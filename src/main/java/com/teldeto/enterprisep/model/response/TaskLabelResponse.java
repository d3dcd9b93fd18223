/*
 * Extends BaseResponse with a TaskLabelData holding four int fields, showWdkh, showQyfp, showZntj
 * and showQygh. Each field is read and written through its own getter and setter.
 */
package com.teldeto.enterprisep.model.response;

public class TaskLabelResponse extends BaseResponse {
    private TaskLabelData data;
    public TaskLabelData getData() {
        return data;
    }

    public void setData(TaskLabelData data) {
        this.data = data;
    }
    /**
     * TaskLabelData is a non-static inner class, so constructing it directly requires an enclosing
     * TaskLabelResponse.
     */
    public class TaskLabelData {
        /**
         * Being int, each of the four fields reads 0 when never set, so an unset value and an
         * explicit 0 look the same to callers.
         */
        private int showWdkh;

        public int getShowQyfp() {
            return showQyfp;
        }

        public void setShowQyfp(int showQyfp) {
            this.showQyfp = showQyfp;
        }

        private int showQyfp;

        public int getShowZntj() {
            return showZntj;
        }

        public void setShowZntj(int showZntj) {
            this.showZntj = showZntj;
        }

        private int showZntj;

        private int showQygh;


        public int getShowWdkh() {
            return showWdkh;
        }

        public void setShowWdkh(int showWdkh) {
            this.showWdkh = showWdkh;
        }

        public int getShowQygh() {
            return showQygh;
        }

        public void setShowQygh(int showQygh) {
            this.showQygh = showQygh;
        }
    }
}
