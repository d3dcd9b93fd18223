/*
 * Maps CallLogModel objects to rows of the CALL_LOG_MODEL table for greenDAO's AbstractDao base
 * class, which calls these hooks while inserting, updating, loading and deleting. bindValues
 * writes the 36 fields into statement parameters 1 to 36, and readEntity reads them back from
 * cursor columns offset+0 to offset+35, both in the order fixed by createTable and the Properties
 * ordinals. The key is a Long dbId stored in the "_id" INTEGER PRIMARY KEY column. When dbId is
 * null at insert, SQLite picks the row id and updateKeyAfterInsert writes that number back into
 * the entity. Most fields use boxed types and so round-trip null through SQL NULL; the four
 * primitive ones map to NOT NULL columns.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CallLogModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_LOG_MODEL".
 */
public class CallLogModelDao extends AbstractDao<CallLogModel, Long> {

    /**
     * Table name for this DAO; createTable and dropTable repeat it as a literal, so a rename has
     * to touch both.
     */
    public static final String TABLENAME = "CALL_LOG_MODEL";

    /**
     * Properties of entity CallLogModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset and one less than the bind index, so dbId is ordinal 0
         * and bind index 1. Its column name is the lowercase "_id", unlike the upper-case names of
         * the rest, and it is the only property flagged as primary key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CallActionId = new Property(1, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(3, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(4, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property CompanyCode = new Property(5, String.class, "companyCode", false, "COMPANY_CODE");
        /**
         * Boxed types such as Integer, Long and Boolean mark nullable columns. A null field is
         * left unbound and stored as NULL, and a NULL column is read back as null, not as 0 or
         * false.
         */
        public final static Property CallType = new Property(6, Integer.class, "callType", false, "CALL_TYPE");
        public final static Property LastActionTime = new Property(7, String.class, "lastActionTime", false, "LAST_ACTION_TIME");
        /**
         * isMissedCall, customerType, channel and callupload are primitives. That is why their
         * columns carry NOT NULL and why bindValues binds them without a null check.
         */
        public final static Property IsMissedCall = new Property(8, boolean.class, "isMissedCall", false, "IS_MISSED_CALL");
        public final static Property CallSeconds = new Property(9, Integer.class, "callSeconds", false, "CALL_SECONDS");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        /**
         * startCallTime, clipStart, clipStop and start are Long, so each can be absent; they are
         * stored as INTEGER or NULL.
         */
        public final static Property StartCallTime = new Property(11, Long.class, "startCallTime", false, "START_CALL_TIME");
        public final static Property RecordFrom = new Property(12, Integer.class, "recordFrom", false, "RECORD_FROM");
        /**
         * clip is a Boolean, so it has three stored states: NULL, 0 and 1.
         */
        public final static Property Clip = new Property(13, Boolean.class, "clip", false, "CLIP");
        public final static Property ClipStart = new Property(14, Long.class, "clipStart", false, "CLIP_START");
        public final static Property ClipStop = new Property(15, Long.class, "clipStop", false, "CLIP_STOP");
        public final static Property CallId = new Property(16, String.class, "callId", false, "CALL_ID");
        public final static Property CallerNumber = new Property(17, String.class, "callerNumber", false, "CALLER_NUMBER");
        public final static Property Start = new Property(18, Long.class, "start", false, "START");
        public final static Property ClueId = new Property(19, String.class, "clueId", false, "CLUE_ID");
        public final static Property CustomerType = new Property(20, int.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property RelationContactsId = new Property(21, String.class, "relationContactsId", false, "RELATION_CONTACTS_ID");
        public final static Property JdCustomField = new Property(22, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property HangupFormJson = new Property(23, String.class, "hangupFormJson", false, "HANGUP_FORM_JSON");
        public final static Property SimPhone = new Property(24, String.class, "simPhone", false, "SIM_PHONE");
        public final static Property SimNumber = new Property(25, String.class, "simNumber", false, "SIM_NUMBER");
        /**
         * slotIndex is kept as a String and stored in a TEXT column, so it is compared as text in
         * queries, not as a number.
         */
        public final static Property SlotIndex = new Property(26, String.class, "slotIndex", false, "SLOT_INDEX");
        public final static Property Channel = new Property(27, int.class, "channel", false, "CHANNEL");
        public final static Property WorkOrderId = new Property(28, String.class, "workOrderId", false, "WORK_ORDER_ID");
        public final static Property ActState = new Property(29, Integer.class, "actState", false, "ACT_STATE");
        public final static Property ActionType = new Property(30, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property PlanId = new Property(31, String.class, "planId", false, "PLAN_ID");
        public final static Property Callupload = new Property(32, int.class, "callupload", false, "CALLUPLOAD");
        public final static Property Contract_number = new Property(33, String.class, "contract_number", false, "CONTRACT_NUMBER");
        public final static Property Permission = new Property(34, String.class, "permission", false, "PERMISSION");
        public final static Property AppVoicePath = new Property(35, String.class, "appVoicePath", false, "APP_VOICE_PATH");
    }

    /**
     * Creates the DAO from the table config only, with no session attached.
     */
    public CallLogModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Creates the DAO with its owning DaoSession, which is handed to the base class together with
     * the config.
     */
    public CallLogModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so creating a table that already exists is a
        // no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without NOT NULL, which in SQLite makes it the row id, so
        // inserting NULL there makes SQLite choose the value. For example, with rows 1 to 7
        // present, an entity inserted with dbId null would normally get 8.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_LOG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CALL_ACTION_ID\" TEXT," + // 1: callActionId
                "\"ID\" TEXT," + // 2: id
                "\"CUSTOMER_NAME\" TEXT," + // 3: customerName
                "\"CELL_PHONE\" TEXT," + // 4: cellPhone
                "\"COMPANY_CODE\" TEXT," + // 5: companyCode
                "\"CALL_TYPE\" INTEGER," + // 6: callType
                "\"LAST_ACTION_TIME\" TEXT," + // 7: lastActionTime
                "\"IS_MISSED_CALL\" INTEGER NOT NULL," + // 8: isMissedCall
                "\"CALL_SECONDS\" INTEGER," + // 9: callSeconds
                "\"URL\" TEXT," + // 10: url
                "\"START_CALL_TIME\" INTEGER," + // 11: startCallTime
                "\"RECORD_FROM\" INTEGER," + // 12: recordFrom
                "\"CLIP\" INTEGER," + // 13: clip
                "\"CLIP_START\" INTEGER," + // 14: clipStart
                "\"CLIP_STOP\" INTEGER," + // 15: clipStop
                "\"CALL_ID\" TEXT," + // 16: callId
                "\"CALLER_NUMBER\" TEXT," + // 17: callerNumber
                "\"START\" INTEGER," + // 18: start
                "\"CLUE_ID\" TEXT," + // 19: clueId
                "\"CUSTOMER_TYPE\" INTEGER NOT NULL," + // 20: customerType
                "\"RELATION_CONTACTS_ID\" TEXT," + // 21: relationContactsId
                "\"JD_CUSTOM_FIELD\" TEXT," + // 22: jdCustomField
                "\"HANGUP_FORM_JSON\" TEXT," + // 23: hangupFormJson
                "\"SIM_PHONE\" TEXT," + // 24: simPhone
                "\"SIM_NUMBER\" TEXT," + // 25: simNumber
                "\"SLOT_INDEX\" TEXT," + // 26: slotIndex
                "\"CHANNEL\" INTEGER NOT NULL," + // 27: channel
                "\"WORK_ORDER_ID\" TEXT," + // 28: workOrderId
                "\"ACT_STATE\" INTEGER," + // 29: actState
                "\"ACTION_TYPE\" INTEGER," + // 30: actionType
                "\"PLAN_ID\" TEXT," + // 31: planId
                "\"CALLUPLOAD\" INTEGER NOT NULL," + // 32: callupload
                "\"CONTRACT_NUMBER\" TEXT," + // 33: contract_number
                "\"PERMISSION\" TEXT," + // 34: permission
                "\"APP_VOICE_PATH\" TEXT);"); // 35: appVoicePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_LOG_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity for insert or update through greenDAO's statement wrapper. The
     * SQLiteStatement overload below carries the same 36 bindings, and both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLogModel entity) {
        // Clearing first is needed because a statement can be reused. Any nullable field skipped
        // below would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // With dbId null, slot 1 stays empty, so the row id is assigned on insert; with a value,
        // that id is written as given.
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
 
        // The Integer unboxes and widens to long for bindLong; it is bound only when it is not
        // null.
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(7, callType);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(8, lastActionTime);
        }
 
