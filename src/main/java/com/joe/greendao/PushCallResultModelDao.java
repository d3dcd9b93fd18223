/*
 * Saves PushCallResultModel entities in the eight-column PUSH_CALL_RESULT_MODEL table through
 * greenDAO's AbstractDao. Properties assigns each field an ordinal that the table definition, the
 * bind indexes (ordinal plus one) and the cursor offsets all share. Inserts leave pid NULL when it
 * is unset, let SQLite choose the row ID, and then write it back through updateKeyAfterInsert.
 * Only startTime is required; every text field is stored as NULL when absent.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.PushCallResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_CALL_RESULT_MODEL".
 */
public class PushCallResultModelDao extends AbstractDao<PushCallResultModel, Long> {

    public static final String TABLENAME = "PUSH_CALL_RESULT_MODEL";

    /**
     * Properties of entity PushCallResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the Long pid to the _id primary key. A null value means the entity has
         * not been inserted yet.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * Primitive long backed by a NOT NULL INTEGER column, so it is never null-checked when
         * binding or reading.
         */
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property CallId = new Property(3, String.class, "callId", false, "CALL_ID");
        public final static Property WorkOrderId = new Property(4, String.class, "workOrderId", false, "WORK_ORDER_ID");
        public final static Property Isclue = new Property(5, String.class, "isclue", false, "ISCLUE");
        public final static Property Clueid = new Property(6, String.class, "clueid", false, "CLUEID");
        /**
         * Last ordinal, 7, which becomes bind parameter 8 and cursor offset + 7.
         */
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
    }

    public PushCallResultModelDao(DaoConfig config) {
        super(config);
    }

    public PushCallResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeated schema setup does not fail
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_CALL_RESULT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pid
                "\"START_TIME\" INTEGER NOT NULL," + // 1: startTime
                "\"PHONE\" TEXT," + // 2: phone
                "\"CALL_ID\" TEXT," + // 3: callId
                "\"WORK_ORDER_ID\" TEXT," + // 4: workOrderId
                "\"ISCLUE\" TEXT," + // 5: isclue
                "\"CLUEID\" TEXT," + // 6: clueid
                "\"NAME\" TEXT);"); // 7: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the plain DROP TABLE fails if the table is absent; true adds IF
        // EXISTS to avoid that.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_CALL_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushCallResultModel entity) {
        // Clearing resets all eight parameters to NULL, so any field skipped below is stored as
        // NULL rather than a value left over from a previous entity.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            // When pid is null nothing is bound, so _id stays NULL and SQLite assigns the row ID,
            // since the column is INTEGER PRIMARY KEY.
            stmt.bindLong(1, pid);
        }
 
        // startTime needs no null check: it is a primitive long and fills the NOT NULL START_TIME
        // column.
        stmt.bindLong(2, entity.getStartTime());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(4, callId);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(5, workOrderId);
        }
 
        String isclue = entity.getIsclue();
        if (isclue != null) {
            stmt.bindString(6, isclue);
        }
 
        String clueid = entity.getClueid();
        if (clueid != null) {
            stmt.bindString(7, clueid);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Parameter 8 is the last one. Its index must stay one above the Name ordinal, or
            // values would land in the wrong column.
            stmt.bindString(8, name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, but for plain Android statements. Keep the
     * two overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushCallResultModel entity) {
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        stmt.bindLong(2, entity.getStartTime());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(4, callId);
        }
 
        String workOrderId = entity.getWorkOrderId();
        if (workOrderId != null) {
            stmt.bindString(5, workOrderId);
        }
 
        String isclue = entity.getIsclue();
        if (isclue != null) {
            stmt.bindString(6, isclue);
        }
 
        String clueid = entity.getClueid();
        if (clueid != null) {
            stmt.bindString(7, clueid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns just the key column, or null when _id is NULL, so the base class can get the row
        // key without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushCallResultModel readEntity(Cursor cursor, int offset) {
        // Creates the entity from one cursor row starting at offset. For example, with offset 2,
        // phone is read from column 4 and name from column 9. isNull turns SQL NULLs into Java
        // nulls for every nullable field.
        PushCallResultModel entity = new PushCallResultModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // callId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // workOrderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isclue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clueid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushCallResultModel entity, int offset) {
        // Loads the same columns into an existing instance instead of creating a new one.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkOrderId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsclue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClueid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(PushCallResultModel entity, long rowId) {
        // Assigns SQLite's generated row ID to pid and returns it as the key.
        entity.setPid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushCallResultModel entity) {
        // Returns null instead of failing when no entity is given.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushCallResultModel entity) {
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh an existing instance's fields in place through the
        // three-argument readEntity.
        return true;
    }

}
