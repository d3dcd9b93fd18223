/*
 * Persists CircleFenceModel objects in CIRCLE_FENCE_MODEL through greenDAO's AbstractDao, and the
 * only value stored is the Long dbId in the "_id" primary key. Inserting an entity whose dbId is
 * null binds nothing, so the new row holds just a key chosen by SQLite. updateKeyAfterInsert then
 * copies that key back into the entity. Reads return objects whose sole field is that key.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CircleFenceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_FENCE_MODEL".
 */
public class CircleFenceModelDao extends AbstractDao<CircleFenceModel, Long> {

    public static final String TABLENAME = "CIRCLE_FENCE_MODEL";

    /**
     * Properties of entity CircleFenceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The table's only column: ordinal 0 gives bind parameter 1 and cursor column offset+0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
    }

    public CircleFenceModelDao(DaoConfig config) {
        super(config);
    }

    public CircleFenceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has a single INTEGER PRIMARY KEY column, which SQLite treats as the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_FENCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: dbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_FENCE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleFenceModel entity) {
        // Clearing sets parameter 1 to NULL, so an entity without a dbId is inserted with a key
        // assigned by SQLite.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleFenceModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
    }

    /**
     * Returns null when the "_id" column at offset is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The entity is built from the key column alone.
     */
    @Override
    public CircleFenceModel readEntity(Cursor cursor, int offset) {
        CircleFenceModel entity = new CircleFenceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // dbId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CircleFenceModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /**
     * Stores the new row id in dbId and returns it as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CircleFenceModel entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CircleFenceModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * An entity without a dbId is treated as not yet stored.
     */
    @Override
    public boolean hasKey(CircleFenceModel entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returns true, marking these entities as updatable for AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
