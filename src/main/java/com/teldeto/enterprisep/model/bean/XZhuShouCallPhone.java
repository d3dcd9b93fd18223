/*
 * Models a JSON reply that extends BaseResponse with a data object. The reply nests three levels:
 * the outer object holds a DataBean, which holds recordFrom and an ObjBean with telX, bindId, a
 * message and a numeric code. Gson's @SerializedName maps the JSON keys message and code onto
 * messageX and codeX.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.annotations.SerializedName;
import com.teldeto.enterprisep.model.response.BaseResponse;

public class XZhuShouCallPhone extends BaseResponse {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can create it without an outer instance; obj stays null when
     * its key is absent.
     */
    public static class DataBean {

        private ObjBean obj;
        private String recordFrom;


        public ObjBean getObj() {
            return obj;
        }

        public void setObj(ObjBean obj) {
            this.obj = obj;
        }

        public String getRecordFrom() {
            return recordFrom;
        }

        public void setRecordFrom(String recordFrom) {
            this.recordFrom = recordFrom;
        }

        public static class ObjBean {

            private String telX;
            @SerializedName("message")
            private String messageX;
            private String bindId;
            /**
             * Primitive int, so a missing code key leaves codeX at 0 rather than null.
             */
            @SerializedName("code")
            private int codeX;

            public String getTelX() {
                return telX;
            }

            public void setTelX(String telX) {
                this.telX = telX;
            }

            public String getMessageX() {
                return messageX;
            }

            public void setMessageX(String messageX) {
                this.messageX = messageX;
            }

            public String getBindId() {
                return bindId;
            }

            public void setBindId(String bindId) {
                this.bindId = bindId;
            }

            public int getCodeX() {
                return codeX;
            }

            public void setCodeX(int codeX) {
                this.codeX = codeX;
            }
        }
    }
}
