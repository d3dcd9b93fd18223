/*
 * Maps CustomerCacheModel objects to rows of the SQLite table CUSTOMER_CACHE_MODEL and back, as
 * the table-specific half of greenDAO's AbstractDao. The nested Properties class describes all 69
 * columns by ordinal 0 to 68, createTable declares them in that same order, the two bindValues
 * overloads write entity fields into statement parameters 1 to 69, and the readEntity methods read
 * cursor columns at offset plus ordinal. The key is dbId, stored in the _id column; after an
 * insert, updateKeyAfterInsert writes the SQLite row id back into the entity so that getKey and
 * hasKey see it. The ordinal, the column position in the CREATE statement, the bind index minus
 * one and the cursor index must match for every field, so adding, removing or reordering a column
 * means editing all of these places together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CustomerCacheModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_CACHE_MODEL".
 */
public class CustomerCacheModelDao extends AbstractDao<CustomerCacheModel, Long> {

    /**
     * Also appears as a quoted literal inside createTable and dropTable, so renaming the table
     * means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "CUSTOMER_CACHE_MODEL";

    /**
     * Properties of entity CustomerCacheModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true. Its column _id is
         * declared INTEGER PRIMARY KEY. The type is a nullable Long so that null can mean "not yet
         * inserted", which is how hasKey and the null check in bindValues treat it.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * A separate TEXT column with no key flag. The schema adds no UNIQUE or NOT NULL
         * constraint, so several rows may share the same id or have none; lookups by key go
         * through DbId, not this field.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(2, String.class, "customerName", false, "CUSTOMER_NAME");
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
        public final static Property CreatedTime = new Property(13, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property CreateTimeStr = new Property(14, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        /**
         * The only Long field besides DbId, so it is stored as INTEGER, bound with bindLong and
         * read with getLong. This differs from the neighbouring createdTime and createTimeStr,
         * which are TEXT.
         */
        public final static Property CreatedTimeLong = new Property(15, Long.class, "createdTimeLong", false, "CREATED_TIME_LONG");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property CallRemark = new Property(17, String.class, "callRemark", false, "CALL_REMARK");
        public final static Property BookingTime = new Property(18, String.class, "bookingTime", false, "BOOKING_TIME");
        public final static Property LastAction = new Property(19, String.class, "lastAction", false, "LAST_ACTION");
        public final static Property CompanyCode = new Property(20, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        /**
         * Integer-typed properties such as this one map to INTEGER columns. They are bound through
         * bindLong, which widens the int, and are read back with getInt.
         */
        public final static Property ActState = new Property(22, Integer.class, "actState", false, "ACT_STATE");
        public final static Property ClueId = new Property(23, String.class, "clueId", false, "CLUE_ID");
        public final static Property PlanId = new Property(24, String.class, "planId", false, "PLAN_ID");
        public final static Property PlanName = new Property(25, String.class, "planName", false, "PLAN_NAME");
        public final static Property UserName = new Property(26, String.class, "userName", false, "USER_NAME");
        public final static Property CallActionId = new Property(27, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property Progress = new Property(28, Integer.class, "progress", false, "PROGRESS");
        public final static Property CustomerSource = new Property(29, String.class, "customerSource", false, "CUSTOMER_SOURCE");
        public final static Property ActionType = new Property(30, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property CellPhone2 = new Property(31, String.class, "cellPhone2", false, "CELL_PHONE2");
        public final static Property Spare1 = new Property(32, String.class, "spare1", false, "SPARE1");
        public final static Property Spare2 = new Property(33, String.class, "spare2", false, "SPARE2");
        public final static Property Spare3 = new Property(34, String.class, "spare3", false, "SPARE3");
        public final static Property Spare4 = new Property(35, String.class, "spare4", false, "SPARE4");
        public final static Property Spare5 = new Property(36, String.class, "spare5", false, "SPARE5");
        public final static Property Birthday = new Property(37, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Reception = new Property(38, String.class, "reception", false, "RECEPTION");
        public final static Property Telephone = new Property(39, String.class, "telephone", false, "TELEPHONE");
        public final static Property Fax = new Property(40, String.class, "fax", false, "FAX");
        public final static Property Gender = new Property(41, String.class, "gender", false, "GENDER");
        public final static Property MsgState = new Property(42, String.class, "msgState", false, "MSG_STATE");
        public final static Property UserKey = new Property(43, String.class, "userKey", false, "USER_KEY");
        public final static Property Major = new Property(44, String.class, "major", false, "MAJOR");
        public final static Property QixinMatch = new Property(45, Integer.class, "qixinMatch", false, "QIXIN_MATCH");
        public final static Property RegistCapi = new Property(46, String.class, "registCapi", false, "REGIST_CAPI");
        public final static Property OperName = new Property(47, String.class, "operName", false, "OPER_NAME");
        public final static Property MatchResult = new Property(48, Integer.class, "matchResult", false, "MATCH_RESULT");
        public final static Property MsgPlanId = new Property(49, String.class, "msgPlanId", false, "MSG_PLAN_ID");
        public final static Property RemarkRecord = new Property(50, String.class, "remarkRecord", false, "REMARK_RECORD");
        public final static Property RemarkRecordDuration = new Property(51, String.class, "remarkRecordDuration", false, "REMARK_RECORD_DURATION");
        public final static Property CustLevel = new Property(52, Integer.class, "custLevel", false, "CUST_LEVEL");
        public final static Property ComInfo = new Property(53, String.class, "comInfo", false, "COM_INFO");
        /**
         * Double-typed properties, this one, ClueLatitude and Distance, map to REAL columns and go
         * through bindDouble and getDouble. A null Double leaves the column NULL rather than 0.0.
         */
        public final static Property ClueLongitude = new Property(54, Double.class, "clueLongitude", false, "CLUE_LONGITUDE");
        public final static Property ClueLatitude = new Property(55, Double.class, "clueLatitude", false, "CLUE_LATITUDE");
        public final static Property EconKind = new Property(56, String.class, "econKind", false, "ECON_KIND");
        public final static Property Scope = new Property(57, String.class, "scope", false, "SCOPE");
        public final static Property EmployeesNum = new Property(58, String.class, "employeesNum", false, "EMPLOYEES_NUM");
        public final static Property UserHeadImg = new Property(59, String.class, "userHeadImg", false, "USER_HEAD_IMG");
        public final static Property FollowTime = new Property(60, String.class, "followTime", false, "FOLLOW_TIME");
        /**
         * The property name string here is "NameSort", and the entity accessors used below are
         * getNameSort and setNameSort. QueryBuilder conditions take this Property object, so
         * callers refer to it as Properties.NameSort.
         */
        public final static Property NameSort = new Property(61, String.class, "NameSort", false, "NAME_SORT");
        public final static Property Distance = new Property(62, Double.class, "distance", false, "DISTANCE");
        public final static Property EditorID = new Property(63, String.class, "editorID", false, "EDITOR_ID");
        public final static Property CellPhone3 = new Property(64, String.class, "cellPhone3", false, "CELL_PHONE3");
        public final static Property EditorName = new Property(65, String.class, "editorName", false, "EDITOR_NAME");
        public final static Property DataType = new Property(66, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property CustomValues = new Property(67, String.class, "customValues", false, "CUSTOM_VALUES");
        /**
         * Highest ordinal, 68, which makes 69 columns in total. Its bind index in both bindValues
         * overloads is 69 and its cursor index in readEntity is offset + 68; a new column would
         * take ordinal 69 and bind index 70.
         */
        public final static Property Groups = new Property(68, String.class, "groups", false, "GROUPS");
    }

    /**
     * Passes the config to AbstractDao without a session. Nothing in this class reads a session,
     * so the mapping code behaves the same with either constructor.
     */
    public CustomerCacheModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao, which
     * can use it for session-wide work such as a shared identity scope.
     */
    public CustomerCacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name. With ifNotExists true the
        // statement starts "CREATE TABLE IF NOT EXISTS "; with false it starts "CREATE TABLE " and
        // SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Java types map to SQLite affinities: String to TEXT, Long and Integer to INTEGER, Double
        // to REAL. Declaring _id as INTEGER PRIMARY KEY makes it the table's rowid, so inserting a
        // NULL _id lets SQLite choose the next row id. The columns must be listed in Properties
        // ordinal order, which is also the order the trailing comments show.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_CACHE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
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
                "\"PROGRESS\" INTEGER," + // 28: progress
                "\"CUSTOMER_SOURCE\" TEXT," + // 29: customerSource
                "\"ACTION_TYPE\" INTEGER," + // 30: actionType
                "\"CELL_PHONE2\" TEXT," + // 31: cellPhone2
                "\"SPARE1\" TEXT," + // 32: spare1
                "\"SPARE2\" TEXT," + // 33: spare2
                "\"SPARE3\" TEXT," + // 34: spare3
                "\"SPARE4\" TEXT," + // 35: spare4
                "\"SPARE5\" TEXT," + // 36: spare5
                "\"BIRTHDAY\" TEXT," + // 37: birthday
                "\"RECEPTION\" TEXT," + // 38: reception
                "\"TELEPHONE\" TEXT," + // 39: telephone
                "\"FAX\" TEXT," + // 40: fax
                "\"GENDER\" TEXT," + // 41: gender
                "\"MSG_STATE\" TEXT," + // 42: msgState
                "\"USER_KEY\" TEXT," + // 43: userKey
                "\"MAJOR\" TEXT," + // 44: major
                "\"QIXIN_MATCH\" INTEGER," + // 45: qixinMatch
                "\"REGIST_CAPI\" TEXT," + // 46: registCapi
                "\"OPER_NAME\" TEXT," + // 47: operName
                "\"MATCH_RESULT\" INTEGER," + // 48: matchResult
                "\"MSG_PLAN_ID\" TEXT," + // 49: msgPlanId
                "\"REMARK_RECORD\" TEXT," + // 50: remarkRecord
                "\"REMARK_RECORD_DURATION\" TEXT," + // 51: remarkRecordDuration
                "\"CUST_LEVEL\" INTEGER," + // 52: custLevel
                "\"COM_INFO\" TEXT," + // 53: comInfo
                "\"CLUE_LONGITUDE\" REAL," + // 54: clueLongitude
                "\"CLUE_LATITUDE\" REAL," + // 55: clueLatitude
                "\"ECON_KIND\" TEXT," + // 56: econKind
                "\"SCOPE\" TEXT," + // 57: scope
                "\"EMPLOYEES_NUM\" TEXT," + // 58: employeesNum
                "\"USER_HEAD_IMG\" TEXT," + // 59: userHeadImg
                "\"FOLLOW_TIME\" TEXT," + // 60: followTime
                "\"NAME_SORT\" TEXT," + // 61: NameSort
                "\"DISTANCE\" REAL," + // 62: distance
                "\"EDITOR_ID\" TEXT," + // 63: editorID
                "\"CELL_PHONE3\" TEXT," + // 64: cellPhone3
                "\"EDITOR_NAME\" TEXT," + // 65: editorName
                "\"DATA_TYPE\" INTEGER," + // 66: dataType
                "\"CUSTOM_VALUES\" TEXT," + // 67: customValues
                "\"GROUPS\" TEXT);"); // 68: groups
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "CUSTOMER_CACHE_MODEL", which does
        // nothing when the table is absent. With false the IF EXISTS clause is omitted and
        // dropping a missing table makes SQLite report an error. The table name is quoted here
        // exactly as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from one entity before an insert or update. Parameter n
     * receives the field whose Properties ordinal is n - 1. This overload and the SQLiteStatement
     * overload below have identical bodies and must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerCacheModel entity) {
        // Statements can be reused from one entity to the next, and null fields are skipped rather
        // than bound. Clearing first resets every parameter to NULL, so a null field in this
        // entity cannot inherit the value bound for the previous one.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL after clearBindings. On an insert, SQLite then
        // assigns a fresh rowid to _id, and updateKeyAfterInsert copies it back. If dbId is set,
        // for example 42, the row is written with _id 42.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Bind indexes are one-based while ordinals are zero-based. Id has ordinal 1, so it goes
        // to parameter 2, and so on through Groups, which has ordinal 68 and goes to parameter 69.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        // Each field follows the same pattern: read it through the getter, and bind it only when
        // it is non-null. An empty string is still bound as an empty TEXT value, so only null
        // becomes SQL NULL.
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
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
 
        // A Long field, so it is bound with bindLong into the INTEGER column CREATED_TIME_LONG at
        // parameter 16, matching ordinal 15.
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
 
        // The Integer is unboxed and widened to long for bindLong. The value is read back with
        // getInt at cursor index offset + 22, and any value that came from an Integer fits back
        // into an int.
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
 
        // Progress, ordinal 28, uses the same Integer-to-INTEGER path at parameter 29. Null leaves
        // the column NULL rather than 0, and readEntity turns that back into a null Integer.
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
 
        String cellPhone2 = entity.getCellPhone2();
        if (cellPhone2 != null) {
            stmt.bindString(32, cellPhone2);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(33, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(34, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(35, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(36, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(37, spare5);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(38, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(39, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(40, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(41, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(42, gender);
        }
 
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(43, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(44, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(45, major);
        }
 
        // Ordinal 45 goes to parameter 46. As with the other Integer fields, a zero value is bound
        // as 0 and is distinct from a null, which is not bound at all.
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(46, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(47, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(48, operName);
        }
 
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(49, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(50, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(51, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(52, remarkRecordDuration);
        }
 
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(53, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(54, comInfo);
        }
 
        // Doubles go through bindDouble into the REAL column. Longitude, ordinal 54, goes to
        // parameter 55 and latitude, ordinal 55, goes to parameter 56; swapping these two indexes
        // would silently exchange the coordinates on disk.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(55, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(56, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(57, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(58, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(59, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(60, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(61, followTime);
        }
 
        // The local variable keeps the capitalised name NameSort, matching the property name. Its
        // value is bound to parameter 62, which corresponds to ordinal 61, column NAME_SORT.
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(62, NameSort);
        }
 
        // Distance, ordinal 62, is the third REAL column and is bound at parameter 63 with
        // bindDouble.
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(63, distance);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(64, editorID);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(65, cellPhone3);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(66, editorName);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(67, dataType);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(68, customValues);
        }
 
        // Last field, so 69 parameters in total. The statement greenDAO prepares for this table
        // must have the same number of placeholders, in Properties order.
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(69, groups);
        }
    }

    /**
     * The same binding for a raw Android SQLiteStatement. greenDAO can call this overload when the
     * underlying statement is a plain SQLiteStatement instead of going through the
     * DatabaseStatement wrapper, so any change to the index layout above must be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerCacheModel entity) {
        // Clearing matters here for the same reason as in the other overload: unbound parameters
        // must read as NULL, not as leftovers from the previous entity.
        stmt.clearBindings();
 
        // A null dbId leaves _id NULL so that SQLite assigns the row id on insert; a non-null one
        // writes that exact key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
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
 
        // The Long field at ordinal 15 is bound at index 16 with bindLong, as in the other
        // overload.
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
 
        // The Integer at ordinal 22 is widened to long for bindLong at index 23.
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
 
        String cellPhone2 = entity.getCellPhone2();
        if (cellPhone2 != null) {
            stmt.bindString(32, cellPhone2);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(33, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(34, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(35, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(36, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(37, spare5);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(38, birthday);
        }
 
        String reception = entity.getReception();
        if (reception != null) {
            stmt.bindString(39, reception);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(40, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(41, fax);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(42, gender);
        }
 
        String msgState = entity.getMsgState();
        if (msgState != null) {
            stmt.bindString(43, msgState);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(44, userKey);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(45, major);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(46, qixinMatch);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(47, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(48, operName);
        }
 
        Integer matchResult = entity.getMatchResult();
        if (matchResult != null) {
            stmt.bindLong(49, matchResult);
        }
 
        String msgPlanId = entity.getMsgPlanId();
        if (msgPlanId != null) {
            stmt.bindString(50, msgPlanId);
        }
 
        String remarkRecord = entity.getRemarkRecord();
        if (remarkRecord != null) {
            stmt.bindString(51, remarkRecord);
        }
 
        String remarkRecordDuration = entity.getRemarkRecordDuration();
        if (remarkRecordDuration != null) {
            stmt.bindString(52, remarkRecordDuration);
        }
 
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(53, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(54, comInfo);
        }
 
        // Longitude is bound at index 55 and latitude at index 56 with bindDouble. These indexes
        // match the DatabaseStatement overload.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(55, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(56, clueLatitude);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(57, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(58, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(59, employeesNum);
        }
 
        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(60, userHeadImg);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(61, followTime);
        }
 
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(62, NameSort);
        }
 
        Double distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(63, distance);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(64, editorID);
        }
 
        String cellPhone3 = entity.getCellPhone3();
        if (cellPhone3 != null) {
            stmt.bindString(65, cellPhone3);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(66, editorName);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(67, dataType);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(68, customValues);
        }
 
        // Groups, at index 69, closes the list, mirroring the final bind in the other overload.
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(69, groups);
        }
    }

    /**
     * Reads only the primary key from the current cursor row. offset is the cursor column where
     * this entity's columns begin, 0 for a plain query on this table and larger when the columns
     * follow others in a joined result. A NULL _id yields a null key instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 this reads column 0 (_id); with offset 5 it reads column 5. isNull is
        // checked first because getLong would turn NULL into 0, which would look like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the current cursor row, reading column offset + n for the property
     * with ordinal n. The values are passed positionally to a 69-argument constructor, so the
     * argument order here must follow the Properties ordinals exactly. For example, with offset 3,
     * customerName comes from cursor column 5.
     */
    @Override
    public CustomerCacheModel readEntity(Cursor cursor, int offset) {
        // Every argument uses the isNull check so that NULL columns become null wrappers. Without
        // it, getInt, getLong and getDouble would return 0 and getString could not tell an absent
        // value apart. The getter chosen for each position matches the column's declared type.
        CustomerCacheModel entity = new CustomerCacheModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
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
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // progress
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // customerSource
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // actionType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cellPhone2
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // spare1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // spare2
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // spare3
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // spare4
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // spare5
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // birthday
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // reception
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // telephone
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // fax
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // gender
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // msgState
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // userKey
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // major
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // qixinMatch
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // registCapi
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // operName
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // matchResult
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // msgPlanId
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // remarkRecord
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // remarkRecordDuration
            cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52), // custLevel
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // comInfo
            cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54), // clueLongitude
            cursor.isNull(offset + 55) ? null : cursor.getDouble(offset + 55), // clueLatitude
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // econKind
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // scope
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // employeesNum
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // userHeadImg
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // followTime
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // NameSort
            cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62), // distance
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // editorID
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // cellPhone3
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // editorName
            cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66), // dataType
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // customValues
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68) // groups
        );
        // The entity is returned as read; whether it is cached or attached to a session is up to
        // the AbstractDao caller.
        return entity;
    }

    /**
     * Overwrites an existing entity in place from the cursor row, for example when greenDAO
     * refreshes an object already in memory. Each of the 69 setters is called, including with null
     * where the column is NULL, so no stale field values survive the reload.
     */
    @Override
    public void readEntity(Cursor cursor, CustomerCacheModel entity, int offset) {
        // The key is reset from column offset + 0 as well, so after a refresh dbId reflects the
        // row's stored _id.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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
        // CREATED_TIME_LONG is read with getLong to match the Long setter; using getInt here would
        // truncate values beyond the int range.
        entity.setCreatedTimeLong(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCallRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBookingTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLastAction(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCompanyCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // INTEGER columns backing Integer fields are read with getInt, the reverse of the bindLong
        // widening used when writing.
        entity.setActState(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setClueId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPlanId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPlanName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCallActionId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProgress(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setCustomerSource(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setActionType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setCellPhone2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSpare1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSpare2(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSpare3(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSpare4(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSpare5(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBirthday(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setReception(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTelephone(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setFax(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setGender(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMsgState(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUserKey(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setMajor(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setQixinMatch(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setRegistCapi(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOperName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setMatchResult(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setMsgPlanId(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setRemarkRecord(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setRemarkRecordDuration(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setCustLevel(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setComInfo(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // The REAL columns at offset + 54 and offset + 55 come back as Doubles, in the same
        // longitude-then-latitude order in which they were bound.
        entity.setClueLongitude(cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54));
        entity.setClueLatitude(cursor.isNull(offset + 55) ? null : cursor.getDouble(offset + 55));
        entity.setEconKind(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setScope(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setEmployeesNum(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setUserHeadImg(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setFollowTime(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        // NAME_SORT, ordinal 61, is read from offset + 61 and passed to setNameSort.
        entity.setNameSort(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setDistance(cursor.isNull(offset + 62) ? null : cursor.getDouble(offset + 62));
        entity.setEditorID(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setCellPhone3(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setEditorName(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setDataType(cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66));
        entity.setCustomValues(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        // Final setter, ordinal 68. The in-place and constructor-based readers cover the same 69
        // columns and must change together.
        entity.setGroups(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
     }

    /**
     * Called after a successful insert with the row id SQLite assigned. Because _id is INTEGER
     * PRIMARY KEY, that row id is the _id value itself. For example, inserting an entity with a
     * null dbId that SQLite stores as row 7 leaves the entity with dbId 7 and returns 7 as its
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CustomerCacheModel entity, long rowId) {
        // Writing the id back makes hasKey true and getKey non-null for this object. Later updates
        // and deletes through the DAO can then find the row.
        entity.setDbId(rowId);
        // The returned Long is the key greenDAO associates with the entity after the insert.
        return rowId;
    }

    /**
     * Returns the entity's dbId, or null both when the entity itself is null and when it has not
     * been inserted yet. Callers therefore cannot tell those two cases apart from the result.
     */
    @Override
    public Long getKey(CustomerCacheModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether dbId is set. A freshly built entity with no dbId gives false; after an
     * insert, updateKeyAfterInsert has filled it, so the result becomes true.
     */
    @Override
    public boolean hasKey(CustomerCacheModel entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this table may be updated and refreshed in
     * place, which is what the in-place readEntity overload supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
