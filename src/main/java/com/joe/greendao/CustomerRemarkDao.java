/*
 * Persists CustomerRemark objects in the CUSTOMER_REMARK table through greenDAO's AbstractDao,
 * keyed by the String cusid in column CUSID. Because the key is a TEXT column, SQLite's row id
 * plays no part: the caller must set cusid before insert, and updateKeyAfterInsert only hands it
 * back. Property ordinals 0 to 5 fix the order shared by createTable, both bindValues overloads
 * (placeholder = ordinal + 1) and both readers (column = offset + ordinal). cusStatus is a
 * primitive int, so it is always written and never read as null.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.CustomerRemark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_REMARK".
 */
public class CustomerRemarkDao extends AbstractDao<CustomerRemark, String> {

    public static final String TABLENAME = "CUSTOMER_REMARK";

    /**
     * Properties of entity CustomerRemark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is set on a String property; readKey and getKey both return this
         * value.
         */
        public final static Property Cusid = new Property(0, String.class, "cusid", true, "CUSID");
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
        public final static Property CustomerType = new Property(2, String.class, "customerType", false, "CUSTOMER_TYPE");
        /**
         * Declared as int.class rather than Integer, so there is no null state; this matches the
         * NOT NULL column and the unconditional bind and read.
         */
        public final static Property CusStatus = new Property(3, int.class, "cusStatus", false, "CUS_STATUS");
        public final static Property CompanyCode = new Property(4, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property Progress = new Property(5, String.class, "progress", false, "PROGRESS");
    }

    public CustomerRemarkDao(DaoConfig config) {
        super(config);
    }

    public CustomerRemarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not a row id alias. A null cusid is left unbound and fails the NOT
        // NULL constraint on insert, and a repeated cusid fails the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_REMARK\" (" + //
                "\"CUSID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cusid
                "\"REMARK\" TEXT," + // 1: remark
                "\"CUSTOMER_TYPE\" TEXT," + // 2: customerType
                "\"CUS_STATUS\" INTEGER NOT NULL," + // 3: cusStatus
                "\"COMPANY_CODE\" TEXT," + // 4: companyCode
                "\"PROGRESS\" TEXT);"); // 5: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_REMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerRemark entity) {
        // Clearing first makes a skipped null field NULL, instead of keeping the previous entity's
        // value in a reused statement.
        stmt.clearBindings();
 
        String cusid = entity.getCusid();
        if (cusid != null) {
            stmt.bindString(1, cusid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindString(3, customerType);
        }
 
        // Bound with no condition, so a status of 0 is written as 0 and never as NULL.
        stmt.bindLong(4, entity.getCusStatus());
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(5, companyCode);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(6, progress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerRemark entity) {
        stmt.clearBindings();
 
        String cusid = entity.getCusid();
        if (cusid != null) {
            stmt.bindString(1, cusid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindString(3, customerType);
        }
 
        // Same as the DatabaseStatement overload: the primitive needs no null check.
        stmt.bindLong(4, entity.getCusStatus());
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(5, companyCode);
        }
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(6, progress);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column, read as text; a NULL value yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CustomerRemark readEntity(Cursor cursor, int offset) {
        // cusStatus is read with a plain getInt because its NOT NULL column cannot hold NULL;
        // every other column maps NULL to null.
        CustomerRemark entity = new CustomerRemark( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cusid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerType
            cursor.getInt(offset + 3), // cusStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerRemark entity, int offset) {
        entity.setCusid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCusStatus(cursor.getInt(offset + 3));
        entity.setCompanyCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProgress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(CustomerRemark entity, long rowId) {
        // The row id is ignored because CUSID is the key, not the row id. For example, a row
        // inserted with rowId 7 still returns the entity's own cusid.
        return entity.getCusid();
    }

    @Override
    public String getKey(CustomerRemark entity) {
        if(entity != null) {
            return entity.getCusid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerRemark entity) {
        // Not null-safe, unlike getKey; a cusid of null counts as having no key.
        return entity.getCusid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates by CUSID and in-place refresh through the three-argument readEntity.
        return true;
    }

}
