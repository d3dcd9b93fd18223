/*
 * Persists CustomerSynchroModel objects in the 89-column CUSTOMER_SYNCHRO_MODEL table through
 * greenDAO's AbstractDao, keyed by a nullable Long dbId stored in _id. Unlike the other DAOs, the
 * key is not the first column: IS_EDIT has ordinal 0 and _id ordinal 1, so readKey reads offset +
 * 1 and the binds put dbId at placeholder 2. Property ordinals fix the order used by createTable,
 * both bindValues overloads (placeholder = ordinal + 1) and both readEntity methods (offset +
 * ordinal). Boolean fields are stored as 0/1 integers, and after an insert the SQLite row id is
 * written into dbId.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_SYNCHRO_MODEL".
 */
public class CustomerSynchroModelDao extends AbstractDao<CustomerSynchroModel, Long> {

    /**
     * The name used in all SQL here; both statements quote it exactly as spelled.
     */
    public static final String TABLENAME = "CUSTOMER_SYNCHRO_MODEL";

    /**
     * Properties of entity CustomerSynchroModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * IS_EDIT takes ordinal 0, ahead of the key, so every index in this class is shifted: the
         * key sits at column offset + 1 and placeholder 2, not at 0 and 1 as in
         * CustomerQtModelDao.
         */
        public final static Property IsEdit = new Property(0, Integer.class, "isEdit", false, "IS_EDIT");
        /**
         * The only property with the primary-key flag. Its _id column is the SQLite row id alias,
         * so an insert may leave it null and have one assigned.
         */
        public final static Property DbId = new Property(1, Long.class, "dbId", true, "_id");
        /**
         * Id is a separate TEXT column named ID. It is not the key, and nothing in createTable
         * makes it unique.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        /**
         * Properties like this can be passed to greenDAO's QueryBuilder; conditions built from
         * them compare the column named in the last argument, here CUSTOMER_NAME.
         */
        public final static Property CustomerName = new Property(3, String.class, "customerName", false, "CUSTOMER_NAME");
        /**
         * CellPhone (ordinal 4) and CellPhone3 (ordinal 68) are independent TEXT columns; this
         * class never copies one into the other.
         */
        public final static Property CellPhone = new Property(4, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        /**
         * ComAdress and its column COM_ADRESS are spelled as shown, as are the entity's
         * getComAdress and setComAdress used below; raw SQL must use the same spelling.
         */
        public final static Property ComAdress = new Property(6, String.class, "comAdress", false, "COM_ADRESS");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property ComType = new Property(8, String.class, "comType", false, "COM_TYPE");
        public final static Property MainProduce = new Property(9, String.class, "mainProduce", false, "MAIN_PRODUCE");
        public final static Property Qq = new Property(10, String.class, "qq", false, "QQ");
        public final static Property WechatID = new Property(11, String.class, "wechatID", false, "WECHAT_ID");
        public final static Property Position = new Property(12, String.class, "position", false, "POSITION");
        public final static Property Industry = new Property(13, String.class, "industry", false, "INDUSTRY");
        /**
         * createdTime, createTimeStr and createdTimeLong are three independent columns, two TEXT
         * and one INTEGER. This class never converts between them, so each must be set on its own.
         */
        public final static Property CreatedTime = new Property(14, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property CreateTimeStr = new Property(15, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property CreatedTimeLong = new Property(16, Long.class, "createdTimeLong", false, "CREATED_TIME_LONG");
        public final static Property Remark = new Property(17, String.class, "remark", false, "REMARK");
        public final static Property BookingTime = new Property(18, String.class, "bookingTime", false, "BOOKING_TIME");
        public final static Property LastAction = new Property(19, String.class, "lastAction", false, "LAST_ACTION");
        public final static Property CompanyCode = new Property(20, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        /**
         * A nullable Integer: NULL in ACT_STATE comes back as null, not 0, because the readers
         * check isNull first.
         */
        public final static Property ActState = new Property(22, Integer.class, "actState", false, "ACT_STATE");
        public final static Property ClueId = new Property(23, String.class, "clueId", false, "CLUE_ID");
        public final static Property PlanId = new Property(24, String.class, "planId", false, "PLAN_ID");
        public final static Property PlanName = new Property(25, String.class, "planName", false, "PLAN_NAME");
        public final static Property UserName = new Property(26, String.class, "userName", false, "USER_NAME");
        public final static Property CallActionId = new Property(27, String.class, "callActionId", false, "CALL_ACTION_ID");
        /**
         * Integer properties such as this one are bound with bindLong and read with getInt.
         * Changing a property's class means changing its createTable type, both binds and both
         * reads to match.
         */
        public final static Property Progress = new Property(28, Integer.class, "progress", false, "PROGRESS");
        public final static Property CustomerSource = new Property(29, String.class, "customerSource", false, "CUSTOMER_SOURCE");
        /**
         * ActionType and CallType (ordinals 30 and 32) are nullable Integers with an INTEGER
         * column each; IsMissedCall between them is the Boolean at 31.
         */
        public final static Property ActionType = new Property(30, Integer.class, "actionType", false, "ACTION_TYPE");
        /**
         * A Boolean, which has no native SQLite type: it is stored as INTEGER 1 or 0 and read back
         * as a non-zero test, with null kept as NULL.
         */
        public final static Property IsMissedCall = new Property(31, Boolean.class, "isMissedCall", false, "IS_MISSED_CALL");
        public final static Property CallType = new Property(32, Integer.class, "callType", false, "CALL_TYPE");
        /**
         * LastActionTime is held as a String in a TEXT column, while StartCallTime after it is a
         * Long in an INTEGER column; the two are stored without any conversion between them.
         */
        public final static Property LastActionTime = new Property(33, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        /**
         * Long properties map to INTEGER and use bindLong and getLong, so their full 64-bit range
         * is kept.
         */
        public final static Property StartCallTime = new Property(34, Long.class, "startCallTime", false, "START_CALL_TIME");
        public final static Property CallId = new Property(35, String.class, "callId", false, "CALL_ID");
        public final static Property Spare1 = new Property(36, String.class, "spare1", false, "SPARE1");
        public final static Property Spare2 = new Property(37, String.class, "spare2", false, "SPARE2");
        public final static Property Spare3 = new Property(38, String.class, "spare3", false, "SPARE3");
        public final static Property Spare4 = new Property(39, String.class, "spare4", false, "SPARE4");
        public final static Property Spare5 = new Property(40, String.class, "spare5", false, "SPARE5");
        public final static Property Birthday = new Property(41, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Reception = new Property(42, String.class, "reception", false, "RECEPTION");
        public final static Property Telephone = new Property(43, String.class, "telephone", false, "TELEPHONE");
        public final static Property Fax = new Property(44, String.class, "fax", false, "FAX");
        public final static Property Gender = new Property(45, String.class, "gender", false, "GENDER");
        public final static Property MsgState = new Property(46, String.class, "msgState", false, "MSG_STATE");
        public final static Property UserKey = new Property(47, String.class, "userKey", false, "USER_KEY");
        public final static Property Major = new Property(48, String.class, "major", false, "MAJOR");
        public final static Property QixinMatch = new Property(49, Integer.class, "qixinMatch", false, "QIXIN_MATCH");
        public final static Property RegistCapi = new Property(50, String.class, "registCapi", false, "REGIST_CAPI");
        public final static Property OperName = new Property(51, String.class, "operName", false, "OPER_NAME");
        public final static Property MatchResult = new Property(52, Integer.class, "matchResult", false, "MATCH_RESULT");
        public final static Property MsgPlanId = new Property(53, String.class, "msgPlanId", false, "MSG_PLAN_ID");
        /**
         * RemarkRecordDuration is a String, so it is stored as TEXT; any arithmetic on it needs
         * parsing outside this class.
         */
        public final static Property RemarkRecord = new Property(54, String.class, "remarkRecord", false, "REMARK_RECORD");
        public final static Property RemarkRecordDuration = new Property(55, String.class, "remarkRecordDuration", false, "REMARK_RECORD_DURATION");
        public final static Property CustLevel = new Property(56, Integer.class, "custLevel", false, "CUST_LEVEL");
        public final static Property ComInfo = new Property(57, String.class, "comInfo", false, "COM_INFO");
        /**
         * Double properties map to REAL columns and go through bindDouble and getDouble;
         * ClueLatitude and Distance follow the same path.
         */
        public final static Property ClueLongitude = new Property(58, Double.class, "clueLongitude", false, "CLUE_LONGITUDE");
        public final static Property ClueLatitude = new Property(59, Double.class, "clueLatitude", false, "CLUE_LATITUDE");
        public final static Property EconKind = new Property(60, String.class, "econKind", false, "ECON_KIND");
        public final static Property Scope = new Property(61, String.class, "scope", false, "SCOPE");
        public final static Property EmployeesNum = new Property(62, String.class, "employeesNum", false, "EMPLOYEES_NUM");
        public final static Property UserHeadImg = new Property(63, String.class, "userHeadImg", false, "USER_HEAD_IMG");
        public final static Property FollowTime = new Property(64, String.class, "followTime", false, "FOLLOW_TIME");
        /**
         * The property name keeps the field's leading capital as it stands; SQL built from this
         * Property uses the column name NAME_SORT.
         */
        public final static Property NameSort = new Property(65, String.class, "NameSort", false, "NAME_SORT");
        public final static Property Distance = new Property(66, Double.class, "distance", false, "DISTANCE");
        public final static Property EditorID = new Property(67, String.class, "editorID", false, "EDITOR_ID");
        public final static Property CellPhone3 = new Property(68, String.class, "cellPhone3", false, "CELL_PHONE3");
        public final static Property EditorName = new Property(69, String.class, "editorName", false, "EDITOR_NAME");
        /**
         * Status, GuanlianType and CustomerType (ordinals 70 to 72) are consecutive nullable
         * Integers; CustomerRemarkDao stores its customerType as a String instead.
         */
        public final static Property Status = new Property(70, Integer.class, "status", false, "STATUS");
        public final static Property GuanlianType = new Property(71, Integer.class, "GuanlianType", false, "GUANLIAN_TYPE");
        public final static Property CustomerType = new Property(72, Integer.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property RelationContactsId = new Property(73, String.class, "relationContactsId", false, "RELATION_CONTACTS_ID");
        /**
         * The column is SAVE_DBTIME, with no underscore between DB and TIME; raw SQL must use that
         * exact spelling.
         */
        public final static Property SaveDBTime = new Property(74, Long.class, "saveDBTime", false, "SAVE_DBTIME");
        public final static Property SmsContent = new Property(75, String.class, "smsContent", false, "SMS_CONTENT");
        /**
         * The second Boolean, stored as 0/1 like IsMissedCall; ClipStart and ClipStop after it are
         * Long values in INTEGER columns.
         */
        public final static Property Clip = new Property(76, Boolean.class, "clip", false, "CLIP");
        public final static Property ClipStart = new Property(77, Long.class, "clipStart", false, "CLIP_START");
        public final static Property ClipStop = new Property(78, Long.class, "clipStop", false, "CLIP_STOP");
        /**
         * DataType and, further down, SyncType (ordinal 85) are nullable Integers written with
         * bindLong.
         */
        public final static Property DataType = new Property(79, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property CustomValues = new Property(80, String.class, "customValues", false, "CUSTOM_VALUES");
        public final static Property Groups = new Property(81, String.class, "groups", false, "GROUPS");
        public final static Property JdCustomField = new Property(82, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        /**
         * These JSON-named fields are plain Strings in TEXT columns; this class stores and returns
         * them without parsing.
         */
        public final static Property HangupFormJson = new Property(83, String.class, "hangupFormJson", false, "HANGUP_FORM_JSON");
        public final static Property DongAnHangupFormsJson = new Property(84, String.class, "dongAnHangupFormsJson", false, "DONG_AN_HANGUP_FORMS_JSON");
        public final static Property SyncType = new Property(85, Integer.class, "syncType", false, "SYNC_TYPE");
        public final static Property Duration = new Property(86, String.class, "duration", false, "DURATION");
        public final static Property WorkOrderId = new Property(87, String.class, "workOrderId", false, "WORK_ORDER_ID");
        /**
         * The highest ordinal is 88, so a row has 89 columns and the placeholders run from 1 to
         * 89. By class there are 65 String, 13 Integer, 6 Long, 3 Double and 2 Boolean properties.
         */
        public final static Property Contract_number = new Property(88, String.class, "contract_number", false, "CONTRACT_NUMBER");
    }

    public CustomerSynchroModelDao(DaoConfig config) {
        super(config);
    }

    public CustomerSynchroModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Only _id has a constraint, so every other column
        // may be NULL, which matches the null checks in bindValues. _id is the row id alias even
        // though it is declared second, because that depends on its INTEGER PRIMARY KEY type and
        // not on its position.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_SYNCHRO_MODEL\" (" + //
                "\"IS_EDIT\" INTEGER," + // 0: isEdit
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: dbId
                "\"ID\" TEXT," + // 2: id
                "\"CUSTOMER_NAME\" TEXT," + // 3: customerName
                "\"CELL_PHONE\" TEXT," + // 4: cellPhone
                "\"COMPANY\" TEXT," + // 5: company
                "\"COM_ADRESS\" TEXT," + // 6: comAdress
                "\"EMAIL\" TEXT," + // 7: email
                "\"COM_TYPE\" TEXT," + // 8: comType
                "\"MAIN_PRODUCE\" TEXT," + // 9: mainProduce
                "\"QQ\" TEXT," + // 10: qq
                "\"WECHAT_ID\" TEXT," + // 11: wechatID
                "\"POSITION\" TEXT," + // 12: position
                "\"INDUSTRY\" TEXT," + // 13: industry
                "\"CREATED_TIME\" TEXT," + // 14: createdTime
                "\"CREATE_TIME_STR\" TEXT," + // 15: createTimeStr
                "\"CREATED_TIME_LONG\" INTEGER," + // 16: createdTimeLong
                "\"REMARK\" TEXT," + // 17: remark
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
                "\"PROGRESS\" INTEGER," + // 28: progress
                "\"CUSTOMER_SOURCE\" TEXT," + // 29: customerSource
                "\"ACTION_TYPE\" INTEGER," + // 30: actionType
                "\"IS_MISSED_CALL\" INTEGER," + // 31: isMissedCall
                "\"CALL_TYPE\" INTEGER," + // 32: callType
                "\"LAST_ACTION_TIME\" TEXT," + // 33: lastActionTime
                "\"START_CALL_TIME\" INTEGER," + // 34: startCallTime
                "\"CALL_ID\" TEXT," + // 35: callId
                "\"SPARE1\" TEXT," + // 36: spare1
                "\"SPARE2\" TEXT," + // 37: spare2
                "\"SPARE3\" TEXT," + // 38: spare3
                "\"SPARE4\" TEXT," + // 39: spare4
                "\"SPARE5\" TEXT," + // 40: spare5
                "\"BIRTHDAY\" TEXT," + // 41: birthday
                "\"RECEPTION\" TEXT," + // 42: reception
                "\"TELEPHONE\" TEXT," + // 43: telephone
                "\"FAX\" TEXT," + // 44: fax
                "\"GENDER\" TEXT," + // 45: gender
                "\"MSG_STATE\" TEXT," + // 46: msgState
                "\"USER_KEY\" TEXT," + // 47: userKey
                "\"MAJOR\" TEXT," + // 48: major
                "\"QIXIN_MATCH\" INTEGER," + // 49: qixinMatch
                "\"REGIST_CAPI\" TEXT," + // 50: registCapi
                "\"OPER_NAME\" TEXT," + // 51: operName
                "\"MATCH_RESULT\" INTEGER," + // 52: matchResult
                "\"MSG_PLAN_ID\" TEXT," + // 53: msgPlanId
                "\"REMARK_RECORD\" TEXT," + // 54: remarkRecord
                "\"REMARK_RECORD_DURATION\" TEXT," + // 55: remarkRecordDuration
                "\"CUST_LEVEL\" INTEGER," + // 56: custLevel
                "\"COM_INFO\" TEXT," + // 57: comInfo
                "\"CLUE_LONGITUDE\" REAL," + // 58: clueLongitude
                "\"CLUE_LATITUDE\" REAL," + // 59: clueLatitude
                "\"ECON_KIND\" TEXT," + // 60: econKind
                "\"SCOPE\" TEXT," + // 61: scope
                "\"EMPLOYEES_NUM\" TEXT," + // 62: employeesNum
                "\"USER_HEAD_IMG\" TEXT," + // 63: userHeadImg
                "\"FOLLOW_TIME\" TEXT," + // 64: followTime
                "\"NAME_SORT\" TEXT," + // 65: NameSort
                "\"DISTANCE\" REAL," + // 66: distance
                "\"EDITOR_ID\" TEXT," + // 67: editorID
                "\"CELL_PHONE3\" TEXT," + // 68: cellPhone3
                "\"EDITOR_NAME\" TEXT," + // 69: editorName
                "\"STATUS\" INTEGER," + // 70: status
                "\"GUANLIAN_TYPE\" INTEGER," + // 71: GuanlianType
                "\"CUSTOMER_TYPE\" INTEGER," + // 72: customerType
                "\"RELATION_CONTACTS_ID\" TEXT," + // 73: relationContactsId
                "\"SAVE_DBTIME\" INTEGER," + // 74: saveDBTime
                "\"SMS_CONTENT\" TEXT," + // 75: smsContent
                "\"CLIP\" INTEGER," + // 76: clip
                "\"CLIP_START\" INTEGER," + // 77: clipStart
                "\"CLIP_STOP\" INTEGER," + // 78: clipStop
                "\"DATA_TYPE\" INTEGER," + // 79: dataType
                "\"CUSTOM_VALUES\" TEXT," + // 80: customValues
                "\"GROUPS\" TEXT," + // 81: groups
                "\"JD_CUSTOM_FIELD\" TEXT," + // 82: jdCustomField
                "\"HANGUP_FORM_JSON\" TEXT," + // 83: hangupFormJson
                "\"DONG_AN_HANGUP_FORMS_JSON\" TEXT," + // 84: dongAnHangupFormsJson
                "\"SYNC_TYPE\" INTEGER," + // 85: syncType
                "\"DURATION\" TEXT," + // 86: duration
                "\"WORK_ORDER_ID\" TEXT," + // 87: workOrderId
                "\"CONTRACT_NUMBER\" TEXT);"); // 88: contract_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the DROP an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_SYNCHRO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerSynchroModel entity) {
        // Without clearing, a null field that skips its bind would keep the previous entity's
        // value in a reused statement instead of NULL. With 89 positional slots, one wrong index
        // would move a value into another column without any error.
        stmt.clearBindings();
 
        // Ordinal 0 binds at placeholder 1; a null isEdit stays NULL.
        Integer isEdit = entity.getIsEdit();
        if (isEdit != null) {
            stmt.bindLong(1, isEdit);
        }
 
        // A new entity's null dbId leaves placeholder 2 NULL, so SQLite assigns the row id. A
        // non-null dbId is written as that exact id, and one already in the table conflicts with
        // the primary key on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(2, dbId);
        }
 
        // From here on each field binds at its ordinal plus one: id has ordinal 2, so it goes to
        // placeholder 3.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        // customerName has ordinal 3 and binds at 4; an empty string is bound as-is and stays
        // distinct from NULL.
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(5, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(7, comAdress);
        }
 
        // email has ordinal 7 and binds at 8; like every String here it is written as TEXT
        // unchanged.
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(9, comType);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(10, mainProduce);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(11, qq);
        }
 
        String wechatID = entity.getWechatID();
        if (wechatID != null) {
            stmt.bindString(12, wechatID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        // industry has ordinal 13 and binds at placeholder 14.
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(14, industry);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(15, createdTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(16, createTimeStr);
        }
 
        // The Long binds directly; createdTimeLong has ordinal 16, hence placeholder 17.
        Long createdTimeLong = entity.getCreatedTimeLong();
        if (createdTimeLong != null) {
            stmt.bindLong(17, createdTimeLong);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
 
        String bookingTime = entity.getBookingTime();
        if (bookingTime != null) {
            stmt.bindString(19, bookingTime);
        }
 
        String lastAction = entity.getLastAction();
        if (lastAction != null) {
            stmt.bindString(20, lastAction);
        }
 
        // companyCode has ordinal 20 and binds at 21.
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(21, companyCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        // The Integer is unboxed and widened to long; actState has ordinal 22, so it goes to
        // placeholder 23.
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
 
        // progress has ordinal 28 and binds at 29. Unlike CustomerRemarkDao, this table stores it
        // as an integer.
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(29, progress);
        }
 
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(30, customerSource);
        }
 
        // actionType has ordinal 30 and is written as a long at placeholder 31.
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(31, actionType);
        }
 
        // The Boolean becomes 1L for true and 0L for false, and null skips the bind, so true,
        // false and unset all survive a round trip.
        Boolean isMissedCall = entity.getIsMissedCall();
        if (isMissedCall != null) {
            stmt.bindLong(32, isMissedCall ? 1L: 0L);
        }
 
        // callType has ordinal 32 and binds at 33, right after the Boolean at 32.
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(33, callType);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(34, lastActionTime);
        }
 
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(35, startCallTime);
        }
 
        // callId has ordinal 35 and binds at 36.
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(36, callId);
        }
 
        // spare1 to spare5 have ordinals 36 to 40 and are bound at 37 to 41, in that order.
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(37, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(38, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(39, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(40, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(41, spare5);
        }
 
        // birthday has ordinal 41 and binds at 42 as plain text; no date handling happens here.
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(42, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(43, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(44, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(45, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(46, gender);
        }
 
        // msgState has ordinal 46 and binds at 47 as a String, so its values compare as text in
        // SQL.
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(47, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(48, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(49, major);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(50, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(51, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(52, operName);
        }
 
        // matchResult has ordinal 52 and binds at 53 as a long.
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(53, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(54, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(55, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(56, remarkRecordDuration);
        }
 
        // custLevel has ordinal 56 and binds at 57 as a long.
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(57, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(58, comInfo);
        }
 
        // Doubles use bindDouble so that REAL columns keep fractional values; clueLongitude has
        // ordinal 58 and placeholder 59, and clueLatitude follows at 60.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(59, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(60, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(61, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(62, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(63, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(64, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(65, followTime);
        }
 
        // The local takes the getter's capitalized name; NameSort has ordinal 65 and placeholder
        // 66.
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(66, NameSort);
        }
 
        // distance is the third REAL column, with ordinal 66 and placeholder 67.
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(67, distance);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(68, editorID);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(69, cellPhone3);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(70, editorName);
        }
 
        // status has ordinal 70 and binds at 71.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(71, status);
        }
 
        // The local keeps the capitalized name GuanlianType; it has ordinal 71 and binds at 72.
        Integer GuanlianType = entity.getGuanlianType();
        if (GuanlianType != null) {
            stmt.bindLong(72, GuanlianType);
        }
 
        Integer customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindLong(73, customerType);
        }
 
        // relationContactsId has ordinal 73 and binds at 74 as text.
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(74, relationContactsId);
        }
 
        // saveDBTime has ordinal 74 and fills placeholder 75, the column SAVE_DBTIME.
        Long saveDBTime = entity.getSaveDBTime();
        if (saveDBTime != null) {
            stmt.bindLong(75, saveDBTime);
        }
 
        String smsContent = entity.getSmsContent();
        if (smsContent != null) {
            stmt.bindString(76, smsContent);
        }
 
        // clip is stored as 1/0 at placeholder 77, the same way as isMissedCall at 32.
        Boolean clip = entity.getClip();
        if (clip != null) {
            stmt.bindLong(77, clip ? 1L: 0L);
        }
 
        // clipStart and clipStop are Longs with ordinals 77 and 78, bound at 78 and 79.
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(78, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(79, clipStop);
        }
 
        // dataType has ordinal 79 and binds at 80.
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(80, dataType);
        }
 
        // customValues has ordinal 80 and binds at 81.
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(81, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(82, groups);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(83, jdCustomField);
        }
 
        // hangupFormJson has ordinal 83 and binds at 84; the text is written exactly as the getter
        // returns it.
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(84, hangupFormJson);
        }
 
        String dongAnHangupFormsJson = entity.getDongAnHangupFormsJson();
        if (dongAnHangupFormsJson != null) {
            stmt.bindString(85, dongAnHangupFormsJson);
        }
 
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(86, syncType);
        }
 
        // duration has ordinal 86 and binds at 87 as a String.
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(87, duration);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(88, workOrderId);
        }
 
        // The last binding: ordinal 88 at placeholder 89. A new field must be added after it here,
        // in createTable, in both readers and in the other overload.
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            stmt.bindString(89, contract_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerSynchroModel entity) {
        // Uses the same indices, conversions and null skipping as the DatabaseStatement overload,
        // and the two bodies must be edited together.
        stmt.clearBindings();
 
        Integer isEdit = entity.getIsEdit();
        if (isEdit != null) {
            stmt.bindLong(1, isEdit);
        }
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Here too the key binds at 2, not 1, because isEdit holds placeholder 1.
            stmt.bindLong(2, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(5, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(7, comAdress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(9, comType);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(10, mainProduce);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(11, qq);
        }
 
        String wechatID = entity.getWechatID();
        if (wechatID != null) {
            stmt.bindString(12, wechatID);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(14, industry);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(15, createdTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(16, createTimeStr);
        }
 
        Long createdTimeLong = entity.getCreatedTimeLong();
        if (createdTimeLong != null) {
            stmt.bindLong(17, createdTimeLong);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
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
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(29, progress);
        }
 
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(30, customerSource);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(31, actionType);
        }
 
        Boolean isMissedCall = entity.getIsMissedCall();
        if (isMissedCall != null) {
            // The same 1/0 encoding as the other overload; the readers decode it with getShort !=
            // 0.
            stmt.bindLong(32, isMissedCall ? 1L: 0L);
        }
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(33, callType);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(34, lastActionTime);
        }
 
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(35, startCallTime);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(36, callId);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(37, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(38, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(39, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(40, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(41, spare5);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(42, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(43, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(44, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(45, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(46, gender);
        }
 
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(47, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(48, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(49, major);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(50, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(51, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(52, operName);
        }
 
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(53, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(54, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(55, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(56, remarkRecordDuration);
        }
 
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(57, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(58, comInfo);
        }
 
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            // REAL binding for the latitude at 60, matching the longitude at 59.
            stmt.bindDouble(59, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(60, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(61, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(62, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(63, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(64, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(65, followTime);
        }
 
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(66, NameSort);
        }
 
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(67, distance);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(68, editorID);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(69, cellPhone3);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(70, editorName);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(71, status);
        }
 
        Integer GuanlianType = entity.getGuanlianType();
        if (GuanlianType != null) {
            stmt.bindLong(72, GuanlianType);
        }
 
        Integer customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindLong(73, customerType);
        }
 
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(74, relationContactsId);
        }
 
        Long saveDBTime = entity.getSaveDBTime();
        if (saveDBTime != null) {
            stmt.bindLong(75, saveDBTime);
        }
 
        String smsContent = entity.getSmsContent();
        if (smsContent != null) {
            stmt.bindString(76, smsContent);
        }
 
        Boolean clip = entity.getClip();
        if (clip != null) {
            // clip is written as 1L or 0L at 77, mirroring the other overload.
            stmt.bindLong(77, clip ? 1L: 0L);
        }
 
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(78, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(79, clipStop);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(80, dataType);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(81, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(82, groups);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(83, jdCustomField);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(84, hangupFormJson);
        }
 
        String dongAnHangupFormsJson = entity.getDongAnHangupFormsJson();
        if (dongAnHangupFormsJson != null) {
            stmt.bindString(85, dongAnHangupFormsJson);
        }
 
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(86, syncType);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(87, duration);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(88, workOrderId);
        }
 
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            // The final placeholder is 89, as in the other overload.
            stmt.bindString(89, contract_number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column: with offset 0 it reads column 1, and if this entity's
        // columns start at offset 5 in a joined row, it reads column 6.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public CustomerSynchroModel readEntity(Cursor cursor, int offset) {
        // Arguments run in ordinal order 0 to 88 and must match the CustomerSynchroModel
        // constructor's parameter order exactly; swapping two neighbours of the same type would
        // still compile and mix up data. Each column checks isNull first, so NULL becomes null
        // rather than a default number from getInt, getLong or getDouble.
        CustomerSynchroModel entity = new CustomerSynchroModel( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // isEdit
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dbId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cellPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comAdress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mainProduce
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // qq
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wechatID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // industry
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createdTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createTimeStr
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // createdTimeLong
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remark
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
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // progress
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // customerSource
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // actionType
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // isMissedCall
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // callType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // lastActionTime
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // startCallTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // callId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // spare1
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // spare2
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // spare3
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // spare4
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // spare5
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // birthday
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // reception
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // telephone
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // fax
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // gender
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // msgState
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // userKey
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // major
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // qixinMatch
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // registCapi
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // operName
            cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52), // matchResult
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // msgPlanId
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // remarkRecord
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // remarkRecordDuration
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // custLevel
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // comInfo
            cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58), // clueLongitude
            cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59), // clueLatitude
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // econKind
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // scope
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // employeesNum
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // userHeadImg
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // followTime
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // NameSort
            cursor.isNull(offset + 66) ? null : cursor.getDouble(offset + 66), // distance
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // editorID
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // cellPhone3
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // editorName
            cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70), // status
            cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71), // GuanlianType
            cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72), // customerType
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // relationContactsId
            cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74), // saveDBTime
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // smsContent
            cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0, // clip
            cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77), // clipStart
            cursor.isNull(offset + 78) ? null : cursor.getLong(offset + 78), // clipStop
            cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79), // dataType
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // customValues
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // groups
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // jdCustomField
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // hangupFormJson
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // dongAnHangupFormsJson
            cursor.isNull(offset + 85) ? null : cursor.getInt(offset + 85), // syncType
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // duration
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // workOrderId
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88) // contract_number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerSynchroModel entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so no value from before
        // the refresh survives; the column order is the same as in the constructor call above.
        entity.setIsEdit(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        // dbId comes from offset + 1, matching readKey.
        entity.setDbId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCellPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComAdress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMainProduce(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQq(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWechatID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPosition(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIndustry(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatedTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTimeStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // createdTimeLong is read with getLong from offset + 16, matching its bindLong at
        // placeholder 17.
        entity.setCreatedTimeLong(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBookingTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLastAction(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCompanyCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Integer fields are read with getInt, so actState at offset + 22 becomes an Integer, or
        // null when the column is NULL.
        entity.setActState(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setClueId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPlanId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPlanName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCallActionId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProgress(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setCustomerSource(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setActionType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        // A stored 1 decodes to true and 0 to false; any non-zero value counts as true, and NULL
        // stays null.
        entity.setIsMissedCall(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setCallType(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setLastActionTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStartCallTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setCallId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSpare1(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSpare2(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSpare3(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSpare4(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSpare5(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBirthday(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setReception(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTelephone(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFax(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setGender(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setMsgState(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUserKey(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setMajor(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setQixinMatch(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setRegistCapi(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setOperName(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setMatchResult(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setMsgPlanId(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setRemarkRecord(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setRemarkRecordDuration(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setCustLevel(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setComInfo(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // REAL columns come back through getDouble; the longitude is at offset + 58 and the
        // latitude at offset + 59.
        entity.setClueLongitude(cursor.isNull(offset + 58) ? null : cursor.getDouble(offset + 58));
        entity.setClueLatitude(cursor.isNull(offset + 59) ? null : cursor.getDouble(offset + 59));
        entity.setEconKind(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setScope(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setEmployeesNum(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setUserHeadImg(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setFollowTime(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setNameSort(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        // distance is read from offset + 66 with getDouble, matching bindDouble at 67.
        entity.setDistance(cursor.isNull(offset + 66) ? null : cursor.getDouble(offset + 66));
        entity.setEditorID(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setCellPhone3(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setEditorName(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setStatus(cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70));
        entity.setGuanlianType(cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71));
        entity.setCustomerType(cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72));
        entity.setRelationContactsId(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // saveDBTime is read from offset + 74 with getLong.
        entity.setSaveDBTime(cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74));
        entity.setSmsContent(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        // clip uses the same non-zero test as isMissedCall, at offset + 76.
        entity.setClip(cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0);
        entity.setClipStart(cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77));
        entity.setClipStop(cursor.isNull(offset + 78) ? null : cursor.getLong(offset + 78));
        entity.setDataType(cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79));
        entity.setCustomValues(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setGroups(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setJdCustomField(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setHangupFormJson(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setDongAnHangupFormsJson(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setSyncType(cursor.isNull(offset + 85) ? null : cursor.getInt(offset + 85));
        entity.setDuration(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setWorkOrderId(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        // The last column is offset + 88; a row read with a non-zero offset must supply all 89
        // columns after that offset.
        entity.setContract_number(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
     }

    @Override
    protected final Long updateKeyAfterInsert(CustomerSynchroModel entity, long rowId) {
        // rowId is the new row's row id, which equals _id. For example, inserting with dbId null
        // into a table whose largest _id is 41 gives rowId 42, and that becomes dbId.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerSynchroModel entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerSynchroModel entity) {
        // There is no null check, so a null entity throws NullPointerException. A false result
        // makes greenDAO's save insert rather than update.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates by _id and in-place refresh through the three-argument readEntity.
        return true;
    }

}
