/*
 * Persists Redmi5ACallModel objects in a SQLite table holding an integer key and one text column
 * named JSON, through greenDAO's AbstractDao. The base class calls bindValues when writing an
 * object, readKey and readEntity when loading rows, and updateKeyAfterInsert after an insert.
 * createTable and dropTable handle the schema. Both columns allow NULL, and a null field travels
 * as SQL NULL in both directions.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.Redmi5ACallModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REDMI5_ACALL_MODEL".
 */
public class Redmi5ACallModelDao extends AbstractDao<Redmi5ACallModel, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "REDMI5_ACALL_MODEL";

    /**
     * Properties of entity Redmi5ACallModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key, stored in "_id" as ordinal 0, so it is cursor column offset+0 and bind index 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public Redmi5ACallModelDao(DaoConfig config) {
        super(config);
    }

    public Redmi5ACallModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A repeated call with ifNotExists true keeps the existing table; with false SQLite
        // reports an error if it exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REDMI5_ACALL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REDMI5_ACALL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Redmi5ACallModel entity) {
        // Clearing first means a null json leaves parameter 2 NULL instead of keeping the previous
        // entity's text.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // Leaving _id NULL on insert lets SQLite choose the key for this INTEGER PRIMARY KEY
        // column.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    /**
     * Android's statement type gets the same two bindings; keep it in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Redmi5ACallModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Redmi5ACallModel readEntity(Cursor cursor, int offset) {
        // Column offset+0 is the key and offset+1 the JSON text, the order createTable declares;
        // NULL columns become null fields.
        Redmi5ACallModel entity = new Redmi5ACallModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Redmi5ACallModel entity, int offset) {
        // Refills an existing object from the row rather than creating a new one.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(Redmi5ACallModel entity, long rowId) {
        // The row id SQLite returned, for example 3, becomes the entity's dbId so it can be
        // updated or deleted later.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Redmi5ACallModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Redmi5ACallModel entity) {
        // entity must be non-null; getKey is the variant that accepts null.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
