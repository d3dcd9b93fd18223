/*
 * Stores UserInfoTable objects in USER_INFO_TABLE through greenDAO's AbstractDao, one row per uid
 * with the whole payload in a single text column. The key is uid mapped to _id, and bindValues,
 * readKey and both readEntity methods use column 0 for it and column 1 for userInfoJson.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.UserInfoTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_TABLE".
 */
public class UserInfoTableDao extends AbstractDao<UserInfoTable, Long> {

    public static final String TABLENAME = "USER_INFO_TABLE";

    /**
     * Properties of entity UserInfoTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uid is the primary key, stored in _id rather than in a column named after it, so queries
         * on Uid use _id.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property UserInfoJson = new Property(1, String.class, "userInfoJson", false, "USER_INFO_JSON");
    }

    public UserInfoTableDao(DaoConfig config) {
        super(config);
    }

    public UserInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Setting uid before an insert makes it the row's _id. Leaving it null lets SQLite assign
        // one, because _id is INTEGER PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"USER_INFO_JSON\" TEXT);"); // 1: userInfoJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoTable entity) {
        // Clearing first makes a skipped null field go in as NULL instead of a value left bound
        // from an earlier entity.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String userInfoJson = entity.getUserInfoJson();
        if (userInfoJson != null) {
            stmt.bindString(2, userInfoJson);
        }
    }

    /**
     * Mirrors the binding above for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoTable entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String userInfoJson = entity.getUserInfoJson();
        if (userInfoJson != null) {
            stmt.bindString(2, userInfoJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoTable readEntity(Cursor cursor, int offset) {
        // Both columns are nullable, so each is checked with isNull; a NULL USER_INFO_JSON gives a
        // null userInfoJson.
        UserInfoTable entity = new UserInfoTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userInfoJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserInfoJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /**
     * Writes the assigned rowid into uid and returns it as the key. If uid was bound before the
     * insert, the rowid equals it.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoTable entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once uid is set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(UserInfoTable entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
