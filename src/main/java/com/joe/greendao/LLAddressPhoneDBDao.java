/*
 * Stores LLAddressPhoneDB entries as PHONE/NAME text rows keyed by the phone string, and gives
 * greenDAO's AbstractDao the schema, binding and reading code for this entity. Because PHONE is
 * the primary key, two entities with the same phone string share one row identity. Write-side
 * slots and read-side offsets follow the createTable column order.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.LLAddressPhoneDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LLADDRESS_PHONE_DB".
 */
public class LLAddressPhoneDBDao extends AbstractDao<LLAddressPhoneDB, String> {

    public static final String TABLENAME = "LLADDRESS_PHONE_DB";

    /**
     * Properties of entity LLAddressPhoneDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag sits on PHONE and not on a separate id column, so the phone string
         * is what getKey, hasKey and readKey return.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public LLAddressPhoneDBDao(DaoConfig config) {
        super(config);
    }

    public LLAddressPhoneDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LLADDRESS_PHONE_DB\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LLADDRESS_PHONE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LLAddressPhoneDB entity) {
        // Needed because a null name is skipped below; the cleared slot then writes NULL instead
        // of the name bound on the statement's last use.
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        // A null phone leaves slot 1 unbound, which the NOT NULL primary key rejects.
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LLAddressPhoneDB entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LLAddressPhoneDB readEntity(Cursor cursor, int offset) {
        // With offset 2 the phone is read from column 2 and the name from column 3; a NULL column
        // gives null.
        LLAddressPhoneDB entity = new LLAddressPhoneDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LLAddressPhoneDB entity, int offset) {
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /**
     * The phone string is the key, so the SQLite row id passed in is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(LLAddressPhoneDB entity, long rowId) {
        return entity.getPhone();
    }

    @Override
    public String getKey(LLAddressPhoneDB entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, because getPhone is called on it directly.
     */
    @Override
    public boolean hasKey(LLAddressPhoneDB entity) {
        return entity.getPhone() != null;
    }

    /**
     * Returning true lets existing instances be refilled through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
