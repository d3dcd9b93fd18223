/*
 * Holds one set of phone configuration values, filled either all at once through the positional
 * constructor or field by field through setters on an empty instance, and read back through
 * getters. Most getters return the stored value unchanged, so a value that was never supplied
 * reaches callers as null. A few getters replace null with a fixed default, write that default
 * into the field and then return it, so the first read changes the object's state. Nothing is
 * validated: any Integer, Long or String, including null, is stored as given, and PhoneConfigBean
 * carries an instance as its data payload.
 */
package com.teldeto.model.bean;

public class PhoneConfig {
    /**
     * Record identifier with no default; it stays null until the constructor or setDbId supplies
     * one.
     */
    private Long dbId;
    /**
     * Fields without a modifier are package-private. Code in com.teldeto.model.bean can read them
     * directly and will see null where the getters would supply a default (hide_user_editor,
     * internal_customer_hidden, customerEditPermission, switchLog, WECHAT_CALL_NOT_UPLOAD).
     */
    Integer use_dingding;
    Integer hide_phone;
    Integer monitor_call;
    Integer next_contact;
    Integer hide_enter_customer;
    Integer can_not_edit_customer_detail;
    Integer dont_upload_location;
    Integer dont_upload_wechat;
    Integer interval_upload_wechat;
    Integer dont_record_calling;
    Integer dont_pop_if_task;
    Integer dont_pop_if_incall;
    Integer dont_pop_if_outcall;
    /**
     * Unlike the neighbouring flags this is a String, stored and returned exactly as given with no
     * parsing or defaulting.
     */
    String dont_pop_call_result;
    Integer need_not_lable_when_no_insterst;
    Integer dont_handle_sys_contacts;

    /**
     * The four time_ values are kept as raw Strings; this class never parses them, so their format
     * is whatever the supplier sends.
     */
    String time_upload_wechat;
    String time_upload_location;
    String time_refresh_calllog;
    String time_upload_message;

    Integer upload_wechat;
    Integer upload_location;
    Integer interval_upload_message;
    Integer customer_repeat;
    Integer dont_commit_intent_result;
    /**
     * Its getter turns null into 0 and stores it, so after one getter call a direct read within
     * the package sees 0 instead of null.
     */
    Integer hide_user_editor;
    Integer hide_timeline;
    Integer editCustomer;
    String setup_install_apps;
    String phoneLog;

    Integer hide_outgoing_phone;
    Integer hide_incoming_phone;
    Integer quietVoice;
    Integer auto_commit_no_intent;
    Integer userbook_hide_phone;
    Integer show_contact_detail_wechat;

    Integer adb_debug_enable;
    /**
     * Both this field and customerEditPermission default to 1 through their getters when null,
     * which is the opposite of the 0 default used for hide_user_editor.
     */
    Integer internal_customer_hidden;
    Integer customerEditPermission;

    /**
     * The upper-case fields are filled from lower-case constructor parameters (fota_phone becomes
     * FOTA_PHONE), so the parameter names and field names do not match one to one.
     */
    Integer FOTA_PHONE;
    Integer USE_BLACK_NUMBER;
    Integer USE_MEMORY_MONITOR;
    Integer DONT_POP_INCALL;
    /**
     * Its getter replaces null with 1 and keeps it, so an instance built with the no-argument
     * constructor reports 1 here, not null.
     */
    Integer switchLog;
    /**
     * Stored as given with no default; getTimeInterval returns null when the value was never
     * supplied.
     */
    Long timeInterval;

    Integer BLUETOOTH_DISABLE;
    Integer ADB_DISABLE;
    Integer SCREENSHOT_UPLOAD;
    /**
     * Its getter replaces null with 0; the neighbouring upper-case flags have no such default and
     * stay null.
     */
    Integer WECHAT_CALL_NOT_UPLOAD;
    Integer RONG_YING_CALL_HIDDEN;
    Integer SHOW_ENDCALL_ADD_WX;
    /**
     * A primitive int, so it cannot be null: an instance built without a value holds 0, and
     * getWx_statistics_show never needs a null check.
     */
    private int wx_statistics_show;
    /**
     * Kept as an opaque String; no code here reads or parses its contents.
     */
    private String json;
    /**
     * Its getter substitutes a fixed JSON text when this is null and stores that text, so only a
     * non-null value supplied by the caller survives unchanged.
     */
    private String call_records_setting;

