/*
 * Persists NshEEMConfig objects in the two-column NSH_EEMCONFIG table for greenDAO's AbstractDao:
 * an integer key and one text column, NSH_JSON. bindValues writes the key to parameter 1 and
 * nshJson to parameter 2; readKey and readEntity read the same two columns from a cursor starting
 * at an offset. Loading builds an empty instance and fills it with the setter-based readEntity.
 * Keys come from SQLite on insert and are copied back into dbId.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.nsh.model.NshEEMConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NSH_EEMCONFIG".
 */
public class NshEEMConfigDao extends AbstractDao<NshEEMConfig, Long> {

    /**
     * Table name, also written as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "NSH_EEMCONFIG";

    /**
     * Properties of entity NshEEMConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means cursor column offset + 0 and bind parameter 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinal 1 means cursor column offset + 1 and bind parameter 2.
         */
        public final static Property NshJson = new Property(1, String.class, "nshJson", false, "NSH_JSON");
    }

    public NshEEMConfigDao(DaoConfig config) {
        super(config);
    }

    public NshEEMConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is used only when ifNotExists is true; otherwise creating an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NSH_EEMCONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"NSH_JSON\" TEXT);"); // 1: nshJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NSH_EEMCONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NshEEMConfig entity) {
        // Clears earlier bindings, so a null dbId or nshJson is stored as NULL instead of a
        // leftover value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // An unbound key is NULL, which lets SQLite assign the row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String nshJson = entity.getNshJson();
        if (nshJson != null) {
            stmt.bindString(2, nshJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NshEEMConfig entity) {
        // Same binding as the DatabaseStatement version for a raw Android SQLiteStatement; keep
        // both in step.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String nshJson = entity.getNshJson();
        if (nshJson != null) {
            stmt.bindString(2, nshJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset, giving null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NshEEMConfig readEntity(Cursor cursor, int offset) {
        // Creates an empty instance and fills it through the three-argument readEntity.
        NshEEMConfig entity = new NshEEMConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NshEEMConfig entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // nshJson is read from column offset + 1; with offset 2 that is column 3.
        entity.setNshJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(NshEEMConfig entity, long rowId) {
        // Writes SQLite's new row id into dbId after insert.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NshEEMConfig entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NshEEMConfig entity) {
        // True when dbId is non-null.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
