/*
 * Persists AlarmDatabaseDB objects in ALARM_DATABASE_DB, one row per object, through greenDAO's
 * AbstractDao. Each row has a Long key in the rowid column "_id", six TEXT columns and two INTEGER
 * columns, all nullable. Writes pass through bindValues, which copies the getters into statement
 * parameters, and updateKeyAfterInsert, which stores the new row id on the entity. Reads pass
 * through readKey and the two readEntity methods. The nine fields share one order across
 * Properties, createTable, both binders and both readers: parameter index is ordinal + 1, and
 * cursor column is offset + ordinal.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.AlarmDatabaseDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_DATABASE_DB".
 */
public class AlarmDatabaseDBDao extends AbstractDao<AlarmDatabaseDB, Long> {

    public static final String TABLENAME = "ALARM_DATABASE_DB";

    /**
     * Properties of entity AlarmDatabaseDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; this Long becomes the rowid and the DAO's key type.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CusId = new Property(1, String.class, "cusId", false, "CUS_ID");
        public final static Property Actionid = new Property(2, String.class, "actionid", false, "ACTIONID");
        public final static Property ActionRepeatId = new Property(3, String.class, "actionRepeatId", false, "ACTION_REPEAT_ID");
        /**
         * Stored as TEXT, so ordering on this column in a query compares strings rather than
         * times; "9" sorts after "10", for instance.
         */
        public final static Property TipTime = new Property(4, String.class, "tipTime", false, "TIP_TIME");
        public final static Property TodayTipTime = new Property(5, String.class, "todayTipTime", false, "TODAY_TIP_TIME");
        public final static Property ActionPlanName = new Property(6, String.class, "actionPlanName", false, "ACTION_PLAN_NAME");
        /**
         * repeatType and alarm_index are boxed Integers, so both columns accept NULL and give it
         * back as null rather than 0.
         */
        public final static Property RepeatType = new Property(7, Integer.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property Alarm_index = new Property(8, Integer.class, "alarm_index", false, "ALARM_INDEX");
    }

    public AlarmDatabaseDBDao(DaoConfig config) {
        super(config);
    }

    public AlarmDatabaseDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table already exists throws an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides "_id" carries NOT NULL, which matches every getter below being
        // null-checked before binding.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_DATABASE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CUS_ID\" TEXT," + // 1: cusId
                "\"ACTIONID\" TEXT," + // 2: actionid
                "\"ACTION_REPEAT_ID\" TEXT," + // 3: actionRepeatId
                "\"TIP_TIME\" TEXT," + // 4: tipTime
                "\"TODAY_TIP_TIME\" TEXT," + // 5: todayTipTime
                "\"ACTION_PLAN_NAME\" TEXT," + // 6: actionPlanName
                "\"REPEAT_TYPE\" INTEGER," + // 7: repeatType
                "\"ALARM_INDEX\" INTEGER);"); // 8: alarm_index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_DATABASE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmDatabaseDB entity) {
        // Reset first so that any field skipped as null is written as NULL and not as the previous
        // entity's value.
        stmt.clearBindings();
 
        // When dbId is null the key is left for SQLite to assign on insert; updateKeyAfterInsert
        // then copies it back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String cusId = entity.getCusId();
        if (cusId != null) {
            stmt.bindString(2, cusId);
        }
 
        String actionid = entity.getActionid();
        if (actionid != null) {
            stmt.bindString(3, actionid);
        }
 
        String actionRepeatId = entity.getActionRepeatId();
        if (actionRepeatId != null) {
            stmt.bindString(4, actionRepeatId);
        }
 
        // tipTime has ordinal 4 and is therefore bound at parameter 5; every field follows this
        // ordinal + 1 rule.
        String tipTime = entity.getTipTime();
        if (tipTime != null) {
            stmt.bindString(5, tipTime);
        }
 
        String todayTipTime = entity.getTodayTipTime();
        if (todayTipTime != null) {
            stmt.bindString(6, todayTipTime);
        }
 
        String actionPlanName = entity.getActionPlanName();
        if (actionPlanName != null) {
            stmt.bindString(7, actionPlanName);
        }
 
        // The Integer is widened to long for bindLong; SQLite stores it in the INTEGER column.
        Integer repeatType = entity.getRepeatType();
        if (repeatType != null) {
            stmt.bindLong(8, repeatType);
        }
 
        Integer alarm_index = entity.getAlarm_index();
        if (alarm_index != null) {
            stmt.bindLong(9, alarm_index);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmDatabaseDB entity) {
        // Keeps the same nine bindings as the DatabaseStatement overload; the two must change
        // together.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String cusId = entity.getCusId();
        if (cusId != null) {
            stmt.bindString(2, cusId);
        }
 
        String actionid = entity.getActionid();
        if (actionid != null) {
            stmt.bindString(3, actionid);
        }
 
        String actionRepeatId = entity.getActionRepeatId();
        if (actionRepeatId != null) {
            stmt.bindString(4, actionRepeatId);
        }
 
        String tipTime = entity.getTipTime();
        if (tipTime != null) {
            stmt.bindString(5, tipTime);
        }
 
        String todayTipTime = entity.getTodayTipTime();
        if (todayTipTime != null) {
            stmt.bindString(6, todayTipTime);
        }
 
        String actionPlanName = entity.getActionPlanName();
        if (actionPlanName != null) {
            stmt.bindString(7, actionPlanName);
        }
 
        Integer repeatType = entity.getRepeatType();
        if (repeatType != null) {
            stmt.bindLong(8, repeatType);
        }
 
        Integer alarm_index = entity.getAlarm_index();
        if (alarm_index != null) {
            stmt.bindLong(9, alarm_index);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL cell yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlarmDatabaseDB readEntity(Cursor cursor, int offset) {
        // Reads nine columns from offset onward. With offset 0, actionPlanName is column 6 and
        // alarm_index column 8; with offset 10 they shift to 16 and 18.
        AlarmDatabaseDB entity = new AlarmDatabaseDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cusId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionRepeatId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tipTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // todayTipTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actionPlanName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // repeatType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // alarm_index
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmDatabaseDB entity, int offset) {
        // Replaces every field of an existing object from the row, so values the object held
        // before are lost.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCusId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActionRepeatId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTipTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTodayTipTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActionPlanName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRepeatType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAlarm_index(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(AlarmDatabaseDB entity, long rowId) {
        // Copies the SQLite row id onto the entity and returns it as the key.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmDatabaseDB entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmDatabaseDB entity) {
        // Requires a non-null entity, and is true only once dbId has been set, either by the
        // caller or after insert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities of this type may be updated in place.
        return true;
    }

}