    /**
     * Arguments are matched purely by position, and most of them share the Integer type, so a call
     * that swaps two of them still compiles and silently stores each value in the wrong field. The
     * constructor assigns each declared field once without null checks; passing null for a field
     * that has a getter default leaves that default to be applied on the first getter call.
     */
    public PhoneConfig(Long dbId, Integer use_dingding, Integer hide_phone, Integer monitor_call, Integer next_contact, Integer hide_enter_customer, Integer can_not_edit_customer_detail, Integer dont_upload_location, Integer dont_upload_wechat, Integer interval_upload_wechat, Integer dont_record_calling, Integer dont_pop_if_task, Integer dont_pop_if_incall, Integer dont_pop_if_outcall, String dont_pop_call_result, Integer need_not_lable_when_no_insterst, Integer dont_handle_sys_contacts, String time_upload_wechat, String time_upload_location, String time_refresh_calllog, String time_upload_message, Integer upload_wechat, Integer upload_location, Integer interval_upload_message, Integer customer_repeat, Integer dont_commit_intent_result, Integer hide_user_editor, Integer hide_timeline, Integer editCustomer, String setup_install_apps, String phoneLog, Integer hide_outgoing_phone, Integer hide_incoming_phone, Integer quietVoice, Integer auto_commit_no_intent, Integer userbook_hide_phone, Integer show_contact_detail_wechat, Integer adb_debug_enable, Integer internal_customer_hidden, Integer customerEditPermission, Integer fota_phone, Integer use_black_number, Integer use_memory_monitor, Integer dont_pop_incall, Integer switchLog, Long timeInterval,Integer bluetooth_disable, Integer adb_disable, Integer screenshot_upload, Integer wechat_call_not_upload, Integer rong_ying_call_hidden, Integer show_endcall_add_wx, int wx_statistics_show, String json, String call_records_setting) {
        this.dbId = dbId;
        this.use_dingding = use_dingding;
        this.hide_phone = hide_phone;
        this.monitor_call = monitor_call;
        this.next_contact = next_contact;
        this.hide_enter_customer = hide_enter_customer;
        this.can_not_edit_customer_detail = can_not_edit_customer_detail;
        this.dont_upload_location = dont_upload_location;
        this.dont_upload_wechat = dont_upload_wechat;
        this.interval_upload_wechat = interval_upload_wechat;
        this.dont_record_calling = dont_record_calling;
        this.dont_pop_if_task = dont_pop_if_task;
        this.dont_pop_if_incall = dont_pop_if_incall;
        this.dont_pop_if_outcall = dont_pop_if_outcall;
        this.dont_pop_call_result = dont_pop_call_result;
        this.need_not_lable_when_no_insterst = need_not_lable_when_no_insterst;
        this.dont_handle_sys_contacts = dont_handle_sys_contacts;
        this.time_upload_wechat = time_upload_wechat;
        this.time_upload_location = time_upload_location;
        this.time_refresh_calllog = time_refresh_calllog;
        this.time_upload_message = time_upload_message;
        this.upload_wechat = upload_wechat;
        this.upload_location = upload_location;
        this.interval_upload_message = interval_upload_message;
        this.customer_repeat = customer_repeat;
        this.dont_commit_intent_result = dont_commit_intent_result;
        this.hide_user_editor = hide_user_editor;
        this.hide_timeline = hide_timeline;
        this.editCustomer = editCustomer;
        this.setup_install_apps = setup_install_apps;
        this.phoneLog = phoneLog;
        this.hide_outgoing_phone = hide_outgoing_phone;
        this.hide_incoming_phone = hide_incoming_phone;
        this.quietVoice = quietVoice;
        this.auto_commit_no_intent = auto_commit_no_intent;
        this.userbook_hide_phone = userbook_hide_phone;
        this.show_contact_detail_wechat = show_contact_detail_wechat;
        this.adb_debug_enable = adb_debug_enable;
        this.internal_customer_hidden = internal_customer_hidden;
        this.customerEditPermission = customerEditPermission;
        // These assignments can omit this. because the lower-case parameter names do not shadow
        // the upper-case fields.
        FOTA_PHONE = fota_phone;
        USE_BLACK_NUMBER = use_black_number;
        USE_MEMORY_MONITOR = use_memory_monitor;
        DONT_POP_INCALL = dont_pop_incall;
        // Here the parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.switchLog = switchLog;
        this.timeInterval = timeInterval;
        BLUETOOTH_DISABLE = bluetooth_disable;
        ADB_DISABLE = adb_disable;
        SCREENSHOT_UPLOAD = screenshot_upload;
        WECHAT_CALL_NOT_UPLOAD = wechat_call_not_upload;
        RONG_YING_CALL_HIDDEN = rong_ying_call_hidden;
        SHOW_ENDCALL_ADD_WX = show_endcall_add_wx;
        this.wx_statistics_show = wx_statistics_show;
        this.json = json;
        this.call_records_setting = call_records_setting;
    }

