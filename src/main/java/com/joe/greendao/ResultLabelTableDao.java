/*
 * Maps ResultLabelTable objects to a SQLite table with an integer key column and one text column,
 * RESULT_LABEL_JSON, via greenDAO's AbstractDao. createTable and dropTable create and remove the
 * table. The base class uses bindValues to fill insert and update statements, readKey and
 * readEntity to read cursor rows back, and updateKeyAfterInsert to copy a new row id onto the
 * object. The key uid is bind index 1 and cursor column offset+0; the JSON text is bind index 2
 * and offset+1.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.ResultLabelTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESULT_LABEL_TABLE".
 */
public class ResultLabelTableDao extends AbstractDao<ResultLabelTable, Long> {

    /**
     * Shares its name with the SQL in createTable and dropTable.
     */
    public static final String TABLENAME = "RESULT_LABEL_TABLE";

    /**
     * Properties of entity ResultLabelTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        /**
         * Ordinal 1 sets the cursor position offset+1 and, plus one, the bind index 2.
         */
        public final static Property ResultLabelJson = new Property(1, String.class, "resultLabelJson", false, "RESULT_LABEL_JSON");
    }

    public ResultLabelTableDao(DaoConfig config) {
        super(config);
    }

    public ResultLabelTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a second create into a no-op; without it SQLite errors on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESULT_LABEL_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"RESULT_LABEL_JSON\" TEXT);"); // 1: resultLabelJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of an absent table from failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESULT_LABEL_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResultLabelTable entity) {
        // Without this reset a null resultLabelJson would keep the text bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // An unbound key stays NULL, so SQLite assigns the row a new key on insert.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String resultLabelJson = entity.getResultLabelJson();
        if (resultLabelJson != null) {
            stmt.bindString(2, resultLabelJson);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's statement class; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResultLabelTable entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String resultLabelJson = entity.getResultLabelJson();
        if (resultLabelJson != null) {
            stmt.bindString(2, resultLabelJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResultLabelTable readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field instead of 0 or an empty string.
        ResultLabelTable entity = new ResultLabelTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // resultLabelJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ResultLabelTable entity, int offset) {
        // Refills an existing object from the row instead of creating a new one.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResultLabelJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(ResultLabelTable entity, long rowId) {
        // An insert that received row id 9 leaves the entity with uid 9, which is also returned as
        // the key.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResultLabelTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResultLabelTable entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
