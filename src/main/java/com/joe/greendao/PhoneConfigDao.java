package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.model.bean.PhoneConfig;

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
     * Must match the quoted table name in createTable and dropTable. Otherwise the DAO's
     * statements refer to a table other than the one those methods create and drop.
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
         * the next ordinal, 55, and all four places must be extended together. dbId is the only
         * property marked as primary key (fourth argument true), and it maps to "_id" rather than
         * to an upper-case name.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Integer fields are nullable: a null is stored as SQL NULL and read back as null, not as
         * 0.
         */
        public final static Property Use_dingding = new Property(1, Integer.class, "use_dingding", false, "USE_DINGDING");
        public final static Property Hide_phone = new Property(2, Integer.class, "hide_phone", false, "HIDE_PHONE");
        public final static Property Monitor_call = new Property(3, Integer.class, "monitor_call", false, "MONITOR_CALL");
        public final static Property Next_contact = new Property(4, Integer.class, "next_contact", false, "NEXT_CONTACT");
        public final static Property Hide_enter_customer = new Property(5, Integer.class, "hide_enter_customer", false, "HIDE_ENTER_CUSTOMER");
        public final static Property Can_not_edit_customer_detail = new Property(6, Integer.class, "can_not_edit_customer_detail", false, "CAN_NOT_EDIT_CUSTOMER_DETAIL");
        public final static Property Dont_upload_location = new Property(7, Integer.class, "dont_upload_location", false, "DONT_UPLOAD_LOCATION");
        public final static Property Dont_upload_wechat = new Property(8, Integer.class, "dont_upload_wechat", false, "DONT_UPLOAD_WECHAT");
        public final static Property Interval_upload_wechat = new Property(9, Integer.class, "interval_upload_wechat", false, "INTERVAL_UPLOAD_WECHAT");
        public final static Property Dont_record_calling = new Property(10, Integer.class, "dont_record_calling", false, "DONT_RECORD_CALLING");
        public final static Property Dont_pop_if_task = new Property(11, Integer.class, "dont_pop_if_task", false, "DONT_POP_IF_TASK");
        public final static Property Dont_pop_if_incall = new Property(12, Integer.class, "dont_pop_if_incall", false, "DONT_POP_IF_INCALL");
        public final static Property Dont_pop_if_outcall = new Property(13, Integer.class, "dont_pop_if_outcall", false, "DONT_POP_IF_OUTCALL");
        public final static Property Dont_pop_call_result = new Property(14, String.class, "dont_pop_call_result", false, "DONT_POP_CALL_RESULT");
        public final static Property Need_not_lable_when_no_insterst = new Property(15, Integer.class, "need_not_lable_when_no_insterst", false, "NEED_NOT_LABLE_WHEN_NO_INSTERST");
        public final static Property Dont_handle_sys_contacts = new Property(16, Integer.class, "dont_handle_sys_contacts", false, "DONT_HANDLE_SYS_CONTACTS");
        public final static Property Time_upload_wechat = new Property(17, String.class, "time_upload_wechat", false, "TIME_UPLOAD_WECHAT");
        public final static Property Time_upload_location = new Property(18, String.class, "time_upload_location", false, "TIME_UPLOAD_LOCATION");
        public final static Property Time_refresh_calllog = new Property(19, String.class, "time_refresh_calllog", false, "TIME_REFRESH_CALLLOG");
        public final static Property Time_upload_message = new Property(20, String.class, "time_upload_message", false, "TIME_UPLOAD_MESSAGE");
        public final static Property Upload_wechat = new Property(21, Integer.class, "upload_wechat", false, "UPLOAD_WECHAT");
        public final static Property Upload_location = new Property(22, Integer.class, "upload_location", false, "UPLOAD_LOCATION");
        public final static Property Interval_upload_message = new Property(23, Integer.class, "interval_upload_message", false, "INTERVAL_UPLOAD_MESSAGE");
        public final static Property Customer_repeat = new Property(24, Integer.class, "customer_repeat", false, "CUSTOMER_REPEAT");
        public final static Property Dont_commit_intent_result = new Property(25, Integer.class, "dont_commit_intent_result", false, "DONT_COMMIT_INTENT_RESULT");
        public final static Property Hide_user_editor = new Property(26, Integer.class, "hide_user_editor", false, "HIDE_USER_EDITOR");
        public final static Property Hide_timeline = new Property(27, Integer.class, "hide_timeline", false, "HIDE_TIMELINE");
        /**
         * Property name and column name differ in form here, editCustomer versus EDIT_CUSTOMER.
         * Raw SQL must use the column name.
         */
        public final static Property EditCustomer = new Property(28, Integer.class, "editCustomer", false, "EDIT_CUSTOMER");
        public final static Property Setup_install_apps = new Property(29, String.class, "setup_install_apps", false, "SETUP_INSTALL_APPS");
        public final static Property PhoneLog = new Property(30, String.class, "phoneLog", false, "PHONE_LOG");
        public final static Property Hide_outgoing_phone = new Property(31, Integer.class, "hide_outgoing_phone", false, "HIDE_OUTGOING_PHONE");
        public final static Property Hide_incoming_phone = new Property(32, Integer.class, "hide_incoming_phone", false, "HIDE_INCOMING_PHONE");
        public final static Property QuietVoice = new Property(33, Integer.class, "quietVoice", false, "QUIET_VOICE");
        public final static Property Auto_commit_no_intent = new Property(34, Integer.class, "auto_commit_no_intent", false, "AUTO_COMMIT_NO_INTENT");
        public final static Property Userbook_hide_phone = new Property(35, Integer.class, "userbook_hide_phone", false, "USERBOOK_HIDE_PHONE");
        public final static Property Show_contact_detail_wechat = new Property(36, Integer.class, "show_contact_detail_wechat", false, "SHOW_CONTACT_DETAIL_WECHAT");
        public final static Property Adb_debug_enable = new Property(37, Integer.class, "adb_debug_enable", false, "ADB_DEBUG_ENABLE");
        public final static Property Internal_customer_hidden = new Property(38, Integer.class, "internal_customer_hidden", false, "INTERNAL_CUSTOMER_HIDDEN");
        public final static Property CustomerEditPermission = new Property(39, Integer.class, "customerEditPermission", false, "CUSTOMER_EDIT_PERMISSION");
        /**
         * From here on, several properties use the column name itself as the property name, so the
         * entity's accessors take that spelling too (getFOTA_PHONE, setFOTA_PHONE).
         */
        public final static Property FOTA_PHONE = new Property(40, Integer.class, "FOTA_PHONE", false, "FOTA_PHONE");
        public final static Property USE_BLACK_NUMBER = new Property(41, Integer.class, "USE_BLACK_NUMBER", false, "USE_BLACK_NUMBER");
        public final static Property USE_MEMORY_MONITOR = new Property(42, Integer.class, "USE_MEMORY_MONITOR", false, "USE_MEMORY_MONITOR");
        /**
         * DONT_POP_INCALL (ordinal 43) is a separate column from Dont_pop_if_incall (ordinal 12).
         * Each is bound and read on its own, so setting one leaves the other unchanged.
         */
        public final static Property DONT_POP_INCALL = new Property(43, Integer.class, "DONT_POP_INCALL", false, "DONT_POP_INCALL");
        public final static Property SwitchLog = new Property(44, Integer.class, "switchLog", false, "SWITCH_LOG");
        /**
         * TimeInterval is the only non-key Long. It is bound with bindLong and read back with
         * getLong, so values beyond 32 bits survive. The Integer columns are read with getInt and
         * keep only 32 bits.
         */
        public final static Property TimeInterval = new Property(45, Long.class, "timeInterval", false, "TIME_INTERVAL");
        public final static Property BLUETOOTH_DISABLE = new Property(46, Integer.class, "BLUETOOTH_DISABLE", false, "BLUETOOTH_DISABLE");
        public final static Property ADB_DISABLE = new Property(47, Integer.class, "ADB_DISABLE", false, "ADB_DISABLE");
        public final static Property SCREENSHOT_UPLOAD = new Property(48, Integer.class, "SCREENSHOT_UPLOAD", false, "SCREENSHOT_UPLOAD");
        public final static Property WECHAT_CALL_NOT_UPLOAD = new Property(49, Integer.class, "WECHAT_CALL_NOT_UPLOAD", false, "WECHAT_CALL_NOT_UPLOAD");
        public final static Property RONG_YING_CALL_HIDDEN = new Property(50, Integer.class, "RONG_YING_CALL_HIDDEN", false, "RONG_YING_CALL_HIDDEN");
        public final static Property SHOW_ENDCALL_ADD_WX = new Property(51, Integer.class, "SHOW_ENDCALL_ADD_WX", false, "SHOW_ENDCALL_ADD_WX");
        /**
         * This is the only field that is a primitive int instead of a boxed type. Its column is
         * declared NOT NULL, it is bound unconditionally and it is read without an isNull check.
         * Making it nullable means changing createTable, both bindValues overloads and both
         * readEntity overloads at the same time.
         */
        public final static Property Wx_statistics_show = new Property(52, int.class, "wx_statistics_show", false, "WX_STATISTICS_SHOW");
        public final static Property Json = new Property(53, String.class, "json", false, "JSON");
        public final static Property Call_records_setting = new Property(54, String.class, "call_records_setting", false, "CALL_RECORDS_SETTING");
    }


    /**
     * For use without a DaoSession. The constructor below is the one that hands a session to the
     * base class.
     */
    public PhoneConfigDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession this DAO belongs to and passes it to the base class together with the
     * config.
     */
    public PhoneConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement too. With ifNotExists true, a repeated call
        // is a no-op for both the table and the index instead of failing on the index that already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals used by Properties, bindValues and
        // readEntity. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL for it makes
        // SQLite assign the next row id. AUTOINCREMENT also keeps the ids of deleted rows from
        // being handed out again.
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
                "\"CALL_RECORDS_SETTING\" TEXT);"); // 54: call_records_setting
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PHONE_CONFIG__id ON \"PHONE_CONFIG\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error raised from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Bind indices are 1-based, so column
     * ordinal n goes to index n + 1: dbId at 1, call_records_setting at 55.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneConfig entity) {
        // The statement object is reused from one entity to the next, and null fields below are
        // skipped rather than bound. Clearing first makes every skipped parameter NULL instead of
        // a value left over from the previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId is left unbound, which is NULL, so SQLite generates the key on insert and
        // updateKeyAfterInsert writes it back to the entity. A non-null dbId is written as given.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Integer use_dingding = entity.getUse_dingding();
        if (use_dingding != null) {
            // The Integer is widened to long for bindLong; SQLite stores it as INTEGER either way.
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
 
        String dont_pop_call_result = entity.getDont_pop_call_result();
        if (dont_pop_call_result != null) {
            // String fields are bound as text. An empty string is bound as is and stays distinct
            // from NULL.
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
 
        Long timeInterval = entity.getTimeInterval();
        if (timeInterval != null) {
            // Bound at 46 for ordinal 45. Being a Long, it goes to bindLong without widening.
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
            // Index 52 for ordinal 51. The next index, 53, belongs to the NOT NULL column.
            stmt.bindLong(52, SHOW_ENDCALL_ADD_WX);
        }
        // No null check, because the getter returns a primitive int. A value is therefore always
        // bound, which the NOT NULL column requires.
        stmt.bindLong(53, entity.getWx_statistics_show());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(54, json);
        }
 
        String call_records_setting = entity.getCall_records_setting();
        if (call_records_setting != null) {
            stmt.bindString(55, call_records_setting);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two must stay identical in index order and null handling, or rows written through one path
     * would read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneConfig entity) {
        // As in the other overload, this keeps skipped nulls from inheriting an earlier entity's
        // bindings.
        stmt.clearBindings();
 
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
        // Always bound, matching the NOT NULL column and the primitive getter.
        stmt.bindLong(53, entity.getWx_statistics_show());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(54, json);
        }
 
        String call_records_setting = entity.getCall_records_setting();
        if (call_records_setting != null) {
            // Index 55 is the last parameter, one past the highest ordinal, 54.
            stmt.bindString(55, call_records_setting);
        }
    }

    /**
     * The key is the first column of this entity's range, at offset + 0. A NULL there yields a
     * null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row at the cursor's current position. offset is where this
     * entity's columns start, which is not 0 when the query selects other columns before them. The
     * arguments follow column order and must match the order of PhoneConfig's constructor
     * parameters. The compiler only checks types, so two swapped Integer columns would still
     * compile and exchange values.
     */
    @Override
    public PhoneConfig readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, because getInt, getLong and friends
        // return primitives, and a NULL column could otherwise not come back as null. Only
        // wx_statistics_show is read directly, since its column is NOT NULL.
        PhoneConfig entity = new PhoneConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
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
            cursor.getInt(offset + 52), // wx_statistics_show
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // json
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // call_records_setting
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the current row. Every field is assigned,
     * including null ones, so any value held only in memory is overwritten. The offsets are the
     * same as in the overload above.
     */
    @Override
    public void readEntity(Cursor cursor, PhoneConfig entity, int offset) {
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
        // getLong rather than getInt, so the full 64-bit value is restored.
        entity.setTimeInterval(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setBLUETOOTH_DISABLE(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setADB_DISABLE(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setSCREENSHOT_UPLOAD(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setWECHAT_CALL_NOT_UPLOAD(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setRONG_YING_CALL_HIDDEN(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setSHOW_ENDCALL_ADD_WX(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        // No null check, since the column is NOT NULL and the field is a primitive int.
        entity.setWx_statistics_show(cursor.getInt(offset + 52));
        entity.setJson(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // Highest ordinal, 54. The entity's columns occupy offset through offset + 54.
        entity.setCall_records_setting(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. Because _id is the INTEGER PRIMARY
     * KEY, that row id is the _id value, so storing it in dbId keeps the entity tied to its row.
     * The same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhoneConfig entity, long rowId) {
        // rowId is stored boxed, replacing any dbId the entity had before the insert.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneConfig entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so entity must not be null. An entity that has not
     * been inserted, with a null dbId, reports false.
     */
    @Override
    public boolean hasKey(PhoneConfig entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true marks the entity as mutable, so the base class may set values on it, such as
     * the key written by updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
