/*
 * Maps SipCallLogModel objects to rows of the SQLite table SIP_CALL_LOG_MODEL through greenDAO's
 * AbstractDao, keyed by a Long row id. The Properties list, the column order in createTable, the
 * bind positions in both bindValues methods and the cursor offsets in both readEntity methods all
 * describe the same 34 columns in one order. A column that is added or moved must therefore change
 * in all of them together. Writes go from entity to statement through bindValues. Reads go from
 * cursor to entity through readEntity. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity. createTable and dropTable are static and work on a Database without any
 * DAO instance.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.SipCallLogModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the dbId field. The base class runs the SQL itself, while this
 * subclass only supplies the mapping between the entity's fields and the table's columns, plus the
 * key access that greenDAO uses to tell rows apart.
 */
public class SipCallLogModelDao extends AbstractDao<SipCallLogModel, Long> {

    /**
     * This name matches the quoted table name in createTable and dropTable. Those methods spell it
     * out literally instead of using this constant, so renaming the table means changing all three
     * places.
     */
    public static final String TABLENAME = "SIP_CALL_LOG_MODEL";

    /**
     * Properties of entity SipCallLogModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of every Property is its column position. That position is the cursor
         * offset used in readEntity and is one less than the parameter index used in bindValues.
         * Ordinal 0 with the primary-key flag set to true makes this the key, and its column _id
         * is declared INTEGER PRIMARY KEY in createTable.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The column behind this property is UNIQUE, so a plain insert of a second row with the
         * same non-null callActionId fails with a constraint error. Rows whose value is null do
         * not collide, because SQLite lets a UNIQUE column hold many NULLs.
         */
        public final static Property CallActionId = new Property(1, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(3, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(4, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property CompanyCode = new Property(5, String.class, "companyCode", false, "COMPANY_CODE");
        /**
         * This is a primitive int, so createTable declares its column NOT NULL and bindValues
         * binds it without a null check. The same holds for the other primitive properties:
         * IsMissedCall, CallSeconds, Delete, CustomerType and Channel, six in all.
         */
        public final static Property CallType = new Property(6, int.class, "callType", false, "CALL_TYPE");
        public final static Property LastActionTime = new Property(7, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        /**
         * This primitive boolean is stored as an INTEGER holding 1 or 0, and it is never NULL.
         */
        public final static Property IsMissedCall = new Property(8, boolean.class, "isMissedCall", false, "IS_MISSED_CALL");
        public final static Property ActionType = new Property(9, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property CallSeconds = new Property(10, int.class, "callSeconds", false, "CALL_SECONDS");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property StartCallTime = new Property(12, Long.class, "startCallTime", false, "START_CALL_TIME");
        public final static Property RecordFrom = new Property(13, Integer.class, "recordFrom", false, "RECORD_FROM");
        /**
         * Unlike IsMissedCall, this uses the Boolean wrapper, so it has three states. Null is
         * stored as SQL NULL, while true and false become 1 and 0.
         */
        public final static Property Clip = new Property(14, Boolean.class, "clip", false, "CLIP");
        public final static Property ClipStart = new Property(15, Long.class, "clipStart", false, "CLIP_START");
        public final static Property ClipStop = new Property(16, Long.class, "clipStop", false, "CLIP_STOP");
        public final static Property CallId = new Property(17, String.class, "callId", false, "CALL_ID");
        public final static Property CallerNumber = new Property(18, String.class, "callerNumber", false, "CALLER_NUMBER");
        public final static Property Start = new Property(19, Long.class, "start", false, "START");
        public final static Property ClueId = new Property(20, String.class, "clueId", false, "CLUE_ID");
        public final static Property FilePath = new Property(21, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileCreateTime = new Property(22, String.class, "fileCreateTime", false, "FILE_CREATE_TIME");
        /**
         * DELETE is an SQL keyword. createTable accepts it as a column name only because it wraps
         * every identifier in double quotes.
         */
        public final static Property Delete = new Property(23, int.class, "delete", false, "DELETE");
        public final static Property CustomerType = new Property(24, int.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property RelationContactsId = new Property(25, String.class, "relationContactsId", false, "RELATION_CONTACTS_ID");
        public final static Property JdCustomField = new Property(26, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property HangupFormJson = new Property(27, String.class, "hangupFormJson", false, "HANGUP_FORM_JSON");
        public final static Property SimPhone = new Property(28, String.class, "simPhone", false, "SIM_PHONE");
        public final static Property SimNumber = new Property(29, String.class, "simNumber", false, "SIM_NUMBER");
        public final static Property SlotIndex = new Property(30, String.class, "slotIndex", false, "SLOT_INDEX");
        public final static Property ActState = new Property(31, Integer.class, "actState", false, "ACT_STATE");
        public final static Property PlanId = new Property(32, String.class, "planId", false, "PLAN_ID");
        /**
         * This is the last column, at ordinal 33. bindValues binds it at parameter index 34, and
         * readEntity reads it at offset + 33.
         */
        public final static Property Channel = new Property(33, int.class, "channel", false, "CHANNEL");
    }


    /**
     * This form passes only the table configuration to the base class, with no session.
     */
    public SipCallLogModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands the session to the base class along with the configuration.
     */
    public SipCallLogModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement can run against a database that already has the
        // table without failing. When it is false, CREATE TABLE raises an error if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite hands out _id values that are never reused, even after rows
        // are deleted. The trailing index comments give each column's position, which must line up
        // with Properties and with the bind and read code.
        db.execSQL("CREATE TABLE " + constraint + "\"SIP_CALL_LOG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"CALL_ACTION_ID\" TEXT UNIQUE ," + // 1: callActionId
                "\"ID\" TEXT," + // 2: id
                "\"CUSTOMER_NAME\" TEXT," + // 3: customerName
                "\"CELL_PHONE\" TEXT," + // 4: cellPhone
                "\"COMPANY_CODE\" TEXT," + // 5: companyCode
                "\"CALL_TYPE\" INTEGER NOT NULL ," + // 6: callType
                "\"LAST_ACTION_TIME\" TEXT," + // 7: lastActionTime
                "\"IS_MISSED_CALL\" INTEGER NOT NULL ," + // 8: isMissedCall
                "\"ACTION_TYPE\" INTEGER," + // 9: actionType
                "\"CALL_SECONDS\" INTEGER NOT NULL ," + // 10: callSeconds
                "\"URL\" TEXT," + // 11: url
                "\"START_CALL_TIME\" INTEGER," + // 12: startCallTime
                "\"RECORD_FROM\" INTEGER," + // 13: recordFrom
                "\"CLIP\" INTEGER," + // 14: clip
                "\"CLIP_START\" INTEGER," + // 15: clipStart
                "\"CLIP_STOP\" INTEGER," + // 16: clipStop
                "\"CALL_ID\" TEXT," + // 17: callId
                "\"CALLER_NUMBER\" TEXT," + // 18: callerNumber
                "\"START\" INTEGER," + // 19: start
                "\"CLUE_ID\" TEXT," + // 20: clueId
                "\"FILE_PATH\" TEXT," + // 21: filePath
                "\"FILE_CREATE_TIME\" TEXT," + // 22: fileCreateTime
                "\"DELETE\" INTEGER NOT NULL ," + // 23: delete
                "\"CUSTOMER_TYPE\" INTEGER NOT NULL ," + // 24: customerType
                "\"RELATION_CONTACTS_ID\" TEXT," + // 25: relationContactsId
                "\"JD_CUSTOM_FIELD\" TEXT," + // 26: jdCustomField
                "\"HANGUP_FORM_JSON\" TEXT," + // 27: hangupFormJson
                "\"SIM_PHONE\" TEXT," + // 28: simPhone
                "\"SIM_NUMBER\" TEXT," + // 29: simNumber
                "\"SLOT_INDEX\" TEXT," + // 30: slotIndex
                "\"ACT_STATE\" INTEGER," + // 31: actState
                "\"PLAN_ID\" TEXT," + // 32: planId
                "\"CHANNEL\" INTEGER NOT NULL );"); // 33: channel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the DROP fails if the table is absent. Dropping deletes every
        // stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIP_CALL_LOG_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SipCallLogModel entity) {
        // Clearing first resets all 34 parameters to NULL. greenDAO may reuse a compiled statement
        // across entities, so without this step a null field would be skipped and the previous
        // entity's value would stay bound in its place.
        stmt.clearBindings();
 
        // A null dbId is left unbound, which leaves _id as NULL. On insert, SQLite then assigns
        // the next row id, and updateKeyAfterInsert later writes it back into the entity.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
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
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(6, companyCode);
        }
        // Primitive fields are bound unconditionally at their ordinal plus one. For example, a
        // callType of 2 is bound at index 7 as the long value 2.
        stmt.bindLong(7, entity.getCallType());
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(8, lastActionTime);
        }
        // The flag is stored as a number: true binds 1 and false binds 0. readEntity turns it back
        // into a boolean with getShort(...) != 0.
        stmt.bindLong(9, entity.getIsMissedCall() ? 1L: 0L);
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(10, actionType);
        }
        stmt.bindLong(11, entity.getCallSeconds());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(13, startCallTime);
        }
 
        Integer recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindLong(14, recordFrom);
        }
 
        // Because clip is nullable, null is skipped and stays NULL from clearBindings. Otherwise,
        // true binds 1 and false binds 0, so the column keeps all three states.
        Boolean clip = entity.getClip();
        if (clip != null) {
            stmt.bindLong(15, clip ? 1L: 0L);
        }
 
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(16, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(17, clipStop);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(18, callId);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(19, callerNumber);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(20, start);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(21, clueId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(22, filePath);
        }
 
        String fileCreateTime = entity.getFileCreateTime();
        if (fileCreateTime != null) {
            stmt.bindString(23, fileCreateTime);
        }
        // delete and customerType are primitives, bound at indexes 24 and 25 with no null check,
        // which matches their NOT NULL columns.
        stmt.bindLong(24, entity.getDelete());
        stmt.bindLong(25, entity.getCustomerType());
 
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(26, relationContactsId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(27, jdCustomField);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(28, hangupFormJson);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(29, simPhone);
        }
 
        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(30, simNumber);
        }
 
        String slotIndex = entity.getSlotIndex();
        if (slotIndex != null) {
            stmt.bindString(31, slotIndex);
        }
 
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(32, actState);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(33, planId);
        }
        // channel closes the parameter list at index 34. The statement the base class prepares
        // must have exactly this many parameters, in this order.
        stmt.bindLong(34, entity.getChannel());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SipCallLogModel entity) {
        // This overload does the same binding as the DatabaseStatement version above, but on
        // Android's SQLiteStatement. Its indexes, null checks and 1/0 conversions must stay
        // identical to that version, or rows written through the two paths would differ.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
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
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(6, companyCode);
        }
        stmt.bindLong(7, entity.getCallType());
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(8, lastActionTime);
        }
        // This uses the same 1/0 encoding of isMissedCall as the other overload, so both write
        // paths produce rows that readEntity decodes the same way.
        stmt.bindLong(9, entity.getIsMissedCall() ? 1L: 0L);
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(10, actionType);
        }
        stmt.bindLong(11, entity.getCallSeconds());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(13, startCallTime);
        }
 
        Integer recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindLong(14, recordFrom);
        }
 
        Boolean clip = entity.getClip();
        if (clip != null) {
            stmt.bindLong(15, clip ? 1L: 0L);
        }
 
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(16, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(17, clipStop);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(18, callId);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(19, callerNumber);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(20, start);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(21, clueId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(22, filePath);
        }
 
        String fileCreateTime = entity.getFileCreateTime();
        if (fileCreateTime != null) {
            stmt.bindString(23, fileCreateTime);
        }
        stmt.bindLong(24, entity.getDelete());
        stmt.bindLong(25, entity.getCustomerType());
 
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(26, relationContactsId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(27, jdCustomField);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(28, hangupFormJson);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(29, simPhone);
        }
 
        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(30, simNumber);
        }
 
        String slotIndex = entity.getSlotIndex();
        if (slotIndex != null) {
            stmt.bindString(31, slotIndex);
        }
 
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(32, actState);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(33, planId);
        }
        // The final index here must match index 34 in the other overload and ordinal 33 in
        // Properties.
        stmt.bindLong(34, entity.getChannel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so it sits at offset + 0. The offset lets
        // these columns start partway through a wider row. For example, with offset 5 the key is
        // read from column 5, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SipCallLogModel readEntity(Cursor cursor, int offset) {
        // The arguments are passed in column order, which must match the parameter order of the
        // SipCallLogModel constructor. Nullable columns are checked with isNull first and become
        // null. NOT NULL columns, such as offset + 6 for callType, are read directly because they
        // never hold NULL.
        SipCallLogModel entity = new SipCallLogModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // callActionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cellPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyCode
            cursor.getInt(offset + 6), // callType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastActionTime
            cursor.getShort(offset + 8) != 0, // isMissedCall
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // actionType
            cursor.getInt(offset + 10), // callSeconds
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // startCallTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // recordFrom
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // clip
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // clipStart
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // clipStop
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // callId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // callerNumber
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // start
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // clueId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // filePath
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fileCreateTime
            cursor.getInt(offset + 23), // delete
            cursor.getInt(offset + 24), // customerType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // relationContactsId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jdCustomField
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // hangupFormJson
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // simPhone
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // simNumber
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // slotIndex
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // actState
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // planId
            cursor.getInt(offset + 33) // channel
        );
        // Each call builds a fresh object from the current cursor row. The cursor's position is
        // not moved here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SipCallLogModel entity, int offset) {
        // Every field of the existing entity is overwritten, nulls included. A NULL url column,
        // for example, clears a url that was set on the object before the refresh.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCellPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallType(cursor.getInt(offset + 6));
        entity.setLastActionTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value, such as the 1 that bindValues writes for true, reads back as
        // true, and 0 reads back as false.
        entity.setIsMissedCall(cursor.getShort(offset + 8) != 0);
        entity.setActionType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCallSeconds(cursor.getInt(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartCallTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setRecordFrom(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // NULL reads back as null, 0 as false, and 1 as true. This keeps the three states that
        // bindValues stores for clip.
        entity.setClip(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setClipStart(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setClipStop(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCallId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCallerNumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStart(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setClueId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFilePath(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFileCreateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDelete(cursor.getInt(offset + 23));
        entity.setCustomerType(cursor.getInt(offset + 24));
        entity.setRelationContactsId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJdCustomField(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHangupFormJson(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSimPhone(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSimNumber(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSlotIndex(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setActState(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setPlanId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // channel is read from offset + 33, the last of the 34 columns. With a nonzero offset, for
        // example 5, that is column 38 of the cursor.
        entity.setChannel(cursor.getInt(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SipCallLogModel entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's key. For example, inserting an
        // entity whose dbId is null gets rowId 42, so dbId becomes 42 and 42 is returned as the
        // key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SipCallLogModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SipCallLogModel entity) {
        // entity must not be null, because it is dereferenced directly, unlike in getKey. The
        // method returns false for an entity that has not been inserted and still has a null dbId.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against these rows and refresh existing
        // entities from the database.
        return true;
    }
    
}
