/*
 * Maps UnCommitedCallResult objects to rows of the UN_COMMITED_CALL_RESULT SQLite table through
 * greenDAO's AbstractDao, keyed by the nullable Long dbId in the _id column. The Properties
 * ordinals, the column order in createTable, the bind slots in both bindValues overloads and the
 * cursor offsets in readKey and both readEntity methods all describe one 27-column layout, so a
 * column added or moved must change in every one of them together. On write the base class calls
 * bindValues and, after an insert, updateKeyAfterInsert. On read it calls readKey and readEntity
 * with the cursor index where this entity's columns start.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.UnCommitedCallResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UN_COMMITED_CALL_RESULT".
 */
public class UnCommitedCallResultDao extends AbstractDao<UnCommitedCallResult, Long> {

    /**
     * Must match the table name that createTable and dropTable write out literally in their SQL,
     * so renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "UN_COMMITED_CALL_RESULT";

    /**
     * Properties of entity UnCommitedCallResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal equals the cursor column read at offset + ordinal and
         * is one less than the bind slot, so dbId is column 0 and bind slot 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CallActionId = new Property(1, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        /**
         * Primitive types here (long, int, boolean) go to NOT NULL columns, while the String
         * fields and the Long key may be NULL.
         */
        public final static Property StartDate = new Property(3, long.class, "startDate", false, "START_DATE");
        public final static Property CallType = new Property(4, int.class, "callType", false, "CALL_TYPE");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property CallId = new Property(6, String.class, "callId", false, "CALL_ID");
        public final static Property Duration = new Property(7, long.class, "duration", false, "DURATION");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property StartCallTime = new Property(9, long.class, "startCallTime", false, "START_CALL_TIME");
        /**
         * Declared boolean but stored in an INTEGER column as 1 for true and 0 for false, as
         * bindValues writes it.
         */
        public final static Property Clip = new Property(10, boolean.class, "clip", false, "CLIP");
        public final static Property ClipStart = new Property(11, long.class, "clipStart", false, "CLIP_START");
        public final static Property ClipStop = new Property(12, long.class, "clipStop", false, "CLIP_STOP");
        public final static Property ComType = new Property(13, String.class, "comType", false, "COM_TYPE");
        public final static Property CustomerModelJson = new Property(14, String.class, "customerModelJson", false, "CUSTOMER_MODEL_JSON");
        public final static Property Address = new Property(15, String.class, "address", false, "ADDRESS");
        public final static Property Email = new Property(16, String.class, "email", false, "EMAIL");
        public final static Property Company = new Property(17, String.class, "company", false, "COMPANY");
        public final static Property Postion = new Property(18, String.class, "postion", false, "POSTION");
        public final static Property Remark = new Property(19, String.class, "remark", false, "REMARK");
        public final static Property Source = new Property(20, String.class, "source", false, "SOURCE");
        public final static Property CallerNumber = new Property(21, String.class, "callerNumber", false, "CALLER_NUMBER");
        public final static Property HiddenPhone = new Property(22, boolean.class, "hiddenPhone", false, "HIDDEN_PHONE");
        public final static Property ClueId = new Property(23, String.class, "clueId", false, "CLUE_ID");
        public final static Property JdCustomField = new Property(24, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property WorkOrderId = new Property(25, String.class, "workOrderId", false, "WORK_ORDER_ID");
        public final static Property TaskJson = new Property(26, String.class, "taskJson", false, "TASK_JSON");
    }

