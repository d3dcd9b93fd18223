/*
 * Maps CallRecordModel objects to the CALL_RECORD_MODEL table, keyed by a Long held in the "_id"
 * column, with the file path and callActionId as text. Column positions in Properties,
 * createTable, the bindValues overloads and the readEntity methods must line up, with SQLite bind
 * indexes one higher than property ordinals. Unlike the text-keyed tables, the id can come from
 * SQLite. An entity inserted with a null dbId leaves slot 1 unbound, SQLite picks a row id, and
 * updateKeyAfterInsert stores it back on the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CallRecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_RECORD_MODEL".
 */
public class CallRecordModelDao extends AbstractDao<CallRecordModel, Long> {

    public static final String TABLENAME = "CALL_RECORD_MODEL";

    /**
     * Properties of entity CallRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uses the column name "_id" and the boxed Long type, so a null value can mean no key is
         * assigned yet, which hasKey checks.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property CallActionId = new Property(2, String.class, "callActionId", false, "CALL_ACTION_ID");
    }

    public CallRecordModelDao(DaoConfig config) {
        super(config);
    }

    public CallRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"CALL_ACTION_ID\" TEXT);"); // 2: callActionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallRecordModel entity) {
        // Clearing first makes every null field skipped below bind as NULL, dbId included, which
        // is what lets SQLite assign the key.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(3, callActionId);
        }
    }

    /**
     * SQLiteStatement twin of the overload above; the indexes must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallRecordModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(3, callActionId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL id comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallRecordModel readEntity(Cursor cursor, int offset) {
        // A null dbId from the cursor stays null in the new entity, matching what hasKey treats as
        // unkeyed.
        CallRecordModel entity = new CallRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // callActionId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallRecordModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCallActionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * Example: inserting an entity with dbId null that SQLite stores as row 12 sets dbId to 12 and
     * returns 12; if dbId was already 5, SQLite uses 5 as the row id, so rowId equals it.
     */
    @Override
    protected final Long updateKeyAfterInsert(CallRecordModel entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallRecordModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Reads dbId without checking the entity, so it must be non-null.
     */
    @Override
    public boolean hasKey(CallRecordModel entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
