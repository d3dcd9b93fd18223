/*
 * Persists LoginModel records in a 21-column table keyed by the text ID, and gives greenDAO's
 * AbstractDao the DDL, statement binding and cursor reading for this entity. Most fields are
 * nullable strings that become SQL NULL by being left unbound. userType is a primitive int in a
 * NOT NULL column bound on every write, and the two coordinates are nullable Doubles stored as
 * REAL. A field's property ordinal n, bind slot n + 1 and cursor column offset + n always match,
 * so adding, removing or moving a field means editing createTable, Properties, both bindValues
 * overloads and both readEntity methods in the same way.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.LoginModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_MODEL".
 */
public class LoginModelDao extends AbstractDao<LoginModel, String> {

    public static final String TABLENAME = "LOGIN_MODEL";

    /**
     * Properties of entity LoginModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; the other twenty properties are plain columns
         * available to QueryBuilder.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Company = new Property(1, String.class, "company", false, "COMPANY");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property BindState = new Property(3, String.class, "bindState", false, "BIND_STATE");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property HeadUrl = new Property(6, String.class, "headUrl", false, "HEAD_URL");
        /**
         * An int cannot be null, which is why USER_TYPE is the one NOT NULL column besides ID and
         * is bound without a null check.
         */
        public final static Property UserType = new Property(7, int.class, "userType", false, "USER_TYPE");
        public final static Property Companyname = new Property(8, String.class, "companyname", false, "COMPANYNAME");
        public final static Property UserRealname = new Property(9, String.class, "userRealname", false, "USER_REALNAME");
        public final static Property UserCellphone = new Property(10, String.class, "userCellphone", false, "USER_CELLPHONE");
        public final static Property Major = new Property(11, String.class, "major", false, "MAJOR");
        /**
         * Double.class rather than double.class lets a missing coordinate be stored and read back
         * as NULL instead of 0.0.
         */
        public final static Property Latitude = new Property(12, Double.class, "Latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Password = new Property(14, String.class, "password", false, "PASSWORD");
        public final static Property Xiaobao = new Property(15, String.class, "xiaobao", false, "XIAOBAO");
        public final static Property CompanyCode = new Property(16, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property NshAuthToken = new Property(17, String.class, "nshAuthToken", false, "NSH_AUTH_TOKEN");
        public final static Property Salt = new Property(18, String.class, "salt", false, "SALT");
        public final static Property PubKey = new Property(19, String.class, "pubKey", false, "PUB_KEY");
        public final static Property JiamiSalt = new Property(20, String.class, "jiamiSalt", false, "JIAMI_SALT");
    }

    public LoginModelDao(DaoConfig config) {
        super(config);
    }

    public LoginModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects CREATE TABLE IF NOT EXISTS, so this can run against a schema that
        // may already hold the table; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column identifiers are double-quoted, and the declaration order here fixes the positions
        // used by every bind and read below.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMPANY\" TEXT," + // 1: company
                "\"TOKEN\" TEXT," + // 2: token
                "\"BIND_STATE\" TEXT," + // 3: bindState
                "\"PHONE\" TEXT," + // 4: phone
                "\"NAME\" TEXT," + // 5: name
                "\"HEAD_URL\" TEXT," + // 6: headUrl
                "\"USER_TYPE\" INTEGER NOT NULL," + // 7: userType
                "\"COMPANYNAME\" TEXT," + // 8: companyname
                "\"USER_REALNAME\" TEXT," + // 9: userRealname
                "\"USER_CELLPHONE\" TEXT," + // 10: userCellphone
                "\"MAJOR\" TEXT," + // 11: major
                "\"LATITUDE\" REAL," + // 12: Latitude
                "\"LONGITUDE\" REAL," + // 13: longitude
                "\"PASSWORD\" TEXT," + // 14: password
                "\"XIAOBAO\" TEXT," + // 15: xiaobao
                "\"COMPANY_CODE\" TEXT," + // 16: companyCode
                "\"NSH_AUTH_TOKEN\" TEXT," + // 17: nshAuthToken
                "\"SALT\" TEXT," + // 18: salt
                "\"PUB_KEY\" TEXT," + // 19: pubKey
                "\"JIAMI_SALT\" TEXT);"); // 20: jiamiSalt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginModel entity) {
        // Twenty of the fields below are skipped when null, so clearing first makes those slots
        // write NULL rather than values left from the statement's previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves slot 1 unbound, and the NOT NULL primary key then rejects the insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(2, company);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String bindState = entity.getBindState();
        if (bindState != null) {
            stmt.bindString(4, bindState);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(7, headUrl);
        }
 
