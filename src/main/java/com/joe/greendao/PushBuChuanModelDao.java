/*
 * Persists PushBuChuanModel entities in the five-column PUSH_BU_CHUAN_MODEL table through
 * greenDAO's AbstractDao. The nested Properties ordinals fix one column order, and createTable,
 * both bindValues overloads and both readEntity methods all follow it. A nullable pid is the row
 * key; it is filled in by updateKeyAfterInsert once SQLite assigns a row ID. startTime is the one
 * required field; the three text fields may be null.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.PushBuChuanModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_BU_CHUAN_MODEL".
 */
public class PushBuChuanModelDao extends AbstractDao<PushBuChuanModel, Long> {

    public static final String TABLENAME = "PUSH_BU_CHUAN_MODEL";

    /**
     * Properties of entity PushBuChuanModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * A primitive long to match the NOT NULL START_TIME column. It is the only field here
         * bound and read without a null check.
         */
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property CallId = new Property(3, String.class, "callId", false, "CALL_ID");
        public final static Property WorkOrderId = new Property(4, String.class, "workOrderId", false, "WORK_ORDER_ID");
    }

    public PushBuChuanModelDao(DaoConfig config) {
        super(config);
    }

    public PushBuChuanModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here matches the Properties ordinals: _id is 0 and START_TIME is 1,
        // through WORK_ORDER_ID at 4.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_BU_CHUAN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pid
                "\"START_TIME\" INTEGER NOT NULL," + // 1: startTime
                "\"PHONE\" TEXT," + // 2: phone
                "\"CALL_ID\" TEXT," + // 3: callId
                "\"WORK_ORDER_ID\" TEXT);"); // 4: workOrderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_BU_CHUAN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushBuChuanModel entity) {
        // Clearing first turns every parameter to NULL, so a null phone, callId or workOrderId is
        // stored as NULL rather than a stale value from the last entity bound.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        // Bound unconditionally, since a primitive long cannot be null; this also satisfies the
        // NOT NULL constraint.
        stmt.bindLong(2, entity.getStartTime());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(4, callId);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(5, workOrderId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushBuChuanModel entity) {
        // Same binding as the DatabaseStatement overload, for plain Android statements. Both must
        // keep identical indexes, for example workOrderId at parameter 5 for ordinal 4.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        stmt.bindLong(2, entity.getStartTime());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(4, callId);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(5, workOrderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null for a NULL _id, so the base class can get the row
        // key without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushBuChuanModel readEntity(Cursor cursor, int offset) {
        // Builds the entity with its all-fields constructor in ordinal order. Each nullable column
        // is checked with isNull first, so a NULL pid stays null instead of being read as a
        // number.
        PushBuChuanModel entity = new PushBuChuanModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // callId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // workOrderId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushBuChuanModel entity, int offset) {
        // Refills an existing instance in place, with the same order and null handling as the
        // constructor path.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(PushBuChuanModel entity, long rowId) {
        // Copies the row ID SQLite assigned onto the entity's pid. After this, hasKey returns true
        // and updates address that row.
        entity.setPid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushBuChuanModel entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushBuChuanModel entity) {
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
