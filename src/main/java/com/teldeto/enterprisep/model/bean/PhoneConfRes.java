/*
 * Holds the server's phone-configuration reply as a Gson-mapped object: the outer class adds a
 * single data member to whatever BaseResponse carries, and the static nested DataBean holds the
 * individual settings. Every setting is a String, including flags, counts, percentages and
 * comma-separated lists, so parsing and defaulting fall to the code that reads them. With Gson's
 * default naming each JSON key fills the field of exactly the same name, and the one key Java
 * cannot spell as an identifier is bound through @SerializedName. Nothing here validates or
 * transforms values: getters return exactly what was set, and a key absent from the reply leaves
 * its field null.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.annotations.SerializedName;
import com.teldeto.enterprisep.model.response.BaseResponse;

/**
 * Inherits whatever BaseResponse declares and adds only the data payload, so one parse of the
 * reply fills both the parent's fields and the nested settings object.
 */
public class PhoneConfRes extends BaseResponse {

    /**
     * Filled from the reply's data key; it stays null when that key is missing or JSON null, so
     * any caller must check getData() for null before reading a setting from it.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so a setting changed through the returned
     * DataBean is seen by every other holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole settings object in one step; passing null is accepted and makes later
     * getData() calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it holds no hidden reference to an enclosing PhoneConfRes and can be
     * instantiated alone, as a reflective JSON mapper needs. Because every field is a String,
     * Gson's string handling turns a JSON number or boolean into its text, so 1 becomes "1" and
     * true becomes "true". An object or array under any of these keys makes the parse fail.
     */
    public static class DataBean {
        /**
         * Declared here with phone_upload_fence_log while their accessors sit far below; Java
         * allows members in any order, and field order has no effect on which key fills which
         * field.
         */
        private String wechat_setting;
        private String phone_upload_fence_log;
        public String getWxz_on_off_field() {
            return wxz_on_off_field;
        }

        public void setWxz_on_off_field(String wxz_on_off_field) {
            this.wxz_on_off_field = wxz_on_off_field;
        }

        private String wxz_on_off_field;
        public String getPc_sea_number_hide() {
            return pc_sea_number_hide;
        }

        public void setPc_sea_number_hide(String pc_sea_number_hide) {
            this.pc_sea_number_hide = pc_sea_number_hide;
        }

        /**
         * Kept apart from phone_sea_number_hide and pc_hide_phone further down; each is filled
         * from its own key, so setting one in the reply never changes the others.
         */
        private String pc_sea_number_hide; //PC端公海客户手机号隐藏
        public String getXiaomi_third_apps() {
            return xiaomi_third_apps;
        }

        public void setXiaomi_third_apps(String xiaomi_third_apps) {
            this.xiaomi_third_apps = xiaomi_third_apps;
        }

        /**
         * Stored as the raw text of the reply; if it lists several entries, splitting them is left
         * to the caller, since nothing here parses it.
         */
        private String xiaomi_third_apps; // 小米三方授权应用categorys
        /**
         * Upper-case names are kept exactly because, with Gson's default naming, the field name is
         * the JSON key; renaming IP_SPECIFY_WHITELIST to Java style without an annotation would
         * leave it null after every parse.
         */
        private String IP_SPECIFY_WHITELIST;
        private String RONG_YING_CALL_HIDDEN;
        private String MYDB_FILE_UPLOAD_USE_OSS;
        /**
         * Paired with hide_collaborator_add near the end of the class; they come from separate
         * keys and neither accessor consults the other.
         */
        private String hide_collaborator_del;
        /**
         * Separate from call_out_rate_setting below; both are strings, so a caller reading either
         * as a number must parse the text and choose a fallback for null.
         */
        private String call_out_rate_customer_setting;
        /**
         * One of three distinct keys, with custom_customer_url and show_custom_customer_url; the
         * class does not tie them together, so a caller wanting all three must read each getter.
         */
        private String use_custom_customer_url;

        public String getIP_SPECIFY_WHITELIST() {
            return IP_SPECIFY_WHITELIST;
        }

        public void setIP_SPECIFY_WHITELIST(String IP_SPECIFY_WHITELIST) {
            this.IP_SPECIFY_WHITELIST = IP_SPECIFY_WHITELIST;
        }

        public String getRONG_YING_CALL_HIDDEN() {
            return RONG_YING_CALL_HIDDEN;
        }

        public void setRONG_YING_CALL_HIDDEN(String RONG_YING_CALL_HIDDEN) {
            this.RONG_YING_CALL_HIDDEN = RONG_YING_CALL_HIDDEN;
        }

        public String getMYDB_FILE_UPLOAD_USE_OSS() {
            return MYDB_FILE_UPLOAD_USE_OSS;
        }

