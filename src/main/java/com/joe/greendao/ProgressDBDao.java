/*
 * Maps ProgressDB entities to the two-column PROGRESS_DB SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into insert or update statements, and readKey and the readEntity methods read rows back
 * from a cursor. The nullable ldid is the row key. After an insert, the base class passes the new
 * row ID to updateKeyAfterInsert, which stores it back on the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.ProgressDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROGRESS_DB".
 */
public class ProgressDBDao extends AbstractDao<ProgressDB, Long> {

    public static final String TABLENAME = "PROGRESS_DB";

    /**
     * Properties of entity ProgressDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id. An ordinal must match the column's
         * position in createTable, its bind index minus one and its cursor offset.
         */
        public final static Property Ldid = new Property(0, Long.class, "ldid", true, "_id");
        public final static Property Progress = new Property(1, String.class, "progress", false, "PROGRESS");
    }

    public ProgressDBDao(DaoConfig config) {
        super(config);
    }

    public ProgressDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRESS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ldid
                "\"PROGRESS\" TEXT);"); // 1: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRESS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgressDB entity) {
        // Resets every parameter to NULL first. Otherwise a reused statement would carry the
        // previous entity's value into any field that is null here.
        stmt.clearBindings();
 
        Long ldid = entity.getLdid();
        // A null ldid leaves parameter 1 NULL. Because _id is INTEGER PRIMARY KEY, SQLite then
        // assigns the row ID itself.
        if (ldid != null) {
            stmt.bindLong(1, ldid);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(2, progress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgressDB entity) {
        stmt.clearBindings();
 
        Long ldid = entity.getLdid();
        if (ldid != null) {
            stmt.bindLong(1, ldid);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(2, progress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProgressDB readEntity(Cursor cursor, int offset) {
        ProgressDB entity = new ProgressDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ldid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProgressDB entity, int offset) {
        entity.setLdid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProgress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(ProgressDB entity, long rowId) {
        // Stores the database-assigned row ID on the entity. For example, inserting with ldid null
        // and getting row 7 leaves ldid at 7, so later updates and deletes target that row.
        entity.setLdid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProgressDB entity) {
        if(entity != null) {
            return entity.getLdid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgressDB entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null.
        return entity.getLdid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
