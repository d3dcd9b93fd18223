/*
 * Maps LLAllListModelDB objects to rows of the SQLite table LLALL_LIST_MODEL_DB for greenDAO's
 * AbstractDao, keyed by the entity's String id rather than the SQLite rowid. The static
 * createTable and dropTable methods manage the schema, while the two bindValues overloads write an
 * entity's 50 fields into a prepared statement. The readKey and both readEntity methods rebuild a
 * key or an entity from a cursor row. Every one of these depends on a single column order:
 * Properties ordinals, CREATE TABLE column order, 1-based bind positions and 0-based cursor
 * positions (plus offset) must all agree, so adding or moving a column means editing all six
 * places in step.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.LLAllListModelDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LLALL_LIST_MODEL_DB".
*/
public class LLAllListModelDBDao extends AbstractDao<LLAllListModelDB, String> {

    /**
     * Table name as written in the generated SQL; createTable and dropTable repeat it as a
     * literal, so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "LLALL_LIST_MODEL_DB";

    /**
     * Properties of entity LLAllListModelDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the 0-based cursor position relative to offset, and ordinal + 1 is the
         * bind position. For example, SELECT_TYPE with ordinal 0 is read at offset + 0 and bound
         * at position 1.
         */
        public final static Property SelectType = new Property(0, String.class, "selectType", false, "SELECT_TYPE");
        /**
         * The only property flagged true as primary key. With ordinal 1 it is read at cursor
         * offset + 1 by readKey and readEntity and bound at position 2 in both bindValues
         * overloads.
         */
        public final static Property Id = new Property(1, String.class, "id", true, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property HeadImg = new Property(3, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Department = new Property(5, String.class, "department", false, "DEPARTMENT");
        public final static Property CustomerName = new Property(6, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CustomerId = new Property(7, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property CustomerPhone = new Property(8, String.class, "customerPhone", false, "CUSTOMER_PHONE");
        public final static Property CustomerCompany = new Property(9, String.class, "customerCompany", false, "CUSTOMER_COMPANY");
        public final static Property Progress = new Property(10, String.class, "progress", false, "PROGRESS");
        public final static Property TipName = new Property(11, String.class, "tipName", false, "TIP_NAME");
        public final static Property Time = new Property(12, String.class, "time", false, "TIME");
        public final static Property DataType = new Property(13, String.class, "dataType", false, "DATA_TYPE");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property PraiseType = new Property(15, String.class, "praiseType", false, "PRAISE_TYPE");
        public final static Property Comments = new Property(16, String.class, "comments", false, "COMMENTS");
        public final static Property Praises = new Property(17, String.class, "praises", false, "PRAISES");
        public final static Property Content = new Property(18, String.class, "content", false, "CONTENT");
        /**
         * The first of four int-typed properties (direction, duration, locationType, contactType);
         * each maps to an INTEGER NOT NULL column and is bound and read with no null check.
         */
        public final static Property Direction = new Property(19, int.class, "direction", false, "DIRECTION");
        public final static Property RecordUrl = new Property(20, String.class, "recordUrl", false, "RECORD_URL");
        public final static Property Duration = new Property(21, int.class, "duration", false, "DURATION");
        public final static Property WechatId = new Property(22, String.class, "wechatId", false, "WECHAT_ID");
        public final static Property Talker = new Property(23, String.class, "talker", false, "TALKER");
        public final static Property FriendName = new Property(24, String.class, "friendName", false, "FRIEND_NAME");
        public final static Property StartTime = new Property(25, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(26, String.class, "endTime", false, "END_TIME");
        public final static Property Send = new Property(27, String.class, "send", false, "SEND");
        public final static Property Receive = new Property(28, String.class, "receive", false, "RECEIVE");
        public final static Property NumCount = new Property(29, String.class, "numCount", false, "NUM_COUNT");
        public final static Property SensitiveWord = new Property(30, String.class, "sensitiveWord", false, "SENSITIVE_WORD");
        public final static Property Keyword = new Property(31, String.class, "keyword", false, "KEYWORD");
        public final static Property IsSend = new Property(32, String.class, "isSend", false, "IS_SEND");
        public final static Property LastActiion = new Property(33, String.class, "lastActiion", false, "LAST_ACTIION");
        public final static Property FileUrl = new Property(34, String.class, "fileUrl", false, "FILE_URL");
        public final static Property RecodeType = new Property(35, String.class, "recodeType", false, "RECODE_TYPE");
        public final static Property Types = new Property(36, String.class, "types", false, "TYPES");
        public final static Property Title = new Property(37, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(38, String.class, "text", false, "TEXT");
        public final static Property Topic = new Property(39, String.class, "topic", false, "TOPIC");
        /**
         * Ordinal 40 int column: bound at position 41 with bindLong and read with
         * cursor.getInt(offset + 40).
         */
        public final static Property LocationType = new Property(40, int.class, "locationType", false, "LOCATION_TYPE");
        public final static Property Location = new Property(41, String.class, "location", false, "LOCATION");
        public final static Property CompanyAddress = new Property(42, String.class, "companyAddress", false, "COMPANY_ADDRESS");
        public final static Property OutLocation = new Property(43, String.class, "outLocation", false, "OUT_LOCATION");
        public final static Property Longitude = new Property(44, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(45, String.class, "latitude", false, "LATITUDE");
        public final static Property BuildName = new Property(46, String.class, "buildName", false, "BUILD_NAME");
        public final static Property CompanyName = new Property(47, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Modify = new Property(48, String.class, "modify", false, "MODIFY");
        /**
         * Last ordinal, 49, so the table has 50 columns and the highest bind position used is 50.
         */
        public final static Property ContactType = new Property(49, int.class, "contactType", false, "CONTACT_TYPE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session; all mapping logic lives in the
     * overrides below.
     */
    public LLAllListModelDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to AbstractDao along
     * with the config.
     */
    public LLAllListModelDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement below, so both statements either
        // tolerate an existing object or both fail. With ifNotExists false, a second call fails in
        // SQLite because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties ordinal order, and that position is what readEntity
        // relies on. The text columns accept NULL. ID and the four integer columns are NOT NULL,
        // so an entity needs a non-null id before it can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"LLALL_LIST_MODEL_DB\" (" + //
                "\"SELECT_TYPE\" TEXT," + // 0: selectType
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"HEAD_IMG\" TEXT," + // 3: headImg
                "\"NAME\" TEXT," + // 4: name
                "\"DEPARTMENT\" TEXT," + // 5: department
                "\"CUSTOMER_NAME\" TEXT," + // 6: customerName
                "\"CUSTOMER_ID\" TEXT," + // 7: customerId
                "\"CUSTOMER_PHONE\" TEXT," + // 8: customerPhone
                "\"CUSTOMER_COMPANY\" TEXT," + // 9: customerCompany
                "\"PROGRESS\" TEXT," + // 10: progress
                "\"TIP_NAME\" TEXT," + // 11: tipName
                "\"TIME\" TEXT," + // 12: time
                "\"DATA_TYPE\" TEXT," + // 13: dataType
                "\"REMARK\" TEXT," + // 14: remark
                "\"PRAISE_TYPE\" TEXT," + // 15: praiseType
                "\"COMMENTS\" TEXT," + // 16: comments
                "\"PRAISES\" TEXT," + // 17: praises
                "\"CONTENT\" TEXT," + // 18: content
                "\"DIRECTION\" INTEGER NOT NULL ," + // 19: direction
                "\"RECORD_URL\" TEXT," + // 20: recordUrl
                "\"DURATION\" INTEGER NOT NULL ," + // 21: duration
                "\"WECHAT_ID\" TEXT," + // 22: wechatId
                "\"TALKER\" TEXT," + // 23: talker
                "\"FRIEND_NAME\" TEXT," + // 24: friendName
                "\"START_TIME\" TEXT," + // 25: startTime
                "\"END_TIME\" TEXT," + // 26: endTime
                "\"SEND\" TEXT," + // 27: send
                "\"RECEIVE\" TEXT," + // 28: receive
                "\"NUM_COUNT\" TEXT," + // 29: numCount
                "\"SENSITIVE_WORD\" TEXT," + // 30: sensitiveWord
                "\"KEYWORD\" TEXT," + // 31: keyword
                "\"IS_SEND\" TEXT," + // 32: isSend
                "\"LAST_ACTIION\" TEXT," + // 33: lastActiion
                "\"FILE_URL\" TEXT," + // 34: fileUrl
                "\"RECODE_TYPE\" TEXT," + // 35: recodeType
                "\"TYPES\" TEXT," + // 36: types
                "\"TITLE\" TEXT," + // 37: title
                "\"TEXT\" TEXT," + // 38: text
                "\"TOPIC\" TEXT," + // 39: topic
                "\"LOCATION_TYPE\" INTEGER NOT NULL ," + // 40: locationType
                "\"LOCATION\" TEXT," + // 41: location
                "\"COMPANY_ADDRESS\" TEXT," + // 42: companyAddress
                "\"OUT_LOCATION\" TEXT," + // 43: outLocation
                "\"LONGITUDE\" TEXT," + // 44: longitude
                "\"LATITUDE\" TEXT," + // 45: latitude
                "\"BUILD_NAME\" TEXT," + // 46: buildName
                "\"COMPANY_NAME\" TEXT," + // 47: companyName
                "\"MODIFY\" TEXT," + // 48: modify
                "\"CONTACT_TYPE\" INTEGER NOT NULL );"); // 49: contactType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LLALL_LIST_MODEL_DB_ID" +
                " ON \"LLALL_LIST_MODEL_DB\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        // Dropping the table in SQLite also removes IDX_LLALL_LIST_MODEL_DB_ID, so no separate
        // DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LLALL_LIST_MODEL_DB\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload
     * below performs the same binds in the same order, so any change here must be mirrored there.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LLAllListModelDB entity) {
        // A null String field skips its bind call. Clearing first is therefore what leaves that
        // parameter NULL instead of carrying over a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // Each text field follows one pattern: read the getter, and bind at ordinal + 1 only when
        // the value is non-null. An entity with selectType null leaves parameter 1 unbound, so the
        // row stores NULL.
        String selectType = entity.getSelectType();
        if (selectType != null) {
            stmt.bindString(1, selectType);
        }
 
        // The key goes to position 2 because its ordinal is 1. If id is null the parameter stays
        // NULL after clearBindings, and the ID column's NOT NULL constraint then applies.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(6, department);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(7, customerName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(8, customerId);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(9, customerPhone);
        }
 
        String customerCompany = entity.getCustomerCompany();
        if (customerCompany != null) {
            stmt.bindString(10, customerCompany);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(11, progress);
        }
 
        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(12, tipName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(14, dataType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String praiseType = entity.getPraiseType();
        if (praiseType != null) {
            stmt.bindString(16, praiseType);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, comments);
        }
 
        String praises = entity.getPraises();
        if (praises != null) {
            stmt.bindString(18, praises);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
        // Primitive int fields are always bound, widened to long, with no null branch. Position 20
        // corresponds to ordinal 19 (DIRECTION).
        stmt.bindLong(20, entity.getDirection());
 
        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(21, recordUrl);
        }
        // DURATION, ordinal 21, is bound at position 22 with bindLong. Its value cannot be absent
        // because the getter returns a primitive.
        stmt.bindLong(22, entity.getDuration());
 
        String wechatId = entity.getWechatId();
        if (wechatId != null) {
            stmt.bindString(23, wechatId);
        }
 
        String talker = entity.getTalker();
        if (talker != null) {
            stmt.bindString(24, talker);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(25, friendName);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(26, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(27, endTime);
        }
 
        String send = entity.getSend();
        if (send != null) {
            stmt.bindString(28, send);
        }
 
        String receive = entity.getReceive();
        if (receive != null) {
            stmt.bindString(29, receive);
        }
 
        String numCount = entity.getNumCount();
        if (numCount != null) {
            stmt.bindString(30, numCount);
        }
 
        String sensitiveWord = entity.getSensitiveWord();
        if (sensitiveWord != null) {
            stmt.bindString(31, sensitiveWord);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(32, keyword);
        }
 
        String isSend = entity.getIsSend();
        if (isSend != null) {
            stmt.bindString(33, isSend);
        }
 
        String lastActiion = entity.getLastActiion();
        if (lastActiion != null) {
            stmt.bindString(34, lastActiion);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(35, fileUrl);
        }
 
        String recodeType = entity.getRecodeType();
        if (recodeType != null) {
            stmt.bindString(36, recodeType);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(37, types);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(39, text);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(40, topic);
        }
        // LOCATION_TYPE, ordinal 40, bound at position 41; as an int it is written even when it is
        // 0.
        stmt.bindLong(41, entity.getLocationType());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(42, location);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(43, companyAddress);
        }
 
        String outLocation = entity.getOutLocation();
        if (outLocation != null) {
            stmt.bindString(44, outLocation);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(45, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(46, latitude);
        }
 
        String buildName = entity.getBuildName();
        if (buildName != null) {
            stmt.bindString(47, buildName);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(48, companyName);
        }
 
        String modify = entity.getModify();
        if (modify != null) {
            stmt.bindString(49, modify);
        }
        // Final bind at position 50 for CONTACT_TYPE (ordinal 49), matching the 50 columns created
        // by createTable.
        stmt.bindLong(50, entity.getContactType());
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement directly. Positions and null handling must stay identical between the two.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LLAllListModelDB entity) {
        // Resets every parameter so that fields skipped as null end up NULL rather than keeping an
        // earlier entity's value.
        stmt.clearBindings();
 
        String selectType = entity.getSelectType();
        if (selectType != null) {
            stmt.bindString(1, selectType);
        }
 
        // Key bound at position 2; a null id leaves it unbound, exactly as in the other overload.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(6, department);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(7, customerName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(8, customerId);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(9, customerPhone);
        }
 
        String customerCompany = entity.getCustomerCompany();
        if (customerCompany != null) {
            stmt.bindString(10, customerCompany);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(11, progress);
        }
 
        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(12, tipName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(14, dataType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String praiseType = entity.getPraiseType();
        if (praiseType != null) {
            stmt.bindString(16, praiseType);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, comments);
        }
 
        String praises = entity.getPraises();
        if (praises != null) {
            stmt.bindString(18, praises);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
        stmt.bindLong(20, entity.getDirection());
 
        String recordUrl = entity.getRecordUrl();
        if (recordUrl != null) {
            stmt.bindString(21, recordUrl);
        }
        stmt.bindLong(22, entity.getDuration());
 
        String wechatId = entity.getWechatId();
        if (wechatId != null) {
            stmt.bindString(23, wechatId);
        }
 
        String talker = entity.getTalker();
        if (talker != null) {
            stmt.bindString(24, talker);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(25, friendName);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(26, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(27, endTime);
        }
 
        String send = entity.getSend();
        if (send != null) {
            stmt.bindString(28, send);
        }
 
        String receive = entity.getReceive();
        if (receive != null) {
            stmt.bindString(29, receive);
        }
 
        String numCount = entity.getNumCount();
        if (numCount != null) {
            stmt.bindString(30, numCount);
        }
 
        String sensitiveWord = entity.getSensitiveWord();
        if (sensitiveWord != null) {
            stmt.bindString(31, sensitiveWord);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(32, keyword);
        }
 
        String isSend = entity.getIsSend();
        if (isSend != null) {
            stmt.bindString(33, isSend);
        }
 
        String lastActiion = entity.getLastActiion();
        if (lastActiion != null) {
            stmt.bindString(34, lastActiion);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(35, fileUrl);
        }
 
        String recodeType = entity.getRecodeType();
        if (recodeType != null) {
            stmt.bindString(36, recodeType);
        }
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(37, types);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(39, text);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(40, topic);
        }
        // LOCATION_TYPE at 41, matching the DatabaseStatement overload.
        stmt.bindLong(41, entity.getLocationType());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(42, location);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(43, companyAddress);
        }
 
        String outLocation = entity.getOutLocation();
        if (outLocation != null) {
            stmt.bindString(44, outLocation);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(45, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(46, latitude);
        }
 
        String buildName = entity.getBuildName();
        if (buildName != null) {
            stmt.bindString(47, buildName);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(48, companyName);
        }
 
        String modify = entity.getModify();
        if (modify != null) {
            stmt.bindString(49, modify);
        }
        // Last parameter, position 50, closes the mirror of the DatabaseStatement overload.
        stmt.bindLong(50, entity.getContactType());
    }

    /**
     * Returns only the primary key from a row, without building an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 1, so it is read at offset + 1. With offset 0 that is cursor
        // column 1; if this entity's columns start at column 10 of a wider row, it reads column
        // 11. A NULL is returned as null rather than passed to getString.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /**
     * Builds a new entity from the 50 columns starting at offset.
     */
    @Override
    public LLAllListModelDB readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor by position, so they must stay in ordinal order 0
        // through 49. Each text column is null-checked and passed as null when NULL, while the
        // four int columns (offset + 19, 21, 40 and 49) are read straight with getInt because
        // their columns are NOT NULL.
        LLAllListModelDB entity = new LLAllListModelDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // selectType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // department
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customerId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // customerPhone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // customerCompany
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // progress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tipName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dataType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // praiseType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comments
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // praises
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // content
            cursor.getInt(offset + 19), // direction
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // recordUrl
            cursor.getInt(offset + 21), // duration
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // wechatId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // talker
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // friendName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // startTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // endTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // send
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // receive
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // numCount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // sensitiveWord
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // keyword
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // isSend
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // lastActiion
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // fileUrl
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // recodeType
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // types
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // title
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // text
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // topic
            cursor.getInt(offset + 40), // locationType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // location
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // companyAddress
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // outLocation
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // longitude
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // latitude
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // buildName
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // companyName
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // modify
            cursor.getInt(offset + 49) // contactType
        );
        // Returns the freshly built entity.
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the row at offset, using setters in the same
     * ordinal order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, LLAllListModelDB entity, int offset) {
        // Every field is assigned, including null ones, so a value left over in the entity is
        // replaced by null when the column is NULL.
        entity.setSelectType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The key is overwritten too, so after this call the entity's id reflects the row read at
        // offset + 1, not its previous value.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomerPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProgress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTipName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDataType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPraiseType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setComments(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPraises(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Int fields are set from getInt without a null check, consistent with their NOT NULL
        // columns; ordinal 19 is read at offset + 19.
        entity.setDirection(cursor.getInt(offset + 19));
        entity.setRecordUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDuration(cursor.getInt(offset + 21));
        entity.setWechatId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTalker(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFriendName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStartTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEndTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSend(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReceive(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNumCount(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSensitiveWord(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKeyword(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsSend(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLastActiion(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFileUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRecodeType(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTypes(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTitle(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setText(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTopic(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setLocationType(cursor.getInt(offset + 40));
        entity.setLocation(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCompanyAddress(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setOutLocation(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setLongitude(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setLatitude(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBuildName(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCompanyName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setModify(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // Last column, ordinal 49; together with the lines above this assigns all 50 fields.
        entity.setContactType(cursor.getInt(offset + 49));
     }
    
    /**
     * Called once the base class has a rowid from an insert. The key here is the String id the
     * entity already carries, so rowId is ignored and the existing id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(LLAllListModelDB entity, long rowId) {
        // No conversion from rowId: a row inserted with id "a1" keeps "a1" as its key, whatever
        // rowid SQLite assigned.
        return entity.getId();
    }
    
    /**
     * Extracts the key for the base class's identity and lookup handling.
     */
    @Override
    public String getKey(LLAllListModelDB entity) {
        // Null-tolerant: a null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Decides whether the entity already carries a key. A null id means false, and an empty string
     * still counts as present, since only null is tested.
     */
    @Override
    public boolean hasKey(LLAllListModelDB entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao whether entity objects of this type may be modified.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, independent of any entity state.
        return true;
    }
    
}
