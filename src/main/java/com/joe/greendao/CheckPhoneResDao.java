/*
 * Converts CheckPhoneRes objects to and from rows of the CHECK_PHONE_RES SQLite table through
 * greenDAO's AbstractDao. A row holds a Long dbId in "_id" plus nine nullable text columns. The
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the 0-based
 * cursor offsets all follow the same order, with dbId first and dataType last. Reordering or
 * adding a column therefore means changing every method in step. The table key is the local dbId;
 * the text field named id is an ordinary column with no constraint.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.response.CheckPhoneRes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_PHONE_RES".
 */
public class CheckPhoneResDao extends AbstractDao<CheckPhoneRes, Long> {

    /**
     * Kept identical to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CHECK_PHONE_RES";

    /**
     * Properties of entity CheckPhoneRes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property with the primary-key flag set; its Java name dbId differs from
         * its column name "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        /**
         * Despite its name, this is a plain TEXT column and not the key; lookups by row key go
         * through DbId.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(3, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        /**
         * The column name keeps the property's spelling, POSTION, so queries must use this
         * constant or that exact name.
         */
        public final static Property Postion = new Property(6, String.class, "postion", false, "POSTION");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property CallRemark = new Property(8, String.class, "callRemark", false, "CALL_REMARK");
        public final static Property DataType = new Property(9, String.class, "dataType", false, "DATA_TYPE");
    }

    public CheckPhoneResDao(DaoConfig config) {
        super(config);
    }

    public CheckPhoneResDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, and CREATE TABLE fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except "_id" is TEXT without NOT NULL, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_PHONE_RES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"NUMBER\" TEXT," + // 1: number
                "\"ID\" TEXT," + // 2: id
                "\"CUSTOMER_NAME\" TEXT," + // 3: customerName
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"COMPANY\" TEXT," + // 5: company
                "\"POSTION\" TEXT," + // 6: postion
                "\"REMARK\" TEXT," + // 7: remark
                "\"CALL_REMARK\" TEXT," + // 8: callRemark
                "\"DATA_TYPE\" TEXT);"); // 9: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_PHONE_RES\"";
        db.execSQL(sql);
    }

    /**
     * Binds dbId to parameter 1 and the nine strings to parameters 2 through 10, each one index
     * above its Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckPhoneRes entity) {
        // All ten parameters are reset to NULL first, so any field left unbound below is written
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 NULL, which lets SQLite choose the row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(7, postion);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String callRemark = entity.getCallRemark();
        if (callRemark != null) {
            stmt.bindString(9, callRemark);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(10, dataType);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the indexes must stay
     * identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckPhoneRes entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(7, postion);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String callRemark = entity.getCallRemark();
        if (callRemark != null) {
            stmt.bindString(9, callRemark);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(10, dataType);
        }
    }

    /**
     * The key is column offset+0 because dbId has ordinal 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Passes the ten values to the constructor in Property order; with offset 0, number comes from
     * column 1 and dataType from column 9.
     */
    @Override
    public CheckPhoneRes readEntity(Cursor cursor, int offset) {
        CheckPhoneRes entity = new CheckPhoneRes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // postion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // callRemark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // dataType
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same columns, setting every field, dbId included, from
     * the row.
     */
    @Override
    public void readEntity(Cursor cursor, CheckPhoneRes entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPostion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCallRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    /**
     * Copies the row id that SQLite assigned on insert into dbId, so the object now carries its
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CheckPhoneRes entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity that has not been inserted both yield null.
     */
    @Override
    public Long getKey(CheckPhoneRes entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Becomes true once dbId is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(CheckPhoneRes entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returns true, so AbstractDao treats these entities as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
