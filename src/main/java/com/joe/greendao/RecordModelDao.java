/*
 * Stores RecordModel objects in a seven-column SQLite table through greenDAO's AbstractDao, one
 * row per object keyed by dbId. createTable and dropTable handle the schema. The base class calls
 * bindValues to write an object into an insert or update statement, readKey and readEntity to
 * rebuild objects from cursor rows, and updateKeyAfterInsert to pass the assigned row id back.
 * Every field is a nullable wrapper or string, so a null field is written and read back as SQL
 * NULL, and the Boolean isQiang is kept as an INTEGER 1 or 0. All these methods share one column
 * order: Property ordinal n is bind index n+1 and cursor column offset+n.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.RecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD_MODEL".
 */
public class RecordModelDao extends AbstractDao<RecordModel, Long> {

    /**
     * The same name createTable and dropTable write into their SQL; changing it alone leaves the
     * two out of step.
     */
    public static final String TABLENAME = "RECORD_MODEL";

    /**
     * Properties of entity RecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the key, stored in the "_id" column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        /**
         * Declared Boolean but stored in an INTEGER column; bindValues and readEntity convert
         * between the two.
         */
        public final static Property IsQiang = new Property(3, Boolean.class, "isQiang", false, "IS_QIANG");
        public final static Property CallActionId = new Property(4, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property PlanCustomerId = new Property(5, String.class, "planCustomerId", false, "PLAN_CUSTOMER_ID");
        public final static Property CallSeconds = new Property(6, Integer.class, "callSeconds", false, "CALL_SECONDS");
    }

    public RecordModelDao(DaoConfig config) {
        super(config);
    }

    public RecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call leave the existing table in place; without it SQLite
        // fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"IS_QIANG\" INTEGER," + // 3: isQiang
                "\"CALL_ACTION_ID\" TEXT," + // 4: callActionId
                "\"PLAN_CUSTOMER_ID\" TEXT," + // 5: planCustomerId
                "\"CALL_SECONDS\" INTEGER);"); // 6: callSeconds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordModel entity) {
        // Removes bindings from the statement's last use, so each null field below ends up as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves _id NULL, and SQLite then assigns a fresh key to the INTEGER PRIMARY
        // KEY column on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        Boolean isQiang = entity.getIsQiang();
        if (isQiang != null) {
            // true binds as 1 and false as 0; a null isQiang skips the bind and stays NULL.
            stmt.bindLong(4, isQiang ? 1L: 0L);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(5, callActionId);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(6, planCustomerId);
        }
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            // The Integer is unboxed and widened to long; 65 seconds binds as 65L.
            stmt.bindLong(7, callSeconds);
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for Android's statement type; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
 
        Boolean isQiang = entity.getIsQiang();
        if (isQiang != null) {
            stmt.bindLong(4, isQiang ? 1L: 0L);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(5, callActionId);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(6, planCustomerId);
        }
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            stmt.bindLong(7, callSeconds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecordModel readEntity(Cursor cursor, int offset) {
        // offset is the index of the dbId column in the cursor row, and the rest follow in
        // Property order, so callSeconds sits at offset+6. A NULL column gives a null field, and
        // isQiang is true for any nonzero stored value.
        RecordModel entity = new RecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isQiang
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // callActionId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // planCustomerId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // callSeconds
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordModel entity, int offset) {
        // Updates an existing object in place, setting a field to null when its column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsQiang(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCallActionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlanCustomerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallSeconds(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(RecordModel entity, long rowId) {
        // If SQLite assigned row id 12 to an insert with a null dbId, the entity now carries dbId
        // 12 and the same value is returned as its key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordModel entity) {
        // Calls the getter directly, so entity must not be null here.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