        // isMissedCall is a primitive boolean and is bound every time, as 1L or 0L.
        stmt.bindLong(9, entity.getIsMissedCall() ? 1L: 0L);
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            stmt.bindLong(10, callSeconds);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        // Long values are bound as they are; null leaves slot 12 as NULL.
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(12, startCallTime);
        }
 
        Integer recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindLong(13, recordFrom);
        }
 
        // clip keeps its null state. Null leaves slot 14 unbound (NULL), true binds 1L and false
        // binds 0L; these are the three values readEntity tells apart.
        Boolean clip = entity.getClip();
        if (clip != null) {
            stmt.bindLong(14, clip ? 1L: 0L);
        }
 
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(15, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(16, clipStop);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(17, callId);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(18, callerNumber);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(19, start);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(20, clueId);
        }
 
        // customerType is a primitive int and is bound every time, so its NOT NULL column is
        // always filled.
        stmt.bindLong(21, entity.getCustomerType());
 
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(22, relationContactsId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(23, jdCustomField);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(24, hangupFormJson);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(25, simPhone);
        }
 
        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(26, simNumber);
        }
 
        String slotIndex = entity.getSlotIndex();
        if (slotIndex != null) {
            stmt.bindString(27, slotIndex);
        }
 
        // channel, like customerType, is a primitive int with no null case.
        stmt.bindLong(28, entity.getChannel());
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(29, workOrderId);
        }
 
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(30, actState);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(31, actionType);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(32, planId);
        }
 
        // callupload is the last primitive field and is also bound every time.
        stmt.bindLong(33, entity.getCallupload());
 
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            stmt.bindString(34, contract_number);
        }
 
        String permission = entity.getPermission();
        if (permission != null) {
            stmt.bindString(35, permission);
        }
 
        // appVoicePath takes the last slot, 36, which matches the column count in createTable.
        String appVoicePath = entity.getAppVoicePath();
        if (appVoicePath != null) {
            stmt.bindString(36, appVoicePath);
        }
    }

    /**
     * Same bindings for the framework's SQLiteStatement; every index and null check here must
     * mirror the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLogModel entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values from an earlier bind.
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
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(7, callType);
        }
 
        String lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindString(8, lastActionTime);
        }
 
        stmt.bindLong(9, entity.getIsMissedCall() ? 1L: 0L);
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            stmt.bindLong(10, callSeconds);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
 
        Long startCallTime = entity.getStartCallTime();
        if (startCallTime != null) {
            stmt.bindLong(12, startCallTime);
        }
 
        Integer recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindLong(13, recordFrom);
        }
 
        Boolean clip = entity.getClip();
        if (clip != null) {
            stmt.bindLong(14, clip ? 1L: 0L);
        }
 
        Long clipStart = entity.getClipStart();
        if (clipStart != null) {
            stmt.bindLong(15, clipStart);
        }
 
        Long clipStop = entity.getClipStop();
        if (clipStop != null) {
            stmt.bindLong(16, clipStop);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(17, callId);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(18, callerNumber);
        }
 
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(19, start);
        }
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(20, clueId);
        }
 
        stmt.bindLong(21, entity.getCustomerType());
 
        String relationContactsId = entity.getRelationContactsId();
        if (relationContactsId != null) {
            stmt.bindString(22, relationContactsId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(23, jdCustomField);
        }
 
        String hangupFormJson = entity.getHangupFormJson();
        if (hangupFormJson != null) {
            stmt.bindString(24, hangupFormJson);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(25, simPhone);
        }
 
        String simNumber = entity.getSimNumber();
        if (simNumber != null) {
            stmt.bindString(26, simNumber);
        }
 
        String slotIndex = entity.getSlotIndex();
        if (slotIndex != null) {
            stmt.bindString(27, slotIndex);
        }
 
        stmt.bindLong(28, entity.getChannel());
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(29, workOrderId);
        }
 
        Integer actState = entity.getActState();
        if (actState != null) {
            stmt.bindLong(30, actState);
        }
 
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(31, actionType);
        }
 
        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(32, planId);
        }
 
        stmt.bindLong(33, entity.getCallupload());
 
        String contract_number = entity.getContract_number();
        if (contract_number != null) {
            stmt.bindString(34, contract_number);
        }
 
        String permission = entity.getPermission();
        if (permission != null) {
            stmt.bindString(35, permission);
        }
 
        String appVoicePath = entity.getAppVoicePath();
        if (appVoicePath != null) {
            stmt.bindString(36, appVoicePath);
        }
    }

    /**
     * Reads just the key, from this entity's first column at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start within the cursor row, 0 for a plain query
        // on this table. A NULL there yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new CallLogModel from the row by passing all 36 column values to its constructor,
     * in column order.
     */
    @Override
    public CallLogModel readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading, so SQL NULL becomes Java
        // null instead of 0 or false. The four NOT NULL columns are read directly. clip gives null
        // for NULL and otherwise true for any nonzero value.
        CallLogModel entity = new CallLogModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // callActionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cellPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyCode
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // callType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastActionTime
            cursor.getShort(offset + 8) != 0, // isMissedCall
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // callSeconds
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // startCallTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // recordFrom
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // clip
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // clipStart
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // clipStop
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // callId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // callerNumber
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // start
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // clueId
            cursor.getInt(offset + 20), // customerType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // relationContactsId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // jdCustomField
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // hangupFormJson
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // simPhone
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // simNumber
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // slotIndex
            cursor.getInt(offset + 27), // channel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // workOrderId
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // actState
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // actionType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // planId
            cursor.getInt(offset + 32), // callupload
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // contract_number
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // permission
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // appVoicePath
        );
        return entity;
    }

    /**
     * Refreshes an existing CallLogModel from the row through its setters, reading the same
     * offsets as the constructor-based overload; the two must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, CallLogModel entity, int offset) {
        // dbId is overwritten too, so the entity takes whatever key the row holds.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCellPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLastActionTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsMissedCall(cursor.getShort(offset + 8) != 0);
        entity.setCallSeconds(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStartCallTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRecordFrom(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // A NULL clip column sets the field to null rather than false.
        entity.setClip(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setClipStart(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setClipStop(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCallId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCallerNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStart(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setClueId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // customerType is read without a null check, which relies on its NOT NULL column.
        entity.setCustomerType(cursor.getInt(offset + 20));
        entity.setRelationContactsId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setJdCustomField(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHangupFormJson(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSimPhone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSimNumber(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSlotIndex(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChannel(cursor.getInt(offset + 27));
        entity.setWorkOrderId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setActState(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setActionType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setPlanId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCallupload(cursor.getInt(offset + 32));
        entity.setContract_number(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPermission(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAppVoicePath(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }

    /**
     * Called after an insert with the row id SQLite returned. It stores that id in dbId and
     * returns it as the key, so an entity inserted with dbId null comes back holding its new id,
     * for example 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(CallLogModel entity, long rowId) {
        // dbId is overwritten even when the entity already had one. For an explicit id, SQLite
        // returns that same id as the row id, so the value does not change.
        entity.setDbId(rowId);
        // The returned Long goes back to the base class as the entity's key.
        return rowId;
    }

    /**
     * Returns null for a null entity and otherwise its dbId, which may be null.
     */
    @Override
    public Long getKey(CallLogModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * There is no null check on entity here, unlike getKey, so the argument must not be null. It
     * is true as soon as dbId is set.
     */
    @Override
    public boolean hasKey(CallLogModel entity) {
        return entity.getDbId() != null;
    }

    /**
     * Reports to the AbstractDao base class that CallLogModel entities are updatable; the value is
     * fixed at true.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
