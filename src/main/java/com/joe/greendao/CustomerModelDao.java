/*
 * Maps CustomerModel objects to rows of the SQLite table CUSTOMER_MODEL through greenDAO's
 * AbstractDao, keyed by the Long bbid held in the _id column. The Properties ordinals, the
 * createTable column list, the 1-based parameters of both bindValues overloads and the cursor
 * positions in readKey and both readEntity methods all follow one sequence of 88 columns, so a
 * column added, removed or moved must change in every one of them. On a write, AbstractDao fills a
 * statement through bindValues and then passes the new row id to updateKeyAfterInsert. On a read
 * it calls readKey and readEntity at a cursor offset, and createTable must run before any read or
 * write.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CustomerModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_MODEL".
 */
public class CustomerModelDao extends AbstractDao<CustomerModel, Long> {

    /**
     * greenDAO's DaoConfig reads this constant by reflection to build the SQL it prepares, so it
     * has to match the table name written out in createTable and dropTable. If one is renamed
     * without the others, generated queries point at a table that createTable never made.
     */
    public static final String TABLENAME = "CUSTOMER_MODEL";

    /**
     * Properties of entity CustomerModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key (the fourth argument is true). Its
         * column is "_id", declared INTEGER PRIMARY KEY, so SQLite uses it as the row id.
         * Throughout this class the first Property argument is the position used in arrays,
         * statements and cursors, and the last argument is the SQL column name.
         */
        public final static Property Bbid = new Property(0, Long.class, "bbid", true, "_id");
        /**
         * A plain TEXT column, separate from the key. Nothing in this DAO keeps it unique or looks
         * rows up by it; rows are found through bbid.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * String properties such as this one map to TEXT columns, are bound with bindString and
         * are read back with getString after an isNull check.
         */
        public final static Property CustomerName = new Property(2, String.class, "customerName", false, "CUSTOMER_NAME");
        /**
         * The only column covered by the unique index created in createTable, so no two stored
         * rows can hold the same non-null value here.
         */
        public final static Property CellPhone = new Property(3, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        public final static Property ComAdress = new Property(5, String.class, "comAdress", false, "COM_ADRESS");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property ComType = new Property(7, String.class, "comType", false, "COM_TYPE");
        public final static Property MainProduce = new Property(8, String.class, "mainProduce", false, "MAIN_PRODUCE");
        public final static Property Qq = new Property(9, String.class, "qq", false, "QQ");
        public final static Property WechatID = new Property(10, String.class, "wechatID", false, "WECHAT_ID");
        public final static Property Position = new Property(11, String.class, "position", false, "POSITION");
        public final static Property Industry = new Property(12, String.class, "industry", false, "INDUSTRY");
        /**
         * Stored as TEXT, so ordering by this column compares strings character by character
         * rather than as numbers or dates.
         */
        public final static Property CreatedTime = new Property(13, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property CreateTimeStr = new Property(14, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        /**
         * Unlike the two TEXT columns before it, this Long property is stored as INTEGER and bound
         * with bindLong, so sorting on it is numeric: 9 sorts before 10 here, while as text "10"
         * would come before "9".
         */
        public final static Property CreatedTimeLong = new Property(15, Long.class, "createdTimeLong", false, "CREATED_TIME_LONG");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property CallRemark = new Property(17, String.class, "callRemark", false, "CALL_REMARK");
        public final static Property BookingTime = new Property(18, String.class, "bookingTime", false, "BOOKING_TIME");
        public final static Property LastAction = new Property(19, String.class, "lastAction", false, "LAST_ACTION");
        public final static Property CompanyCode = new Property(20, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        /**
         * Integer properties map to INTEGER columns; bindValues widens them to long for bindLong
         * and readEntity reads them back with getInt.
         */
        public final static Property ActState = new Property(22, Integer.class, "actState", false, "ACT_STATE");
        public final static Property ClueId = new Property(23, String.class, "clueId", false, "CLUE_ID");
        public final static Property PlanId = new Property(24, String.class, "planId", false, "PLAN_ID");
        public final static Property PlanName = new Property(25, String.class, "planName", false, "PLAN_NAME");
        public final static Property UserName = new Property(26, String.class, "userName", false, "USER_NAME");
        public final static Property CallActionId = new Property(27, String.class, "callActionId", false, "CALL_ACTION_ID");
        /**
         * Shares nothing with cellPhone at the database level: only CELL_PHONE is under the unique
         * index, so this column may repeat freely across rows.
         */
        public final static Property CellPhone3 = new Property(28, String.class, "cellPhone3", false, "CELL_PHONE3");
        public final static Property LastActionTime = new Property(29, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        public final static Property CallId = new Property(30, String.class, "callId", false, "CALL_ID");
        public final static Property Progress = new Property(31, Integer.class, "progress", false, "PROGRESS");
        public final static Property CustomerSource = new Property(32, String.class, "customerSource", false, "CUSTOMER_SOURCE");
        public final static Property ActionType = new Property(33, Integer.class, "actionType", false, "ACTION_TYPE");
        /**
         * The five spareN properties occupy ordinals 34 to 38 and are stored as TEXT with no
         * constraint, like the other string columns.
         */
        public final static Property Spare1 = new Property(34, String.class, "spare1", false, "SPARE1");
        public final static Property Spare2 = new Property(35, String.class, "spare2", false, "SPARE2");
        public final static Property Spare3 = new Property(36, String.class, "spare3", false, "SPARE3");
        public final static Property Spare4 = new Property(37, String.class, "spare4", false, "SPARE4");
        public final static Property Spare5 = new Property(38, String.class, "spare5", false, "SPARE5");
        public final static Property Birthday = new Property(39, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Reception = new Property(40, String.class, "reception", false, "RECEPTION");
        public final static Property Telephone = new Property(41, String.class, "telephone", false, "TELEPHONE");
        public final static Property Fax = new Property(42, String.class, "fax", false, "FAX");
        public final static Property Gender = new Property(43, String.class, "gender", false, "GENDER");
        public final static Property MsgState = new Property(44, String.class, "msgState", false, "MSG_STATE");
        public final static Property UserKey = new Property(45, String.class, "userKey", false, "USER_KEY");
        public final static Property Major = new Property(46, String.class, "major", false, "MAJOR");
        public final static Property QixinMatch = new Property(47, Integer.class, "qixinMatch", false, "QIXIN_MATCH");
        public final static Property RegistCapi = new Property(48, String.class, "registCapi", false, "REGIST_CAPI");
        public final static Property OperName = new Property(49, String.class, "operName", false, "OPER_NAME");
        public final static Property MatchResult = new Property(50, Integer.class, "matchResult", false, "MATCH_RESULT");
        public final static Property MsgPlanId = new Property(51, String.class, "msgPlanId", false, "MSG_PLAN_ID");
        public final static Property RemarkRecord = new Property(52, String.class, "remarkRecord", false, "REMARK_RECORD");
        public final static Property RemarkRecordDuration = new Property(53, String.class, "remarkRecordDuration", false, "REMARK_RECORD_DURATION");
        public final static Property CustLevel = new Property(54, Integer.class, "custLevel", false, "CUST_LEVEL");
        public final static Property MultiCustLevel = new Property(55, String.class, "multiCustLevel", false, "MULTI_CUST_LEVEL");
        public final static Property ComInfo = new Property(56, String.class, "comInfo", false, "COM_INFO");
        /**
         * Double properties map to REAL columns, are bound with bindDouble and are read with
         * getDouble, so a fractional value round-trips as a double.
         */
        public final static Property ClueLongitude = new Property(57, Double.class, "clueLongitude", false, "CLUE_LONGITUDE");
        public final static Property ClueLatitude = new Property(58, Double.class, "clueLatitude", false, "CLUE_LATITUDE");
        public final static Property EconKind = new Property(59, String.class, "econKind", false, "ECON_KIND");
        public final static Property Scope = new Property(60, String.class, "scope", false, "SCOPE");
        public final static Property EmployeesNum = new Property(61, String.class, "employeesNum", false, "EMPLOYEES_NUM");
        public final static Property UserHeadImg = new Property(62, String.class, "userHeadImg", false, "USER_HEAD_IMG");
        public final static Property FollowTime = new Property(63, String.class, "followTime", false, "FOLLOW_TIME");
        /**
         * The property name starts with a capital letter, "NameSort", and the same spelling
         * appears in the local variable and the getter and setter used below; only the column name
         * is NAME_SORT.
         */
        public final static Property NameSort = new Property(64, String.class, "NameSort", false, "NAME_SORT");
        /**
         * Another Double stored as REAL; a null value stays NULL in the column instead of being
         * written as 0.0.
         */
        public final static Property Distance = new Property(65, Double.class, "distance", false, "DISTANCE");
        public final static Property PlanCustomerId = new Property(66, String.class, "planCustomerId", false, "PLAN_CUSTOMER_ID");
        public final static Property EditorID = new Property(67, String.class, "editorID", false, "EDITOR_ID");
        public final static Property EditorName = new Property(68, String.class, "editorName", false, "EDITOR_NAME");
        public final static Property DataCode = new Property(69, Integer.class, "dataCode", false, "DATA_CODE");
        public final static Property DataType = new Property(70, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property SmsContent = new Property(71, String.class, "smsContent", false, "SMS_CONTENT");
        public final static Property CustomValues = new Property(72, String.class, "customValues", false, "CUSTOM_VALUES");
        public final static Property Groups = new Property(73, String.class, "groups", false, "GROUPS");
        /**
         * The only property declared with a primitive type, boolean.class rather than a wrapper.
         * That is why its column is the only one marked NOT NULL and why both bindValues overloads
         * bind it with no null check.
         */
        public final static Property DelPhone = new Property(74, boolean.class, "delPhone", false, "DEL_PHONE");
        public final static Property IsEdit = new Property(75, Integer.class, "isEdit", false, "IS_EDIT");
        public final static Property Version = new Property(76, String.class, "version", false, "VERSION");
        public final static Property BeforeUserKey = new Property(77, String.class, "beforeUserKey", false, "BEFORE_USER_KEY");
        public final static Property UpdateUser = new Property(78, String.class, "updateUser", false, "UPDATE_USER");
        public final static Property JdCustomField = new Property(79, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property LastToSeaTime = new Property(80, String.class, "lastToSeaTime", false, "LAST_TO_SEA_TIME");
        public final static Property LastConnectTime = new Property(81, String.class, "lastConnectTime", false, "LAST_CONNECT_TIME");
        /**
         * Stored as TEXT exactly as the entity holds it; this DAO neither parses nor checks the
         * content of this or the other string columns.
         */
        public final static Property HangupFormJson = new Property(82, String.class, "hangupFormJson", false, "HANGUP_FORM_JSON");
        public final static Property DongAnHangupFormsJson = new Property(83, String.class, "dongAnHangupFormsJson", false, "DONG_AN_HANGUP_FORMS_JSON");
        public final static Property CleanResult = new Property(84, String.class, "cleanResult", false, "CLEAN_RESULT");
        /**
         * Property name, getter and setter keep the underscore as written: getContract_number and
         * setContract_number.
         */
        public final static Property Contract_number = new Property(85, String.class, "contract_number", false, "CONTRACT_NUMBER");
        /**
         * Here the property name and the column name are the same text, and the getter and setter
         * carry the same name as well.
         */
        public final static Property TRACER_IS_READ_MODIFY = new Property(86, String.class, "TRACER_IS_READ_MODIFY", false, "TRACER_IS_READ_MODIFY");
        /**
         * Ordinal 87 is the last one, so a new property has to take ordinal 88, a column appended
         * at the end of createTable, parameter index 89 in both bindValues overloads and cursor
         * position offset + 88 in both readEntity methods.
         */
        public final static Property FriendWxIds = new Property(87, String.class, "friendWxIds", false, "FRIEND_WX_IDS");
    }

    /**
     * Builds the DAO from a DaoConfig alone. The config carries the database handle together with
     * the table name and properties that DaoConfig read from this class.
     */
    public CustomerModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO as part of a DaoSession; the session is passed up to AbstractDao unchanged
     * along with the config.
     */
    public CustomerModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the CREATE TABLE and the CREATE UNIQUE INDEX. With
        // ifNotExists true, calling this on a database that already has the schema does nothing;
        // with false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. _id is INTEGER PRIMARY KEY, so inserting with no
        // bbid bound gets a fresh row id from SQLite. Integer and Long become INTEGER, Double
        // becomes REAL and String becomes TEXT. The unique index on CELL_PHONE makes a plain
        // insert of a number already stored fail with a constraint error, while rows whose number
        // is NULL never collide, because SQLite treats NULLs as distinct in a unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: bbid
                "\"ID\" TEXT," + // 1: id
                "\"CUSTOMER_NAME\" TEXT," + // 2: customerName
                "\"CELL_PHONE\" TEXT," + // 3: cellPhone
                "\"COMPANY\" TEXT," + // 4: company
                "\"COM_ADRESS\" TEXT," + // 5: comAdress
                "\"EMAIL\" TEXT," + // 6: email
                "\"COM_TYPE\" TEXT," + // 7: comType
                "\"MAIN_PRODUCE\" TEXT," + // 8: mainProduce
                "\"QQ\" TEXT," + // 9: qq
                "\"WECHAT_ID\" TEXT," + // 10: wechatID
                "\"POSITION\" TEXT," + // 11: position
                "\"INDUSTRY\" TEXT," + // 12: industry
                "\"CREATED_TIME\" TEXT," + // 13: createdTime
                "\"CREATE_TIME_STR\" TEXT," + // 14: createTimeStr
                "\"CREATED_TIME_LONG\" INTEGER," + // 15: createdTimeLong
                "\"REMARK\" TEXT," + // 16: remark
                "\"CALL_REMARK\" TEXT," + // 17: callRemark
                "\"BOOKING_TIME\" TEXT," + // 18: bookingTime
                "\"LAST_ACTION\" TEXT," + // 19: lastAction
                "\"COMPANY_CODE\" TEXT," + // 20: companyCode
                "\"USER_ID\" TEXT," + // 21: userId
                "\"ACT_STATE\" INTEGER," + // 22: actState
                "\"CLUE_ID\" TEXT," + // 23: clueId
                "\"PLAN_ID\" TEXT," + // 24: planId
                "\"PLAN_NAME\" TEXT," + // 25: planName
                "\"USER_NAME\" TEXT," + // 26: userName
                "\"CALL_ACTION_ID\" TEXT," + // 27: callActionId
                "\"CELL_PHONE3\" TEXT," + // 28: cellPhone3
                "\"LAST_ACTION_TIME\" TEXT," + // 29: lastActionTime
                "\"CALL_ID\" TEXT," + // 30: callId
                "\"PROGRESS\" INTEGER," + // 31: progress
                "\"CUSTOMER_SOURCE\" TEXT," + // 32: customerSource
                "\"ACTION_TYPE\" INTEGER," + // 33: actionType
                "\"SPARE1\" TEXT," + // 34: spare1
                "\"SPARE2\" TEXT," + // 35: spare2
                "\"SPARE3\" TEXT," + // 36: spare3
                "\"SPARE4\" TEXT," + // 37: spare4
                "\"SPARE5\" TEXT," + // 38: spare5
                "\"BIRTHDAY\" TEXT," + // 39: birthday
                "\"RECEPTION\" TEXT," + // 40: reception
                "\"TELEPHONE\" TEXT," + // 41: telephone
                "\"FAX\" TEXT," + // 42: fax
                "\"GENDER\" TEXT," + // 43: gender
                "\"MSG_STATE\" TEXT," + // 44: msgState
                "\"USER_KEY\" TEXT," + // 45: userKey
                "\"MAJOR\" TEXT," + // 46: major
                "\"QIXIN_MATCH\" INTEGER," + // 47: qixinMatch
                "\"REGIST_CAPI\" TEXT," + // 48: registCapi
                "\"OPER_NAME\" TEXT," + // 49: operName
                "\"MATCH_RESULT\" INTEGER," + // 50: matchResult
                "\"MSG_PLAN_ID\" TEXT," + // 51: msgPlanId
                "\"REMARK_RECORD\" TEXT," + // 52: remarkRecord
                "\"REMARK_RECORD_DURATION\" TEXT," + // 53: remarkRecordDuration
                "\"CUST_LEVEL\" INTEGER," + // 54: custLevel
                "\"MULTI_CUST_LEVEL\" TEXT," + // 55: multiCustLevel
                "\"COM_INFO\" TEXT," + // 56: comInfo
                "\"CLUE_LONGITUDE\" REAL," + // 57: clueLongitude
                "\"CLUE_LATITUDE\" REAL," + // 58: clueLatitude
                "\"ECON_KIND\" TEXT," + // 59: econKind
                "\"SCOPE\" TEXT," + // 60: scope
                "\"EMPLOYEES_NUM\" TEXT," + // 61: employeesNum
                "\"USER_HEAD_IMG\" TEXT," + // 62: userHeadImg
                "\"FOLLOW_TIME\" TEXT," + // 63: followTime
                "\"NAME_SORT\" TEXT," + // 64: NameSort
                "\"DISTANCE\" REAL," + // 65: distance
                "\"PLAN_CUSTOMER_ID\" TEXT," + // 66: planCustomerId
                "\"EDITOR_ID\" TEXT," + // 67: editorID
                "\"EDITOR_NAME\" TEXT," + // 68: editorName
                "\"DATA_CODE\" INTEGER," + // 69: dataCode
                "\"DATA_TYPE\" INTEGER," + // 70: dataType
                "\"SMS_CONTENT\" TEXT," + // 71: smsContent
                "\"CUSTOM_VALUES\" TEXT," + // 72: customValues
                "\"GROUPS\" TEXT," + // 73: groups
                "\"DEL_PHONE\" INTEGER NOT NULL," + // 74: delPhone
                "\"IS_EDIT\" INTEGER," + // 75: isEdit
                "\"VERSION\" TEXT," + // 76: version
                "\"BEFORE_USER_KEY\" TEXT," + // 77: beforeUserKey
                "\"UPDATE_USER\" TEXT," + // 78: updateUser
                "\"JD_CUSTOM_FIELD\" TEXT," + // 79: jdCustomField
                "\"LAST_TO_SEA_TIME\" TEXT," + // 80: lastToSeaTime
                "\"LAST_CONNECT_TIME\" TEXT," + // 81: lastConnectTime
                "\"HANGUP_FORM_JSON\" TEXT," + // 82: hangupFormJson
                "\"DONG_AN_HANGUP_FORMS_JSON\" TEXT," + // 83: dongAnHangupFormsJson
                "\"CLEAN_RESULT\" TEXT," + // 84: cleanResult
                "\"CONTRACT_NUMBER\" TEXT," + // 85: contract_number
                "\"TRACER_IS_READ_MODIFY\" TEXT," + // 86: TRACER_IS_READ_MODIFY
                "\"FRIEND_WX_IDS\" TEXT);"); // 87: friendWxIds
        // Add Indexes: one row a number, so caching a customer again replaces its row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CUSTOMER_MODEL_CELL_PHONE ON \"CUSTOMER_MODEL\"" +
                " (\"CELL_PHONE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false it is an
        // error. SQLite drops the table's indexes with it, so a later createTable call can
        // recreate both the table and IDX_CUSTOMER_MODEL_CELL_PHONE.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared INSERT or UPDATE whose parameters follow the column order, one per property
     * at index ordinal + 1, because statement parameters count from 1. For example, cellPhone has
     * ordinal 3 and goes to index 4, and friendWxIds has ordinal 87 and goes to index 88. A null
     * field is skipped, so its parameter keeps the NULL left by clearBindings and the column
     * receives NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerModel entity) {
        // The same compiled statement is reused for many entities. Without clearing, a field that
        // is null in this entity would keep the value bound for the previous entity and be written
        // into this row.
        stmt.clearBindings();
 
        // When bbid is null, parameter 1 stays NULL, and on insert SQLite then chooses the row id
        // for _id; when it is set, that value is written as the key.
        Long bbid = entity.getBbid();
        if (bbid != null) {
            stmt.bindLong(1, bbid);
        }
 
        // id is bound as an ordinary TEXT value at index 2; it plays no part in identifying the
        // row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        // A missing number leaves CELL_PHONE NULL, which the unique index allows on any number of
        // rows; a present number must not already belong to another row, or an insert of this
        // statement fails.
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(4, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(6, comAdress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(8, comType);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(9, mainProduce);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(10, qq);
        }
 
        String wechatID = entity.getWechatID();
        if (wechatID != null) {
            stmt.bindString(11, wechatID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(13, industry);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(14, createdTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(15, createTimeStr);
        }
 
        // The Long is unboxed and bound with bindLong at index 16, the same call the key uses,
        // matching the INTEGER column for ordinal 15.
        Long createdTimeLong = entity.getCreatedTimeLong();
        if (createdTimeLong != null) {
            stmt.bindLong(16, createdTimeLong);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String callRemark = entity.getCallRemark();
        if (callRemark != null) {
            stmt.bindString(18, callRemark);
        }
 
        String bookingTime = entity.getBookingTime();
        if (bookingTime != null) {
            stmt.bindString(19, bookingTime);
        }
 
        String lastAction = entity.getLastAction();
        if (lastAction != null) {
            stmt.bindString(20, lastAction);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(21, companyCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        // The Integer is unboxed and widened to long for bindLong. The INTEGER column keeps the
        // value as given, so actState 2 is stored as 2 and comes back as 2 through getInt.
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(23, actState);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(24, clueId);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(25, planId);
        }
 
        String planName = entity.getPlanName();
        if (planName != null) {
            stmt.bindString(26, planName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(27, userName);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(28, callActionId);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(29, cellPhone3);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(30, lastActionTime);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(31, callId);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(32, progress);
        }
 
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(33, customerSource);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(34, actionType);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(35, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(36, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(37, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(38, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(39, spare5);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(40, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(41, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(42, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(43, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(44, gender);
        }
 
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(45, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(46, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(47, major);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(48, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(49, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(50, operName);
        }
 
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(51, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(52, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(53, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(54, remarkRecordDuration);
        }
 
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(55, custLevel);
        }
 
        String multiCustLevel = entity.getMultiCustLevel();
        if (multiCustLevel != null) {
            stmt.bindString(56, multiCustLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(57, comInfo);
        }
 
        // bindDouble writes the REAL column. A null coordinate is skipped rather than replaced
        // with 0.0, so a row without a location stays distinguishable from one at 0.0.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(58, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(59, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(60, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(61, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(62, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(63, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(64, followTime);
        }
 
        // The local variable mirrors the capitalised property name; it is bound at index 65 for
        // ordinal 64.
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(65, NameSort);
        }
 
        // Second REAL column after the two coordinates; bound at index 66 for ordinal 65.
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(66, distance);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(67, planCustomerId);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(68, editorID);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(69, editorName);
        }
 
        Integer dataCode = entity.getDataCode();
        if (dataCode != null) {
            stmt.bindLong(70, dataCode);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(71, dataType);
        }
 
        String smsContent = entity.getSmsContent();
        if (smsContent != null) {
            stmt.bindString(72, smsContent);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(73, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(74, groups);
        }
 
        // No null check is needed because the property is a primitive boolean. true becomes 1 and
        // false becomes 0, so the NOT NULL DEL_PHONE column always receives a value from either
        // overload.
        stmt.bindLong(75, entity.getDelPhone() ? 1L: 0L);
 
        // Binding resumes its usual pattern right after the boolean: index 76 for ordinal 75.
        Integer isEdit = entity.getIsEdit();
        if (isEdit != null) {
            stmt.bindLong(76, isEdit);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(77, version);
        }
 
        String beforeUserKey = entity.getBeforeUserKey();
        if (beforeUserKey != null) {
            stmt.bindString(78, beforeUserKey);
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(79, updateUser);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(80, jdCustomField);
        }
 
        String lastToSeaTime = entity.getLastToSeaTime();
        if (lastToSeaTime != null) {
            stmt.bindString(81, lastToSeaTime);
        }
 
        String lastConnectTime = entity.getLastConnectTime();
        if (lastConnectTime != null) {
            stmt.bindString(82, lastConnectTime);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(83, hangupFormJson);
        }
 
        String dongAnHangupFormsJson = entity.getDongAnHangupFormsJson();
        if (dongAnHangupFormsJson != null) {
            stmt.bindString(84, dongAnHangupFormsJson);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(85, cleanResult);
        }
 
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            stmt.bindString(86, contract_number);
        }
 
        String TRACER_IS_READ_MODIFY = entity.getTRACER_IS_READ_MODIFY();
        if (TRACER_IS_READ_MODIFY != null) {
            stmt.bindString(87, TRACER_IS_READ_MODIFY);
        }
 
        // Index 88 is the last parameter for the 88 columns. A property added to Properties
        // without a matching bind here would be written as NULL on every insert, because
        // clearBindings leaves its slot empty.
        String friendWxIds = entity.getFriendWxIds();
        if (friendWxIds != null) {
            stmt.bindString(88, friendWxIds);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on Android's own SQLiteStatement.
     * AbstractDao uses this one when the wrapped database is Android's standard SQLiteDatabase and
     * the other one otherwise, so both must bind the same values at the same indexes, or rows
     * would differ depending on which database wrapper wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerModel entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry values from the entity bound before.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, letting SQLite assign the row id on insert, exactly
        // as in the DatabaseStatement overload.
        Long bbid = entity.getBbid();
        if (bbid != null) {
            stmt.bindLong(1, bbid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        // Index 4 again, so rows written through either overload hold the number in the uniquely
        // indexed CELL_PHONE column.
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(4, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(6, comAdress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(8, comType);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(9, mainProduce);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(10, qq);
        }
 
        String wechatID = entity.getWechatID();
        if (wechatID != null) {
            stmt.bindString(11, wechatID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(13, industry);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(14, createdTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(15, createTimeStr);
        }
 
        // Long values use bindLong here too; index 16 must match the DatabaseStatement overload.
        Long createdTimeLong = entity.getCreatedTimeLong();
        if (createdTimeLong != null) {
            stmt.bindLong(16, createdTimeLong);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
 
        String callRemark = entity.getCallRemark();
        if (callRemark != null) {
            stmt.bindString(18, callRemark);
        }
 
        String bookingTime = entity.getBookingTime();
        if (bookingTime != null) {
            stmt.bindString(19, bookingTime);
        }
 
        String lastAction = entity.getLastAction();
        if (lastAction != null) {
            stmt.bindString(20, lastAction);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(21, companyCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        // Integer wrappers are widened for bindLong, as in the other overload.
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(23, actState);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(24, clueId);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(25, planId);
        }
 
        String planName = entity.getPlanName();
        if (planName != null) {
            stmt.bindString(26, planName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(27, userName);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(28, callActionId);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(29, cellPhone3);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(30, lastActionTime);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(31, callId);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(32, progress);
        }
 
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(33, customerSource);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(34, actionType);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(35, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(36, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(37, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(38, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(39, spare5);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(40, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(41, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(42, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(43, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(44, gender);
        }
 
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(45, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(46, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(47, major);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(48, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(49, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(50, operName);
        }
 
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(51, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(52, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(53, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(54, remarkRecordDuration);
        }
 
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(55, custLevel);
        }
 
        String multiCustLevel = entity.getMultiCustLevel();
        if (multiCustLevel != null) {
            stmt.bindString(56, multiCustLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(57, comInfo);
        }
 
        // REAL columns get bindDouble with the same indexes, 58 and 59, as the DatabaseStatement
        // overload.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(58, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(59, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(60, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(61, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(62, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(63, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(64, followTime);
        }
 
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(65, NameSort);
        }
 
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(66, distance);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(67, planCustomerId);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(68, editorID);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(69, editorName);
        }
 
        Integer dataCode = entity.getDataCode();
        if (dataCode != null) {
            stmt.bindLong(70, dataCode);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(71, dataType);
        }
 
        String smsContent = entity.getSmsContent();
        if (smsContent != null) {
            stmt.bindString(72, smsContent);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(73, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(74, groups);
        }
 
        // Same 1 or 0 mapping as the other overload, so the NOT NULL column is filled whichever
        // statement type is used.
        stmt.bindLong(75, entity.getDelPhone() ? 1L: 0L);
 
        Integer isEdit = entity.getIsEdit();
        if (isEdit != null) {
            stmt.bindLong(76, isEdit);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(77, version);
        }
 
        String beforeUserKey = entity.getBeforeUserKey();
        if (beforeUserKey != null) {
            stmt.bindString(78, beforeUserKey);
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(79, updateUser);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(80, jdCustomField);
        }
 
        String lastToSeaTime = entity.getLastToSeaTime();
        if (lastToSeaTime != null) {
            stmt.bindString(81, lastToSeaTime);
        }
 
        String lastConnectTime = entity.getLastConnectTime();
        if (lastConnectTime != null) {
            stmt.bindString(82, lastConnectTime);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(83, hangupFormJson);
        }
 
        String dongAnHangupFormsJson = entity.getDongAnHangupFormsJson();
        if (dongAnHangupFormsJson != null) {
            stmt.bindString(84, dongAnHangupFormsJson);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(85, cleanResult);
        }
 
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            stmt.bindString(86, contract_number);
        }
 
        String TRACER_IS_READ_MODIFY = entity.getTRACER_IS_READ_MODIFY();
        if (TRACER_IS_READ_MODIFY != null) {
            stmt.bindString(87, TRACER_IS_READ_MODIFY);
        }
 
        // Final parameter, index 88; both overloads end at the same index.
        String friendWxIds = entity.getFriendWxIds();
        if (friendWxIds != null) {
            stmt.bindString(88, friendWxIds);
        }
    }

    /**
     * Reads only the key column at the offset, which lets AbstractDao check whether an entity with
     * this key is already cached before building a full object. A NULL key column returns null
     * rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomerModel readEntity(Cursor cursor, int offset) {
        // Builds a new CustomerModel by passing all 88 column values to its positional constructor
        // in ordinal order, so the argument order must match the Properties ordinals. offset is
        // the cursor column holding this entity's first column: with offset 0, cellPhone comes
        // from column 3, and with offset 10, from column 13. Each nullable column is checked with
        // isNull first, so NULL becomes a null wrapper instead of 0 or 0.0.
        CustomerModel entity = new CustomerModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // bbid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cellPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // company
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comAdress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // comType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mainProduce
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wechatID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // industry
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createdTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createTimeStr
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // createdTimeLong
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // callRemark
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bookingTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // lastAction
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // companyCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userId
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // actState
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // clueId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // planId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // planName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // callActionId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // cellPhone3
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // lastActionTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // callId
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // progress
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // customerSource
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // actionType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // spare1
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // spare2
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // spare3
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // spare4
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // spare5
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // birthday
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // reception
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // telephone
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // fax
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // gender
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // msgState
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // userKey
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // major
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // qixinMatch
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // registCapi
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // operName
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // matchResult
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // msgPlanId
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // remarkRecord
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // remarkRecordDuration
            cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54), // custLevel
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // multiCustLevel
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // comInfo
            cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57), // clueLongitude
            cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58), // clueLatitude
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // econKind
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // scope
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // employeesNum
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // userHeadImg
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // followTime
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // NameSort
            cursor.isNull(offset + 65) ? null : cursor.getDouble(offset + 65), // distance
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // planCustomerId
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // editorID
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // editorName
            cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69), // dataCode
            cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70), // dataType
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // smsContent
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // customValues
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // groups
            cursor.getShort(offset + 74) != 0, // delPhone
            cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75), // isEdit
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // version
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // beforeUserKey
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // updateUser
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // jdCustomField
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // lastToSeaTime
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // lastConnectTime
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // hangupFormJson
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // dongAnHangupFormsJson
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // cleanResult
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // contract_number
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // TRACER_IS_READ_MODIFY
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87) // friendWxIds
        );
        // The entity is returned as read; any caching of it by key happens in AbstractDao, not
        // here.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the current cursor row, as used when a
     * loaded object is refreshed in place. It reads the same positions as the constructor-based
     * readEntity, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, CustomerModel entity, int offset) {
        // The key is overwritten as well, so after a refresh the entity carries the row id found
        // in the cursor.
        entity.setBbid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCellPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComAdress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMainProduce(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQq(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWechatID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIndustry(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatedTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTimeStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreatedTimeLong(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCallRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBookingTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLastAction(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCompanyCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setActState(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setClueId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPlanId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPlanName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCallActionId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCellPhone3(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLastActionTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCallId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setProgress(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setCustomerSource(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setActionType(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSpare1(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSpare2(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSpare3(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSpare4(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSpare5(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBirthday(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setReception(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTelephone(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setFax(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setGender(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setMsgState(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setUserKey(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setMajor(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setQixinMatch(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setRegistCapi(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setOperName(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setMatchResult(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setMsgPlanId(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setRemarkRecord(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setRemarkRecordDuration(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setCustLevel(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setMultiCustLevel(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setComInfo(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setClueLongitude(cursor.isNull(offset + 57) ? null : cursor.getDouble(offset + 57));
        entity.setClueLatitude(cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58));
        entity.setEconKind(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setScope(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setEmployeesNum(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setUserHeadImg(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setFollowTime(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setNameSort(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setDistance(cursor.isNull(offset + 65) ? null : cursor.getDouble(offset + 65));
        entity.setPlanCustomerId(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setEditorID(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setEditorName(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setDataCode(cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69));
        entity.setDataType(cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70));
        entity.setSmsContent(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setCustomValues(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setGroups(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // Read without an isNull check because DEL_PHONE is NOT NULL in the table createTable
        // builds. Any non-zero value counts as true: a stored 1 gives true and 0 gives false.
        entity.setDelPhone(cursor.getShort(offset + 74) != 0);
        entity.setIsEdit(cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75));
        entity.setVersion(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setBeforeUserKey(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setUpdateUser(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setJdCustomField(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setLastToSeaTime(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setLastConnectTime(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setHangupFormJson(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setDongAnHangupFormsJson(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setCleanResult(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setContract_number(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setTRACER_IS_READ_MODIFY(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        // Last setter, position offset + 87; it must stay aligned with the last constructor
        // argument above.
        entity.setFriendWxIds(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
     }

    /**
     * AbstractDao calls this after an insert with the row id SQLite returned. Because _id is
     * INTEGER PRIMARY KEY, that row id is the key, and storing it in bbid lets later updates and
     * deletes find the row. For example, inserting with a null bbid into a table whose largest _id
     * is 41 usually yields 42, and bbid becomes 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(CustomerModel entity, long rowId) {
        entity.setBbid(rowId);
        // Returns the same value boxed as a Long, the key type AbstractDao uses for this entity.
        return rowId;
    }

    /**
     * Null-safe: a null entity yields a null key instead of an exception, and an unsaved entity
     * also yields null because its bbid is still unset.
     */
    @Override
    public Long getKey(CustomerModel entity) {
        if(entity != null) {
            return entity.getBbid();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a key, based only on bbid being non-null. Unlike
     * getKey, it dereferences the entity, so it expects a non-null argument.
     */
    @Override
    public boolean hasKey(CustomerModel entity) {
        return entity.getBbid() != null;
    }

    /**
     * Returning true declares that stored entities of this type can be written back with update
     * and refreshed through the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
