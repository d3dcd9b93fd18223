/*
 * Response whose one nested DataBean holds five String fields, each kept as text without parsing;
 * they carry the same underscored names as five of the PageBean fields in U_VoiceEditVM, but here
 * as a single object rather than a list.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;

public class U_VoiceSaveVM extends BaseResponse {
    /**
     * Null until set, so the five strings can be reached only through getData(), which may return
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String customer_Cellphone;
        /**
         * A String, as in U_VoiceEditVM, so it does not fit the int progress of ProgressModel
         * without a conversion.
         */
        private String sales_Progress;
        private String customer_Id;
        private String company_Name;
        private String voice_Url;

        public String getCustomer_Cellphone() {
            return customer_Cellphone;
        }

        public void setCustomer_Cellphone(String customer_Cellphone) {
            this.customer_Cellphone = customer_Cellphone;
        }

        public String getSales_Progress() {
            return sales_Progress;
        }

        public void setSales_Progress(String sales_Progress) {
            this.sales_Progress = sales_Progress;
        }

        public String getCustomer_Id() {
            return customer_Id;
        }

        public void setCustomer_Id(String customer_Id) {
            this.customer_Id = customer_Id;
        }

        public String getCompany_Name() {
            return company_Name;
        }

        public void setCompany_Name(String company_Name) {
            this.company_Name = company_Name;
        }

        public String getVoice_Url() {
            return voice_Url;
        }

        public void setVoice_Url(String voice_Url) {
            this.voice_Url = voice_Url;
        }
    }
}
