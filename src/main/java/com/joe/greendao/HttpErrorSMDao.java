/*
 * Maps HttpErrorSM objects to rows of the HTTP_ERROR_SM table for greenDAO's AbstractDao. The
 * table has thirteen text columns, and the timestamp string is the primary key. createTable and
 * dropTable manage the schema, the bindValues overloads copy entity fields into statement
 * parameters when writing, and readKey and the readEntity methods turn cursor columns back into
 * keys and objects. The Properties ordinals, the column order in createTable, the bind indexes and
 * the cursor offsets all follow one order, so a column that is added or moved must change in each
 * place together. getKey, hasKey and updateKeyAfterInsert all use getTimestamp, so a row is found,
 * updated or deleted by its timestamp text.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HttpErrorSM;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the primary key is the TIMESTAMP text column, not an SQLite row
 * id.
 */
public class HttpErrorSMDao extends AbstractDao<HttpErrorSM, String> {

    /**
     * The SQL in createTable and dropTable spells this name out again as a literal, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "HTTP_ERROR_SM";

    /**
     * Properties of entity HttpErrorSM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index: Apiurl has ordinal 0, read at offset + 0 and bound at 1.
         */
        public final static Property Apiurl = new Property(0, String.class, "apiurl", false, "APIURL");
        public final static Property Method = new Property(1, String.class, "method", false, "METHOD");
        public final static Property Apicode = new Property(2, String.class, "apicode", false, "APICODE");
        public final static Property ErrMsg = new Property(3, String.class, "errMsg", false, "ERR_MSG");
        /**
         * This is the only property flagged as primary key. Its ordinal 4 means readKey uses
         * cursor offset + 4 and bindValues uses parameter 5.
         */
        public final static Property Timestamp = new Property(4, String.class, "timestamp", true, "TIMESTAMP");
        public final static Property AppVersion = new Property(5, String.class, "appVersion", false, "APP_VERSION");
        public final static Property MiEnterprise = new Property(6, String.class, "miEnterprise", false, "MI_ENTERPRISE");
        public final static Property MiDialer = new Property(7, String.class, "miDialer", false, "MI_DIALER");
        public final static Property MiVControl = new Property(8, String.class, "miVControl", false, "MI_VCONTROL");
        public final static Property YkMyDB = new Property(9, String.class, "ykMyDB", false, "YK_MY_DB");
        public final static Property YkWxz = new Property(10, String.class, "ykWxz", false, "YK_WXZ");
        public final static Property YkGkzs = new Property(11, String.class, "ykGkzs", false, "YK_GKZS");
        public final static Property YkWjc = new Property(12, String.class, "ykWjc", false, "YK_WJC");
    }


    public HttpErrorSMDao(DaoConfig config) {
        super(config);
    }

    public HttpErrorSMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both CREATE statements, so with ifNotExists true a repeated
        // call leaves the existing table and index alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is TEXT PRIMARY KEY NOT NULL, so two errors with the same timestamp string
        // cannot both be stored. An insert with an existing timestamp fails unless it is done as a
        // replace.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_ERROR_SM\" (" + //
                "\"APIURL\" TEXT," + // 0: apiurl
                "\"METHOD\" TEXT," + // 1: method
                "\"APICODE\" TEXT," + // 2: apicode
                "\"ERR_MSG\" TEXT," + // 3: errMsg
                "\"TIMESTAMP\" TEXT PRIMARY KEY NOT NULL ," + // 4: timestamp
                "\"APP_VERSION\" TEXT," + // 5: appVersion
                "\"MI_ENTERPRISE\" TEXT," + // 6: miEnterprise
                "\"MI_DIALER\" TEXT," + // 7: miDialer
                "\"MI_VCONTROL\" TEXT," + // 8: miVControl
                "\"YK_MY_DB\" TEXT," + // 9: ykMyDB
                "\"YK_WXZ\" TEXT," + // 10: ykWxz
                "\"YK_GKZS\" TEXT," + // 11: ykGkzs
                "\"YK_WJC\" TEXT);"); // 12: ykWjc
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_HTTP_ERROR_SM_TIMESTAMP ON \"HTTP_ERROR_SM\"" +
                " (\"TIMESTAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the timestamp index needs no separate
        // statement. ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_ERROR_SM\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters 1 to 13 in column order from the entity's getters, leaving a
     * parameter unbound wherever the getter returns null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpErrorSM entity) {
        // The statement is reused across entities, so clearing first makes each field that is null
        // now go in as NULL. Without it, a null errMsg following an entity whose errMsg was
        // "timeout" would write "timeout" again.
        stmt.clearBindings();

        String apiurl = entity.getApiurl();
        if (apiurl != null) {
            stmt.bindString(1, apiurl);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(2, method);
        }

        String apicode = entity.getApicode();
        if (apicode != null) {
            stmt.bindString(3, apicode);
        }

        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(4, errMsg);
        }

        // A null timestamp leaves parameter 5 as NULL, which the NOT NULL primary key rejects, so
        // the timestamp must be set before the entity is written.
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }

        String miEnterprise = entity.getMiEnterprise();
        if (miEnterprise != null) {
            stmt.bindString(7, miEnterprise);
        }

        String miDialer = entity.getMiDialer();
        if (miDialer != null) {
            stmt.bindString(8, miDialer);
        }

        String miVControl = entity.getMiVControl();
        if (miVControl != null) {
            stmt.bindString(9, miVControl);
        }

        String ykMyDB = entity.getYkMyDB();
        if (ykMyDB != null) {
            stmt.bindString(10, ykMyDB);
        }

        String ykWxz = entity.getYkWxz();
        if (ykWxz != null) {
            stmt.bindString(11, ykWxz);
        }

        String ykGkzs = entity.getYkGkzs();
        if (ykGkzs != null) {
            stmt.bindString(12, ykGkzs);
        }

        String ykWjc = entity.getYkWjc();
        if (ykWjc != null) {
            stmt.bindString(13, ykWjc);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * The two must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpErrorSM entity) {
        stmt.clearBindings();

        String apiurl = entity.getApiurl();
        if (apiurl != null) {
            stmt.bindString(1, apiurl);
        }

        String method = entity.getMethod();
        if (method != null) {
            stmt.bindString(2, method);
        }

        String apicode = entity.getApicode();
        if (apicode != null) {
            stmt.bindString(3, apicode);
        }

        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(4, errMsg);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }

        String miEnterprise = entity.getMiEnterprise();
        if (miEnterprise != null) {
            stmt.bindString(7, miEnterprise);
        }

        String miDialer = entity.getMiDialer();
        if (miDialer != null) {
            stmt.bindString(8, miDialer);
        }

        String miVControl = entity.getMiVControl();
        if (miVControl != null) {
            stmt.bindString(9, miVControl);
        }

        String ykMyDB = entity.getYkMyDB();
        if (ykMyDB != null) {
            stmt.bindString(10, ykMyDB);
        }

        String ykWxz = entity.getYkWxz();
        if (ykWxz != null) {
            stmt.bindString(11, ykWxz);
        }

        String ykGkzs = entity.getYkGkzs();
        if (ykGkzs != null) {
            stmt.bindString(12, ykGkzs);
        }

        String ykWjc = entity.getYkWjc();
        if (ykWjc != null) {
            stmt.bindString(13, ykWjc);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 4 because timestamp is the fifth column. offset
        // is the position where this entity's columns begin in the cursor.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }    

    /** @inheritdoc */
    @Override
    public HttpErrorSM readEntity(Cursor cursor, int offset) {
        // Builds a new entity from thirteen consecutive columns starting at offset, passing null
        // for any SQL NULL. The constructor's argument order must therefore match the column
        // order.
        HttpErrorSM entity = new HttpErrorSM( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // apiurl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // method
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apicode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // errMsg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // miEnterprise
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // miDialer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // miVControl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ykMyDB
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ykWxz
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ykGkzs
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ykWjc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HttpErrorSM entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, setting a field to null
        // where its column is NULL.
        entity.setApiurl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMethod(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApicode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setErrMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMiEnterprise(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMiDialer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMiVControl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYkMyDB(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYkWxz(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setYkGkzs(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setYkWjc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HttpErrorSM entity, long rowId) {
        // The rowId from SQLite is ignored because the text key is not the row id. The key after
        // insert is the timestamp the entity already carried.
        return entity.getTimestamp();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HttpErrorSM entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTimestamp();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HttpErrorSM entity) {
        // Unlike getKey, this calls the entity directly, so a null argument throws
        // NullPointerException. An entity with any non-null timestamp counts as keyed.
        return entity.getTimestamp() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update calls for this entity type.
        return true;
    }
    
}
