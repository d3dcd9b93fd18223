package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HeTongHaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HE_TONG_HAO_BEAN".
*/
public class HeTongHaoBeanDao extends AbstractDao<HeTongHaoBean, String> {

    /**
     * Keyed by the phone string, not by a rowid, so the row id from an insert is never the entity
     * key.
     */
    public static final String TABLENAME = "HE_TONG_HAO_BEAN";

    /**
     * Properties of entity HeTongHaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property ContactNum = new Property(1, String.class, "contactNum", false, "CONTACT_NUM");
    }


    public HeTongHaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HeTongHaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE is PRIMARY KEY NOT NULL. Inserting a bean whose phone is null fails, and a
        // duplicate phone also fails unless the row is replaced.
        db.execSQL("CREATE TABLE " + constraint + "\"HE_TONG_HAO_BEAN\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"CONTACT_NUM\" TEXT);"); // 1: contactNum
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HE_TONG_HAO_BEAN_PHONE ON \"HE_TONG_HAO_BEAN\"" +
                " (\"PHONE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HE_TONG_HAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeTongHaoBean entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            // A null phone is left unbound, which makes it NULL and breaks the NOT NULL rule on
            // insert.
            stmt.bindString(1, phone);
        }
 
        String contactNum = entity.getContactNum();
        if (contactNum != null) {
            stmt.bindString(2, contactNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeTongHaoBean entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String contactNum = entity.getContactNum();
        if (contactNum != null) {
            stmt.bindString(2, contactNum);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, the phone.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeTongHaoBean readEntity(Cursor cursor, int offset) {
        HeTongHaoBean entity = new HeTongHaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // contactNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeTongHaoBean entity, int offset) {
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContactNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HeTongHaoBean entity, long rowId) {
        // rowId is ignored because the key is the phone, which the caller supplies before the
        // insert.
        return entity.getPhone();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HeTongHaoBean entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HeTongHaoBean entity) {
        // Expects a non-null entity. A bean with no phone counts as having no key.
        return entity.getPhone() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
