/*
 * Response shape with three nested levels: the BaseResponse subclass holds one DataBean, the
 * DataBean holds a list of PageBean entries, and each PageBean is a flat set of sixteen fields
 * about one entry. None of the classes has logic, so reading a value means walking getData(), then
 * getPage(), then an index, and each step can yield null when that part was never set. Underscored
 * names such as customer_Id and start_Time are kept the same in fields and accessors.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Saved voice notes of the user, a page at a time.
 */
public class U_VoiceEditVM extends BaseResponse {
    /**
     * Null until set, so getData() on an object that was never given data returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A list of PageBean entries, not a page number; it is null when unset rather than empty.
         */
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        public void setPage(List<PageBean> page) {
            this.page = page;
        }

        public static class PageBean implements Serializable {
            /**
             * Primitive int, so an entry without a type reports 0; nothing here maps particular
             * values to meanings.
             */
            private int type;
            private String theme;
            private String location;
            /**
             * customer_Id and id are separate Strings held side by side; this class never links
             * one to the other.
             */
            private String customer_Id;
            private String id;
            private String customer_Name;
            private String customer_Cellphone;
            private String company_Name;
            /**
             * Text, unlike the int progress in ProgressModel, so a value moved between the two
             * needs converting.
             */
            private String sales_Progress;
            private String remark;
            private String mark;
            /**
             * start_Time, end_Time and createtime are all Strings, so they are never parsed or
             * compared here and keep whatever format was supplied.
             */
            private String start_Time;
            private String end_Time;
            /**
             * Primitive int among the string fields; it reads 0 when unset, and this class gives
             * it no unit.
             */
            private int voicetime;
            private String voice_Url;
            private String createtime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCustomer_Id() {
                return customer_Id;
            }

            public void setCustomer_Id(String customer_Id) {
                this.customer_Id = customer_Id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomer_Name() {
                return customer_Name;
            }

            public void setCustomer_Name(String customer_Name) {
                this.customer_Name = customer_Name;
            }

            public String getCustomer_Cellphone() {
                return customer_Cellphone;
            }

            public void setCustomer_Cellphone(String customer_Cellphone) {
                this.customer_Cellphone = customer_Cellphone;
            }

            public String getCompany_Name() {
                return company_Name;
            }

            public void setCompany_Name(String company_Name) {
                this.company_Name = company_Name;
            }

            public String getSales_Progress() {
                return sales_Progress;
            }

            public void setSales_Progress(String sales_Progress) {
                this.sales_Progress = sales_Progress;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getStart_Time() {
                return start_Time;
            }

            public void setStart_Time(String start_Time) {
                this.start_Time = start_Time;
            }

            public String getEnd_Time() {
                return end_Time;
            }

            public void setEnd_Time(String end_Time) {
                this.end_Time = end_Time;
            }

            public int getVoicetime() {
                return voicetime;
            }

            public void setVoicetime(int voicetime) {
                this.voicetime = voicetime;
            }

            public String getVoice_Url() {
                return voice_Url;
            }

            public void setVoice_Url(String voice_Url) {
                this.voice_Url = voice_Url;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
