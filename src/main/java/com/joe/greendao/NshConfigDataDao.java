/*
 * Stores NshConfigData objects as rows of the NSH_CONFIG_DATA table for greenDAO's AbstractDao:
 * six text fields plus an integer key. bindValues writes the fields into statement parameters 1 to
 * 7, and readKey and readEntity read them back from cursor columns offset to offset + 6. Both
 * directions follow the column order set in createTable and Properties, and an added column must
 * be placed at the same position in all of them. Loading makes a new NshConfigData with its
 * no-argument constructor and fills it through the setter-based readEntity, so there is a single
 * read mapping. The row id from an insert is written back into dbId.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.nsh.model.NshConfigData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NSH_CONFIG_DATA".
 */
public class NshConfigDataDao extends AbstractDao<NshConfigData, Long> {

    /**
     * Table name; createTable and dropTable repeat it as a literal, so these three have to agree.
     */
    public static final String TABLENAME = "NSH_CONFIG_DATA";

    /**
     * Properties of entity NshConfigData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column; the other ordinals, 1 to 6, are
         * cursor offsets and are one less than the bind parameter index.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property DeviceSwitch = new Property(1, String.class, "deviceSwitch", false, "DEVICE_SWITCH");
        public final static Property Cycle = new Property(2, String.class, "cycle", false, "CYCLE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Event = new Property(4, String.class, "event", false, "EVENT");
        public final static Property OpenSystemPass = new Property(5, String.class, "openSystemPass", false, "OPEN_SYSTEM_PASS");
        /**
         * Last property, so ordinal 6, bind parameter 7 and cursor column offset + 6 all refer to
         * VERIFY.
         */
        public final static Property Verify = new Property(6, String.class, "verify", false, "VERIFY");
    }

    /**
     * Constructor for use without a DaoSession.
     */
    public NshConfigDataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor for a DAO owned by a DaoSession.
     */
    public NshConfigDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false SQLite fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every field column is TEXT with no NOT NULL, so any of them may hold NULL; _id as
        // INTEGER PRIMARY KEY is SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"NSH_CONFIG_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"DEVICE_SWITCH\" TEXT," + // 1: deviceSwitch
                "\"CYCLE\" TEXT," + // 2: cycle
                "\"TIME\" TEXT," + // 3: time
                "\"EVENT\" TEXT," + // 4: event
                "\"OPEN_SYSTEM_PASS\" TEXT," + // 5: openSystemPass
                "\"VERIFY\" TEXT);"); // 6: verify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NSH_CONFIG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NshConfigData entity) {
        // Clears the bindings left by the previous row so that a null field is stored as NULL
        // rather than as the value bound last.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // When dbId is null, parameter 1 stays NULL and SQLite picks the row id on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String deviceSwitch = entity.getDeviceSwitch();
        if (deviceSwitch != null) {
            stmt.bindString(2, deviceSwitch);
        }
 
        String cycle = entity.getCycle();
        if (cycle != null) {
            stmt.bindString(3, cycle);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(5, event);
        }
 
        String openSystemPass = entity.getOpenSystemPass();
        if (openSystemPass != null) {
            stmt.bindString(6, openSystemPass);
        }
 
        String verify = entity.getVerify();
        if (verify != null) {
            // Parameter 7 is the last one; a statement built from the seven columns expects
            // exactly this many positions.
            stmt.bindString(7, verify);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NshConfigData entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the two must
        // keep identical parameter order.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String deviceSwitch = entity.getDeviceSwitch();
        if (deviceSwitch != null) {
            stmt.bindString(2, deviceSwitch);
        }
 
        String cycle = entity.getCycle();
        if (cycle != null) {
            stmt.bindString(3, cycle);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(5, event);
        }
 
        String openSystemPass = entity.getOpenSystemPass();
        if (openSystemPass != null) {
            stmt.bindString(6, openSystemPass);
        }
 
        String verify = entity.getVerify();
        if (verify != null) {
            stmt.bindString(7, verify);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, at offset; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NshConfigData readEntity(Cursor cursor, int offset) {
        // Starts from an empty instance and lets the three-argument readEntity fill it, so both
        // read paths share one column mapping.
        NshConfigData entity = new NshConfigData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NshConfigData entity, int offset) {
        // Each column is tested for NULL before reading, so NULL cells become null fields; for
        // example with offset 0, column 5 fills openSystemPass.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceSwitch(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCycle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEvent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpenSystemPass(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVerify(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(NshConfigData entity, long rowId) {
        // Copies the row id SQLite assigned into dbId, so a later update or delete of this
        // instance finds its row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NshConfigData entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NshConfigData entity) {
        // An entity counts as keyed only when dbId is non-null.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that NshConfigData entities can be updated.
        return true;
    }

}
