/*
 * Maps CompanySetting objects to COMPANY_SETTING rows through greenDAO's AbstractDao. Unlike the
 * neighbouring DAOs, the key is the second column. company_is_tj has ordinal 0, bind parameter 1
 * and cursor column offset+0. dbId, stored in "_id", has ordinal 1, parameter 2 and column
 * offset+1. Every method relies on this order, which is why the key lookups use offset+1 rather
 * than offset+0.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CompanySetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY_SETTING".
 */
public class CompanySettingDao extends AbstractDao<CompanySetting, Long> {

    public static final String TABLENAME = "COMPANY_SETTING";

    /**
     * Properties of entity CompanySetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A nullable Integer column listed before the key; this position fixes the indexes used in
         * all other methods.
         */
        public final static Property Company_is_tj = new Property(0, Integer.class, "company_is_tj", false, "COMPANY_IS_TJ");
        /**
         * Primary key at ordinal 1, so it is bound as parameter 2 and read from column offset+1.
         */
        public final static Property DbId = new Property(1, Long.class, "dbId", true, "_id");
    }

    public CompanySettingDao(DaoConfig config) {
        super(config);
    }

    public CompanySettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, with COMPANY_IS_TJ first and
        // "_id" second.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_SETTING\" (" + //
                "\"COMPANY_IS_TJ\" INTEGER," + // 0: company_is_tj
                "\"_id\" INTEGER PRIMARY KEY );"); // 1: dbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanySetting entity) {
        stmt.clearBindings();
 
        // The Integer is passed to bindLong because SQLite binds integers as 64-bit; a null leaves
        // the column NULL.
        Integer company_is_tj = entity.getCompany_is_tj();
        if (company_is_tj != null) {
            stmt.bindLong(1, company_is_tj);
        }
 
        // The key goes to parameter 2, matching its ordinal 1; if it is null, SQLite assigns the
        // row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(2, dbId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanySetting entity) {
        stmt.clearBindings();
 
        Integer company_is_tj = entity.getCompany_is_tj();
        if (company_is_tj != null) {
            stmt.bindLong(1, company_is_tj);
        }
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(2, dbId);
        }
    }

    /**
     * Reads the key from offset+1 because "_id" is the second column; with offset 0 the key is
     * column 1.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    /**
     * Builds the entity with company_is_tj first and dbId second, the order of the columns.
     */
    @Override
    public CompanySetting readEntity(Cursor cursor, int offset) {
        CompanySetting entity = new CompanySetting( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // company_is_tj
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // dbId
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same two column positions used by the constructor
     * variant.
     */
    @Override
    public void readEntity(Cursor cursor, CompanySetting entity, int offset) {
        entity.setCompany_is_tj(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDbId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    /**
     * Writes the row id of the inserted row into dbId and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompanySetting entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CompanySetting entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Reports the entity as stored once dbId is non-null.
     */
    @Override
    public boolean hasKey(CompanySetting entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
