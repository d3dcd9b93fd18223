/*
 * Holds one set of phone-side settings as a mutable bean: mostly boxed Integer switches, a few int
 * and Long values, and Strings that carry free text such as time settings or JSON. An object is
 * built either with the no-argument constructor followed by setters, or with one long positional
 * constructor that copies every argument straight into its field. Most accessors are plain
 * pass-throughs. Six getters instead replace a null field with a fixed default and store it, so
 * reading one of them changes the object's state. toString reads fields directly, so its output
 * shows whether those lazy defaults have been applied yet.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Fields are scattered between their accessors rather than grouped at the top. Java lets a method
 * use a field declared later in the class body, so declaration position only matters for the one
 * field with an initializer.
 */
public class PhoneConfig {

    /**
     * Field initializers run before any constructor body. The no-argument constructor therefore
     * leaves dbId at this starting value, while the full constructor overwrites it with its dbId
     * argument, even when that argument is null. After setDbId(null) nothing restores the starting
     * value.
     */
    private Long dbId =213421L;
    /**
     * This and the following Integer fields are boxed, so each one is null when the no-argument
     * constructor is used and no setter has run. Their getters hand that null back unchanged
     * unless the getter itself says otherwise.
     */
    private Integer use_dingding;
    private Integer hide_phone;
    private Integer monitor_call;
    private Integer next_contact;
    private Integer hide_enter_customer;
    private Integer can_not_edit_customer_detail;
    private Integer dont_upload_location;
    private Integer dont_upload_wechat;
    /**
     * Held as a bare Integer with no unit or range check, so zero, negative or null values are
     * stored as given.
     */
    private Integer interval_upload_wechat;
    private Integer dont_record_calling;
    private Integer dont_pop_if_task;
    private Integer dont_pop_if_incall;
    private Integer dont_pop_if_outcall;
    /**
     * A String among the Integer switches, so toString prints it inside single quotes while its
     * numeric neighbours print bare.
     */
    private String dont_pop_call_result;
    private Integer need_not_lable_when_no_insterst;
    private Integer dont_handle_sys_contacts;
    /**
     * The four time_ fields are plain Strings. This class never parses them or checks their
     * format, so any text, or null, is stored and returned unchanged.
     */
    private String time_upload_wechat;
    private String time_upload_location;
    private String time_refresh_calllog;
    private String time_upload_message;
    /**
     * upload_wechat and dont_upload_wechat are separate fields, and the same holds for
     * upload_location and dont_upload_location. Each has its own setter, and this class does not
     * keep the pair consistent with each other.
     */
    private Integer upload_wechat;
    private Integer upload_location;
    private Integer interval_upload_message;
    private Integer customer_repeat;
    private Integer dont_commit_intent_result;
    /**
     * Always read through getHide_user_editor, which turns a null value into 0 and writes that 0
     * back into this field.
     */
    private Integer hide_user_editor;
    private Integer hide_timeline;
    private Integer editCustomer;
    /**
     * Opaque text. The class does not split or validate it, so whatever format the caller uses is
     * passed through untouched.
     */
    private String setup_install_apps;
    private String phoneLog;
    //是否隐藏拨出电话
    private Integer hide_outgoing_phone;
    //是否隐藏拨入电话
    private Integer hide_incoming_phone;
    //是否静音
    private Integer quietVoice;

    /**
     * The openRelationContacts field is declared further down. The getter still compiles because
     * field declaration order does not matter to methods.
     */
    public String getOpenRelationContacts() {
        return openRelationContacts;
    }

    public void setOpenRelationContacts(String openRelationContacts) {
        this.openRelationContacts = openRelationContacts;
    }

    /**
     * No getter default applies here; an unset value reads as null.
     */
    private Integer auto_commit_no_intent;
    private Integer userbook_hide_phone;
    private Integer show_contact_detail_wechat;
    private Integer adb_debug_enable;
    /**
     * Read through a getter that turns null into 1, whereas hide_user_editor defaults to 0. A
     * maintainer adding a default elsewhere should check which of the two values the neighbouring
     * fields use.
     */
    private Integer internal_customer_hidden;
    /**
     * Also read through a getter that defaults a null value to 1. Unlike userNameEditPermission,
     * userPhoneEditPermission and userSexEditPermission, which have no default.
     */
    private Integer customerEditPermission;
    /**
     * The upper-case fields are written by setters whose parameters use camelCase names, so those
     * setters assign without this. If a parameter were renamed to match its field exactly, the
     * unqualified assignment would become a self-assignment and the field would stay unchanged.
     */
    private Integer FOTA_PHONE;
    private Integer USE_BLACK_NUMBER;
    private Integer USE_MEMORY_MONITOR;
    private Integer DONT_POP_INCALL;
    /**
     * Read through getSwitchLog, which turns null into 1 and stores it.
     */
    private Integer switchLog;
    /**
     * The only Long setting besides dbId. This class attaches no unit to it, and a null stays null
     * through the getter.
     */
    private Long timeInterval;
    private Integer BLUETOOTH_DISABLE;
    private Integer ADB_DISABLE;
    private Integer SCREENSHOT_UPLOAD;
    /**
     * Read through a getter that defaults null to 0 and writes it back.
     */
    private Integer WECHAT_CALL_NOT_UPLOAD;
    private Integer RONG_YING_CALL_HIDDEN;
    private Integer SHOW_ENDCALL_ADD_WX;
    private Integer SHOW_CUSTOMERDETAIL_ADD_WX;
    private Integer SHOW_ENDCALL_ADD_QYWX;
    private Integer SHOW_CUSTOMERDETAIL_ADD_QYWX;
    private Integer HIDE_FOLLOWER;
    private Integer AXB_CALL_HIDDEN;
    /**
     * Set by the full constructor and by setCustomType, but toString does not include it.
     */
    private String customType;

