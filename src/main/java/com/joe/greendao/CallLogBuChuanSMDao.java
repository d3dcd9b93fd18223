/*
 * Maps CallLogBuChuanSM objects to CALL_LOG_BU_CHUAN_SM through greenDAO's AbstractDao, with a
 * Long key in the rowid column "_id". The ten fields mix nullable ones (the key and five strings)
 * with primitive ones: callSeconds, callType, isMissedCall and startCallTime. Nullable fields are
 * bound only when set and read through isNull checks. Primitives are always bound and read
 * directly, and their columns are NOT NULL. isMissedCall is stored as 1 or 0 and read back as
 * non-zero. The column order shared by Properties, createTable, both bindValues overloads and both
 * readers links them.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CallLogBuChuanSM;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_LOG_BU_CHUAN_SM".
 */
public class CallLogBuChuanSMDao extends AbstractDao<CallLogBuChuanSM, Long> {

    public static final String TABLENAME = "CALL_LOG_BU_CHUAN_SM";

    /**
     * Properties of entity CallLogBuChuanSM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CallActionId = new Property(1, String.class, "callActionId", false, "CALL_ACTION_ID");
        /**
         * callSeconds, callType, isMissedCall and startCallTime use primitive types, so each has a
         * value even when the caller never set it.
         */
        public final static Property CallSeconds = new Property(2, int.class, "callSeconds", false, "CALL_SECONDS");
        public final static Property CallType = new Property(3, int.class, "callType", false, "CALL_TYPE");
        public final static Property CellPhone = new Property(4, String.class, "cellPhone", false, "CELL_PHONE");
        /**
         * A boolean property; SQLite has no boolean type, so it is kept in an INTEGER column.
         */
        public final static Property IsMissedCall = new Property(5, boolean.class, "isMissedCall", false, "IS_MISSED_CALL");
        public final static Property StartCallTime = new Property(6, long.class, "startCallTime", false, "START_CALL_TIME");
        public final static Property YunkVerson = new Property(7, String.class, "yunkVerson", false, "YUNK_VERSON");
        public final static Property MiuiVersion = new Property(8, String.class, "miuiVersion", false, "MIUI_VERSION");
        public final static Property CallId = new Property(9, String.class, "callId", false, "CALL_ID");
    }

    public CallLogBuChuanSMDao(DaoConfig config) {
        super(config);
    }

    public CallLogBuChuanSMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four primitive fields get NOT NULL columns, while the key and the five text columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_LOG_BU_CHUAN_SM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CALL_ACTION_ID\" TEXT," + // 1: callActionId
                "\"CALL_SECONDS\" INTEGER NOT NULL," + // 2: callSeconds
                "\"CALL_TYPE\" INTEGER NOT NULL," + // 3: callType
                "\"CELL_PHONE\" TEXT," + // 4: cellPhone
                "\"IS_MISSED_CALL\" INTEGER NOT NULL," + // 5: isMissedCall
                "\"START_CALL_TIME\" INTEGER NOT NULL," + // 6: startCallTime
                "\"YUNK_VERSON\" TEXT," + // 7: yunkVerson
                "\"MIUI_VERSION\" TEXT," + // 8: miuiVersion
                "\"CALL_ID\" TEXT);"); // 9: callId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_LOG_BU_CHUAN_SM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLogBuChuanSM entity) {
        // Clearing first keeps a skipped nullable field from inheriting the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // A null dbId is left unbound, so SQLite assigns the rowid on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
        }
 
        // Primitive fields are bound without a null check; a callSeconds of 0 is stored as 0.
        stmt.bindLong(3, entity.getCallSeconds());
 
        stmt.bindLong(4, entity.getCallType());
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(5, cellPhone);
        }
 
        // Converts the boolean to 1 or 0, since statements have no boolean binder; true becomes 1.
        stmt.bindLong(6, entity.getIsMissedCall() ? 1L: 0L);
 
        // startCallTime is a long and goes in unchanged.
        stmt.bindLong(7, entity.getStartCallTime());
 
        String yunkVerson = entity.getYunkVerson();
        if (yunkVerson != null) {
            stmt.bindString(8, yunkVerson);
        }
 
        String miuiVersion = entity.getMiuiVersion();
        if (miuiVersion != null) {
            stmt.bindString(9, miuiVersion);
        }
 
        // callId has ordinal 9 and is bound at parameter 10, the last one.
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(10, callId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLogBuChuanSM entity) {
        // Must match the DatabaseStatement overload binding for binding, including the 1/0
        // conversion.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(2, callActionId);
        }
 
        stmt.bindLong(3, entity.getCallSeconds());
 
        stmt.bindLong(4, entity.getCallType());
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(5, cellPhone);
        }
 
        stmt.bindLong(6, entity.getIsMissedCall() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getStartCallTime());
 
        String yunkVerson = entity.getYunkVerson();
        if (yunkVerson != null) {
            stmt.bindString(8, yunkVerson);
        }
 
        String miuiVersion = entity.getMiuiVersion();
        if (miuiVersion != null) {
            stmt.bindString(9, miuiVersion);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(10, callId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key cell instead of getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallLogBuChuanSM readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without isNull checks because they are NOT NULL. isMissedCall
        // becomes true for any non-zero value. With offset 0, startCallTime is column 6 and callId
        // column 9.
        CallLogBuChuanSM entity = new CallLogBuChuanSM( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // callActionId
            cursor.getInt(offset + 2), // callSeconds
            cursor.getInt(offset + 3), // callType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cellPhone
            cursor.getShort(offset + 5) != 0, // isMissedCall
            cursor.getLong(offset + 6), // startCallTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // yunkVerson
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // miuiVersion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // callId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallLogBuChuanSM entity, int offset) {
        // Overwrites all ten fields on an existing object, key included, from the current row.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCallSeconds(cursor.getInt(offset + 2));
        entity.setCallType(cursor.getInt(offset + 3));
        entity.setCellPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Reads the stored 1 or 0 back as a boolean: 1 gives true and 0 gives false.
        entity.setIsMissedCall(cursor.getShort(offset + 5) != 0);
        entity.setStartCallTime(cursor.getLong(offset + 6));
        entity.setYunkVerson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMiuiVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCallId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(CallLogBuChuanSM entity, long rowId) {
        // Stores the new row id on the entity so later updates and deletes find the row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallLogBuChuanSM entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallLogBuChuanSM entity) {
        // Needs a non-null entity, and is false until dbId is set.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the library update rows of this table in place.
        return true;
    }

}
