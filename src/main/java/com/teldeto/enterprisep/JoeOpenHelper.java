/*
 * Opens the greenDAO database. When the schema version rises, it hands the old database to
 * MigrationHelper, along with callbacks that drop or create all tables DaoMaster defines and a
 * list of DAO classes to carry across. clearAllTables is separate from upgrades: it empties the
 * rows of the listed DAOs through the session YunApp holds and leaves the tables themselves in
 * place.
 */
package com.teldeto.enterprisep;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.joe.greendao.AAProCessModelDao;
import com.joe.greendao.ABDateWaiHuModelDao;
import com.joe.greendao.ABlackListModelDao;
import com.joe.greendao.AlarmDatabaseDBDao;
import com.joe.greendao.AppBlackListDao;
import com.joe.greendao.CallLogBuChuanSMDao;
import com.joe.greendao.CallLogDao;
import com.joe.greendao.CallLogModelDao;
import com.joe.greendao.CallNameBeanDao;
import com.joe.greendao.CallRecordModelDao;
import com.joe.greendao.CallWaihuModelDao;
import com.joe.greendao.CallXNumModelDao;
import com.joe.greendao.CallXResultModelDao;
import com.joe.greendao.ChannelInfoTableDao;
import com.joe.greendao.CheckPhoneResDao;
import com.joe.greendao.CircleFenceModelDao;
import com.joe.greendao.ClueModelDao;
import com.joe.greendao.CompanySettingDao;
import com.joe.greendao.CusUploadModelDao;
import com.joe.greendao.CustomerCacheModelDao;
import com.joe.greendao.CustomerModelDao;
import com.joe.greendao.CustomerRemarkDao;
import com.joe.greendao.CustomerSynchroModelDao;
import com.joe.greendao.DaoMaster;
import com.joe.greendao.DaoSession;
import com.joe.greendao.ExternalUserDao;
import com.joe.greendao.FiledValueTableDao;
import com.joe.greendao.FileterFieldsTableDao;
import com.joe.greendao.GongHaiTaskModelDao;
import com.joe.greendao.GuanlianListDataDao;
import com.joe.greendao.HangUpModelDao;
import com.joe.greendao.HeChangHeTongModelDao;
import com.joe.greendao.HomeMessTableDao;
import com.joe.greendao.HttpDomainDao;
import com.joe.greendao.HttpErrorSMDao;
import com.joe.greendao.HttpResetSMDao;
import com.joe.greendao.ImeiRestableDao;
import com.joe.greendao.JDAndPCPhoneDao;
import com.joe.greendao.JDCallModelDao;
import com.joe.greendao.JDCallResultModelDao;
import com.joe.greendao.JDCaseActStatusBeanDao;
import com.joe.greendao.JDContactRelationBeanDao;
import com.joe.greendao.JDProductBeanDao;
import com.joe.greendao.LLAddressBookDBDao;
import com.joe.greendao.LLAddressBookDataDao;
import com.joe.greendao.LLAddressPhoneDBDao;
import com.joe.greendao.LLAllListModelDBDao;
import com.joe.greendao.LoginModelDao;
import com.joe.greendao.NshConfigDataDao;
import com.joe.greendao.NshEEMConfigDao;
import com.joe.greendao.OldUserIDDao;
import com.joe.greendao.OthersContacsModelDao;
import com.joe.greendao.PhoneConfigDao;
import com.joe.greendao.ProgressDBDao;
import com.joe.greendao.PushBuChuanModelDao;
import com.joe.greendao.PushCallModelDao;
import com.joe.greendao.PushCallResultModelDao;
import com.joe.greendao.PushSipModelDao;
import com.joe.greendao.QitaTypeTableDao;
import com.joe.greendao.RecordModelDao;
import com.joe.greendao.Redmi5ACallModelDao;
import com.joe.greendao.ResultLabelTableDao;
import com.joe.greendao.RoundSetModelDao;
import com.joe.greendao.ScreenLockJsonDao;
import com.joe.greendao.SerialCallModelDao;
import com.joe.greendao.SipCallLogModelDao;
import com.joe.greendao.SipCallRecordModelDao;
import com.joe.greendao.SmsOnCallTableDao;
import com.joe.greendao.TaskCallTableDao;
import com.joe.greendao.TwoBuChuanModelDao;
import com.joe.greendao.TwoCallModelDao;
import com.joe.greendao.UnCommitedCallResultDao;
import com.joe.greendao.UploadPhotoDao;
import com.joe.greendao.UserInfoTableDao;
import com.joe.greendao.VoiceCallModelDao;
import com.joe.greendao.VoiceLuyinModelDao;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class JoeOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The name is the database file name given to the greenDAO open helper. The schema version
     * comes from DaoMaster, so onUpgrade fires when an existing file carries an older version.
     */
    public JoeOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Called by Android's SQLiteOpenHelper when the stored version is lower than the current
     * schema version, inside its upgrade transaction. That is why it receives the raw
     * SQLiteDatabase rather than a greenDAO Database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both versions are logged so that a failed migration can be matched to the pair of schema
        // numbers it ran between.
        TeldeToLog.e("database-onUpgrade : oldVersion : " + oldVersion + ", newVersion : " + newVersion);
        // The flag is set through CacheManager before migration starts, so it is already recorded
        // even if the migration below throws.
        CacheManager.saveDatabase(true);
        TeldeToLog.e("JoeOpenHelper - MigrationHelper.migrate - 开始迁移数据库");
        // The listener lets the helper drop and recreate tables through DaoMaster without knowing
        // the generated table list. The varargs after it name the DAO classes the helper is given
        // to migrate, so a newly added entity's DAO has to be appended here as well, or the helper
        // never receives it.
        MigrationHelper.migrate(db,
                new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        // The ifNotExists flag, chosen by the helper, decides whether the
                        // generated CREATE statements include IF NOT EXISTS. When it is true,
                        // creation can be repeated without error.
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        // With ifExists true, the generated DROP statements include IF EXISTS, so
                        // dropping a table that the old schema never had does not fail.
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                AAProCessModelDao.class,
                ABDateWaiHuModelDao.class,
                ABlackListModelDao.class,
                AlarmDatabaseDBDao.class,
                AppBlackListDao.class,
                CallLogBuChuanSMDao.class,
                CallLogDao.class,
                CallLogModelDao.class,
                CallRecordModelDao.class,
                CallWaihuModelDao.class,
                CallXNumModelDao.class,
                CallXResultModelDao.class,
                ChannelInfoTableDao.class,
                CheckPhoneResDao.class,
                CircleFenceModelDao.class,
                ClueModelDao.class,
                CompanySettingDao.class,
                CustomerCacheModelDao.class,
                CustomerModelDao.class,
                CustomerRemarkDao.class,
                CustomerSynchroModelDao.class,
                CusUploadModelDao.class,
                ExternalUserDao.class,
                FiledValueTableDao.class,
                FileterFieldsTableDao.class,
                GuanlianListDataDao.class,
                HangUpModelDao.class,
                HeChangHeTongModelDao.class,
                HomeMessTableDao.class,
                HttpDomainDao.class,
                HttpErrorSMDao.class,
                HttpResetSMDao.class,
                ImeiRestableDao.class,
                JDAndPCPhoneDao.class,
                JDCallModelDao.class,
                JDCallResultModelDao.class,
                JDCaseActStatusBeanDao.class,
                JDContactRelationBeanDao.class,
                JDProductBeanDao.class,
                LLAddressBookDataDao.class,
                LLAddressBookDBDao.class,
                LLAddressPhoneDBDao.class,
                LLAllListModelDBDao.class,
                LoginModelDao.class,
                NshConfigDataDao.class,
                NshEEMConfigDao.class,
                OldUserIDDao.class,
                OthersContacsModelDao.class,
                PhoneConfigDao.class,
                ProgressDBDao.class,
                PushBuChuanModelDao.class,
                PushCallModelDao.class,
                PushCallResultModelDao.class,
                PushSipModelDao.class,
                QitaTypeTableDao.class,
                RecordModelDao.class,
                Redmi5ACallModelDao.class,
                ResultLabelTableDao.class,
                RoundSetModelDao.class,
                ScreenLockJsonDao.class,
                SerialCallModelDao.class,
                SipCallLogModelDao.class,
                SipCallRecordModelDao.class,
                SmsOnCallTableDao.class,
                TaskCallTableDao.class,
                TwoBuChuanModelDao.class,
                TwoCallModelDao.class,
                UnCommitedCallResultDao.class,
                UserInfoTableDao.class,
                VoiceCallModelDao.class,
                VoiceLuyinModelDao.class,
                HeChangHeTongModelDao.class,
                UploadPhotoDao.class,
                GongHaiTaskModelDao.class,
                CallNameBeanDao.class
        );
    }

    /**
     * Deletes the rows of each DAO listed below, one after another. Each deleteAll is its own
     * statement with no enclosing transaction here, so an exception part way leaves the earlier
     * tables empty and the later ones untouched. Tables and schema stay, so nothing needs
     * recreating afterwards. This list is kept apart from the migration list in onUpgrade, so a
     * new entity must be added to both to be both migrated and cleared.
     */
    public static void clearAllTables() {
        // Login rows are deleted first, so even if a later delete throws, the stored login is
        // already gone.
        getDaoSession().getLoginModelDao().deleteAll();
        getDaoSession().getCallLogModelDao().deleteAll();
        getDaoSession().getCustomerModelDao().deleteAll();
        getDaoSession().getCustomerSynchroModelDao().deleteAll();
        // Clearing record rows removes only the database entries, and the files their paths point
        // to stay on disk. RecordUploadListener, by contrast, deletes the file before the row.
        getDaoSession().getRecordModelDao().deleteAll();
        getDaoSession().getAlarmDatabaseDBDao().deleteAll();
        getDaoSession().getRedmi5ACallModelDao().deleteAll();
        getDaoSession().getPhoneConfigDao().deleteAll();
        getDaoSession().getCompanySettingDao().deleteAll();
        getDaoSession().getUnCommitedCallResultDao().deleteAll();
        getDaoSession().getScreenLockJsonDao().deleteAll();
        getDaoSession().getCustomerCacheModelDao().deleteAll();
        getDaoSession().getAppBlackListDao().deleteAll();
        getDaoSession().getVoiceLuyinModelDao().deleteAll();
        getDaoSession().getLLAddressBookDBDao().deleteAll();
        getDaoSession().getLLAllListModelDBDao().deleteAll();
        getDaoSession().getLLAddressPhoneDBDao().deleteAll();
        getDaoSession().getSerialCallModelDao().deleteAll();
        getDaoSession().getABlackListModelDao().deleteAll();
        getDaoSession().getExternalUserDao().deleteAll();
        getDaoSession().getPushCallModelDao().deleteAll();
        getDaoSession().getJDCallModelDao().deleteAll();
        getDaoSession().getJDCallResultModelDao().deleteAll();
        getDaoSession().getJDCaseActStatusBeanDao().deleteAll();
        getDaoSession().getJDProductBeanDao().deleteAll();
        getDaoSession().getJDContactRelationBeanDao().deleteAll();
        getDaoSession().getHeChangHeTongModelDao().deleteAll();
        getDaoSession().getCallRecordModelDao().deleteAll();
        getDaoSession().getVoiceCallModelDao().deleteAll();
        getDaoSession().getCheckPhoneResDao().deleteAll();
        getDaoSession().getHangUpModelDao().deleteAll();
        getDaoSession().getCircleFenceModelDao().deleteAll();
        getDaoSession().getCallLogDao().deleteAll();
        getDaoSession().getCallLogBuChuanSMDao().deleteAll();
        getDaoSession().getAAProCessModelDao().deleteAll();
        getDaoSession().getCallXNumModelDao().deleteAll();
        getDaoSession().getCallWaihuModelDao().deleteAll();
        getDaoSession().getCallXResultModelDao().deleteAll();
        getDaoSession().getTwoCallModelDao().deleteAll();
        getDaoSession().getTwoBuChuanModelDao().deleteAll();
        getDaoSession().getABDateWaiHuModelDao().deleteAll();
        // Removes the stored HttpErrorSM rows; HttpErrorSM is the entity type that AppCrashHandler
        // fills in when it records a crash.
        getDaoSession().getHttpErrorSMDao().deleteAll();
        getDaoSession().getFiledValueTableDao().deleteAll();
        getDaoSession().getQitaTypeTableDao().deleteAll();
        getDaoSession().getResultLabelTableDao().deleteAll();
        getDaoSession().getSmsOnCallTableDao().deleteAll();
        // User info rows are cleared in the same pass as the login rows, so once the whole list
        // has run, neither remains in the database.
        getDaoSession().getUserInfoTableDao().deleteAll();
        getDaoSession().getFileterFieldsTableDao().deleteAll();
        getDaoSession().getNshEEMConfigDao().deleteAll();
        getDaoSession().getNshConfigDataDao().deleteAll();
        getDaoSession().getPushSipModelDao().deleteAll();
        getDaoSession().getPushCallResultModelDao().deleteAll();
        getDaoSession().getPushBuChuanModelDao().deleteAll();
        getDaoSession().getTaskCallTableDao().deleteAll();
        getDaoSession().getHomeMessTableDao().deleteAll();
        getDaoSession().getCustomerRemarkDao().deleteAll();
        getDaoSession().getCusUploadModelDao().deleteAll();
        getDaoSession().getImeiRestableDao().deleteAll();
        getDaoSession().getJDAndPCPhoneDao().deleteAll();
        getDaoSession().getHeTongHaoBeanDao().deleteAll();
        getDaoSession().getUploadPhotoDao().deleteAll();
        getDaoSession().getCallNameBeanDao().deleteAll();
        getDaoSession().getClueModelDao().deleteAll();
        getDaoSession().getGuanlianListDataDao().deleteAll();
        getDaoSession().getLLAddressBookDataDao().deleteAll();
        getDaoSession().getOthersContacsModelDao().deleteAll();
        getDaoSession().getProgressDBDao().deleteAll();
        getDaoSession().getSipCallLogModelDao().deleteAll();
        getDaoSession().getSipCallRecordModelDao().deleteAll();
        getDaoSession().getChannelInfoTableDao().deleteAll();
        getDaoSession().getGongHaiTaskModelDao().deleteAll();
    }

    /**
     * Fetched from YunApp on every call rather than cached, so each deleteAll above uses whatever
     * session the application holds at that moment.
     */
    private static DaoSession getDaoSession() {
        return YunApp.getDaoSession();
    }
}
