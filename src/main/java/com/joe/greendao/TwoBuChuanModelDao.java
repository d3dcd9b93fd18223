/*
 * Stores TwoBuChuanModel objects in TWO_BU_CHUAN_MODEL through greenDAO's AbstractDao. Each row
 * has a Long key in _id and three text columns: sessionId, phone and xumPhone. Writes go through
 * either bindValues overload and reads through readKey and readEntity, with column positions fixed
 * by the Properties ordinals. Inserting with a null dbId lets SQLite assign the id, which
 * updateKeyAfterInsert copies back.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.TwoBuChuanModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TWO_BU_CHUAN_MODEL".
 */
public class TwoBuChuanModelDao extends AbstractDao<TwoBuChuanModel, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which spell it out directly.
     */
    public static final String TABLENAME = "TWO_BU_CHUAN_MODEL";

    /**
     * Properties of entity TwoBuChuanModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only dbId is a primary key. sessionId is a plain nullable column here, so several rows
         * may share one sessionId.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property XumPhone = new Property(3, String.class, "xumPhone", false, "XUM_PHONE");
    }

    public TwoBuChuanModelDao(DaoConfig config) {
        super(config);
    }

    public TwoBuChuanModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id is NOT NULL or UNIQUE, so any of the three text fields may be
        // missing or repeated across rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TWO_BU_CHUAN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"SESSION_ID\" TEXT," + // 1: sessionId
                "\"PHONE\" TEXT," + // 2: phone
                "\"XUM_PHONE\" TEXT);"); // 3: xumPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TWO_BU_CHUAN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TwoBuChuanModel entity) {
        // Clearing first keeps a null field from inheriting the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String xumPhone = entity.getXumPhone();
        if (xumPhone != null) {
            // xumPhone is ordinal 3, so it binds at index 4.
            stmt.bindString(4, xumPhone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TwoBuChuanModel entity) {
        // Same bind order as the DatabaseStatement overload. Edit both together.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String xumPhone = entity.getXumPhone();
        if (xumPhone != null) {
            stmt.bindString(4, xumPhone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset must point at _id. A NULL there returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TwoBuChuanModel readEntity(Cursor cursor, int offset) {
        // With offset 4, dbId comes from column 4, sessionId from 5, phone from 6 and xumPhone
        // from 7.
        TwoBuChuanModel entity = new TwoBuChuanModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // xumPhone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TwoBuChuanModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Each NULL column sets its field to null, so a reused instance keeps nothing from its
        // previous row.
        entity.setXumPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(TwoBuChuanModel entity, long rowId) {
        // Copies the generated rowid into dbId, so later updates and deletes through this DAO find
        // the row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TwoBuChuanModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TwoBuChuanModel entity) {
        // True only when dbId is set. A non-null entity is required, since the getter is called on
        // it directly.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