        public void setMYDB_FILE_UPLOAD_USE_OSS(String MYDB_FILE_UPLOAD_USE_OSS) {
            this.MYDB_FILE_UPLOAD_USE_OSS = MYDB_FILE_UPLOAD_USE_OSS;
        }

        public String getHide_collaborator_del() {
            return hide_collaborator_del;
        }

        public void setHide_collaborator_del(String hide_collaborator_del) {
            this.hide_collaborator_del = hide_collaborator_del;
        }

        public String getCall_out_rate_customer_setting() {
            return call_out_rate_customer_setting;
        }

        public void setCall_out_rate_customer_setting(String call_out_rate_customer_setting) {
            this.call_out_rate_customer_setting = call_out_rate_customer_setting;
        }

        public String getUse_custom_customer_url() {
            return use_custom_customer_url;
        }

        public void setUse_custom_customer_url(String use_custom_customer_url) {
            this.use_custom_customer_url = use_custom_customer_url;
        }

        /**
         * 是否隐藏上传电话记录
         */
        private String hide_phone;

        /**
         * Returns null when the reply lacked hide_phone; a check written as
         * "1".equals(getHide_phone()) treats that null as a non-match without throwing, whereas
         * calling equals on the returned value would throw NullPointerException.
         */
        public String getHide_phone() {
            return hide_phone;
        }

        public void setHide_phone(String hide_phone) {
            this.hide_phone = hide_phone;
        }

        /**
         * Camel-case, unlike most neighbours, so the reply key must be timeLineMsg exactly; Gson's
         * matching of keys to field names is case-sensitive.
         */
        private String timeLineMsg;

        public String getTimeLineMsg() {
            return timeLineMsg;
        }

        public void setTimeLineMsg(String timeLineMsg) {
            this.timeLineMsg = timeLineMsg;
        }

        /**
         * Accessors for the wechat_setting field declared at the top of the class; they add no
         * defaulting, so a missing key reads back as null.
         */
        public String getWechat_setting() {
            return wechat_setting;
        }

        public void setWechat_setting(String wechat_setting) {
            this.wechat_setting = wechat_setting;
        }

        /**
         * Held as text even if the server sends a number; a caller that needs a number must parse
         * it, and Integer.parseInt throws NumberFormatException on null or non-digit text, so the
         * parse needs a guard.
         */
        private String CALL_RECORD_DURATION_MAX_DIF;
        private String MYDB_PICTURE_UPLOAD_USE_OSS;
        /**
         * A day count arriving as a JSON number is still stored as its text, so 30 in the reply
         * reads back as "30" and must be parsed before any date arithmetic.
         */
        private String user_password_validity_day; //到期天数
        /**
         * Kept as whatever string the server sends; no set of allowed values is enforced here, so
         * an unknown value passes through unchanged to the reader.
         */
        private String CALL_RECORD_UPLOAD_WAY;

        public String getCALL_RECORD_DURATION_MAX_DIF() {
            return CALL_RECORD_DURATION_MAX_DIF;
        }

        public void setCALL_RECORD_DURATION_MAX_DIF(String CALL_RECORD_DURATION_MAX_DIF) {
            this.CALL_RECORD_DURATION_MAX_DIF = CALL_RECORD_DURATION_MAX_DIF;
        }

        public String getMYDB_PICTURE_UPLOAD_USE_OSS() {
            return MYDB_PICTURE_UPLOAD_USE_OSS;
        }

        public void setMYDB_PICTURE_UPLOAD_USE_OSS(String MYDB_PICTURE_UPLOAD_USE_OSS) {
            this.MYDB_PICTURE_UPLOAD_USE_OSS = MYDB_PICTURE_UPLOAD_USE_OSS;
        }

        public String getUser_password_validity_day() {
            return user_password_validity_day;
        }

        public void setUser_password_validity_day(String user_password_validity_day) {
            this.user_password_validity_day = user_password_validity_day;
        }

        public String getCALL_RECORD_UPLOAD_WAY() {
            return CALL_RECORD_UPLOAD_WAY;
        }

        public void setCALL_RECORD_UPLOAD_WAY(String CALL_RECORD_UPLOAD_WAY) {
            this.CALL_RECORD_UPLOAD_WAY = CALL_RECORD_UPLOAD_WAY;
        }

        /**
         * 微聊上传emoji
         */
        private String WX_UPLOAD_EMOJI;
        /**
         * Unlike the upper-case WX_UPLOAD_EMOJI above it, this key is lower-case; each must match
         * the reply's spelling letter for letter.
         */
        private String wechat_talk_panel_permission;

        public String getWX_UPLOAD_EMOJI() {
            return WX_UPLOAD_EMOJI;
        }

        public void setWX_UPLOAD_EMOJI(String WX_UPLOAD_EMOJI) {
            this.WX_UPLOAD_EMOJI = WX_UPLOAD_EMOJI;
        }

