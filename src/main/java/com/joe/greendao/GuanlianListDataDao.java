/*
 * Maps GuanlianListData objects to a 43-column SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long held in the "_id" integer primary key. createTable and dropTable manage the
 * schema; the two bindValues overloads copy every field into statement parameters 1 to 43, and
 * readKey and the two readEntity methods copy them back from a cursor row, either into a new
 * object or into an existing one. All of them share one positional layout: the field with
 * Properties ordinal n is table column n, cursor offset + n and bind index n + 1, so a field added
 * or moved must change in each method at the same position.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.GuanlianListData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GUANLIAN_LIST_DATA".
 */
public class GuanlianListDataDao extends AbstractDao<GuanlianListData, Long> {

    /**
     * Table name for greenDAO; createTable and dropTable repeat it as a quoted literal instead of
     * reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "GUANLIAN_LIST_DATA";

    /**
     * Properties of entity GuanlianListData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only DbId is marked as primary key (fourth argument true), so it is the Long that
         * getKey, hasKey and updateKeyAfterInsert work with; it maps to "_id", not to "ID".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Id is a plain TEXT column separate from the database key; the schema puts no unique
         * constraint on "ID", so two rows may carry the same id value.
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
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property CompanyCode = new Property(15, String.class, "companyCode", false, "COMPANY_CODE");
        /**
         * ActState, Progress, ActionType and CustLevel are Integer.class, so they may be null;
         * they live in nullable INTEGER columns and are read with getInt only when the column is
         * not NULL.
         */
        public final static Property ActState = new Property(16, Integer.class, "actState", false, "ACT_STATE");
        public final static Property UserName = new Property(17, String.class, "userName", false, "USER_NAME");
        public final static Property LastActionTime = new Property(18, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        public final static Property Progress = new Property(19, Integer.class, "progress", false, "PROGRESS");
        public final static Property CustomerSource = new Property(20, String.class, "customerSource", false, "CUSTOMER_SOURCE");
        public final static Property ActionType = new Property(21, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property Birthday = new Property(22, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Telephone = new Property(23, String.class, "telephone", false, "TELEPHONE");
        public final static Property Gender = new Property(24, String.class, "gender", false, "GENDER");
        public final static Property UserKey = new Property(25, String.class, "userKey", false, "USER_KEY");
        public final static Property RegistCapi = new Property(26, String.class, "registCapi", false, "REGIST_CAPI");
        public final static Property OperName = new Property(27, String.class, "operName", false, "OPER_NAME");
        public final static Property CustLevel = new Property(28, Integer.class, "custLevel", false, "CUST_LEVEL");
        public final static Property ComInfo = new Property(29, String.class, "comInfo", false, "COM_INFO");
        public final static Property EconKind = new Property(30, String.class, "econKind", false, "ECON_KIND");
        public final static Property Scope = new Property(31, String.class, "scope", false, "SCOPE");
        public final static Property EmployeesNum = new Property(32, String.class, "employeesNum", false, "EMPLOYEES_NUM");
        public final static Property FollowTime = new Property(33, String.class, "followTime", false, "FOLLOW_TIME");
        public final static Property PlanCustomerId = new Property(34, String.class, "planCustomerId", false, "PLAN_CUSTOMER_ID");
        public final static Property EditorID = new Property(35, String.class, "editorID", false, "EDITOR_ID");
        public final static Property EditorName = new Property(36, String.class, "editorName", false, "EDITOR_NAME");
        public final static Property CustomValues = new Property(37, String.class, "customValues", false, "CUSTOM_VALUES");
        public final static Property Groups = new Property(38, String.class, "groups", false, "GROUPS");
        public final static Property CleanResult = new Property(39, String.class, "cleanResult", false, "CLEAN_RESULT");
        public final static Property LastConnectTime = new Property(40, String.class, "lastConnectTime", false, "LAST_CONNECT_TIME");
        /**
         * WechatMatch is the single primitive int field, which is why the schema declares it NOT
         * NULL and both bind methods write it without a null check.
         */
        public final static Property WechatMatch = new Property(41, int.class, "wechatMatch", false, "WECHAT_MATCH");
        /**
         * NameSort keeps its capitalised property name as given; as the last ordinal, 42, it binds
         * at index 43 and reads from cursor offset + 42.
         */
        public final static Property NameSort = new Property(42, String.class, "NameSort", false, "NAME_SORT");
    }

    public GuanlianListDataDao(DaoConfig config) {
        super(config);
    }

    public GuanlianListDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields "CREATE TABLE IF NOT EXISTS ...", leaving an existing table alone; false
        // makes the statement fail when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor layout readEntity expects; "_id" INTEGER PRIMARY KEY
        // makes the key an alias of SQLite's rowid, so an insert with a NULL id gets a fresh row
        // id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"GUANLIAN_LIST_DATA\" (" + //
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
                "\"REMARK\" TEXT," + // 14: remark
                "\"COMPANY_CODE\" TEXT," + // 15: companyCode
                "\"ACT_STATE\" INTEGER," + // 16: actState
                "\"USER_NAME\" TEXT," + // 17: userName
                "\"LAST_ACTION_TIME\" TEXT," + // 18: lastActionTime
                "\"PROGRESS\" INTEGER," + // 19: progress
                "\"CUSTOMER_SOURCE\" TEXT," + // 20: customerSource
                "\"ACTION_TYPE\" INTEGER," + // 21: actionType
                "\"BIRTHDAY\" TEXT," + // 22: birthday
                "\"TELEPHONE\" TEXT," + // 23: telephone
                "\"GENDER\" TEXT," + // 24: gender
                "\"USER_KEY\" TEXT," + // 25: userKey
                "\"REGIST_CAPI\" TEXT," + // 26: registCapi
                "\"OPER_NAME\" TEXT," + // 27: operName
                "\"CUST_LEVEL\" INTEGER," + // 28: custLevel
                "\"COM_INFO\" TEXT," + // 29: comInfo
                "\"ECON_KIND\" TEXT," + // 30: econKind
                "\"SCOPE\" TEXT," + // 31: scope
                "\"EMPLOYEES_NUM\" TEXT," + // 32: employeesNum
                "\"FOLLOW_TIME\" TEXT," + // 33: followTime
                "\"PLAN_CUSTOMER_ID\" TEXT," + // 34: planCustomerId
                "\"EDITOR_ID\" TEXT," + // 35: editorID
                "\"EDITOR_NAME\" TEXT," + // 36: editorName
                "\"CUSTOM_VALUES\" TEXT," + // 37: customValues
                "\"GROUPS\" TEXT," + // 38: groups
                "\"CLEAN_RESULT\" TEXT," + // 39: cleanResult
                "\"LAST_CONNECT_TIME\" TEXT," + // 40: lastConnectTime
                "\"WECHAT_MATCH\" INTEGER NOT NULL," + // 41: wechatMatch
                "\"NAME_SORT\" TEXT);"); // 42: NameSort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent; true turns that case into a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUANLIAN_LIST_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuanlianListData entity) {
        // Clears earlier bindings first: each nullable field below is bound only when non-null, so
        // a skipped parameter stays NULL instead of keeping a value from a previous entity bound
        // to the same statement.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 unbound, i.e. NULL, which on insert lets SQLite pick the
        // row id that updateKeyAfterInsert later copies back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each String field follows the same pattern with bind index equal to its Properties
        // ordinal plus one; id has ordinal 1 and binds at 2.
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
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(16, companyCode);
        }
 
