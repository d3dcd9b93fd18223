/*
 * Persists JDCallModel records in the JDCALL_MODEL SQLite table, eleven columns keyed by an
 * auto-assigned _id, for the greenDAO base class. createTable and dropTable handle the schema.
 * Insert and update go through the two identical bindValues overloads, which fill parameters 1 to
 * 11. Loading goes through readKey and the two readEntity methods, which read columns offset to
 * offset+10. timestamp and twocall are primitives in NOT NULL columns and are always bound; the
 * nine other columns are nullable and left unbound when null.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.JDCallModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JDCALL_MODEL".
 */
public class JDCallModelDao extends AbstractDao<JDCallModel, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as literals.
     */
    public static final String TABLENAME = "JDCALL_MODEL";

    /**
     * Properties of entity JDCallModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 10 without gaps and equal the column positions. The bind index is
         * always the ordinal plus one, and the cursor column is the offset plus the ordinal.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property JdCaseId = new Property(1, String.class, "jdCaseId", false, "JD_CASE_ID");
        public final static Property JdPin = new Property(2, String.class, "jdPin", false, "JD_PIN");
        public final static Property JdProductType = new Property(3, String.class, "jdProductType", false, "JD_PRODUCT_TYPE");
        public final static Property JdCusName = new Property(4, String.class, "jdCusName", false, "JD_CUS_NAME");
        public final static Property JdPhoneRelation = new Property(5, String.class, "jdPhoneRelation", false, "JD_PHONE_RELATION");
        public final static Property JdPhone = new Property(6, String.class, "jdPhone", false, "JD_PHONE");
        public final static Property JdCallId = new Property(7, String.class, "jdCallId", false, "JD_CALL_ID");
        /**
         * timestamp is a primitive long, so it cannot be null and its column is NOT NULL.
         */
        public final static Property Timestamp = new Property(8, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property JdCustomField = new Property(9, String.class, "jdCustomField", false, "JD_CUSTOM_FIELD");
        public final static Property Twocall = new Property(10, int.class, "twocall", false, "TWOCALL");
    }

    public JDCallModelDao(DaoConfig config) {
        super(config);
    }

    public JDCallModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column is commented with its ordinal. Inserting a new column in the middle would
        // shift every later bind index and cursor offset, so bindValues and readEntity would need
        // matching edits.
        db.execSQL("CREATE TABLE " + constraint + "\"JDCALL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"JD_CASE_ID\" TEXT," + // 1: jdCaseId
                "\"JD_PIN\" TEXT," + // 2: jdPin
                "\"JD_PRODUCT_TYPE\" TEXT," + // 3: jdProductType
                "\"JD_CUS_NAME\" TEXT," + // 4: jdCusName
                "\"JD_PHONE_RELATION\" TEXT," + // 5: jdPhoneRelation
                "\"JD_PHONE\" TEXT," + // 6: jdPhone
                "\"JD_CALL_ID\" TEXT," + // 7: jdCallId
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 8: timestamp
                "\"JD_CUSTOM_FIELD\" TEXT," + // 9: jdCustomField
                "\"TWOCALL\" INTEGER NOT NULL);"); // 10: twocall
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JDCALL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JDCallModel entity) {
        // The statement is reused between entities, so old bindings are cleared first. Each null
        // String below is then left unbound and stored as NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String jdCaseId = entity.getJdCaseId();
        if (jdCaseId != null) {
            stmt.bindString(2, jdCaseId);
        }
 
        String jdPin = entity.getJdPin();
        if (jdPin != null) {
            stmt.bindString(3, jdPin);
        }
 
        String jdProductType = entity.getJdProductType();
        if (jdProductType != null) {
            stmt.bindString(4, jdProductType);
        }
 
        String jdCusName = entity.getJdCusName();
        if (jdCusName != null) {
            stmt.bindString(5, jdCusName);
        }
 
        String jdPhoneRelation = entity.getJdPhoneRelation();
        if (jdPhoneRelation != null) {
            stmt.bindString(6, jdPhoneRelation);
        }
 
        String jdPhone = entity.getJdPhone();
        if (jdPhone != null) {
            stmt.bindString(7, jdPhone);
        }
 
        String jdCallId = entity.getJdCallId();
        if (jdCallId != null) {
            stmt.bindString(8, jdCallId);
        }
 
        // timestamp and twocall are bound unconditionally because primitives have no null.
        // twocall, an int, is widened to long for bindLong.
        stmt.bindLong(9, entity.getTimestamp());
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(10, jdCustomField);
        }
 
        stmt.bindLong(11, entity.getTwocall());
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; both paths must
     * bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JDCallModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String jdCaseId = entity.getJdCaseId();
        if (jdCaseId != null) {
            stmt.bindString(2, jdCaseId);
        }
 
        String jdPin = entity.getJdPin();
        if (jdPin != null) {
            stmt.bindString(3, jdPin);
        }
 
        String jdProductType = entity.getJdProductType();
        if (jdProductType != null) {
            stmt.bindString(4, jdProductType);
        }
 
        String jdCusName = entity.getJdCusName();
        if (jdCusName != null) {
            stmt.bindString(5, jdCusName);
        }
 
        String jdPhoneRelation = entity.getJdPhoneRelation();
        if (jdPhoneRelation != null) {
            stmt.bindString(6, jdPhoneRelation);
        }
 
        String jdPhone = entity.getJdPhone();
        if (jdPhone != null) {
            stmt.bindString(7, jdPhone);
        }
 
        String jdCallId = entity.getJdCallId();
        if (jdCallId != null) {
            stmt.bindString(8, jdCallId);
        }
 
        stmt.bindLong(9, entity.getTimestamp());
 
        String jdCustomField = entity.getJdCustomField();
        if (jdCustomField != null) {
            stmt.bindString(10, jdCustomField);
        }
 
        stmt.bindLong(11, entity.getTwocall());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can get the row's key without decoding all
        // eleven columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JDCallModel readEntity(Cursor cursor, int offset) {
        // The arguments are passed in column order. With offset 0, jdPhone comes from column 6,
        // timestamp from column 8 and twocall from column 10.
        JDCallModel entity = new JDCallModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jdCaseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jdPin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jdProductType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jdCusName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jdPhoneRelation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // jdPhone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jdCallId
            cursor.getLong(offset + 8), // timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jdCustomField
            cursor.getInt(offset + 10) // twocall
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JDCallModel entity, int offset) {
        // Refreshes an existing instance field by field from the same columns the constructor path
        // uses.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJdCaseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJdPin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJdProductType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJdCusName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJdPhoneRelation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJdPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJdCallId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
        entity.setJdCustomField(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTwocall(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(JDCallModel entity, long rowId) {
        // Stores the SQLite row id in dbId and returns it, so after insert the entity's key
        // matches its _id.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JDCallModel entity) {
        // A null entity gives a null key rather than failing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JDCallModel entity) {
        // A null dbId means the entity has not been given a row id, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
