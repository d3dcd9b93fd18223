/*
 * Maps HttpResetSM objects to the three-column HTTP_RESET_SM table through greenDAO's AbstractDao,
 * keyed by a Long stored in _id. createTable and dropTable handle the schema, the bindValues
 * overloads write entity fields into statement parameters, and readKey and the readEntity methods
 * rebuild keys and objects from cursor columns. Because _id is declared INTEGER PRIMARY KEY it is
 * SQLite's row id, and updateKeyAfterInsert copies the id SQLite assigns back into the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HttpResetSM;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HttpResetSMDao extends AbstractDao<HttpResetSM, Long> {

    public static final String TABLENAME = "HTTP_RESET_SM";

    /**
     * Properties of entity HttpResetSM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps resetId to the _id column: ordinal 0, read at cursor offset + 0 and bound at index
         * 1.
         */
        public final static Property ResetId = new Property(0, Long.class, "resetId", true, "_id");
        /**
         * Both Integer properties are nullable boxed values stored in INTEGER columns.
         */
        public final static Property Phone_data_reset_switch = new Property(1, Integer.class, "phone_data_reset_switch", false, "PHONE_DATA_RESET_SWITCH");
        public final static Property FactoryDataResetFlag = new Property(2, Integer.class, "factoryDataResetFlag", false, "FACTORY_DATA_RESET_FLAG");
    }


    public HttpResetSMDao(DaoConfig config) {
        super(config);
    }

    public HttpResetSMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL, so the two flag columns stay NULL whenever the entity
        // leaves them null.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_RESET_SM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: resetId
                "\"PHONE_DATA_RESET_SWITCH\" INTEGER," + // 1: phone_data_reset_switch
                "\"FACTORY_DATA_RESET_FLAG\" INTEGER);"); // 2: factoryDataResetFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_RESET_SM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpResetSM entity) {
        // Clearing first means a null field is written as NULL rather than keeping the previous
        // entity's bound value.
        stmt.clearBindings();
 
        // A null resetId leaves _id NULL, so SQLite picks the next row id on insert. A set id
        // targets that exact row.
        Long resetId = entity.getResetId();
        if (resetId != null) {
            stmt.bindLong(1, resetId);
        }
 
        Integer phone_data_reset_switch = entity.getPhone_data_reset_switch();
        if (phone_data_reset_switch != null) {
            // The Integer is unboxed and widened to long for bindLong, so a value of 1 is stored
            // as 1.
            stmt.bindLong(2, phone_data_reset_switch);
        }
 
        Integer factoryDataResetFlag = entity.getFactoryDataResetFlag();
        if (factoryDataResetFlag != null) {
            stmt.bindLong(3, factoryDataResetFlag);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on the raw SQLiteStatement, and both must keep the
     * same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpResetSM entity) {
        stmt.clearBindings();
 
        Long resetId = entity.getResetId();
        if (resetId != null) {
            stmt.bindLong(1, resetId);
        }
 
        Integer phone_data_reset_switch = entity.getPhone_data_reset_switch();
        if (phone_data_reset_switch != null) {
            stmt.bindLong(2, phone_data_reset_switch);
        }
 
        Integer factoryDataResetFlag = entity.getFactoryDataResetFlag();
        if (factoryDataResetFlag != null) {
            stmt.bindLong(3, factoryDataResetFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HttpResetSM readEntity(Cursor cursor, int offset) {
        // Integer columns come back through getInt, and a NULL column becomes a null field rather
        // than 0.
        HttpResetSM entity = new HttpResetSM( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // resetId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // phone_data_reset_switch
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // factoryDataResetFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HttpResetSM entity, int offset) {
        entity.setResetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone_data_reset_switch(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFactoryDataResetFlag(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HttpResetSM entity, long rowId) {
        // Writes the SQLite row id into the entity. For example, inserting with a null resetId
        // into an empty table gives rowId 1, so the entity then reports key 1.
        entity.setResetId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HttpResetSM entity) {
        if(entity != null) {
            return entity.getResetId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HttpResetSM entity) {
        // A null argument throws NullPointerException. An entity whose resetId is still null
        // counts as not yet stored.
        return entity.getResetId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
