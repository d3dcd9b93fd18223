/*
 * Stores SerialCallModel objects in a twenty-column SQLite table through greenDAO's AbstractDao,
 * one row per object keyed by an integer id. createTable and dropTable manage the schema, while
 * the base class drives the rest: bindValues copies an object's fields into an insert or update
 * statement, readKey and readEntity rebuild objects from cursor rows, and updateKeyAfterInsert
 * writes the new row id back. Eighteen fields are nullable wrappers or strings, but callState and
 * selected are primitives held in NOT NULL columns, so they are always bound and read without a
 * null check. Every method depends on one shared column order: Property ordinal n is bind
 * parameter n+1 and cursor column offset+n.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.SerialCallModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERIAL_CALL_MODEL".
 */
public class SerialCallModelDao extends AbstractDao<SerialCallModel, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable; a rename has to change all
     * three.
     */
    public static final String TABLENAME = "SERIAL_CALL_MODEL";

    /**
     * Properties of entity SerialCallModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the key; it lives in the "_id" column rather than one named after
         * the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataType = new Property(1, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property PlanCustomerId = new Property(2, String.class, "planCustomerId", false, "PLAN_CUSTOMER_ID");
        public final static Property PlanKey = new Property(3, String.class, "planKey", false, "PLAN_KEY");
        public final static Property CustomerName = new Property(4, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(5, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Company = new Property(6, String.class, "company", false, "COMPANY");
        /**
         * The column name must match the one in createTable exactly, since queries built from this
         * Property use it verbatim.
         */
        public final static Property ComAdress = new Property(7, String.class, "comAdress", false, "COM_ADRESS");
        public final static Property Position = new Property(8, String.class, "position", false, "POSITION");
        public final static Property CallActionId = new Property(9, String.class, "callActionId", false, "CALL_ACTION_ID");
        public final static Property TipType = new Property(10, Integer.class, "tipType", false, "TIP_TYPE");
        public final static Property TipName = new Property(11, String.class, "tipName", false, "TIP_NAME");
        public final static Property Progress = new Property(12, Integer.class, "progress", false, "PROGRESS");
        public final static Property CallSeconds = new Property(13, Integer.class, "callSeconds", false, "CALL_SECONDS");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property BookingTime = new Property(15, String.class, "bookingTime", false, "BOOKING_TIME");
        public final static Property RecordPath = new Property(16, String.class, "recordPath", false, "RECORD_PATH");
        public final static Property RecordName = new Property(17, String.class, "recordName", false, "RECORD_NAME");
        /**
         * Unlike the Integer properties above, callState uses the primitive int type, which pairs
         * with the NOT NULL column and the unconditional bind and read below.
         */
        public final static Property CallState = new Property(18, int.class, "callState", false, "CALL_STATE");
        /**
         * A primitive boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Selected = new Property(19, boolean.class, "selected", false, "SELECTED");
    }

    public SerialCallModelDao(DaoConfig config) {
        super(config);
    }

    public SerialCallModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false SQLite fails if
        // the table is already there, for example when the schema is created twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the order the cursor offsets in readEntity assume: _id first,
        // SELECTED twentieth at offset+19.
        db.execSQL("CREATE TABLE " + constraint + "\"SERIAL_CALL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_TYPE\" INTEGER," + // 1: dataType
                "\"PLAN_CUSTOMER_ID\" TEXT," + // 2: planCustomerId
                "\"PLAN_KEY\" TEXT," + // 3: planKey
                "\"CUSTOMER_NAME\" TEXT," + // 4: customerName
                "\"CELL_PHONE\" TEXT," + // 5: cellPhone
                "\"COMPANY\" TEXT," + // 6: company
                "\"COM_ADRESS\" TEXT," + // 7: comAdress
                "\"POSITION\" TEXT," + // 8: position
                "\"CALL_ACTION_ID\" TEXT," + // 9: callActionId
                "\"TIP_TYPE\" INTEGER," + // 10: tipType
                "\"TIP_NAME\" TEXT," + // 11: tipName
                "\"PROGRESS\" INTEGER," + // 12: progress
                "\"CALL_SECONDS\" INTEGER," + // 13: callSeconds
                "\"REMARK\" TEXT," + // 14: remark
                "\"BOOKING_TIME\" TEXT," + // 15: bookingTime
                "\"RECORD_PATH\" TEXT," + // 16: recordPath
                "\"RECORD_NAME\" TEXT," + // 17: recordName
                "\"CALL_STATE\" INTEGER NOT NULL," + // 18: callState
                "\"SELECTED\" INTEGER NOT NULL);"); // 19: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERIAL_CALL_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity; placeholders are numbered from 1, so a
     * field at Property ordinal n goes to index n+1, for example remark, ordinal 14, to index 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SerialCallModel entity) {
        // Drops every value from the statement's previous use; each null field below is then left
        // unbound and stored as NULL rather than as the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, which lets SQLite assign the next key to this INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer dataType = entity.getDataType();
        // Integer fields are unboxed and widened to long, the only integer bind type; a dataType
        // of 3 binds as 3L.
        if (dataType != null) {
            stmt.bindLong(2, dataType);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(3, planCustomerId);
        }
 
        String planKey = entity.getPlanKey();
        if (planKey != null) {
            stmt.bindString(4, planKey);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(6, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(7, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(8, comAdress);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(9, position);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(10, callActionId);
        }
 
        Integer tipType = entity.getTipType();
        if (tipType != null) {
            stmt.bindLong(11, tipType);
        }
 
        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(12, tipName);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(13, progress);
        }
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            stmt.bindLong(14, callSeconds);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String bookingTime = entity.getBookingTime();
        if (bookingTime != null) {
            stmt.bindString(16, bookingTime);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(17, recordPath);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(18, recordName);
        }
 
        // No null check: callState is a primitive int, so a value is always bound and the NOT NULL
        // constraint on CALL_STATE is met.
        stmt.bindLong(19, entity.getCallState());
 
        // true is stored as 1 and false as 0.
        stmt.bindLong(20, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Android's own statement type takes the same bindings as the DatabaseStatement overload
     * above; any column change has to be made in both, in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SerialCallModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(2, dataType);
        }
 
        String planCustomerId = entity.getPlanCustomerId();
        if (planCustomerId != null) {
            stmt.bindString(3, planCustomerId);
        }
 
        String planKey = entity.getPlanKey();
        if (planKey != null) {
            stmt.bindString(4, planKey);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(6, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(7, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(8, comAdress);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(9, position);
        }
 
        String callActionId = entity.getCallActionId();
        if (callActionId != null) {
            stmt.bindString(10, callActionId);
        }
 
        Integer tipType = entity.getTipType();
        if (tipType != null) {
            stmt.bindLong(11, tipType);
        }
 
        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(12, tipName);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(13, progress);
        }
 
        Integer callSeconds = entity.getCallSeconds();
        if (callSeconds != null) {
            stmt.bindLong(14, callSeconds);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String bookingTime = entity.getBookingTime();
        if (bookingTime != null) {
            stmt.bindString(16, bookingTime);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(17, recordPath);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(18, recordName);
        }
 
        stmt.bindLong(19, entity.getCallState());
 
        stmt.bindLong(20, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Reads only the key at offset+0; a NULL key yields null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SerialCallModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so the same code
        // works when other columns come first. Each nullable column is checked with isNull before
        // reading, because getInt and getLong return primitives and cannot yield a null Integer or
        // Long; columns 18 and 19 are read directly since their columns are NOT NULL.
        SerialCallModel entity = new SerialCallModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // dataType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planCustomerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // planKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cellPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // company
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // comAdress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // position
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // callActionId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // tipType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tipName
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // progress
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // callSeconds
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bookingTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // recordPath
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // recordName
            cursor.getInt(offset + 18), // callState
            cursor.getShort(offset + 19) != 0 // selected
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object from the row, including setting nullable fields
     * to null when their column is NULL, rather than creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, SerialCallModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPlanCustomerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlanKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCellPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComAdress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCallActionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTipType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTipName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProgress(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCallSeconds(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBookingTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRecordPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRecordName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Read without an isNull check, matching the NOT NULL column.
        entity.setCallState(cursor.getInt(offset + 18));
        // Any nonzero stored value reads back as true; the 1 written by bindValues gives true and
        // 0 gives false.
        entity.setSelected(cursor.getShort(offset + 19) != 0);
     }

    /**
     * After an insert that left id null, SQLite's chosen row id, say 42, is stored on the entity
     * and returned as the key, so later updates and deletes of this object address row 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(SerialCallModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SerialCallModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SerialCallModel entity) {
        // Reports whether the object already has a key; unlike getKey it calls the getter
        // directly, so entity must not be null.
        return entity.getId() != null;
    }

    /**
     * A constant true, independent of any entity's state.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
