/*
 * Carries a configuration reply under BaseResponse, whose DataBean holds many switch and setting
 * values, all as Strings, many documented beside the field as 0 or 1 flags. Values are stored
 * exactly as received, so an absent key leaves its field null, and getShowAgreement is the only
 * getter that substitutes a default. One key cannot be a Java identifier, so it is bound through
 * Gson's SerializedName annotation. Callers read the flags via getData() and compare them as
 * strings.
 */
package com.teldeto.enterprisep.model.response;

import com.google.gson.annotations.SerializedName;

public class PhoneImeiRes extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field declarations and their accessors are interleaved in no fixed order. hide_phone and
     * call_records_setting are declared below the methods that use them, which Java allows because
     * fields are members of the whole class.
     */
    public static class DataBean {

        /**
         * Every flag here is a String, not a boolean or int, so checks must use equals against the
         * documented text, and a null field must be handled before calling methods on it.
         */
        private String adb_debug_enable;                                //0不开启  1开启禁止
        private String black_message;                                   //1开启获取黑名单短息  0不开启
        /**
         * The four MYDB_*_UPLOAD_USE_OSS fields, for video, file, picture and call uploads, are
         * independent values with one getter each; setting one leaves the others untouched.
         */
        private String MYDB_VIDEO_UPLOAD_USE_OSS;
        private String CALL_RECORD_UPLOAD_WAY;
        private String common_config;                                   //1开启（包含三级联动）  0不开启
        private String prevent_check_time_setting;                      //0不开启防止修改时间  1开启防止修改时间
        private String USE_WECHAT_VOICE;
        /**
         * CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF and CALL_RECORD_DURATION_MAX_DIF are kept as text.
         * A caller that treats them as numbers must parse them and handle null or non-numeric
         * input, since no parsing or range check happens here.
         */
        private String CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;
        /**
         * loginTimesByImei is held as text like the rest, so any count it carries must be parsed
         * by the caller.
         */
        private String loginTimesByImei;
        private String log_encrypt;                                     //1 log加密  0不加密
        private String phone_upload_fence_log;
        private String open_relation_contacts;
        private String WX_UPLOAD_EMOJI;
        private String CALL_RECORD_DURATION_MAX_DIF;
        private String dialpad_hide;                                    //1隐藏魔法按键  0不隐藏
        private String call_out_rate_setting;
        private String force_delete_app;                                //强制删除此应用
        private String MYDB_PICTURE_UPLOAD_USE_OSS;
        private String strange_show;                                    //1开启弹出电话悬浮窗 0不开启
        private String call_sound_setting;
        private String wechat_setting;
        private String MYDB_CALL_UPLOAD_USE_OSS;
        private String customer_report;                                 //1开启客户举报
        private String userbook_hide_phone;                             //1开启隐藏手机号  0不开启
        /**
         * call_out_rate_setting and call_out_rate_customer_setting are two separate fields with
         * separate keys; nothing here resolves one against the other.
         */
        private String call_out_rate_customer_setting;
        private String MYDB_FILE_UPLOAD_USE_OSS;

        /**
         * Gson reads the JSON key named in this annotation into the field below, because that key
         * begins with a digit and cannot be a Java identifier. The leading _$ keeps the field name
         * legal.
         */
        @SerializedName("2023REST_DAY_DEFAULT")
        private String _$2023REST_DAY_DEFAULT;  //节假日不上传电话记录 0否 1是
        /**
         * Like every field here except the one above, this has no annotation, so Gson matches it
         * by its exact name, case included. Mixed styles such as ENABLE_FIXED_UPLOAD_PERIOD and
         * uploadVersionByPackage are each the literal key.
         */
        private String ENABLE_FIXED_UPLOAD_PERIOD; //开启时间打卡上传数据  0否 1是
        public String getENABLE_FIXED_UPLOAD_PERIOD() { return ENABLE_FIXED_UPLOAD_PERIOD; }
        public void setENABLE_FIXED_UPLOAD_PERIOD(String value) { this.ENABLE_FIXED_UPLOAD_PERIOD = value; }

        /**
         * The accessor names keep the _$ prefix of the field, so calling code must spell them the
         * same way.
         */
        public String get_$2023REST_DAY_DEFAULT() { return _$2023REST_DAY_DEFAULT; }
        public void set_$2023REST_DAY_DEFAULT(String value) { this._$2023REST_DAY_DEFAULT = value; }

        /**
         * Only the comment names 0 as the default; the field itself starts null, and its getter
         * returns null until a value is set.
         */
        private String plan_phone_hide;                            //1手机情景模式中呼入和呼出的电话通话记录不记录，默认为0记录
        private String plug_in_out_sim_setting;                    //1开启插拔SIM卡接口 0不开启
        private String time_upload_location;
        private String USE_APP_USAGE;
        private String uploadVersionByPackage;
        /**
         * showAgreement has no documented values of its own; its getter below treats a null as
         * "0".
         */
        private String showAgreement;                              //显示软件使用协议
        /**
         * sms_records_setting and call_records_setting are separate fields with separate getters;
         * one does not imply the other.
         */
        private String sms_records_setting;                             //设置监控短信
        private String phoneLog;                                        //开启日志

        public String getPhoneLog() {
            return phoneLog;
        }

        public void setPhoneLog(String phoneLog) {
            this.phoneLog = phoneLog;
        }

        public String getUSE_APP_USAGE() {
            return USE_APP_USAGE;
        }

        public void setUSE_APP_USAGE(String USE_APP_USAGE) {
            this.USE_APP_USAGE = USE_APP_USAGE;
        }

        public String getLoginTimesByImei() {
            return loginTimesByImei;
        }

        public void setLoginTimesByImei(String loginTimesByImei) {
            this.loginTimesByImei = loginTimesByImei;
        }

        public String getMYDB_VIDEO_UPLOAD_USE_OSS() {
            return MYDB_VIDEO_UPLOAD_USE_OSS;
        }

        public void setMYDB_VIDEO_UPLOAD_USE_OSS(String MYDB_VIDEO_UPLOAD_USE_OSS) {
            this.MYDB_VIDEO_UPLOAD_USE_OSS = MYDB_VIDEO_UPLOAD_USE_OSS;
        }

        public String getMYDB_FILE_UPLOAD_USE_OSS() {
            return MYDB_FILE_UPLOAD_USE_OSS;
        }

        public void setMYDB_FILE_UPLOAD_USE_OSS(String MYDB_FILE_UPLOAD_USE_OSS) {
            this.MYDB_FILE_UPLOAD_USE_OSS = MYDB_FILE_UPLOAD_USE_OSS;
        }

        public String getCall_out_rate_setting() {
            return call_out_rate_setting;
        }

        public void setCall_out_rate_setting(String call_out_rate_setting) {
            this.call_out_rate_setting = call_out_rate_setting;
        }

        public String getUploadVersionByPackage() {
            return uploadVersionByPackage;
        }

        public void setUploadVersionByPackage(String uploadVersionByPackage) {
            this.uploadVersionByPackage = uploadVersionByPackage;
        }

        public String getCall_out_rate_customer_setting() {
            return call_out_rate_customer_setting;
        }

        public void setCall_out_rate_customer_setting(String call_out_rate_customer_setting) {
            this.call_out_rate_customer_setting = call_out_rate_customer_setting;
        }

        public String getHide_phone() {
            return hide_phone;
        }

        public void setHide_phone(String hide_phone) {
            this.hide_phone = hide_phone;
        }

        /**
         * hide_phone carries the same documented meaning as userbook_hide_phone but is a separate
         * field with its own key, and the two are never synced.
         */
        private String hide_phone;                                      //1开启隐藏手机号  0不开启


        public String getMYDB_CALL_UPLOAD_USE_OSS() {
            return MYDB_CALL_UPLOAD_USE_OSS;
        }

        public void setMYDB_CALL_UPLOAD_USE_OSS(String MYDB_CALL_UPLOAD_USE_OSS) {
            this.MYDB_CALL_UPLOAD_USE_OSS = MYDB_CALL_UPLOAD_USE_OSS;
        }

        public String getWechat_setting() {
            return wechat_setting;
        }

        public void setWechat_setting(String wechat_setting) {
            this.wechat_setting = wechat_setting;
        }

        public String getStrange_show() {
            return strange_show;
        }

        public void setStrange_show(String strange_show) {
            this.strange_show = strange_show;
        }

        public String getSms_records_setting() {
            return sms_records_setting;
        }

        public void setSms_records_setting(String sms_records_setting) {
            this.sms_records_setting = sms_records_setting;
        }

        /**
         * Replaces a missing value with "0" and stores it back, so the first read changes the
         * field. With showAgreement null, the call sets it to "0" and returns "0", and later calls
         * skip the check. A value set later through setShowAgreement, including null, is returned
         * or defaulted the same way on the next read.
         */
        public String getShowAgreement() {
            if (showAgreement == null){
                showAgreement = "0";
            }
            return showAgreement;
        }

        public void setShowAgreement(String showAgreement) {
            this.showAgreement = showAgreement;
        }

        public String getPlan_phone_hide() {
            return plan_phone_hide;
        }

        public void setPlan_phone_hide(String plan_phone_hide) {
            this.plan_phone_hide = plan_phone_hide;
        }

        public String getCALL_RECORD_DURATION_MAX_DIF() {
            return CALL_RECORD_DURATION_MAX_DIF;
        }

        public void setCALL_RECORD_DURATION_MAX_DIF(String CALL_RECORD_DURATION_MAX_DIF) {
            this.CALL_RECORD_DURATION_MAX_DIF = CALL_RECORD_DURATION_MAX_DIF;
        }

        public String getCommon_config() {
            return common_config;
        }

        public void setCommon_config(String common_config) {
            this.common_config = common_config;
        }

        public String getCall_records_setting() {
            return call_records_setting;
        }

        public void setCall_records_setting(String call_records_setting) {
            this.call_records_setting = call_records_setting;
        }

        public String getPlug_in_out_sim_setting() {
            return plug_in_out_sim_setting;
        }

        public void setPlug_in_out_sim_setting(String plug_in_out_sim_setting) {
            this.plug_in_out_sim_setting = plug_in_out_sim_setting;
        }

        public String getTime_upload_location() {
            return time_upload_location;
        }

        public void setTime_upload_location(String time_upload_location) {
            this.time_upload_location = time_upload_location;
        }

        /**
         * call_records_setting is declared after its getter and setter; its position has no
         * effect, and like the other fields it stays null until set.
         */
        private String call_records_setting;                            //设置监控电话

        public String getMYDB_PICTURE_UPLOAD_USE_OSS() {
            return MYDB_PICTURE_UPLOAD_USE_OSS;
        }

        public void setMYDB_PICTURE_UPLOAD_USE_OSS(String MYDB_PICTURE_UPLOAD_USE_OSS) {
            this.MYDB_PICTURE_UPLOAD_USE_OSS = MYDB_PICTURE_UPLOAD_USE_OSS;
        }

        public String getCALL_RECORD_NEAREST_CALL_LOG_MAX_DIF() {
            return CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;
        }

        public void setCALL_RECORD_NEAREST_CALL_LOG_MAX_DIF(String CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF) {
            this.CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF = CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;
        }

        public String getCALL_RECORD_UPLOAD_WAY() {
            return CALL_RECORD_UPLOAD_WAY;
        }

        public void setCALL_RECORD_UPLOAD_WAY(String CALL_RECORD_UPLOAD_WAY) {
            this.CALL_RECORD_UPLOAD_WAY = CALL_RECORD_UPLOAD_WAY;
        }

        public String getWX_UPLOAD_EMOJI() {
            return WX_UPLOAD_EMOJI;
        }

        public void setWX_UPLOAD_EMOJI(String WX_UPLOAD_EMOJI) {
            this.WX_UPLOAD_EMOJI = WX_UPLOAD_EMOJI;
        }

        public String getOpen_relation_contacts() {
            return open_relation_contacts;
        }

        public void setOpen_relation_contacts(String open_relation_contacts) {
            this.open_relation_contacts = open_relation_contacts;
        }

        public String getDialpad_hide() {
            return dialpad_hide;
        }

        public void setDialpad_hide(String dialpad_hide) {
            this.dialpad_hide = dialpad_hide;
        }

        public String getPhone_upload_fence_log() {
            return phone_upload_fence_log;
        }

        public void setPhone_upload_fence_log(String phone_upload_fence_log) {
            this.phone_upload_fence_log = phone_upload_fence_log;
        }

        public String getAdb_debug_enable() {
            return adb_debug_enable;
        }

        public void setAdb_debug_enable(String adb_debug_enable) {
            this.adb_debug_enable = adb_debug_enable;
        }

        public String getCall_sound_setting() {
            return call_sound_setting;
        }

        public void setCall_sound_setting(String call_sound_setting) {
            this.call_sound_setting = call_sound_setting;
        }

        public String getLog_encrypt() {
            return log_encrypt;
        }

        public void setLog_encrypt(String log_encrypt) {
            this.log_encrypt = log_encrypt;
        }

        public String getForce_delete_app() {
            return force_delete_app;
        }

        public void setForce_delete_app(String force_delete_app) {
            this.force_delete_app = force_delete_app;
        }

        public String getCustomer_report() {
            return customer_report;
        }

        public void setCustomer_report(String customer_report) {
            this.customer_report = customer_report;
        }

        public String getUSE_WECHAT_VOICE() {
            return USE_WECHAT_VOICE;
        }

        public void setUSE_WECHAT_VOICE(String USE_WECHAT_VOICE) {
            this.USE_WECHAT_VOICE = USE_WECHAT_VOICE;
        }

        public String getBlack_message() {
            return black_message;
        }

        public void setBlack_message(String black_message) {
            this.black_message = black_message;
        }

        public String getUserbook_hide_phone() {
            return userbook_hide_phone;
        }

        public void setUserbook_hide_phone(String userbook_hide_phone) {
            this.userbook_hide_phone = userbook_hide_phone;
        }

        /**
         * Like the getters above and unlike getShowAgreement, this returns null when the value was
         * never set. Callers testing for "1" should call "1".equals(...) to avoid a
         * NullPointerException.
         */
        public String getPrevent_check_time_setting() {
            return prevent_check_time_setting;
        }

        public void setPrevent_check_time_setting(String prevent_check_time_setting) {
            this.prevent_check_time_setting = prevent_check_time_setting;
        }
    }
}
