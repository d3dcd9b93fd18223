/*
 * Stores SmsOnCallTable objects as rows of SMS_ON_CALL_TABLE through greenDAO's AbstractDao. Each
 * row holds a Long key in _id and one text column holding the smsOnJson string. bindValues writes
 * a row, readKey and readEntity read one back, and updateKeyAfterInsert copies the generated id
 * into the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.SmsOnCallTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SMS_ON_CALL_TABLE".
 */
public class SmsOnCallTableDao extends AbstractDao<SmsOnCallTable, Long> {

    public static final String TABLENAME = "SMS_ON_CALL_TABLE";

    /**
     * Properties of entity SmsOnCallTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property SmsOnJson = new Property(1, String.class, "smsOnJson", false, "SMS_ON_JSON");
    }

    public SmsOnCallTableDao(DaoConfig config) {
        super(config);
    }

    public SmsOnCallTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS makes repeated creation harmless. Without it, a second call fails because
        // the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SMS_ON_CALL_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"SMS_ON_JSON\" TEXT);"); // 1: smsOnJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMS_ON_CALL_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmsOnCallTable entity) {
        // Clearing first means a null uid or smsOnJson is written as NULL instead of a value left
        // from the last bound entity. A null uid lets SQLite assign the rowid.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String smsOnJson = entity.getSmsOnJson();
        if (smsOnJson != null) {
            stmt.bindString(2, smsOnJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SmsOnCallTable entity) {
        // Mirrors the DatabaseStatement overload index for index. The two must stay identical.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String smsOnJson = entity.getSmsOnJson();
        if (smsOnJson != null) {
            stmt.bindString(2, smsOnJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, so offset must point at _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SmsOnCallTable readEntity(Cursor cursor, int offset) {
        // With offset 3, uid is read from column 3 and smsOnJson from column 4.
        SmsOnCallTable entity = new SmsOnCallTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // smsOnJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SmsOnCallTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL column resets the field to null, so stale data on a reused instance is
        // overwritten.
        entity.setSmsOnJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(SmsOnCallTable entity, long rowId) {
        // Gives an entity inserted without a uid its generated rowid, so later updates and deletes
        // by key find the row.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmsOnCallTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmsOnCallTable entity) {
        // Only checks that uid is set, not that such a row exists.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
