/*
 * Maps QitaTypeTable objects to rows of a two-column SQLite table, an integer key and one text
 * column, through greenDAO's AbstractDao. createTable and dropTable manage the schema. The base
 * class calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into objects, and updateKeyAfterInsert to hand the new row id back to the
 * entity. The Properties ordinals, the column order in createTable, the bind indices and the
 * cursor offsets must all line up: ordinal n is bind parameter n+1 and cursor column offset+n.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.QitaTypeTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QITA_TYPE_TABLE".
 */
public class QitaTypeTableDao extends AbstractDao<QitaTypeTable, Long> {

    /**
     * Same table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "QITA_TYPE_TABLE";

    /**
     * Properties of entity QitaTypeTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make uid the primary key, stored in the "_id" column.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property QitaTypeJson = new Property(1, String.class, "qitaTypeJson", false, "QITA_TYPE_JSON");
    }

    public QitaTypeTableDao(DaoConfig config) {
        super(config);
    }

    public QitaTypeTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS a second call leaves the existing table alone; without it SQLite
        // reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QITA_TYPE_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"QITA_TYPE_JSON\" TEXT);"); // 1: qitaTypeJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QITA_TYPE_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QitaTypeTable entity) {
        // Clears values left from an earlier entity, so a null field below stays NULL instead of
        // reusing the previous binding.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid leaves _id unbound, and SQLite then picks a new key for the INTEGER PRIMARY
        // KEY column on insert.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String qitaTypeJson = entity.getQitaTypeJson();
        if (qitaTypeJson != null) {
            stmt.bindString(2, qitaTypeJson);
        }
    }

    /**
     * Must stay in step with the DatabaseStatement overload above; the two differ only in
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QitaTypeTable entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String qitaTypeJson = entity.getQitaTypeJson();
        if (qitaTypeJson != null) {
            stmt.bindString(2, qitaTypeJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QitaTypeTable readEntity(Cursor cursor, int offset) {
        // Column offset+0 holds uid and offset+1 the JSON text; a NULL column becomes a null
        // field.
        QitaTypeTable entity = new QitaTypeTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // qitaTypeJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QitaTypeTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQitaTypeJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(QitaTypeTable entity, long rowId) {
        // After an insert with a null uid, say SQLite assigned row id 7, the entity's uid becomes
        // 7, so later updates and deletes find the row.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QitaTypeTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QitaTypeTable entity) {
        // entity must not be null here, unlike getKey.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
