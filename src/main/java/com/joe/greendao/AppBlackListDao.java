/*
 * Keeps AppBlackList objects in APP_BLACK_LIST as a Long rowid key and a single TEXT column, json,
 * using greenDAO's AbstractDao. Statements are filled by bindValues from the two getters, and rows
 * come back through readEntity at a cursor offset. A newly inserted entity receives its SQLite row
 * id through updateKeyAfterInsert. All of these rely on the same two-column order.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.AppBlackList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_BLACK_LIST".
 */
public class AppBlackListDao extends AbstractDao<AppBlackList, Long> {

    public static final String TABLENAME = "APP_BLACK_LIST";

    /**
     * Properties of entity AppBlackList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The entire content is kept as one string; this DAO neither parses nor checks it.
         */
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public AppBlackListDao(DaoConfig config) {
        super(config);
    }

    public AppBlackListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" aliases SQLite's rowid, so a NULL key on insert is replaced by the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_BLACK_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_BLACK_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppBlackList entity) {
        // Without clearing, a null json would leave the prior entity's text bound on a reused
        // statement.
        stmt.clearBindings();
 
        // dbId stays unbound when null, which makes the insert generate the key.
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
    protected final void bindValues(SQLiteStatement stmt, AppBlackList entity) {
        // Same two bindings as the DatabaseStatement overload, at the same indexes.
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
    public AppBlackList readEntity(Cursor cursor, int offset) {
        // With offset 1, the key is cursor column 1 and json column 2; a NULL cell becomes null.
        AppBlackList entity = new AppBlackList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppBlackList entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(AppBlackList entity, long rowId) {
        // Writes the assigned row id back so the object now refers to its stored row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppBlackList entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppBlackList entity) {
        // Dereferences entity, so null must not be passed here, unlike getKey.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
