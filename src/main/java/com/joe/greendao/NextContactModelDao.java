/*
 * Maps NextContactModel objects to rows of the NEXT_CONTACT_MODEL SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it writes, loads and refreshes entities. Writes go
 * through bindValues, which puts fields into statement parameters 1 to 6 in the column order fixed
 * by createTable and Properties. Reads go through readKey and readEntity, which take columns from
 * a cursor starting at a given offset in that same order. After an insert, the row id SQLite
 * picked is copied back into dbId so that getKey and hasKey see it.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.NextContactModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEXT_CONTACT_MODEL".
 */
public class NextContactModelDao extends AbstractDao<NextContactModel, Long> {

    /**
     * Name of the table; createTable and dropTable write it again as a literal, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "NEXT_CONTACT_MODEL";

    /**
     * Properties of entity NextContactModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset + 0 and bind parameter 1, and the true flag marks
         * dbId as the primary key, stored in the _id column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Cellphone = new Property(2, String.class, "cellphone", false, "CELLPHONE");
        public final static Property CustomerId = new Property(3, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property CustomerName = new Property(4, String.class, "customerName", false, "CUSTOMER_NAME");
        /**
         * Date is a primitive long, so its column is NOT NULL and it has no null check in
         * bindValues or readEntity.
         */
        public final static Property Date = new Property(5, long.class, "date", false, "DATE");
    }

    /**
     * Builds the DAO from its table config alone, with no DaoSession.
     */
    public NextContactModelDao(DaoConfig config) {
        super(config);
    }

    public NextContactModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay the same as the Properties ordinals and the bind and cursor
        // positions used below; _id as INTEGER PRIMARY KEY is SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"NEXT_CONTACT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CELLPHONE\" TEXT," + // 2: cellphone
                "\"CUSTOMER_ID\" TEXT," + // 3: customerId
                "\"CUSTOMER_NAME\" TEXT," + // 4: customerName
                "\"DATE\" INTEGER NOT NULL);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEXT_CONTACT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NextContactModel entity) {
        // Statements are reused, so earlier bindings are cleared first; any parameter left unbound
        // is then NULL, which is how null fields are stored, and without the clear a null field
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 unbound, so the insert writes NULL to _id and SQLite
        // assigns a fresh row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(3, cellphone);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        // Bound on every call, since the NOT NULL DATE column cannot take the unbound NULL.
        stmt.bindLong(6, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NextContactModel entity) {
        // Same parameter order as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement; a change to one must be made to both.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(3, cellphone);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        stmt.bindLong(6, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor; with offset 3 the key is read
        // from column 3 and userId from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NextContactModel readEntity(Cursor cursor, int offset) {
        // Builds the entity in one step through the all-fields constructor, whose argument order
        // must match columns offset to offset + 5.
        NextContactModel entity = new NextContactModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cellphone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customerName
            cursor.getLong(offset + 5) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NextContactModel entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCellphone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(NextContactModel entity, long rowId) {
        // Receives the row id SQLite assigned on insert; for example rowId 42 sets dbId to 42 and
        // is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NextContactModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NextContactModel entity) {
        // True once dbId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type can be updated.
        return true;
    }

}
