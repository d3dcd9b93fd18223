/*
 * Maps JDCallResultModel objects to the six-column JDCALL_RESULT_MODEL SQLite table for the
 * greenDAO base class. The two bindValues overloads write fields into parameters 1 to 6 for insert
 * and update. readKey and the readEntity pair read them back from a cursor at offset through
 * offset+5. createTable and dropTable manage the schema. Its columns are a subset of the
 * JDCALL_MODEL columns with the same names, but the table is separate and has its own _id
 * sequence.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.JDCallResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JDCALL_RESULT_MODEL".
 */
public class JDCallResultModelDao extends AbstractDao<JDCallResultModel, Long> {

    public static final String TABLENAME = "JDCALL_RESULT_MODEL";

    /**
     * Properties of entity JDCallResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals differ from those of the same-named properties in JDCallModelDao:
         * Timestamp is 3 here and 8 there. The properties therefore cannot be swapped between the
         * two DAOs.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property JdCusName = new Property(1, String.class, "jdCusName", false, "JD_CUS_NAME");
        public final static Property JdPhone = new Property(2, String.class, "jdPhone", false, "JD_PHONE");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property JdCustomField = new Property(4, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property Twocall = new Property(5, int.class, "twocall", false, "TWOCALL");
    }

    public JDCallResultModelDao(DaoConfig config) {
        super(config);
    }

    public JDCallResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP and TWOCALL are NOT NULL because their fields are primitives; the three TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JDCALL_RESULT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"JD_CUS_NAME\" TEXT," + // 1: jdCusName
                "\"JD_PHONE\" TEXT," + // 2: jdPhone
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 3: timestamp
                "\"JD_CUSTOM_FIELD\" TEXT," + // 4: jdCustomField
                "\"TWOCALL\" INTEGER NOT NULL);"); // 5: twocall
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JDCALL_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JDCallResultModel entity) {
        // Cleared first so that a null jdCusName, jdPhone or jdCustomField, which is skipped
        // below, is stored as NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String jdCusName = entity.getJdCusName();
        if (jdCusName != null) {
            stmt.bindString(2, jdCusName);
        }
 
        String jdPhone = entity.getJdPhone();
        if (jdPhone != null) {
            stmt.bindString(3, jdPhone);
        }
 
        stmt.bindLong(4, entity.getTimestamp());
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(5, jdCustomField);
        }
 
        // twocall is an int but is bound with bindLong, which widens it; it is read back with
        // getInt.
        stmt.bindLong(6, entity.getTwocall());
    }

    /**
     * Same bindings for the Android SQLiteStatement path; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JDCallResultModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String jdCusName = entity.getJdCusName();
        if (jdCusName != null) {
            stmt.bindString(2, jdCusName);
        }
 
        String jdPhone = entity.getJdPhone();
        if (jdPhone != null) {
            stmt.bindString(3, jdPhone);
        }
 
        stmt.bindLong(4, entity.getTimestamp());
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(5, jdCustomField);
        }
 
        stmt.bindLong(6, entity.getTwocall());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the column at offset is read, so the key is available without constructing the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JDCallResultModel readEntity(Cursor cursor, int offset) {
        // With offset 2, the fields come from columns 2 through 7: dbId from 2, timestamp from 5
        // and twocall from 7.
        JDCallResultModel entity = new JDCallResultModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jdCusName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jdPhone
            cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jdCustomField
            cursor.getInt(offset + 5) // twocall
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JDCallResultModel entity, int offset) {
        // Fills an existing instance from the same columns, so it must stay aligned with the
        // constructor path above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJdCusName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJdPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setJdCustomField(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTwocall(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(JDCallResultModel entity, long rowId) {
        // Writes the row id into dbId. An entity inserted with a null dbId and given row id 12
        // returns key 12 and now has dbId 12.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JDCallResultModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JDCallResultModel entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
