package com.joe.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 176): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the stored database version. When a device holds a lower
     * version, onUpgrade runs, and with DevOpenHelper that drops every table listed below along
     * with all rows. Raise it whenever an entity's columns change.
     */
    public static final int SCHEMA_VERSION = 176;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // This list, the drops below and the registrations in the constructor must name the same
        // DAOs. A DAO that is registered but not created has no table to query. One that is
        // created but not registered has no config, and DaoSession then fails on it.
        ABDateWaiHuModelDao.createTable(db, ifNotExists);
        ABlackListModelDao.createTable(db, ifNotExists);
        AlarmDatabaseDBDao.createTable(db, ifNotExists);
        AppBlackListDao.createTable(db, ifNotExists);
        CallLogModelDao.createTable(db, ifNotExists);
        ClueModelDao.createTable(db, ifNotExists);
        CompanySettingDao.createTable(db, ifNotExists);
        CustomerCacheModelDao.createTable(db, ifNotExists);
        CustomerModelDao.createTable(db, ifNotExists);
        CustomerSynchroModelDao.createTable(db, ifNotExists);
        ExternalUserDao.createTable(db, ifNotExists);
        HttpDomainDao.createTable(db, ifNotExists);
        LLAddressBookDBDao.createTable(db, ifNotExists);
        LLAddressPhoneDBDao.createTable(db, ifNotExists);
        LLAllListModelDBDao.createTable(db, ifNotExists);
        LoginModelDao.createTable(db, ifNotExists);
        NextContactModelDao.createTable(db, ifNotExists);
        PhoneConfigDao.createTable(db, ifNotExists);
        ProgressDBDao.createTable(db, ifNotExists);
        RecordModelDao.createTable(db, ifNotExists);
        Redmi5ACallModelDao.createTable(db, ifNotExists);
        ScreenLockJsonDao.createTable(db, ifNotExists);
        SerialCallModelDao.createTable(db, ifNotExists);
        UnCommitedCallResultDao.createTable(db, ifNotExists);
        VoiceLuyinModelDao.createTable(db, ifNotExists);
    }
    
    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ABDateWaiHuModelDao.dropTable(db, ifExists);
        ABlackListModelDao.dropTable(db, ifExists);
        AlarmDatabaseDBDao.dropTable(db, ifExists);
        AppBlackListDao.dropTable(db, ifExists);
        CallLogModelDao.dropTable(db, ifExists);
        ClueModelDao.dropTable(db, ifExists);
        CompanySettingDao.dropTable(db, ifExists);
        CustomerCacheModelDao.dropTable(db, ifExists);
        CustomerModelDao.dropTable(db, ifExists);
        CustomerSynchroModelDao.dropTable(db, ifExists);
        ExternalUserDao.dropTable(db, ifExists);
        HttpDomainDao.dropTable(db, ifExists);
        LLAddressBookDBDao.dropTable(db, ifExists);
        LLAddressPhoneDBDao.dropTable(db, ifExists);
        LLAllListModelDBDao.dropTable(db, ifExists);
        LoginModelDao.dropTable(db, ifExists);
        NextContactModelDao.dropTable(db, ifExists);
        PhoneConfigDao.dropTable(db, ifExists);
        ProgressDBDao.dropTable(db, ifExists);
        RecordModelDao.dropTable(db, ifExists);
        Redmi5ACallModelDao.dropTable(db, ifExists);
        ScreenLockJsonDao.dropTable(db, ifExists);
        SerialCallModelDao.dropTable(db, ifExists);
        UnCommitedCallResultDao.dropTable(db, ifExists);
        VoiceLuyinModelDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // A new DevOpenHelper is made on every call. getWritableDb creates or upgrades the file
        // right here, so a version change wipes the data during this call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession looks up by DAO class. DaoSession
        // clones it before attaching an identity scope.
        registerDaoClass(ABDateWaiHuModelDao.class);
        registerDaoClass(ABlackListModelDao.class);
        registerDaoClass(AlarmDatabaseDBDao.class);
        registerDaoClass(AppBlackListDao.class);
        registerDaoClass(CallLogModelDao.class);
        registerDaoClass(ClueModelDao.class);
        registerDaoClass(CompanySettingDao.class);
        registerDaoClass(CustomerCacheModelDao.class);
        registerDaoClass(CustomerModelDao.class);
        registerDaoClass(CustomerSynchroModelDao.class);
        registerDaoClass(ExternalUserDao.class);
        registerDaoClass(HttpDomainDao.class);
        registerDaoClass(LLAddressBookDBDao.class);
        registerDaoClass(LLAddressPhoneDBDao.class);
        registerDaoClass(LLAllListModelDBDao.class);
        registerDaoClass(LoginModelDao.class);
        registerDaoClass(NextContactModelDao.class);
        registerDaoClass(PhoneConfigDao.class);
        registerDaoClass(ProgressDBDao.class);
        registerDaoClass(RecordModelDao.class);
        registerDaoClass(Redmi5ACallModelDao.class);
        registerDaoClass(ScreenLockJsonDao.class);
        registerDaoClass(SerialCallModelDao.class);
        registerDaoClass(UnCommitedCallResultDao.class);
        registerDaoClass(VoiceLuyinModelDao.class);
    }
    
    public DaoSession newSession() {
        // With Session scope, loading the same key twice in one session returns the same cached
        // object. Pass IdentityScopeType.None to the overload below to get uncached objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs on a database with no stored
            // version. A leftover table therefore throws here instead of being silently kept in an
            // outdated layout.
            createAllTables(db, false);
        }
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that an old database lacking some of these tables does not abort
            // the upgrade. The drop must come before onCreate, which creates without IF NOT EXISTS
            // and would fail on any table still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
