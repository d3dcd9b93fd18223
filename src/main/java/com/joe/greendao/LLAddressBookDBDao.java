/*
 * Persists LLAddressBookDB records in a ten-column table keyed by the text ID, and gives
 * greenDAO's AbstractDao the DDL, statement binding and cursor reading for this entity. Nullable
 * text fields become SQL NULL by being left unbound. The two booleans and the int count are
 * primitives, written to NOT NULL INTEGER columns on every bind. Property ordinal n, bind slot n +
 * 1 and cursor column offset + n always refer to the same field, so adding or moving a column
 * means changing createTable, Properties, both bindValues overloads and both readEntity methods
 * together.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.LLAddressBookDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LLADDRESS_BOOK_DB".
 */
public class LLAddressBookDBDao extends AbstractDao<LLAddressBookDB, String> {

    public static final String TABLENAME = "LLADDRESS_BOOK_DB";

    /**
     * Properties of entity LLAddressBookDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property HeadUrl = new Property(3, String.class, "headUrl", false, "HEAD_URL");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * IS_DEPT and IS_SELECTED are held as INTEGER 1 or 0, since SQLite has no boolean column
         * type.
         */
        public final static Property IsDept = new Property(5, boolean.class, "isDept", false, "IS_DEPT");
        public final static Property UserCount = new Property(6, int.class, "userCount", false, "USER_COUNT");
        public final static Property Major = new Property(7, String.class, "major", false, "MAJOR");
        public final static Property IsSelected = new Property(8, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property Company = new Property(9, String.class, "company", false, "COMPANY");
    }

    public LLAddressBookDBDao(DaoConfig config) {
        super(config);
    }

    public LLAddressBookDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The three primitive-backed columns are NOT NULL because bindValues always binds them;
        // the text columns other than ID accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LLADDRESS_BOOK_DB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PID\" TEXT," + // 2: pid
                "\"HEAD_URL\" TEXT," + // 3: headUrl
                "\"PHONE\" TEXT," + // 4: phone
                "\"IS_DEPT\" INTEGER NOT NULL," + // 5: isDept
                "\"USER_COUNT\" INTEGER NOT NULL," + // 6: userCount
                "\"MAJOR\" TEXT," + // 7: major
                "\"IS_SELECTED\" INTEGER NOT NULL," + // 8: isSelected
                "\"COMPANY\" TEXT);"); // 9: company
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LLADDRESS_BOOK_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LLAddressBookDB entity) {
        // Every nullable field below is skipped when null, so clearing first makes such a slot
        // bind as NULL instead of carrying the value from the statement's previous use.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(4, headUrl);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        // true is written as 1 and false as 0; readEntity treats any nonzero value as true.
        stmt.bindLong(6, entity.getIsDept() ? 1L: 0L);
 
        // The int is widened to long for binding, so every int value, negatives included, is
        // stored unchanged.
        stmt.bindLong(7, entity.getUserCount());
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(8, major);
        }
 
        stmt.bindLong(9, entity.getIsSelected() ? 1L: 0L);
 
        String company = entity.getCompany();
        if (company != null) {
            // company has property ordinal 9, hence bind slot 10, and is read back from offset +
            // 9.
            stmt.bindString(10, company);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for a raw Android statement; the
     * two must keep identical slot order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LLAddressBookDB entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(4, headUrl);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        stmt.bindLong(6, entity.getIsDept() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getUserCount());
 
        String major = entity.getMajor();
        if (major != null) {
            stmt.bindString(8, major);
        }
 
        stmt.bindLong(9, entity.getIsSelected() ? 1L: 0L);
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(10, company);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LLAddressBookDB readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed positionally in column order, so with offset 0 the pid
        // argument comes from column 2 and userCount from column 6.
        LLAddressBookDB entity = new LLAddressBookDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.getShort(offset + 5) != 0, // isDept
            cursor.getInt(offset + 6), // userCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // major
            cursor.getShort(offset + 8) != 0, // isSelected
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // company
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LLAddressBookDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getShort(...) != 0 maps 1 to true and 0 to false; a stored value such as 2 would also
        // read as true.
        entity.setIsDept(cursor.getShort(offset + 5) != 0);
        // USER_COUNT is declared NOT NULL, which is why it is read with getInt and no null check.
        entity.setUserCount(cursor.getInt(offset + 6));
        entity.setMajor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSelected(cursor.getShort(offset + 8) != 0);
        entity.setCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    /**
     * The text ID is the key, so the SQLite row id returned by the insert is not used and the
     * entity's existing ID is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(LLAddressBookDB entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null for a null entity instead of throwing, whereas hasKey reads the ID directly.
     */
    @Override
    public String getKey(LLAddressBookDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LLAddressBookDB entity) {
        return entity.getId() != null;
    }

    /**
     * true tells AbstractDao that instances may be refilled in place through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
