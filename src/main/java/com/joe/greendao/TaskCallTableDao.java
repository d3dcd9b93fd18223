/*
 * Persists TaskCallTable objects in TASK_CALL_TABLE through greenDAO's AbstractDao. Each row has a
 * Long key in _id, a cellPhone string and a taskCallJson string. The Properties ordinals, the
 * CREATE TABLE column order, bind indices and cursor offsets all follow the same order (tid,
 * cellPhone, taskCallJson), so adding or moving a column means changing each of them.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.TaskCallTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_CALL_TABLE".
 */
public class TaskCallTableDao extends AbstractDao<TaskCallTable, Long> {

    /**
     * Repeated as a literal in the SQL of createTable and dropTable, so a rename must update all
     * three.
     */
    public static final String TABLENAME = "TASK_CALL_TABLE";

    /**
     * Properties of entity TaskCallTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag on tid and its column name _id make it the row key that greenDAO
         * uses for load, update and delete.
         */
        public final static Property Tid = new Property(0, Long.class, "tid", true, "_id");
        public final static Property CellPhone = new Property(1, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property TaskCallJson = new Property(2, String.class, "taskCallJson", false, "TASK_CALL_JSON");
    }

    public TaskCallTableDao(DaoConfig config) {
        super(config);
    }

    public TaskCallTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid, so inserting with tid null makes SQLite
        // pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_CALL_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: tid
                "\"CELL_PHONE\" TEXT," + // 1: cellPhone
                "\"TASK_CALL_JSON\" TEXT);"); // 2: taskCallJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_CALL_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskCallTable entity) {
        // Clears bindings so that a null cellPhone or taskCallJson becomes NULL instead of a value
        // left from an earlier entity.
        stmt.clearBindings();
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(2, cellPhone);
        }
 
        String taskCallJson = entity.getTaskCallJson();
        if (taskCallJson != null) {
            // taskCallJson is ordinal 2, so it goes to 1-based index 3.
            stmt.bindString(3, taskCallJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskCallTable entity) {
        stmt.clearBindings();
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(1, tid);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(2, cellPhone);
        }
 
        String taskCallJson = entity.getTaskCallJson();
        if (taskCallJson != null) {
            stmt.bindString(3, taskCallJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to null, which hasKey then treats as having no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskCallTable readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset: with offset 2, tid is column 2, cellPhone column 3
        // and taskCallJson column 4.
        TaskCallTable entity = new TaskCallTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cellPhone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // taskCallJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskCallTable entity, int offset) {
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCellPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskCallJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(TaskCallTable entity, long rowId) {
        // Writes the new rowid into tid so the entity can later be updated or deleted by key.
        entity.setTid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskCallTable entity) {
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskCallTable entity) {
        // Calls getTid on the entity, so a null entity is not accepted here, unlike getKey.
        return entity.getTid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite a row located by tid.
        return true;
    }

}
