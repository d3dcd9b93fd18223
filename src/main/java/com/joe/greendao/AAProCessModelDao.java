/*
 * Maps AAProCessModel objects to rows of the AAPRO_CESS_MODEL table through greenDAO's
 * AbstractDao. The key is a Long held in the rowid column "_id", and there are three nullable
 * INTEGER columns. On writes the library fills a prepared statement through bindValues, then calls
 * updateKeyAfterInsert to copy the new row id back onto the entity. On reads, readKey and
 * readEntity take the same four columns from a cursor, starting at a given offset. Properties,
 * createTable, bindValues and readEntity all locate columns by position rather than by name, so
 * they must keep one identical column order.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.AAProCessModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AAPRO_CESS_MODEL".
 */
public class AAProCessModelDao extends AbstractDao<AAProCessModel, Long> {

    public static final String TABLENAME = "AAPRO_CESS_MODEL";

    /**
     * Properties of entity AAProCessModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make dbId the primary key. Each ordinal is the column's
         * position relative to the cursor offset, and it is one less than the statement parameter
         * index.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Webscoket = new Property(1, Integer.class, "webscoket", false, "WEBSCOKET");
        public final static Property Umengimei = new Property(2, Integer.class, "umengimei", false, "UMENGIMEI");
        public final static Property Workmanger = new Property(3, Integer.class, "workmanger", false, "WORKMANGER");
    }

    public AAProCessModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning session to the base class as well, which the single-argument constructor
     * does not.
     */
    public AAProCessModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid;
        // inserting NULL there makes SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"AAPRO_CESS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"WEBSCOKET\" INTEGER," + // 1: webscoket
                "\"UMENGIMEI\" INTEGER," + // 2: umengimei
                "\"WORKMANGER\" INTEGER);"); // 3: workmanger
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AAPRO_CESS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AAProCessModel entity) {
        // Clearing first makes every field skipped below as null go in as SQL NULL, not as the
        // value bound for the previous entity when the statement is reused.
        stmt.clearBindings();
 
        // A null dbId stays unbound so that SQLite assigns the key on insert. For example, an
        // entity with dbId 7 and webscoket 1 binds 7 to parameter 1 and 1 to parameter 2.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Integer webscoket = entity.getWebscoket();
        if (webscoket != null) {
            stmt.bindLong(2, webscoket);
        }
 
        Integer umengimei = entity.getUmengimei();
        if (umengimei != null) {
            stmt.bindLong(3, umengimei);
        }
 
        Integer workmanger = entity.getWorkmanger();
        if (workmanger != null) {
            stmt.bindLong(4, workmanger);
        }
    }

    /**
     * Binds the same four parameters as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. A new column must be added to both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AAProCessModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Integer webscoket = entity.getWebscoket();
        if (webscoket != null) {
            stmt.bindLong(2, webscoket);
        }
 
        Integer umengimei = entity.getUmengimei();
        if (umengimei != null) {
            stmt.bindLong(3, umengimei);
        }
 
        Integer workmanger = entity.getWorkmanger();
        if (workmanger != null) {
            stmt.bindLong(4, workmanger);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL cell instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AAProCessModel readEntity(Cursor cursor, int offset) {
        // All four columns are nullable, so each one is null-checked. For example, with offset 3,
        // workmanger is read from cursor column 6.
        AAProCessModel entity = new AAProCessModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // webscoket
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // umengimei
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // workmanger
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AAProCessModel entity, int offset) {
        // Overwrites every field of an existing instance, the key included, so an object can be
        // reloaded in place.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWebscoket(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUmengimei(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setWorkmanger(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AAProCessModel entity, long rowId) {
        // rowId is the id SQLite stored for the new row; keeping it on the entity lets later
        // updates and deletes find that row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AAProCessModel entity) {
        // Accepts null, unlike hasKey, which dereferences entity and so needs a non-null argument.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AAProCessModel entity) {
        // False when dbId is unset, which means the entity has no row to match for an update.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
