/*
 * Gson model for a response that reports success, a message and a data block. The data block
 * carries an id plus the comment and praise lists for that id, and reuses the nested comment and
 * praise types of LLAllListModel.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LLStateChangeModel {

    /**
     * The serialized name equals the field name, so the JSON key "success" maps here exactly as it
     * would by default.
     */
    @SerializedName("success")
    private boolean success;
    private String message;
    private LLStateData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LLStateData getData() {
        return data;
    }

    public void setData(LLStateData data) {
        this.data = data;
    }

    /**
     * LLStateData is a non-static inner class. Code that builds one outside deserialization needs
     * an enclosing LLStateChangeModel, as in outer.new LLStateData().
     */
    public class LLStateData {

        private String id;
        private List<LLAllListModel.LLAllData.LLAllList.LLAllComments> comments;
        private List<LLAllListModel.LLAllData.LLAllList.LLAllPraises> praises;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<LLAllListModel.LLAllData.LLAllList.LLAllComments> getComments() {
            return comments;
        }

        public void setComments(List<LLAllListModel.LLAllData.LLAllList.LLAllComments> comments) {
            this.comments = comments;
        }

        public List<LLAllListModel.LLAllData.LLAllList.LLAllPraises> getPraises() {
            return praises;
        }

        public void setPraises(List<LLAllListModel.LLAllData.LLAllList.LLAllPraises> praises) {
            this.praises = praises;
        }
    }
}
