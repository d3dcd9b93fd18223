/*
 * Maps OthersContacsModel objects to the two-column OTHERS_CONTACS_MODEL table for greenDAO's
 * AbstractDao: an integer key in the oId field and a text JSON_CONTACTS column. bindValues writes
 * oId and jsonContacts to parameters 1 and 2; readKey and the two readEntity methods read the same
 * pair from cursor columns offset and offset + 1. A new entity is loaded through the two-argument
 * constructor, while an existing one is refilled through setters. After an insert the assigned row
 * id is written back into oId.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.OthersContacsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OTHERS_CONTACS_MODEL".
 */
public class OthersContacsModelDao extends AbstractDao<OthersContacsModel, Long> {

    /**
     * Table name; createTable and dropTable spell it again as a literal.
     */
    public static final String TABLENAME = "OTHERS_CONTACS_MODEL";

    /**
     * Properties of entity OthersContacsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key field is oId, stored in the _id column at ordinal 0.
         */
        public final static Property OId = new Property(0, Long.class, "oId", true, "_id");
        /**
         * Ordinal 1 is cursor column offset + 1 and bind parameter 2.
         */
        public final static Property JsonContacts = new Property(1, String.class, "jsonContacts", false, "JSON_CONTACTS");
    }

    public OthersContacsModelDao(DaoConfig config) {
        super(config);
    }

    public OthersContacsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is added only when ifNotExists is true, so repeated creation
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OTHERS_CONTACS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: oId
                "\"JSON_CONTACTS\" TEXT);"); // 1: jsonContacts
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTHERS_CONTACS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OthersContacsModel entity) {
        // Clears prior bindings so a null field is written as NULL rather than the last row's
        // value.
        stmt.clearBindings();
 
        Long oId = entity.getOId();
        // With a null oId, parameter 1 stays NULL and SQLite assigns the row id.
        if (oId != null) {
            stmt.bindLong(1, oId);
        }
 
        String jsonContacts = entity.getJsonContacts();
        if (jsonContacts != null) {
            stmt.bindString(2, jsonContacts);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OthersContacsModel entity) {
        // Same binding as the DatabaseStatement overload for a raw Android SQLiteStatement; the
        // two must not diverge.
        stmt.clearBindings();
 
        Long oId = entity.getOId();
        if (oId != null) {
            stmt.bindLong(1, oId);
        }
 
        String jsonContacts = entity.getJsonContacts();
        if (jsonContacts != null) {
            stmt.bindString(2, jsonContacts);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OthersContacsModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order, oId then jsonContacts.
        OthersContacsModel entity = new OthersContacsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // oId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsonContacts
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OthersContacsModel entity, int offset) {
        // Refills an existing instance from the same two columns used by the constructor path.
        entity.setOId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonContacts(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(OthersContacsModel entity, long rowId) {
        // Copies the inserted row id into oId so the entity now has a key.
        entity.setOId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OthersContacsModel entity) {
        // Returns null rather than throwing when the entity is null.
        if(entity != null) {
            return entity.getOId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OthersContacsModel entity) {
        // True once oId has been set.
        return entity.getOId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that OthersContacsModel entities can be updated.
        return true;
    }

}
