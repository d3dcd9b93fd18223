/*
 * Maps FileterFieldsTable objects to the FILETER_FIELDS_TABLE table for greenDAO: a numeric id
 * plus one JSON text column. Because "_id" is an INTEGER PRIMARY KEY, SQLite supplies the id for
 * entities inserted without one. After each insert, updateKeyAfterInsert stores that id on the
 * entity, so later updates and deletes can find the row. The static methods manage the schema,
 * bindValues writes fields into statement parameters, and readKey and readEntity read them back
 * from cursor columns at a given offset.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.FileterFieldsTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILETER_FIELDS_TABLE".
 */
public class FileterFieldsTableDao extends AbstractDao<FileterFieldsTable, Long> {

    public static final String TABLENAME = "FILETER_FIELDS_TABLE";

    /**
     * Properties of entity FileterFieldsTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id"; ordinal n binds as parameter n+1 and reads from
         * cursor column offset+n.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property FileterFieldsJson = new Property(1, String.class, "fileterFieldsJson", false, "FILETER_FIELDS_JSON");
    }

    public FileterFieldsTableDao(DaoConfig config) {
        super(config);
    }

    public FileterFieldsTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"FILETER_FIELDS_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"FILETER_FIELDS_JSON\" TEXT);"); // 1: fileterFieldsJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILETER_FIELDS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileterFieldsTable entity) {
        // Clearing bindings first makes each unbound parameter NULL rather than a value left from
        // the previous entity.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid is bound as NULL, which lets SQLite assign the row id on insert.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String fileterFieldsJson = entity.getFileterFieldsJson();
        if (fileterFieldsJson != null) {
            stmt.bindString(2, fileterFieldsJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileterFieldsTable entity) {
        // This overload uses the same parameter order as the DatabaseStatement overload, so the
        // two must stay in step.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String fileterFieldsJson = entity.getFileterFieldsJson();
        if (fileterFieldsJson != null) {
            stmt.bindString(2, fileterFieldsJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileterFieldsTable readEntity(Cursor cursor, int offset) {
        // Fields are read by position, not by name: column offset+0 is the uid and offset+1 the
        // JSON text, and NULL columns become null fields.
        FileterFieldsTable entity = new FileterFieldsTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // fileterFieldsJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileterFieldsTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileterFieldsJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(FileterFieldsTable entity, long rowId) {
        // The row id from the insert becomes the uid, so an entity inserted with a null uid holds
        // its new id afterwards, for example 7 if SQLite assigned row 7.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileterFieldsTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileterFieldsTable entity) {
        // An entity not yet inserted with a null uid reports no key here.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
