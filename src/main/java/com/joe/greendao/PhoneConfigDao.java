/*
 * Maps PhoneConfig objects to rows of the PHONE_CONFIG SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id held in the _id column. createTable and dropTable manage the
 * schema. The inherited insert and update methods fill their statements through bindValues, and
 * after an insert they call updateKeyAfterInsert to copy the new row id back into the entity. Rows
 * come back through readKey and the two readEntity overloads, which turn one cursor row into a new
 * or an existing entity. The schema, the binds and the reads share one positional layout of 126
 * columns, and the table must exist before rows are written or read.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.PhoneConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PHONE_CONFIG".
*/
public class PhoneConfigDao extends AbstractDao<PhoneConfig, Long> {

    /**
     * The table name is also written out as a literal inside the CREATE TABLE, CREATE INDEX and
     * DROP TABLE strings below, and inside the index name IDX_PHONE_CONFIG__id; none of these is
     * built from this constant. Renaming the table therefore means changing each of those strings
     * together with this value. Otherwise the schema methods and any code that queries by
     * TABLENAME would point at different tables.
     */
    public static final String TABLENAME = "PHONE_CONFIG";

    /**
     * Properties of entity PhoneConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, and four places have to agree on it: the
         * column's position in createTable, the bind index in both bindValues overloads (ordinal +
         * 1), and the cursor offset in both readEntity overloads (offset + ordinal). For example,
         * Json is ordinal 53, is bound at index 54 and is read at offset + 53. A new field goes at
         * the next ordinal, 126, and all four places must be extended together. dbId is the only
         * property marked as primary key (fourth argument true), and it maps to "_id" rather than
         * to an upper-case name.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Use_dingding follows the pattern of the boxed Integer properties. It has a nullable
         * INTEGER column, is bound at ordinal + 1 (here 2) only when the value is non-null, and is
         * read back through an isNull test. Because of that test a stored 0 comes back as 0 and a
         * NULL comes back as null, so callers can tell an unset option from an option set to zero.
         */
        public final static Property Use_dingding = new Property(1, Integer.class, "use_dingding", false, "USE_DINGDING");
        /**
         * hide_phone at ordinal 2 is independent of userbook_hide_phone at 35 and of
         * hide_outgoing_phone and hide_incoming_phone at 31 and 32. Each has its own column, bind
         * index and cursor offset, and the DAO never combines them.
         */
        public final static Property Hide_phone = new Property(2, Integer.class, "hide_phone", false, "HIDE_PHONE");
        public final static Property Monitor_call = new Property(3, Integer.class, "monitor_call", false, "MONITOR_CALL");
        public final static Property Next_contact = new Property(4, Integer.class, "next_contact", false, "NEXT_CONTACT");
        public final static Property Hide_enter_customer = new Property(5, Integer.class, "hide_enter_customer", false, "HIDE_ENTER_CUSTOMER");
        public final static Property Can_not_edit_customer_detail = new Property(6, Integer.class, "can_not_edit_customer_detail", false, "CAN_NOT_EDIT_CUSTOMER_DETAIL");
        public final static Property Dont_upload_location = new Property(7, Integer.class, "dont_upload_location", false, "DONT_UPLOAD_LOCATION");
        public final static Property Dont_upload_wechat = new Property(8, Integer.class, "dont_upload_wechat", false, "DONT_UPLOAD_WECHAT");
        /**
         * Despite the interval-like name, this is a plain nullable INTEGER at ordinal 9. The DAO
         * attaches no unit, default or range to it. Any int the caller sets, zero and negative
         * numbers included, is written at bind index 10 and read back unchanged from offset + 9.
         */
        public final static Property Interval_upload_wechat = new Property(9, Integer.class, "interval_upload_wechat", false, "INTERVAL_UPLOAD_WECHAT");
        public final static Property Dont_record_calling = new Property(10, Integer.class, "dont_record_calling", false, "DONT_RECORD_CALLING");
        public final static Property Dont_pop_if_task = new Property(11, Integer.class, "dont_pop_if_task", false, "DONT_POP_IF_TASK");
        public final static Property Dont_pop_if_incall = new Property(12, Integer.class, "dont_pop_if_incall", false, "DONT_POP_IF_INCALL");
        public final static Property Dont_pop_if_outcall = new Property(13, Integer.class, "dont_pop_if_outcall", false, "DONT_POP_IF_OUTCALL");
        /**
         * This is the first String property. String maps to a TEXT column, is written with
         * bindString at index 15 and is read with getString at offset + 14, both behind the same
         * null test the integers use. The Java type, not the name, decides which bind and read
         * calls apply, so a name that sounds like a flag can still hold text.
         */
        public final static Property Dont_pop_call_result = new Property(14, String.class, "dont_pop_call_result", false, "DONT_POP_CALL_RESULT");
        public final static Property Need_not_lable_when_no_insterst = new Property(15, Integer.class, "need_not_lable_when_no_insterst", false, "NEED_NOT_LABLE_WHEN_NO_INSTERST");
        public final static Property Dont_handle_sys_contacts = new Property(16, Integer.class, "dont_handle_sys_contacts", false, "DONT_HANDLE_SYS_CONTACTS");
        /**
         * Ordinals 17 to 20 are four consecutive TEXT columns, bound at 18 to 21. This DAO stores
         * their text exactly as the entity holds it and parses nothing. Whatever format the values
         * use is fixed by the code that sets and reads the entity, not here.
         */
        public final static Property Time_upload_wechat = new Property(17, String.class, "time_upload_wechat", false, "TIME_UPLOAD_WECHAT");
        public final static Property Time_upload_location = new Property(18, String.class, "time_upload_location", false, "TIME_UPLOAD_LOCATION");
        public final static Property Time_refresh_calllog = new Property(19, String.class, "time_refresh_calllog", false, "TIME_REFRESH_CALLLOG");
        public final static Property Time_upload_message = new Property(20, String.class, "time_upload_message", false, "TIME_UPLOAD_MESSAGE");
        /**
         * Upload_wechat at ordinal 21 and Dont_upload_wechat at ordinal 8 are independent columns.
         * The DAO writes and reads each one on its own and never derives one from the other, so
         * any combination of values can be stored, including both null.
         */
        public final static Property Upload_wechat = new Property(21, Integer.class, "upload_wechat", false, "UPLOAD_WECHAT");
        public final static Property Upload_location = new Property(22, Integer.class, "upload_location", false, "UPLOAD_LOCATION");
        public final static Property Interval_upload_message = new Property(23, Integer.class, "interval_upload_message", false, "INTERVAL_UPLOAD_MESSAGE");
        public final static Property Customer_repeat = new Property(24, Integer.class, "customer_repeat", false, "CUSTOMER_REPEAT");
        public final static Property Dont_commit_intent_result = new Property(25, Integer.class, "dont_commit_intent_result", false, "DONT_COMMIT_INTENT_RESULT");
        public final static Property Hide_user_editor = new Property(26, Integer.class, "hide_user_editor", false, "HIDE_USER_EDITOR");
        public final static Property Hide_timeline = new Property(27, Integer.class, "hide_timeline", false, "HIDE_TIMELINE");
        /**
         * A camelCase field name becomes an upper-case column name with an underscore before each
         * capital, so editCustomer becomes EDIT_CUSTOMER. Queries built from this Property use the
         * column name given here. bindValues and readEntity instead use the accessors named after
         * the field, getEditCustomer and setEditCustomer.
         */
        public final static Property EditCustomer = new Property(28, Integer.class, "editCustomer", false, "EDIT_CUSTOMER");
        /**
         * Setup_install_apps is a single TEXT column, so whatever it holds is kept in one column
         * of one row. The DAO has no child table for it, and the value is written and read back as
         * one string.
         */
        public final static Property Setup_install_apps = new Property(29, String.class, "setup_install_apps", false, "SETUP_INSTALL_APPS");
        /**
         * phoneLog is a String, so PHONE_LOG is a TEXT column bound with bindString at index 31.
         * Like every TEXT column here it has no declared length limit in the schema, and the DAO
         * writes whatever length the entity holds.
         */
        public final static Property PhoneLog = new Property(30, String.class, "phoneLog", false, "PHONE_LOG");
        public final static Property Hide_outgoing_phone = new Property(31, Integer.class, "hide_outgoing_phone", false, "HIDE_OUTGOING_PHONE");
        public final static Property Hide_incoming_phone = new Property(32, Integer.class, "hide_incoming_phone", false, "HIDE_INCOMING_PHONE");
        public final static Property QuietVoice = new Property(33, Integer.class, "quietVoice", false, "QUIET_VOICE");
        public final static Property Auto_commit_no_intent = new Property(34, Integer.class, "auto_commit_no_intent", false, "AUTO_COMMIT_NO_INTENT");
        public final static Property Userbook_hide_phone = new Property(35, Integer.class, "userbook_hide_phone", false, "USERBOOK_HIDE_PHONE");
        public final static Property Show_contact_detail_wechat = new Property(36, Integer.class, "show_contact_detail_wechat", false, "SHOW_CONTACT_DETAIL_WECHAT");
        /**
         * adb_debug_enable at ordinal 37 and ADB_DISABLE at ordinal 47 are separate INTEGER
         * columns. The DAO stores both as given and does not keep them consistent with each other,
         * so two opposite-sounding values can coexist in one row.
         */
        public final static Property Adb_debug_enable = new Property(37, Integer.class, "adb_debug_enable", false, "ADB_DEBUG_ENABLE");
        public final static Property Internal_customer_hidden = new Property(38, Integer.class, "internal_customer_hidden", false, "INTERNAL_CUSTOMER_HIDDEN");
        /**
         * CustomerEditPermission at ordinal 39 is a separate column from EditCustomer at ordinal
         * 28. They are bound at 40 and 29 and read at offset + 39 and offset + 28, so writing one
         * never changes the other.
         */
        public final static Property CustomerEditPermission = new Property(39, Integer.class, "customerEditPermission", false, "CUSTOMER_EDIT_PERMISSION");
        /**
         * Here the field name is already upper case and equals the column name, so the accessors
         * become getFOTA_PHONE and setFOTA_PHONE. The other all-capital properties, such as
         * USE_BLACK_NUMBER and BLUETOOTH_DISABLE, follow the same rule. Their column names are
         * copied unchanged rather than split at capitals.
         */
        public final static Property FOTA_PHONE = new Property(40, Integer.class, "FOTA_PHONE", false, "FOTA_PHONE");
        public final static Property USE_BLACK_NUMBER = new Property(41, Integer.class, "USE_BLACK_NUMBER", false, "USE_BLACK_NUMBER");
        public final static Property USE_MEMORY_MONITOR = new Property(42, Integer.class, "USE_MEMORY_MONITOR", false, "USE_MEMORY_MONITOR");
        /**
         * DONT_POP_INCALL at ordinal 43 and Dont_pop_if_incall at ordinal 12 are two different
         * columns, bound at 44 and 13 and read at offset + 43 and offset + 12. A query that means
         * one of them must name that Property explicitly, because the DAO keeps no link between
         * the two values.
         */
        public final static Property DONT_POP_INCALL = new Property(43, Integer.class, "DONT_POP_INCALL", false, "DONT_POP_INCALL");
        public final static Property SwitchLog = new Property(44, Integer.class, "switchLog", false, "SWITCH_LOG");
        /**
         * Besides dbId, this is the only Long property. Its column is an ordinary INTEGER, but it
         * is bound from a Long and read with getLong at offset + 45. Values outside the int range,
         * such as 3000000000, therefore survive a round trip, which a read with getInt would not
         * guarantee.
         */
        public final static Property TimeInterval = new Property(45, Long.class, "timeInterval", false, "TIME_INTERVAL");
        public final static Property BLUETOOTH_DISABLE = new Property(46, Integer.class, "BLUETOOTH_DISABLE", false, "BLUETOOTH_DISABLE");
        public final static Property ADB_DISABLE = new Property(47, Integer.class, "ADB_DISABLE", false, "ADB_DISABLE");
        public final static Property SCREENSHOT_UPLOAD = new Property(48, Integer.class, "SCREENSHOT_UPLOAD", false, "SCREENSHOT_UPLOAD");
        public final static Property WECHAT_CALL_NOT_UPLOAD = new Property(49, Integer.class, "WECHAT_CALL_NOT_UPLOAD", false, "WECHAT_CALL_NOT_UPLOAD");
        public final static Property RONG_YING_CALL_HIDDEN = new Property(50, Integer.class, "RONG_YING_CALL_HIDDEN", false, "RONG_YING_CALL_HIDDEN");
        /**
         * In the constructor-based readEntity this is the last argument taken in plain column
         * order: the 51st argument reads offset + 51. The 52nd argument jumps to offset + 55 for
         * SHOW_CUSTOMERDETAIL_ADD_WX. Ordinals 52 to 54 are handed to the constructor later, after
         * dbId.
         */
        public final static Property SHOW_ENDCALL_ADD_WX = new Property(51, Integer.class, "SHOW_ENDCALL_ADD_WX", false, "SHOW_ENDCALL_ADD_WX");
        /**
         * This is the first field that is a primitive int instead of a boxed type. Its column is
         * declared NOT NULL, it is bound unconditionally and it is read without an isNull check.
         * Making it nullable means changing createTable, both bindValues overloads and both
         * readEntity overloads at the same time.
         */
        public final static Property Wx_statistics_show = new Property(52, int.class, "wx_statistics_show", false, "WX_STATISTICS_SHOW");
        /**
         * Json and Call_records_setting, ordinals 53 and 54, are TEXT columns bound at 54 and 55.
         * The constructor takes them as its 76th and 77th arguments, right after dbId (74th) and
         * wx_statistics_show (75th). If the PhoneConfig constructor's parameter order changes, the
         * argument list in readEntity must be rearranged to match. Otherwise values whose types
         * agree land in the wrong fields without any error.
         */
        public final static Property Json = new Property(53, String.class, "json", false, "JSON");
        public final static Property Call_records_setting = new Property(54, String.class, "call_records_setting", false, "CALL_RECORDS_SETTING");
        /**
         * SHOW_CUSTOMERDETAIL_ADD_WX is where the constructor argument list resumes after skipping
         * ordinals 52 to 54. It is the 52nd argument, read at offset + 55. From here to
         * third_call_limit, argument k reads offset + k + 3; for example, the 60th argument is
         * customType at offset + 63... no: the 57th argument is customType at offset + 60.
         */
        public final static Property SHOW_CUSTOMERDETAIL_ADD_WX = new Property(55, Integer.class, "SHOW_CUSTOMERDETAIL_ADD_WX", false, "SHOW_CUSTOMERDETAIL_ADD_WX");
        public final static Property SHOW_ENDCALL_ADD_QYWX = new Property(56, Integer.class, "SHOW_ENDCALL_ADD_QYWX", false, "SHOW_ENDCALL_ADD_QYWX");
        public final static Property SHOW_CUSTOMERDETAIL_ADD_QYWX = new Property(57, Integer.class, "SHOW_CUSTOMERDETAIL_ADD_QYWX", false, "SHOW_CUSTOMERDETAIL_ADD_QYWX");
        public final static Property HIDE_FOLLOWER = new Property(58, Integer.class, "HIDE_FOLLOWER", false, "HIDE_FOLLOWER");
        public final static Property AXB_CALL_HIDDEN = new Property(59, Integer.class, "AXB_CALL_HIDDEN", false, "AXB_CALL_HIDDEN");
        /**
         * customType is one of the TEXT columns placed among integers. SQLite's column affinity
         * accepts a string bound at an INTEGER position and the reverse. If its bind index or read
         * offset drifted from 61 and 60, the mistake would show up only as wrong data, not as an
         * error at write time.
         */
        public final static Property CustomType = new Property(60, String.class, "customType", false, "CUSTOM_TYPE");
        public final static Property IS_PRIVATE = new Property(61, Integer.class, "IS_PRIVATE", false, "IS_PRIVATE");
        public final static Property Hangup_control_switch_dong_an = new Property(62, Integer.class, "hangup_control_switch_dong_an", false, "HANGUP_CONTROL_SWITCH_DONG_AN");
        public final static Property CALL_RECORD_UPLOAD_WAY = new Property(63, Integer.class, "CALL_RECORD_UPLOAD_WAY", false, "CALL_RECORD_UPLOAD_WAY");
        public final static Property ENTERPRISEP_HAS_OSS = new Property(64, Integer.class, "ENTERPRISEP_HAS_OSS", false, "ENTERPRISEP_HAS_OSS");
        public final static Property USE_WECHAT_VOICE = new Property(65, Integer.class, "USE_WECHAT_VOICE", false, "USE_WECHAT_VOICE");
        public final static Property Dialpad_hide = new Property(66, Integer.class, "dialpad_hide", false, "DIALPAD_HIDE");
        public final static Property SIP_CALL_MODE = new Property(67, Integer.class, "SIP_CALL_MODE", false, "SIP_CALL_MODE");
        public final static Property Yunken_phone = new Property(68, Integer.class, "yunken_phone", false, "YUNKEN_PHONE");
        public final static Property Hideworkbench = new Property(69, Integer.class, "hideworkbench", false, "HIDEWORKBENCH");
        public final static Property Circle_fence_setting = new Property(70, String.class, "circle_fence_setting", false, "CIRCLE_FENCE_SETTING");
        public final static Property Dong_yun_monthly_rate = new Property(71, Integer.class, "dong_yun_monthly_rate", false, "DONG_YUN_MONTHLY_RATE");
        public final static Property UserNameEditPermission = new Property(72, Integer.class, "userNameEditPermission", false, "USER_NAME_EDIT_PERMISSION");
        public final static Property UserPhoneEditPermission = new Property(73, Integer.class, "userPhoneEditPermission", false, "USER_PHONE_EDIT_PERMISSION");
        public final static Property UserSexEditPermission = new Property(74, Integer.class, "userSexEditPermission", false, "USER_SEX_EDIT_PERMISSION");
        /**
         * companyCode at ordinal 75 is TEXT. It is the 72nd constructor argument, read at offset +
         * 75, which fits the rule that argument k reads offset + k + 3 in that stretch of the
         * list.
         */
        public final static Property CompanyCode = new Property(75, String.class, "companyCode", false, "COMPANY_CODE");
        /**
         * Third_call_limit, at ordinal 76, is the 73rd constructor argument and the last one
         * before dbId. After dbId and ordinals 52 to 54, the constructor resumes with
         * is_show_pcreate at ordinal 77. From there, argument k reads offset + k - 1, up to the
         * 126th and last argument at offset + 125.
         */
        public final static Property Third_call_limit = new Property(76, String.class, "third_call_limit", false, "THIRD_CALL_LIMIT");
        /**
         * Although its name reads like a yes-or-no value, is_show_pcreate is a String. Its column
         * is TEXT, it is bound with bindString at 78 and read with getString, and the DAO neither
         * checks nor converts the text it holds.
         */
        public final static Property Is_show_pcreate = new Property(77, String.class, "is_show_pcreate", false, "IS_SHOW_PCREATE");
        public final static Property OpenRelationContacts = new Property(78, String.class, "openRelationContacts", false, "OPEN_RELATION_CONTACTS");
        public final static Property Deep_hide = new Property(79, Integer.class, "deep_hide", false, "DEEP_HIDE");
        public final static Property Strange_show = new Property(80, String.class, "strange_show", false, "STRANGE_SHOW");
        public final static Property Black_message = new Property(81, Integer.class, "black_message", false, "BLACK_MESSAGE");
        public final static Property Enable_clear_system_contacts = new Property(82, Integer.class, "enable_clear_system_contacts", false, "ENABLE_CLEAR_SYSTEM_CONTACTS");
        public final static Property Forbit_sysc_system_contacts = new Property(83, Integer.class, "forbit_sysc_system_contacts", false, "FORBIT_SYSC_SYSTEM_CONTACTS");
        public final static Property Prevent_check_time_setting = new Property(84, String.class, "prevent_check_time_setting", false, "PREVENT_CHECK_TIME_SETTING");
        public final static Property Customer_report = new Property(85, String.class, "customer_report", false, "CUSTOMER_REPORT");
        public final static Property Phone_data_reset_switch = new Property(86, Integer.class, "phone_data_reset_switch", false, "PHONE_DATA_RESET_SWITCH");
        public final static Property FactoryDataResetFlag = new Property(87, Integer.class, "factoryDataResetFlag", false, "FACTORY_DATA_RESET_FLAG");
        /**
         * Despite TEXT in its name, SHOW_WECHAT_TEXT is an Integer: an INTEGER column bound with
         * bindLong at 89 and read with getInt at offset + 88. When a column's kind matters, go by
         * the Property type given here rather than by the name.
         */
        public final static Property SHOW_WECHAT_TEXT = new Property(88, Integer.class, "SHOW_WECHAT_TEXT", false, "SHOW_WECHAT_TEXT");
        public final static Property HasDeleteCustomerAuth = new Property(89, Integer.class, "hasDeleteCustomerAuth", false, "HAS_DELETE_CUSTOMER_AUTH");
        public final static Property SensitiveAction = new Property(90, Integer.class, "sensitiveAction", false, "SENSITIVE_ACTION");
        public final static Property Hide_teldeto_dialer = new Property(91, Integer.class, "hide_teldeto_dialer", false, "HIDE_TELDETO_DIALER");
        public final static Property Timeline_hide_call_record_url = new Property(92, Integer.class, "timeline_hide_call_record_url", false, "TIMELINE_HIDE_CALL_RECORD_URL");
        public final static Property Call_detail_state_grid = new Property(93, Integer.class, "call_detail_state_grid", false, "CALL_DETAIL_STATE_GRID");
        public final static Property Shan_xin = new Property(94, Integer.class, "shan_xin", false, "SHAN_XIN");
        public final static Property Hide_home_page = new Property(95, Integer.class, "hide_home_page", false, "HIDE_HOME_PAGE");
        public final static Property Hide_customer_page = new Property(96, Integer.class, "hide_customer_page", false, "HIDE_CUSTOMER_PAGE");
        public final static Property Hide_work_dialer = new Property(97, Integer.class, "hide_work_dialer", false, "HIDE_WORK_DIALER");
        public final static Property Hide_app_page = new Property(98, Integer.class, "hide_app_page", false, "HIDE_APP_PAGE");
        public final static Property Hide_mine_page = new Property(99, Integer.class, "hide_mine_page", false, "HIDE_MINE_PAGE");
        public final static Property Hide_customerdetail_follow = new Property(100, Integer.class, "hide_customerdetail_follow", false, "HIDE_CUSTOMERDETAIL_FOLLOW");
        /**
         * hide_customerdetail_follow at ordinal 100 and hide_customerdetail_follow_btn at 102 are
         * different columns, with persioninfo between them at 101. Their bind indices, 101 to 103,
         * follow the same ordinal + 1 rule.
         */
        public final static Property Hide_customerdetail_persioninfo = new Property(101, Integer.class, "hide_customerdetail_persioninfo", false, "HIDE_CUSTOMERDETAIL_PERSIONINFO");
        public final static Property Hide_customerdetail_follow_btn = new Property(102, Integer.class, "hide_customerdetail_follow_btn", false, "HIDE_CUSTOMERDETAIL_FOLLOW_BTN");
        public final static Property Hide_collaborator_add = new Property(103, Integer.class, "hide_collaborator_add", false, "HIDE_COLLABORATOR_ADD");
        public final static Property Hide_collaborator_del = new Property(104, Integer.class, "hide_collaborator_del", false, "HIDE_COLLABORATOR_DEL");
        public final static Property Show_contract = new Property(105, Integer.class, "show_contract", false, "SHOW_CONTRACT");
        public final static Property Upload_phone_file = new Property(106, String.class, "upload_phone_file", false, "UPLOAD_PHONE_FILE");
        public final static Property Plan_phone_hide = new Property(107, Integer.class, "plan_phone_hide", false, "PLAN_PHONE_HIDE");
        public final static Property Phone_upload_fence_log = new Property(108, Integer.class, "phone_upload_fence_log", false, "PHONE_UPLOAD_FENCE_LOG");
        /**
         * This TEXT column is stored and returned as plain text. Nothing in this DAO compiles or
         * checks it, so a value that is not a valid pattern is saved just as readily as a valid
         * one.
         */
        public final static Property Regular_expression_hide_phone = new Property(109, String.class, "regular_expression_hide_phone", false, "REGULAR_EXPRESSION_HIDE_PHONE");
        public final static Property Power_saving = new Property(110, String.class, "power_saving", false, "POWER_SAVING");
        /**
         * uploadVersionByPackage, ordinal 111, is the last nullable column before the four
         * primitive ones. In readEntity it is the last isNull-tested value before the direct
         * getInt reads of offset + 112 to offset + 115.
         */
        public final static Property UploadVersionByPackage = new Property(111, String.class, "uploadVersionByPackage", false, "UPLOAD_VERSION_BY_PACKAGE");
        /**
         * Ordinals 112 to 115 are the four primitive int properties besides wx_statistics_show.
         * Like it, they are NOT NULL in the schema, bound without a null test at 113 to 116, and
         * read directly with getInt at offset + 112 to offset + 115. Whatever int the getter
         * returns, 0 included, is always written, so this DAO never leaves these columns unset.
         */
        public final static Property Show_change_login_param = new Property(112, int.class, "show_change_login_param", false, "SHOW_CHANGE_LOGIN_PARAM");
        public final static Property Customer_not_allow_add_editor = new Property(113, int.class, "customer_not_allow_add_editor", false, "CUSTOMER_NOT_ALLOW_ADD_EDITOR");
        public final static Property Hide_operate_customer = new Property(114, int.class, "hide_operate_customer", false, "HIDE_OPERATE_CUSTOMER");
        public final static Property Use_hand_up_custom_url = new Property(115, int.class, "use_hand_up_custom_url", false, "USE_HAND_UP_CUSTOM_URL");
        /**
         * CustomerServiceStatus returns to a boxed Integer after the primitive block. From ordinal
         * 116 to the end, every column is again nullable, null-guarded on write and isNull-tested
         * on read.
         */
        public final static Property CustomerServiceStatus = new Property(116, Integer.class, "customerServiceStatus", false, "CUSTOMER_SERVICE_STATUS");
        /**
         * CustomerServiceLink is the only TEXT column after the primitive block. It is bound with
         * bindString at 118 and read with getString at offset + 117.
         */
        public final static Property CustomerServiceLink = new Property(117, String.class, "customerServiceLink", false, "CUSTOMER_SERVICE_LINK");
        public final static Property Upload_call_state = new Property(118, Integer.class, "upload_call_state", false, "UPLOAD_CALL_STATE");
        /**
         * The field is named getContactsListSize, so its accessors come out as
         * getGetContactsListSize and setGetContactsListSize, the names bindValues and readEntity
         * use. Its column is GET_CONTACTS_LIST_SIZE at ordinal 119, an ordinary nullable INTEGER.
         */
        public final static Property GetContactsListSize = new Property(119, Integer.class, "getContactsListSize", false, "GET_CONTACTS_LIST_SIZE");
        public final static Property Sea_receive = new Property(120, Integer.class, "sea_receive", false, "SEA_RECEIVE");
        public final static Property InnerOrder = new Property(121, Integer.class, "innerOrder", false, "INNER_ORDER");
        public final static Property Phone_sea_number_hide = new Property(122, Integer.class, "phone_sea_number_hide", false, "PHONE_SEA_NUMBER_HIDE");
        public final static Property Hide_create_customer = new Property(123, Integer.class, "hide_create_customer", false, "HIDE_CREATE_CUSTOMER");
        public final static Property Use_custom_customer_url = new Property(124, Integer.class, "use_custom_customer_url", false, "USE_CUSTOM_CUSTOMER_URL");
        /**
         * The last property, ordinal 125, closes the column list, so the table has 126 columns. A
         * cursor passed to either readEntity must therefore hold at least offset + 126 columns.
         * With offset 0 that means indices 0 to 125, and a shorter row cannot supply the last
         * columns.
         */
        public final static Property Xiaomi_sync_switch = new Property(125, Integer.class, "xiaomi_sync_switch", false, "XIAOMI_SYNC_SWITCH");
    }


    /**
     * Builds the DAO from a DaoConfig alone. All table metadata comes from the config handed to
     * AbstractDao, and this class keeps no instance fields of its own.
     */
    public PhoneConfigDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Works like the one-argument constructor but also passes the session on to AbstractDao. No
     * method in this class reads the session itself.
     */
    public PhoneConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix, including its trailing space, goes into both the CREATE TABLE and the
        // CREATE INDEX statement. With ifNotExists true, a second call on an existing schema
        // leaves it unchanged. With false, the call fails on the table statement before the index
        // is attempted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared in ordinal order, from _id at 0 to XIAOMI_SYNC_SWITCH at 125,
        // which is the order the positional binds and reads assume. Integer, Long and int
        // properties become INTEGER, and String becomes TEXT. Only the five primitive int columns
        // are NOT NULL, so every other column may hold NULL. Declaring _id as INTEGER PRIMARY KEY
        // AUTOINCREMENT makes it the SQLite row id and stops SQLite from reusing an id after its
        // row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"USE_DINGDING\" INTEGER," + // 1: use_dingding
                "\"HIDE_PHONE\" INTEGER," + // 2: hide_phone
                "\"MONITOR_CALL\" INTEGER," + // 3: monitor_call
                "\"NEXT_CONTACT\" INTEGER," + // 4: next_contact
                "\"HIDE_ENTER_CUSTOMER\" INTEGER," + // 5: hide_enter_customer
                "\"CAN_NOT_EDIT_CUSTOMER_DETAIL\" INTEGER," + // 6: can_not_edit_customer_detail
                "\"DONT_UPLOAD_LOCATION\" INTEGER," + // 7: dont_upload_location
                "\"DONT_UPLOAD_WECHAT\" INTEGER," + // 8: dont_upload_wechat
                "\"INTERVAL_UPLOAD_WECHAT\" INTEGER," + // 9: interval_upload_wechat
                "\"DONT_RECORD_CALLING\" INTEGER," + // 10: dont_record_calling
                "\"DONT_POP_IF_TASK\" INTEGER," + // 11: dont_pop_if_task
                "\"DONT_POP_IF_INCALL\" INTEGER," + // 12: dont_pop_if_incall
                "\"DONT_POP_IF_OUTCALL\" INTEGER," + // 13: dont_pop_if_outcall
                "\"DONT_POP_CALL_RESULT\" TEXT," + // 14: dont_pop_call_result
                "\"NEED_NOT_LABLE_WHEN_NO_INSTERST\" INTEGER," + // 15: need_not_lable_when_no_insterst
                "\"DONT_HANDLE_SYS_CONTACTS\" INTEGER," + // 16: dont_handle_sys_contacts
                "\"TIME_UPLOAD_WECHAT\" TEXT," + // 17: time_upload_wechat
                "\"TIME_UPLOAD_LOCATION\" TEXT," + // 18: time_upload_location
                "\"TIME_REFRESH_CALLLOG\" TEXT," + // 19: time_refresh_calllog
                "\"TIME_UPLOAD_MESSAGE\" TEXT," + // 20: time_upload_message
                "\"UPLOAD_WECHAT\" INTEGER," + // 21: upload_wechat
                "\"UPLOAD_LOCATION\" INTEGER," + // 22: upload_location
                "\"INTERVAL_UPLOAD_MESSAGE\" INTEGER," + // 23: interval_upload_message
                "\"CUSTOMER_REPEAT\" INTEGER," + // 24: customer_repeat
                "\"DONT_COMMIT_INTENT_RESULT\" INTEGER," + // 25: dont_commit_intent_result
                "\"HIDE_USER_EDITOR\" INTEGER," + // 26: hide_user_editor
                "\"HIDE_TIMELINE\" INTEGER," + // 27: hide_timeline
                "\"EDIT_CUSTOMER\" INTEGER," + // 28: editCustomer
                "\"SETUP_INSTALL_APPS\" TEXT," + // 29: setup_install_apps
                "\"PHONE_LOG\" TEXT," + // 30: phoneLog
                "\"HIDE_OUTGOING_PHONE\" INTEGER," + // 31: hide_outgoing_phone
                "\"HIDE_INCOMING_PHONE\" INTEGER," + // 32: hide_incoming_phone
                "\"QUIET_VOICE\" INTEGER," + // 33: quietVoice
                "\"AUTO_COMMIT_NO_INTENT\" INTEGER," + // 34: auto_commit_no_intent
                "\"USERBOOK_HIDE_PHONE\" INTEGER," + // 35: userbook_hide_phone
                "\"SHOW_CONTACT_DETAIL_WECHAT\" INTEGER," + // 36: show_contact_detail_wechat
                "\"ADB_DEBUG_ENABLE\" INTEGER," + // 37: adb_debug_enable
                "\"INTERNAL_CUSTOMER_HIDDEN\" INTEGER," + // 38: internal_customer_hidden
                "\"CUSTOMER_EDIT_PERMISSION\" INTEGER," + // 39: customerEditPermission
                "\"FOTA_PHONE\" INTEGER," + // 40: FOTA_PHONE
                "\"USE_BLACK_NUMBER\" INTEGER," + // 41: USE_BLACK_NUMBER
                "\"USE_MEMORY_MONITOR\" INTEGER," + // 42: USE_MEMORY_MONITOR
                "\"DONT_POP_INCALL\" INTEGER," + // 43: DONT_POP_INCALL
                "\"SWITCH_LOG\" INTEGER," + // 44: switchLog
                "\"TIME_INTERVAL\" INTEGER," + // 45: timeInterval
                "\"BLUETOOTH_DISABLE\" INTEGER," + // 46: BLUETOOTH_DISABLE
                "\"ADB_DISABLE\" INTEGER," + // 47: ADB_DISABLE
                "\"SCREENSHOT_UPLOAD\" INTEGER," + // 48: SCREENSHOT_UPLOAD
                "\"WECHAT_CALL_NOT_UPLOAD\" INTEGER," + // 49: WECHAT_CALL_NOT_UPLOAD
                "\"RONG_YING_CALL_HIDDEN\" INTEGER," + // 50: RONG_YING_CALL_HIDDEN
                "\"SHOW_ENDCALL_ADD_WX\" INTEGER," + // 51: SHOW_ENDCALL_ADD_WX
                "\"WX_STATISTICS_SHOW\" INTEGER NOT NULL ," + // 52: wx_statistics_show
                "\"JSON\" TEXT," + // 53: json
                "\"CALL_RECORDS_SETTING\" TEXT," + // 54: call_records_setting
                "\"SHOW_CUSTOMERDETAIL_ADD_WX\" INTEGER," + // 55: SHOW_CUSTOMERDETAIL_ADD_WX
                "\"SHOW_ENDCALL_ADD_QYWX\" INTEGER," + // 56: SHOW_ENDCALL_ADD_QYWX
                "\"SHOW_CUSTOMERDETAIL_ADD_QYWX\" INTEGER," + // 57: SHOW_CUSTOMERDETAIL_ADD_QYWX
                "\"HIDE_FOLLOWER\" INTEGER," + // 58: HIDE_FOLLOWER
                "\"AXB_CALL_HIDDEN\" INTEGER," + // 59: AXB_CALL_HIDDEN
                "\"CUSTOM_TYPE\" TEXT," + // 60: customType
                "\"IS_PRIVATE\" INTEGER," + // 61: IS_PRIVATE
                "\"HANGUP_CONTROL_SWITCH_DONG_AN\" INTEGER," + // 62: hangup_control_switch_dong_an
                "\"CALL_RECORD_UPLOAD_WAY\" INTEGER," + // 63: CALL_RECORD_UPLOAD_WAY
                "\"ENTERPRISEP_HAS_OSS\" INTEGER," + // 64: ENTERPRISEP_HAS_OSS
                "\"USE_WECHAT_VOICE\" INTEGER," + // 65: USE_WECHAT_VOICE
                "\"DIALPAD_HIDE\" INTEGER," + // 66: dialpad_hide
                "\"SIP_CALL_MODE\" INTEGER," + // 67: SIP_CALL_MODE
                "\"YUNKEN_PHONE\" INTEGER," + // 68: yunken_phone
                "\"HIDEWORKBENCH\" INTEGER," + // 69: hideworkbench
                "\"CIRCLE_FENCE_SETTING\" TEXT," + // 70: circle_fence_setting
                "\"DONG_YUN_MONTHLY_RATE\" INTEGER," + // 71: dong_yun_monthly_rate
                "\"USER_NAME_EDIT_PERMISSION\" INTEGER," + // 72: userNameEditPermission
                "\"USER_PHONE_EDIT_PERMISSION\" INTEGER," + // 73: userPhoneEditPermission
                "\"USER_SEX_EDIT_PERMISSION\" INTEGER," + // 74: userSexEditPermission
                "\"COMPANY_CODE\" TEXT," + // 75: companyCode
                "\"THIRD_CALL_LIMIT\" TEXT," + // 76: third_call_limit
                "\"IS_SHOW_PCREATE\" TEXT," + // 77: is_show_pcreate
                "\"OPEN_RELATION_CONTACTS\" TEXT," + // 78: openRelationContacts
                "\"DEEP_HIDE\" INTEGER," + // 79: deep_hide
                "\"STRANGE_SHOW\" TEXT," + // 80: strange_show
                "\"BLACK_MESSAGE\" INTEGER," + // 81: black_message
                "\"ENABLE_CLEAR_SYSTEM_CONTACTS\" INTEGER," + // 82: enable_clear_system_contacts
                "\"FORBIT_SYSC_SYSTEM_CONTACTS\" INTEGER," + // 83: forbit_sysc_system_contacts
                "\"PREVENT_CHECK_TIME_SETTING\" TEXT," + // 84: prevent_check_time_setting
                "\"CUSTOMER_REPORT\" TEXT," + // 85: customer_report
                "\"PHONE_DATA_RESET_SWITCH\" INTEGER," + // 86: phone_data_reset_switch
                "\"FACTORY_DATA_RESET_FLAG\" INTEGER," + // 87: factoryDataResetFlag
                "\"SHOW_WECHAT_TEXT\" INTEGER," + // 88: SHOW_WECHAT_TEXT
                "\"HAS_DELETE_CUSTOMER_AUTH\" INTEGER," + // 89: hasDeleteCustomerAuth
                "\"SENSITIVE_ACTION\" INTEGER," + // 90: sensitiveAction
                "\"HIDE_TELDETO_DIALER\" INTEGER," + // 91: hide_teldeto_dialer
                "\"TIMELINE_HIDE_CALL_RECORD_URL\" INTEGER," + // 92: timeline_hide_call_record_url
                "\"CALL_DETAIL_STATE_GRID\" INTEGER," + // 93: call_detail_state_grid
                "\"SHAN_XIN\" INTEGER," + // 94: shan_xin
                "\"HIDE_HOME_PAGE\" INTEGER," + // 95: hide_home_page
                "\"HIDE_CUSTOMER_PAGE\" INTEGER," + // 96: hide_customer_page
                "\"HIDE_WORK_DIALER\" INTEGER," + // 97: hide_work_dialer
                "\"HIDE_APP_PAGE\" INTEGER," + // 98: hide_app_page
                "\"HIDE_MINE_PAGE\" INTEGER," + // 99: hide_mine_page
                "\"HIDE_CUSTOMERDETAIL_FOLLOW\" INTEGER," + // 100: hide_customerdetail_follow
                "\"HIDE_CUSTOMERDETAIL_PERSIONINFO\" INTEGER," + // 101: hide_customerdetail_persioninfo
                "\"HIDE_CUSTOMERDETAIL_FOLLOW_BTN\" INTEGER," + // 102: hide_customerdetail_follow_btn
                "\"HIDE_COLLABORATOR_ADD\" INTEGER," + // 103: hide_collaborator_add
                "\"HIDE_COLLABORATOR_DEL\" INTEGER," + // 104: hide_collaborator_del
                "\"SHOW_CONTRACT\" INTEGER," + // 105: show_contract
                "\"UPLOAD_PHONE_FILE\" TEXT," + // 106: upload_phone_file
                "\"PLAN_PHONE_HIDE\" INTEGER," + // 107: plan_phone_hide
                "\"PHONE_UPLOAD_FENCE_LOG\" INTEGER," + // 108: phone_upload_fence_log
                "\"REGULAR_EXPRESSION_HIDE_PHONE\" TEXT," + // 109: regular_expression_hide_phone
                "\"POWER_SAVING\" TEXT," + // 110: power_saving
                "\"UPLOAD_VERSION_BY_PACKAGE\" TEXT," + // 111: uploadVersionByPackage
                "\"SHOW_CHANGE_LOGIN_PARAM\" INTEGER NOT NULL," + // 112: show_change_login_param
                "\"CUSTOMER_NOT_ALLOW_ADD_EDITOR\" INTEGER NOT NULL," + // 113: customer_not_allow_add_editor
                "\"HIDE_OPERATE_CUSTOMER\" INTEGER NOT NULL," + // 114: hide_operate_customer
                "\"USE_HAND_UP_CUSTOM_URL\" INTEGER NOT NULL," + // 115: use_hand_up_custom_url
                "\"CUSTOMER_SERVICE_STATUS\" INTEGER," + // 116: customerServiceStatus
                "\"CUSTOMER_SERVICE_LINK\" TEXT," + // 117: customerServiceLink
                "\"UPLOAD_CALL_STATE\" INTEGER," + // 118: upload_call_state
                "\"GET_CONTACTS_LIST_SIZE\" INTEGER," + // 119: getContactsListSize
                "\"SEA_RECEIVE\" INTEGER," + // 120: sea_receive
                "\"INNER_ORDER\" INTEGER," + // 121: innerOrder
                "\"PHONE_SEA_NUMBER_HIDE\" INTEGER," + // 122: phone_sea_number_hide
                "\"HIDE_CREATE_CUSTOMER\" INTEGER," + // 123: hide_create_customer
                "\"USE_CUSTOM_CUSTOMER_URL\" INTEGER," + // 124: use_custom_customer_url
                "\"XIAOMI_SYNC_SWITCH\" INTEGER);"); // 125: xiaomi_sync_switch
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PHONE_CONFIG__id ON \"PHONE_CONFIG\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The trailing space in "IF EXISTS " keeps it apart from the quoted table name. SQLite
        // drops a table's indices along with the table, so dropping the table also removes the _id
        // index created in createTable, and no separate DROP INDEX is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_CONFIG\"";
        // With ifExists false and no such table, SQLite rejects the statement and execSQL fails.
        // Callers that may run before createTable should therefore pass true.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Bind indices are 1-based, so column
     * ordinal n goes to index n + 1: dbId at 1, xiaomi_sync_switch at 126.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneConfig entity) {
        // Clearing first matters because a statement can be bound again for another entity. Every
        // null field below is simply left unbound, and without this call its slot would keep the
        // previous entity's value instead of becoming NULL. After clearing, SQLite treats each
        // unbound index as NULL.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 unbound, so _id receives NULL. Because _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, SQLite then assigns an id above any it has used before: if ids 1 to 3
        // were used and row 3 was deleted, the next id is 4. A non-null dbId is written as given,
        // so a plain INSERT with an id that already exists fails on the primary key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Integer values are unboxed and widened to long for bindLong. For example, 7 becomes 7L;
        // every int fits in a long, so nothing is lost. The same getter, null test and bind
        // sequence repeats for each boxed column, always at ordinal + 1.
        Integer use_dingding = entity.getUse_dingding();
        if (use_dingding != null) {
            stmt.bindLong(2, use_dingding);
        }
 
        Integer hide_phone = entity.getHide_phone();
        if (hide_phone != null) {
            stmt.bindLong(3, hide_phone);
        }
 
        Integer monitor_call = entity.getMonitor_call();
        if (monitor_call != null) {
            stmt.bindLong(4, monitor_call);
        }
 
        Integer next_contact = entity.getNext_contact();
        if (next_contact != null) {
            stmt.bindLong(5, next_contact);
        }
 
        Integer hide_enter_customer = entity.getHide_enter_customer();
        if (hide_enter_customer != null) {
            stmt.bindLong(6, hide_enter_customer);
        }
 
        Integer can_not_edit_customer_detail = entity.getCan_not_edit_customer_detail();
        if (can_not_edit_customer_detail != null) {
            stmt.bindLong(7, can_not_edit_customer_detail);
        }
 
        Integer dont_upload_location = entity.getDont_upload_location();
        if (dont_upload_location != null) {
            stmt.bindLong(8, dont_upload_location);
        }
 
        Integer dont_upload_wechat = entity.getDont_upload_wechat();
        if (dont_upload_wechat != null) {
            stmt.bindLong(9, dont_upload_wechat);
        }
 
        Integer interval_upload_wechat = entity.getInterval_upload_wechat();
        if (interval_upload_wechat != null) {
            stmt.bindLong(10, interval_upload_wechat);
        }
 
        Integer dont_record_calling = entity.getDont_record_calling();
        if (dont_record_calling != null) {
            stmt.bindLong(11, dont_record_calling);
        }
 
        Integer dont_pop_if_task = entity.getDont_pop_if_task();
        if (dont_pop_if_task != null) {
            stmt.bindLong(12, dont_pop_if_task);
        }
 
        Integer dont_pop_if_incall = entity.getDont_pop_if_incall();
        if (dont_pop_if_incall != null) {
            stmt.bindLong(13, dont_pop_if_incall);
        }
 
        Integer dont_pop_if_outcall = entity.getDont_pop_if_outcall();
        if (dont_pop_if_outcall != null) {
            stmt.bindLong(14, dont_pop_if_outcall);
        }
 
        // String columns follow the same rule with bindString. A null string leaves index 15 as
        // NULL, while any non-null string, however short, is bound as text.
        String dont_pop_call_result = entity.getDont_pop_call_result();
        if (dont_pop_call_result != null) {
            stmt.bindString(15, dont_pop_call_result);
        }
 
        Integer need_not_lable_when_no_insterst = entity.getNeed_not_lable_when_no_insterst();
        if (need_not_lable_when_no_insterst != null) {
            stmt.bindLong(16, need_not_lable_when_no_insterst);
        }
 
        Integer dont_handle_sys_contacts = entity.getDont_handle_sys_contacts();
        if (dont_handle_sys_contacts != null) {
            stmt.bindLong(17, dont_handle_sys_contacts);
        }
 
        // The four time strings bind at 18 to 21 in ordinal order. Each is guarded separately, so
        // any mix of null and non-null values is stored, and each null becomes NULL only in its
        // own column.
        String time_upload_wechat = entity.getTime_upload_wechat();
        if (time_upload_wechat != null) {
            stmt.bindString(18, time_upload_wechat);
        }
 
        String time_upload_location = entity.getTime_upload_location();
        if (time_upload_location != null) {
            stmt.bindString(19, time_upload_location);
        }
 
        String time_refresh_calllog = entity.getTime_refresh_calllog();
        if (time_refresh_calllog != null) {
            stmt.bindString(20, time_refresh_calllog);
        }
 
        String time_upload_message = entity.getTime_upload_message();
        if (time_upload_message != null) {
            stmt.bindString(21, time_upload_message);
        }
 
        Integer upload_wechat = entity.getUpload_wechat();
        if (upload_wechat != null) {
            stmt.bindLong(22, upload_wechat);
        }
 
        Integer upload_location = entity.getUpload_location();
        if (upload_location != null) {
            stmt.bindLong(23, upload_location);
        }
 
        Integer interval_upload_message = entity.getInterval_upload_message();
        if (interval_upload_message != null) {
            stmt.bindLong(24, interval_upload_message);
        }
 
        Integer customer_repeat = entity.getCustomer_repeat();
        if (customer_repeat != null) {
            stmt.bindLong(25, customer_repeat);
        }
 
        Integer dont_commit_intent_result = entity.getDont_commit_intent_result();
        if (dont_commit_intent_result != null) {
            stmt.bindLong(26, dont_commit_intent_result);
        }
 
        Integer hide_user_editor = entity.getHide_user_editor();
        if (hide_user_editor != null) {
            stmt.bindLong(27, hide_user_editor);
        }
 
        Integer hide_timeline = entity.getHide_timeline();
        if (hide_timeline != null) {
            stmt.bindLong(28, hide_timeline);
        }
 
        // The getter name getEditCustomer comes from the field editCustomer, while the column is
        // EDIT_CUSTOMER. Statements are positional, so only bind index 29 (ordinal 28 + 1) ties
        // this value to that column. A wrong index would store the value under a neighbouring
        // column without any error.
        Integer editCustomer = entity.getEditCustomer();
        if (editCustomer != null) {
            stmt.bindLong(29, editCustomer);
        }
 
        String setup_install_apps = entity.getSetup_install_apps();
        if (setup_install_apps != null) {
            stmt.bindString(30, setup_install_apps);
        }
 
        String phoneLog = entity.getPhoneLog();
        if (phoneLog != null) {
            stmt.bindString(31, phoneLog);
        }
 
        Integer hide_outgoing_phone = entity.getHide_outgoing_phone();
        if (hide_outgoing_phone != null) {
            stmt.bindLong(32, hide_outgoing_phone);
        }
 
        Integer hide_incoming_phone = entity.getHide_incoming_phone();
        if (hide_incoming_phone != null) {
            stmt.bindLong(33, hide_incoming_phone);
        }
 
        Integer quietVoice = entity.getQuietVoice();
        if (quietVoice != null) {
            stmt.bindLong(34, quietVoice);
        }
 
        Integer auto_commit_no_intent = entity.getAuto_commit_no_intent();
        if (auto_commit_no_intent != null) {
            stmt.bindLong(35, auto_commit_no_intent);
        }
 
        Integer userbook_hide_phone = entity.getUserbook_hide_phone();
        if (userbook_hide_phone != null) {
            stmt.bindLong(36, userbook_hide_phone);
        }
 
        Integer show_contact_detail_wechat = entity.getShow_contact_detail_wechat();
        if (show_contact_detail_wechat != null) {
            stmt.bindLong(37, show_contact_detail_wechat);
        }
 
        Integer adb_debug_enable = entity.getAdb_debug_enable();
        if (adb_debug_enable != null) {
            stmt.bindLong(38, adb_debug_enable);
        }
 
        Integer internal_customer_hidden = entity.getInternal_customer_hidden();
        if (internal_customer_hidden != null) {
            stmt.bindLong(39, internal_customer_hidden);
        }
 
        Integer customerEditPermission = entity.getCustomerEditPermission();
        if (customerEditPermission != null) {
            stmt.bindLong(40, customerEditPermission);
        }
 
        // The local Integer named FOTA_PHONE shares its name with the constant
        // Properties.FOTA_PHONE. That constant lives in the nested class and is reachable only as
        // Properties.FOTA_PHONE, so inside this method the bare name always means the value just
        // read from the entity. The same holds for the other upper-case locals, such as
        // USE_BLACK_NUMBER.
        Integer FOTA_PHONE = entity.getFOTA_PHONE();
        if (FOTA_PHONE != null) {
            stmt.bindLong(41, FOTA_PHONE);
        }
 
        Integer USE_BLACK_NUMBER = entity.getUSE_BLACK_NUMBER();
        if (USE_BLACK_NUMBER != null) {
            stmt.bindLong(42, USE_BLACK_NUMBER);
        }
 
        Integer USE_MEMORY_MONITOR = entity.getUSE_MEMORY_MONITOR();
        if (USE_MEMORY_MONITOR != null) {
            stmt.bindLong(43, USE_MEMORY_MONITOR);
        }
 
        Integer DONT_POP_INCALL = entity.getDONT_POP_INCALL();
        if (DONT_POP_INCALL != null) {
            stmt.bindLong(44, DONT_POP_INCALL);
        }
 
        Integer switchLog = entity.getSwitchLog();
        if (switchLog != null) {
            stmt.bindLong(45, switchLog);
        }
 
        // Apart from dbId, timeInterval is the one Long read from the entity. bindLong takes it
        // without narrowing, so 3000000000 is stored as 3000000000, whereas an Integer can never
        // exceed 2147483647.
        Long timeInterval = entity.getTimeInterval();
        if (timeInterval != null) {
            stmt.bindLong(46, timeInterval);
        }
 
        Integer BLUETOOTH_DISABLE = entity.getBLUETOOTH_DISABLE();
        if (BLUETOOTH_DISABLE != null) {
            stmt.bindLong(47, BLUETOOTH_DISABLE);
        }
 
        Integer ADB_DISABLE = entity.getADB_DISABLE();
        if (ADB_DISABLE != null) {
            stmt.bindLong(48, ADB_DISABLE);
        }
 
        Integer SCREENSHOT_UPLOAD = entity.getSCREENSHOT_UPLOAD();
        if (SCREENSHOT_UPLOAD != null) {
            stmt.bindLong(49, SCREENSHOT_UPLOAD);
        }
 
        Integer WECHAT_CALL_NOT_UPLOAD = entity.getWECHAT_CALL_NOT_UPLOAD();
        if (WECHAT_CALL_NOT_UPLOAD != null) {
            stmt.bindLong(50, WECHAT_CALL_NOT_UPLOAD);
        }
 
        Integer RONG_YING_CALL_HIDDEN = entity.getRONG_YING_CALL_HIDDEN();
        if (RONG_YING_CALL_HIDDEN != null) {
            stmt.bindLong(51, RONG_YING_CALL_HIDDEN);
        }
 
        // SHOW_ENDCALL_ADD_WX at 52 is the last guarded bind before the first unconditional one.
        // The run of guarded binds from index 2 to 52 is broken only by index 53.
        Integer SHOW_ENDCALL_ADD_WX = entity.getSHOW_ENDCALL_ADD_WX();
        if (SHOW_ENDCALL_ADD_WX != null) {
            stmt.bindLong(52, SHOW_ENDCALL_ADD_WX);
        }
        // wx_statistics_show is bound with no null test and no local variable, because its getter
        // returns a primitive int, which cannot be null. It sits at index 53 between two guarded
        // binds, so any reordering of this method must keep the index, not the position in the
        // method.
        stmt.bindLong(53, entity.getWx_statistics_show());
 
        // json and call_records_setting keep bind indices 54 and 55, their ordinals plus one, even
        // though the constructor in readEntity takes them out of column order. Binding always
        // follows column order, never constructor order.
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(54, json);
        }
 
        String call_records_setting = entity.getCall_records_setting();
        if (call_records_setting != null) {
            stmt.bindString(55, call_records_setting);
        }
 
        Integer SHOW_CUSTOMERDETAIL_ADD_WX = entity.getSHOW_CUSTOMERDETAIL_ADD_WX();
        if (SHOW_CUSTOMERDETAIL_ADD_WX != null) {
            stmt.bindLong(56, SHOW_CUSTOMERDETAIL_ADD_WX);
        }
 
        Integer SHOW_ENDCALL_ADD_QYWX = entity.getSHOW_ENDCALL_ADD_QYWX();
        if (SHOW_ENDCALL_ADD_QYWX != null) {
            stmt.bindLong(57, SHOW_ENDCALL_ADD_QYWX);
        }
 
        Integer SHOW_CUSTOMERDETAIL_ADD_QYWX = entity.getSHOW_CUSTOMERDETAIL_ADD_QYWX();
        if (SHOW_CUSTOMERDETAIL_ADD_QYWX != null) {
            stmt.bindLong(58, SHOW_CUSTOMERDETAIL_ADD_QYWX);
        }
 
        Integer HIDE_FOLLOWER = entity.getHIDE_FOLLOWER();
        if (HIDE_FOLLOWER != null) {
            stmt.bindLong(59, HIDE_FOLLOWER);
        }
 
        Integer AXB_CALL_HIDDEN = entity.getAXB_CALL_HIDDEN();
        if (AXB_CALL_HIDDEN != null) {
            stmt.bindLong(60, AXB_CALL_HIDDEN);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(61, customType);
        }
 
        Integer IS_PRIVATE = entity.getIS_PRIVATE();
        if (IS_PRIVATE != null) {
            stmt.bindLong(62, IS_PRIVATE);
        }
 
        Integer hangup_control_switch_dong_an = entity.getHangup_control_switch_dong_an();
        if (hangup_control_switch_dong_an != null) {
            stmt.bindLong(63, hangup_control_switch_dong_an);
        }
 
        Integer CALL_RECORD_UPLOAD_WAY = entity.getCALL_RECORD_UPLOAD_WAY();
        if (CALL_RECORD_UPLOAD_WAY != null) {
            stmt.bindLong(64, CALL_RECORD_UPLOAD_WAY);
        }
 
        Integer ENTERPRISEP_HAS_OSS = entity.getENTERPRISEP_HAS_OSS();
        if (ENTERPRISEP_HAS_OSS != null) {
            stmt.bindLong(65, ENTERPRISEP_HAS_OSS);
        }
 
        Integer USE_WECHAT_VOICE = entity.getUSE_WECHAT_VOICE();
        if (USE_WECHAT_VOICE != null) {
            stmt.bindLong(66, USE_WECHAT_VOICE);
        }
 
        Integer dialpad_hide = entity.getDialpad_hide();
        if (dialpad_hide != null) {
            stmt.bindLong(67, dialpad_hide);
        }
 
        Integer SIP_CALL_MODE = entity.getSIP_CALL_MODE();
        if (SIP_CALL_MODE != null) {
            stmt.bindLong(68, SIP_CALL_MODE);
        }
 
        Integer yunken_phone = entity.getYunken_phone();
        if (yunken_phone != null) {
            stmt.bindLong(69, yunken_phone);
        }
 
        Integer hideworkbench = entity.getHideworkbench();
        if (hideworkbench != null) {
            stmt.bindLong(70, hideworkbench);
        }
 
        String circle_fence_setting = entity.getCircle_fence_setting();
        if (circle_fence_setting != null) {
            stmt.bindString(71, circle_fence_setting);
        }
 
        Integer dong_yun_monthly_rate = entity.getDong_yun_monthly_rate();
        if (dong_yun_monthly_rate != null) {
            stmt.bindLong(72, dong_yun_monthly_rate);
        }
 
        Integer userNameEditPermission = entity.getUserNameEditPermission();
        if (userNameEditPermission != null) {
            stmt.bindLong(73, userNameEditPermission);
        }
 
        Integer userPhoneEditPermission = entity.getUserPhoneEditPermission();
        if (userPhoneEditPermission != null) {
            stmt.bindLong(74, userPhoneEditPermission);
        }
 
        Integer userSexEditPermission = entity.getUserSexEditPermission();
        if (userSexEditPermission != null) {
            stmt.bindLong(75, userSexEditPermission);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(76, companyCode);
        }
 
        String third_call_limit = entity.getThird_call_limit();
        if (third_call_limit != null) {
            stmt.bindString(77, third_call_limit);
        }
 
        String is_show_pcreate = entity.getIs_show_pcreate();
        if (is_show_pcreate != null) {
            stmt.bindString(78, is_show_pcreate);
        }
 
        String openRelationContacts = entity.getOpenRelationContacts();
        if (openRelationContacts != null) {
            stmt.bindString(79, openRelationContacts);
        }
 
        Integer deep_hide = entity.getDeep_hide();
        if (deep_hide != null) {
            stmt.bindLong(80, deep_hide);
        }
 
        String strange_show = entity.getStrange_show();
        if (strange_show != null) {
            stmt.bindString(81, strange_show);
        }
 
        Integer black_message = entity.getBlack_message();
        if (black_message != null) {
            stmt.bindLong(82, black_message);
        }
 
        Integer enable_clear_system_contacts = entity.getEnable_clear_system_contacts();
        if (enable_clear_system_contacts != null) {
            stmt.bindLong(83, enable_clear_system_contacts);
        }
 
        Integer forbit_sysc_system_contacts = entity.getForbit_sysc_system_contacts();
        if (forbit_sysc_system_contacts != null) {
            stmt.bindLong(84, forbit_sysc_system_contacts);
        }
 
        String prevent_check_time_setting = entity.getPrevent_check_time_setting();
        if (prevent_check_time_setting != null) {
            stmt.bindString(85, prevent_check_time_setting);
        }
 
        String customer_report = entity.getCustomer_report();
        if (customer_report != null) {
            stmt.bindString(86, customer_report);
        }
 
        Integer phone_data_reset_switch = entity.getPhone_data_reset_switch();
        if (phone_data_reset_switch != null) {
            stmt.bindLong(87, phone_data_reset_switch);
        }
 
        Integer factoryDataResetFlag = entity.getFactoryDataResetFlag();
        if (factoryDataResetFlag != null) {
            stmt.bindLong(88, factoryDataResetFlag);
        }
 
        Integer SHOW_WECHAT_TEXT = entity.getSHOW_WECHAT_TEXT();
        if (SHOW_WECHAT_TEXT != null) {
            stmt.bindLong(89, SHOW_WECHAT_TEXT);
        }
 
        Integer hasDeleteCustomerAuth = entity.getHasDeleteCustomerAuth();
        if (hasDeleteCustomerAuth != null) {
            stmt.bindLong(90, hasDeleteCustomerAuth);
        }
 
        Integer sensitiveAction = entity.getSensitiveAction();
        if (sensitiveAction != null) {
            stmt.bindLong(91, sensitiveAction);
        }
 
        Integer hide_teldeto_dialer = entity.getHide_teldeto_dialer();
        if (hide_teldeto_dialer != null) {
            stmt.bindLong(92, hide_teldeto_dialer);
        }
 
        Integer timeline_hide_call_record_url = entity.getTimeline_hide_call_record_url();
        if (timeline_hide_call_record_url != null) {
            stmt.bindLong(93, timeline_hide_call_record_url);
        }
 
        Integer call_detail_state_grid = entity.getCall_detail_state_grid();
        if (call_detail_state_grid != null) {
            stmt.bindLong(94, call_detail_state_grid);
        }
 
        Integer shan_xin = entity.getShan_xin();
        if (shan_xin != null) {
            stmt.bindLong(95, shan_xin);
        }
 
        Integer hide_home_page = entity.getHide_home_page();
        if (hide_home_page != null) {
            stmt.bindLong(96, hide_home_page);
        }
 
        Integer hide_customer_page = entity.getHide_customer_page();
        if (hide_customer_page != null) {
            stmt.bindLong(97, hide_customer_page);
        }
 
        Integer hide_work_dialer = entity.getHide_work_dialer();
        if (hide_work_dialer != null) {
            stmt.bindLong(98, hide_work_dialer);
        }
 
        Integer hide_app_page = entity.getHide_app_page();
        if (hide_app_page != null) {
            stmt.bindLong(99, hide_app_page);
        }
 
        Integer hide_mine_page = entity.getHide_mine_page();
        if (hide_mine_page != null) {
            stmt.bindLong(100, hide_mine_page);
        }
 
        Integer hide_customerdetail_follow = entity.getHide_customerdetail_follow();
        if (hide_customerdetail_follow != null) {
            stmt.bindLong(101, hide_customerdetail_follow);
        }
 
        Integer hide_customerdetail_persioninfo = entity.getHide_customerdetail_persioninfo();
        if (hide_customerdetail_persioninfo != null) {
            stmt.bindLong(102, hide_customerdetail_persioninfo);
        }
 
        Integer hide_customerdetail_follow_btn = entity.getHide_customerdetail_follow_btn();
        if (hide_customerdetail_follow_btn != null) {
            stmt.bindLong(103, hide_customerdetail_follow_btn);
        }
 
        Integer hide_collaborator_add = entity.getHide_collaborator_add();
        if (hide_collaborator_add != null) {
            stmt.bindLong(104, hide_collaborator_add);
        }
 
        Integer hide_collaborator_del = entity.getHide_collaborator_del();
        if (hide_collaborator_del != null) {
            stmt.bindLong(105, hide_collaborator_del);
        }
 
        Integer show_contract = entity.getShow_contract();
        if (show_contract != null) {
            stmt.bindLong(106, show_contract);
        }
 
        String upload_phone_file = entity.getUpload_phone_file();
        if (upload_phone_file != null) {
            stmt.bindString(107, upload_phone_file);
        }
 
        Integer plan_phone_hide = entity.getPlan_phone_hide();
        if (plan_phone_hide != null) {
            stmt.bindLong(108, plan_phone_hide);
        }
 
        Integer phone_upload_fence_log = entity.getPhone_upload_fence_log();
        if (phone_upload_fence_log != null) {
            stmt.bindLong(109, phone_upload_fence_log);
        }
 
        String regular_expression_hide_phone = entity.getRegular_expression_hide_phone();
        if (regular_expression_hide_phone != null) {
            stmt.bindString(110, regular_expression_hide_phone);
        }
 
        String power_saving = entity.getPower_saving();
        if (power_saving != null) {
            stmt.bindString(111, power_saving);
        }
 
        // uploadVersionByPackage is the last String bound before the primitive block. Index 112
        // here pairs with offset + 111 in readEntity, the same one-step shift between 1-based
        // binds and 0-based cursor columns seen at every column.
        String uploadVersionByPackage = entity.getUploadVersionByPackage();
        if (uploadVersionByPackage != null) {
            stmt.bindString(112, uploadVersionByPackage);
        }
 
        // The four primitive properties at ordinals 112 to 115 are bound back to back at 113 to
        // 116 without null tests, matching their NOT NULL columns. Because every int value is
        // written, an insert through this method never leaves those columns NULL.
        stmt.bindLong(113, entity.getShow_change_login_param());
 
        stmt.bindLong(114, entity.getCustomer_not_allow_add_editor());
 
        stmt.bindLong(115, entity.getHide_operate_customer());
 
        stmt.bindLong(116, entity.getUse_hand_up_custom_url());
 
        // customerServiceStatus at 117 returns to the null-guarded pattern, which holds for every
        // remaining bind up to 126.
        Integer customerServiceStatus = entity.getCustomerServiceStatus();
        if (customerServiceStatus != null) {
            stmt.bindLong(117, customerServiceStatus);
        }
 
        String customerServiceLink = entity.getCustomerServiceLink();
        if (customerServiceLink != null) {
            stmt.bindString(118, customerServiceLink);
        }
 
        Integer upload_call_state = entity.getUpload_call_state();
        if (upload_call_state != null) {
            stmt.bindLong(119, upload_call_state);
        }
 
        Integer getContactsListSize = entity.getGetContactsListSize();
        if (getContactsListSize != null) {
            stmt.bindLong(120, getContactsListSize);
        }
 
        Integer sea_receive = entity.getSea_receive();
        if (sea_receive != null) {
            stmt.bindLong(121, sea_receive);
        }
 
        Integer innerOrder = entity.getInnerOrder();
        if (innerOrder != null) {
            stmt.bindLong(122, innerOrder);
        }
 
        Integer phone_sea_number_hide = entity.getPhone_sea_number_hide();
        if (phone_sea_number_hide != null) {
            stmt.bindLong(123, phone_sea_number_hide);
        }
 
        Integer hide_create_customer = entity.getHide_create_customer();
        if (hide_create_customer != null) {
            stmt.bindLong(124, hide_create_customer);
        }
 
        Integer use_custom_customer_url = entity.getUse_custom_customer_url();
        if (use_custom_customer_url != null) {
            stmt.bindLong(125, use_custom_customer_url);
        }
 
        // The final bind at 126 matches xiaomi_sync_switch, the 126th column. A statement handed
        // to this method therefore needs at least 126 placeholders, one per column in ordinal
        // order.
        Integer xiaomi_sync_switch = entity.getXiaomi_sync_switch();
        if (xiaomi_sync_switch != null) {
            stmt.bindLong(126, xiaomi_sync_switch);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement. The
     * inherited insert and update code may go through either overload, depending on the statement
     * object it holds. Any change to an index, a null check or a getter must be made in both
     * bodies, or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneConfig entity) {
        stmt.clearBindings();
 
        // A null dbId again leaves index 1 NULL, so SQLite picks the id that updateKeyAfterInsert
        // later copies into the entity. A non-null dbId is bound unchanged.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Integer use_dingding = entity.getUse_dingding();
        if (use_dingding != null) {
            stmt.bindLong(2, use_dingding);
        }
 
        Integer hide_phone = entity.getHide_phone();
        if (hide_phone != null) {
            stmt.bindLong(3, hide_phone);
        }
 
        Integer monitor_call = entity.getMonitor_call();
        if (monitor_call != null) {
            stmt.bindLong(4, monitor_call);
        }
 
        Integer next_contact = entity.getNext_contact();
        if (next_contact != null) {
            stmt.bindLong(5, next_contact);
        }
 
        Integer hide_enter_customer = entity.getHide_enter_customer();
        if (hide_enter_customer != null) {
            stmt.bindLong(6, hide_enter_customer);
        }
 
        Integer can_not_edit_customer_detail = entity.getCan_not_edit_customer_detail();
        if (can_not_edit_customer_detail != null) {
            stmt.bindLong(7, can_not_edit_customer_detail);
        }
 
        Integer dont_upload_location = entity.getDont_upload_location();
        if (dont_upload_location != null) {
            stmt.bindLong(8, dont_upload_location);
        }
 
        Integer dont_upload_wechat = entity.getDont_upload_wechat();
        if (dont_upload_wechat != null) {
            stmt.bindLong(9, dont_upload_wechat);
        }
 
        Integer interval_upload_wechat = entity.getInterval_upload_wechat();
        if (interval_upload_wechat != null) {
            stmt.bindLong(10, interval_upload_wechat);
        }
 
        Integer dont_record_calling = entity.getDont_record_calling();
        if (dont_record_calling != null) {
            stmt.bindLong(11, dont_record_calling);
        }
 
        Integer dont_pop_if_task = entity.getDont_pop_if_task();
        if (dont_pop_if_task != null) {
            stmt.bindLong(12, dont_pop_if_task);
        }
 
        Integer dont_pop_if_incall = entity.getDont_pop_if_incall();
        if (dont_pop_if_incall != null) {
            stmt.bindLong(13, dont_pop_if_incall);
        }
 
        Integer dont_pop_if_outcall = entity.getDont_pop_if_outcall();
        if (dont_pop_if_outcall != null) {
            stmt.bindLong(14, dont_pop_if_outcall);
        }
 
        // SQLiteStatement.bindString rejects a null argument with an exception. The null test in
        // front of each string bind in this overload is therefore required, not merely a shortcut
        // to leave the column NULL.
        String dont_pop_call_result = entity.getDont_pop_call_result();
        if (dont_pop_call_result != null) {
            stmt.bindString(15, dont_pop_call_result);
        }
 
        Integer need_not_lable_when_no_insterst = entity.getNeed_not_lable_when_no_insterst();
        if (need_not_lable_when_no_insterst != null) {
            stmt.bindLong(16, need_not_lable_when_no_insterst);
        }
 
        Integer dont_handle_sys_contacts = entity.getDont_handle_sys_contacts();
        if (dont_handle_sys_contacts != null) {
            stmt.bindLong(17, dont_handle_sys_contacts);
        }
 
        String time_upload_wechat = entity.getTime_upload_wechat();
        if (time_upload_wechat != null) {
            stmt.bindString(18, time_upload_wechat);
        }
 
        String time_upload_location = entity.getTime_upload_location();
        if (time_upload_location != null) {
            stmt.bindString(19, time_upload_location);
        }
 
        String time_refresh_calllog = entity.getTime_refresh_calllog();
        if (time_refresh_calllog != null) {
            stmt.bindString(20, time_refresh_calllog);
        }
 
        String time_upload_message = entity.getTime_upload_message();
        if (time_upload_message != null) {
            stmt.bindString(21, time_upload_message);
        }
 
        Integer upload_wechat = entity.getUpload_wechat();
        if (upload_wechat != null) {
            stmt.bindLong(22, upload_wechat);
        }
 
        Integer upload_location = entity.getUpload_location();
        if (upload_location != null) {
            stmt.bindLong(23, upload_location);
        }
 
        Integer interval_upload_message = entity.getInterval_upload_message();
        if (interval_upload_message != null) {
            stmt.bindLong(24, interval_upload_message);
        }
 
        Integer customer_repeat = entity.getCustomer_repeat();
        if (customer_repeat != null) {
            stmt.bindLong(25, customer_repeat);
        }
 
        Integer dont_commit_intent_result = entity.getDont_commit_intent_result();
        if (dont_commit_intent_result != null) {
            stmt.bindLong(26, dont_commit_intent_result);
        }
 
        Integer hide_user_editor = entity.getHide_user_editor();
        if (hide_user_editor != null) {
            stmt.bindLong(27, hide_user_editor);
        }
 
        Integer hide_timeline = entity.getHide_timeline();
        if (hide_timeline != null) {
            stmt.bindLong(28, hide_timeline);
        }
 
        Integer editCustomer = entity.getEditCustomer();
        if (editCustomer != null) {
            stmt.bindLong(29, editCustomer);
        }
 
        String setup_install_apps = entity.getSetup_install_apps();
        if (setup_install_apps != null) {
            stmt.bindString(30, setup_install_apps);
        }
 
        String phoneLog = entity.getPhoneLog();
        if (phoneLog != null) {
            stmt.bindString(31, phoneLog);
        }
 
        Integer hide_outgoing_phone = entity.getHide_outgoing_phone();
        if (hide_outgoing_phone != null) {
            stmt.bindLong(32, hide_outgoing_phone);
        }
 
        Integer hide_incoming_phone = entity.getHide_incoming_phone();
        if (hide_incoming_phone != null) {
            stmt.bindLong(33, hide_incoming_phone);
        }
 
        Integer quietVoice = entity.getQuietVoice();
        if (quietVoice != null) {
            stmt.bindLong(34, quietVoice);
        }
 
        Integer auto_commit_no_intent = entity.getAuto_commit_no_intent();
        if (auto_commit_no_intent != null) {
            stmt.bindLong(35, auto_commit_no_intent);
        }
 
        Integer userbook_hide_phone = entity.getUserbook_hide_phone();
        if (userbook_hide_phone != null) {
            stmt.bindLong(36, userbook_hide_phone);
        }
 
        Integer show_contact_detail_wechat = entity.getShow_contact_detail_wechat();
        if (show_contact_detail_wechat != null) {
            stmt.bindLong(37, show_contact_detail_wechat);
        }
 
        Integer adb_debug_enable = entity.getAdb_debug_enable();
        if (adb_debug_enable != null) {
            stmt.bindLong(38, adb_debug_enable);
        }
 
        Integer internal_customer_hidden = entity.getInternal_customer_hidden();
        if (internal_customer_hidden != null) {
            stmt.bindLong(39, internal_customer_hidden);
        }
 
        Integer customerEditPermission = entity.getCustomerEditPermission();
        if (customerEditPermission != null) {
            stmt.bindLong(40, customerEditPermission);
        }
 
        Integer FOTA_PHONE = entity.getFOTA_PHONE();
        if (FOTA_PHONE != null) {
            stmt.bindLong(41, FOTA_PHONE);
        }
 
        Integer USE_BLACK_NUMBER = entity.getUSE_BLACK_NUMBER();
        if (USE_BLACK_NUMBER != null) {
            stmt.bindLong(42, USE_BLACK_NUMBER);
        }
 
        Integer USE_MEMORY_MONITOR = entity.getUSE_MEMORY_MONITOR();
        if (USE_MEMORY_MONITOR != null) {
            stmt.bindLong(43, USE_MEMORY_MONITOR);
        }
 
        Integer DONT_POP_INCALL = entity.getDONT_POP_INCALL();
        if (DONT_POP_INCALL != null) {
            stmt.bindLong(44, DONT_POP_INCALL);
        }
 
        Integer switchLog = entity.getSwitchLog();
        if (switchLog != null) {
            stmt.bindLong(45, switchLog);
        }
 
        // timeInterval goes through bindLong as a Long here too, with no narrowing, so both
        // overloads keep its full 64-bit value.
        Long timeInterval = entity.getTimeInterval();
        if (timeInterval != null) {
            stmt.bindLong(46, timeInterval);
        }
 
        Integer BLUETOOTH_DISABLE = entity.getBLUETOOTH_DISABLE();
        if (BLUETOOTH_DISABLE != null) {
            stmt.bindLong(47, BLUETOOTH_DISABLE);
        }
 
        Integer ADB_DISABLE = entity.getADB_DISABLE();
        if (ADB_DISABLE != null) {
            stmt.bindLong(48, ADB_DISABLE);
        }
 
        Integer SCREENSHOT_UPLOAD = entity.getSCREENSHOT_UPLOAD();
        if (SCREENSHOT_UPLOAD != null) {
            stmt.bindLong(49, SCREENSHOT_UPLOAD);
        }
 
        Integer WECHAT_CALL_NOT_UPLOAD = entity.getWECHAT_CALL_NOT_UPLOAD();
        if (WECHAT_CALL_NOT_UPLOAD != null) {
            stmt.bindLong(50, WECHAT_CALL_NOT_UPLOAD);
        }
 
        Integer RONG_YING_CALL_HIDDEN = entity.getRONG_YING_CALL_HIDDEN();
        if (RONG_YING_CALL_HIDDEN != null) {
            stmt.bindLong(51, RONG_YING_CALL_HIDDEN);
        }
 
        Integer SHOW_ENDCALL_ADD_WX = entity.getSHOW_ENDCALL_ADD_WX();
        if (SHOW_ENDCALL_ADD_WX != null) {
            stmt.bindLong(52, SHOW_ENDCALL_ADD_WX);
        }
        // wx_statistics_show is bound without a guard here as well. If its getter ever returned
        // Integer instead of int, this call would unbox a null and throw a NullPointerException,
        // so such a change would need the null-guarded form in both overloads.
        stmt.bindLong(53, entity.getWx_statistics_show());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(54, json);
        }
 
        String call_records_setting = entity.getCall_records_setting();
        if (call_records_setting != null) {
            stmt.bindString(55, call_records_setting);
        }
 
        Integer SHOW_CUSTOMERDETAIL_ADD_WX = entity.getSHOW_CUSTOMERDETAIL_ADD_WX();
        if (SHOW_CUSTOMERDETAIL_ADD_WX != null) {
            stmt.bindLong(56, SHOW_CUSTOMERDETAIL_ADD_WX);
        }
 
        Integer SHOW_ENDCALL_ADD_QYWX = entity.getSHOW_ENDCALL_ADD_QYWX();
        if (SHOW_ENDCALL_ADD_QYWX != null) {
            stmt.bindLong(57, SHOW_ENDCALL_ADD_QYWX);
        }
 
        Integer SHOW_CUSTOMERDETAIL_ADD_QYWX = entity.getSHOW_CUSTOMERDETAIL_ADD_QYWX();
        if (SHOW_CUSTOMERDETAIL_ADD_QYWX != null) {
            stmt.bindLong(58, SHOW_CUSTOMERDETAIL_ADD_QYWX);
        }
 
        Integer HIDE_FOLLOWER = entity.getHIDE_FOLLOWER();
        if (HIDE_FOLLOWER != null) {
            stmt.bindLong(59, HIDE_FOLLOWER);
        }
 
        Integer AXB_CALL_HIDDEN = entity.getAXB_CALL_HIDDEN();
        if (AXB_CALL_HIDDEN != null) {
            stmt.bindLong(60, AXB_CALL_HIDDEN);
        }
 
        String customType = entity.getCustomType();
        if (customType != null) {
            stmt.bindString(61, customType);
        }
 
        Integer IS_PRIVATE = entity.getIS_PRIVATE();
        if (IS_PRIVATE != null) {
            stmt.bindLong(62, IS_PRIVATE);
        }
 
        Integer hangup_control_switch_dong_an = entity.getHangup_control_switch_dong_an();
        if (hangup_control_switch_dong_an != null) {
            stmt.bindLong(63, hangup_control_switch_dong_an);
        }
 
        Integer CALL_RECORD_UPLOAD_WAY = entity.getCALL_RECORD_UPLOAD_WAY();
        if (CALL_RECORD_UPLOAD_WAY != null) {
            stmt.bindLong(64, CALL_RECORD_UPLOAD_WAY);
        }
 
        Integer ENTERPRISEP_HAS_OSS = entity.getENTERPRISEP_HAS_OSS();
        if (ENTERPRISEP_HAS_OSS != null) {
            stmt.bindLong(65, ENTERPRISEP_HAS_OSS);
        }
 
        Integer USE_WECHAT_VOICE = entity.getUSE_WECHAT_VOICE();
        if (USE_WECHAT_VOICE != null) {
            stmt.bindLong(66, USE_WECHAT_VOICE);
        }
 
        Integer dialpad_hide = entity.getDialpad_hide();
        if (dialpad_hide != null) {
            stmt.bindLong(67, dialpad_hide);
        }
 
        Integer SIP_CALL_MODE = entity.getSIP_CALL_MODE();
        if (SIP_CALL_MODE != null) {
            stmt.bindLong(68, SIP_CALL_MODE);
        }
 
        Integer yunken_phone = entity.getYunken_phone();
        if (yunken_phone != null) {
            stmt.bindLong(69, yunken_phone);
        }
 
        Integer hideworkbench = entity.getHideworkbench();
        if (hideworkbench != null) {
            stmt.bindLong(70, hideworkbench);
        }
 
        String circle_fence_setting = entity.getCircle_fence_setting();
        if (circle_fence_setting != null) {
            stmt.bindString(71, circle_fence_setting);
        }
 
        Integer dong_yun_monthly_rate = entity.getDong_yun_monthly_rate();
        if (dong_yun_monthly_rate != null) {
            stmt.bindLong(72, dong_yun_monthly_rate);
        }
 
        Integer userNameEditPermission = entity.getUserNameEditPermission();
        if (userNameEditPermission != null) {
            stmt.bindLong(73, userNameEditPermission);
        }
 
        Integer userPhoneEditPermission = entity.getUserPhoneEditPermission();
        if (userPhoneEditPermission != null) {
            stmt.bindLong(74, userPhoneEditPermission);
        }
 
        Integer userSexEditPermission = entity.getUserSexEditPermission();
        if (userSexEditPermission != null) {
            stmt.bindLong(75, userSexEditPermission);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(76, companyCode);
        }
 
        String third_call_limit = entity.getThird_call_limit();
        if (third_call_limit != null) {
            stmt.bindString(77, third_call_limit);
        }
 
        String is_show_pcreate = entity.getIs_show_pcreate();
        if (is_show_pcreate != null) {
            stmt.bindString(78, is_show_pcreate);
        }
 
        String openRelationContacts = entity.getOpenRelationContacts();
        if (openRelationContacts != null) {
            stmt.bindString(79, openRelationContacts);
        }
 
        Integer deep_hide = entity.getDeep_hide();
        if (deep_hide != null) {
            stmt.bindLong(80, deep_hide);
        }
 
        String strange_show = entity.getStrange_show();
        if (strange_show != null) {
            stmt.bindString(81, strange_show);
        }
 
        Integer black_message = entity.getBlack_message();
        if (black_message != null) {
            stmt.bindLong(82, black_message);
        }
 
        Integer enable_clear_system_contacts = entity.getEnable_clear_system_contacts();
        if (enable_clear_system_contacts != null) {
            stmt.bindLong(83, enable_clear_system_contacts);
        }
 
        Integer forbit_sysc_system_contacts = entity.getForbit_sysc_system_contacts();
        if (forbit_sysc_system_contacts != null) {
            stmt.bindLong(84, forbit_sysc_system_contacts);
        }
 
        String prevent_check_time_setting = entity.getPrevent_check_time_setting();
        if (prevent_check_time_setting != null) {
            stmt.bindString(85, prevent_check_time_setting);
        }
 
        String customer_report = entity.getCustomer_report();
        if (customer_report != null) {
            stmt.bindString(86, customer_report);
        }
 
        Integer phone_data_reset_switch = entity.getPhone_data_reset_switch();
        if (phone_data_reset_switch != null) {
            stmt.bindLong(87, phone_data_reset_switch);
        }
 
        Integer factoryDataResetFlag = entity.getFactoryDataResetFlag();
        if (factoryDataResetFlag != null) {
            stmt.bindLong(88, factoryDataResetFlag);
        }
 
        Integer SHOW_WECHAT_TEXT = entity.getSHOW_WECHAT_TEXT();
        if (SHOW_WECHAT_TEXT != null) {
            stmt.bindLong(89, SHOW_WECHAT_TEXT);
        }
 
        Integer hasDeleteCustomerAuth = entity.getHasDeleteCustomerAuth();
        if (hasDeleteCustomerAuth != null) {
            stmt.bindLong(90, hasDeleteCustomerAuth);
        }
 
        Integer sensitiveAction = entity.getSensitiveAction();
        if (sensitiveAction != null) {
            stmt.bindLong(91, sensitiveAction);
        }
 
        Integer hide_teldeto_dialer = entity.getHide_teldeto_dialer();
        if (hide_teldeto_dialer != null) {
            stmt.bindLong(92, hide_teldeto_dialer);
        }
 
        Integer timeline_hide_call_record_url = entity.getTimeline_hide_call_record_url();
        if (timeline_hide_call_record_url != null) {
            stmt.bindLong(93, timeline_hide_call_record_url);
        }
 
        Integer call_detail_state_grid = entity.getCall_detail_state_grid();
        if (call_detail_state_grid != null) {
            stmt.bindLong(94, call_detail_state_grid);
        }
 
        Integer shan_xin = entity.getShan_xin();
        if (shan_xin != null) {
            stmt.bindLong(95, shan_xin);
        }
 
        Integer hide_home_page = entity.getHide_home_page();
        if (hide_home_page != null) {
            stmt.bindLong(96, hide_home_page);
        }
 
        Integer hide_customer_page = entity.getHide_customer_page();
        if (hide_customer_page != null) {
            stmt.bindLong(97, hide_customer_page);
        }
 
        Integer hide_work_dialer = entity.getHide_work_dialer();
        if (hide_work_dialer != null) {
            stmt.bindLong(98, hide_work_dialer);
        }
 
        Integer hide_app_page = entity.getHide_app_page();
        if (hide_app_page != null) {
            stmt.bindLong(99, hide_app_page);
        }
 
        Integer hide_mine_page = entity.getHide_mine_page();
        if (hide_mine_page != null) {
            stmt.bindLong(100, hide_mine_page);
        }
 
        Integer hide_customerdetail_follow = entity.getHide_customerdetail_follow();
        if (hide_customerdetail_follow != null) {
            stmt.bindLong(101, hide_customerdetail_follow);
        }
 
        Integer hide_customerdetail_persioninfo = entity.getHide_customerdetail_persioninfo();
        if (hide_customerdetail_persioninfo != null) {
            stmt.bindLong(102, hide_customerdetail_persioninfo);
        }
 
        Integer hide_customerdetail_follow_btn = entity.getHide_customerdetail_follow_btn();
        if (hide_customerdetail_follow_btn != null) {
            stmt.bindLong(103, hide_customerdetail_follow_btn);
        }
 
        Integer hide_collaborator_add = entity.getHide_collaborator_add();
        if (hide_collaborator_add != null) {
            stmt.bindLong(104, hide_collaborator_add);
        }
 
        Integer hide_collaborator_del = entity.getHide_collaborator_del();
        if (hide_collaborator_del != null) {
            stmt.bindLong(105, hide_collaborator_del);
        }
 
        Integer show_contract = entity.getShow_contract();
        if (show_contract != null) {
            stmt.bindLong(106, show_contract);
        }
 
        String upload_phone_file = entity.getUpload_phone_file();
        if (upload_phone_file != null) {
            stmt.bindString(107, upload_phone_file);
        }
 
        Integer plan_phone_hide = entity.getPlan_phone_hide();
        if (plan_phone_hide != null) {
            stmt.bindLong(108, plan_phone_hide);
        }
 
        Integer phone_upload_fence_log = entity.getPhone_upload_fence_log();
        if (phone_upload_fence_log != null) {
            stmt.bindLong(109, phone_upload_fence_log);
        }
 
        String regular_expression_hide_phone = entity.getRegular_expression_hide_phone();
        if (regular_expression_hide_phone != null) {
            stmt.bindString(110, regular_expression_hide_phone);
        }
 
        String power_saving = entity.getPower_saving();
        if (power_saving != null) {
            stmt.bindString(111, power_saving);
        }
 
        String uploadVersionByPackage = entity.getUploadVersionByPackage();
        if (uploadVersionByPackage != null) {
            stmt.bindString(112, uploadVersionByPackage);
        }
 
        // These are the same four unconditional binds at 113 to 116 as in the other overload. Both
        // bodies must keep them at these indices, since the two overloads can serve different
        // statements for the same table.
        stmt.bindLong(113, entity.getShow_change_login_param());
 
        stmt.bindLong(114, entity.getCustomer_not_allow_add_editor());
 
        stmt.bindLong(115, entity.getHide_operate_customer());
 
        stmt.bindLong(116, entity.getUse_hand_up_custom_url());
 
        Integer customerServiceStatus = entity.getCustomerServiceStatus();
        if (customerServiceStatus != null) {
            stmt.bindLong(117, customerServiceStatus);
        }
 
        String customerServiceLink = entity.getCustomerServiceLink();
        if (customerServiceLink != null) {
            stmt.bindString(118, customerServiceLink);
        }
 
        Integer upload_call_state = entity.getUpload_call_state();
        if (upload_call_state != null) {
            stmt.bindLong(119, upload_call_state);
        }
 
        Integer getContactsListSize = entity.getGetContactsListSize();
        if (getContactsListSize != null) {
            stmt.bindLong(120, getContactsListSize);
        }
 
        Integer sea_receive = entity.getSea_receive();
        if (sea_receive != null) {
            stmt.bindLong(121, sea_receive);
        }
 
        Integer innerOrder = entity.getInnerOrder();
        if (innerOrder != null) {
            stmt.bindLong(122, innerOrder);
        }
 
        Integer phone_sea_number_hide = entity.getPhone_sea_number_hide();
        if (phone_sea_number_hide != null) {
            stmt.bindLong(123, phone_sea_number_hide);
        }
 
        Integer hide_create_customer = entity.getHide_create_customer();
        if (hide_create_customer != null) {
            stmt.bindLong(124, hide_create_customer);
        }
 
        Integer use_custom_customer_url = entity.getUse_custom_customer_url();
        if (use_custom_customer_url != null) {
            stmt.bindLong(125, use_custom_customer_url);
        }
 
        // The last bind must stay at 126 here, as in the twin method. A slip made in only one
        // overload would store NULL or a neighbour's value only on the path that uses
        // SQLiteStatement, which makes it easy to miss.
        Integer xiaomi_sync_switch = entity.getXiaomi_sync_switch();
        if (xiaomi_sync_switch != null) {
            stmt.bindLong(126, xiaomi_sync_switch);
        }
    }

    /**
     * Reads only the key column, _id at offset + 0, without building an entity. A caller can thus
     * identify a row's PhoneConfig before reading the other 125 columns, or without reading them
     * at all.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Because _id is INTEGER PRIMARY KEY, a stored row cannot hold NULL there. The isNull
        // branch covers a cursor whose key column is NULL for other reasons, such as an outer join
        // that found no matching row, and returns null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh PhoneConfig from the 126 columns starting at offset. Cursor indices are
     * offset + ordinal: with offset 0, dbId is index 0 and xiaomi_sync_switch index 125; with
     * offset 3, where three other columns come first, they move to 3 and 128. The constructor
     * receives ordinals 1 to 51, then 55 to 76, then dbId, 52, 53 and 54, then 77 to 125, so dbId
     * is the 74th argument.
     */
    @Override
    public PhoneConfig readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, because getInt, getLong and friends
        // return primitives, and a NULL column could otherwise not come back as null. Only
        // the primitive int columns are read directly, since they are NOT NULL. The arguments
        // follow the constructor's order, not the column order.
        PhoneConfig entity = new PhoneConfig( //
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // use_dingding
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // hide_phone
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // monitor_call
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // next_contact
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // hide_enter_customer
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // can_not_edit_customer_detail
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dont_upload_location
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dont_upload_wechat
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // interval_upload_wechat
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // dont_record_calling
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // dont_pop_if_task
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // dont_pop_if_incall
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // dont_pop_if_outcall
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dont_pop_call_result
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // need_not_lable_when_no_insterst
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // dont_handle_sys_contacts
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // time_upload_wechat
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // time_upload_location
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // time_refresh_calllog
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // time_upload_message
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // upload_wechat
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // upload_location
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // interval_upload_message
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // customer_repeat
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // dont_commit_intent_result
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // hide_user_editor
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // hide_timeline
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // editCustomer
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // setup_install_apps
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // phoneLog
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // hide_outgoing_phone
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // hide_incoming_phone
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // quietVoice
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // auto_commit_no_intent
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // userbook_hide_phone
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // show_contact_detail_wechat
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // adb_debug_enable
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // internal_customer_hidden
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // customerEditPermission
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // FOTA_PHONE
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // USE_BLACK_NUMBER
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // USE_MEMORY_MONITOR
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // DONT_POP_INCALL
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // switchLog
            cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45), // timeInterval
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // BLUETOOTH_DISABLE
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // ADB_DISABLE
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // SCREENSHOT_UPLOAD
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // WECHAT_CALL_NOT_UPLOAD
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // RONG_YING_CALL_HIDDEN
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // SHOW_ENDCALL_ADD_WX
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // SHOW_CUSTOMERDETAIL_ADD_WX
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // SHOW_ENDCALL_ADD_QYWX
            cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57), // SHOW_CUSTOMERDETAIL_ADD_QYWX
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // HIDE_FOLLOWER
            cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59), // AXB_CALL_HIDDEN
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // customType
            cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61), // IS_PRIVATE
            cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62), // hangup_control_switch_dong_an
            cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63), // CALL_RECORD_UPLOAD_WAY
            cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64), // ENTERPRISEP_HAS_OSS
            cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65), // USE_WECHAT_VOICE
            cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66), // dialpad_hide
            cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67), // SIP_CALL_MODE
            cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68), // yunken_phone
            cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69), // hideworkbench
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // circle_fence_setting
            cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71), // dong_yun_monthly_rate
            cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72), // userNameEditPermission
            cursor.isNull(offset + 73) ? null : cursor.getInt(offset + 73), // userPhoneEditPermission
            cursor.isNull(offset + 74) ? null : cursor.getInt(offset + 74), // userSexEditPermission
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // companyCode
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // third_call_limit
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 52), // wx_statistics_show
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // json
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // call_records_setting
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // is_show_pcreate
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // openRelationContacts
            cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79), // deep_hide
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // strange_show
            cursor.isNull(offset + 81) ? null : cursor.getInt(offset + 81), // black_message
            cursor.isNull(offset + 82) ? null : cursor.getInt(offset + 82), // enable_clear_system_contacts
            cursor.isNull(offset + 83) ? null : cursor.getInt(offset + 83), // forbit_sysc_system_contacts
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // prevent_check_time_setting
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // customer_report
            cursor.isNull(offset + 86) ? null : cursor.getInt(offset + 86), // phone_data_reset_switch
            cursor.isNull(offset + 87) ? null : cursor.getInt(offset + 87), // factoryDataResetFlag
            cursor.isNull(offset + 88) ? null : cursor.getInt(offset + 88), // SHOW_WECHAT_TEXT
            cursor.isNull(offset + 89) ? null : cursor.getInt(offset + 89), // hasDeleteCustomerAuth
            cursor.isNull(offset + 90) ? null : cursor.getInt(offset + 90), // sensitiveAction
            cursor.isNull(offset + 91) ? null : cursor.getInt(offset + 91), // hide_teldeto_dialer
            cursor.isNull(offset + 92) ? null : cursor.getInt(offset + 92), // timeline_hide_call_record_url
            cursor.isNull(offset + 93) ? null : cursor.getInt(offset + 93), // call_detail_state_grid
            cursor.isNull(offset + 94) ? null : cursor.getInt(offset + 94), // shan_xin
            cursor.isNull(offset + 95) ? null : cursor.getInt(offset + 95), // hide_home_page
            cursor.isNull(offset + 96) ? null : cursor.getInt(offset + 96), // hide_customer_page
            cursor.isNull(offset + 97) ? null : cursor.getInt(offset + 97), // hide_work_dialer
            cursor.isNull(offset + 98) ? null : cursor.getInt(offset + 98), // hide_app_page
            cursor.isNull(offset + 99) ? null : cursor.getInt(offset + 99), // hide_mine_page
            cursor.isNull(offset + 100) ? null : cursor.getInt(offset + 100), // hide_customerdetail_follow
            cursor.isNull(offset + 101) ? null : cursor.getInt(offset + 101), // hide_customerdetail_persioninfo
            cursor.isNull(offset + 102) ? null : cursor.getInt(offset + 102), // hide_customerdetail_follow_btn
            cursor.isNull(offset + 103) ? null : cursor.getInt(offset + 103), // hide_collaborator_add
            cursor.isNull(offset + 104) ? null : cursor.getInt(offset + 104), // hide_collaborator_del
            cursor.isNull(offset + 105) ? null : cursor.getInt(offset + 105), // show_contract
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // upload_phone_file
            cursor.isNull(offset + 107) ? null : cursor.getInt(offset + 107), // plan_phone_hide
            cursor.isNull(offset + 108) ? null : cursor.getInt(offset + 108), // phone_upload_fence_log
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // regular_expression_hide_phone
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // power_saving
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // uploadVersionByPackage
            cursor.getInt(offset + 112), // show_change_login_param
            cursor.getInt(offset + 113), // customer_not_allow_add_editor
            cursor.getInt(offset + 114), // hide_operate_customer
            cursor.getInt(offset + 115), // use_hand_up_custom_url
            cursor.isNull(offset + 116) ? null : cursor.getInt(offset + 116), // customerServiceStatus
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // customerServiceLink
            cursor.isNull(offset + 118) ? null : cursor.getInt(offset + 118), // upload_call_state
            cursor.isNull(offset + 119) ? null : cursor.getInt(offset + 119), // getContactsListSize
            cursor.isNull(offset + 120) ? null : cursor.getInt(offset + 120), // sea_receive
            cursor.isNull(offset + 121) ? null : cursor.getInt(offset + 121), // innerOrder
            cursor.isNull(offset + 122) ? null : cursor.getInt(offset + 122), // phone_sea_number_hide
            cursor.isNull(offset + 123) ? null : cursor.getInt(offset + 123), // hide_create_customer
            cursor.isNull(offset + 124) ? null : cursor.getInt(offset + 124), // use_custom_customer_url
            cursor.isNull(offset + 125) ? null : cursor.getInt(offset + 125) // xiaomi_sync_switch
        );
        // The entity is returned exactly as the constructor built it. Unlike the overload that
        // fills an existing object, this one calls no setter, so the constructor must accept all
        // 126 values, which it does, with dbId as the 74th.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same columns, with one setter per column in
     * plain ordinal order, dbId included. Every field is overwritten, so values set on the entity
     * but never saved are lost, and a NULL column sets its boxed field back to null.
     */
    @Override
    public void readEntity(Cursor cursor, PhoneConfig entity, int offset) {
        // dbId is overwritten too, so pointing the cursor at a different row turns this object
        // into a copy of that row, id included. The caller decides which row the cursor is on
        // before calling.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUse_dingding(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHide_phone(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMonitor_call(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNext_contact(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHide_enter_customer(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCan_not_edit_customer_detail(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDont_upload_location(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDont_upload_wechat(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setInterval_upload_wechat(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDont_record_calling(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDont_pop_if_task(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDont_pop_if_incall(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDont_pop_if_outcall(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // String columns get the same isNull test before getString. A NULL TEXT column therefore
        // always sets null here, rather than depending on how getString reports NULL.
        entity.setDont_pop_call_result(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNeed_not_lable_when_no_insterst(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDont_handle_sys_contacts(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTime_upload_wechat(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTime_upload_location(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTime_refresh_calllog(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTime_upload_message(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUpload_wechat(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setUpload_location(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setInterval_upload_message(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCustomer_repeat(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setDont_commit_intent_result(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setHide_user_editor(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setHide_timeline(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setEditCustomer(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setSetup_install_apps(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPhoneLog(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setHide_outgoing_phone(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setHide_incoming_phone(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setQuietVoice(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setAuto_commit_no_intent(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setUserbook_hide_phone(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setShow_contact_detail_wechat(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setAdb_debug_enable(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setInternal_customer_hidden(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setCustomerEditPermission(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setFOTA_PHONE(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setUSE_BLACK_NUMBER(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setUSE_MEMORY_MONITOR(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setDONT_POP_INCALL(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setSwitchLog(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        // As in the constructor version, timeInterval is read with getLong, and setTimeInterval
        // receives a boxed Long or null.
        entity.setTimeInterval(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setBLUETOOTH_DISABLE(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setADB_DISABLE(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setSCREENSHOT_UPLOAD(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setWECHAT_CALL_NOT_UPLOAD(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setRONG_YING_CALL_HIDDEN(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setSHOW_ENDCALL_ADD_WX(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        // The primitive setter takes an int, so getInt is called without an isNull test. The
        // column is NOT NULL, so a stored row always supplies a value.
        entity.setWx_statistics_show(cursor.getInt(offset + 52));
        // json and call_records_setting are set here in plain column order, right after
        // wx_statistics_show, while the constructor version takes them as its 76th and 77th
        // arguments. Both versions read the same offsets, 53 and 54.
        entity.setJson(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setCall_records_setting(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setSHOW_CUSTOMERDETAIL_ADD_WX(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setSHOW_ENDCALL_ADD_QYWX(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setSHOW_CUSTOMERDETAIL_ADD_QYWX(cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57));
        entity.setHIDE_FOLLOWER(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setAXB_CALL_HIDDEN(cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59));
        entity.setCustomType(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setIS_PRIVATE(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setHangup_control_switch_dong_an(cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62));
        entity.setCALL_RECORD_UPLOAD_WAY(cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63));
        entity.setENTERPRISEP_HAS_OSS(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setUSE_WECHAT_VOICE(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        entity.setDialpad_hide(cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66));
        entity.setSIP_CALL_MODE(cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67));
        entity.setYunken_phone(cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68));
        entity.setHideworkbench(cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69));
        entity.setCircle_fence_setting(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setDong_yun_monthly_rate(cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71));
        entity.setUserNameEditPermission(cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72));
        entity.setUserPhoneEditPermission(cursor.isNull(offset + 73) ? null : cursor.getInt(offset + 73));
        entity.setUserSexEditPermission(cursor.isNull(offset + 74) ? null : cursor.getInt(offset + 74));
        entity.setCompanyCode(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setThird_call_limit(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setIs_show_pcreate(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setOpenRelationContacts(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setDeep_hide(cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79));
        entity.setStrange_show(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setBlack_message(cursor.isNull(offset + 81) ? null : cursor.getInt(offset + 81));
        entity.setEnable_clear_system_contacts(cursor.isNull(offset + 82) ? null : cursor.getInt(offset + 82));
        entity.setForbit_sysc_system_contacts(cursor.isNull(offset + 83) ? null : cursor.getInt(offset + 83));
        entity.setPrevent_check_time_setting(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setCustomer_report(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setPhone_data_reset_switch(cursor.isNull(offset + 86) ? null : cursor.getInt(offset + 86));
        entity.setFactoryDataResetFlag(cursor.isNull(offset + 87) ? null : cursor.getInt(offset + 87));
        entity.setSHOW_WECHAT_TEXT(cursor.isNull(offset + 88) ? null : cursor.getInt(offset + 88));
        entity.setHasDeleteCustomerAuth(cursor.isNull(offset + 89) ? null : cursor.getInt(offset + 89));
        entity.setSensitiveAction(cursor.isNull(offset + 90) ? null : cursor.getInt(offset + 90));
        entity.setHide_teldeto_dialer(cursor.isNull(offset + 91) ? null : cursor.getInt(offset + 91));
        entity.setTimeline_hide_call_record_url(cursor.isNull(offset + 92) ? null : cursor.getInt(offset + 92));
        entity.setCall_detail_state_grid(cursor.isNull(offset + 93) ? null : cursor.getInt(offset + 93));
        entity.setShan_xin(cursor.isNull(offset + 94) ? null : cursor.getInt(offset + 94));
        entity.setHide_home_page(cursor.isNull(offset + 95) ? null : cursor.getInt(offset + 95));
        entity.setHide_customer_page(cursor.isNull(offset + 96) ? null : cursor.getInt(offset + 96));
        entity.setHide_work_dialer(cursor.isNull(offset + 97) ? null : cursor.getInt(offset + 97));
        entity.setHide_app_page(cursor.isNull(offset + 98) ? null : cursor.getInt(offset + 98));
        entity.setHide_mine_page(cursor.isNull(offset + 99) ? null : cursor.getInt(offset + 99));
        entity.setHide_customerdetail_follow(cursor.isNull(offset + 100) ? null : cursor.getInt(offset + 100));
        entity.setHide_customerdetail_persioninfo(cursor.isNull(offset + 101) ? null : cursor.getInt(offset + 101));
        entity.setHide_customerdetail_follow_btn(cursor.isNull(offset + 102) ? null : cursor.getInt(offset + 102));
        entity.setHide_collaborator_add(cursor.isNull(offset + 103) ? null : cursor.getInt(offset + 103));
        entity.setHide_collaborator_del(cursor.isNull(offset + 104) ? null : cursor.getInt(offset + 104));
        entity.setShow_contract(cursor.isNull(offset + 105) ? null : cursor.getInt(offset + 105));
        entity.setUpload_phone_file(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setPlan_phone_hide(cursor.isNull(offset + 107) ? null : cursor.getInt(offset + 107));
        entity.setPhone_upload_fence_log(cursor.isNull(offset + 108) ? null : cursor.getInt(offset + 108));
        entity.setRegular_expression_hide_phone(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        entity.setPower_saving(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setUploadVersionByPackage(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        // The four primitive setters for ordinals 112 to 115 take getInt results directly, with no
        // null branch, matching the unconditional binds at 113 to 116.
        entity.setShow_change_login_param(cursor.getInt(offset + 112));
        entity.setCustomer_not_allow_add_editor(cursor.getInt(offset + 113));
        entity.setHide_operate_customer(cursor.getInt(offset + 114));
        entity.setUse_hand_up_custom_url(cursor.getInt(offset + 115));
        entity.setCustomerServiceStatus(cursor.isNull(offset + 116) ? null : cursor.getInt(offset + 116));
        entity.setCustomerServiceLink(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setUpload_call_state(cursor.isNull(offset + 118) ? null : cursor.getInt(offset + 118));
        entity.setGetContactsListSize(cursor.isNull(offset + 119) ? null : cursor.getInt(offset + 119));
        entity.setSea_receive(cursor.isNull(offset + 120) ? null : cursor.getInt(offset + 120));
        entity.setInnerOrder(cursor.isNull(offset + 121) ? null : cursor.getInt(offset + 121));
        entity.setPhone_sea_number_hide(cursor.isNull(offset + 122) ? null : cursor.getInt(offset + 122));
        entity.setHide_create_customer(cursor.isNull(offset + 123) ? null : cursor.getInt(offset + 123));
        entity.setUse_custom_customer_url(cursor.isNull(offset + 124) ? null : cursor.getInt(offset + 124));
        // The last setter reads offset + 125. After it, each of the 126 fields has been
        // overwritten from the cursor row.
        entity.setXiaomi_sync_switch(cursor.isNull(offset + 125) ? null : cursor.getInt(offset + 125));
     }
    
    /**
     * After an insert, stores the row id SQLite returned into dbId and returns it as the key.
     * Because _id is INTEGER PRIMARY KEY, the row id and _id are one value, so this is the stored
     * key whether SQLite chose it for a null dbId or the caller supplied it. For example,
     * inserting into an empty table with dbId null gives rowId 1, and setDbId then receives 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhoneConfig entity, long rowId) {
        // rowId is autoboxed to a Long for setDbId. The same primitive value is returned below,
        // boxed again, as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's dbId as the key AbstractDao works with. The result is null both for a
     * null entity and whenever getDbId returns null, as for an entity never given an id.
     */
    @Override
    public Long getKey(PhoneConfig entity) {
        // This test lets getKey take a null entity and answer null rather than throw a
        // NullPointerException.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether dbId is set. It returns false for an entity that was never inserted and
     * never given an id, and true once updateKeyAfterInsert or a caller has stored one. Unlike
     * getKey, it calls getDbId without a null test, so it expects a non-null entity.
     */
    @Override
    public boolean hasKey(PhoneConfig entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true allows rows of this entity to be changed after insert through the inherited
     * update methods, which fill their statements through bindValues just as insert does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
