/*
 * Reads and writes UploadPhoto objects as rows of the five-column UPLOAD_PHOTO table through
 * greenDAO's AbstractDao, keyed by the nullable dbId in _id. Property ordinals, createTable column
 * order, bind slots (ordinal plus one) and cursor offsets must stay aligned across both bindValues
 * overloads and both readEntity methods. md5 and type may be NULL, while upload and zipVideo are
 * ints in NOT NULL columns.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.UploadPhoto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_PHOTO".
 */
public class UploadPhotoDao extends AbstractDao<UploadPhoto, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "UPLOAD_PHOTO";

    /**
     * Properties of entity UploadPhoto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Md5 = new Property(1, String.class, "md5", false, "MD5");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * upload and zipVideo are plain ints stored as INTEGER NOT NULL; nothing in this class
         * limits their values.
         */
        public final static Property Upload = new Property(3, int.class, "upload", false, "UPLOAD");
        public final static Property ZipVideo = new Property(4, int.class, "zipVideo", false, "ZIP_VIDEO");
    }

    public UploadPhotoDao(DaoConfig config) {
        super(config);
    }

    public UploadPhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order is the order bindValues and readEntity use. _id as INTEGER PRIMARY KEY
        // lets SQLite assign an id when dbId is null.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_PHOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"MD5\" TEXT," + // 1: md5
                "\"TYPE\" TEXT," + // 2: type
                "\"UPLOAD\" INTEGER NOT NULL," + // 3: upload
                "\"ZIP_VIDEO\" INTEGER NOT NULL);"); // 4: zipVideo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadPhoto entity) {
        // Clears earlier bindings so that a null md5 or type, which is skipped below, is written
        // as NULL rather than as a value left from a previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(2, md5);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        stmt.bindLong(4, entity.getUpload());
 
        stmt.bindLong(5, entity.getZipVideo());
    }

    /**
     * Same slots for the platform SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadPhoto entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(2, md5);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        stmt.bindLong(4, entity.getUpload());
 
        stmt.bindLong(5, entity.getZipVideo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadPhoto readEntity(Cursor cursor, int offset) {
        // Example: a row with _id 7, MD5 NULL, UPLOAD 1 and ZIP_VIDEO 0, read at offset 0, gives
        // dbId 7, md5 null, upload 1 and zipVideo 0.
        UploadPhoto entity = new UploadPhoto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // md5
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getInt(offset + 3), // upload
            cursor.getInt(offset + 4) // zipVideo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadPhoto entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMd5(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpload(cursor.getInt(offset + 3));
        entity.setZipVideo(cursor.getInt(offset + 4));
     }

    /**
     * Stores the insert's rowid in dbId, so later updates and deletes of the same object find its
     * row through getKey.
     */
    @Override
    protected final Long updateKeyAfterInsert(UploadPhoto entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadPhoto entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true when dbId is set.
     */
    @Override
    public boolean hasKey(UploadPhoto entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
