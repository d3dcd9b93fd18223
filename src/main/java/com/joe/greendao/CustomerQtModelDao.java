/*
 * Persists CustomerQtModel objects in the CUSTOMER_QT_MODEL SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long dbId held in the _id column. The ordinals in Properties
 * fix one column order, and four places rely on it: createTable, both bindValues overloads
 * (placeholder = ordinal + 1) and both readers (cursor column = offset + ordinal). A field that is
 * added or moved must therefore change all of them together. On insert a null dbId leaves _id
 * unbound, SQLite assigns a row id, and updateKeyAfterInsert copies that id back into the entity.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.CustomerQtModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_QT_MODEL".
 */
public class CustomerQtModelDao extends AbstractDao<CustomerQtModel, Long> {

    /**
     * Table name as used by the CREATE and DROP statements below, which quote the same identifier
     * and must stay spelled identically.
     */
    public static final String TABLENAME = "CUSTOMER_QT_MODEL";

    /**
     * Properties of entity CustomerQtModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its ordinal 0 is why readKey reads column
         * offset + 0 and bindValues puts dbId at placeholder 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property CustomerName = new Property(2, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CellPhone = new Property(3, String.class, "cellPhone", false, "CELL_PHONE");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
        /**
         * A nullable Integer in an INTEGER column: it is unboxed and written with bindLong, read
         * back with getInt, and NULL is kept as null in both directions.
         */
        public final static Property Progress = new Property(6, Integer.class, "progress", false, "PROGRESS");
        public final static Property CleanResult = new Property(7, String.class, "cleanResult", false, "CLEAN_RESULT");
    }

    public CustomerQtModelDao(DaoConfig config) {
        super(config);
    }

    public CustomerQtModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id alias, which is why an
        // insert with _id left NULL gets a fresh id that updateKeyAfterInsert then receives. Every
        // other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_QT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"CUSTOMER_NAME\" TEXT," + // 2: customerName
                "\"CELL_PHONE\" TEXT," + // 3: cellPhone
                "\"COMPANY\" TEXT," + // 4: company
                "\"POSITION\" TEXT," + // 5: position
                "\"PROGRESS\" INTEGER," + // 6: progress
                "\"CLEAN_RESULT\" TEXT);"); // 7: cleanResult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_QT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerQtModel entity) {
        // Statements can be reused across entities, and a null field below only skips its bind;
        // clearing first makes such a slot NULL rather than the value left by the previous entity.
        stmt.clearBindings();
 
        // For a new entity dbId is null, so placeholder 1 stays NULL and SQLite picks the id; a
        // non-null dbId writes that exact id.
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
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            // The Integer is unboxed and widened to long, because the statement offers only a long
            // integer binding; for example, a progress of 50 binds as 50L.
            stmt.bindLong(7, progress);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(8, cleanResult);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerQtModel entity) {
        // Uses the same indices and the same null skipping as the DatabaseStatement overload
        // above, and the two bodies must be edited together.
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
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(7, progress);
        }
 
        String cleanResult = entity.getCleanResult();
        if (cleanResult != null) {
            stmt.bindString(8, cleanResult);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is non-zero when other
        // columns come first. A NULL _id returns null instead of whatever getLong yields for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomerQtModel readEntity(Cursor cursor, int offset) {
        // Arguments follow property ordinals 0 to 7 and must match the CustomerQtModel
        // constructor's parameter order. Each isNull check keeps a NULL column as null rather than
        // a default number from getLong or getInt.
        CustomerQtModel entity = new CustomerQtModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cellPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // company
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // position
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // progress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // cleanResult
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerQtModel entity, int offset) {
        // Refreshes an existing instance in place: every field is overwritten, and a NULL column
        // sets the field to null rather than leaving its old value.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCellPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProgress(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCleanResult(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(CustomerQtModel entity, long rowId) {
        // rowId is the new row's SQLite row id, which equals _id here. For example, a first insert
        // into an empty table with dbId null gets rowId 1, and dbId becomes 1.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerQtModel entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerQtModel entity) {
        // Unlike getKey there is no null check here, so a null entity throws NullPointerException;
        // a non-null dbId marks the entity as already stored.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity and refresh instances
        // through the three-argument readEntity.
        return true;
    }

}