        public String getWechat_talk_panel_permission() {
            return wechat_talk_panel_permission;
        }

        public void setWechat_talk_panel_permission(String wechat_talk_panel_permission) {
            this.wechat_talk_panel_permission = wechat_talk_panel_permission;
        }

        /**
         * Stored as text; any limit a caller enforces comes from parsing this string, and a null
         * here means the key was absent, not zero.
         */
        private String call_limit;
        private String call_sound_setting;
        private String SHOW_ENDCALL_ADD_WX;
        private String use_ec_soft;
        /**
         * Permission values like this one are strings, not booleans, so they cannot be used
         * directly in a condition; a caller compares text and must decide how null is treated.
         */
        private String customerEditPermission;

        public String getCall_limit() {
            return call_limit;
        }

        public void setCall_limit(String call_limit) {
            this.call_limit = call_limit;
        }

        public String getCall_sound_setting() {
            return call_sound_setting;
        }

        public void setCall_sound_setting(String call_sound_setting) {
            this.call_sound_setting = call_sound_setting;
        }

        public String getSHOW_ENDCALL_ADD_WX() {
            return SHOW_ENDCALL_ADD_WX;
        }

        public void setSHOW_ENDCALL_ADD_WX(String SHOW_ENDCALL_ADD_WX) {
            this.SHOW_ENDCALL_ADD_WX = SHOW_ENDCALL_ADD_WX;
        }

        public String getUse_ec_soft() {
            return use_ec_soft;
        }

        public void setUse_ec_soft(String use_ec_soft) {
            this.use_ec_soft = use_ec_soft;
        }

        public String getCustomerEditPermission() {
            return customerEditPermission;
        }

        public void setCustomerEditPermission(String customerEditPermission) {
            this.customerEditPermission = customerEditPermission;
        }

        /**
         * Another verbatim upper-case key, placed next to the only annotated field in the class,
         * whose Java name differs from its key.
         */
        private String UPLOAD_WECHAT_API_TYPE;
        // JSON key starts with a digit, so it is mapped explicitly
        @SerializedName("2023REST_DAY_DEFAULT")
        private String _$2023REST_DAY_DEFAULT;

        public String getUPLOAD_WECHAT_API_TYPE() {
            return UPLOAD_WECHAT_API_TYPE;
        }

        public void setUPLOAD_WECHAT_API_TYPE(String UPLOAD_WECHAT_API_TYPE) {
            this.UPLOAD_WECHAT_API_TYPE = UPLOAD_WECHAT_API_TYPE;
        }

        public String get_$2023REST_DAY_DEFAULT() {
            return _$2023REST_DAY_DEFAULT;
        }

        public void set_$2023REST_DAY_DEFAULT(String _$2023REST_DAY_DEFAULT) {
            this._$2023REST_DAY_DEFAULT = _$2023REST_DAY_DEFAULT;
        }

        /**
         * Accessors appear before their field; as with the others, this is plain storage and
         * returns null when the reply lacked custom_customer_url.
         */
        public String getCustom_customer_url() {
            return custom_customer_url;
        }

        public void setCustom_customer_url(String custom_customer_url) {
            this.custom_customer_url = custom_customer_url;
        }

        private String custom_customer_url;
        private String phoneLog;
        /**
         * Despite the plural name this holds a single String; if the server sends a JSON array
         * here, Gson cannot read it into a String and the whole parse fails.
         */
        private String allUsers;
        private String hide_create_customer;
        private String userPhoneEditPermission;
        private String USE_APP_USAGE;

        public String getPhoneLog() {
            return phoneLog;
        }

        public void setPhoneLog(String phoneLog) {
            this.phoneLog = phoneLog;
        }

        public String getAllUsers() {
            return allUsers;
        }

        public void setAllUsers(String allUsers) {
            this.allUsers = allUsers;
        }

        public String getHide_create_customer() {
            return hide_create_customer;
        }

        public void setHide_create_customer(String hide_create_customer) {
            this.hide_create_customer = hide_create_customer;
        }

        public String getUserPhoneEditPermission() {
            return userPhoneEditPermission;
        }

        public void setUserPhoneEditPermission(String userPhoneEditPermission) {
            this.userPhoneEditPermission = userPhoneEditPermission;
        }

        public String getUSE_APP_USAGE() {
            return USE_APP_USAGE;
        }

        public void setUSE_APP_USAGE(String USE_APP_USAGE) {
            this.USE_APP_USAGE = USE_APP_USAGE;
        }

        /**
         * 隐藏电话
         */
        private String phone_sea_number_hide;
        private String wxz_vip_show;
        private String shan_xin;

        public String getPhone_sea_number_hide() {
            return phone_sea_number_hide;
        }

        public void setPhone_sea_number_hide(String phone_sea_number_hide) {
            this.phone_sea_number_hide = phone_sea_number_hide;
        }

