/*
 * Maps CusUploadModel objects to CUS_UPLOAD_MODEL rows through greenDAO's AbstractDao. A row holds
 * a Long dbId key in "_id", eight nullable text columns, and two int columns, customerType and
 * upstatus, that are declared NOT NULL. The column order is shared by Properties, the CREATE TABLE
 * statement, the bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal). The
 * two int fields are primitives, so the code binds and reads them without null checks, unlike the
 * other columns.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.newtable.CusUploadModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUS_UPLOAD_MODEL".
 */
public class CusUploadModelDao extends AbstractDao<CusUploadModel, Long> {

    public static final String TABLENAME = "CUS_UPLOAD_MODEL";

    /**
     * Properties of entity CusUploadModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key; the separate text property Id is an ordinary column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(2, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(3, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        /**
         * The column name follows the property's spelling, COM_ADRESS.
         */
        public final static Property ComAdress = new Property(5, String.class, "comAdress", false, "COM_ADRESS");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Position = new Property(7, String.class, "position", false, "POSITION");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        /**
         * Declared as primitive int.class, so the entity cannot hold null here and the column is
         * NOT NULL; the same holds for Upstatus below.
         */
        public final static Property CustomerType = new Property(9, int.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property Upstatus = new Property(10, int.class, "upstatus", false, "UPSTATUS");
    }

    public CusUploadModelDao(DaoConfig config) {
        super(config);
    }

    public CusUploadModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints on the last two columns hold for inserts made here, because
        // bindValues binds both on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"CUS_UPLOAD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"CUSTOMER_NAME\" TEXT," + // 2: customerName
                "\"CELL_PHONE\" TEXT," + // 3: cellPhone
                "\"COMPANY\" TEXT," + // 4: company
                "\"COM_ADRESS\" TEXT," + // 5: comAdress
                "\"EMAIL\" TEXT," + // 6: email
                "\"POSITION\" TEXT," + // 7: position
                "\"REMARK\" TEXT," + // 8: remark
                "\"CUSTOMER_TYPE\" INTEGER NOT NULL," + // 9: customerType
                "\"UPSTATUS\" INTEGER NOT NULL);"); // 10: upstatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUS_UPLOAD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CusUploadModel entity) {
        // After the bindings are cleared, each null string leaves its parameter NULL, while
        // parameters 10 and 11 are filled in every case.
        stmt.clearBindings();
 
        // With dbId null, parameter 1 stays NULL and SQLite assigns the key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(4, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(6, comAdress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(8, position);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        // There is no null check because the getter returns a primitive int, widened here to long;
        // parameter 10 matches ordinal 9.
        stmt.bindLong(10, entity.getCustomerType());
 
        // upstatus goes to parameter 11 (ordinal 10), the last parameter.
        stmt.bindLong(11, entity.getUpstatus());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CusUploadModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(3, customerName);
        }
 
        String cellPhone = entity.getCellPhone();
        if (cellPhone != null) {
            stmt.bindString(4, cellPhone);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String comAdress = entity.getComAdress();
        if (comAdress != null) {
            stmt.bindString(6, comAdress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(8, position);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        stmt.bindLong(10, entity.getCustomerType());
 
        stmt.bindLong(11, entity.getUpstatus());
    }

    /**
     * The key is column offset+0, and a NULL there yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads the eleven columns in ordinal order; with offset 2, dbId comes from column 2 and
     * upstatus from column 12.
     */
    @Override
    public CusUploadModel readEntity(Cursor cursor, int offset) {
        CusUploadModel entity = new CusUploadModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cellPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // company
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comAdress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // position
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.getInt(offset + 9), // customerType
            cursor.getInt(offset + 10) // upstatus
        );
        return entity;
    }

    /**
     * Updates an existing entity field by field from the same columns; the two int fields are read
     * with getInt and no isNull test, since the schema forbids NULL there.
     */
    @Override
    public void readEntity(Cursor cursor, CusUploadModel entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCellPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComAdress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPosition(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerType(cursor.getInt(offset + 9));
        entity.setUpstatus(cursor.getInt(offset + 10));
     }

    /**
     * Sets dbId from the row id that SQLite produced for the insert and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(CusUploadModel entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    /**
     * Yields null both for a null entity and for one that has not been inserted.
     */
    @Override
    public Long getKey(CusUploadModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as stored once dbId is set.
     */
    @Override
    public boolean hasKey(CusUploadModel entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returns true, telling AbstractDao that these entities can be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
