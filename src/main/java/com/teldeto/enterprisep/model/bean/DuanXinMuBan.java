/*
 * Response type whose data is a list of DataBean entries, each with a title, a content string and
 * an int type; BaseResponse supplies the rest.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class DuanXinMuBan extends BaseResponse {
    /**
     * data is null until setData is called, not an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String modelContent;
        /**
         * type is a primitive int, so an entry whose setType is never called reports 0.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModelContent() {
            return modelContent;
        }

        public void setModelContent(String modelContent) {
            this.modelContent = modelContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
