/*
 * Maps CallLog objects to rows of the CALL_LOG table for greenDAO's AbstractDao base class, which
 * calls these hooks while inserting, updating, loading and deleting. Writing goes through
 * bindValues, which fills a prepared statement's parameters 1 to 20 in the column order used by
 * createTable and the Properties ordinals. Reading goes through readEntity and readKey, which take
 * cursor columns offset+0 to offset+19 in that same order. The key is the String _id column, which
 * the caller supplies, since updateKeyAfterInsert hands back the entity's own _id and ignores the
 * SQLite row id. An added or reordered column has to change all of these places together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_LOG".
 */
public class CallLogDao extends AbstractDao<CallLog, String> {

    /**
     * Table name for this DAO; createTable and dropTable spell it out again as a literal inside
     * their SQL, so a rename has to touch those strings as well.
     */
    public static final String TABLENAME = "CALL_LOG";

    /**
     * Properties of entity CallLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and SQL
         * column name. The ordinal is the cursor offset used in readEntity and is one less than
         * the bind index, so _id is ordinal 0 and bind index 1, and Number is ordinal 1 and bind
         * index 2. Only _id carries the primary-key flag.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property TypeList = new Property(3, String.class, "typeList", false, "TYPE_LIST");
        /**
         * Type, NeedNet, NeedHide, NeedCommit and Datelong hold primitives, which is why their
         * columns are declared NOT NULL and bindValues binds them with no null check.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Geocoded_location = new Property(6, String.class, "geocoded_location", false, "GEOCODED_LOCATION");
        public final static Property Data_type = new Property(7, String.class, "data_type", false, "DATA_TYPE");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property Company = new Property(9, String.class, "company", false, "COMPANY");
        public final static Property DayGroup = new Property(10, String.class, "dayGroup", false, "DAY_GROUP");
        public final static Property DeleteIdList = new Property(11, String.class, "deleteIdList", false, "DELETE_ID_LIST");
        /**
         * The three boolean flags are stored as INTEGER values 1 or 0.
         */
        public final static Property NeedNet = new Property(12, boolean.class, "needNet", false, "NEED_NET");
        public final static Property NeedHide = new Property(13, boolean.class, "needHide", false, "NEED_HIDE");
        public final static Property NeedCommit = new Property(14, boolean.class, "needCommit", false, "NEED_COMMIT");
        public final static Property UserName = new Property(15, String.class, "userName", false, "USER_NAME");
        public final static Property UserKey = new Property(16, String.class, "userKey", false, "USER_KEY");
        public final static Property Datelong = new Property(17, long.class, "datelong", false, "DATELONG");
        public final static Property Simka = new Property(18, String.class, "simka", false, "SIMKA");
        public final static Property Moshenghao = new Property(19, String.class, "moshenghao", false, "MOSHENGHAO");
    }

    /**
     * Builds the DAO from the table config alone, with no session attached.
     */
    public CallLogDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class along with the table config.
     */
    public CallLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is TEXT PRIMARY KEY NOT NULL, so an insert whose _id is null leaves bind slot 1
        // empty, sends NULL and is rejected by SQLite. The caller must therefore set _id before
        // inserting.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_LOG\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"NUMBER\" TEXT," + // 1: number
                "\"DATE\" TEXT," + // 2: date
                "\"TYPE_LIST\" TEXT," + // 3: typeList
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"NAME\" TEXT," + // 5: name
                "\"GEOCODED_LOCATION\" TEXT," + // 6: geocoded_location
                "\"DATA_TYPE\" TEXT," + // 7: data_type
                "\"TITLE\" TEXT," + // 8: title
                "\"COMPANY\" TEXT," + // 9: company
                "\"DAY_GROUP\" TEXT," + // 10: dayGroup
                "\"DELETE_ID_LIST\" TEXT," + // 11: deleteIdList
                "\"NEED_NET\" INTEGER NOT NULL," + // 12: needNet
                "\"NEED_HIDE\" INTEGER NOT NULL," + // 13: needHide
                "\"NEED_COMMIT\" INTEGER NOT NULL," + // 14: needCommit
                "\"USER_NAME\" TEXT," + // 15: userName
                "\"USER_KEY\" TEXT," + // 16: userKey
                "\"DATELONG\" INTEGER NOT NULL," + // 17: datelong
                "\"SIMKA\" TEXT," + // 18: simka
                "\"MOSHENGHAO\" TEXT);"); // 19: moshenghao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_LOG\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity for insert or update through greenDAO's own statement wrapper. The
     * SQLiteStatement overload below does the same job and must stay identical to this one, index
     * for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLog entity) {
        // Clearing first matters because a statement can be reused. A nullable field skipped below
        // would otherwise keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind indices are 1-based, so each one is the Property ordinal plus one. A null String is
        // simply not bound and so goes in as NULL.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(4, typeList);
        }
 
        // The int type is bound every time, widened to long.
        stmt.bindLong(5, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String geocoded_location = entity.getGeocoded_location();
        if (geocoded_location != null) {
            stmt.bindString(7, geocoded_location);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(8, data_type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(10, company);
        }
 
        String dayGroup = entity.getDayGroup();
        if (dayGroup != null) {
            stmt.bindString(11, dayGroup);
        }
 
        String deleteIdList = entity.getDeleteIdList();
        if (deleteIdList != null) {
            stmt.bindString(12, deleteIdList);
        }
 
        // Booleans become 1L for true and 0L for false, which matches the getShort(...) != 0 read
        // in readEntity.
        stmt.bindLong(13, entity.getNeedNet() ? 1L: 0L);
 
        stmt.bindLong(14, entity.getNeedHide() ? 1L: 0L);
 
        stmt.bindLong(15, entity.getNeedCommit() ? 1L: 0L);
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(17, userKey);
        }
 
        // datelong is a primitive long and is bound as it is, with no null case.
        stmt.bindLong(18, entity.getDatelong());
 
        String simka = entity.getSimka();
        if (simka != null) {
            stmt.bindString(19, simka);
        }
 
        String moshenghao = entity.getMoshenghao();
        if (moshenghao != null) {
            stmt.bindString(20, moshenghao);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the framework's SQLiteStatement; index
     * numbers and null handling have to match it exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLog entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values from an earlier bind.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(4, typeList);
        }
 
        stmt.bindLong(5, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String geocoded_location = entity.getGeocoded_location();
        if (geocoded_location != null) {
            stmt.bindString(7, geocoded_location);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(8, data_type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(10, company);
        }
 
        String dayGroup = entity.getDayGroup();
        if (dayGroup != null) {
            stmt.bindString(11, dayGroup);
        }
 
        String deleteIdList = entity.getDeleteIdList();
        if (deleteIdList != null) {
            stmt.bindString(12, deleteIdList);
        }
 
        stmt.bindLong(13, entity.getNeedNet() ? 1L: 0L);
 
        stmt.bindLong(14, entity.getNeedHide() ? 1L: 0L);
 
        stmt.bindLong(15, entity.getNeedCommit() ? 1L: 0L);
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(17, userKey);
        }
 
        stmt.bindLong(18, entity.getDatelong());
 
        String simka = entity.getSimka();
        if (simka != null) {
            stmt.bindString(19, simka);
        }
 
        String moshenghao = entity.getMoshenghao();
        if (moshenghao != null) {
            stmt.bindString(20, moshenghao);
        }
    }

    /**
     * Reads only the primary key from the cursor row, at the first of this entity's columns.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain query on
        // CALL_LOG, and larger when other columns come first. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new CallLog from the cursor row, passing all 20 values to the constructor in column
     * order.
     */
    @Override
    public CallLog readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first, so NULL becomes null rather than an
        // empty value. The primitive columns (type, the three flags and datelong) are read
        // directly. A flag stored as 2 would still read as true, since any nonzero value counts.
        CallLog entity = new CallLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeList
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // geocoded_location
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // data_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // company
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dayGroup
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deleteIdList
            cursor.getShort(offset + 12) != 0, // needNet
            cursor.getShort(offset + 13) != 0, // needHide
            cursor.getShort(offset + 14) != 0, // needCommit
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userKey
            cursor.getLong(offset + 17), // datelong
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // simka
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // moshenghao
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing CallLog from the cursor row instead of creating a new
     * object. It reads the same offsets as the constructor-based overload, and the two must be
     * kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, CallLog entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGeocoded_location(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDayGroup(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeleteIdList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero value in the flag columns sets the flag; 0 clears it.
        entity.setNeedNet(cursor.getShort(offset + 12) != 0);
        entity.setNeedHide(cursor.getShort(offset + 13) != 0);
        entity.setNeedCommit(cursor.getShort(offset + 14) != 0);
        entity.setUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserKey(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDatelong(cursor.getLong(offset + 17));
        entity.setSimka(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMoshenghao(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }

    /**
     * Called after an insert with SQLite's row id, which is ignored here. The key is the text _id
     * the entity already carried, so nothing on the entity changes.
     */
    @Override
    protected final String updateKeyAfterInsert(CallLog entity, long rowId) {
        return entity.get_id();
    }

    /**
     * Returns null for a null entity and otherwise the entity's _id, which may itself be null.
     */
    @Override
    public String getKey(CallLog entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity without a check, so it must not be given null. It is
     * true once _id is set, whether or not a row with that key exists yet.
     */
    @Override
    public boolean hasKey(CallLog entity) {
        return entity.get_id() != null;
    }

    /**
     * Reports to the AbstractDao base class that CallLog entities are updatable; the value is
     * fixed at true.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
