/*
 * Stores HttpDomain objects in the HTTP_DOMAIN SQLite table through the greenDAO base class, which
 * calls these overrides while inserting, updating and loading. Writes go through either bindValues
 * overload, which fill statement parameters 1 to 6 in column order. Reads go through readKey and
 * the readEntity pair, which take columns offset to offset+5 from a cursor. The CREATE TABLE
 * column list, the Properties ordinals, the bind indices and the cursor offsets all describe the
 * same order, _id, HTTP_URL, SSO_URL, IS_PRIVATE, REPORT_URL, NSH_WEB_URL, and must change
 * together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HttpDomain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HTTP_DOMAIN".
 */
public class HttpDomainDao extends AbstractDao<HttpDomain, Long> {

    /**
     * Same name as the one quoted in the createTable and dropTable SQL. Those are separate
     * literals, so a rename has to touch all three.
     */
    public static final String TABLENAME = "HTTP_DOMAIN";

    /**
     * Properties of entity HttpDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property HttpUrl = new Property(1, String.class, "httpUrl", false, "HTTP_URL");
        public final static Property SsoUrl = new Property(2, String.class, "ssoUrl", false, "SSO_URL");
        /**
         * isPrivate is a primitive int, so its column is declared NOT NULL and it is bound and
         * read without a null check, unlike the String columns.
         */
        public final static Property IsPrivate = new Property(3, int.class, "isPrivate", false, "IS_PRIVATE");
        public final static Property ReportUrl = new Property(4, String.class, "reportUrl", false, "REPORT_URL");
        public final static Property NshWebUrl = new Property(5, String.class, "nshWebUrl", false, "NSH_WEB_URL");
    }

    public HttpDomainDao(DaoConfig config) {
        super(config);
    }

    public HttpDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is the primary key. As an INTEGER PRIMARY KEY it takes a fresh row id from
        // SQLite when inserted with NULL, which is how entities without a dbId get one.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_DOMAIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"HTTP_URL\" TEXT," + // 1: httpUrl
                "\"SSO_URL\" TEXT," + // 2: ssoUrl
                "\"IS_PRIVATE\" INTEGER NOT NULL," + // 3: isPrivate
                "\"REPORT_URL\" TEXT," + // 4: reportUrl
                "\"NSH_WEB_URL\" TEXT);"); // 5: nshWebUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_DOMAIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpDomain entity) {
        // Parameters are 1-based, one more than the Properties ordinal, so ssoUrl at ordinal 2
        // binds to index 3. Null strings are skipped after clearBindings, so they reach the table
        // as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String httpUrl = entity.getHttpUrl();
        if (httpUrl != null) {
            stmt.bindString(2, httpUrl);
        }
 
        String ssoUrl = entity.getSsoUrl();
        if (ssoUrl != null) {
            stmt.bindString(3, ssoUrl);
        }
 
        stmt.bindLong(4, entity.getIsPrivate());
 
        String reportUrl = entity.getReportUrl();
        if (reportUrl != null) {
            stmt.bindString(5, reportUrl);
        }
 
        String nshWebUrl = entity.getNshWebUrl();
        if (nshWebUrl != null) {
            stmt.bindString(6, nshWebUrl);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a plain Android SQLiteStatement.
     * The two must stay in step, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpDomain entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String httpUrl = entity.getHttpUrl();
        if (httpUrl != null) {
            stmt.bindString(2, httpUrl);
        }
 
        String ssoUrl = entity.getSsoUrl();
        if (ssoUrl != null) {
            stmt.bindString(3, ssoUrl);
        }
 
        stmt.bindLong(4, entity.getIsPrivate());
 
        String reportUrl = entity.getReportUrl();
        if (reportUrl != null) {
            stmt.bindString(5, reportUrl);
        }
 
        String nshWebUrl = entity.getNshWebUrl();
        if (nshWebUrl != null) {
            stmt.bindString(6, nshWebUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HttpDomain readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor: with offset 4,
        // dbId comes from column 4 and nshWebUrl from column 9. The Long and String columns are
        // checked with isNull and become null, while isPrivate is read directly.
        HttpDomain entity = new HttpDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // httpUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ssoUrl
            cursor.getInt(offset + 3), // isPrivate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reportUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // nshWebUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HttpDomain entity, int offset) {
        // Overwrites every field of an existing instance from the same columns, instead of
        // building a new object.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHttpUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsPrivate(cursor.getInt(offset + 3));
        entity.setReportUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNshWebUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(HttpDomain entity, long rowId) {
        // Copies the SQLite row id into dbId and returns it as the key. For example, an entity
        // inserted with a null dbId that gets row id 7 leaves with dbId 7.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HttpDomain entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HttpDomain entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
