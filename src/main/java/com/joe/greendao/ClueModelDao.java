/*
 * Maps ClueModel objects to rows of the SQLite table CLUE_MODEL for the greenDAO framework, whose
 * AbstractDao base class calls these methods when it inserts, updates, loads and refreshes
 * entities. Properties gives each of the 44 fields a 0-based ordinal. createTable lays the columns
 * out in that same order. Both bindValues methods put field k into statement parameter k+1, and
 * both readEntity methods take field k from cursor column offset+k. The key is the nullable Long
 * dbId stored in _id: an insert that leaves it null gets a row id from SQLite, which
 * updateKeyAfterInsert writes back into the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.ClueModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLUE_MODEL".
*/
public class ClueModelDao extends AbstractDao<ClueModel, Long> {

    /**
     * Table name as the library sees it; createTable and dropTable repeat it as a quoted literal
     * instead of reading this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CLUE_MODEL";

    /**
     * Properties of entity ClueModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag (fourth argument) is true; its
         * column is named _id, so queries built on DbId compare against _id, not a DB_ID column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Id is a separate TEXT column at ordinal 1 with no key flag and, in createTable, no
         * UNIQUE constraint, so several rows may hold the same Id; the DAO's own key lookups go
         * through DbId instead.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ClueEntryName = new Property(2, String.class, "clueEntryName", false, "CLUE_ENTRY_NAME");
        public final static Property ClueEntryComName = new Property(3, String.class, "clueEntryComName", false, "CLUE_ENTRY_COM_NAME");
        public final static Property ClueEntryCellphone = new Property(4, String.class, "clueEntryCellphone", false, "CLUE_ENTRY_CELLPHONE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DataStatus = new Property(6, String.class, "dataStatus", false, "DATA_STATUS");
        /**
         * Longitude and latitude, ordinals 7 and 8, are the only Double properties; they map to
         * REAL columns and are written with bindDouble and read with getDouble.
         */
        public final static Property ClueLongitude = new Property(7, Double.class, "clueLongitude", false, "CLUE_LONGITUDE");
        public final static Property ClueLatitude = new Property(8, Double.class, "clueLatitude", false, "CLUE_LATITUDE");
        public final static Property UserAccount = new Property(9, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property Turnover = new Property(10, String.class, "turnover", false, "TURNOVER");
        public final static Property LegalPerson = new Property(11, String.class, "legalPerson", false, "LEGAL_PERSON");
        public final static Property ComInfo = new Property(12, String.class, "comInfo", false, "COM_INFO");
        public final static Property MainProduce = new Property(13, String.class, "mainProduce", false, "MAIN_PRODUCE");
        public final static Property MainIndustry = new Property(14, String.class, "mainIndustry", false, "MAIN_INDUSTRY");
        public final static Property SecondIndustry = new Property(15, String.class, "secondIndustry", false, "SECOND_INDUSTRY");
        public final static Property ComType = new Property(16, String.class, "comType", false, "COM_TYPE");
        public final static Property ComSite = new Property(17, String.class, "comSite", false, "COM_SITE");
        public final static Property RegistedCapital = new Property(18, String.class, "registedCapital", false, "REGISTED_CAPITAL");
        public final static Property EmployeesNum = new Property(19, String.class, "employeesNum", false, "EMPLOYEES_NUM");
        public final static Property MainMarket = new Property(20, String.class, "mainMarket", false, "MAIN_MARKET");
        /**
         * IndustrySecond (ordinal 21) and SecondIndustry (ordinal 15) are two distinct properties
         * with two distinct columns; a query must name the one it means, as they are never kept in
         * step here.
         */
        public final static Property IndustrySecond = new Property(21, String.class, "industrySecond", false, "INDUSTRY_SECOND");
        public final static Property Status = new Property(22, String.class, "status", false, "STATUS");
        public final static Property DataFrom = new Property(23, String.class, "dataFrom", false, "DATA_FROM");
        /**
         * Ordinals 24 and 25 are the only Integer properties; they map to INTEGER columns, are
         * written with bindLong after widening and read back with getInt.
         */
        public final static Property EmailSendState = new Property(24, Integer.class, "emailSendState", false, "EMAIL_SEND_STATE");
        public final static Property QixinMatch = new Property(25, Integer.class, "qixinMatch", false, "QIXIN_MATCH");
        public final static Property ClueEntryMajor = new Property(26, String.class, "clueEntryMajor", false, "CLUE_ENTRY_MAJOR");
        public final static Property ComAddress = new Property(27, String.class, "comAddress", false, "COM_ADDRESS");
        public final static Property ClueEntryTelephone = new Property(28, String.class, "clueEntryTelephone", false, "CLUE_ENTRY_TELEPHONE");
        public final static Property Chuanzhen = new Property(29, String.class, "chuanzhen", false, "CHUANZHEN");
        public final static Property Scope = new Property(30, String.class, "scope", false, "SCOPE");
        /**
         * ClueEntryCellphone2 sits at ordinal 31, far from ClueEntryCellphone at 4; every position
         * in this class follows the ordinal, not the name.
         */
        public final static Property ClueEntryCellphone2 = new Property(31, String.class, "clueEntryCellphone2", false, "CLUE_ENTRY_CELLPHONE2");
        public final static Property Progress = new Property(32, String.class, "progress", false, "PROGRESS");
        public final static Property LastAction = new Property(33, String.class, "lastAction", false, "LAST_ACTION");
        public final static Property LastActionTime = new Property(34, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        public final static Property Gender = new Property(35, String.class, "gender", false, "GENDER");
        public final static Property ClueEntryBirthday = new Property(36, String.class, "clueEntryBirthday", false, "CLUE_ENTRY_BIRTHDAY");
        public final static Property ClueEntryWechat = new Property(37, String.class, "clueEntryWechat", false, "CLUE_ENTRY_WECHAT");
        public final static Property ClueEntryEmail = new Property(38, String.class, "clueEntryEmail", false, "CLUE_ENTRY_EMAIL");
        /**
         * Spare1 to Spare5, ordinals 39 to 43, are ordinary nullable TEXT columns written and read
         * exactly like the other string fields.
         */
        public final static Property Spare1 = new Property(39, String.class, "spare1", false, "SPARE1");
        public final static Property Spare2 = new Property(40, String.class, "spare2", false, "SPARE2");
        public final static Property Spare3 = new Property(41, String.class, "spare3", false, "SPARE3");
        public final static Property Spare4 = new Property(42, String.class, "spare4", false, "SPARE4");
        /**
         * Ordinal 43 is the last, giving 44 properties. A new field needs ordinal 44 and matching
         * edits in createTable, both bindValues methods, both readEntity methods and the ClueModel
         * constructor.
         */
        public final static Property Spare5 = new Property(43, String.class, "spare5", false, "SPARE5");
    }


    /**
     * Builds the DAO without a session; the base class takes the table name, column list and key
     * column from the config.
     */
    public ClueModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also passes the session to the base class, which stores it
     * as the session this DAO belongs to.
     */
    public ClueModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CLUE_MODEL" (...),
        // so calling it on a database that already has the table does nothing; with false, a
        // second call raises an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this string is the order the rest of the class relies on: each trailing
        // number is the Properties ordinal, the cursor offset in readEntity and one less than the
        // bind index. _id INTEGER PRIMARY KEY makes the key an alias of SQLite's row id, so
        // inserting NULL there yields a new value chosen by SQLite. No column other than _id
        // carries a constraint, so every other field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLUE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"CLUE_ENTRY_NAME\" TEXT," + // 2: clueEntryName
                "\"CLUE_ENTRY_COM_NAME\" TEXT," + // 3: clueEntryComName
                "\"CLUE_ENTRY_CELLPHONE\" TEXT," + // 4: clueEntryCellphone
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"DATA_STATUS\" TEXT," + // 6: dataStatus
                "\"CLUE_LONGITUDE\" REAL," + // 7: clueLongitude
                "\"CLUE_LATITUDE\" REAL," + // 8: clueLatitude
                "\"USER_ACCOUNT\" TEXT," + // 9: userAccount
                "\"TURNOVER\" TEXT," + // 10: turnover
                "\"LEGAL_PERSON\" TEXT," + // 11: legalPerson
                "\"COM_INFO\" TEXT," + // 12: comInfo
                "\"MAIN_PRODUCE\" TEXT," + // 13: mainProduce
                "\"MAIN_INDUSTRY\" TEXT," + // 14: mainIndustry
                "\"SECOND_INDUSTRY\" TEXT," + // 15: secondIndustry
                "\"COM_TYPE\" TEXT," + // 16: comType
                "\"COM_SITE\" TEXT," + // 17: comSite
                "\"REGISTED_CAPITAL\" TEXT," + // 18: registedCapital
                "\"EMPLOYEES_NUM\" TEXT," + // 19: employeesNum
                "\"MAIN_MARKET\" TEXT," + // 20: mainMarket
                "\"INDUSTRY_SECOND\" TEXT," + // 21: industrySecond
                "\"STATUS\" TEXT," + // 22: status
                "\"DATA_FROM\" TEXT," + // 23: dataFrom
                "\"EMAIL_SEND_STATE\" INTEGER," + // 24: emailSendState
                "\"QIXIN_MATCH\" INTEGER," + // 25: qixinMatch
                "\"CLUE_ENTRY_MAJOR\" TEXT," + // 26: clueEntryMajor
                "\"COM_ADDRESS\" TEXT," + // 27: comAddress
                "\"CLUE_ENTRY_TELEPHONE\" TEXT," + // 28: clueEntryTelephone
                "\"CHUANZHEN\" TEXT," + // 29: chuanzhen
                "\"SCOPE\" TEXT," + // 30: scope
                "\"CLUE_ENTRY_CELLPHONE2\" TEXT," + // 31: clueEntryCellphone2
                "\"PROGRESS\" TEXT," + // 32: progress
                "\"LAST_ACTION\" TEXT," + // 33: lastAction
                "\"LAST_ACTION_TIME\" TEXT," + // 34: lastActionTime
                "\"GENDER\" TEXT," + // 35: gender
                "\"CLUE_ENTRY_BIRTHDAY\" TEXT," + // 36: clueEntryBirthday
                "\"CLUE_ENTRY_WECHAT\" TEXT," + // 37: clueEntryWechat
                "\"CLUE_ENTRY_EMAIL\" TEXT," + // 38: clueEntryEmail
                "\"SPARE1\" TEXT," + // 39: spare1
                "\"SPARE2\" TEXT," + // 40: spare2
                "\"SPARE3\" TEXT," + // 41: spare3
                "\"SPARE4\" TEXT," + // 42: spare4
                "\"SPARE5\" TEXT);"); // 43: spare5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQLite error; with true the call
        // is skipped silently. All stored rows are lost with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLUE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared insert or update statement of the library's Database
     * abstraction, one parameter per column in ordinal order; the SQLiteStatement variant below
     * must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ClueModel entity) {
        // Prepared statements are reused by the library, and a null field below skips its bind
        // call; without clearing, that parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Parameter 1 is the key. When dbId is null it stays unbound and therefore NULL, which on
        // an insert lets SQLite choose the row id that updateKeyAfterInsert then copies back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // From here each field follows the same pattern: the bind index is the ordinal plus one
        // because statement parameters start at 1, so id (ordinal 1) goes to parameter 2 and
        // turnover (ordinal 10) to parameter 11.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String clueEntryName = entity.getClueEntryName();
        if (clueEntryName != null) {
            stmt.bindString(3, clueEntryName);
        }
 
        String clueEntryComName = entity.getClueEntryComName();
        if (clueEntryComName != null) {
            stmt.bindString(4, clueEntryComName);
        }
 
        String clueEntryCellphone = entity.getClueEntryCellphone();
        if (clueEntryCellphone != null) {
            stmt.bindString(5, clueEntryCellphone);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String dataStatus = entity.getDataStatus();
        if (dataStatus != null) {
            stmt.bindString(7, dataStatus);
        }
 
        // A null Double is skipped like any other null and stored as NULL, not as 0.0, so a
        // missing coordinate stays distinguishable from zero.
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(8, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(9, clueLatitude);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(10, userAccount);
        }
 
        String turnover = entity.getTurnover();
        if (turnover != null) {
            stmt.bindString(11, turnover);
        }
 
        String legalPerson = entity.getLegalPerson();
        if (legalPerson != null) {
            stmt.bindString(12, legalPerson);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(13, comInfo);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(14, mainProduce);
        }
 
        String mainIndustry = entity.getMainIndustry();
        if (mainIndustry != null) {
            stmt.bindString(15, mainIndustry);
        }
 
        String secondIndustry = entity.getSecondIndustry();
        if (secondIndustry != null) {
            stmt.bindString(16, secondIndustry);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(17, comType);
        }
 
        String comSite = entity.getComSite();
        if (comSite != null) {
            stmt.bindString(18, comSite);
        }
 
        String registedCapital = entity.getRegistedCapital();
        if (registedCapital != null) {
            stmt.bindString(19, registedCapital);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(20, employeesNum);
        }
 
        String mainMarket = entity.getMainMarket();
        if (mainMarket != null) {
            stmt.bindString(21, mainMarket);
        }
 
        String industrySecond = entity.getIndustrySecond();
        if (industrySecond != null) {
            stmt.bindString(22, industrySecond);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(23, status);
        }
 
        String dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindString(24, dataFrom);
        }
 
        // Integer values are widened to long for bindLong; readEntity narrows them back with
        // getInt, which loses nothing for values that started as int.
        Integer emailSendState = entity.getEmailSendState();
        if (emailSendState != null) {
            stmt.bindLong(25, emailSendState);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(26, qixinMatch);
        }
 
        String clueEntryMajor = entity.getClueEntryMajor();
        if (clueEntryMajor != null) {
            stmt.bindString(27, clueEntryMajor);
        }
 
        String comAddress = entity.getComAddress();
        if (comAddress != null) {
            stmt.bindString(28, comAddress);
        }
 
        String clueEntryTelephone = entity.getClueEntryTelephone();
        if (clueEntryTelephone != null) {
            stmt.bindString(29, clueEntryTelephone);
        }
 
        String chuanzhen = entity.getChuanzhen();
        if (chuanzhen != null) {
            stmt.bindString(30, chuanzhen);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(31, scope);
        }
 
        String clueEntryCellphone2 = entity.getClueEntryCellphone2();
        if (clueEntryCellphone2 != null) {
            stmt.bindString(32, clueEntryCellphone2);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(33, progress);
        }
 
        String lastAction = entity.getLastAction();
        if (lastAction != null) {
            stmt.bindString(34, lastAction);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(35, lastActionTime);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(36, gender);
        }
 
        String clueEntryBirthday = entity.getClueEntryBirthday();
        if (clueEntryBirthday != null) {
            stmt.bindString(37, clueEntryBirthday);
        }
 
        String clueEntryWechat = entity.getClueEntryWechat();
        if (clueEntryWechat != null) {
            stmt.bindString(38, clueEntryWechat);
        }
 
        String clueEntryEmail = entity.getClueEntryEmail();
        if (clueEntryEmail != null) {
            stmt.bindString(39, clueEntryEmail);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(40, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(41, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(42, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(43, spare4);
        }
 
        // Parameter 44, for ordinal 43, is the last column parameter; the number of bound
        // positions has to equal the 44 columns of createTable.
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(44, spare5);
        }
    }

    /**
     * Same column-to-parameter mapping as the DatabaseStatement version above, but on the Android
     * framework's SQLiteStatement. A change to one method must be made to the other with the same
     * indexes, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClueModel entity) {
        // Cleared for the same reason as above: a reused statement would otherwise carry over
        // values for fields that are null in this entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String clueEntryName = entity.getClueEntryName();
        if (clueEntryName != null) {
            stmt.bindString(3, clueEntryName);
        }
 
        String clueEntryComName = entity.getClueEntryComName();
        if (clueEntryComName != null) {
            stmt.bindString(4, clueEntryComName);
        }
 
        String clueEntryCellphone = entity.getClueEntryCellphone();
        if (clueEntryCellphone != null) {
            stmt.bindString(5, clueEntryCellphone);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String dataStatus = entity.getDataStatus();
        if (dataStatus != null) {
            stmt.bindString(7, dataStatus);
        }
 
        Double clueLongitude = entity.getClueLongitude();
        if (clueLongitude != null) {
            stmt.bindDouble(8, clueLongitude);
        }
 
        Double clueLatitude = entity.getClueLatitude();
        if (clueLatitude != null) {
            stmt.bindDouble(9, clueLatitude);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(10, userAccount);
        }
 
        String turnover = entity.getTurnover();
        if (turnover != null) {
            stmt.bindString(11, turnover);
        }
 
        String legalPerson = entity.getLegalPerson();
        if (legalPerson != null) {
            stmt.bindString(12, legalPerson);
        }
 
        String comInfo = entity.getComInfo();
        if (comInfo != null) {
            stmt.bindString(13, comInfo);
        }
 
        String mainProduce = entity.getMainProduce();
        if (mainProduce != null) {
            stmt.bindString(14, mainProduce);
        }
 
        String mainIndustry = entity.getMainIndustry();
        if (mainIndustry != null) {
            stmt.bindString(15, mainIndustry);
        }
 
        String secondIndustry = entity.getSecondIndustry();
        if (secondIndustry != null) {
            stmt.bindString(16, secondIndustry);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(17, comType);
        }
 
        String comSite = entity.getComSite();
        if (comSite != null) {
            stmt.bindString(18, comSite);
        }
 
        String registedCapital = entity.getRegistedCapital();
        if (registedCapital != null) {
            stmt.bindString(19, registedCapital);
        }
 
        String employeesNum = entity.getEmployeesNum();
        if (employeesNum != null) {
            stmt.bindString(20, employeesNum);
        }
 
        String mainMarket = entity.getMainMarket();
        if (mainMarket != null) {
            stmt.bindString(21, mainMarket);
        }
 
        String industrySecond = entity.getIndustrySecond();
        if (industrySecond != null) {
            stmt.bindString(22, industrySecond);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(23, status);
        }
 
        String dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindString(24, dataFrom);
        }
 
        Integer emailSendState = entity.getEmailSendState();
        if (emailSendState != null) {
            stmt.bindLong(25, emailSendState);
        }
 
        Integer qixinMatch = entity.getQixinMatch();
        if (qixinMatch != null) {
            stmt.bindLong(26, qixinMatch);
        }
 
        String clueEntryMajor = entity.getClueEntryMajor();
        if (clueEntryMajor != null) {
            stmt.bindString(27, clueEntryMajor);
        }
 
        String comAddress = entity.getComAddress();
        if (comAddress != null) {
            stmt.bindString(28, comAddress);
        }
 
        String clueEntryTelephone = entity.getClueEntryTelephone();
        if (clueEntryTelephone != null) {
            stmt.bindString(29, clueEntryTelephone);
        }
 
        String chuanzhen = entity.getChuanzhen();
        if (chuanzhen != null) {
            stmt.bindString(30, chuanzhen);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(31, scope);
        }
 
        String clueEntryCellphone2 = entity.getClueEntryCellphone2();
        if (clueEntryCellphone2 != null) {
            stmt.bindString(32, clueEntryCellphone2);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(33, progress);
        }
 
        String lastAction = entity.getLastAction();
        if (lastAction != null) {
            stmt.bindString(34, lastAction);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(35, lastActionTime);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(36, gender);
        }
 
        String clueEntryBirthday = entity.getClueEntryBirthday();
        if (clueEntryBirthday != null) {
            stmt.bindString(37, clueEntryBirthday);
        }
 
        String clueEntryWechat = entity.getClueEntryWechat();
        if (clueEntryWechat != null) {
            stmt.bindString(38, clueEntryWechat);
        }
 
        String clueEntryEmail = entity.getClueEntryEmail();
        if (clueEntryEmail != null) {
            stmt.bindString(39, clueEntryEmail);
        }
 
        String spare1 = entity.getSpare1();
        if (spare1 != null) {
            stmt.bindString(40, spare1);
        }
 
        String spare2 = entity.getSpare2();
        if (spare2 != null) {
            stmt.bindString(41, spare2);
        }
 
        String spare3 = entity.getSpare3();
        if (spare3 != null) {
            stmt.bindString(42, spare3);
        }
 
        String spare4 = entity.getSpare4();
        if (spare4 != null) {
            stmt.bindString(43, spare4);
        }
 
        String spare5 = entity.getSpare5();
        if (spare5 != null) {
            stmt.bindString(44, spare5);
        }
    }

    /**
     * Returns only the _id value of a row whose CLUE_MODEL columns start at offset, without
     * building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because Cursor.getLong does not return null for a NULL column;
        // with the check, a NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. offset lets the table's 44 columns begin anywhere
     * in the row, so the same code reads a plain query (offset 0) or a joined row where they
     * follow other columns; starting at offset 10, the key is read from column 10 and spare5 from
     * column 53.
     */
    @Override
    public ClueModel readEntity(Cursor cursor, int offset) {
        // The ClueModel constructor takes its 44 arguments in ordinal order, so argument k comes
        // from column offset+k; adding or moving a column means changing this list and the
        // constructor's parameter order together. Each NULL column becomes a null field, never 0
        // or an empty string.
        ClueModel entity = new ClueModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clueEntryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clueEntryComName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clueEntryCellphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataStatus
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // clueLongitude
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // clueLatitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userAccount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // turnover
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // legalPerson
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // comInfo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mainProduce
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // mainIndustry
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // secondIndustry
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // comSite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // registedCapital
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // employeesNum
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mainMarket
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // industrySecond
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // status
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dataFrom
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // emailSendState
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // qixinMatch
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // clueEntryMajor
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // comAddress
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // clueEntryTelephone
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chuanzhen
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // scope
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // clueEntryCellphone2
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // progress
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // lastAction
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // lastActionTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // gender
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // clueEntryBirthday
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // clueEntryWechat
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // clueEntryEmail
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // spare1
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // spare2
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // spare3
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // spare4
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // spare5
        );
        // The new entity already carries its key in dbId, so getKey and hasKey work on it without
        // further steps.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, the key included, instead of
     * creating a new object. Unsaved changes on the instance are replaced, and fields whose column
     * is NULL are set back to null.
     */
    @Override
    public void readEntity(Cursor cursor, ClueModel entity, int offset) {
        // Offsets here match those of the constructor-based readEntity above one for one; the two
        // readers must be edited together.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClueEntryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClueEntryComName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClueEntryCellphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getDouble runs only after isNull, so a NULL longitude leaves the field null rather than
        // setting it to 0.0.
        entity.setClueLongitude(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setClueLatitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setUserAccount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTurnover(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLegalPerson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComInfo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMainProduce(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMainIndustry(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSecondIndustry(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setComType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setComSite(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRegistedCapital(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmployeesNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMainMarket(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIndustrySecond(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDataFrom(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Both Integer fields were written as int values through bindLong, so reading them with
        // getInt returns the stored number unchanged.
        entity.setEmailSendState(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setQixinMatch(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setClueEntryMajor(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setComAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setClueEntryTelephone(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChuanzhen(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setScope(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setClueEntryCellphone2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setProgress(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLastAction(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLastActionTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setGender(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setClueEntryBirthday(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setClueEntryWechat(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setClueEntryEmail(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSpare1(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSpare2(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSpare3(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSpare4(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // spare5 at offset+43 is the last column this reader touches; any columns after it in the
        // cursor row are left alone.
        entity.setSpare5(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    /**
     * Called after an insert with the row id SQLite returned; since _id aliases the row id, that
     * id is the key. Example: an entity with dbId null inserted into a table whose highest _id is
     * 7 normally gets row id 8, which is stored in dbId and returned. If dbId was already set, the
     * row id equals it and the write changes nothing.
     */
    @Override
    protected final Long updateKeyAfterInsert(ClueModel entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns the key the base class uses for key-based operations; a null entity and one that was
     * never inserted (dbId null) both give null.
     */
    @Override
    public Long getKey(ClueModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has a dbId, whether set by the caller or assigned by
     * updateKeyAfterInsert. Unlike getKey it calls getDbId without a null check, so the entity
     * passed in must not be null.
     */
    @Override
    public boolean hasKey(ClueModel entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true tells the base class that entities of this type may be updated in place,
     * including through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