    /**
     * Leaves every reference field null and wx_statistics_show at 0, so each getter default
     * applies until a setter stores a value.
     */
    public PhoneConfig() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getUse_dingding() {
        return use_dingding;
    }

    public void setUse_dingding(Integer use_dingding) {
        this.use_dingding = use_dingding;
    }

    public Integer getHide_phone() {
        return hide_phone;
    }

    public void setHide_phone(Integer hide_phone) {
        this.hide_phone = hide_phone;
    }

    public Integer getMonitor_call() {
        return monitor_call;
    }

    public void setMonitor_call(Integer monitor_call) {
        this.monitor_call = monitor_call;
    }

    public Integer getNext_contact() {
        return next_contact;
    }

    public void setNext_contact(Integer next_contact) {
        this.next_contact = next_contact;
    }

    public Integer getHide_enter_customer() {
        return hide_enter_customer;
    }

    public void setHide_enter_customer(Integer hide_enter_customer) {
        this.hide_enter_customer = hide_enter_customer;
    }

    public Integer getCan_not_edit_customer_detail() {
        return can_not_edit_customer_detail;
    }

    public void setCan_not_edit_customer_detail(Integer can_not_edit_customer_detail) {
        this.can_not_edit_customer_detail = can_not_edit_customer_detail;
    }

    public Integer getDont_upload_location() {
        return dont_upload_location;
    }

    public void setDont_upload_location(Integer dont_upload_location) {
        this.dont_upload_location = dont_upload_location;
    }

    public Integer getDont_upload_wechat() {
        return dont_upload_wechat;
    }

    public void setDont_upload_wechat(Integer dont_upload_wechat) {
        this.dont_upload_wechat = dont_upload_wechat;
    }

    public Integer getInterval_upload_wechat() {
        return interval_upload_wechat;
    }

    public void setInterval_upload_wechat(Integer interval_upload_wechat) {
        this.interval_upload_wechat = interval_upload_wechat;
    }

    public Integer getDont_record_calling() {
        return dont_record_calling;
    }

    public void setDont_record_calling(Integer dont_record_calling) {
        this.dont_record_calling = dont_record_calling;
    }

    public Integer getDont_pop_if_task() {
        return dont_pop_if_task;
    }

    public void setDont_pop_if_task(Integer dont_pop_if_task) {
        this.dont_pop_if_task = dont_pop_if_task;
    }

    public Integer getDont_pop_if_incall() {
        return dont_pop_if_incall;
    }

    public void setDont_pop_if_incall(Integer dont_pop_if_incall) {
        this.dont_pop_if_incall = dont_pop_if_incall;
    }

    public Integer getDont_pop_if_outcall() {
        return dont_pop_if_outcall;
    }

    public void setDont_pop_if_outcall(Integer dont_pop_if_outcall) {
        this.dont_pop_if_outcall = dont_pop_if_outcall;
    }

    public String getDont_pop_call_result() {
        return dont_pop_call_result;
    }

    public void setDont_pop_call_result(String dont_pop_call_result) {
        this.dont_pop_call_result = dont_pop_call_result;
    }

    public Integer getNeed_not_lable_when_no_insterst() {
        return need_not_lable_when_no_insterst;
    }

    public void setNeed_not_lable_when_no_insterst(Integer need_not_lable_when_no_insterst) {
        this.need_not_lable_when_no_insterst = need_not_lable_when_no_insterst;
    }

    public Integer getDont_handle_sys_contacts() {
        return dont_handle_sys_contacts;
    }

    public void setDont_handle_sys_contacts(Integer dont_handle_sys_contacts) {
        this.dont_handle_sys_contacts = dont_handle_sys_contacts;
    }

    public String getTime_upload_wechat() {
        return time_upload_wechat;
    }

    public void setTime_upload_wechat(String time_upload_wechat) {
        this.time_upload_wechat = time_upload_wechat;
    }

    public String getTime_upload_location() {
        return time_upload_location;
    }

    public void setTime_upload_location(String time_upload_location) {
        this.time_upload_location = time_upload_location;
    }

    public String getTime_refresh_calllog() {
        return time_refresh_calllog;
    }

    public void setTime_refresh_calllog(String time_refresh_calllog) {
        this.time_refresh_calllog = time_refresh_calllog;
    }

    public String getTime_upload_message() {
        return time_upload_message;
    }

    public void setTime_upload_message(String time_upload_message) {
        this.time_upload_message = time_upload_message;
    }

    public Integer getUpload_wechat() {
        return upload_wechat;
    }

