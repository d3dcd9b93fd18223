/*
 * Maps ExternalUser objects to rows of the EXTERNAL_USER table for greenDAO, keyed by their
 * login-date text rather than by an SQLite row id. The static createTable and dropTable methods
 * build and remove the schema. The bindValues overloads write an entity's two fields into
 * statement parameters, and readKey and readEntity turn cursor columns back into keys and objects.
 * Column positions must agree across the Properties ordinals, the CREATE statement, the bind
 * indices and the cursor offsets.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.ExternalUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXTERNAL_USER".
 */
public class ExternalUserDao extends AbstractDao<ExternalUser, String> {

    public static final String TABLENAME = "EXTERNAL_USER";

    /**
     * Properties of entity ExternalUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound as statement parameter n+1 and read from cursor column offset+n, so
         * LoginDate is parameter 1 and column offset+0.
         */
        public final static Property LoginDate = new Property(0, String.class, "loginDate", true, "LOGIN_DATE");
        public final static Property UserJson = new Property(1, String.class, "userJson", false, "USER_JSON");
    }

    public ExternalUserDao(DaoConfig config) {
        super(config);
    }

    public ExternalUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXTERNAL_USER\" (" + //
                "\"LOGIN_DATE\" TEXT PRIMARY KEY NOT NULL ," + // 0: loginDate
                "\"USER_JSON\" TEXT);"); // 1: userJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTERNAL_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExternalUser entity) {
        // Clearing first keeps a null field NULL instead of reusing the value bound for the
        // previous entity on the same statement. A null loginDate leaves parameter 1 unbound, so
        // SQLite rejects the insert under the NOT NULL key.
        stmt.clearBindings();
 
        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(1, loginDate);
        }
 
        String userJson = entity.getUserJson();
        if (userJson != null) {
            stmt.bindString(2, userJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExternalUser entity) {
        // This overload is for raw Android statements and binds in the same order as the
        // DatabaseStatement one, so both must change together.
        stmt.clearBindings();
 
        String loginDate = entity.getLoginDate();
        if (loginDate != null) {
            stmt.bindString(1, loginDate);
        }
 
        String userJson = entity.getUserJson();
        if (userJson != null) {
            stmt.bindString(2, userJson);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row: with offset 2 the key comes
        // from column 2 and userJson from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ExternalUser readEntity(Cursor cursor, int offset) {
        ExternalUser entity = new ExternalUser( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loginDate
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExternalUser entity, int offset) {
        entity.setLoginDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(ExternalUser entity, long rowId) {
        // The key is the login date the caller supplied, so the SQLite row id is ignored and the
        // entity is left as it was.
        return entity.getLoginDate();
    }

    @Override
    public String getKey(ExternalUser entity) {
        if(entity != null) {
            return entity.getLoginDate();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExternalUser entity) {
        return entity.getLoginDate() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