        // userType is bound on every call; as an int it is widened to long, so its value is stored
        // unchanged.
        stmt.bindLong(8, entity.getUserType());
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(9, companyname);
        }
 
        String userRealname = entity.getUserRealname();
        if (userRealname != null) {
            stmt.bindString(10, userRealname);
        }
 
        String userCellphone = entity.getUserCellphone();
        if (userCellphone != null) {
            stmt.bindString(11, userCellphone);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(12, major);
        }
 
        // A null latitude is skipped, so the REAL column stores NULL; a value such as 31.2 is
        // bound as a double at slot 13.
        Double Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindDouble(13, Latitude);
        }
 
        // longitude follows the same rule at slot 14, one past latitude's slot because its ordinal
        // is 13.
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(14, longitude);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
 
        String xiaobao = entity.getXiaobao();
        if (xiaobao != null) {
            stmt.bindString(16, xiaobao);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(17, companyCode);
        }
 
        String nshAuthToken = entity.getNshAuthToken();
        if (nshAuthToken != null) {
            stmt.bindString(18, nshAuthToken);
        }
 
        String salt = entity.getSalt();
        if (salt != null) {
            stmt.bindString(19, salt);
        }
 
        String pubKey = entity.getPubKey();
        if (pubKey != null) {
            stmt.bindString(20, pubKey);
        }
 
        String jiamiSalt = entity.getJiamiSalt();
        if (jiamiSalt != null) {
            // jiamiSalt is the last field, ordinal 20, so it takes the highest slot, 21.
            stmt.bindString(21, jiamiSalt);
        }
    }

    /**
     * Same 21 bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement;
     * both overloads must keep identical slot numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(2, company);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String bindState = entity.getBindState();
        if (bindState != null) {
            stmt.bindString(4, bindState);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(7, headUrl);
        }
 
        // Bound unconditionally here too, matching the NOT NULL USER_TYPE column.
        stmt.bindLong(8, entity.getUserType());
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(9, companyname);
        }
 
        String userRealname = entity.getUserRealname();
        if (userRealname != null) {
            stmt.bindString(10, userRealname);
        }
 
        String userCellphone = entity.getUserCellphone();
        if (userCellphone != null) {
            stmt.bindString(11, userCellphone);
        }
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(12, major);
        }
 
        // Slot 13 here as in the other overload; a null Double is left unbound and written as
        // NULL.
        Double Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindDouble(13, Latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(14, longitude);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
 
        String xiaobao = entity.getXiaobao();
        if (xiaobao != null) {
            stmt.bindString(16, xiaobao);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(17, companyCode);
        }
 
        String nshAuthToken = entity.getNshAuthToken();
        if (nshAuthToken != null) {
            stmt.bindString(18, nshAuthToken);
        }
 
        String salt = entity.getSalt();
        if (salt != null) {
            stmt.bindString(19, salt);
        }
 
        String pubKey = entity.getPubKey();
        if (pubKey != null) {
            stmt.bindString(20, pubKey);
        }
 
        String jiamiSalt = entity.getJiamiSalt();
        if (jiamiSalt != null) {
            stmt.bindString(21, jiamiSalt);
        }
    }

    /**
     * Reads only the ID column, which is enough to identify the row by key without reading the
     * other twenty columns.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start; with offset 0 the ID is column 0, and a
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LoginModel readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset through offset + 20 in constructor-argument order;
        // swapping two same-typed columns here would silently load one field into the other.
        LoginModel entity = new LoginModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // company
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bindState
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headUrl
            cursor.getInt(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userRealname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userCellphone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // major
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // Latitude
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // password
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // xiaobao
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // companyCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nshAuthToken
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // salt
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pubKey
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // jiamiSalt
        );
        // A row with NULL in any nullable column still loads; only the ID and USER_TYPE columns
        // are guaranteed non-null by the schema.
        return entity;
    }

    /**
     * Refills an existing instance field by field with the same offsets as the constructor call
     * above, instead of allocating a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, LoginModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getInt reads USER_TYPE without a null check, relying on its NOT NULL declaration.
        entity.setUserType(cursor.getInt(offset + 7));
        entity.setCompanyname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserRealname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserCellphone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMajor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // isNull is checked first so that a NULL latitude comes back as null rather than as a
        // number from getDouble.
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        // longitude at offset + 13 gets the same null handling as latitude.
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setXiaobao(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompanyCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNshAuthToken(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSalt(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPubKey(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The last setter reads offset + 20, the final one of the 21 columns.
        entity.setJiamiSalt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }

    /**
     * The text ID is the key, so the SQLite row id passed in is ignored and the entity's ID is
     * returned as is.
     */
    @Override
    protected final String updateKeyAfterInsert(LoginModel entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null for a null entity, so callers can pass one without checking it first.
     */
    @Override
    public String getKey(LoginModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity with a null ID is treated as having no identity yet; the entity itself must be
     * non-null, since getId is called on it directly.
     */
    @Override
    public boolean hasKey(LoginModel entity) {
        return entity.getId() != null;
    }

    /**
     * true declares that loaded instances may be overwritten in place through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
