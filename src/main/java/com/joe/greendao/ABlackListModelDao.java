/*
 * Maps ABlackListModel objects to ABLACK_LIST_MODEL through greenDAO's AbstractDao, keyed by a
 * caller-supplied String, abid, rather than a generated number. The table never creates this key,
 * so each entity must carry its abid before it is inserted. bindValues writes the seven fields by
 * position, and readEntity reads them back from a cursor offset. Six fields are nullable; isDelete
 * is a primitive int, bound and read without null handling and stored in a NOT NULL column.
 * updateKeyAfterInsert ignores the SQLite row id and just hands back abid.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.ABlackListModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ABLACK_LIST_MODEL".
 */
public class ABlackListModelDao extends AbstractDao<ABlackListModel, String> {

    public static final String TABLENAME = "ABLACK_LIST_MODEL";

    /**
     * Properties of entity ABlackListModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as primary key with the String type, which is why this DAO's key type is String
         * and readKey uses getString.
         */
        public final static Property Abid = new Property(0, String.class, "abid", true, "ABID");
        public final static Property Bid = new Property(1, Integer.class, "bid", false, "BID");
        public final static Property Web_code = new Property(2, String.class, "web_code", false, "WEB_CODE");
        public final static Property Location_code = new Property(3, String.class, "location_code", false, "LOCATION_CODE");
        public final static Property Number = new Property(4, String.class, "number", false, "NUMBER");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        /**
         * Unlike every other field this one is a primitive int. That is why its column is NOT NULL
         * and why no binder or reader null-checks it.
         */
        public final static Property IsDelete = new Property(6, int.class, "isDelete", false, "IS_DELETE");
    }

    public ABlackListModelDao(DaoConfig config) {
        super(config);
    }

    public ABlackListModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ABID is a TEXT primary key and not a rowid alias, so SQLite keeps a separate hidden
        // rowid. The NOT NULL clause rejects any row without an abid.
        db.execSQL("CREATE TABLE " + constraint + "\"ABLACK_LIST_MODEL\" (" + //
                "\"ABID\" TEXT PRIMARY KEY NOT NULL ," + // 0: abid
                "\"BID\" INTEGER," + // 1: bid
                "\"WEB_CODE\" TEXT," + // 2: web_code
                "\"LOCATION_CODE\" TEXT," + // 3: location_code
                "\"NUMBER\" TEXT," + // 4: number
                "\"TYPE\" TEXT," + // 5: type
                "\"IS_DELETE\" INTEGER NOT NULL);"); // 6: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABLACK_LIST_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ABlackListModel entity) {
        // Clears earlier parameters so that each skipped nullable field reaches the table as NULL.
        stmt.clearBindings();
 
        // A null abid leaves parameter 1 unbound, so NULL reaches the NOT NULL ABID column and the
        // insert fails with a constraint error.
        String abid = entity.getAbid();
        if (abid != null) {
            stmt.bindString(1, abid);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(2, bid);
        }
 
        String web_code = entity.getWeb_code();
        if (web_code != null) {
            stmt.bindString(3, web_code);
        }
 
        String location_code = entity.getLocation_code();
        if (location_code != null) {
            stmt.bindString(4, location_code);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        // Bound unconditionally, so a 0 is stored as 0 and never as NULL.
        stmt.bindLong(7, entity.getIsDelete());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ABlackListModel entity) {
        // Must keep the same seven bindings, in the same order, as the DatabaseStatement overload.
        stmt.clearBindings();
 
        String abid = entity.getAbid();
        if (abid != null) {
            stmt.bindString(1, abid);
        }
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(2, bid);
        }
 
        String web_code = entity.getWeb_code();
        if (web_code != null) {
            stmt.bindString(3, web_code);
        }
 
        String location_code = entity.getLocation_code();
        if (location_code != null) {
            stmt.bindString(4, location_code);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        stmt.bindLong(7, entity.getIsDelete());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as a string to match the TEXT ABID column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ABlackListModel readEntity(Cursor cursor, int offset) {
        // Only isDelete skips the isNull check, because its NOT NULL column always holds a value.
        // With offset 0, number comes from column 4 and isDelete from column 6.
        ABlackListModel entity = new ABlackListModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // abid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // web_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location_code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // number
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.getInt(offset + 6) // isDelete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ABlackListModel entity, int offset) {
        // Refreshes all seven fields of an existing object, abid included, from the current row.
        entity.setAbid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWeb_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsDelete(cursor.getInt(offset + 6));
     }

    @Override
    protected final String updateKeyAfterInsert(ABlackListModel entity, long rowId) {
        // The key is abid itself, so rowId is discarded and the entity is left unchanged.
        return entity.getAbid();
    }

    @Override
    public String getKey(ABlackListModel entity) {
        if(entity != null) {
            return entity.getAbid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ABlackListModel entity) {
        // True whenever abid is set, even if no row with that abid exists yet; entity must not be
        // null.
        return entity.getAbid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the library that rows of this table may be updated in place.
        return true;
    }

}