        public String getWxz_vip_show() {
            return wxz_vip_show;
        }

        public void setWxz_vip_show(String wxz_vip_show) {
            this.wxz_vip_show = wxz_vip_show;
        }

        public String getShan_xin() {
            return shan_xin;
        }

        public void setShan_xin(String shan_xin) {
            this.shan_xin = shan_xin;
        }

        /**
         * Held as a String despite the has- prefix, so it is never a Java boolean; a JSON true
         * arrives as "true" and a JSON 1 as "1", and a caller must accept whichever form the
         * server uses.
         */
        private String hasDeleteCustomerAuth;

        public String getHasDeleteCustomerAuth() {
            return hasDeleteCustomerAuth;
        }

        public void setHasDeleteCustomerAuth(String hasDeleteCustomerAuth) {
            this.hasDeleteCustomerAuth = hasDeleteCustomerAuth;
        }

        /**
         * Stored as given with no URL syntax check, so a malformed or null link reaches the caller
         * unchanged.
         */
        private String customerServiceLink;

        public String getCustomerServiceLink() {
            return customerServiceLink;
        }

        public void setCustomerServiceLink(String customerServiceLink) {
            this.customerServiceLink = customerServiceLink;
        }

        /**
         * 性别是否在编辑列中隐藏 0为默认不隐藏，1为隐藏
         */
        private String userSexEditPermission;
        private String upload_call_state;

        /**
         * The getter never substitutes the documented default, so a caller must handle null and
         * any text other than the two documented values itself.
         */
        public String getUserSexEditPermission() {
            return userSexEditPermission;
        }

        public void setUserSexEditPermission(String userSexEditPermission) {
            this.userSexEditPermission = userSexEditPermission;
        }

        public String getUpload_call_state() {
            return upload_call_state;
        }

        public void setUpload_call_state(String upload_call_state) {
            this.upload_call_state = upload_call_state;
        }

        /**
         * 是否启用拨号盘中拉取短信记录
         */
        private String sms_records_setting;

        /**
         * Returns the raw reply value; nothing here turns a missing key into a disabled state, so
         * null must be handled by the caller.
         */
        public String getSms_records_setting() {
            return sms_records_setting;
        }

        public void setSms_records_setting(String sms_records_setting) {
            this.sms_records_setting = sms_records_setting;
        }

        /**
         * 网络版不弹窗显示用户协议 不需要同意 不弹窗
         */
        private String showAgreement;

        public String getShowAgreement() {
            return showAgreement;
        }

        public void setShowAgreement(String showAgreement) {
            this.showAgreement = showAgreement;
        }

        /**
         * 通用参数配置
         */
        private String common_config;

        /**
         * If this value carries several settings, they must arrive encoded inside a JSON string,
         * because a JSON object under this key cannot be read into a String field; decoding it is
         * left to the caller.
         */
        public String getCommon_config() {
            return common_config;
        }

        public void setCommon_config(String common_config) {
            this.common_config = common_config;
        }

        //电话本功能开启
        private String dialpad_hide;

        public String getDialpad_hide() {
            return dialpad_hide;
        }

        public void setDialpad_hide(String dialpad_hide) {
            this.dialpad_hide = dialpad_hide;
        }

        /**
         * 上传手机围栏状态
         */
        public String getPhone_upload_fence_log() {
            return phone_upload_fence_log;
        }

        /**
         * The field is declared at the top of DataBean, and the doc comment above the getter
         * covers this pair; the setter stores the value without checks.
         */
        public void setPhone_upload_fence_log(String phone_upload_fence_log) {
            this.phone_upload_fence_log = phone_upload_fence_log;
        }

        /**
         * 客户报备控制开关
         */
        private String customer_report_control_switch;

        /**
         * Distinct from customer_report further down; the two are read from different keys and
         * neither getter falls back to the other.
         */
        public String getCustomer_report_control_switch() {
            return customer_report_control_switch;
        }

        public void setCustomer_report_control_switch(String customer_report_control_switch) {
            this.customer_report_control_switch = customer_report_control_switch;
        }

        /*接听结束后添加企业微信按钮*/
        private String SHOW_ENDCALL_ADD_QYWX;

        public String getSHOW_ENDCALL_ADD_QYWX() {
            return SHOW_ENDCALL_ADD_QYWX;
        }

        public void setSHOW_ENDCALL_ADD_QYWX(String SHOW_ENDCALL_ADD_QYWX) {
            this.SHOW_ENDCALL_ADD_QYWX = SHOW_ENDCALL_ADD_QYWX;
        }

        /**
         * 0:partner_id不需要在登陆接口中
         * 1:partner_id需要在登陆接口中
         */
        private String partner_id_login_switch;

