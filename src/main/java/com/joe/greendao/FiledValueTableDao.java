/*
 * Maps FiledValueTable objects to the FILED_VALUE_TABLE table for greenDAO, storing one JSON text
 * column beside a numeric id. The id column "_id" is declared INTEGER PRIMARY KEY, so SQLite
 * treats it as the row id. An entity inserted without a uid gets one assigned, and
 * updateKeyAfterInsert copies that id back onto the entity. The static methods create and drop the
 * table, bindValues writes fields into statement parameters, and readKey and readEntity rebuild
 * keys and objects from cursor columns starting at a given offset.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.FiledValueTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILED_VALUE_TABLE".
 */
public class FiledValueTableDao extends AbstractDao<FiledValueTable, Long> {

    public static final String TABLENAME = "FILED_VALUE_TABLE";

    /**
     * Properties of entity FiledValueTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The uid property maps to the column named "_id", not "UID", and queries built from this
         * Property use that name.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property FiledValueJson = new Property(1, String.class, "filedValueJson", false, "FILED_VALUE_JSON");
    }

    public FiledValueTableDao(DaoConfig config) {
        super(config);
    }

    public FiledValueTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" an alias of the SQLite row id, which is why the key may
        // be left null on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"FILED_VALUE_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"FILED_VALUE_JSON\" TEXT);"); // 1: filedValueJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILED_VALUE_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FiledValueTable entity) {
        // Clearing first stops values bound for an earlier entity from leaking into this one when
        // a field is null.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid leaves parameter 1 unbound, that is NULL, so on insert SQLite chooses the
        // next row id.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String filedValueJson = entity.getFiledValueJson();
        if (filedValueJson != null) {
            stmt.bindString(2, filedValueJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FiledValueTable entity) {
        // This overload binds in the same order as the DatabaseStatement one; both must change
        // together.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String filedValueJson = entity.getFiledValueJson();
        if (filedValueJson != null) {
            stmt.bindString(2, filedValueJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, for example column 3 when the
        // entity's columns start at offset 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FiledValueTable readEntity(Cursor cursor, int offset) {
        FiledValueTable entity = new FiledValueTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // filedValueJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FiledValueTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFiledValueJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(FiledValueTable entity, long rowId) {
        // The row id SQLite assigned becomes the entity's uid. Inserting with a null uid when the
        // largest _id is 4 normally yields rowId 5, so uid is set to 5 and 5 is returned as the
        // key.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FiledValueTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FiledValueTable entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
