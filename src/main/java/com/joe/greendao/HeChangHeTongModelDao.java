package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.HeChangHeTongModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HE_CHANG_HE_TONG_MODEL".
*/
public class HeChangHeTongModelDao extends AbstractDao<HeChangHeTongModel, Long> {

    /**
     * Ordinals in Properties must match the column order in createTable, the bind indexes (ordinal
     * + 1) and the cursor offsets in readEntity. DbId is ordinal 10, so the key is read from
     * offset + 10 rather than from column 0.
     */
    public static final String TABLENAME = "HE_CHANG_HE_TONG_MODEL";

    /**
     * Properties of entity HeChangHeTongModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ActionId = new Property(0, String.class, "actionId", false, "ACTION_ID");
        public final static Property CustomerPhone = new Property(1, String.class, "customerPhone", false, "CUSTOMER_PHONE");
        public final static Property CustomerNickname = new Property(2, String.class, "customerNickname", false, "CUSTOMER_NICKNAME");
        public final static Property CallType = new Property(3, String.class, "callType", false, "CALL_TYPE");
        public final static Property CallTime = new Property(4, Long.class, "callTime", false, "CALL_TIME");
        public final static Property StartTime = new Property(5, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, Long.class, "endTime", false, "END_TIME");
        public final static Property CallDuration = new Property(7, Integer.class, "callDuration", false, "CALL_DURATION");
        public final static Property SoundRecordUrl = new Property(8, String.class, "soundRecordUrl", false, "SOUND_RECORD_URL");
        public final static Property ContractList = new Property(9, String.class, "contractList", false, "CONTRACT_LIST");
        /**
         * Maps to "_id", which SQLite treats as the rowid alias, so updateKeyAfterInsert can copy
         * the rowid straight into dbId.
         */
        public final static Property DbId = new Property(10, Long.class, "dbId", true, "_id");
    }


    public HeChangHeTongModelDao(DaoConfig config) {
        super(config);
    }
    
    public HeChangHeTongModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_TIME is UNIQUE, so a second insert with the same startTime fails with a constraint
        // error. SQLite still allows many rows with a NULL startTime. AUTOINCREMENT keeps SQLite
        // from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HE_CHANG_HE_TONG_MODEL\" (" + //
                "\"ACTION_ID\" TEXT," + // 0: actionId
                "\"CUSTOMER_PHONE\" TEXT," + // 1: customerPhone
                "\"CUSTOMER_NICKNAME\" TEXT," + // 2: customerNickname
                "\"CALL_TYPE\" TEXT," + // 3: callType
                "\"CALL_TIME\" INTEGER," + // 4: callTime
                "\"START_TIME\" INTEGER UNIQUE ," + // 5: startTime
                "\"END_TIME\" INTEGER," + // 6: endTime
                "\"CALL_DURATION\" INTEGER," + // 7: callDuration
                "\"SOUND_RECORD_URL\" TEXT," + // 8: soundRecordUrl
                "\"CONTRACT_LIST\" TEXT," + // 9: contractList
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HE_CHANG_HE_TONG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeChangHeTongModel entity) {
        // The statement is reused across entities. Without clearing, a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(1, actionId);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(2, customerPhone);
        }
 
        String customerNickname = entity.getCustomerNickname();
        if (customerNickname != null) {
            stmt.bindString(3, customerNickname);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(4, callType);
        }
 
        Long callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindLong(5, callTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        Integer callDuration = entity.getCallDuration();
        if (callDuration != null) {
            // callDuration is an Integer, widened to long for binding. readEntity narrows it back
            // with getInt.
            stmt.bindLong(8, callDuration);
        }
 
        String soundRecordUrl = entity.getSoundRecordUrl();
        if (soundRecordUrl != null) {
            stmt.bindString(9, soundRecordUrl);
        }
 
        String contractList = entity.getContractList();
        if (contractList != null) {
            stmt.bindString(10, contractList);
        }
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // If dbId is null, "_id" is left NULL and SQLite assigns the next id. A non-null dbId
            // inserts or updates that exact row.
            stmt.bindLong(11, dbId);
        }
    }

    /**
     * This overload must stay identical to the DatabaseStatement overload above, or the result
     * would depend on which statement type the session uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeChangHeTongModel entity) {
        stmt.clearBindings();
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(1, actionId);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(2, customerPhone);
        }
 
        String customerNickname = entity.getCustomerNickname();
        if (customerNickname != null) {
            stmt.bindString(3, customerNickname);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(4, callType);
        }
 
        Long callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindLong(5, callTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        Integer callDuration = entity.getCallDuration();
        if (callDuration != null) {
            stmt.bindLong(8, callDuration);
        }
 
        String soundRecordUrl = entity.getSoundRecordUrl();
        if (soundRecordUrl != null) {
            stmt.bindString(9, soundRecordUrl);
        }
 
        String contractList = entity.getContractList();
        if (contractList != null) {
            stmt.bindString(10, contractList);
        }
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(11, dbId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the last column, so its position is offset + 10. With offset 3, for example,
        // dbId is read from column 13.
        return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
    }    

    /** @inheritdoc */
    @Override
    public HeChangHeTongModel readEntity(Cursor cursor, int offset) {
        // Argument order must follow the HeChangHeTongModel constructor, with dbId last. A NULL
        // column becomes null, never 0 or "".
        HeChangHeTongModel entity = new HeChangHeTongModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // actionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerPhone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerNickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // callType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // callTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // callDuration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // soundRecordUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contractList
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // dbId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeChangHeTongModel entity, int offset) {
        entity.setActionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomerPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCallTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCallDuration(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSoundRecordUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContractList(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDbId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeChangHeTongModel entity, long rowId) {
        // Called after an insert so the entity carries its new "_id". Later updates and deletes
        // find the row through this value.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeChangHeTongModel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HeChangHeTongModel entity) {
        // Unlike getKey, this reads from entity directly, so it expects a non-null entity.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
