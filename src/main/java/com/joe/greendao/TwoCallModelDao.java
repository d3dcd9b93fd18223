/*
 * Maps TwoCallModel objects to TWO_CALL_MODEL through greenDAO's AbstractDao, keyed by the String
 * sessionId instead of a generated number. Besides the key, rows hold a long dataLong, a boolean
 * callRong stored as an integer, and nullable phone, xumPhone and recordFrom strings. The
 * primitive fields are always bound and read without null checks, matching their NOT NULL columns.
 * Because the key is text, inserts do not assign it: the entity must carry a sessionId before it
 * is saved.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.TwoCallModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TWO_CALL_MODEL".
 */
public class TwoCallModelDao extends AbstractDao<TwoCallModel, String> {

    public static final String TABLENAME = "TWO_CALL_MODEL";

    /**
     * Properties of entity TwoCallModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key column is SESSION_ID itself. There is no _id column, so rows are found
         * by this string.
         */
        public final static Property SessionId = new Property(0, String.class, "sessionId", true, "SESSION_ID");
        public final static Property DataLong = new Property(1, long.class, "dataLong", false, "DATA_LONG");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property XumPhone = new Property(3, String.class, "xumPhone", false, "XUM_PHONE");
        /**
         * A boolean property, kept in an INTEGER column as 1 or 0.
         */
        public final static Property CallRong = new Property(4, boolean.class, "callRong", false, "CALL_RONG");
        public final static Property RecordFrom = new Property(5, String.class, "recordFrom", false, "RECORD_FROM");
    }

    public TwoCallModelDao(DaoConfig config) {
        super(config);
    }

    public TwoCallModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SESSION_ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose sessionId is null
        // fails the constraint rather than getting a generated key. A second insert with the same
        // sessionId conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"TWO_CALL_MODEL\" (" + //
                "\"SESSION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sessionId
                "\"DATA_LONG\" INTEGER NOT NULL," + // 1: dataLong
                "\"PHONE\" TEXT," + // 2: phone
                "\"XUM_PHONE\" TEXT," + // 3: xumPhone
                "\"CALL_RONG\" INTEGER NOT NULL," + // 4: callRong
                "\"RECORD_FROM\" TEXT);"); // 5: recordFrom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TWO_CALL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TwoCallModel entity) {
        // Clears bindings so an unbound nullable field is stored as NULL. The primitive fields
        // below always overwrite their slot anyway.
        stmt.clearBindings();
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        // dataLong is a primitive, so it is always bound; the column is NOT NULL to match.
        stmt.bindLong(2, entity.getDataLong());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String xumPhone = entity.getXumPhone();
        if (xumPhone != null) {
            stmt.bindString(4, xumPhone);
        }
 
        // true is stored as 1 and false as 0, which readEntity turns back into a boolean by
        // testing for non-zero.
        stmt.bindLong(5, entity.getCallRong() ? 1L: 0L);
 
        String recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindString(6, recordFrom);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TwoCallModel entity) {
        // Must mirror the DatabaseStatement overload index for index, including the 1/0 encoding
        // of callRong.
        stmt.clearBindings();
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        stmt.bindLong(2, entity.getDataLong());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String xumPhone = entity.getXumPhone();
        if (xumPhone != null) {
            stmt.bindString(4, xumPhone);
        }
 
        stmt.bindLong(5, entity.getCallRong() ? 1L: 0L);
 
        String recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindString(6, recordFrom);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string from the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TwoCallModel readEntity(Cursor cursor, int offset) {
        // dataLong and callRong are read without isNull checks because their columns are NOT NULL.
        // With offset 0, callRong is column 4 and recordFrom column 5.
        TwoCallModel entity = new TwoCallModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sessionId
            cursor.getLong(offset + 1), // dataLong
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // xumPhone
            cursor.getShort(offset + 4) != 0, // callRong
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // recordFrom
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TwoCallModel entity, int offset) {
        entity.setSessionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataLong(cursor.getLong(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXumPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.setCallRong(cursor.getShort(offset + 4) != 0);
        entity.setRecordFrom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(TwoCallModel entity, long rowId) {
        // The rowid does not become the key here. The entity's own sessionId is returned
        // unchanged, so it must already be set before insert.
        return entity.getSessionId();
    }

    @Override
    public String getKey(TwoCallModel entity) {
        if(entity != null) {
            return entity.getSessionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TwoCallModel entity) {
        // An entity without a sessionId has no key and cannot be inserted into this table, because
        // the key column rejects NULL.
        return entity.getSessionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
