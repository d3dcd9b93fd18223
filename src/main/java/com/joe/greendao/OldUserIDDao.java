/*
 * Maps OldUserID objects to the two-column OLD_USER_ID table for greenDAO's AbstractDao: an
 * integer key held in the lid field and a text USERID column. bindValues writes lid and userid to
 * parameters 1 and 2, and readKey and readEntity read them from cursor columns offset and offset +
 * 1. The key column is _id, and a new row's id is copied back into lid after insert. Loading uses
 * the two-argument OldUserID constructor, while refreshing an existing instance uses its setters.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.OldUserID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OLD_USER_ID".
 */
public class OldUserIDDao extends AbstractDao<OldUserID, Long> {

    /**
     * Table name, which also appears as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "OLD_USER_ID";

    /**
     * Properties of entity OldUserID.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key field is lid, not dbId, but it still maps to the _id column at ordinal 0.
         */
        public final static Property Lid = new Property(0, Long.class, "lid", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
    }

    public OldUserIDDao(DaoConfig config) {
        super(config);
    }

    public OldUserIDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Creating with ifNotExists false raises a SQLite error if OLD_USER_ID already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OLD_USER_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: lid
                "\"USERID\" TEXT);"); // 1: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLD_USER_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OldUserID entity) {
        // Clears bindings from the previous row so that a null lid or userid ends up as NULL.
        stmt.clearBindings();
 
        Long lid = entity.getLid();
        // A null lid leaves _id unbound, so SQLite supplies the id on insert.
        if (lid != null) {
            stmt.bindLong(1, lid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OldUserID entity) {
        // Raw Android SQLiteStatement variant with the same parameter order as the overload above.
        stmt.clearBindings();
 
        Long lid = entity.getLid();
        if (lid != null) {
            stmt.bindLong(1, lid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OldUserID readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, lid first and userid second.
        OldUserID entity = new OldUserID( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OldUserID entity, int offset) {
        // Sets both fields on an existing instance from the same two columns.
        entity.setLid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(OldUserID entity, long rowId) {
        // Stores the inserted row id in lid; rowId 7 gives lid 7.
        entity.setLid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OldUserID entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getLid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OldUserID entity) {
        // True only when lid is set.
        return entity.getLid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports OldUserID entities as updatable to AbstractDao.
        return true;
    }

}
