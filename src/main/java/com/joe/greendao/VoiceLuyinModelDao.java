package com.joe.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_LUYIN_MODEL".
 */
public class VoiceLuyinModelDao extends AbstractDao<VoiceLuyinModel, String> {

    public static final String TABLENAME = "VOICE_LUYIN_MODEL";

    /**
     * Properties of entity VoiceLuyinModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Create_type = new Property(0, String.class, "create_type", false, "CREATE_TYPE");
        public final static Property Customer_Id = new Property(1, String.class, "customer_Id", false, "CUSTOMER_ID");
        public final static Property Location = new Property(2, String.class, "location", false, "LOCATION");
        public final static Property Customer_Name = new Property(3, String.class, "customer_Name", false, "CUSTOMER_NAME");
        public final static Property Customer_Cellphone = new Property(4, String.class, "customer_Cellphone", false, "CUSTOMER_CELLPHONE");
        public final static Property Company_Name = new Property(5, String.class, "company_Name", false, "COMPANY_NAME");
        public final static Property File_path = new Property(6, String.class, "file_path", false, "FILE_PATH");
        public final static Property Theme = new Property(7, String.class, "theme", false, "THEME");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Start_Time = new Property(9, String.class, "start_Time", false, "START_TIME");
        public final static Property End_Time = new Property(10, String.class, "end_Time", false, "END_TIME");
        public final static Property Voicetime = new Property(11, String.class, "voicetime", false, "VOICETIME");
        public final static Property Sales_Progress = new Property(12, String.class, "sales_Progress", false, "SALES_PROGRESS");
        public final static Property Mark = new Property(13, String.class, "mark", true, "MARK");
        public final static Property Id = new Property(14, String.class, "id", false, "ID");
    }

    public VoiceLuyinModelDao(DaoConfig config) {
        super(config);
    }

    public VoiceLuyinModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_LUYIN_MODEL\" (" + //
                "\"CREATE_TYPE\" TEXT," + // 0: create_type
                "\"CUSTOMER_ID\" TEXT," + // 1: customer_Id
                "\"LOCATION\" TEXT," + // 2: location
                "\"CUSTOMER_NAME\" TEXT," + // 3: customer_Name
                "\"CUSTOMER_CELLPHONE\" TEXT," + // 4: customer_Cellphone
                "\"COMPANY_NAME\" TEXT," + // 5: company_Name
                "\"FILE_PATH\" TEXT," + // 6: file_path
                "\"THEME\" TEXT," + // 7: theme
                "\"REMARK\" TEXT," + // 8: remark
                "\"START_TIME\" TEXT," + // 9: start_Time
                "\"END_TIME\" TEXT," + // 10: end_Time
                "\"VOICETIME\" TEXT," + // 11: voicetime
                "\"SALES_PROGRESS\" TEXT," + // 12: sales_Progress
                "\"MARK\" TEXT PRIMARY KEY NOT NULL ," + // 13: mark
                "\"ID\" TEXT);"); // 14: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_LUYIN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceLuyinModel entity) {
        stmt.clearBindings();
 
        String create_type = entity.getCreate_type();
        if (create_type != null) {
            stmt.bindString(1, create_type);
        }
 
        String customer_Id = entity.getCustomer_Id();
        if (customer_Id != null) {
            stmt.bindString(2, customer_Id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String customer_Name = entity.getCustomer_Name();
        if (customer_Name != null) {
            stmt.bindString(4, customer_Name);
        }
 
        String customer_Cellphone = entity.getCustomer_Cellphone();
        if (customer_Cellphone != null) {
            stmt.bindString(5, customer_Cellphone);
        }
 
        String company_Name = entity.getCompany_Name();
        if (company_Name != null) {
            stmt.bindString(6, company_Name);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(7, file_path);
        }
 
        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(8, theme);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String start_Time = entity.getStart_Time();
        if (start_Time != null) {
            stmt.bindString(10, start_Time);
        }
 
        String end_Time = entity.getEnd_Time();
        if (end_Time != null) {
            stmt.bindString(11, end_Time);
        }
 
        String voicetime = entity.getVoicetime();
        if (voicetime != null) {
            stmt.bindString(12, voicetime);
        }
 
        String sales_Progress = entity.getSales_Progress();
        if (sales_Progress != null) {
            stmt.bindString(13, sales_Progress);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(14, mark);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceLuyinModel entity) {
        stmt.clearBindings();
 
        String create_type = entity.getCreate_type();
        if (create_type != null) {
            stmt.bindString(1, create_type);
        }
 
        String customer_Id = entity.getCustomer_Id();
        if (customer_Id != null) {
            stmt.bindString(2, customer_Id);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String customer_Name = entity.getCustomer_Name();
        if (customer_Name != null) {
            stmt.bindString(4, customer_Name);
        }
 
        String customer_Cellphone = entity.getCustomer_Cellphone();
        if (customer_Cellphone != null) {
            stmt.bindString(5, customer_Cellphone);
        }
 
        String company_Name = entity.getCompany_Name();
        if (company_Name != null) {
            stmt.bindString(6, company_Name);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(7, file_path);
        }
 
        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(8, theme);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String start_Time = entity.getStart_Time();
        if (start_Time != null) {
            stmt.bindString(10, start_Time);
        }
 
        String end_Time = entity.getEnd_Time();
        if (end_Time != null) {
            stmt.bindString(11, end_Time);
        }
 
        String voicetime = entity.getVoicetime();
        if (voicetime != null) {
            stmt.bindString(12, voicetime);
        }
 
        String sales_Progress = entity.getSales_Progress();
        if (sales_Progress != null) {
            stmt.bindString(13, sales_Progress);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(14, mark);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    @Override
    public VoiceLuyinModel readEntity(Cursor cursor, int offset) {
        VoiceLuyinModel entity = new VoiceLuyinModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // create_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customer_Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customer_Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customer_Cellphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company_Name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_path
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // theme
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // start_Time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // end_Time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voicetime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sales_Progress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mark
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VoiceLuyinModel entity, int offset) {
        entity.setCreate_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomer_Id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomer_Name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomer_Cellphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany_Name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTheme(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStart_Time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnd_Time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoicetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSales_Progress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final String updateKeyAfterInsert(VoiceLuyinModel entity, long rowId) {
        return entity.getMark();
    }

    @Override
    public String getKey(VoiceLuyinModel entity) {
        if(entity != null) {
            return entity.getMark();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceLuyinModel entity) {
        return entity.getMark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