        /**
         * The documented values are only a convention of the reply; this getter returns any text,
         * including null, so a caller deciding whether to send partner_id must define what happens
         * outside the two listed values.
         */
        public String getPartner_id_login_switch() {
            return partner_id_login_switch;
        }

        public void setPartner_id_login_switch(String partner_id_login_switch) {
            this.partner_id_login_switch = partner_id_login_switch;
        }

        /**
         * 禁用蓝牙
         * 0:正常
         * 1:禁止
         */

        private String BLUETOOTH_DISABLE;

        public String getBLUETOOTH_DISABLE() {
            return BLUETOOTH_DISABLE;
        }

        public void setBLUETOOTH_DISABLE(String BLUETOOTH_DISABLE) {
            this.BLUETOOTH_DISABLE = BLUETOOTH_DISABLE;
        }

        /**
         * One of several edit-permission keys, with customerEditPermission,
         * userPhoneEditPermission and userSexEditPermission; each is independent, and only the sex
         * one documents its values in this class.
         */
        private String userNameEditPermission;

        public String getUserNameEditPermission() {
            return userNameEditPermission;
        }

        public void setUserNameEditPermission(String userNameEditPermission) {
            this.userNameEditPermission = userNameEditPermission;
        }

        /**
         * Independent of xiaomi_sync_switch and xiaomi_third_apps; each of the three is filled
         * from its own key.
         */
        private String xiaomi_contact_hide;

        public String getXiaomi_contact_hide() {
            return xiaomi_contact_hide;
        }

        public void setXiaomi_contact_hide(String xiaomi_contact_hide) {
            this.xiaomi_contact_hide = xiaomi_contact_hide;
        }

        /*客户档案添加微信联系人按钮*/
        private String SHOW_CUSTOMERDETAIL_ADD_WX;

        public String getSHOW_CUSTOMERDETAIL_ADD_WX() {
            return SHOW_CUSTOMERDETAIL_ADD_WX;
        }

        public void setSHOW_CUSTOMERDETAIL_ADD_WX(String SHOW_CUSTOMERDETAIL_ADD_WX) {
            this.SHOW_CUSTOMERDETAIL_ADD_WX = SHOW_CUSTOMERDETAIL_ADD_WX;
        }
        /**
         * Read separately from customerServiceLink; the class does not require one when the other
         * is set, so a caller may see a status with a null link.
         */
        private String customerServiceStatus;

        public String getCustomerServiceStatus() {
            return customerServiceStatus;
        }

        public void setCustomerServiceStatus(String customerServiceStatus) {
            this.customerServiceStatus = customerServiceStatus;
        }

        /**
         * 小米联系人分区功能  1.开启 0.关闭
         */
        private String xiaomi_sync_switch;

        public String getXiaomi_sync_switch() {
            return xiaomi_sync_switch;
        }

        public void setXiaomi_sync_switch(String xiaomi_sync_switch) {
            this.xiaomi_sync_switch = xiaomi_sync_switch;
        }


        /*限制多个imei手机同时登陆*/
        private String loginTimesByImei;

        /**
         * Its doc matches that of user_login_times further down, but the two fields are filled
         * from different keys, so a reply may set one, both or neither; callers must check which
         * key the server actually sends.
         */
        public String getLoginTimesByImei() {
            return loginTimesByImei;
        }

        public void setLoginTimesByImei(String loginTimesByImei) {
            this.loginTimesByImei = loginTimesByImei;
        }

        /**
         * 是否显示用户APP端客户详情页的自定义客户按钮
         */
        private String show_custom_customer_url;

        public String getShow_custom_customer_url() {
            return show_custom_customer_url;
        }

        public void setShow_custom_customer_url(String show_custom_customer_url) {
            this.show_custom_customer_url = show_custom_customer_url;
        }

        private String MYDB_VIDEO_UPLOAD_USE_OSS;

        public String getMYDB_VIDEO_UPLOAD_USE_OSS() {
            return MYDB_VIDEO_UPLOAD_USE_OSS;
        }

        public void setMYDB_VIDEO_UPLOAD_USE_OSS(String MYDB_VIDEO_UPLOAD_USE_OSS) {
            this.MYDB_VIDEO_UPLOAD_USE_OSS = MYDB_VIDEO_UPLOAD_USE_OSS;
        }

        /**
         * 设置自动外呼百分比
         */
        private String call_out_rate_setting;

        /**
         * A percentage sent as a JSON number arrives as text such as "30"; turning it into a
         * fraction means handling null, parsing, then dividing by 100 to get 0.3.
         */
        public String getCall_out_rate_setting() {
            return call_out_rate_setting;
        }

        public void setCall_out_rate_setting(String call_out_rate_setting) {
            this.call_out_rate_setting = call_out_rate_setting;
        }

