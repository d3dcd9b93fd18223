/*
 * Defines the SQLite schema at version 176 for a store of 77 greenDAO tables and is the entry
 * point for opening it. createAllTables and dropAllTables call each DAO's static table method in
 * the same alphabetical order. The constructor registers the same 77 DAO classes, so the base
 * class builds one DaoConfig per class, and newSession hands those configs to a DaoSession.
 * OpenHelper and DevOpenHelper connect createAllTables and dropAllTables to the platform's open
 * sequence. A fresh database gets every table, and under DevOpenHelper a database stored at an
 * older version has all its tables dropped and recreated. The three lists here and the session
 * must name the same DAOs.
 */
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
     * This value goes both to the base master and to every OpenHelper, so it is the version SQLite
     * stores in the database file and compares on open. Raising it, for example from 176 to 177,
     * sends an existing database down the upgrade path. Under DevOpenHelper that means every table
     * is dropped and rebuilt empty.
     */
    public static final int SCHEMA_VERSION = 176;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The flag reaches every createTable call unchanged. onCreate passes false because a
        // brand-new database has no tables yet. A caller adding tables to a database that already
        // has some would pass true, so that tables already present are left as they are rather
        // than making the statement fail.
        AAProCessModelDao.createTable(db, ifNotExists);
        ABDateWaiHuModelDao.createTable(db, ifNotExists);
        ABlackListModelDao.createTable(db, ifNotExists);
        AlarmDatabaseDBDao.createTable(db, ifNotExists);
        AppBlackListDao.createTable(db, ifNotExists);
        CallLogDao.createTable(db, ifNotExists);
        CallLogBuChuanSMDao.createTable(db, ifNotExists);
        CallLogModelDao.createTable(db, ifNotExists);
        CallNameBeanDao.createTable(db, ifNotExists);
        CallRecordModelDao.createTable(db, ifNotExists);
        CallWaihuModelDao.createTable(db, ifNotExists);
        CallXNumModelDao.createTable(db, ifNotExists);
        CallXResultModelDao.createTable(db, ifNotExists);
        ChannelInfoTableDao.createTable(db, ifNotExists);
        CheckPhoneResDao.createTable(db, ifNotExists);
        CircleFenceModelDao.createTable(db, ifNotExists);
        ClueModelDao.createTable(db, ifNotExists);
        CompanySettingDao.createTable(db, ifNotExists);
        CusUploadModelDao.createTable(db, ifNotExists);
        CustomerCacheModelDao.createTable(db, ifNotExists);
        CustomerModelDao.createTable(db, ifNotExists);
        CustomerQtModelDao.createTable(db, ifNotExists);
        CustomerRemarkDao.createTable(db, ifNotExists);
        CustomerSynchroModelDao.createTable(db, ifNotExists);
        ExternalUserDao.createTable(db, ifNotExists);
        FiledValueTableDao.createTable(db, ifNotExists);
        FileterFieldsTableDao.createTable(db, ifNotExists);
        GongHaiTaskModelDao.createTable(db, ifNotExists);
        GuanlianListDataDao.createTable(db, ifNotExists);
        HangUpModelDao.createTable(db, ifNotExists);
        HeChangHeTongModelDao.createTable(db, ifNotExists);
        HeTongHaoBeanDao.createTable(db, ifNotExists);
        HomeMessTableDao.createTable(db, ifNotExists);
        HttpDomainDao.createTable(db, ifNotExists);
        HttpErrorSMDao.createTable(db, ifNotExists);
        HttpResetSMDao.createTable(db, ifNotExists);
        ImeiRestableDao.createTable(db, ifNotExists);
        JDAndPCPhoneDao.createTable(db, ifNotExists);
        JDCallModelDao.createTable(db, ifNotExists);
        JDCallResultModelDao.createTable(db, ifNotExists);
        JDCaseActStatusBeanDao.createTable(db, ifNotExists);
        JDContactRelationBeanDao.createTable(db, ifNotExists);
        JDProductBeanDao.createTable(db, ifNotExists);
        LLAddressBookDBDao.createTable(db, ifNotExists);
        LLAddressBookDataDao.createTable(db, ifNotExists);
        LLAddressPhoneDBDao.createTable(db, ifNotExists);
        LLAllListModelDBDao.createTable(db, ifNotExists);
        LoginModelDao.createTable(db, ifNotExists);
        NextContactModelDao.createTable(db, ifNotExists);
        NshConfigDataDao.createTable(db, ifNotExists);
        NshEEMConfigDao.createTable(db, ifNotExists);
        OldUserIDDao.createTable(db, ifNotExists);
        OthersContacsModelDao.createTable(db, ifNotExists);
        PhoneConfigDao.createTable(db, ifNotExists);
        ProgressDBDao.createTable(db, ifNotExists);
        PushBuChuanModelDao.createTable(db, ifNotExists);
        PushCallModelDao.createTable(db, ifNotExists);
        PushCallResultModelDao.createTable(db, ifNotExists);
        PushSipModelDao.createTable(db, ifNotExists);
        QitaTypeTableDao.createTable(db, ifNotExists);
        RecordModelDao.createTable(db, ifNotExists);
        Redmi5ACallModelDao.createTable(db, ifNotExists);
        ResultLabelTableDao.createTable(db, ifNotExists);
        RoundSetModelDao.createTable(db, ifNotExists);
        ScreenLockJsonDao.createTable(db, ifNotExists);
        SerialCallModelDao.createTable(db, ifNotExists);
        SipCallLogModelDao.createTable(db, ifNotExists);
        SipCallRecordModelDao.createTable(db, ifNotExists);
        SmsOnCallTableDao.createTable(db, ifNotExists);
        TaskCallTableDao.createTable(db, ifNotExists);
        TwoBuChuanModelDao.createTable(db, ifNotExists);
        TwoCallModelDao.createTable(db, ifNotExists);
        UnCommitedCallResultDao.createTable(db, ifNotExists);
        UploadPhotoDao.createTable(db, ifNotExists);
        UserInfoTableDao.createTable(db, ifNotExists);
        VoiceCallModelDao.createTable(db, ifNotExists);
        VoiceLuyinModelDao.createTable(db, ifNotExists);
    }
    
    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // This mirrors createAllTables DAO for DAO, and each dropTable removes its table together
        // with every row in it. DevOpenHelper passes true, so a table that an older schema never
        // had is skipped instead of failing the whole upgrade. A DAO listed in createAllTables but
        // left out here would keep its old table and rows through an upgrade while its neighbours
        // were rebuilt.
        AAProCessModelDao.dropTable(db, ifExists);
        ABDateWaiHuModelDao.dropTable(db, ifExists);
        ABlackListModelDao.dropTable(db, ifExists);
        AlarmDatabaseDBDao.dropTable(db, ifExists);
        AppBlackListDao.dropTable(db, ifExists);
        CallLogDao.dropTable(db, ifExists);
        CallLogBuChuanSMDao.dropTable(db, ifExists);
        CallLogModelDao.dropTable(db, ifExists);
        CallNameBeanDao.dropTable(db, ifExists);
        CallRecordModelDao.dropTable(db, ifExists);
        CallWaihuModelDao.dropTable(db, ifExists);
        CallXNumModelDao.dropTable(db, ifExists);
        CallXResultModelDao.dropTable(db, ifExists);
        ChannelInfoTableDao.dropTable(db, ifExists);
        CheckPhoneResDao.dropTable(db, ifExists);
        CircleFenceModelDao.dropTable(db, ifExists);
        ClueModelDao.dropTable(db, ifExists);
        CompanySettingDao.dropTable(db, ifExists);
        CusUploadModelDao.dropTable(db, ifExists);
        CustomerCacheModelDao.dropTable(db, ifExists);
        CustomerModelDao.dropTable(db, ifExists);
        CustomerQtModelDao.dropTable(db, ifExists);
        CustomerRemarkDao.dropTable(db, ifExists);
        CustomerSynchroModelDao.dropTable(db, ifExists);
        ExternalUserDao.dropTable(db, ifExists);
        FiledValueTableDao.dropTable(db, ifExists);
        FileterFieldsTableDao.dropTable(db, ifExists);
        GongHaiTaskModelDao.dropTable(db, ifExists);
        GuanlianListDataDao.dropTable(db, ifExists);
        HangUpModelDao.dropTable(db, ifExists);
        HeChangHeTongModelDao.dropTable(db, ifExists);
        HeTongHaoBeanDao.dropTable(db, ifExists);
        HomeMessTableDao.dropTable(db, ifExists);
        HttpDomainDao.dropTable(db, ifExists);
        HttpErrorSMDao.dropTable(db, ifExists);
        HttpResetSMDao.dropTable(db, ifExists);
        ImeiRestableDao.dropTable(db, ifExists);
        JDAndPCPhoneDao.dropTable(db, ifExists);
        JDCallModelDao.dropTable(db, ifExists);
        JDCallResultModelDao.dropTable(db, ifExists);
        JDCaseActStatusBeanDao.dropTable(db, ifExists);
        JDContactRelationBeanDao.dropTable(db, ifExists);
        JDProductBeanDao.dropTable(db, ifExists);
        LLAddressBookDBDao.dropTable(db, ifExists);
        LLAddressBookDataDao.dropTable(db, ifExists);
        LLAddressPhoneDBDao.dropTable(db, ifExists);
        LLAllListModelDBDao.dropTable(db, ifExists);
        LoginModelDao.dropTable(db, ifExists);
        NextContactModelDao.dropTable(db, ifExists);
        NshConfigDataDao.dropTable(db, ifExists);
        NshEEMConfigDao.dropTable(db, ifExists);
        OldUserIDDao.dropTable(db, ifExists);
        OthersContacsModelDao.dropTable(db, ifExists);
        PhoneConfigDao.dropTable(db, ifExists);
        ProgressDBDao.dropTable(db, ifExists);
        PushBuChuanModelDao.dropTable(db, ifExists);
        PushCallModelDao.dropTable(db, ifExists);
        PushCallResultModelDao.dropTable(db, ifExists);
        PushSipModelDao.dropTable(db, ifExists);
        QitaTypeTableDao.dropTable(db, ifExists);
        RecordModelDao.dropTable(db, ifExists);
        Redmi5ACallModelDao.dropTable(db, ifExists);
        ResultLabelTableDao.dropTable(db, ifExists);
        RoundSetModelDao.dropTable(db, ifExists);
        ScreenLockJsonDao.dropTable(db, ifExists);
        SerialCallModelDao.dropTable(db, ifExists);
        SipCallLogModelDao.dropTable(db, ifExists);
        SipCallRecordModelDao.dropTable(db, ifExists);
        SmsOnCallTableDao.dropTable(db, ifExists);
        TaskCallTableDao.dropTable(db, ifExists);
        TwoBuChuanModelDao.dropTable(db, ifExists);
        TwoCallModelDao.dropTable(db, ifExists);
        UnCommitedCallResultDao.dropTable(db, ifExists);
        UploadPhotoDao.dropTable(db, ifExists);
        UserInfoTableDao.dropTable(db, ifExists);
        VoiceCallModelDao.dropTable(db, ifExists);
        VoiceLuyinModelDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database is what runs the helper. A file without a schema goes
        // through onCreate, and one stored at an older version goes through
        // DevOpenHelper.onUpgrade and loses its data. The master and the session built on it share
        // this one Database object.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session uses IdentityScopeType.Session, the same default as the no-argument
        // newSession below.
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase, so both constructors end
     * in the Database one and register the DAOs the same way.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The base class keeps db and the version. Each registerDaoClass call then builds a
        // DaoConfig for that DAO class against db and stores it in daoConfigMap under the class as
        // key. DaoSession looks every DAO up in that map. A class registered here but not in
        // DaoSession is simply never used, while one used in DaoSession but not registered here
        // stops any session from being built.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AAProCessModelDao.class);
        registerDaoClass(ABDateWaiHuModelDao.class);
        registerDaoClass(ABlackListModelDao.class);
        registerDaoClass(AlarmDatabaseDBDao.class);
        registerDaoClass(AppBlackListDao.class);
        registerDaoClass(CallLogDao.class);
        registerDaoClass(CallLogBuChuanSMDao.class);
        registerDaoClass(CallLogModelDao.class);
        registerDaoClass(CallNameBeanDao.class);
        registerDaoClass(CallRecordModelDao.class);
        registerDaoClass(CallWaihuModelDao.class);
        registerDaoClass(CallXNumModelDao.class);
        registerDaoClass(CallXResultModelDao.class);
        registerDaoClass(ChannelInfoTableDao.class);
        registerDaoClass(CheckPhoneResDao.class);
        registerDaoClass(CircleFenceModelDao.class);
        registerDaoClass(ClueModelDao.class);
        registerDaoClass(CompanySettingDao.class);
        registerDaoClass(CusUploadModelDao.class);
        registerDaoClass(CustomerCacheModelDao.class);
        registerDaoClass(CustomerModelDao.class);
        registerDaoClass(CustomerQtModelDao.class);
        registerDaoClass(CustomerRemarkDao.class);
        registerDaoClass(CustomerSynchroModelDao.class);
        registerDaoClass(ExternalUserDao.class);
        registerDaoClass(FiledValueTableDao.class);
        registerDaoClass(FileterFieldsTableDao.class);
        registerDaoClass(GongHaiTaskModelDao.class);
        registerDaoClass(GuanlianListDataDao.class);
        registerDaoClass(HangUpModelDao.class);
        registerDaoClass(HeChangHeTongModelDao.class);
        registerDaoClass(HeTongHaoBeanDao.class);
        registerDaoClass(HomeMessTableDao.class);
        registerDaoClass(HttpDomainDao.class);
        registerDaoClass(HttpErrorSMDao.class);
        registerDaoClass(HttpResetSMDao.class);
        registerDaoClass(ImeiRestableDao.class);
        registerDaoClass(JDAndPCPhoneDao.class);
        registerDaoClass(JDCallModelDao.class);
        registerDaoClass(JDCallResultModelDao.class);
        registerDaoClass(JDCaseActStatusBeanDao.class);
        registerDaoClass(JDContactRelationBeanDao.class);
        registerDaoClass(JDProductBeanDao.class);
        registerDaoClass(LLAddressBookDBDao.class);
        registerDaoClass(LLAddressBookDataDao.class);
        registerDaoClass(LLAddressPhoneDBDao.class);
        registerDaoClass(LLAllListModelDBDao.class);
        registerDaoClass(LoginModelDao.class);
        registerDaoClass(NextContactModelDao.class);
        registerDaoClass(NshConfigDataDao.class);
        registerDaoClass(NshEEMConfigDao.class);
        registerDaoClass(OldUserIDDao.class);
        registerDaoClass(OthersContacsModelDao.class);
        registerDaoClass(PhoneConfigDao.class);
        registerDaoClass(ProgressDBDao.class);
        registerDaoClass(PushBuChuanModelDao.class);
        registerDaoClass(PushCallModelDao.class);
        registerDaoClass(PushCallResultModelDao.class);
        registerDaoClass(PushSipModelDao.class);
        registerDaoClass(QitaTypeTableDao.class);
        registerDaoClass(RecordModelDao.class);
        registerDaoClass(Redmi5ACallModelDao.class);
        registerDaoClass(ResultLabelTableDao.class);
        registerDaoClass(RoundSetModelDao.class);
        registerDaoClass(ScreenLockJsonDao.class);
        registerDaoClass(SerialCallModelDao.class);
        registerDaoClass(SipCallLogModelDao.class);
        registerDaoClass(SipCallRecordModelDao.class);
        registerDaoClass(SmsOnCallTableDao.class);
        registerDaoClass(TaskCallTableDao.class);
        registerDaoClass(TwoBuChuanModelDao.class);
        registerDaoClass(TwoCallModelDao.class);
        registerDaoClass(UnCommitedCallResultDao.class);
        registerDaoClass(UploadPhotoDao.class);
        registerDaoClass(UserInfoTableDao.class);
        registerDaoClass(VoiceCallModelDao.class);
        registerDaoClass(VoiceLuyinModelDao.class);
    }
    
    public DaoSession newSession() {
        // Each call builds a separate DaoSession with its own cloned configs and therefore its own
        // entity cache, while all of them share db and daoConfigMap from this master. With Session
        // scope, loading the same row twice within one session yields the same Java object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None gives a session with no entity cache, so each load builds
        // a fresh object.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here lets the platform helper compare it with the version
            // stored in the file and pick onCreate or the upgrade path on first open. Upgrade
            // behaviour is supplied by subclasses such as DevOpenHelper.
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form, but lets the caller supply the cursor factory used
            // for queries on this database.
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            // This runs only when the database has no schema yet, so passing false is enough
            // because nothing can collide. The log line carries SCHEMA_VERSION, here 176, which
            // shows which schema a fresh install received.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            // name is the database file name, handed through OpenHelper to the platform helper.
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The order matters. The drop runs with ifExists true, so tables missing from the
            // older schema are skipped. Only then does onCreate recreate all 77 tables with
            // ifNotExists false, which would fail if any old table were still present. Opening a
            // version-175 database logs "from version 175 to 176" and then empties every table by
            // dropping and rebuilding it. No rows from oldVersion are carried over.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
