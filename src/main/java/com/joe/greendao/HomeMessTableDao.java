package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HomeMessTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_MESS_TABLE".
*/
public class HomeMessTableDao extends AbstractDao<HomeMessTable, Long> {

    public static final String TABLENAME = "HOME_MESS_TABLE";

    /**
     * Properties of entity HomeMessTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * hid maps to "_id", the rowid alias, so it is both the entity key and SQLite's row id.
         */
        public final static Property Hid = new Property(0, Long.class, "hid", true, "_id");
        public final static Property HomeJson = new Property(1, String.class, "homeJson", false, "HOME_JSON");
    }


    public HomeMessTableDao(DaoConfig config) {
        super(config);
    }
    
    public HomeMessTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without AUTOINCREMENT. When hid is null, SQLite picks one
        // more than the current largest id, so the id of a deleted last row can be given out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_MESS_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: hid
                "\"HOME_JSON\" TEXT);"); // 1: homeJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_MESS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeMessTable entity) {
        stmt.clearBindings();
 
        Long hid = entity.getHid();
        if (hid != null) {
            // When hid is set, the row is written with that exact id. An insert with an id that
            // already exists fails unless the row is replaced.
            stmt.bindLong(1, hid);
        }
 
        String homeJson = entity.getHomeJson();
        if (homeJson != null) {
            stmt.bindString(2, homeJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeMessTable entity) {
        stmt.clearBindings();
 
        Long hid = entity.getHid();
        if (hid != null) {
            stmt.bindLong(1, hid);
        }
 
        String homeJson = entity.getHomeJson();
        if (homeJson != null) {
            stmt.bindString(2, homeJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, read as a long. A NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeMessTable readEntity(Cursor cursor, int offset) {
        HomeMessTable entity = new HomeMessTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // homeJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeMessTable entity, int offset) {
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeMessTable entity, long rowId) {
        // Copies the id SQLite assigned back into the entity, so later updates target the same
        // row.
        entity.setHid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeMessTable entity) {
        if(entity != null) {
            return entity.getHid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HomeMessTable entity) {
        // Expects a non-null entity. A null hid means the entity has not been inserted or given an
        // id yet.
        return entity.getHid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