    /**
     * Builds the DAO from the table configuration alone, with no DaoSession.
     */
    public UnCommitedCallResultDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to the base class.
     */
    public UnCommitedCallResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so inserting NULL there
        // lets SQLite assign the next id. NOT NULL appears only on columns backed by primitive
        // fields, which can never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"UN_COMMITED_CALL_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CALL_ACTION_ID\" TEXT," + // 1: callActionId
                "\"PHONE\" TEXT," + // 2: phone
                "\"START_DATE\" INTEGER NOT NULL," + // 3: startDate
                "\"CALL_TYPE\" INTEGER NOT NULL," + // 4: callType
                "\"FILE_NAME\" TEXT," + // 5: fileName
                "\"CALL_ID\" TEXT," + // 6: callId
                "\"DURATION\" INTEGER NOT NULL," + // 7: duration
                "\"NAME\" TEXT," + // 8: name
                "\"START_CALL_TIME\" INTEGER NOT NULL," + // 9: startCallTime
                "\"CLIP\" INTEGER NOT NULL," + // 10: clip
                "\"CLIP_START\" INTEGER NOT NULL," + // 11: clipStart
                "\"CLIP_STOP\" INTEGER NOT NULL," + // 12: clipStop
                "\"COM_TYPE\" TEXT," + // 13: comType
                "\"CUSTOMER_MODEL_JSON\" TEXT," + // 14: customerModelJson
                "\"ADDRESS\" TEXT," + // 15: address
                "\"EMAIL\" TEXT," + // 16: email
                "\"COMPANY\" TEXT," + // 17: company
                "\"POSTION\" TEXT," + // 18: postion
                "\"REMARK\" TEXT," + // 19: remark
                "\"SOURCE\" TEXT," + // 20: source
                "\"CALLER_NUMBER\" TEXT," + // 21: callerNumber
                "\"HIDDEN_PHONE\" INTEGER NOT NULL," + // 22: hiddenPhone
                "\"CLUE_ID\" TEXT," + // 23: clueId
                "\"JD_CUSTOM_FIELD\" TEXT," + // 24: jdCustomField
                "\"WORK_ORDER_ID\" TEXT," + // 25: workOrderId
                "\"TASK_JSON\" TEXT);"); // 26: taskJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error; every
        // stored row is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UN_COMMITED_CALL_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. The SQLiteStatement overload below must bind exactly the same
     * values at the same slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UnCommitedCallResult entity) {
        // Unbound parameters read as NULL after clearBindings, and that is how a null field
        // becomes a NULL column, because the checks below skip binding instead of binding null.
        // Without this call, a statement reused for a later entity would keep the previous
        // entity's value in any skipped slot.
        stmt.clearBindings();
 
        // A null dbId leaves slot 1 NULL, so on insert SQLite picks the id and
        // updateKeyAfterInsert stores it back into the entity.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        // Primitive getters cannot yield null, so these slots are always bound; startDate goes to
        // slot 4 because its ordinal is 3.
        stmt.bindLong(4, entity.getStartDate());
 
        stmt.bindLong(5, entity.getCallType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(7, callId);
        }
 
        stmt.bindLong(8, entity.getDuration());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        stmt.bindLong(10, entity.getStartCallTime());
 
        // True binds 1L and false binds 0L; readEntity turns any nonzero value back into true.
        // Example: with clip true, 1 is stored, then read back from column offset + 10, and 1 != 0
        // gives true.
        stmt.bindLong(11, entity.getClip() ? 1L: 0L);
 
        stmt.bindLong(12, entity.getClipStart());
 
        stmt.bindLong(13, entity.getClipStop());
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(14, comType);
        }
 
        String customerModelJson = entity.getCustomerModelJson();
        if (customerModelJson != null) {
            stmt.bindString(15, customerModelJson);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(17, email);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(18, company);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(19, postion);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(20, remark);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(22, callerNumber);
        }
 
        stmt.bindLong(23, entity.getHiddenPhone() ? 1L: 0L);
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(24, clueId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(25, jdCustomField);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(26, workOrderId);
        }
 
        String taskJson = entity.getTaskJson();
        if (taskJson != null) {
            // Slot 27 is the last parameter, matching ordinal 26 and the final column in
            // createTable.
            stmt.bindString(27, taskJson);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement. Keep it identical to the DatabaseStatement
     * overload, since the base class uses whichever one fits the statement type it holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UnCommitedCallResult entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        stmt.bindLong(4, entity.getStartDate());
 
        stmt.bindLong(5, entity.getCallType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(7, callId);
        }
 
        stmt.bindLong(8, entity.getDuration());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        stmt.bindLong(10, entity.getStartCallTime());
 
        stmt.bindLong(11, entity.getClip() ? 1L: 0L);
 
        stmt.bindLong(12, entity.getClipStart());
 
        stmt.bindLong(13, entity.getClipStop());
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(14, comType);
        }
 
        String customerModelJson = entity.getCustomerModelJson();
        if (customerModelJson != null) {
            stmt.bindString(15, customerModelJson);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(17, email);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(18, company);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(19, postion);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(20, remark);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
 
        String callerNumber = entity.getCallerNumber();
        if (callerNumber != null) {
            stmt.bindString(22, callerNumber);
        }
 
        stmt.bindLong(23, entity.getHiddenPhone() ? 1L: 0L);
 
        String clueId = entity.getClueId();
        if (clueId != null) {
            stmt.bindString(24, clueId);
        }
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(25, jdCustomField);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(26, workOrderId);
        }
 
        String taskJson = entity.getTaskJson();
        if (taskJson != null) {
            stmt.bindString(27, taskJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL there is returned as null rather than as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UnCommitedCallResult readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the ordinals. Nullable columns are checked with isNull first, while primitive columns
        // are read directly because the schema keeps them NOT NULL. Example: with offset 3,
        // because three other columns come first in a joined row, dbId is read from column 3 and
        // taskJson from column 29.
        UnCommitedCallResult entity = new UnCommitedCallResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // callActionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.getLong(offset + 3), // startDate
            cursor.getInt(offset + 4), // callType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callId
            cursor.getLong(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.getLong(offset + 9), // startCallTime
            cursor.getShort(offset + 10) != 0, // clip
            cursor.getLong(offset + 11), // clipStart
            cursor.getLong(offset + 12), // clipStop
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // comType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // customerModelJson
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // address
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // email
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // company
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // postion
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // remark
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // source
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // callerNumber
            cursor.getShort(offset + 22) != 0, // hiddenPhone
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // clueId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // jdCustomField
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // workOrderId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // taskJson
        );
        return entity;
    }

    /**
     * Refills an existing entity through its setters, using the same offsets and null rules as the
     * constructor-based readEntity, so both must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UnCommitedCallResult entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartDate(cursor.getLong(offset + 3));
        entity.setCallType(cursor.getInt(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getLong(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStartCallTime(cursor.getLong(offset + 9));
        // Any nonzero stored value reads as true; only 0 gives false.
        entity.setClip(cursor.getShort(offset + 10) != 0);
        entity.setClipStart(cursor.getLong(offset + 11));
        entity.setClipStop(cursor.getLong(offset + 12));
        entity.setComType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomerModelJson(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEmail(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCompany(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPostion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRemark(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCallerNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHiddenPhone(cursor.getShort(offset + 22) != 0);
        entity.setClueId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setJdCustomField(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWorkOrderId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTaskJson(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }

    /**
     * Called after an insert with the rowid SQLite used, which equals dbId when one was bound.
     * Writing it into the entity makes hasKey true afterwards, and the value is returned for the
     * base class to use as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UnCommitedCallResult entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(UnCommitedCallResult entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here, unlike in getKey. The result is true once dbId is set,
     * either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(UnCommitedCallResult entity) {
        return entity.getDbId() != null;
    }

    /**
     * Tells the base class these entities can be changed after loading, which fits the
     * setter-based readEntity overload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
