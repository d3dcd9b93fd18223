/*
 * Extends BaseResponse with a list of ResultLabelData groups. Each group pairs a tipSuperName
 * heading and an orderFlag with its own list of ResultLabel_Model entries.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ResultLabel_Model;

import java.util.List;

public class ResuleLabelResponse extends BaseResponse {
    private List<ResultLabelData> data;
    public List<ResultLabelData> getData() {
        return data;
    }

    public void setData(List<ResultLabelData> data) {
        this.data = data;
    }

    /**
     * ResultLabelData is a non-static inner class, so creating one directly with new needs an
     * enclosing ResuleLabelResponse instance.
     */
    public class ResultLabelData {
        /**
         * orderFlag is an Integer, so it may be null when absent, and unboxing it into an int
         * would then throw. Nothing in this class sorts the groups by it.
         */
        private Integer orderFlag;
        private List<ResultLabel_Model> callTips;

        public String getTipSuperName() {
            return tipSuperName;
        }

        public void setTipSuperName(String tipSuperName) {
            this.tipSuperName = tipSuperName;
        }

        private String tipSuperName;

        public Integer getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(Integer orderFlag) {
            this.orderFlag = orderFlag;
        }

        public List<ResultLabel_Model> getCallTips() {
            return callTips;
        }

        public void setCallTips(List<ResultLabel_Model> callTips) {
            this.callTips = callTips;
        }
    }
}