        // Integer fields are unboxed and widened to long for bindLong; an actState of 3 is bound
        // as 3L at index 17, while null leaves the parameter NULL.
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(17, actState);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(19, lastActionTime);
        }
 
        // The null check must come before the bind, because unboxing a null Integer for bindLong
        // would throw a NullPointerException; progress, ordinal 19, binds at 20.
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(20, progress);
        }
 
        // String and Integer fields are interleaved in ordinal order rather than grouped by type,
        // so customerSource sits at 21 between progress at 20 and actionType at 22.
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(21, customerSource);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(22, actionType);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(23, birthday);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(24, telephone);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(25, gender);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(26, userKey);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(27, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(28, operName);
        }
 
        // custLevel, ordinal 28, binds at 29 and, like the other Integer fields, keeps null
        // distinct from 0 in the table.
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(29, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(30, comInfo);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(31, econKind);
        }
 
        // scope is ordinal 31, so index 32; since SQLite accepts any text in any TEXT column, an
        // index off by one here would silently store the value in a neighbouring column.
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(32, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(33, employeesNum);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(34, followTime);
        }
 
        // planCustomerId, ordinal 34, binds at 35; like id it is plain TEXT and plays no part in
        // the dbId key used by getKey.
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(35, planCustomerId);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(36, editorID);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(37, editorName);
        }
 
        // customValues, groups and cleanResult (ordinals 37 to 39) are copied as the strings the
        // getters return, with no parsing here.
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(38, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(39, groups);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(40, cleanResult);
        }
 
        String lastConnectTime = entity.getLastConnectTime();
        if (lastConnectTime != null) {
            stmt.bindString(41, lastConnectTime);
        }
 
        // wechatMatch is a primitive int, so it is bound at index 42 on every call with no null
        // branch, matching the NOT NULL column; a value of 0 is stored as 0, never as NULL.
        stmt.bindLong(42, entity.getWechatMatch());
 
        // The local takes the property's capitalised name; index 43 is the last parameter the
        // statement gets.
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(43, NameSort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GuanlianListData entity) {
        // Same binding as the DatabaseStatement overload but against Android's SQLiteStatement;
        // the two must stay in step index for index, so an entity writes the same row whichever
        // statement type is used.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        // From here the String fields repeat the first overload's null-check-then-bindString
        // pattern, each getter at the same index as there.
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
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(16, companyCode);
        }
 
        // As in the other overload, Integer columns are null-checked before unboxing; actState
        // goes to index 17.
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(17, actState);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(19, lastActionTime);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(20, progress);
        }
 
        String customerSource = entity.getCustomerSource();
        if (customerSource != null) {
            stmt.bindString(21, customerSource);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(22, actionType);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(23, birthday);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(24, telephone);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(25, gender);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(26, userKey);
        }
 
        String registCapi = entity.getRegistCapi();
        if (registCapi != null) {
            stmt.bindString(27, registCapi);
        }
 
        String operName = entity.getOperName();
        if (operName != null) {
            stmt.bindString(28, operName);
        }
 
        // Any index changed in one overload, such as custLevel at 29, has to change identically in
        // the other.
        Integer custLevel = entity.getCustLevel();
        if (custLevel != null) {
            stmt.bindLong(29, custLevel);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(30, comInfo);
        }
 
        String econKind = entity.getEconKind();
        if (econKind != null) {
            stmt.bindString(31, econKind);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(32, scope);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(33, employeesNum);
        }
 
        String followTime = entity.getFollowTime();
        if (followTime != null) {
            stmt.bindString(34, followTime);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(35, planCustomerId);
        }
 
        String editorID = entity.getEditorID();
        if (editorID != null) {
            stmt.bindString(36, editorID);
        }
 
        String editorName = entity.getEditorName();
        if (editorName != null) {
            stmt.bindString(37, editorName);
        }
 
        String customValues = entity.getCustomValues();
        if (customValues != null) {
            stmt.bindString(38, customValues);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(39, groups);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(40, cleanResult);
        }
 
        String lastConnectTime = entity.getLastConnectTime();
        if (lastConnectTime != null) {
            stmt.bindString(41, lastConnectTime);
        }
 
        // Unconditional bind of the primitive wechatMatch at 42, mirroring the first overload.
        stmt.bindLong(42, entity.getWechatMatch());
 
        String NameSort = entity.getNameSort();
        if (NameSort != null) {
            stmt.bindString(43, NameSort);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; the isNull check makes a NULL key come back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GuanlianListData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 43 columns passed to the constructor in ordinal order; the
        // offset lets the row start past cursor index 0, e.g. offset 5 reads dbId from column 5
        // and NameSort from column 47.
        GuanlianListData entity = new GuanlianListData( //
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // companyCode
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // actState
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lastActionTime
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // progress
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // customerSource
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // actionType
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // birthday
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // telephone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // gender
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userKey
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // registCapi
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // operName
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // custLevel
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // comInfo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // econKind
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // scope
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // employeesNum
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // followTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // planCustomerId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // editorID
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // editorName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // customValues
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // groups
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // cleanResult
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // lastConnectTime
            cursor.getInt(offset + 41), // wechatMatch
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // NameSort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GuanlianListData entity, int offset) {
        // Fills an existing instance instead of allocating one, with the same offset + ordinal
        // layout as the constructor path; every setter is called, so nothing set on the instance
        // before survives the read.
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
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompanyCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Nullable Integer columns go through isNull first, so a NULL actState becomes null on the
        // entity instead of 0, matching how bindValues leaves it unbound when null.
        entity.setActState(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLastActionTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProgress(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCustomerSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setActionType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setBirthday(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTelephone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGender(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserKey(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRegistCapi(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOperName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustLevel(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setComInfo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEconKind(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setScope(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setEmployeesNum(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFollowTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPlanCustomerId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setEditorID(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setEditorName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCustomValues(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setGroups(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCleanResult(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setLastConnectTime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // wechatMatch is read with getInt and no isNull check, relying on the NOT NULL constraint
        // from createTable.
        entity.setWechatMatch(cursor.getInt(offset + 41));
        entity.setNameSort(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }

    @Override
    protected final Long updateKeyAfterInsert(GuanlianListData entity, long rowId) {
        // Runs after an insert with the row id SQLite assigned and writes it into dbId so the
        // object matches its row, e.g. rowId 12 sets dbId to 12 and returns 12 as the key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GuanlianListData entity) {
        // A null entity gives null, and so does an entity whose dbId is still null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GuanlianListData entity) {
        // true only when dbId is set; unlike getKey this reads entity directly, so the caller must
        // pass a non-null entity.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write cursor values into already existing instances
        // through the three-argument readEntity.
        return true;
    }

}
