/*
 * Maps PushSipModel entities to the four-column PUSH_SIP_MODEL table through greenDAO's
 * AbstractDao. createTable and dropTable handle the schema. Both bindValues overloads write pid,
 * startTime, phone and callId at bind indexes 1 to 4, and readKey and the readEntity methods read
 * them back at offset plus 0 to 3. SQLite assigns the key on insert, and updateKeyAfterInsert
 * copies it into pid.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.PushSipModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_SIP_MODEL".
 */
public class PushSipModelDao extends AbstractDao<PushSipModel, Long> {

    public static final String TABLENAME = "PUSH_SIP_MODEL";

    /**
     * Properties of entity PushSipModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * Primitive long at ordinal 1, backed by the NOT NULL START_TIME column, so it is always
         * bound and read without an isNull check.
         */
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property CallId = new Property(3, String.class, "callId", false, "CALL_ID");
    }

    public PushSipModelDao(DaoConfig config) {
        super(config);
    }

    public PushSipModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order matches the Properties ordinals. Reordering it without also changing
        // the bind indexes and cursor offsets would mismatch the values.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_SIP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pid
                "\"START_TIME\" INTEGER NOT NULL," + // 1: startTime
                "\"PHONE\" TEXT," + // 2: phone
                "\"CALL_ID\" TEXT);"); // 3: callId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is already gone does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_SIP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushSipModel entity) {
        // Clears any earlier values so that a null phone or callId is written as NULL.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        // The only field bound without a null check, because a primitive long always has a value.
        stmt.bindLong(2, entity.getStartTime());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            // callId is the last field, at ordinal 3, and therefore binds to parameter 4.
            stmt.bindString(4, callId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for plain Android statements, with the same parameter
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushSipModel entity) {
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Extracts just the key at offset, or null for a NULL _id, so the base class can get the
        // row key without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushSipModel readEntity(Cursor cursor, int offset) {
        // Reads the four columns starting at offset. With offset 0, phone is read at index 2 and
        // callId at index 3. Nullable columns go through isNull, so NULL becomes a Java null.
        PushSipModel entity = new PushSipModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // callId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushSipModel entity, int offset) {
        // Updates an existing instance in place, in the same order as the constructor path.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(PushSipModel entity, long rowId) {
        // Writes the row ID SQLite generated into pid, so the entity can later be updated or
        // deleted by key.
        entity.setPid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushSipModel entity) {
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushSipModel entity) {
        // Requires a non-null entity and is true only once pid has been set, for example after an
        // insert.
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
