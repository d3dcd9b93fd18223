/*
 * Maps GongHaiTaskModel objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long stored in the "_id" integer primary key. createTable and
 * dropTable manage the schema, the two bindValues overloads write fields into statement parameters
 * 1 to 4, and readKey and readEntity read them back from a cursor starting at a given offset.
 * Properties ordinal n, schema column n, cursor offset + n and bind index n + 1 must stay aligned,
 * so a field added or moved changes every method together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.GongHaiTaskModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GONG_HAI_TASK_MODEL".
 */
public class GongHaiTaskModelDao extends AbstractDao<GongHaiTaskModel, Long> {

    /**
     * Name of the backing table; createTable and dropTable spell it out again as a quoted literal,
     * so a rename means editing all three.
     */
    public static final String TABLENAME = "GONG_HAI_TASK_MODEL";

    /**
     * Properties of entity GongHaiTaskModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only DbId is flagged as primary key (fourth argument true), so it is the Long that
         * getKey, hasKey and updateKeyAfterInsert use, stored in "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CustomerName = new Property(1, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(2, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }

    public GongHaiTaskModelDao(DaoConfig config) {
        super(config);
    }

    public GongHaiTaskModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds "IF NOT EXISTS ", so an existing table is left untouched instead of the CREATE
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GONG_HAI_TASK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CUSTOMER_NAME\" TEXT," + // 1: customerName
                "\"CELL_PHONE\" TEXT," + // 2: cellPhone
                "\"TYPE\" INTEGER NOT NULL);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GONG_HAI_TASK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GongHaiTaskModel entity) {
        // Resets bindings first so that a null customerName or cellPhone, skipped below, goes in
        // as NULL rather than a value left from an earlier binding of the same statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(2, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(3, cellPhone);
        }
 
        // type is a primitive int bound on every call, matching the NOT NULL TYPE column; a type
        // of 2 is written as 2L at index 4.
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GongHaiTaskModel entity) {
        // Same bindings for Android's SQLiteStatement; the indices must stay identical to the
        // overload above.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(2, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(3, cellPhone);
        }
 
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column is returned as null, not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GongHaiTaskModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 3 in ordinal order; type uses getInt with no
        // isNull check, relying on the NOT NULL column.
        GongHaiTaskModel entity = new GongHaiTaskModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cellPhone
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GongHaiTaskModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCellPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(GongHaiTaskModel entity, long rowId) {
        // Copies the row id SQLite assigned on insert into dbId, e.g. rowId 5 sets dbId to 5 and
        // returns 5 as the key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GongHaiTaskModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GongHaiTaskModel entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
