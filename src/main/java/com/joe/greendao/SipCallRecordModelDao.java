/*
 * Maps SipCallRecordModel objects to rows of the SIP_CALL_RECORD_MODEL SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long in column _id. One column order is used
 * everywhere: the Properties ordinals, the CREATE TABLE list, the 1-based bind indices (ordinal
 * plus one) in bindValues, and the cursor indices (offset plus ordinal) in readKey and readEntity.
 * createTable must have run before greenDAO's insert, load or update paths use this DAO.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.SipCallRecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIP_CALL_RECORD_MODEL".
 */
public class SipCallRecordModelDao extends AbstractDao<SipCallRecordModel, Long> {

    /**
     * Must match the table name written out literally in createTable and dropTable, whose SQL does
     * not read this constant.
     */
    public static final String TABLENAME = "SIP_CALL_RECORD_MODEL";

    /**
     * Properties of entity SipCallRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
    }

    public SipCallRecordModelDao(DaoConfig config) {
        super(config);
    }

    public SipCallRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true this does nothing on an existing table, so it can run on every
        // open. _id declared INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a
        // null id gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"SIP_CALL_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"URL\" TEXT," + // 1: url
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"CREATE_TIME\" TEXT);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIP_CALL_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SipCallRecordModel entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field is
        // then left unbound and stored as SQL NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SipCallRecordModel entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        // Change both together, or the two write paths store different rows.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, not the 0 that getLong alone would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SipCallRecordModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so joined queries work.
        // With offset 5, url comes from column 6 and createTime from column 8.
        SipCallRecordModel entity = new SipCallRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SipCallRecordModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(SipCallRecordModel entity, long rowId) {
        // The new rowid is the assigned _id, so it is copied into the entity and returned as its
        // key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SipCallRecordModel entity) {
        // Accepts null, while hasKey below calls a method on its argument and so needs a non-null
        // entity.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SipCallRecordModel entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
