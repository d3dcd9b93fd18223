/*
 * Maps JDAndPCPhone objects to the JDAND_PCPHONE table through greenDAO's AbstractDao. The table
 * has a Long row-id key, a phone text column with a unique index, and a non-null integer type.
 * createTable builds the table and then the index, the bindValues overloads write the fields, and
 * readKey and the readEntity methods read them back by cursor offset. The primitive type field is
 * written and read without a null check, while the id and phone may be null.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.JDAndPCPhone;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JDAndPCPhoneDao extends AbstractDao<JDAndPCPhone, Long> {

    public static final String TABLENAME = "JDAND_PCPHONE";

    /**
     * Properties of entity JDAndPCPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property JdId = new Property(0, Long.class, "jdId", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * Declared as primitive int, so it has no null state, and the column is declared NOT NULL.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }


    public JDAndPCPhoneDao(DaoConfig config) {
        super(config);
    }

    public JDAndPCPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table must exist before the unique index on PHONE can be created. With that index,
        // inserting a second row with an existing phone fails unless it is a replace, though
        // SQLite allows several rows with a NULL phone.
        db.execSQL("CREATE TABLE " + constraint + "\"JDAND_PCPHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: jdId
                "\"PHONE\" TEXT," + // 1: phone
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_JDAND_PCPHONE_PHONE ON \"JDAND_PCPHONE\"" +
                " (\"PHONE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique phone index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JDAND_PCPHONE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JDAndPCPhone entity) {
        // Clearing stops a null phone from reusing the previous entity's bound phone.
        stmt.clearBindings();
 
        Long jdId = entity.getJdId();
        if (jdId != null) {
            stmt.bindLong(1, jdId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // type is bound unconditionally because the int getter cannot be null; a default of 0 is
        // stored as 0.
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JDAndPCPhone entity) {
        stmt.clearBindings();
 
        Long jdId = entity.getJdId();
        if (jdId != null) {
            stmt.bindLong(1, jdId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Binds type unconditionally on the raw statement too, matching the DatabaseStatement
        // overload.
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JDAndPCPhone readEntity(Cursor cursor, int offset) {
        // type is read without an isNull check because its column is NOT NULL, while NULL id and
        // phone columns become null fields.
        JDAndPCPhone entity = new JDAndPCPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // jdId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JDAndPCPhone entity, int offset) {
        entity.setJdId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JDAndPCPhone entity, long rowId) {
        // The row id is the _id value, so it becomes the entity's jdId and key.
        entity.setJdId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JDAndPCPhone entity) {
        if(entity != null) {
            return entity.getJdId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JDAndPCPhone entity) {
        // A null argument throws NullPointerException. A null jdId means the entity has no stored
        // row yet.
        return entity.getJdId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
