package com.joe.greendao;

import com.teldeto.model.bean.ABDateWaiHuModel;
import com.teldeto.model.bean.ABlackListModel;
import com.teldeto.model.bean.AlarmDatabaseDB;
import com.teldeto.model.bean.AppBlackList;
import com.teldeto.model.bean.CallLogModel;
import com.teldeto.model.bean.ClueModel;
import com.teldeto.model.bean.CompanySetting;
import com.teldeto.model.bean.CustomerCacheModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.ExternalUser;
import com.teldeto.model.bean.HttpDomain;
import com.teldeto.model.bean.LLAddressBookDB;
import com.teldeto.model.bean.LLAddressPhoneDB;
import com.teldeto.model.bean.LLAllListModelDB;
import com.teldeto.model.bean.LoginModel;
import com.teldeto.model.bean.NextContactModel;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.ProgressDB;
import com.teldeto.model.bean.RecordModel;
import com.teldeto.model.bean.Redmi5ACallModel;
import com.teldeto.model.bean.ScreenLockJson;
import com.teldeto.model.bean.SerialCallModel;
import com.teldeto.model.bean.UnCommitedCallResult;
import com.teldeto.model.bean.VoiceLuyinModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, owned by this session alone. Each carries this session's identity cache,
     * so two sessions never see each other's cached entities.
     */
    private final DaoConfig aBDateWaiHuModelDaoConfig;
    private final DaoConfig aBlackListModelDaoConfig;
    private final DaoConfig alarmDatabaseDBDaoConfig;
    private final DaoConfig appBlackListDaoConfig;
    private final DaoConfig callLogModelDaoConfig;
    private final DaoConfig clueModelDaoConfig;
    private final DaoConfig companySettingDaoConfig;
    private final DaoConfig customerCacheModelDaoConfig;
    private final DaoConfig customerModelDaoConfig;
    private final DaoConfig customerSynchroModelDaoConfig;
    private final DaoConfig externalUserDaoConfig;
    private final DaoConfig httpDomainDaoConfig;
    private final DaoConfig lLAddressBookDBDaoConfig;
    private final DaoConfig lLAddressPhoneDBDaoConfig;
    private final DaoConfig lLAllListModelDBDaoConfig;
    private final DaoConfig loginModelDaoConfig;
    private final DaoConfig nextContactModelDaoConfig;
    private final DaoConfig phoneConfigDaoConfig;
    private final DaoConfig progressDBDaoConfig;
    private final DaoConfig recordModelDaoConfig;
    private final DaoConfig redmi5ACallModelDaoConfig;
    private final DaoConfig screenLockJsonDaoConfig;
    private final DaoConfig serialCallModelDaoConfig;
    private final DaoConfig unCommitedCallResultDaoConfig;
    private final DaoConfig voiceLuyinModelDaoConfig;

    /**
     * Built once in the constructor and never replaced, so each getter returns the same DAO
     * instance for the whole life of the session.
     */
    private final ABDateWaiHuModelDao aBDateWaiHuModelDao;
    private final ABlackListModelDao aBlackListModelDao;
    private final AlarmDatabaseDBDao alarmDatabaseDBDao;
    private final AppBlackListDao appBlackListDao;
    private final CallLogModelDao callLogModelDao;
    private final ClueModelDao clueModelDao;
    private final CompanySettingDao companySettingDao;
    private final CustomerCacheModelDao customerCacheModelDao;
    private final CustomerModelDao customerModelDao;
    private final CustomerSynchroModelDao customerSynchroModelDao;
    private final ExternalUserDao externalUserDao;
    private final HttpDomainDao httpDomainDao;
    private final LLAddressBookDBDao lLAddressBookDBDao;
    private final LLAddressPhoneDBDao lLAddressPhoneDBDao;
    private final LLAllListModelDBDao lLAllListModelDBDao;
    private final LoginModelDao loginModelDao;
    private final NextContactModelDao nextContactModelDao;
    private final PhoneConfigDao phoneConfigDao;
    private final ProgressDBDao progressDBDao;
    private final RecordModelDao recordModelDao;
    private final Redmi5ACallModelDao redmi5ACallModelDao;
    private final ScreenLockJsonDao screenLockJsonDao;
    private final SerialCallModelDao serialCallModelDao;
    private final UnCommitedCallResultDao unCommitedCallResultDao;
    private final VoiceLuyinModelDao voiceLuyinModelDao;

    /**
     * daoConfigMap needs an entry for every DAO class below. A missing one makes get return null
     * and the clone call throw a NullPointerException, so the session is never built. type applies
     * to all 25 DAOs alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Session-level helpers such as runInTx use this database. The DAOs use the one held in
        // their configs, which is the same database the DaoMaster was built on.
        super(db);

        // Cloning gives this session its own config, and initIdentityScope then gives that config
        // its own entity cache. Without the clone, every session from the same DaoMaster would
        // share the template config and its cache. With IdentityScopeType.None no cache is
        // created.
        aBDateWaiHuModelDaoConfig = daoConfigMap.get(ABDateWaiHuModelDao.class).clone();
        aBDateWaiHuModelDaoConfig.initIdentityScope(type);

        aBlackListModelDaoConfig = daoConfigMap.get(ABlackListModelDao.class).clone();
        aBlackListModelDaoConfig.initIdentityScope(type);

        alarmDatabaseDBDaoConfig = daoConfigMap.get(AlarmDatabaseDBDao.class).clone();
        alarmDatabaseDBDaoConfig.initIdentityScope(type);

        appBlackListDaoConfig = daoConfigMap.get(AppBlackListDao.class).clone();
        appBlackListDaoConfig.initIdentityScope(type);

        callLogModelDaoConfig = daoConfigMap.get(CallLogModelDao.class).clone();
        callLogModelDaoConfig.initIdentityScope(type);

        clueModelDaoConfig = daoConfigMap.get(ClueModelDao.class).clone();
        clueModelDaoConfig.initIdentityScope(type);

        companySettingDaoConfig = daoConfigMap.get(CompanySettingDao.class).clone();
        companySettingDaoConfig.initIdentityScope(type);

        customerCacheModelDaoConfig = daoConfigMap.get(CustomerCacheModelDao.class).clone();
        customerCacheModelDaoConfig.initIdentityScope(type);

        customerModelDaoConfig = daoConfigMap.get(CustomerModelDao.class).clone();
        customerModelDaoConfig.initIdentityScope(type);

        customerSynchroModelDaoConfig = daoConfigMap.get(CustomerSynchroModelDao.class).clone();
        customerSynchroModelDaoConfig.initIdentityScope(type);

        externalUserDaoConfig = daoConfigMap.get(ExternalUserDao.class).clone();
        externalUserDaoConfig.initIdentityScope(type);

        httpDomainDaoConfig = daoConfigMap.get(HttpDomainDao.class).clone();
        httpDomainDaoConfig.initIdentityScope(type);

        lLAddressBookDBDaoConfig = daoConfigMap.get(LLAddressBookDBDao.class).clone();
        lLAddressBookDBDaoConfig.initIdentityScope(type);

        lLAddressPhoneDBDaoConfig = daoConfigMap.get(LLAddressPhoneDBDao.class).clone();
        lLAddressPhoneDBDaoConfig.initIdentityScope(type);

        lLAllListModelDBDaoConfig = daoConfigMap.get(LLAllListModelDBDao.class).clone();
        lLAllListModelDBDaoConfig.initIdentityScope(type);

        loginModelDaoConfig = daoConfigMap.get(LoginModelDao.class).clone();
        loginModelDaoConfig.initIdentityScope(type);

        nextContactModelDaoConfig = daoConfigMap.get(NextContactModelDao.class).clone();
        nextContactModelDaoConfig.initIdentityScope(type);

        phoneConfigDaoConfig = daoConfigMap.get(PhoneConfigDao.class).clone();
        phoneConfigDaoConfig.initIdentityScope(type);

        progressDBDaoConfig = daoConfigMap.get(ProgressDBDao.class).clone();
        progressDBDaoConfig.initIdentityScope(type);

        recordModelDaoConfig = daoConfigMap.get(RecordModelDao.class).clone();
        recordModelDaoConfig.initIdentityScope(type);

        redmi5ACallModelDaoConfig = daoConfigMap.get(Redmi5ACallModelDao.class).clone();
        redmi5ACallModelDaoConfig.initIdentityScope(type);

        screenLockJsonDaoConfig = daoConfigMap.get(ScreenLockJsonDao.class).clone();
        screenLockJsonDaoConfig.initIdentityScope(type);

        serialCallModelDaoConfig = daoConfigMap.get(SerialCallModelDao.class).clone();
        serialCallModelDaoConfig.initIdentityScope(type);

        unCommitedCallResultDaoConfig = daoConfigMap.get(UnCommitedCallResultDao.class).clone();
        unCommitedCallResultDaoConfig.initIdentityScope(type);

        voiceLuyinModelDaoConfig = daoConfigMap.get(VoiceLuyinModelDao.class).clone();
        voiceLuyinModelDaoConfig.initIdentityScope(type);

        // All configs must be finished before this point. Each DAO reads its identity scope from
        // the config when it is constructed, so a scope attached afterwards would not be seen by
        // the DAO.
        aBDateWaiHuModelDao = new ABDateWaiHuModelDao(aBDateWaiHuModelDaoConfig, this);
        aBlackListModelDao = new ABlackListModelDao(aBlackListModelDaoConfig, this);
        alarmDatabaseDBDao = new AlarmDatabaseDBDao(alarmDatabaseDBDaoConfig, this);
        appBlackListDao = new AppBlackListDao(appBlackListDaoConfig, this);
        callLogModelDao = new CallLogModelDao(callLogModelDaoConfig, this);
        clueModelDao = new ClueModelDao(clueModelDaoConfig, this);
        companySettingDao = new CompanySettingDao(companySettingDaoConfig, this);
        customerCacheModelDao = new CustomerCacheModelDao(customerCacheModelDaoConfig, this);
        customerModelDao = new CustomerModelDao(customerModelDaoConfig, this);
        customerSynchroModelDao = new CustomerSynchroModelDao(customerSynchroModelDaoConfig, this);
        externalUserDao = new ExternalUserDao(externalUserDaoConfig, this);
        httpDomainDao = new HttpDomainDao(httpDomainDaoConfig, this);
        lLAddressBookDBDao = new LLAddressBookDBDao(lLAddressBookDBDaoConfig, this);
        lLAddressPhoneDBDao = new LLAddressPhoneDBDao(lLAddressPhoneDBDaoConfig, this);
        lLAllListModelDBDao = new LLAllListModelDBDao(lLAllListModelDBDaoConfig, this);
        loginModelDao = new LoginModelDao(loginModelDaoConfig, this);
        nextContactModelDao = new NextContactModelDao(nextContactModelDaoConfig, this);
        phoneConfigDao = new PhoneConfigDao(phoneConfigDaoConfig, this);
        progressDBDao = new ProgressDBDao(progressDBDaoConfig, this);
        recordModelDao = new RecordModelDao(recordModelDaoConfig, this);
        redmi5ACallModelDao = new Redmi5ACallModelDao(redmi5ACallModelDaoConfig, this);
        screenLockJsonDao = new ScreenLockJsonDao(screenLockJsonDaoConfig, this);
        serialCallModelDao = new SerialCallModelDao(serialCallModelDaoConfig, this);
        unCommitedCallResultDao = new UnCommitedCallResultDao(unCommitedCallResultDaoConfig, this);
        voiceLuyinModelDao = new VoiceLuyinModelDao(voiceLuyinModelDaoConfig, this);

        // Maps each entity class to its DAO, so the session-level calls that take an entity or a
        // class (insert, update, delete, load) reach the right table. An entity class missing from
        // this list cannot be used through those calls, even though its getter below still works.
        registerDao(ABDateWaiHuModel.class, aBDateWaiHuModelDao);
        registerDao(ABlackListModel.class, aBlackListModelDao);
        registerDao(AlarmDatabaseDB.class, alarmDatabaseDBDao);
        registerDao(AppBlackList.class, appBlackListDao);
        registerDao(CallLogModel.class, callLogModelDao);
        registerDao(ClueModel.class, clueModelDao);
        registerDao(CompanySetting.class, companySettingDao);
        registerDao(CustomerCacheModel.class, customerCacheModelDao);
        registerDao(CustomerModel.class, customerModelDao);
        registerDao(CustomerSynchroModel.class, customerSynchroModelDao);
        registerDao(ExternalUser.class, externalUserDao);
        registerDao(HttpDomain.class, httpDomainDao);
        registerDao(LLAddressBookDB.class, lLAddressBookDBDao);
        registerDao(LLAddressPhoneDB.class, lLAddressPhoneDBDao);
        registerDao(LLAllListModelDB.class, lLAllListModelDBDao);
        registerDao(LoginModel.class, loginModelDao);
        registerDao(NextContactModel.class, nextContactModelDao);
        registerDao(PhoneConfig.class, phoneConfigDao);
        registerDao(ProgressDB.class, progressDBDao);
        registerDao(RecordModel.class, recordModelDao);
        registerDao(Redmi5ACallModel.class, redmi5ACallModelDao);
        registerDao(ScreenLockJson.class, screenLockJsonDao);
        registerDao(SerialCallModel.class, serialCallModelDao);
        registerDao(UnCommitedCallResult.class, unCommitedCallResultDao);
        registerDao(VoiceLuyinModel.class, voiceLuyinModelDao);
    }
    
    /**
     * Empties every DAO's identity cache without touching the database. Entities already handed
     * out stay in memory but are no longer tracked, and the next load of the same key reads the
     * row again. Call it after rows change outside this session, for example through raw SQL or
     * another session; otherwise cached objects keep their old values. DAOs built with
     * IdentityScopeType.None have no cache, so nothing happens for them.
     */
    public void clear() {
        aBDateWaiHuModelDaoConfig.clearIdentityScope();
        aBlackListModelDaoConfig.clearIdentityScope();
        alarmDatabaseDBDaoConfig.clearIdentityScope();
        appBlackListDaoConfig.clearIdentityScope();
        callLogModelDaoConfig.clearIdentityScope();
        clueModelDaoConfig.clearIdentityScope();
        companySettingDaoConfig.clearIdentityScope();
        customerCacheModelDaoConfig.clearIdentityScope();
        customerModelDaoConfig.clearIdentityScope();
        customerSynchroModelDaoConfig.clearIdentityScope();
        externalUserDaoConfig.clearIdentityScope();
        httpDomainDaoConfig.clearIdentityScope();
        lLAddressBookDBDaoConfig.clearIdentityScope();
        lLAddressPhoneDBDaoConfig.clearIdentityScope();
        lLAllListModelDBDaoConfig.clearIdentityScope();
        loginModelDaoConfig.clearIdentityScope();
        nextContactModelDaoConfig.clearIdentityScope();
        phoneConfigDaoConfig.clearIdentityScope();
        progressDBDaoConfig.clearIdentityScope();
        recordModelDaoConfig.clearIdentityScope();
        redmi5ACallModelDaoConfig.clearIdentityScope();
        screenLockJsonDaoConfig.clearIdentityScope();
        serialCallModelDaoConfig.clearIdentityScope();
        unCommitedCallResultDaoConfig.clearIdentityScope();
        voiceLuyinModelDaoConfig.clearIdentityScope();
    }

    /**
     * Same instance on every call. Its cache is the one the session-level methods use for
     * ABDateWaiHuModel, so objects loaded either way are shared.
     */
    public ABDateWaiHuModelDao getABDateWaiHuModelDao() {
        return aBDateWaiHuModelDao;
    }

    public ABlackListModelDao getABlackListModelDao() {
        return aBlackListModelDao;
    }

    public AlarmDatabaseDBDao getAlarmDatabaseDBDao() {
        return alarmDatabaseDBDao;
    }

    public AppBlackListDao getAppBlackListDao() {
        return appBlackListDao;
    }

    public CallLogModelDao getCallLogModelDao() {
        return callLogModelDao;
    }

    public ClueModelDao getClueModelDao() {
        return clueModelDao;
    }

    public CompanySettingDao getCompanySettingDao() {
        return companySettingDao;
    }

    public CustomerCacheModelDao getCustomerCacheModelDao() {
        return customerCacheModelDao;
    }

    public CustomerModelDao getCustomerModelDao() {
        return customerModelDao;
    }

    public CustomerSynchroModelDao getCustomerSynchroModelDao() {
        return customerSynchroModelDao;
    }

    public ExternalUserDao getExternalUserDao() {
        return externalUserDao;
    }

    public HttpDomainDao getHttpDomainDao() {
        return httpDomainDao;
    }

    public LLAddressBookDBDao getLLAddressBookDBDao() {
        return lLAddressBookDBDao;
    }

    public LLAddressPhoneDBDao getLLAddressPhoneDBDao() {
        return lLAddressPhoneDBDao;
    }

    public LLAllListModelDBDao getLLAllListModelDBDao() {
        return lLAllListModelDBDao;
    }

    public LoginModelDao getLoginModelDao() {
        return loginModelDao;
    }

    public NextContactModelDao getNextContactModelDao() {
        return nextContactModelDao;
    }

    public PhoneConfigDao getPhoneConfigDao() {
        return phoneConfigDao;
    }

    public ProgressDBDao getProgressDBDao() {
        return progressDBDao;
    }

    public RecordModelDao getRecordModelDao() {
        return recordModelDao;
    }

    public Redmi5ACallModelDao getRedmi5ACallModelDao() {
        return redmi5ACallModelDao;
    }

    public ScreenLockJsonDao getScreenLockJsonDao() {
        return screenLockJsonDao;
    }

    public SerialCallModelDao getSerialCallModelDao() {
        return serialCallModelDao;
    }

    public UnCommitedCallResultDao getUnCommitedCallResultDao() {
        return unCommitedCallResultDao;
    }

    public VoiceLuyinModelDao getVoiceLuyinModelDao() {
        return voiceLuyinModelDao;
    }

}
