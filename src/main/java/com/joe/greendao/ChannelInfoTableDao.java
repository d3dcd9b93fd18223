/*
 * Maps ChannelInfoTable objects to and from rows of a two-column SQLite table through greenDAO's
 * AbstractDao: the Long uid is stored in "_id" and a JSON text in CHANNEL_INFO_JSON. createTable
 * and dropTable manage the schema. The bindValues overloads copy an entity into a prepared
 * statement, and readKey and readEntity rebuild keys and entities from a cursor. All of them share
 * one column order: Property ordinal n is cursor column offset+n and statement parameter n+1, so a
 * new column must go in the same position in every method.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.ChannelInfoTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_INFO_TABLE".
 */
public class ChannelInfoTableDao extends AbstractDao<ChannelInfoTable, Long> {

    /**
     * Must match the table name hard-coded in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CHANNEL_INFO_TABLE";

    /**
     * Properties of entity ChannelInfoTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property at ordinal 0, with Java name "uid" and column name "_id".
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property ChannelInfoJson = new Property(1, String.class, "channelInfoJson", false, "CHANNEL_INFO_JSON");
    }

    public ChannelInfoTableDao(DaoConfig config) {
        super(config);
    }

    public ChannelInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a repeat call
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A column declared INTEGER PRIMARY KEY becomes the SQLite row id, so a row inserted with
        // a NULL key is given a row id by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_INFO_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"CHANNEL_INFO_JSON\" TEXT);"); // 1: channelInfoJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_INFO_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so uid goes to parameter 1 and channelInfoJson to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelInfoTable entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL rather than keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String channelInfoJson = entity.getChannelInfoJson();
        if (channelInfoJson != null) {
            stmt.bindString(2, channelInfoJson);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload, but for Android's SQLiteStatement; the
     * two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelInfoTable entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String channelInfoJson = entity.getChannelInfoJson();
        if (channelInfoJson != null) {
            stmt.bindString(2, channelInfoJson);
        }
    }

    /**
     * Reads only the key column at the given offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the columns starting at offset; with offset 3, uid comes from
     * column 3 and channelInfoJson from column 4.
     */
    @Override
    public ChannelInfoTable readEntity(Cursor cursor, int offset) {
        ChannelInfoTable entity = new ChannelInfoTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // channelInfoJson
        );
        return entity;
    }

    /**
     * Overwrites the fields of an existing entity, using the same column positions as the
     * constructor variant.
     */
    @Override
    public void readEntity(Cursor cursor, ChannelInfoTable entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelInfoJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    /**
     * After an insert, writes the row id assigned by SQLite back into uid and returns it as the
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChannelInfoTable entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity whose uid is not set.
     */
    @Override
    public Long getKey(ChannelInfoTable entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelInfoTable entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