    /**
     * Copies each argument into its field with no null checks or validation, so argument position
     * is the only thing tying a value to its setting. Because long runs of parameters share the
     * type Integer, swapping two of them still compiles. Five parameters are primitive int:
     * wx_statistics_show, show_change_login_param, customer_not_allow_add_editor,
     * hide_operate_customer and use_hand_up_custom_url. A caller that passes a null Integer for
     * one of them gets a NullPointerException from unboxing before this body runs.
     */
    public PhoneConfig(Integer use_dingding, Integer hide_phone, Integer monitor_call, Integer next_contact, Integer hide_enter_customer, Integer can_not_edit_customer_detail, Integer dont_upload_location, Integer dont_upload_wechat, Integer interval_upload_wechat, Integer dont_record_calling, Integer dont_pop_if_task, Integer dont_pop_if_incall, Integer dont_pop_if_outcall, String dont_pop_call_result, Integer need_not_lable_when_no_insterst, Integer dont_handle_sys_contacts, String time_upload_wechat, String time_upload_location, String time_refresh_calllog, String time_upload_message, Integer upload_wechat, Integer upload_location, Integer interval_upload_message, Integer customer_repeat, Integer dont_commit_intent_result, Integer hide_user_editor, Integer hide_timeline, Integer editCustomer, String setup_install_apps, String phoneLog, Integer hide_outgoing_phone, Integer hide_incoming_phone, Integer quietVoice, Integer auto_commit_no_intent, Integer userbook_hide_phone, Integer show_contact_detail_wechat, Integer adb_debug_enable, Integer internal_customer_hidden, Integer customerEditPermission, Integer fotaPhone, Integer useBlackNumber, Integer useMemoryMonitor, Integer dontPopIncall, Integer switchLog, Long timeInterval, Integer bluetoothDisable, Integer adbDisable, Integer screenshotUpload, Integer wechatCallNotUpload, Integer rongYingCallHidden, Integer showEndcallAddWx, Integer showCustomerdetailAddWx, Integer showEndcallAddQywx, Integer showCustomerdetailAddQywx, Integer hideFollower, Integer axbCallHidden, String customType, Integer isPrivate, Integer hangup_control_switch_dong_an, Integer callRecordUploadWay, Integer enterprisepHasOss, Integer useWechatVoice, Integer dialpad_hide,Integer sipCallMode,Integer yunken_phone,Integer hideworkbench,String circle_fence_setting,Integer dong_yun_monthly_rate,Integer userNameEditPermission,Integer userPhoneEditPermission,Integer userSexEditPermission,String companyCode, String third_call_limit,
                       Long dbId, int wx_statistics_show, String json, String call_records_setting, String is_show_pcreate, String openRelationContacts, Integer deep_hide, String strange_show, Integer black_message, Integer enable_clear_system_contacts, Integer forbit_sysc_system_contacts, String prevent_check_time_setting, String customer_report,Integer phone_data_reset_switch, Integer factoryDataResetFlag, Integer showWechatText, Integer hasDeleteCustomerAuth, Integer sensitiveAction, Integer hide_teldeto_dialer, Integer timeline_hide_call_record_url, Integer call_detail_state_grid, Integer shan_xin, Integer hide_home_page, Integer hide_customer_page, Integer hide_work_dialer, Integer hide_app_page, Integer hide_mine_page, Integer hide_customerdetail_follow, Integer hide_customerdetail_persioninfo, Integer hide_customerdetail_follow_btn, Integer hide_collaborator_add, Integer hide_collaborator_del, Integer show_contract, String upload_phone_file, Integer plan_phone_hide, Integer phone_upload_fence_log, String regular_expression_hide_phone,String power_saving,String uploadVersionByPackage, int show_change_login_param, int customer_not_allow_add_editor, int hide_operate_customer, int use_hand_up_custom_url, Integer customerServiceStatus, String customerServiceLink, Integer upload_call_state, Integer getContactsListSize, Integer sea_receive, Integer innerOrder, Integer phone_sea_number_hide, Integer hide_create_customer, Integer use_custom_customer_url, Integer xiaomi_sync_switch) {
        // Nulls pass straight through here. The lazy defaults of the six special getters are
        // applied later, on first read, and not at construction time.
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
        // No this. is needed because the camelCase parameter name differs from the upper-case
        // field, so the name resolves to the field.
        FOTA_PHONE = fotaPhone;
        USE_BLACK_NUMBER = useBlackNumber;
        USE_MEMORY_MONITOR = useMemoryMonitor;
        DONT_POP_INCALL = dontPopIncall;
        this.switchLog = switchLog;
        this.timeInterval = timeInterval;
        BLUETOOTH_DISABLE = bluetoothDisable;
        ADB_DISABLE = adbDisable;
        SCREENSHOT_UPLOAD = screenshotUpload;
        WECHAT_CALL_NOT_UPLOAD = wechatCallNotUpload;
        RONG_YING_CALL_HIDDEN = rongYingCallHidden;
        SHOW_ENDCALL_ADD_WX = showEndcallAddWx;
        SHOW_CUSTOMERDETAIL_ADD_WX = showCustomerdetailAddWx;
        // These two assignments use this. even though the names differ. The effect is identical to
        // the unqualified assignments on either side.
        this.SHOW_ENDCALL_ADD_QYWX = showEndcallAddQywx;
        this.SHOW_CUSTOMERDETAIL_ADD_QYWX = showCustomerdetailAddQywx;
        HIDE_FOLLOWER = hideFollower;
        AXB_CALL_HIDDEN = axbCallHidden;
        this.customType = customType;
        // IS_PRIVATE, CALL_RECORD_UPLOAD_WAY, ENTERPRISEP_HAS_OSS, USE_WECHAT_VOICE and
        // SIP_CALL_MODE follow the same unqualified pattern as FOTA_PHONE above.
        IS_PRIVATE = isPrivate;
        this.hangup_control_switch_dong_an = hangup_control_switch_dong_an;
        CALL_RECORD_UPLOAD_WAY = callRecordUploadWay;
        ENTERPRISEP_HAS_OSS = enterprisepHasOss;
        USE_WECHAT_VOICE = useWechatVoice;
        this.dialpad_hide = dialpad_hide;
        SIP_CALL_MODE = sipCallMode;
        this.yunken_phone = yunken_phone;
        this.hideworkbench = hideworkbench;
        this.circle_fence_setting = circle_fence_setting;
        this.dong_yun_monthly_rate = dong_yun_monthly_rate;
        this.userNameEditPermission = userNameEditPermission;
        this.userPhoneEditPermission = userPhoneEditPermission;
        this.userSexEditPermission = userSexEditPermission;
        this.companyCode = companyCode;
        this.third_call_limit = third_call_limit;
        // Overwrites the value from the field initializer. Passing null for dbId therefore yields
        // a null id rather than 213421.
        this.dbId = dbId;
        // Assigning an int parameter to an int field. Any unboxing failure has already happened at
        // the call site, so this line itself cannot throw.
        this.wx_statistics_show = wx_statistics_show;
        this.json = json;
        this.call_records_setting = call_records_setting;
        this.is_show_pcreate = is_show_pcreate;
        // openRelationContacts is assigned here even though its field declaration sits well below
        // the constructor.
        this.openRelationContacts = openRelationContacts;
        this.deep_hide = deep_hide;
        this.strange_show = strange_show;
        this.black_message = black_message;
        this.enable_clear_system_contacts = enable_clear_system_contacts;
        this.forbit_sysc_system_contacts = forbit_sysc_system_contacts;
        this.prevent_check_time_setting = prevent_check_time_setting;
        this.customer_report = customer_report;
        this.phone_data_reset_switch = phone_data_reset_switch;
        this.factoryDataResetFlag = factoryDataResetFlag;
        // Unqualified assignment works here because the parameter is named showWechatText. Only
        // the setter further down reuses the field's own name.
        SHOW_WECHAT_TEXT = showWechatText;
        this.hasDeleteCustomerAuth = hasDeleteCustomerAuth;
        this.sensitiveAction = sensitiveAction;
        this.hide_teldeto_dialer = hide_teldeto_dialer;
        this.timeline_hide_call_record_url = timeline_hide_call_record_url;
        this.call_detail_state_grid = call_detail_state_grid;
        this.shan_xin = shan_xin;
        this.hide_home_page = hide_home_page;
        this.hide_customer_page = hide_customer_page;
        this.hide_work_dialer = hide_work_dialer;
        this.hide_app_page = hide_app_page;
        this.hide_mine_page = hide_mine_page;
        this.hide_customerdetail_follow = hide_customerdetail_follow;
        this.hide_customerdetail_persioninfo = hide_customerdetail_persioninfo;
        this.hide_customerdetail_follow_btn = hide_customerdetail_follow_btn;
        this.hide_collaborator_add = hide_collaborator_add;
        this.hide_collaborator_del = hide_collaborator_del;
        this.show_contract = show_contract;
        this.upload_phone_file = upload_phone_file;
        this.plan_phone_hide = plan_phone_hide;
        this.phone_upload_fence_log = phone_upload_fence_log;
        this.regular_expression_hide_phone = regular_expression_hide_phone;
        this.power_saving = power_saving;
        this.uploadVersionByPackage = uploadVersionByPackage;
        // These four int fields come from int parameters, so they are never null. An object built
        // this way reports 0 only if the caller passed 0.
        this.show_change_login_param = show_change_login_param;
        this.customer_not_allow_add_editor = customer_not_allow_add_editor;
        this.hide_operate_customer = hide_operate_customer;
        this.use_hand_up_custom_url = use_hand_up_custom_url;
        this.customerServiceStatus = customerServiceStatus;
        this.customerServiceLink = customerServiceLink;
        this.upload_call_state = upload_call_state;
        this.getContactsListSize = getContactsListSize;
        this.sea_receive = sea_receive;
        this.innerOrder = innerOrder;
        this.phone_sea_number_hide = phone_sea_number_hide;
        this.hide_create_customer = hide_create_customer;
        this.use_custom_customer_url = use_custom_customer_url;
        // Last assignment of the constructor. Every field declared in the class is set by it
        // except those that only have an initializer or none, and dbId is set explicitly above.
        this.xiaomi_sync_switch = xiaomi_sync_switch;
    }

