/*
 * Maps CallXResultModel objects to the CALL_XRESULT_MODEL table: a text sessionId primary key,
 * nullable phone, cusphone and recordFrom, and a NOT NULL integer dataLong at position 3 between
 * them. Properties ordinals fix the column order for createTable, both bindValues overloads and
 * both readEntity methods, so recordFrom is bind slot 5 and cursor column offset plus 4. The
 * session id comes from the caller rather than from SQLite. dataLong, being a primitive, is
 * written every time and read without a null check.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CallXResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_XRESULT_MODEL".
 */
public class CallXResultModelDao extends AbstractDao<CallXResultModel, String> {

    public static final String TABLENAME = "CALL_XRESULT_MODEL";

    /**
     * Properties of entity CallXResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make sessionId the key read by readKey.
         */
        public final static Property SessionId = new Property(0, String.class, "sessionId", true, "SESSION_ID");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Cusphone = new Property(2, String.class, "cusphone", false, "CUSPHONE");
        /**
         * Primitive long, so the column is NOT NULL and no null check is done on reads.
         */
        public final static Property DataLong = new Property(3, long.class, "dataLong", false, "DATA_LONG");
        /**
         * Last column, ordinal 4, after the primitive dataLong; a new column would take ordinal 5
         * and need matching edits in every method below.
         */
        public final static Property RecordFrom = new Property(4, String.class, "recordFrom", false, "RECORD_FROM");
    }

    public CallXResultModelDao(DaoConfig config) {
        super(config);
    }

    public CallXResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match Properties, since readEntity reads by position, not by
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_XRESULT_MODEL\" (" + //
                "\"SESSION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sessionId
                "\"PHONE\" TEXT," + // 1: phone
                "\"CUSPHONE\" TEXT," + // 2: cusphone
                "\"DATA_LONG\" INTEGER NOT NULL," + // 3: dataLong
                "\"RECORD_FROM\" TEXT);"); // 4: recordFrom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_XRESULT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallXResultModel entity) {
        // Without clearing, a null recordFrom would leave whatever string the reused statement
        // held from the last entity in slot 5.
        stmt.clearBindings();
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String cusphone = entity.getCusphone();
        if (cusphone != null) {
            stmt.bindString(3, cusphone);
        }
 
        // Always bound, so slot 4 never stays NULL, which the NOT NULL column requires.
        stmt.bindLong(4, entity.getDataLong());
 
        String recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindString(5, recordFrom);
        }
    }

    /**
     * SQLiteStatement copy of the binding above; both must use slots 1 to 5 in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallXResultModel entity) {
        stmt.clearBindings();
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String cusphone = entity.getCusphone();
        if (cusphone != null) {
            stmt.bindString(3, cusphone);
        }
 
        stmt.bindLong(4, entity.getDataLong());
 
        String recordFrom = entity.getRecordFrom();
        if (recordFrom != null) {
            stmt.bindString(5, recordFrom);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null when the SESSION_ID column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CallXResultModel readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, columns 0 to 4 become sessionId, phone, cusphone, dataLong and
        // recordFrom; only dataLong skips the isNull check.
        CallXResultModel entity = new CallXResultModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sessionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cusphone
            cursor.getLong(offset + 3), // dataLong
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // recordFrom
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallXResultModel entity, int offset) {
        // Updates the given object in place from the same positions as the constructor variant,
        // overwriting the key too.
        entity.setSessionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCusphone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataLong(cursor.getLong(offset + 3));
        entity.setRecordFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(CallXResultModel entity, long rowId) {
        // The key is the text sessionId, so the SQLite row id given here is not stored on the
        // entity.
        return entity.getSessionId();
    }

    @Override
    public String getKey(CallXResultModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getSessionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallXResultModel entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getSessionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the DAO to update existing rows.
        return true;
    }

}