    public void setUpload_wechat(Integer upload_wechat) {
        this.upload_wechat = upload_wechat;
    }

    public Integer getUpload_location() {
        return upload_location;
    }

    public void setUpload_location(Integer upload_location) {
        this.upload_location = upload_location;
    }

    public Integer getInterval_upload_message() {
        return interval_upload_message;
    }

    public void setInterval_upload_message(Integer interval_upload_message) {
        this.interval_upload_message = interval_upload_message;
    }

    public Integer getCustomer_repeat() {
        return customer_repeat;
    }

    public void setCustomer_repeat(Integer customer_repeat) {
        this.customer_repeat = customer_repeat;
    }

    public Integer getDont_commit_intent_result() {
        return dont_commit_intent_result;
    }

    public void setDont_commit_intent_result(Integer dont_commit_intent_result) {
        this.dont_commit_intent_result = dont_commit_intent_result;
    }

    public Integer getHide_user_editor() {
        // The default is written back into the field rather than only returned. For example, new
        // PhoneConfig().getHide_user_editor() returns 0, and the field then holds 0 for any later
        // direct read.
        if(hide_user_editor == null){
            hide_user_editor = 0;
        }

        return hide_user_editor;
    }

    /**
     * Passing null clears the field again, and the next getHide_user_editor call restores and
     * stores 0.
     */
    public void setHide_user_editor(Integer hide_user_editor) {
        this.hide_user_editor = hide_user_editor;
    }

    public Integer getHide_timeline() {
        return hide_timeline;
    }

    public void setHide_timeline(Integer hide_timeline) {
        this.hide_timeline = hide_timeline;
    }

    public Integer getEditCustomer() {
        return editCustomer;
    }

    public void setEditCustomer(Integer editCustomer) {
        this.editCustomer = editCustomer;
    }

    public String getSetup_install_apps() {
        return setup_install_apps;
    }

    public void setSetup_install_apps(String setup_install_apps) {
        this.setup_install_apps = setup_install_apps;
    }

    public String getPhoneLog() {
        return phoneLog;
    }

    public void setPhoneLog(String phoneLog) {
        this.phoneLog = phoneLog;
    }

    public Integer getHide_outgoing_phone() {
        return hide_outgoing_phone;
    }

    public void setHide_outgoing_phone(Integer hide_outgoing_phone) {
        this.hide_outgoing_phone = hide_outgoing_phone;
    }

    public Integer getHide_incoming_phone() {
        return hide_incoming_phone;
    }

    public void setHide_incoming_phone(Integer hide_incoming_phone) {
        this.hide_incoming_phone = hide_incoming_phone;
    }

    public Integer getQuietVoice() {
        return quietVoice;
    }

    public void setQuietVoice(Integer quietVoice) {
        this.quietVoice = quietVoice;
    }

    public Integer getAuto_commit_no_intent() {
        return auto_commit_no_intent;
    }

    public void setAuto_commit_no_intent(Integer auto_commit_no_intent) {
        this.auto_commit_no_intent = auto_commit_no_intent;
    }

    public Integer getUserbook_hide_phone() {
        return userbook_hide_phone;
    }

    public void setUserbook_hide_phone(Integer userbook_hide_phone) {
        this.userbook_hide_phone = userbook_hide_phone;
    }

    public Integer getShow_contact_detail_wechat() {
        return show_contact_detail_wechat;
    }

    public void setShow_contact_detail_wechat(Integer show_contact_detail_wechat) {
        this.show_contact_detail_wechat = show_contact_detail_wechat;
    }

    public Integer getAdb_debug_enable() {
        return adb_debug_enable;
    }

    public void setAdb_debug_enable(Integer adb_debug_enable) {
        this.adb_debug_enable = adb_debug_enable;
    }

    public Integer getInternal_customer_hidden() {
        // A null value becomes 1 and is kept. A value of 0 set explicitly is returned as 0,
        // because only null triggers the default.
        if(internal_customer_hidden == null){
            internal_customer_hidden = 1;
        }
        return internal_customer_hidden;
    }

    public void setInternal_customer_hidden(Integer internal_customer_hidden) {
        this.internal_customer_hidden = internal_customer_hidden;
    }

    public Integer getCustomerEditPermission() {
        // Same pattern as internal_customer_hidden: null becomes 1 and is stored, while any
        // explicit number, including 0, passes through untouched.
        if(customerEditPermission == null){
            customerEditPermission = 1;
        }
        return customerEditPermission;
    }

    public void setCustomerEditPermission(Integer customerEditPermission) {
        this.customerEditPermission = customerEditPermission;
    }

    public Integer getFOTA_PHONE() {
        return FOTA_PHONE;
    }