        /**
         * A second key, open_relation_contacts, is mapped further down; Gson fills each only from
         * its own exact spelling, so code should read whichever one the server sends.
         */
        private String openRelationContacts; //联系人详情显示关联人

        public String getOpenRelationContacts() {
            return openRelationContacts;
        }

        public void setOpenRelationContacts(String openRelationContacts) {
            this.openRelationContacts = openRelationContacts;
        }

        /**
         * An independent hidden-call key alongside RONG_YING_CALL_HIDDEN near the top; no accessor
         * combines them.
         */
        private String AXB_CALL_HIDDEN;

        public String getAXB_CALL_HIDDEN() {
            return AXB_CALL_HIDDEN;
        }

        public void setAXB_CALL_HIDDEN(String AXB_CALL_HIDDEN) {
            this.AXB_CALL_HIDDEN = AXB_CALL_HIDDEN;
        }

        /**
         * Separate from time_upload_location below; each key is read on its own.
         */
        private String upload_location;

        public String getUpload_location() {
            return upload_location;
        }

        public void setUpload_location(String upload_location) {
            this.upload_location = upload_location;
        }

        /**
         * 勿扰模式
         */
        private String quietVoice;

        public String getQuietVoice() {
            return quietVoice;
        }

        public void setQuietVoice(String quietVoice) {
            this.quietVoice = quietVoice;
        }

        /*动涌的月租*/
        private String dong_yun_monthly_rate;

        public String getDong_yun_monthly_rate() {
            return dong_yun_monthly_rate;
        }

        public void setDong_yun_monthly_rate(String dong_yun_monthly_rate) {
            this.dong_yun_monthly_rate = dong_yun_monthly_rate;
        }

        //电话记录是否使用OSS
        private String MYDB_CALL_UPLOAD_USE_OSS;

        /**
         * One of four parallel upload keys, with the file, picture and video variants; each is
         * read from its own key, so enabling one in the reply leaves the others as sent or null.
         */
        public String getMYDB_CALL_UPLOAD_USE_OSS() {
            return MYDB_CALL_UPLOAD_USE_OSS;
        }

        public void setMYDB_CALL_UPLOAD_USE_OSS(String MYDB_CALL_UPLOAD_USE_OSS) {
            this.MYDB_CALL_UPLOAD_USE_OSS = MYDB_CALL_UPLOAD_USE_OSS;
        }

        private String r_receive;

        public String getR_receive() {
            return r_receive;
        }

        public void setR_receive(String r_receive) {
            this.r_receive = r_receive;
        }

        //app盘点上传间隔
        private String APP_MANAGER_UPDATE_APP_LOOP_TIME;

        /**
         * An interval held as text with no unit stated in this class; a caller scheduling with it
         * must parse the number, apply the server's unit and fall back when it is null or
         * unparsable.
         */
        public String getAPP_MANAGER_UPDATE_APP_LOOP_TIME() {
            return APP_MANAGER_UPDATE_APP_LOOP_TIME;
        }

        public void setAPP_MANAGER_UPDATE_APP_LOOP_TIME(String APP_MANAGER_UPDATE_APP_LOOP_TIME) {
            this.APP_MANAGER_UPDATE_APP_LOOP_TIME = APP_MANAGER_UPDATE_APP_LOOP_TIME;
        }

        private String companyCode; //公司code

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        private String plug_in_out_sim_setting;

        public String getPlug_in_out_sim_setting() {
            return plug_in_out_sim_setting;
        }

        public void setPlug_in_out_sim_setting(String plug_in_out_sim_setting) {
            this.plug_in_out_sim_setting = plug_in_out_sim_setting;
        }

        /*客户档案添加企业微信相关配置*/
        private String SHOW_CUSTOMERDETAIL_ADD_QYWX;

        public String getSHOW_CUSTOMERDETAIL_ADD_QYWX() {
            return SHOW_CUSTOMERDETAIL_ADD_QYWX;
        }

        public void setSHOW_CUSTOMERDETAIL_ADD_QYWX(String SHOW_CUSTOMERDETAIL_ADD_QYWX) {
            this.SHOW_CUSTOMERDETAIL_ADD_QYWX = SHOW_CUSTOMERDETAIL_ADD_QYWX;
        }

        private String wxz_use_switch;

        public String getWxz_use_switch() {
            return wxz_use_switch;
        }

        public void setWxz_use_switch(String wxz_use_switch) {
            this.wxz_use_switch = wxz_use_switch;
        }

        private String wechat_file_upload_50m;

        public String getWechat_file_upload_50m() {
            return wechat_file_upload_50m;
        }

        public void setWechat_file_upload_50m(String wechat_file_upload_50m) {
            this.wechat_file_upload_50m = wechat_file_upload_50m;
        }

        /**
         * 限制多个imei手机同时登陆
         */
        private String user_login_times;

        public String getUser_login_times() {
            return user_login_times;
        }

