/*
 * Maps HangUpModel objects to rows of the HANG_UP_MODEL SQLite table for the greenDAO base class,
 * which calls back into these overrides during inserts, updates and loads. The static createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's fields into
 * statement parameters 1 to 3 for writes. readKey and both readEntity methods read the same
 * columns back from a cursor, starting at a given offset. All of them rely on one fixed column
 * order, _id, PHONE, HUNGUP_CALL_TIME, which the Properties ordinals also follow, so a column
 * change must be made in every method together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HangUpModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HANG_UP_MODEL".
 */
public class HangUpModelDao extends AbstractDao<HangUpModel, Long> {

    public static final String TABLENAME = "HANG_UP_MODEL";

    /**
     * Properties of entity HangUpModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make hid the row key, stored in the _id column. The
         * ordinals 0 to 2 are the column positions that get added to the cursor offset when
         * reading.
         */
        public final static Property Hid = new Property(0, Long.class, "hid", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property HungupCallTime = new Property(2, long.class, "hungupCallTime", false, "HUNGUP_CALL_TIME");
    }

    public HangUpModelDao(DaoConfig config) {
        super(config);
    }

    public HangUpModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HANG_UP_MODEL"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HANG_UP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: hid
                "\"PHONE\" TEXT," + // 1: phone
                "\"HUNGUP_CALL_TIME\" INTEGER NOT NULL);"); // 2: hungupCallTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANG_UP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HangUpModel entity) {
        // The statement is reused, so its bindings are cleared first. A null hid or phone is then
        // simply left unbound and written as SQL NULL. For _id, that NULL lets SQLite assign the
        // row id.
        stmt.clearBindings();
 
        Long hid = entity.getHid();
        if (hid != null) {
            stmt.bindLong(1, hid);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        stmt.bindLong(3, entity.getHungupCallTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HangUpModel entity) {
        stmt.clearBindings();
 
        Long hid = entity.getHid();
        if (hid != null) {
            stmt.bindLong(1, hid);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        stmt.bindLong(3, entity.getHungupCallTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HangUpModel readEntity(Cursor cursor, int offset) {
        HangUpModel entity = new HangUpModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // hid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getLong(offset + 2) // hungupCallTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HangUpModel entity, int offset) {
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHungupCallTime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(HangUpModel entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so after insert hasKey reports true
        // and later updates and deletes can find the row.
        entity.setHid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HangUpModel entity) {
        if(entity != null) {
            return entity.getHid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HangUpModel entity) {
        return entity.getHid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