    /**
     * Leaves every field at its declared default: dbId at 213421L, the int fields at 0, and all
     * other fields at null. The six defaulting getters fill their fields in only when first
     * called.
     */
    public PhoneConfig(){
    }


    /**
     * Returns whatever is stored. That is 213421 for an object from the no-argument constructor
     * until setDbId or the full constructor replaces it.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * This and most getters below return the stored Integer as is, so callers must handle null
     * before unboxing it, for example in a comparison like == 1 against a primitive.
     */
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

    /**
     * Returned without conversion. Any unit is up to the caller, and null or non-positive values
     * are not rejected.
     */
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

    /**
     * Returns the raw text. Callers that split or parse it get no help or checking from this
     * class.
     */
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

    /**
     * No default is applied, so a config that never had upload_wechat set returns null here even
     * though dont_upload_wechat may be set.
     */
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
        // A null value is replaced by 0 and written back, so the first call mutates the object.
        // Example: new PhoneConfig() prints hide_user_editor=null in toString; after one call to
        // getHide_user_editor returns 0, it prints hide_user_editor=0.
        if (hide_user_editor==null){
            hide_user_editor = 0;
        }
        // From here on the field is non-null, unless the setter stores null again.
        return hide_user_editor;
    }

    /**
     * Passing null re-arms the default: the next getHide_user_editor call stores 0 and returns it
     * again.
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

    /**
     * No default, in contrast to getCustomerEditPermission, which substitutes 1.
     */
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

    /**
     * adb_debug_enable and ADB_DISABLE are separate fields with separate setters. Neither getter
     * derives one from the other.
     */
    public Integer getAdb_debug_enable() {
        return adb_debug_enable;
    }

    public void setAdb_debug_enable(Integer adb_debug_enable) {
        this.adb_debug_enable = adb_debug_enable;
    }

    public Integer getInternal_customer_hidden() {
        // Null becomes 1 and is stored back. A fresh object therefore prints
        // internal_customer_hidden=null until this getter runs, then prints 1.
        if (internal_customer_hidden==null){
            internal_customer_hidden = 1;
        }
        // Returns the stored value, which is 1 for an unset field and otherwise whatever the
        // setter or constructor put there, including 0.
        return internal_customer_hidden;
    }

    /**
     * Storing null makes the next getter call write 1 again.
     */
    public void setInternal_customer_hidden(Integer internal_customer_hidden) {
        this.internal_customer_hidden = internal_customer_hidden;
    }

    public Integer getCustomerEditPermission() {
        // Same lazy pattern, with 1 as the default. The write happens inside the getter, so even a
        // read-only looking call changes the field.
        if (customerEditPermission==null){
            customerEditPermission = 1;
        }
        return customerEditPermission;
    }

    /**
     * Null is accepted and later turned into 1 by the getter. Any other value, such as 0, is kept.
     */
    public void setCustomerEditPermission(Integer customerEditPermission) {
        this.customerEditPermission = customerEditPermission;
    }

    public Integer getFOTA_PHONE() {
        return FOTA_PHONE;
    }

    /**
     * The parameter is named fotaPhone, so the unqualified name FOTA_PHONE refers to the field and
     * the assignment reaches it.
     */
    public void setFOTA_PHONE(Integer fotaPhone) {
        FOTA_PHONE = fotaPhone;
    }

    public Integer getUSE_BLACK_NUMBER() {
        return USE_BLACK_NUMBER;
    }

    public void setUSE_BLACK_NUMBER(Integer useBlackNumber) {
        USE_BLACK_NUMBER = useBlackNumber;
    }

    public Integer getUSE_MEMORY_MONITOR() {
        return USE_MEMORY_MONITOR;
    }

    public void setUSE_MEMORY_MONITOR(Integer useMemoryMonitor) {
        USE_MEMORY_MONITOR = useMemoryMonitor;
    }

    /**
     * DONT_POP_INCALL and dont_pop_if_incall are distinct fields with separate accessors. Setting
     * one leaves the other untouched.
     */
    public Integer getDONT_POP_INCALL() {
        return DONT_POP_INCALL;
    }

    public void setDONT_POP_INCALL(Integer dontPopIncall) {
        DONT_POP_INCALL = dontPopIncall;
    }

    public Integer getSwitchLog() {
        // Null becomes 1 and is stored. Example: after setSwitchLog(null), getSwitchLog returns 1
        // and toString then shows switchLog=1.
        if (switchLog==null){
            switchLog = 1;
        }
        return switchLog;
    }

    public void setSwitchLog(Integer switchLog) {
        this.switchLog = switchLog;
    }

    /**
     * Returned as a boxed Long. Unboxing a null result into a long throws NullPointerException in
     * the caller.
     */
    public Long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(Long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * BLUETOOTH_DISABLE and the next two fields have no default, so unset values read as null.
     */
    public Integer getBLUETOOTH_DISABLE() {
        return BLUETOOTH_DISABLE;
    }

    public void setBLUETOOTH_DISABLE(Integer bluetoothDisable) {
        BLUETOOTH_DISABLE = bluetoothDisable;
    }

    public Integer getADB_DISABLE() {
        return ADB_DISABLE;
    }

    public void setADB_DISABLE(Integer adbDisable) {
        ADB_DISABLE = adbDisable;
    }

    public Integer getSCREENSHOT_UPLOAD() {
        return SCREENSHOT_UPLOAD;
    }

    public void setSCREENSHOT_UPLOAD(Integer screenshotUpload) {
        SCREENSHOT_UPLOAD = screenshotUpload;
    }

    public Integer getWECHAT_CALL_NOT_UPLOAD() {
        // Null becomes 0 and is written back, the same default value as hide_user_editor and
        // unlike the 1 used by switchLog.
        if (WECHAT_CALL_NOT_UPLOAD==null){
            WECHAT_CALL_NOT_UPLOAD = 0;
        }
        return WECHAT_CALL_NOT_UPLOAD;
    }

    /**
     * Null is accepted, and the getter turns it back into 0 on the next read.
     */
    public void setWECHAT_CALL_NOT_UPLOAD(Integer wechatCallNotUpload) {
        WECHAT_CALL_NOT_UPLOAD = wechatCallNotUpload;
    }

    public Integer getRONG_YING_CALL_HIDDEN() {
        return RONG_YING_CALL_HIDDEN;
    }

    public void setRONG_YING_CALL_HIDDEN(Integer rongYingCallHidden) {
        RONG_YING_CALL_HIDDEN = rongYingCallHidden;
    }

    /**
     * Primitive int, so it reads 0 rather than null when unset, and its setter cannot take a null.
     */
    private int wx_statistics_show;

    public int getWx_statistics_show() {
        return wx_statistics_show;
    }

    public void setWx_statistics_show(int wx_statistics_show) {
        this.wx_statistics_show = wx_statistics_show;
    }

    /**
     * Raw text that this class never parses, so malformed content is stored and returned
     * unchanged.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    private String call_records_setting;

    public String getCall_records_setting() {
        // Only null triggers the default. The field is then set to a fixed JSON text holding a
        // switch of 1 and a role array [1,2], and stored. Any other text is returned unchanged.
        // After the first call, toString prints that JSON inside single quotes.
        if (call_records_setting==null){
            call_records_setting = "{\"switch\":1,\"role\":[1,2]}";
        }
        return call_records_setting;
    }

    /**
     * Setting null puts the field back on the default path for the next getter call.
     */
    public void setCall_records_setting(String call_records_setting) {
        this.call_records_setting = call_records_setting;
    }

    public Integer getSHOW_ENDCALL_ADD_WX() {
        return SHOW_ENDCALL_ADD_WX;
    }

    public void setSHOW_ENDCALL_ADD_WX(Integer showEndcallAddWx) {
        SHOW_ENDCALL_ADD_WX = showEndcallAddWx;
    }

    /**
     * Despite the is_ prefix this is a String, not a flag. toString prints it quoted.
     */
    private String is_show_pcreate;
    public String getIs_show_pcreate() {
        return is_show_pcreate;
    }

    public void setIs_show_pcreate(String is_show_pcreate) {
        this.is_show_pcreate = is_show_pcreate;
    }

    /**
     * Declared after its getter and setter near the top of the class. toString prints it last, in
     * single quotes.
     */
    private String openRelationContacts;


    /**
     * HIDE_FOLLOWER is read without a default, so an unset value is null.
     */
    public Integer getHIDE_FOLLOWER() {
        return HIDE_FOLLOWER;
    }

    public void setHIDE_FOLLOWER(Integer hideFollower) {
        HIDE_FOLLOWER = hideFollower;
    }

    /**
     * strange_show is a String while its neighbours are Integers. No parsing happens here.
     */
    public String getStrange_show() {
        return strange_show;
    }

    public void setStrange_show(String strange_show) {
        this.strange_show = strange_show;
    }

    public Integer getBlack_message() {
        return black_message;
    }

    public void setBlack_message(Integer black_message) {
        this.black_message = black_message;
    }

    /**
     * enable_clear_system_contacts and forbit_sysc_system_contacts are independent fields. The
     * class does not prevent both being set at once.
     */
    public Integer getEnable_clear_system_contacts() {
        return enable_clear_system_contacts;
    }

    public void setEnable_clear_system_contacts(Integer enable_clear_system_contacts) {
        this.enable_clear_system_contacts = enable_clear_system_contacts;
    }

    public Integer getForbit_sysc_system_contacts() {
        return forbit_sysc_system_contacts;
    }

    public void setForbit_sysc_system_contacts(Integer forbit_sysc_system_contacts) {
        this.forbit_sysc_system_contacts = forbit_sysc_system_contacts;
    }

    /**
     * These five fields are declared after the accessors that use them. Their values come only
     * from setters or the full constructor.
     */
    private Integer deep_hide;
    private  Integer black_message;
    private  String strange_show;
    private Integer enable_clear_system_contacts;
    private Integer forbit_sysc_system_contacts;

    public String getPrevent_check_time_setting() {
        return prevent_check_time_setting;
    }

    public void setPrevent_check_time_setting(String prevent_check_time_setting) {
        this.prevent_check_time_setting = prevent_check_time_setting;
    }

    /**
     * A String setting, stored and returned without any format check.
     */
    private String prevent_check_time_setting;

    public Integer getSHOW_CUSTOMERDETAIL_ADD_WX() {
        return SHOW_CUSTOMERDETAIL_ADD_WX;
    }

    public void setSHOW_CUSTOMERDETAIL_ADD_WX(Integer showCustomerdetailAddWx) {
        SHOW_CUSTOMERDETAIL_ADD_WX = showCustomerdetailAddWx;
    }

    /**
     * Plain text field. The class treats its contents as opaque.
     */
    private String customer_report;

    public String getCustomer_report() {
        return customer_report;
    }

    public void setCustomer_report(String customer_report) {
        this.customer_report = customer_report;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public Integer getAXB_CALL_HIDDEN() {
        return AXB_CALL_HIDDEN;
    }

    public void setAXB_CALL_HIDDEN(Integer axbCallHidden) {
        AXB_CALL_HIDDEN = axbCallHidden;
    }

    /**
     * Returns the raw Integer, with no default and no conversion to boolean.
     */
    public Integer getIS_PRIVATE() {
        return IS_PRIVATE;
    }

    public void setIS_PRIVATE(Integer isPrivate) {
        IS_PRIVATE = isPrivate;
    }

    /**
     * Pass-through. Its field is declared near the end of the class under its own comment.
     */
    public Integer getHangup_control_switch_dong_an() {
        return hangup_control_switch_dong_an;
    }

    public void setHangup_control_switch_dong_an(Integer hangup_control_switch_dong_an) {
        this.hangup_control_switch_dong_an = hangup_control_switch_dong_an;
    }

    public Integer getENTERPRISEP_HAS_OSS() {
        return ENTERPRISEP_HAS_OSS;
    }

    public void setENTERPRISEP_HAS_OSS(Integer enterprisepHasOss) {
        ENTERPRISEP_HAS_OSS = enterprisepHasOss;
    }

    public Integer getDialpad_hide() {
        return dialpad_hide;
    }

    public void setDialpad_hide(Integer dialpad_hide) {
        this.dialpad_hide = dialpad_hide;
    }

    /**
     * Set either by setSIP_CALL_MODE or by the full constructor's sipCallMode parameter.
     */
    private  Integer SIP_CALL_MODE;
    public Integer getSIP_CALL_MODE() {
        return SIP_CALL_MODE;
    }

    public void setSIP_CALL_MODE(Integer sipCallMode) {
        SIP_CALL_MODE = sipCallMode;
    }
    /**
     * Declared after SIP_CALL_MODE's accessors but used by getDialpad_hide above. Position has no
     * effect on behavior.
     */
    private Integer dialpad_hide;
    public Integer getYunken_phone() {
        return yunken_phone;
    }

    public void setYunken_phone(Integer yunken_phone) {
        this.yunken_phone = yunken_phone;
    }


    /**
     * Filled only through setYunken_phone or the full constructor. No default is applied on read.
     */
    private Integer yunken_phone;

    /**
     * Set from the constructor parameter callRecordUploadWay. Nothing in this class limits its
     * value.
     */
    private Integer CALL_RECORD_UPLOAD_WAY;

    public Integer getCALL_RECORD_UPLOAD_WAY() {
        return CALL_RECORD_UPLOAD_WAY;
    }

    public void setCALL_RECORD_UPLOAD_WAY(Integer callRecordUploadWay) {
        CALL_RECORD_UPLOAD_WAY = callRecordUploadWay;
    }
    //工作台配置开关
    private Integer hideworkbench;
    //圈围栏设置
    private String circle_fence_setting;

    /**
     * No default, so an unset value is returned as null.
     */
    public Integer getHideworkbench() {
        return hideworkbench;
    }

    public void setHideworkbench(Integer hideworkbench) {
        this.hideworkbench = hideworkbench;
    }

    /**
     * Stored as text. Any structure inside it is interpreted only by callers.
     */
    public String getCircle_fence_setting() {
        return circle_fence_setting;
    }

    public void setCircle_fence_setting(String circle_fence_setting) {
        this.circle_fence_setting = circle_fence_setting;
    }

    /**
     * SHOW_ENDCALL_ADD_QYWX and SHOW_CUSTOMERDETAIL_ADD_QYWX mirror the _WX pair, with separate
     * fields and no link between the two pairs.
     */
    public Integer getSHOW_ENDCALL_ADD_QYWX() {
        return SHOW_ENDCALL_ADD_QYWX;
    }

    public void setSHOW_ENDCALL_ADD_QYWX(Integer showEndcallAddQywx) {
        SHOW_ENDCALL_ADD_QYWX = showEndcallAddQywx;
    }

    public Integer getSHOW_CUSTOMERDETAIL_ADD_QYWX() {
        return SHOW_CUSTOMERDETAIL_ADD_QYWX;
    }

    public void setSHOW_CUSTOMERDETAIL_ADD_QYWX(Integer showCustomerdetailAddQywx) {
        SHOW_CUSTOMERDETAIL_ADD_QYWX = showCustomerdetailAddQywx;
    }

    public Integer getDong_yun_monthly_rate() {
        return dong_yun_monthly_rate;
    }

    public void setDong_yun_monthly_rate(Integer dong_yun_monthly_rate) {
        this.dong_yun_monthly_rate = dong_yun_monthly_rate;
    }

    /**
     * An Integer with no range check. Despite the name, no arithmetic happens in this class.
     */
    private	Integer			dong_yun_monthly_rate;


    /**
     * Unlike getCustomerEditPermission, this getter and the two after it apply no default.
     */
    public Integer getUserNameEditPermission() {
        return userNameEditPermission;
    }

    public void setUserNameEditPermission(Integer userNameEditPermission) {
        this.userNameEditPermission = userNameEditPermission;
    }

    public Integer getUserPhoneEditPermission() {
        return userPhoneEditPermission;
    }

    public void setUserPhoneEditPermission(Integer userPhoneEditPermission) {
        this.userPhoneEditPermission = userPhoneEditPermission;
    }

    public Integer getUserSexEditPermission() {
        return userSexEditPermission;
    }

    public void setUserSexEditPermission(Integer userSexEditPermission) {
        this.userSexEditPermission = userSexEditPermission;
    }

    /**
     * These three permissions are Integers with no default. An unset value reads as null.
     */
    private	Integer			userNameEditPermission;
    private	Integer			userPhoneEditPermission;
    private	Integer			userSexEditPermission;

    public Integer getDeep_hide() {
        return deep_hide;
    }

    public void setDeep_hide(Integer deep_hide) {
        this.deep_hide = deep_hide;
    }
    //呼叫中心设置
    private Integer hangup_control_switch_dong_an;
    /**
     * IS_PRIVATE 是否是私有化
     */
    private Integer IS_PRIVATE;
    /**
     * ENTERPRISEP_HAS_OSS 是否有OSS。
     */
    private Integer ENTERPRISEP_HAS_OSS;
    /**
     * Set from the constructor's useWechatVoice parameter or by its setter.
     */
    private Integer USE_WECHAT_VOICE;

    public Integer getUSE_WECHAT_VOICE() {
        return USE_WECHAT_VOICE;
    }

    public void setUSE_WECHAT_VOICE(Integer useWechatVoice) {
        USE_WECHAT_VOICE = useWechatVoice;
    }

    //企业登录身份
    private String companyCode;

    /**
     * Returned as stored. The class does not check it for null or emptiness.
     */
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    //来去码号 自己决定通话方式
    private String third_call_limit;
    /**
     * Plain String pass-through, with no parsing of its contents.
     */
    public String getThird_call_limit() {
        return third_call_limit;
    }

    public void setThird_call_limit(String third_call_limit) {
        this.third_call_limit = third_call_limit;
    }

    //手机数据重置开关
    private  Integer phone_data_reset_switch;
    private Integer factoryDataResetFlag;//是否进行手机数据重置  1为进行重置
    /**
     * Its setter's parameter has the same name as the field, so that setter has to qualify the
     * field with this.
     */
    private  Integer SHOW_WECHAT_TEXT;
    private  Integer hasDeleteCustomerAuth;//是否有清除所有客户的权限

    /**
     * Returns the raw Integer without any default, so null means never set.
     */
    public Integer getHasDeleteCustomerAuth() {
        return hasDeleteCustomerAuth;
    }

    public void setHasDeleteCustomerAuth(Integer hasDeleteCustomerAuth) {
        this.hasDeleteCustomerAuth = hasDeleteCustomerAuth;
    }

    public Integer getSensitiveAction() {
        return sensitiveAction;
    }

    public void setSensitiveAction(Integer sensitiveAction) {
        this.sensitiveAction = sensitiveAction;
    }

    private Integer sensitiveAction;//是敏感操作

    /**
     * Set only by its setter or the full constructor. No getter default applies.
     */
    private Integer hide_teldeto_dialer;

    public Integer getHide_teldeto_dialer() {
        return hide_teldeto_dialer;
    }

    public void setHide_teldeto_dialer(Integer hide_teldeto_dialer) {
        this.hide_teldeto_dialer = hide_teldeto_dialer;
    }

    /**
     * Pass-through. phone_data_reset_switch and factoryDataResetFlag are separate fields, and
     * neither accessor touches the other.
     */
    public Integer getFactoryDataResetFlag() {
        return factoryDataResetFlag;
    }

    public void setFactoryDataResetFlag(Integer factoryDataResetFlag) {
        this.factoryDataResetFlag = factoryDataResetFlag;
    }

    public Integer getPhone_data_reset_switch() {
        return phone_data_reset_switch;
    }

    public void setPhone_data_reset_switch(Integer phone_data_reset_switch) {
        this.phone_data_reset_switch = phone_data_reset_switch;
    }
    public Integer getSHOW_WECHAT_TEXT() {
        return SHOW_WECHAT_TEXT;
    }

    /**
     * The parameter shadows the field. Without this. the assignment would copy the parameter onto
     * itself and leave the field unchanged.
     */
    public void setSHOW_WECHAT_TEXT(Integer SHOW_WECHAT_TEXT) {
        this.SHOW_WECHAT_TEXT = SHOW_WECHAT_TEXT;
    }
    /**
     * These three fields are set by the full constructor and by their setters. None has a getter
     * default.
     */
    private Integer timeline_hide_call_record_url;
    private Integer call_detail_state_grid;
    private Integer shan_xin;

    public Integer getTimeline_hide_call_record_url() {
        return timeline_hide_call_record_url;
    }

    public void setTimeline_hide_call_record_url(Integer timeline_hide_call_record_url) {
        this.timeline_hide_call_record_url = timeline_hide_call_record_url;
    }

    public Integer getCall_detail_state_grid() {
        return call_detail_state_grid;
    }

    public void setCall_detail_state_grid(Integer call_detail_state_grid) {
        this.call_detail_state_grid = call_detail_state_grid;
    }
    /**
     * The five hide_*_page and hide_work_dialer fields are independent Integers, so any
     * combination, including all set, is accepted.
     */
    private Integer hide_home_page;

    public Integer getHide_home_page() {
        return hide_home_page;
    }

    public void setHide_home_page(Integer hide_home_page) {
        this.hide_home_page = hide_home_page;
    }

    public Integer getHide_customer_page() {
        return hide_customer_page;
    }

    public void setHide_customer_page(Integer hide_customer_page) {
        this.hide_customer_page = hide_customer_page;
    }

    public Integer getHide_work_dialer() {
        return hide_work_dialer;
    }

    public void setHide_work_dialer(Integer hide_work_dialer) {
        this.hide_work_dialer = hide_work_dialer;
    }

    public Integer getHide_app_page() {
        return hide_app_page;
    }

    public void setHide_app_page(Integer hide_app_page) {
        this.hide_app_page = hide_app_page;
    }

    public Integer getHide_mine_page() {
        return hide_mine_page;
    }

    public void setHide_mine_page(Integer hide_mine_page) {
        this.hide_mine_page = hide_mine_page;
    }

    /**
     * Declared after their accessors. They start as null until set.
     */
    private Integer	 hide_customer_page;
    private Integer	 hide_work_dialer;
    private Integer	 hide_app_page;
    private Integer	 hide_mine_page;

    public Integer getHide_customerdetail_follow() {
        return hide_customerdetail_follow;
    }

    public void setHide_customerdetail_follow(Integer hide_customerdetail_follow) {
        this.hide_customerdetail_follow = hide_customerdetail_follow;
    }

    public Integer getHide_customerdetail_persioninfo() {
        return hide_customerdetail_persioninfo;
    }

    public void setHide_customerdetail_persioninfo(Integer hide_customerdetail_persioninfo) {
        this.hide_customerdetail_persioninfo = hide_customerdetail_persioninfo;
    }

    public Integer getHide_customerdetail_follow_btn() {
        return hide_customerdetail_follow_btn;
    }

    public void setHide_customerdetail_follow_btn(Integer hide_customerdetail_follow_btn) {
        this.hide_customerdetail_follow_btn = hide_customerdetail_follow_btn;
    }

    public Integer getHide_collaborator_add() {
        return hide_collaborator_add;
    }

    public void setHide_collaborator_add(Integer hide_collaborator_add) {
        this.hide_collaborator_add = hide_collaborator_add;
    }

    public Integer getHide_collaborator_del() {
        return hide_collaborator_del;
    }

    public void setHide_collaborator_del(Integer hide_collaborator_del) {
        this.hide_collaborator_del = hide_collaborator_del;
    }
    /**
     * These collaborator and customer-detail switches start as null and have no getter default.
     */
    private Integer	 hide_customerdetail_follow;
    private Integer	 hide_customerdetail_persioninfo;
    //客户详情下协作人按钮设置
    private Integer	 hide_customerdetail_follow_btn;
    private Integer	 hide_collaborator_add;
    private Integer	 hide_collaborator_del;

    public Integer getShan_xin() {
        return shan_xin;
    }

    public void setShan_xin(Integer shan_xin) {
        this.shan_xin = shan_xin;
    }

    public String getUpload_phone_file() {
        return upload_phone_file;
    }

    public void setUpload_phone_file(String upload_phone_file) {
        this.upload_phone_file = upload_phone_file;
    }

    public Integer getShow_contract() {
        return show_contract;
    }

    public void setShow_contract(Integer show_contract) {
        this.show_contract = show_contract;
    }

    /**
     * show_contract is an Integer and upload_phone_file a String. Both are filled by setters or
     * the full constructor.
     */
    private Integer show_contract;
    private String upload_phone_file;

    public Integer getPlan_phone_hide() {
        return plan_phone_hide;
    }

    public void setPlan_phone_hide(Integer plan_phone_hide) {
        this.plan_phone_hide = plan_phone_hide;
    }

    public Integer getPhone_upload_fence_log() {
        return phone_upload_fence_log;
    }

    public void setPhone_upload_fence_log(Integer phone_upload_fence_log) {
        this.phone_upload_fence_log = phone_upload_fence_log;
    }

    /**
     * Both start as null for a default-constructed object.
     */
    private Integer plan_phone_hide;
    private Integer phone_upload_fence_log;

    /**
     * Returns the pattern text untouched. It is not compiled or validated here, so an invalid
     * pattern fails only where a caller uses it.
     */
    public String getRegular_expression_hide_phone() {
        return regular_expression_hide_phone;
    }

    public void setRegular_expression_hide_phone(String regular_expression_hide_phone) {
        this.regular_expression_hide_phone = regular_expression_hide_phone;
    }

    /**
     * 正则隐藏手机号
     * */
    private	String	 regular_expression_hide_phone;

    /**
     * Stored as text. Any structure inside it is left to callers.
     */
    private String power_saving;

    public String getPower_saving() {
        return power_saving;
    }

    public void setPower_saving(String power_saving) {
        this.power_saving = power_saving;
    }

    /**
     * Plain String. The class does not split it by package or validate it.
     */
    private String uploadVersionByPackage;

    public String getUploadVersionByPackage() {
        return uploadVersionByPackage;
    }

    public void setUploadVersionByPackage(String uploadVersionByPackage) {
        this.uploadVersionByPackage = uploadVersionByPackage;
    }

    /**
     * Primitive int, so it reads 0 rather than null when unset.
     */
    private int				show_change_login_param;

    public int getShow_change_login_param() {
        return show_change_login_param;
    }

    public void setShow_change_login_param(int show_change_login_param) {
        this.show_change_login_param = show_change_login_param;
    }

    public int getCustomer_not_allow_add_editor() {
        return customer_not_allow_add_editor;
    }

    public void setCustomer_not_allow_add_editor(int customer_not_allow_add_editor) {
        this.customer_not_allow_add_editor = customer_not_allow_add_editor;
    }

    /**
     * Primitive int field. The default-constructed value is 0.
     */
    private int				customer_not_allow_add_editor;

    public int getHide_operate_customer() {
        return hide_operate_customer;
    }


    public void setHide_operate_customer(int hide_operate_customer) {
        this.hide_operate_customer = hide_operate_customer;
    }

    public int getUse_hand_up_custom_url() {
        return use_hand_up_custom_url;
    }

    public void setUse_hand_up_custom_url(int use_hand_up_custom_url) {
        this.use_hand_up_custom_url = use_hand_up_custom_url;
    }

    /**
     * Both primitive ints, defaulting to 0. The constructor parameters for them are int too, so a
     * null Integer argument fails at the call.
     */
    private int hide_operate_customer;
    private int use_hand_up_custom_url;

    /**
     * Returns the stored link as is. It is not checked against customerServiceStatus.
     */
    public String getCustomerServiceLink() {
        return customerServiceLink;
    }

    public void setCustomerServiceLink(String customerServiceLink) {
        this.customerServiceLink = customerServiceLink;
    }

    /**
     * Builds the text by concatenating dbId and a fixed run of fields in a set order. String
     * fields are wrapped in single quotes, and boxed numbers are printed bare, with null shown as
     * the word null. Fields outside that run, such as customType or SIP_CALL_MODE, appear only if
     * added to this chain. It reads fields directly rather than through getters, so a lazily
     * defaulted field prints null until its getter has run once.
     */
    @Override
    public String toString() {
        // Example: for new PhoneConfig() the text starts PhoneConfig{dbId=213421,
        // use_dingding=null and ends openRelationContacts='null'}, because a null String
        // concatenates as null inside the quotes. wx_statistics_show prints 0 since it is an int.
        return "PhoneConfig{" +
                "dbId=" + dbId +
                ", use_dingding=" + use_dingding +
                ", hide_phone=" + hide_phone +
                ", monitor_call=" + monitor_call +
                ", next_contact=" + next_contact +
                ", hide_enter_customer=" + hide_enter_customer +
                ", can_not_edit_customer_detail=" + can_not_edit_customer_detail +
                ", dont_upload_location=" + dont_upload_location +
                ", dont_upload_wechat=" + dont_upload_wechat +
                ", interval_upload_wechat=" + interval_upload_wechat +
                ", dont_record_calling=" + dont_record_calling +
                ", dont_pop_if_task=" + dont_pop_if_task +
                ", dont_pop_if_incall=" + dont_pop_if_incall +
                ", dont_pop_if_outcall=" + dont_pop_if_outcall +
                ", dont_pop_call_result='" + dont_pop_call_result + '\'' +
                ", need_not_lable_when_no_insterst=" + need_not_lable_when_no_insterst +
                ", dont_handle_sys_contacts=" + dont_handle_sys_contacts +
                ", time_upload_wechat='" + time_upload_wechat + '\'' +
                ", time_upload_location='" + time_upload_location + '\'' +
                ", time_refresh_calllog='" + time_refresh_calllog + '\'' +
                ", time_upload_message='" + time_upload_message + '\'' +
                ", upload_wechat=" + upload_wechat +
                ", upload_location=" + upload_location +
                ", interval_upload_message=" + interval_upload_message +
                ", customer_repeat=" + customer_repeat +
                ", dont_commit_intent_result=" + dont_commit_intent_result +
                ", hide_user_editor=" + hide_user_editor +
                ", hide_timeline=" + hide_timeline +
                ", editCustomer=" + editCustomer +
                ", setup_install_apps='" + setup_install_apps + '\'' +
                ", phoneLog='" + phoneLog + '\'' +
                ", hide_outgoing_phone=" + hide_outgoing_phone +
                ", hide_incoming_phone=" + hide_incoming_phone +
                ", quietVoice=" + quietVoice +
                ", auto_commit_no_intent=" + auto_commit_no_intent +
                ", userbook_hide_phone=" + userbook_hide_phone +
                ", show_contact_detail_wechat=" + show_contact_detail_wechat +
                ", adb_debug_enable=" + adb_debug_enable +
                ", internal_customer_hidden=" + internal_customer_hidden +
                ", customerEditPermission=" + customerEditPermission +
                ", FOTA_PHONE=" + FOTA_PHONE +
                ", USE_BLACK_NUMBER=" + USE_BLACK_NUMBER +
                ", USE_MEMORY_MONITOR=" + USE_MEMORY_MONITOR +
                ", DONT_POP_INCALL=" + DONT_POP_INCALL +
                ", switchLog=" + switchLog +
                ", timeInterval=" + timeInterval +
                ", BLUETOOTH_DISABLE=" + BLUETOOTH_DISABLE +
                ", ADB_DISABLE=" + ADB_DISABLE +
                ", SCREENSHOT_UPLOAD=" + SCREENSHOT_UPLOAD +
                ", WECHAT_CALL_NOT_UPLOAD=" + WECHAT_CALL_NOT_UPLOAD +
                ", RONG_YING_CALL_HIDDEN=" + RONG_YING_CALL_HIDDEN +
                ", SHOW_ENDCALL_ADD_WX=" + SHOW_ENDCALL_ADD_WX +
                ", wx_statistics_show=" + wx_statistics_show +
                ", json='" + json + '\'' +
                ", call_records_setting='" + call_records_setting + '\'' +
                ", is_show_pcreate='" + is_show_pcreate + '\'' +
                ", openRelationContacts='" + openRelationContacts + '\'' +
                '}';
    }

    /**
     * Boxed, so an unset status is null and appears as neither of the two values.
     */
    private  Integer customerServiceStatus;//1开启2未开启

    public Integer getCustomerServiceStatus() {
        return customerServiceStatus;
    }

    public void setCustomerServiceStatus(Integer customerServiceStatus) {
        this.customerServiceStatus = customerServiceStatus;
    }

    /**
     * Paired with customerServiceStatus only by name. The class does not require one to be set
     * when the other is.
     */
    private  String customerServiceLink;

    public Integer getUpload_call_state() {
        return upload_call_state;
    }

    public void setUpload_call_state(Integer upload_call_state) {
        this.upload_call_state = upload_call_state;
    }

    /**
     * An Integer with no default, so null until set.
     */
    private Integer upload_call_state;//上传通话状态

    /**
     * Under JavaBeans naming this getter and setter pair exposes a property called
     * getContactsListSize, not contactsListSize.
     */
    public Integer getGetContactsListSize() {
        return getContactsListSize;
    }

    public void setGetContactsListSize(Integer getContactsListSize) {
        this.getContactsListSize = getContactsListSize;
    }

    /**
     * 通讯录数量突破功能点开关
     */
    private Integer getContactsListSize;

    /**
     * Filled by setSea_receive or the full constructor. Returned without a default.
     */
    private Integer sea_receive;

    public Integer getSea_receive() {
        return sea_receive;
    }

    public void setSea_receive(Integer sea_receive) {
        this.sea_receive = sea_receive;
    }

    public Integer getInnerOrder() {
        return innerOrder;
    }

    public void setInnerOrder(Integer innerOrder) {
        this.innerOrder = innerOrder;
    }

    /**
     * Declared after its accessors. An unset value reads as null.
     */
    private Integer innerOrder;

    public Integer getPhone_sea_number_hide() {
        return phone_sea_number_hide;
    }

    public void setPhone_sea_number_hide(Integer phone_sea_number_hide) {
        this.phone_sea_number_hide = phone_sea_number_hide;
    }

    /**
     * Both fields start as null and have plain pass-through accessors.
     */
    private Integer phone_sea_number_hide;
    private Integer hide_create_customer;

    public Integer getHide_create_customer() {
        return hide_create_customer;
    }

    public void setHide_create_customer(Integer hide_create_customer) {
        this.hide_create_customer = hide_create_customer;
    }

    /**
     * Declared after the field above it and before its own accessors. It holds whatever Integer
     * was last set, null included.
     */
    private Integer use_custom_customer_url;

    public Integer getUse_custom_customer_url() {
        return use_custom_customer_url;
    }

    public void setUse_custom_customer_url(Integer use_custom_customer_url) {
        this.use_custom_customer_url = use_custom_customer_url;
    }

    /**
     * Last field of the class. Like most Integer switches here, it has no default, so
     * getXiaomi_sync_switch returns null until it is set.
     */
    private Integer xiaomi_sync_switch;
    public Integer getXiaomi_sync_switch() {
        return xiaomi_sync_switch;
    }

    public void setXiaomi_sync_switch(Integer xiaomi_sync_switch) {
        this.xiaomi_sync_switch = xiaomi_sync_switch;
    }
}