        public void setUser_login_times(String user_login_times) {
            this.user_login_times = user_login_times;
        }

        private String innerOrder;

        public String getInnerOrder() {
            return innerOrder;
        }

        public void setInnerOrder(String innerOrder) {
            this.innerOrder = innerOrder;
        }

        private String org_sync_third_platform;

        public String getOrg_sync_third_platform() {
            return org_sync_third_platform;
        }

        public void setOrg_sync_third_platform(String org_sync_third_platform) {
            this.org_sync_third_platform = org_sync_third_platform;
        }

        private String adb_debug_enable;

        public String getAdb_debug_enable() {
            return adb_debug_enable;
        }

        public void setAdb_debug_enable(String adb_debug_enable) {
            this.adb_debug_enable = adb_debug_enable;
        }

        // 强制卸载APP
        private String force_delete_app;

        public String getForce_delete_app() {
            return force_delete_app;
        }

        public void setForce_delete_app(String force_delete_app) {
            this.force_delete_app = force_delete_app;
        }

        private String customer_report;

        public String getCustomer_report() {
            return customer_report;
        }

        public void setCustomer_report(String customer_report) {
            this.customer_report = customer_report;
        }

        //微聊专用
        private String USE_WECHAT_VOICE;

        public String getUSE_WECHAT_VOICE() {
            return USE_WECHAT_VOICE;
        }

        public void setUSE_WECHAT_VOICE(String USE_WECHAT_VOICE) {
            this.USE_WECHAT_VOICE = USE_WECHAT_VOICE;
        }

        private String userbook_hide_phone; //隐藏指定APP通讯录电话

        public String getUserbook_hide_phone() {
            return userbook_hide_phone;
        }

        public void setUserbook_hide_phone(String userbook_hide_phone) {
            this.userbook_hide_phone = userbook_hide_phone;
        }

        /**
         * 是否禁止更改当前系统时间
         */
        private String prevent_check_time_setting;

        public String getPrevent_check_time_setting() {
            return prevent_check_time_setting;
        }

        public void setPrevent_check_time_setting(String prevent_check_time_setting) {
            this.prevent_check_time_setting = prevent_check_time_setting;
        }

        /**
         * 开启录音定长上传
         */
        private String ENABLE_FIXED_UPLOAD_PERIOD;

        public String getENABLE_FIXED_UPLOAD_PERIOD() {
            return ENABLE_FIXED_UPLOAD_PERIOD;
        }

        public void setENABLE_FIXED_UPLOAD_PERIOD(String ENABLE_FIXED_UPLOAD_PERIOD) {
            this.ENABLE_FIXED_UPLOAD_PERIOD = ENABLE_FIXED_UPLOAD_PERIOD;
        }

        /**
         * 隐藏指定系统软件 多个中间用逗号隔开
         * 分别有：华为，vivo，荣耀，魅族，一加，OPPO，小米
         */
        private String setup_install_apps;

        /**
         * Returns the whole comma-separated list as one string; String.split(",") on "a,b" gives
         * two entries, and a caller should trim spaces and expect null when the key is absent.
         */
        public String getSetup_install_apps() {
            return setup_install_apps;
        }

        public void setSetup_install_apps(String setup_install_apps) {
            this.setup_install_apps = setup_install_apps;
        }

        private String internal_customer_hidden;

        public String getInternal_customer_hidden() {
            return internal_customer_hidden;
        }

        public void setInternal_customer_hidden(String internal_customer_hidden) {
            this.internal_customer_hidden = internal_customer_hidden;
        }

        private String yunken_phone;

        public String getYunken_phone() {
            return yunken_phone;
        }

        public void setYunken_phone(String yunken_phone) {
            this.yunken_phone = yunken_phone;
        }

        private String uploadVersionByPackage;

        public String getUploadVersionByPackage() {
            return uploadVersionByPackage;
        }

        public void setUploadVersionByPackage(String uploadVersionByPackage) {
            this.uploadVersionByPackage = uploadVersionByPackage;
        }

        /**
         * 开启陌生来电功能
         */
        private String strange_show;

        public String getStrange_show() {
            return strange_show;
        }

        public void setStrange_show(String strange_show) {
            this.strange_show = strange_show;
        }

        private String hide_teldeto_dialer;

        public String getHide_teldeto_dialer() {
            return hide_teldeto_dialer;
        }

        public void setHide_teldeto_dialer(String hide_teldeto_dialer) {
            this.hide_teldeto_dialer = hide_teldeto_dialer;
        }

        /**
         * 预测外呼规划号码保护
         */
        private String plan_phone_hide;

        public String getPlan_phone_hide() {
            return plan_phone_hide;
        }

        public void setPlan_phone_hide(String plan_phone_hide) {
            this.plan_phone_hide = plan_phone_hide;
        }

