/*
 * Maps ImeiRestable objects to the IMEI_RESTABLE table through greenDAO's AbstractDao, using a
 * Long key in _id and one text column, DOMAINJSON. The schema methods create and drop the table,
 * bindValues writes the two fields into parameters 1 and 2, and the readEntity methods read them
 * back from cursor offsets 0 and 1. An insert with a null iid lets SQLite choose the row id, which
 * updateKeyAfterInsert then stores in the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.ImeiRestable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImeiRestableDao extends AbstractDao<ImeiRestable, Long> {

    public static final String TABLENAME = "IMEI_RESTABLE";

    /**
     * Properties of entity ImeiRestable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Iid = new Property(0, Long.class, "iid", true, "_id");
        /**
         * Stored as plain TEXT; nothing in this DAO parses or checks the content.
         */
        public final static Property Domainjson = new Property(1, String.class, "domainjson", false, "DOMAINJSON");
    }


    public ImeiRestableDao(DaoConfig config) {
        super(config);
    }

    public ImeiRestableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY is the row id, so it is unique and SQLite assigns it
        // when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IMEI_RESTABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: iid
                "\"DOMAINJSON\" TEXT);"); // 1: domainjson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMEI_RESTABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImeiRestable entity) {
        // Reused statements keep old bindings, so clearing makes a null domainjson go in as NULL.
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String domainjson = entity.getDomainjson();
        if (domainjson != null) {
            stmt.bindString(2, domainjson);
        }
    }

    /**
     * Does the same binding on the raw SQLiteStatement, and both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImeiRestable entity) {
        stmt.clearBindings();
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
 
        String domainjson = entity.getDomainjson();
        if (domainjson != null) {
            stmt.bindString(2, domainjson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ImeiRestable readEntity(Cursor cursor, int offset) {
        // offset lets this read an entity whose columns do not start at column 0. Here iid comes
        // from offset and domainjson from offset + 1.
        ImeiRestable entity = new ImeiRestable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // domainjson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImeiRestable entity, int offset) {
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDomainjson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ImeiRestable entity, long rowId) {
        // Adopts the new row id as the entity's key; for example, rowId 7 sets iid to 7.
        entity.setIid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ImeiRestable entity) {
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImeiRestable entity) {
        // An entity without an iid is treated as not yet stored. A null argument throws
        // NullPointerException rather than returning false.
        return entity.getIid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
