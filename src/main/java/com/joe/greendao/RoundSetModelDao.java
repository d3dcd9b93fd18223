/*
 * Stores RoundSetModel objects in a SQLite table whose only column is the integer key "_id",
 * through greenDAO's AbstractDao, so a row holds nothing but its id. createTable and dropTable
 * manage the table. The base class calls bindValues when writing, readKey and readEntity when
 * loading, and updateKeyAfterInsert to copy the assigned row id onto the object.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.RoundSetModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUND_SET_MODEL".
 */
public class RoundSetModelDao extends AbstractDao<RoundSetModel, Long> {

    /**
     * Matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ROUND_SET_MODEL";

    /**
     * Properties of entity RoundSetModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single property: the key, at ordinal 0 and in column "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
    }

    public RoundSetModelDao(DaoConfig config) {
        super(config);
    }

    public RoundSetModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite fails if the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROUND_SET_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: dbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUND_SET_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoundSetModel entity) {
        // Clearing first keeps an earlier entity's id from being reused when dbId is null.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // With dbId null nothing is bound, so an insert writes NULL and SQLite assigns the next
        // key.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
    }

    /**
     * Same binding for Android's statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoundSetModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoundSetModel readEntity(Cursor cursor, int offset) {
        // Only column offset+0 is read; the result holds the same value readKey returns for that
        // row.
        RoundSetModel entity = new RoundSetModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // dbId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoundSetModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(RoundSetModel entity, long rowId) {
        // The row id SQLite returned, say 4, becomes dbId and the returned key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoundSetModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoundSetModel entity) {
        // entity must not be null here.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
