/*
 * Maps CallNameBean objects to rows of the CALL_NAME_BEAN SQLite table for greenDAO, using the
 * phone string as the primary key. Properties fixes each field's column position, and createTable
 * lays the columns out in that same order. The bindValues methods write an entity into statement
 * slots at ordinal plus one, and the readEntity methods read them back from a cursor starting at a
 * given offset. Keys come from the caller, not from SQLite, so updateKeyAfterInsert ignores the
 * row id and returns the phone already set. A column change must touch Properties, createTable,
 * both bindValues and both readEntity together so positions stay aligned.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CallNameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_NAME_BEAN".
 */
public class CallNameBeanDao extends AbstractDao<CallNameBean, String> {

    public static final String TABLENAME = "CALL_NAME_BEAN";

    /**
     * Properties of entity CallNameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark phone as the primary key; these ordinals are the cursor
         * column order that readEntity relies on.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property OptionName = new Property(2, String.class, "optionName", false, "OPTION_NAME");
        public final static Property MainNumber = new Property(3, String.class, "mainNumber", false, "MAIN_NUMBER");
    }

    public CallNameBeanDao(DaoConfig config) {
        super(config);
    }

    public CallNameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE is TEXT NOT NULL, so SQLite rejects an insert of an entity whose phone is null,
        // because bindValues leaves that slot unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_NAME_BEAN\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"NAME\" TEXT," + // 1: name
                "\"OPTION_NAME\" TEXT," + // 2: optionName
                "\"MAIN_NUMBER\" TEXT);"); // 3: mainNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_NAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallNameBean entity) {
        // Statements are reused across entities, so clearing first makes each skipped null field
        // bind as SQL NULL; e.g. saving an entity with name null right after one with name "A"
        // stores NULL, not "A".
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(3, optionName);
        }
 
        String mainNumber = entity.getMainNumber();
        if (mainNumber != null) {
            stmt.bindString(4, mainNumber);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but through Android's SQLiteStatement; both
     * must bind the same fields to the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallNameBean entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(3, optionName);
        }
 
        String mainNumber = entity.getMainNumber();
        if (mainNumber != null) {
            stmt.bindString(4, mainNumber);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The column at offset holds the phone; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Offset is the cursor column where this entity's four columns begin, e.g. offset 2 reads
     * phone from column 2 and mainNumber from column 5.
     */
    @Override
    public CallNameBean readEntity(Cursor cursor, int offset) {
        CallNameBean entity = new CallNameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // optionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // mainNumber
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, using the same column positions as the constructor
     * variant.
     */
    @Override
    public void readEntity(Cursor cursor, CallNameBean entity, int offset) {
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOptionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMainNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The key is text, so SQLite's numeric row id plays no part and the phone is returned as is.
     */
    @Override
    protected final String updateKeyAfterInsert(CallNameBean entity, long rowId) {
        return entity.getPhone();
    }

    @Override
    public String getKey(CallNameBean entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the phone without a null check on the entity, so the entity must
     * not be null.
     */
    @Override
    public boolean hasKey(CallNameBean entity) {
        return entity.getPhone() != null;
    }

    /**
     * Returning true lets greenDAO run UPDATE statements for these entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
