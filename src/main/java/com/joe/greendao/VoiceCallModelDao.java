/*
 * Persists VoiceCallModel objects in the six-column VOICE_CALL_MODEL table through greenDAO's
 * AbstractDao, keyed by the nullable dbId in _id. Writes go through bindValues, which puts each
 * field in slot ordinal plus one, and inserts then call updateKeyAfterInsert. Reads go through
 * readKey and readEntity, which take each field from cursor column offset plus ordinal. createTime
 * and mate are primitives in NOT NULL columns, while fileName, filePath and absolutePath may be
 * NULL.
 */
package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.VoiceCallModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_CALL_MODEL".
 */
public class VoiceCallModelDao extends AbstractDao<VoiceCallModel, Long> {

    public static final String TABLENAME = "VOICE_CALL_MODEL";

    /**
     * Properties of entity VoiceCallModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * createTime is a primitive long that is always written, so a zero value is stored as 0
         * rather than as NULL.
         */
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property AbsolutePath = new Property(4, String.class, "absolutePath", false, "ABSOLUTE_PATH");
        /**
         * mate is an int in a NOT NULL INTEGER column, read back with getInt.
         */
        public final static Property Mate = new Property(5, int.class, "mate", false, "MATE");
    }

    public VoiceCallModelDao(DaoConfig config) {
        super(config);
    }

    public VoiceCallModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes each field's cursor index: _id 0, CREATE_TIME 1, the three path
        // texts 2 to 4, and MATE 5.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_CALL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 1: createTime
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_PATH\" TEXT," + // 3: filePath
                "\"ABSOLUTE_PATH\" TEXT," + // 4: absolutePath
                "\"MATE\" INTEGER NOT NULL);"); // 5: mate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_CALL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceCallModel entity) {
        // Clears slots first so a null path field, which is not bound below, reaches the table as
        // NULL and not as the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Slot 2 always gets createTime, because a primitive long has no null case.
        stmt.bindLong(2, entity.getCreateTime());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
 
        String absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            stmt.bindString(5, absolutePath);
        }
 
        stmt.bindLong(6, entity.getMate());
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceCallModel entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        stmt.bindLong(2, entity.getCreateTime());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
 
        String absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            stmt.bindString(5, absolutePath);
        }
 
        stmt.bindLong(6, entity.getMate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a NULL there gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VoiceCallModel readEntity(Cursor cursor, int offset) {
        // Example: at offset 2, dbId comes from column 2 and createTime from 3. The three paths
        // come from 4 to 6, with NULL mapped to null, and mate comes from 7.
        VoiceCallModel entity = new VoiceCallModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // absolutePath
            cursor.getInt(offset + 5) // mate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VoiceCallModel entity, int offset) {
        // Updates an existing object in place, using the same offsets and null handling as the
        // constructor form.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAbsolutePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMate(cursor.getInt(offset + 5));
     }

    /**
     * Copies the insert's rowid into dbId, so later updates and deletes of the object target that
     * row, and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VoiceCallModel entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VoiceCallModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; reports whether dbId has been set.
     */
    @Override
    public boolean hasKey(VoiceCallModel entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