    public void setFOTA_PHONE(Integer FOTA_PHONE) {
        this.FOTA_PHONE = FOTA_PHONE;
    }

    public Integer getUSE_BLACK_NUMBER() {
        return USE_BLACK_NUMBER;
    }

    public void setUSE_BLACK_NUMBER(Integer USE_BLACK_NUMBER) {
        this.USE_BLACK_NUMBER = USE_BLACK_NUMBER;
    }

    public Integer getUSE_MEMORY_MONITOR() {
        return USE_MEMORY_MONITOR;
    }

    public void setUSE_MEMORY_MONITOR(Integer USE_MEMORY_MONITOR) {
        this.USE_MEMORY_MONITOR = USE_MEMORY_MONITOR;
    }

    public Integer getDONT_POP_INCALL() {
        return DONT_POP_INCALL;
    }

    public void setDONT_POP_INCALL(Integer DONT_POP_INCALL) {
        this.DONT_POP_INCALL = DONT_POP_INCALL;
    }

    public Integer getSwitchLog() {
        // Null becomes 1 and is stored. Calling setSwitchLog(null) later resets the field, and the
        // next read stores 1 again.
        if(switchLog == null){
            switchLog = 1;
        }
        return switchLog;
    }

    public void setSwitchLog(Integer switchLog) {
        this.switchLog = switchLog;
    }

    public Long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(Long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public Integer getBLUETOOTH_DISABLE() {
        return BLUETOOTH_DISABLE;
    }

    public void setBLUETOOTH_DISABLE(Integer BLUETOOTH_DISABLE) {
        this.BLUETOOTH_DISABLE = BLUETOOTH_DISABLE;
    }

    public Integer getADB_DISABLE() {
        return ADB_DISABLE;
    }

    public void setADB_DISABLE(Integer ADB_DISABLE) {
        this.ADB_DISABLE = ADB_DISABLE;
    }

    public Integer getSCREENSHOT_UPLOAD() {
        return SCREENSHOT_UPLOAD;
    }

    public void setSCREENSHOT_UPLOAD(Integer SCREENSHOT_UPLOAD) {
        this.SCREENSHOT_UPLOAD = SCREENSHOT_UPLOAD;
    }

    public Integer getWECHAT_CALL_NOT_UPLOAD() {
        // Null becomes 0 and is stored. A caller that needs to tell "never supplied" apart from
        // "supplied as 0" can only do so by reading the field directly within the package before
        // any getter call.
        if (WECHAT_CALL_NOT_UPLOAD == null){
            WECHAT_CALL_NOT_UPLOAD = 0;
        }
        return WECHAT_CALL_NOT_UPLOAD;
    }

    public void setWECHAT_CALL_NOT_UPLOAD(Integer WECHAT_CALL_NOT_UPLOAD) {
        this.WECHAT_CALL_NOT_UPLOAD = WECHAT_CALL_NOT_UPLOAD;
    }

    public Integer getRONG_YING_CALL_HIDDEN() {
        return RONG_YING_CALL_HIDDEN;
    }

    public void setRONG_YING_CALL_HIDDEN(Integer RONG_YING_CALL_HIDDEN) {
        this.RONG_YING_CALL_HIDDEN = RONG_YING_CALL_HIDDEN;
    }

    /**
     * Returns the primitive, so there is no unboxing and no null to guard against; an unset value
     * reads as 0.
     */
    public int getWx_statistics_show() {
        return wx_statistics_show;
    }

    public void setWx_statistics_show(int wx_statistics_show) {
        this.wx_statistics_show = wx_statistics_show;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getCall_records_setting() {
        // Only null triggers the default. Any other string, including malformed JSON, is returned
        // unchanged, because this class stores the text and never parses it.
        if (call_records_setting == null){
            // The default is a JSON object whose switch key is 1 and whose role key is the array
            // [1,2]. It is stored as text, so a caller that wants the values must parse it.
            call_records_setting = "{\"switch\":1,\"role\":[1,2]}";
        }
        return call_records_setting;
    }

    public void setCall_records_setting(String call_records_setting) {
        this.call_records_setting = call_records_setting;
    }

    /**
     * No default is applied here, so an unset value is returned as null, unlike
     * getWECHAT_CALL_NOT_UPLOAD.
     */
    public Integer getSHOW_ENDCALL_ADD_WX() {
        return SHOW_ENDCALL_ADD_WX;
    }

    public void setSHOW_ENDCALL_ADD_WX(Integer SHOW_ENDCALL_ADD_WX) {
        this.SHOW_ENDCALL_ADD_WX = SHOW_ENDCALL_ADD_WX;
    }
}