        private String time_upload_location;

        public String getTime_upload_location() {
            return time_upload_location;
        }

        public void setTime_upload_location(String time_upload_location) {
            this.time_upload_location = time_upload_location;
        }

        //0,1,0    去电  接听   未接听
        private String call_records_setting;

        /**
         * Three positions packed in one string: splitting "0,1,0" on commas gives ["0","1","0"],
         * indexed in the order of the comment above. A null or shorter value must be checked
         * before indexing, or the caller gets NullPointerException or
         * ArrayIndexOutOfBoundsException.
         */
        public String getCall_records_setting() {
            return call_records_setting;
        }

        public void setCall_records_setting(String call_records_setting) {
            this.call_records_setting = call_records_setting;
        }

        /**
         * Separate from CALL_RECORD_DURATION_MAX_DIF near the top; both are text and need the same
         * guarded parse.
         */
        private String CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;

        public String getCALL_RECORD_NEAREST_CALL_LOG_MAX_DIF() {
            return CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;
        }

        public void setCALL_RECORD_NEAREST_CALL_LOG_MAX_DIF(String CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF) {
            this.CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF = CALL_RECORD_NEAREST_CALL_LOG_MAX_DIF;
        }

        //域名白名单
        private String DOMAIN_SPECIFY_WHITELIST;

        /**
         * Returned as the raw string with no parsing; any list form, as with IP_SPECIFY_WHITELIST,
         * must be split by the caller.
         */
        public String getDOMAIN_SPECIFY_WHITELIST() {
            return DOMAIN_SPECIFY_WHITELIST;
        }

        public void setDOMAIN_SPECIFY_WHITELIST(String DOMAIN_SPECIFY_WHITELIST) {
            this.DOMAIN_SPECIFY_WHITELIST = DOMAIN_SPECIFY_WHITELIST;
        }

        private String myd_call_record_format_type; //通话录音输出格式

        public String getMyd_call_record_format_type() {
            return myd_call_record_format_type;
        }

        public void setMyd_call_record_format_type(String myd_call_record_format_type) {
            this.myd_call_record_format_type = myd_call_record_format_type;
        }

        private String sensitiveAction;

        public String getSensitiveAction() {
            return sensitiveAction;
        }

        public void setSensitiveAction(String sensitiveAction) {
            this.sensitiveAction = sensitiveAction;
        }

        private String open_relation_contacts;

        public String getOpen_relation_contacts() {
            return open_relation_contacts;
        }

        public void setOpen_relation_contacts(String open_relation_contacts) {
            this.open_relation_contacts = open_relation_contacts;
        }

        private String upload_phone_file;

        public String getUpload_phone_file() {
            return upload_phone_file;
        }

        public void setUpload_phone_file(String upload_phone_file) {
            this.upload_phone_file = upload_phone_file;
        }

        //PC端全部手机号隐藏
        private String pc_hide_phone;

        public String getPc_hide_phone() {
            return pc_hide_phone;
        }

        public void setPc_hide_phone(String pc_hide_phone) {
            this.pc_hide_phone = pc_hide_phone;
        }

        /**
         * 是否开启敏感信息加密
         */
        private String log_encrypt;

        public String getLog_encrypt() {
            return log_encrypt;
        }

        public void setLog_encrypt(String log_encrypt) {
            this.log_encrypt = log_encrypt;
        }

        /**
         * 开启获取微信绑定信息
         * 0:关闭
         * 1:开启
         */
        private String show_contact_detail_wechat;

        /**
         * Only two values are documented, yet the getter returns any text unchanged, including
         * null when the key is missing.
         */
        public String getShow_contact_detail_wechat() {
            return show_contact_detail_wechat;
        }

        public void setShow_contact_detail_wechat(String show_contact_detail_wechat) {
            this.show_contact_detail_wechat = show_contact_detail_wechat;
        }

        /**
         * A count held as text; compare it with a user total only after parsing, because string
         * comparison ranks "9" above "10".
         */
        private String company_user_count_limit;

        public String getCompany_user_count_limit() {
            return company_user_count_limit;
        }

        public void setCompany_user_count_limit(String company_user_count_limit) {
            this.company_user_count_limit = company_user_count_limit;
        }

        private String hide_collaborator_add;

        public String getHide_collaborator_add() {
            return hide_collaborator_add;
        }

        public void setHide_collaborator_add(String hide_collaborator_add) {
            this.hide_collaborator_add = hide_collaborator_add;
        }

        // 短信内容过滤配置
        private String black_message;

        /**
         * Returns the filter configuration as one unparsed string; how entries inside it are
         * separated is not defined here, so the caller owns the parsing.
         */
        public String getBlack_message() {
            return black_message;
        }

        public void setBlack_message(String black_message) {
            this.black_message = black_message;
        }
    }
}
