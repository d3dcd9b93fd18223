/*
 * Stores JDProductBean objects as KEY/VALUE text rows and gives greenDAO's AbstractDao the schema
 * statements, statement binding and cursor reading it needs for this entity. The table is keyed by
 * the string KEY, so identity comes from the entity and not from the SQLite row id. Both
 * bindValues overloads and both readEntity methods must follow the column order of createTable,
 * because positions, not names, link them.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.JDProductBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JDPRODUCT_BEAN".
 */
public class JDProductBeanDao extends AbstractDao<JDProductBean, String> {

    public static final String TABLENAME = "JDPRODUCT_BEAN";

    /**
     * Properties of entity JDProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public JDProductBeanDao(DaoConfig config) {
        super(config);
    }

    public JDProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this against
        // an existing schema is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JDPRODUCT_BEAN\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JDPRODUCT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JDProductBean entity) {
        // Null fields below are skipped, so clearing first leaves their slots as SQL NULL instead
        // of a value bound for an earlier entity.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JDProductBean entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor; with offset 4 the key
        // comes from column 4 and the value from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public JDProductBean readEntity(Cursor cursor, int offset) {
        JDProductBean entity = new JDProductBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row at offset instead of allocating a new one;
     * isEntityUpdateable below reports that this is supported.
     */
    @Override
    public void readEntity(Cursor cursor, JDProductBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(JDProductBean entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(JDProductBean entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JDProductBean entity) {
        // Callers must pass a non-null entity, since it is dereferenced directly; a null key means
        // the entity has no identity yet.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
