/*
 * Builds, for one unit of work, the 77 DAO objects of the schema and the entity-class lookup that
 * greenDAO's generic session methods rely on. The constructor makes three passes over the same
 * alphabetical list. First it clones each DaoConfig that DaoMaster registered and gives the clone
 * an identity scope of the requested type. Next it creates each DAO on its clone, with this
 * session as owner. Last it maps each entity class to its DAO. The clones are the state this
 * session shares with its DAOs, since each DAO caches loaded entities in the scope of its own
 * config, and clear() empties those scopes.
 */
package com.joe.greendao;

import com.teldeto.enterprisep.model.bean.AAProCessModel;
import com.teldeto.enterprisep.model.bean.ABDateWaiHuModel;
import com.teldeto.enterprisep.model.bean.ABlackListModel;
import com.teldeto.enterprisep.model.bean.AlarmDatabaseDB;
import com.teldeto.enterprisep.model.bean.AppBlackList;
import com.teldeto.enterprisep.model.bean.CallLogBuChuanSM;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.CallNameBean;
import com.teldeto.enterprisep.model.bean.CallRecordModel;
import com.teldeto.enterprisep.model.bean.CallWaihuModel;
import com.teldeto.enterprisep.model.bean.CallXNumModel;
import com.teldeto.enterprisep.model.bean.CallXResultModel;
import com.teldeto.enterprisep.model.bean.CircleFenceModel;
import com.teldeto.enterprisep.model.bean.ClueModel;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.model.bean.CustomerCacheModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerQtModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.ExternalUser;
import com.teldeto.enterprisep.model.bean.GongHaiTaskModel;
import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.model.bean.HangUpModel;
import com.teldeto.enterprisep.model.bean.HeChangHeTongModel;
import com.teldeto.enterprisep.model.bean.HeTongHaoBean;
import com.teldeto.enterprisep.model.bean.HomeMessTable;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.bean.HttpErrorSM;
import com.teldeto.enterprisep.model.bean.HttpResetSM;
import com.teldeto.enterprisep.model.bean.JDAndPCPhone;
import com.teldeto.enterprisep.model.bean.JDCallModel;
import com.teldeto.enterprisep.model.bean.JDCallResultModel;
import com.teldeto.enterprisep.model.bean.JDCaseActStatusBean;
import com.teldeto.enterprisep.model.bean.JDContactRelationBean;
import com.teldeto.enterprisep.model.bean.JDProductBean;
import com.teldeto.enterprisep.model.bean.LLAddressBookDB;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.model.bean.LLAddressPhoneDB;
import com.teldeto.enterprisep.model.bean.LLAllListModelDB;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.NextContactModel;
import com.teldeto.enterprisep.model.bean.OldUserID;
import com.teldeto.enterprisep.model.bean.OthersContacsModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.ProgressDB;
import com.teldeto.enterprisep.model.bean.PushBuChuanModel;
import com.teldeto.enterprisep.model.bean.PushCallModel;
import com.teldeto.enterprisep.model.bean.PushCallResultModel;
import com.teldeto.enterprisep.model.bean.PushSipModel;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.bean.Redmi5ACallModel;
import com.teldeto.enterprisep.model.bean.RoundSetModel;
import com.teldeto.enterprisep.model.bean.ScreenLockJson;
import com.teldeto.enterprisep.model.bean.SerialCallModel;
import com.teldeto.enterprisep.model.bean.SipCallLogModel;
import com.teldeto.enterprisep.model.bean.SipCallRecordModel;
import com.teldeto.enterprisep.model.bean.TaskCallTable;
import com.teldeto.enterprisep.model.bean.TwoBuChuanModel;
import com.teldeto.enterprisep.model.bean.TwoCallModel;
import com.teldeto.enterprisep.model.bean.UnCommitedCallResult;
import com.teldeto.enterprisep.model.bean.UploadPhoto;
import com.teldeto.enterprisep.model.bean.VoiceCallModel;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;
import com.teldeto.enterprisep.model.response.CheckPhoneRes;
import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;
import com.teldeto.enterprisep.newtable.ChannelInfoTable;
import com.teldeto.enterprisep.newtable.CusUploadModel;
import com.teldeto.enterprisep.newtable.CustomerRemark;
import com.teldeto.enterprisep.newtable.FiledValueTable;
import com.teldeto.enterprisep.newtable.FileterFieldsTable;
import com.teldeto.enterprisep.newtable.ImeiRestable;
import com.teldeto.enterprisep.newtable.QitaTypeTable;
import com.teldeto.enterprisep.newtable.ResultLabelTable;
import com.teldeto.enterprisep.newtable.SmsOnCallTable;
import com.teldeto.enterprisep.newtable.UserInfoTable;
import com.teldeto.enterprisep.nsh.model.NshConfigData;
import com.teldeto.enterprisep.nsh.model.NshEEMConfig;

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
     * There is one cloned config per DAO, kept after construction so clear() can reach each scope.
     * The clone, not DaoMaster's shared original, carries this session's identity scope, so the
     * caches of two sessions from the same master never mix. Each field is final and set once in
     * the constructor, and it holds its DAO's table description together with that scope.
     */
    private final DaoConfig aAProCessModelDaoConfig;
    private final DaoConfig aBDateWaiHuModelDaoConfig;
    private final DaoConfig aBlackListModelDaoConfig;
    private final DaoConfig alarmDatabaseDBDaoConfig;
    private final DaoConfig appBlackListDaoConfig;
    private final DaoConfig callLogDaoConfig;
    private final DaoConfig callLogBuChuanSMDaoConfig;
    private final DaoConfig callLogModelDaoConfig;
    private final DaoConfig callNameBeanDaoConfig;
    private final DaoConfig callRecordModelDaoConfig;
    private final DaoConfig callWaihuModelDaoConfig;
    private final DaoConfig callXNumModelDaoConfig;
    private final DaoConfig callXResultModelDaoConfig;
    private final DaoConfig channelInfoTableDaoConfig;
    private final DaoConfig checkPhoneResDaoConfig;
    private final DaoConfig circleFenceModelDaoConfig;
    private final DaoConfig clueModelDaoConfig;
    private final DaoConfig companySettingDaoConfig;
    private final DaoConfig cusUploadModelDaoConfig;
    private final DaoConfig customerCacheModelDaoConfig;
    private final DaoConfig customerModelDaoConfig;
    private final DaoConfig customerQtModelDaoConfig;
    private final DaoConfig customerRemarkDaoConfig;
    private final DaoConfig customerSynchroModelDaoConfig;
    private final DaoConfig externalUserDaoConfig;
    private final DaoConfig filedValueTableDaoConfig;
    private final DaoConfig fileterFieldsTableDaoConfig;
    private final DaoConfig gongHaiTaskModelDaoConfig;
    private final DaoConfig guanlianListDataDaoConfig;
    private final DaoConfig hangUpModelDaoConfig;
    private final DaoConfig heChangHeTongModelDaoConfig;
    private final DaoConfig heTongHaoBeanDaoConfig;
    private final DaoConfig homeMessTableDaoConfig;
    private final DaoConfig httpDomainDaoConfig;
    private final DaoConfig httpErrorSMDaoConfig;
    private final DaoConfig httpResetSMDaoConfig;
    private final DaoConfig imeiRestableDaoConfig;
    private final DaoConfig jDAndPCPhoneDaoConfig;
    private final DaoConfig jDCallModelDaoConfig;
    private final DaoConfig jDCallResultModelDaoConfig;
    private final DaoConfig jDCaseActStatusBeanDaoConfig;
    private final DaoConfig jDContactRelationBeanDaoConfig;
    private final DaoConfig jDProductBeanDaoConfig;
    /**
     * The four LL configs starting here belong to four separate DAOs. LLAddressBookDB and
     * LLAddressBookData differ only in their last word, and that pair repeats in the same order in
     * the clone blocks, the DAO lines, clear() and the getters. A rename must therefore touch
     * every one of those places consistently.
     */
    private final DaoConfig lLAddressBookDBDaoConfig;
    private final DaoConfig lLAddressBookDataDaoConfig;
    private final DaoConfig lLAddressPhoneDBDaoConfig;
    private final DaoConfig lLAllListModelDBDaoConfig;
    private final DaoConfig loginModelDaoConfig;
    private final DaoConfig nextContactModelDaoConfig;
    private final DaoConfig nshConfigDataDaoConfig;
    private final DaoConfig nshEEMConfigDaoConfig;
    private final DaoConfig oldUserIDDaoConfig;
    private final DaoConfig othersContacsModelDaoConfig;
    private final DaoConfig phoneConfigDaoConfig;
    private final DaoConfig progressDBDaoConfig;
    private final DaoConfig pushBuChuanModelDaoConfig;
    private final DaoConfig pushCallModelDaoConfig;
    private final DaoConfig pushCallResultModelDaoConfig;
    private final DaoConfig pushSipModelDaoConfig;
    private final DaoConfig qitaTypeTableDaoConfig;
    private final DaoConfig recordModelDaoConfig;
    private final DaoConfig redmi5ACallModelDaoConfig;
    private final DaoConfig resultLabelTableDaoConfig;
    private final DaoConfig roundSetModelDaoConfig;
    private final DaoConfig screenLockJsonDaoConfig;
    private final DaoConfig serialCallModelDaoConfig;
    private final DaoConfig sipCallLogModelDaoConfig;
    private final DaoConfig sipCallRecordModelDaoConfig;
    private final DaoConfig smsOnCallTableDaoConfig;
    private final DaoConfig taskCallTableDaoConfig;
    private final DaoConfig twoBuChuanModelDaoConfig;
    private final DaoConfig twoCallModelDaoConfig;
    private final DaoConfig unCommitedCallResultDaoConfig;
    private final DaoConfig uploadPhotoDaoConfig;
    private final DaoConfig userInfoTableDaoConfig;
    private final DaoConfig voiceCallModelDaoConfig;
    /**
     * This is the last of the 77 configs. The declaration order matches the clone blocks, the DAO
     * fields, the registerDao lines, clear() and the getters, so a DAO added to one list can be
     * checked against the others line by line.
     */
    private final DaoConfig voiceLuyinModelDaoConfig;

    /**
     * There is one DAO per table, created once per session and returned by the matching getter.
     * Each is bound to the config field of the same name, so its caching follows the scope type
     * this session was built with. Each also receives this session as its owner.
     */
    private final AAProCessModelDao aAProCessModelDao;
    private final ABDateWaiHuModelDao aBDateWaiHuModelDao;
    private final ABlackListModelDao aBlackListModelDao;
    private final AlarmDatabaseDBDao alarmDatabaseDBDao;
    private final AppBlackListDao appBlackListDao;
    /**
     * Despite the similar name, this is not callLogModelDao two fields down. The two have separate
     * configs, separate tables and separate entity classes, so a change to one leaves the other
     * untouched.
     */
    private final CallLogDao callLogDao;
    private final CallLogBuChuanSMDao callLogBuChuanSMDao;
    private final CallLogModelDao callLogModelDao;
    private final CallNameBeanDao callNameBeanDao;
    private final CallRecordModelDao callRecordModelDao;
    private final CallWaihuModelDao callWaihuModelDao;
    private final CallXNumModelDao callXNumModelDao;
    private final CallXResultModelDao callXResultModelDao;
    private final ChannelInfoTableDao channelInfoTableDao;
    private final CheckPhoneResDao checkPhoneResDao;
    private final CircleFenceModelDao circleFenceModelDao;
    private final ClueModelDao clueModelDao;
    private final CompanySettingDao companySettingDao;
    private final CusUploadModelDao cusUploadModelDao;
    private final CustomerCacheModelDao customerCacheModelDao;
    private final CustomerModelDao customerModelDao;
    private final CustomerQtModelDao customerQtModelDao;
    private final CustomerRemarkDao customerRemarkDao;
    private final CustomerSynchroModelDao customerSynchroModelDao;
    private final ExternalUserDao externalUserDao;
    private final FiledValueTableDao filedValueTableDao;
    private final FileterFieldsTableDao fileterFieldsTableDao;
    private final GongHaiTaskModelDao gongHaiTaskModelDao;
    private final GuanlianListDataDao guanlianListDataDao;
    private final HangUpModelDao hangUpModelDao;
    private final HeChangHeTongModelDao heChangHeTongModelDao;
    private final HeTongHaoBeanDao heTongHaoBeanDao;
    private final HomeMessTableDao homeMessTableDao;
    private final HttpDomainDao httpDomainDao;
    private final HttpErrorSMDao httpErrorSMDao;
    private final HttpResetSMDao httpResetSMDao;
    private final ImeiRestableDao imeiRestableDao;
    /**
     * Field names lower only the first letter of the DAO class name. JDAndPCPhoneDao is therefore
     * held in jDAndPCPhoneDao and returned by getJDAndPCPhoneDao, and a search for the getter's
     * spelling does not find the field.
     */
    private final JDAndPCPhoneDao jDAndPCPhoneDao;
    private final JDCallModelDao jDCallModelDao;
    private final JDCallResultModelDao jDCallResultModelDao;
    private final JDCaseActStatusBeanDao jDCaseActStatusBeanDao;
    private final JDContactRelationBeanDao jDContactRelationBeanDao;
    private final JDProductBeanDao jDProductBeanDao;
    private final LLAddressBookDBDao lLAddressBookDBDao;
    private final LLAddressBookDataDao lLAddressBookDataDao;
    private final LLAddressPhoneDBDao lLAddressPhoneDBDao;
    private final LLAllListModelDBDao lLAllListModelDBDao;
    private final LoginModelDao loginModelDao;
    private final NextContactModelDao nextContactModelDao;
    private final NshConfigDataDao nshConfigDataDao;
    private final NshEEMConfigDao nshEEMConfigDao;
    private final OldUserIDDao oldUserIDDao;
    private final OthersContacsModelDao othersContacsModelDao;
    private final PhoneConfigDao phoneConfigDao;
    private final ProgressDBDao progressDBDao;
    private final PushBuChuanModelDao pushBuChuanModelDao;
    private final PushCallModelDao pushCallModelDao;
    private final PushCallResultModelDao pushCallResultModelDao;
    private final PushSipModelDao pushSipModelDao;
    private final QitaTypeTableDao qitaTypeTableDao;
    private final RecordModelDao recordModelDao;
    private final Redmi5ACallModelDao redmi5ACallModelDao;
    private final ResultLabelTableDao resultLabelTableDao;
    private final RoundSetModelDao roundSetModelDao;
    private final ScreenLockJsonDao screenLockJsonDao;
    private final SerialCallModelDao serialCallModelDao;
    private final SipCallLogModelDao sipCallLogModelDao;
    private final SipCallRecordModelDao sipCallRecordModelDao;
    private final SmsOnCallTableDao smsOnCallTableDao;
    private final TaskCallTableDao taskCallTableDao;
    private final TwoBuChuanModelDao twoBuChuanModelDao;
    private final TwoCallModelDao twoCallModelDao;
    private final UnCommitedCallResultDao unCommitedCallResultDao;
    private final UploadPhotoDao uploadPhotoDao;
    private final UserInfoTableDao userInfoTableDao;
    private final VoiceCallModelDao voiceCallModelDao;
    private final VoiceLuyinModelDao voiceLuyinModelDao;

    /**
     * daoConfigMap needs an entry for every DAO class below. A missing one makes get return null
     * and the clone call throw a NullPointerException, so the session is never built. type applies
     * to all 77 DAOs alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands db to the base session, whose transaction helpers and getDatabase use it. The DAOs
        // built below work through the database held in their own configs, which DaoMaster created
        // against this same db.
        super(db);

        // daoConfigMap is the map DaoMaster filled in its constructor, and newSession passes that
        // map itself, so every session clones from the same originals. The clone gives this
        // session a private copy. Calling initIdentityScope on the map's own entry instead would
        // put one cache into every session this master creates, and clear() in one session would
        // then empty the others.
        aAProCessModelDaoConfig = daoConfigMap.get(AAProCessModelDao.class).clone();
        // This must run before the DAO is constructed below, because the DAO picks up the scope
        // from its config when it is built. With type Session this installs an empty cache keyed
        // by primary key, which greenDAO fills through weak references, so an entity no one else
        // still references can drop out and be rebuilt on the next load. With type None no scope
        // is set, and the DAO caches nothing.
        aAProCessModelDaoConfig.initIdentityScope(type);

        aBDateWaiHuModelDaoConfig = daoConfigMap.get(ABDateWaiHuModelDao.class).clone();
        aBDateWaiHuModelDaoConfig.initIdentityScope(type);

        aBlackListModelDaoConfig = daoConfigMap.get(ABlackListModelDao.class).clone();
        aBlackListModelDaoConfig.initIdentityScope(type);

        alarmDatabaseDBDaoConfig = daoConfigMap.get(AlarmDatabaseDBDao.class).clone();
        alarmDatabaseDBDaoConfig.initIdentityScope(type);

        appBlackListDaoConfig = daoConfigMap.get(AppBlackListDao.class).clone();
        appBlackListDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class CallLogDao, the same key DaoMaster used in
        // registerDaoClass. Entity classes such as CallLog are never keys in daoConfigMap; they
        // are keys only in the registerDao mapping further down.
        callLogDaoConfig = daoConfigMap.get(CallLogDao.class).clone();
        callLogDaoConfig.initIdentityScope(type);

        callLogBuChuanSMDaoConfig = daoConfigMap.get(CallLogBuChuanSMDao.class).clone();
        callLogBuChuanSMDaoConfig.initIdentityScope(type);

        callLogModelDaoConfig = daoConfigMap.get(CallLogModelDao.class).clone();
        callLogModelDaoConfig.initIdentityScope(type);

        callNameBeanDaoConfig = daoConfigMap.get(CallNameBeanDao.class).clone();
        callNameBeanDaoConfig.initIdentityScope(type);

        callRecordModelDaoConfig = daoConfigMap.get(CallRecordModelDao.class).clone();
        callRecordModelDaoConfig.initIdentityScope(type);

        callWaihuModelDaoConfig = daoConfigMap.get(CallWaihuModelDao.class).clone();
        callWaihuModelDaoConfig.initIdentityScope(type);

        callXNumModelDaoConfig = daoConfigMap.get(CallXNumModelDao.class).clone();
        callXNumModelDaoConfig.initIdentityScope(type);

        callXResultModelDaoConfig = daoConfigMap.get(CallXResultModelDao.class).clone();
        callXResultModelDaoConfig.initIdentityScope(type);

        channelInfoTableDaoConfig = daoConfigMap.get(ChannelInfoTableDao.class).clone();
        channelInfoTableDaoConfig.initIdentityScope(type);

        checkPhoneResDaoConfig = daoConfigMap.get(CheckPhoneResDao.class).clone();
        checkPhoneResDaoConfig.initIdentityScope(type);

        circleFenceModelDaoConfig = daoConfigMap.get(CircleFenceModelDao.class).clone();
        circleFenceModelDaoConfig.initIdentityScope(type);

        clueModelDaoConfig = daoConfigMap.get(ClueModelDao.class).clone();
        clueModelDaoConfig.initIdentityScope(type);

        companySettingDaoConfig = daoConfigMap.get(CompanySettingDao.class).clone();
        companySettingDaoConfig.initIdentityScope(type);

        cusUploadModelDaoConfig = daoConfigMap.get(CusUploadModelDao.class).clone();
        cusUploadModelDaoConfig.initIdentityScope(type);

        customerCacheModelDaoConfig = daoConfigMap.get(CustomerCacheModelDao.class).clone();
        customerCacheModelDaoConfig.initIdentityScope(type);

        customerModelDaoConfig = daoConfigMap.get(CustomerModelDao.class).clone();
        customerModelDaoConfig.initIdentityScope(type);

        customerQtModelDaoConfig = daoConfigMap.get(CustomerQtModelDao.class).clone();
        customerQtModelDaoConfig.initIdentityScope(type);

        customerRemarkDaoConfig = daoConfigMap.get(CustomerRemarkDao.class).clone();
        customerRemarkDaoConfig.initIdentityScope(type);

        customerSynchroModelDaoConfig = daoConfigMap.get(CustomerSynchroModelDao.class).clone();
        customerSynchroModelDaoConfig.initIdentityScope(type);

        externalUserDaoConfig = daoConfigMap.get(ExternalUserDao.class).clone();
        externalUserDaoConfig.initIdentityScope(type);

        filedValueTableDaoConfig = daoConfigMap.get(FiledValueTableDao.class).clone();
        filedValueTableDaoConfig.initIdentityScope(type);

        fileterFieldsTableDaoConfig = daoConfigMap.get(FileterFieldsTableDao.class).clone();
        fileterFieldsTableDaoConfig.initIdentityScope(type);

        gongHaiTaskModelDaoConfig = daoConfigMap.get(GongHaiTaskModelDao.class).clone();
        gongHaiTaskModelDaoConfig.initIdentityScope(type);

        guanlianListDataDaoConfig = daoConfigMap.get(GuanlianListDataDao.class).clone();
        guanlianListDataDaoConfig.initIdentityScope(type);

        hangUpModelDaoConfig = daoConfigMap.get(HangUpModelDao.class).clone();
        hangUpModelDaoConfig.initIdentityScope(type);

        heChangHeTongModelDaoConfig = daoConfigMap.get(HeChangHeTongModelDao.class).clone();
        heChangHeTongModelDaoConfig.initIdentityScope(type);

        heTongHaoBeanDaoConfig = daoConfigMap.get(HeTongHaoBeanDao.class).clone();
        heTongHaoBeanDaoConfig.initIdentityScope(type);

        homeMessTableDaoConfig = daoConfigMap.get(HomeMessTableDao.class).clone();
        homeMessTableDaoConfig.initIdentityScope(type);

        httpDomainDaoConfig = daoConfigMap.get(HttpDomainDao.class).clone();
        httpDomainDaoConfig.initIdentityScope(type);

        httpErrorSMDaoConfig = daoConfigMap.get(HttpErrorSMDao.class).clone();
        httpErrorSMDaoConfig.initIdentityScope(type);

        httpResetSMDaoConfig = daoConfigMap.get(HttpResetSMDao.class).clone();
        httpResetSMDaoConfig.initIdentityScope(type);

        imeiRestableDaoConfig = daoConfigMap.get(ImeiRestableDao.class).clone();
        imeiRestableDaoConfig.initIdentityScope(type);

        jDAndPCPhoneDaoConfig = daoConfigMap.get(JDAndPCPhoneDao.class).clone();
        jDAndPCPhoneDaoConfig.initIdentityScope(type);

        jDCallModelDaoConfig = daoConfigMap.get(JDCallModelDao.class).clone();
        jDCallModelDaoConfig.initIdentityScope(type);

        jDCallResultModelDaoConfig = daoConfigMap.get(JDCallResultModelDao.class).clone();
        jDCallResultModelDaoConfig.initIdentityScope(type);

        jDCaseActStatusBeanDaoConfig = daoConfigMap.get(JDCaseActStatusBeanDao.class).clone();
        jDCaseActStatusBeanDaoConfig.initIdentityScope(type);

        jDContactRelationBeanDaoConfig = daoConfigMap.get(JDContactRelationBeanDao.class).clone();
        jDContactRelationBeanDaoConfig.initIdentityScope(type);

        jDProductBeanDaoConfig = daoConfigMap.get(JDProductBeanDao.class).clone();
        jDProductBeanDaoConfig.initIdentityScope(type);

        lLAddressBookDBDaoConfig = daoConfigMap.get(LLAddressBookDBDao.class).clone();
        lLAddressBookDBDaoConfig.initIdentityScope(type);

        lLAddressBookDataDaoConfig = daoConfigMap.get(LLAddressBookDataDao.class).clone();
        lLAddressBookDataDaoConfig.initIdentityScope(type);

        lLAddressPhoneDBDaoConfig = daoConfigMap.get(LLAddressPhoneDBDao.class).clone();
        lLAddressPhoneDBDaoConfig.initIdentityScope(type);

        lLAllListModelDBDaoConfig = daoConfigMap.get(LLAllListModelDBDao.class).clone();
        lLAllListModelDBDaoConfig.initIdentityScope(type);

        loginModelDaoConfig = daoConfigMap.get(LoginModelDao.class).clone();
        loginModelDaoConfig.initIdentityScope(type);

        nextContactModelDaoConfig = daoConfigMap.get(NextContactModelDao.class).clone();
        nextContactModelDaoConfig.initIdentityScope(type);

        nshConfigDataDaoConfig = daoConfigMap.get(NshConfigDataDao.class).clone();
        nshConfigDataDaoConfig.initIdentityScope(type);

        nshEEMConfigDaoConfig = daoConfigMap.get(NshEEMConfigDao.class).clone();
        nshEEMConfigDaoConfig.initIdentityScope(type);

        oldUserIDDaoConfig = daoConfigMap.get(OldUserIDDao.class).clone();
        oldUserIDDaoConfig.initIdentityScope(type);

        othersContacsModelDaoConfig = daoConfigMap.get(OthersContacsModelDao.class).clone();
        othersContacsModelDaoConfig.initIdentityScope(type);

        phoneConfigDaoConfig = daoConfigMap.get(PhoneConfigDao.class).clone();
        phoneConfigDaoConfig.initIdentityScope(type);

        progressDBDaoConfig = daoConfigMap.get(ProgressDBDao.class).clone();
        progressDBDaoConfig.initIdentityScope(type);

        pushBuChuanModelDaoConfig = daoConfigMap.get(PushBuChuanModelDao.class).clone();
        pushBuChuanModelDaoConfig.initIdentityScope(type);

        pushCallModelDaoConfig = daoConfigMap.get(PushCallModelDao.class).clone();
        pushCallModelDaoConfig.initIdentityScope(type);

        pushCallResultModelDaoConfig = daoConfigMap.get(PushCallResultModelDao.class).clone();
        pushCallResultModelDaoConfig.initIdentityScope(type);

        pushSipModelDaoConfig = daoConfigMap.get(PushSipModelDao.class).clone();
        pushSipModelDaoConfig.initIdentityScope(type);

        qitaTypeTableDaoConfig = daoConfigMap.get(QitaTypeTableDao.class).clone();
        qitaTypeTableDaoConfig.initIdentityScope(type);

        recordModelDaoConfig = daoConfigMap.get(RecordModelDao.class).clone();
        recordModelDaoConfig.initIdentityScope(type);

        redmi5ACallModelDaoConfig = daoConfigMap.get(Redmi5ACallModelDao.class).clone();
        redmi5ACallModelDaoConfig.initIdentityScope(type);

        resultLabelTableDaoConfig = daoConfigMap.get(ResultLabelTableDao.class).clone();
        resultLabelTableDaoConfig.initIdentityScope(type);

        roundSetModelDaoConfig = daoConfigMap.get(RoundSetModelDao.class).clone();
        roundSetModelDaoConfig.initIdentityScope(type);

        screenLockJsonDaoConfig = daoConfigMap.get(ScreenLockJsonDao.class).clone();
        screenLockJsonDaoConfig.initIdentityScope(type);

        serialCallModelDaoConfig = daoConfigMap.get(SerialCallModelDao.class).clone();
        serialCallModelDaoConfig.initIdentityScope(type);

        sipCallLogModelDaoConfig = daoConfigMap.get(SipCallLogModelDao.class).clone();
        sipCallLogModelDaoConfig.initIdentityScope(type);

        sipCallRecordModelDaoConfig = daoConfigMap.get(SipCallRecordModelDao.class).clone();
        sipCallRecordModelDaoConfig.initIdentityScope(type);

        smsOnCallTableDaoConfig = daoConfigMap.get(SmsOnCallTableDao.class).clone();
        smsOnCallTableDaoConfig.initIdentityScope(type);

        taskCallTableDaoConfig = daoConfigMap.get(TaskCallTableDao.class).clone();
        taskCallTableDaoConfig.initIdentityScope(type);

        twoBuChuanModelDaoConfig = daoConfigMap.get(TwoBuChuanModelDao.class).clone();
        twoBuChuanModelDaoConfig.initIdentityScope(type);

        twoCallModelDaoConfig = daoConfigMap.get(TwoCallModelDao.class).clone();
        twoCallModelDaoConfig.initIdentityScope(type);

        unCommitedCallResultDaoConfig = daoConfigMap.get(UnCommitedCallResultDao.class).clone();
        unCommitedCallResultDaoConfig.initIdentityScope(type);

        uploadPhotoDaoConfig = daoConfigMap.get(UploadPhotoDao.class).clone();
        uploadPhotoDaoConfig.initIdentityScope(type);

        userInfoTableDaoConfig = daoConfigMap.get(UserInfoTableDao.class).clone();
        userInfoTableDaoConfig.initIdentityScope(type);

        voiceCallModelDaoConfig = daoConfigMap.get(VoiceCallModelDao.class).clone();
        voiceCallModelDaoConfig.initIdentityScope(type);

        // After this last block, all 77 configs exist with scopes of the same type. DAOs are
        // created only from here on, so no DAO is built on a config whose scope has not yet been
        // set.
        voiceLuyinModelDaoConfig = daoConfigMap.get(VoiceLuyinModelDao.class).clone();
        voiceLuyinModelDaoConfig.initIdentityScope(type);

        // This is the second pass. Each DAO is bound to the clone made above for its class, never
        // to daoConfigMap's entry, and to this session as owner. Adding a DAO to the schema needs
        // a config field, a DAO field, a clone block, a line here, a registerDao line, a clear()
        // line and a getter, besides the three lists in DaoMaster.
        aAProCessModelDao = new AAProCessModelDao(aAProCessModelDaoConfig, this);
        aBDateWaiHuModelDao = new ABDateWaiHuModelDao(aBDateWaiHuModelDaoConfig, this);
        aBlackListModelDao = new ABlackListModelDao(aBlackListModelDaoConfig, this);
        alarmDatabaseDBDao = new AlarmDatabaseDBDao(alarmDatabaseDBDaoConfig, this);
        appBlackListDao = new AppBlackListDao(appBlackListDaoConfig, this);
        // Every config field has the plain DaoConfig type, so the compiler does not catch a config
        // passed to the wrong DAO. Each line must pair a DAO with the config of its own name, as
        // with CallLogDao here and CallLogModelDao two lines down; a swap would point each DAO at
        // the other's table.
        callLogDao = new CallLogDao(callLogDaoConfig, this);
        callLogBuChuanSMDao = new CallLogBuChuanSMDao(callLogBuChuanSMDaoConfig, this);
        callLogModelDao = new CallLogModelDao(callLogModelDaoConfig, this);
        callNameBeanDao = new CallNameBeanDao(callNameBeanDaoConfig, this);
        callRecordModelDao = new CallRecordModelDao(callRecordModelDaoConfig, this);
        callWaihuModelDao = new CallWaihuModelDao(callWaihuModelDaoConfig, this);
        callXNumModelDao = new CallXNumModelDao(callXNumModelDaoConfig, this);
        callXResultModelDao = new CallXResultModelDao(callXResultModelDaoConfig, this);
        channelInfoTableDao = new ChannelInfoTableDao(channelInfoTableDaoConfig, this);
        checkPhoneResDao = new CheckPhoneResDao(checkPhoneResDaoConfig, this);
        circleFenceModelDao = new CircleFenceModelDao(circleFenceModelDaoConfig, this);
        clueModelDao = new ClueModelDao(clueModelDaoConfig, this);
        companySettingDao = new CompanySettingDao(companySettingDaoConfig, this);
        cusUploadModelDao = new CusUploadModelDao(cusUploadModelDaoConfig, this);
        customerCacheModelDao = new CustomerCacheModelDao(customerCacheModelDaoConfig, this);
        customerModelDao = new CustomerModelDao(customerModelDaoConfig, this);
        customerQtModelDao = new CustomerQtModelDao(customerQtModelDaoConfig, this);
        customerRemarkDao = new CustomerRemarkDao(customerRemarkDaoConfig, this);
        customerSynchroModelDao = new CustomerSynchroModelDao(customerSynchroModelDaoConfig, this);
        externalUserDao = new ExternalUserDao(externalUserDaoConfig, this);
        filedValueTableDao = new FiledValueTableDao(filedValueTableDaoConfig, this);
        fileterFieldsTableDao = new FileterFieldsTableDao(fileterFieldsTableDaoConfig, this);
        gongHaiTaskModelDao = new GongHaiTaskModelDao(gongHaiTaskModelDaoConfig, this);
        guanlianListDataDao = new GuanlianListDataDao(guanlianListDataDaoConfig, this);
        hangUpModelDao = new HangUpModelDao(hangUpModelDaoConfig, this);
        heChangHeTongModelDao = new HeChangHeTongModelDao(heChangHeTongModelDaoConfig, this);
        heTongHaoBeanDao = new HeTongHaoBeanDao(heTongHaoBeanDaoConfig, this);
        homeMessTableDao = new HomeMessTableDao(homeMessTableDaoConfig, this);
        httpDomainDao = new HttpDomainDao(httpDomainDaoConfig, this);
        httpErrorSMDao = new HttpErrorSMDao(httpErrorSMDaoConfig, this);
        httpResetSMDao = new HttpResetSMDao(httpResetSMDaoConfig, this);
        imeiRestableDao = new ImeiRestableDao(imeiRestableDaoConfig, this);
        jDAndPCPhoneDao = new JDAndPCPhoneDao(jDAndPCPhoneDaoConfig, this);
        jDCallModelDao = new JDCallModelDao(jDCallModelDaoConfig, this);
        jDCallResultModelDao = new JDCallResultModelDao(jDCallResultModelDaoConfig, this);
        jDCaseActStatusBeanDao = new JDCaseActStatusBeanDao(jDCaseActStatusBeanDaoConfig, this);
        jDContactRelationBeanDao = new JDContactRelationBeanDao(jDContactRelationBeanDaoConfig, this);
        jDProductBeanDao = new JDProductBeanDao(jDProductBeanDaoConfig, this);
        lLAddressBookDBDao = new LLAddressBookDBDao(lLAddressBookDBDaoConfig, this);
        lLAddressBookDataDao = new LLAddressBookDataDao(lLAddressBookDataDaoConfig, this);
        lLAddressPhoneDBDao = new LLAddressPhoneDBDao(lLAddressPhoneDBDaoConfig, this);
        lLAllListModelDBDao = new LLAllListModelDBDao(lLAllListModelDBDaoConfig, this);
        loginModelDao = new LoginModelDao(loginModelDaoConfig, this);
        nextContactModelDao = new NextContactModelDao(nextContactModelDaoConfig, this);
        nshConfigDataDao = new NshConfigDataDao(nshConfigDataDaoConfig, this);
        nshEEMConfigDao = new NshEEMConfigDao(nshEEMConfigDaoConfig, this);
        oldUserIDDao = new OldUserIDDao(oldUserIDDaoConfig, this);
        othersContacsModelDao = new OthersContacsModelDao(othersContacsModelDaoConfig, this);
        phoneConfigDao = new PhoneConfigDao(phoneConfigDaoConfig, this);
        progressDBDao = new ProgressDBDao(progressDBDaoConfig, this);
        pushBuChuanModelDao = new PushBuChuanModelDao(pushBuChuanModelDaoConfig, this);
        pushCallModelDao = new PushCallModelDao(pushCallModelDaoConfig, this);
        pushCallResultModelDao = new PushCallResultModelDao(pushCallResultModelDaoConfig, this);
        pushSipModelDao = new PushSipModelDao(pushSipModelDaoConfig, this);
        qitaTypeTableDao = new QitaTypeTableDao(qitaTypeTableDaoConfig, this);
        recordModelDao = new RecordModelDao(recordModelDaoConfig, this);
        redmi5ACallModelDao = new Redmi5ACallModelDao(redmi5ACallModelDaoConfig, this);
        resultLabelTableDao = new ResultLabelTableDao(resultLabelTableDaoConfig, this);
        roundSetModelDao = new RoundSetModelDao(roundSetModelDaoConfig, this);
        screenLockJsonDao = new ScreenLockJsonDao(screenLockJsonDaoConfig, this);
        serialCallModelDao = new SerialCallModelDao(serialCallModelDaoConfig, this);
        sipCallLogModelDao = new SipCallLogModelDao(sipCallLogModelDaoConfig, this);
        sipCallRecordModelDao = new SipCallRecordModelDao(sipCallRecordModelDaoConfig, this);
        smsOnCallTableDao = new SmsOnCallTableDao(smsOnCallTableDaoConfig, this);
        taskCallTableDao = new TaskCallTableDao(taskCallTableDaoConfig, this);
        twoBuChuanModelDao = new TwoBuChuanModelDao(twoBuChuanModelDaoConfig, this);
        twoCallModelDao = new TwoCallModelDao(twoCallModelDaoConfig, this);
        unCommitedCallResultDao = new UnCommitedCallResultDao(unCommitedCallResultDaoConfig, this);
        uploadPhotoDao = new UploadPhotoDao(uploadPhotoDaoConfig, this);
        userInfoTableDao = new UserInfoTableDao(userInfoTableDaoConfig, this);
        voiceCallModelDao = new VoiceCallModelDao(voiceCallModelDaoConfig, this);
        // By this line every DAO field is assigned, so no registerDao call below ever stores a
        // null DAO.
        voiceLuyinModelDao = new VoiceLuyinModelDao(voiceLuyinModelDaoConfig, this);

        // This is the third pass. It maps each entity class to its DAO in the base session, and
        // the generic methods such as insert, update, delete, load and queryBuilder look the DAO
        // up by the entity's class. An entity class left out here would still work through its own
        // getter, but those generic calls would fail for it with a DaoException.
        registerDao(AAProCessModel.class, aAProCessModelDao);
        registerDao(ABDateWaiHuModel.class, aBDateWaiHuModelDao);
        registerDao(ABlackListModel.class, aBlackListModelDao);
        registerDao(AlarmDatabaseDB.class, alarmDatabaseDBDao);
        registerDao(AppBlackList.class, appBlackListDao);
        // CallLog is imported from the newitem.bohanpan.model package, not from model.bean like
        // most entities, so the key here is exactly that class. A same-named class from another
        // package would not match it.
        registerDao(CallLog.class, callLogDao);
        registerDao(CallLogBuChuanSM.class, callLogBuChuanSMDao);
        registerDao(CallLogModel.class, callLogModelDao);
        registerDao(CallNameBean.class, callNameBeanDao);
        registerDao(CallRecordModel.class, callRecordModelDao);
        registerDao(CallWaihuModel.class, callWaihuModelDao);
        registerDao(CallXNumModel.class, callXNumModelDao);
        registerDao(CallXResultModel.class, callXResultModelDao);
        // Entities from the newtable package start here with ChannelInfoTable. Further down come
        // CusUploadModel, CustomerRemark, FiledValueTable, FileterFieldsTable, ImeiRestable,
        // QitaTypeTable, ResultLabelTable, SmsOnCallTable and UserInfoTable, ten in all. They are
        // registered exactly like the model.bean entities.
        registerDao(ChannelInfoTable.class, channelInfoTableDao);
        // CheckPhoneRes comes from the model.response package. It is stored through
        // CheckPhoneResDao like any other entity, so the generic session methods accept it too.
        registerDao(CheckPhoneRes.class, checkPhoneResDao);
        registerDao(CircleFenceModel.class, circleFenceModelDao);
        registerDao(ClueModel.class, clueModelDao);
        registerDao(CompanySetting.class, companySettingDao);
        registerDao(CusUploadModel.class, cusUploadModelDao);
        registerDao(CustomerCacheModel.class, customerCacheModelDao);
        registerDao(CustomerModel.class, customerModelDao);
        registerDao(CustomerQtModel.class, customerQtModelDao);
        registerDao(CustomerRemark.class, customerRemarkDao);
        registerDao(CustomerSynchroModel.class, customerSynchroModelDao);
        registerDao(ExternalUser.class, externalUserDao);
        registerDao(FiledValueTable.class, filedValueTableDao);
        registerDao(FileterFieldsTable.class, fileterFieldsTableDao);
        registerDao(GongHaiTaskModel.class, gongHaiTaskModelDao);
        registerDao(GuanlianListData.class, guanlianListDataDao);
        registerDao(HangUpModel.class, hangUpModelDao);
        registerDao(HeChangHeTongModel.class, heChangHeTongModelDao);
        registerDao(HeTongHaoBean.class, heTongHaoBeanDao);
        registerDao(HomeMessTable.class, homeMessTableDao);
        registerDao(HttpDomain.class, httpDomainDao);
        registerDao(HttpErrorSM.class, httpErrorSMDao);
        registerDao(HttpResetSM.class, httpResetSMDao);
        registerDao(ImeiRestable.class, imeiRestableDao);
        registerDao(JDAndPCPhone.class, jDAndPCPhoneDao);
        registerDao(JDCallModel.class, jDCallModelDao);
        registerDao(JDCallResultModel.class, jDCallResultModelDao);
        registerDao(JDCaseActStatusBean.class, jDCaseActStatusBeanDao);
        registerDao(JDContactRelationBean.class, jDContactRelationBeanDao);
        registerDao(JDProductBean.class, jDProductBeanDao);
        registerDao(LLAddressBookDB.class, lLAddressBookDBDao);
        registerDao(LLAddressBookData.class, lLAddressBookDataDao);
        registerDao(LLAddressPhoneDB.class, lLAddressPhoneDBDao);
        registerDao(LLAllListModelDB.class, lLAllListModelDBDao);
        registerDao(LoginModel.class, loginModelDao);
        registerDao(NextContactModel.class, nextContactModelDao);
        // NshConfigData and NshEEMConfig, on this line and the next, come from the nsh.model
        // package.
        registerDao(NshConfigData.class, nshConfigDataDao);
        registerDao(NshEEMConfig.class, nshEEMConfigDao);
        registerDao(OldUserID.class, oldUserIDDao);
        registerDao(OthersContacsModel.class, othersContacsModelDao);
        registerDao(PhoneConfig.class, phoneConfigDao);
        registerDao(ProgressDB.class, progressDBDao);
        registerDao(PushBuChuanModel.class, pushBuChuanModelDao);
        registerDao(PushCallModel.class, pushCallModelDao);
        registerDao(PushCallResultModel.class, pushCallResultModelDao);
        registerDao(PushSipModel.class, pushSipModelDao);
        registerDao(QitaTypeTable.class, qitaTypeTableDao);
        registerDao(RecordModel.class, recordModelDao);
        registerDao(Redmi5ACallModel.class, redmi5ACallModelDao);
        registerDao(ResultLabelTable.class, resultLabelTableDao);
        registerDao(RoundSetModel.class, roundSetModelDao);
        registerDao(ScreenLockJson.class, screenLockJsonDao);
        registerDao(SerialCallModel.class, serialCallModelDao);
        registerDao(SipCallLogModel.class, sipCallLogModelDao);
        registerDao(SipCallRecordModel.class, sipCallRecordModelDao);
        registerDao(SmsOnCallTable.class, smsOnCallTableDao);
        registerDao(TaskCallTable.class, taskCallTableDao);
        registerDao(TwoBuChuanModel.class, twoBuChuanModelDao);
        registerDao(TwoCallModel.class, twoCallModelDao);
        registerDao(UnCommitedCallResult.class, unCommitedCallResultDao);
        registerDao(UploadPhoto.class, uploadPhotoDao);
        registerDao(UserInfoTable.class, userInfoTableDao);
        registerDao(VoiceCallModel.class, voiceCallModelDao);
        // This is the last of the 77 mappings. After it, any DAO can be reached either through its
        // getter or through its entity class.
        registerDao(VoiceLuyinModel.class, voiceLuyinModelDao);
    }
    
    /**
     * Empties the entity cache of every DAO in this session without touching the database. After
     * clear(), loading a row that was loaded before builds a new object, so objects the caller
     * still holds are no longer the ones the session hands out. Changes made to those held objects
     * reach the database only through an explicit update on a DAO. For a session created with
     * IdentityScopeType.None there are no scopes, and each call does nothing. Other sessions from
     * the same master keep their caches, because every scope cleared here belongs to this
     * session's clones.
     */
    public void clear() {
        // Each line clears one config's scope, and the list matches the 77 config fields. A config
        // added without a line here would keep its cached objects across clear().
        aAProCessModelDaoConfig.clearIdentityScope();
        aBDateWaiHuModelDaoConfig.clearIdentityScope();
        aBlackListModelDaoConfig.clearIdentityScope();
        alarmDatabaseDBDaoConfig.clearIdentityScope();
        appBlackListDaoConfig.clearIdentityScope();
        callLogDaoConfig.clearIdentityScope();
        callLogBuChuanSMDaoConfig.clearIdentityScope();
        callLogModelDaoConfig.clearIdentityScope();
        callNameBeanDaoConfig.clearIdentityScope();
        callRecordModelDaoConfig.clearIdentityScope();
        callWaihuModelDaoConfig.clearIdentityScope();
        callXNumModelDaoConfig.clearIdentityScope();
        callXResultModelDaoConfig.clearIdentityScope();
        channelInfoTableDaoConfig.clearIdentityScope();
        checkPhoneResDaoConfig.clearIdentityScope();
        circleFenceModelDaoConfig.clearIdentityScope();
        clueModelDaoConfig.clearIdentityScope();
        companySettingDaoConfig.clearIdentityScope();
        cusUploadModelDaoConfig.clearIdentityScope();
        customerCacheModelDaoConfig.clearIdentityScope();
        customerModelDaoConfig.clearIdentityScope();
        customerQtModelDaoConfig.clearIdentityScope();
        customerRemarkDaoConfig.clearIdentityScope();
        customerSynchroModelDaoConfig.clearIdentityScope();
        externalUserDaoConfig.clearIdentityScope();
        filedValueTableDaoConfig.clearIdentityScope();
        fileterFieldsTableDaoConfig.clearIdentityScope();
        gongHaiTaskModelDaoConfig.clearIdentityScope();
        guanlianListDataDaoConfig.clearIdentityScope();
        hangUpModelDaoConfig.clearIdentityScope();
        heChangHeTongModelDaoConfig.clearIdentityScope();
        heTongHaoBeanDaoConfig.clearIdentityScope();
        homeMessTableDaoConfig.clearIdentityScope();
        httpDomainDaoConfig.clearIdentityScope();
        httpErrorSMDaoConfig.clearIdentityScope();
        httpResetSMDaoConfig.clearIdentityScope();
        imeiRestableDaoConfig.clearIdentityScope();
        jDAndPCPhoneDaoConfig.clearIdentityScope();
        jDCallModelDaoConfig.clearIdentityScope();
        jDCallResultModelDaoConfig.clearIdentityScope();
        jDCaseActStatusBeanDaoConfig.clearIdentityScope();
        jDContactRelationBeanDaoConfig.clearIdentityScope();
        jDProductBeanDaoConfig.clearIdentityScope();
        lLAddressBookDBDaoConfig.clearIdentityScope();
        lLAddressBookDataDaoConfig.clearIdentityScope();
        lLAddressPhoneDBDaoConfig.clearIdentityScope();
        lLAllListModelDBDaoConfig.clearIdentityScope();
        loginModelDaoConfig.clearIdentityScope();
        nextContactModelDaoConfig.clearIdentityScope();
        nshConfigDataDaoConfig.clearIdentityScope();
        nshEEMConfigDaoConfig.clearIdentityScope();
        oldUserIDDaoConfig.clearIdentityScope();
        othersContacsModelDaoConfig.clearIdentityScope();
        phoneConfigDaoConfig.clearIdentityScope();
        progressDBDaoConfig.clearIdentityScope();
        pushBuChuanModelDaoConfig.clearIdentityScope();
        pushCallModelDaoConfig.clearIdentityScope();
        pushCallResultModelDaoConfig.clearIdentityScope();
        pushSipModelDaoConfig.clearIdentityScope();
        qitaTypeTableDaoConfig.clearIdentityScope();
        recordModelDaoConfig.clearIdentityScope();
        redmi5ACallModelDaoConfig.clearIdentityScope();
        resultLabelTableDaoConfig.clearIdentityScope();
        roundSetModelDaoConfig.clearIdentityScope();
        screenLockJsonDaoConfig.clearIdentityScope();
        serialCallModelDaoConfig.clearIdentityScope();
        sipCallLogModelDaoConfig.clearIdentityScope();
        sipCallRecordModelDaoConfig.clearIdentityScope();
        smsOnCallTableDaoConfig.clearIdentityScope();
        taskCallTableDaoConfig.clearIdentityScope();
        twoBuChuanModelDaoConfig.clearIdentityScope();
        twoCallModelDaoConfig.clearIdentityScope();
        unCommitedCallResultDaoConfig.clearIdentityScope();
        uploadPhotoDaoConfig.clearIdentityScope();
        userInfoTableDaoConfig.clearIdentityScope();
        voiceCallModelDaoConfig.clearIdentityScope();
        // Only the scopes are cleared. The DAO objects themselves stay in place, so the session
        // can be used again right after clear().
        voiceLuyinModelDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. Like every getter below, repeated calls give the
     * same instance for the session's lifetime, and that DAO caches through this session's scope.
     * A DAO taken from the session before clear() sees the emptied cache afterwards as well.
     */
    public AAProCessModelDao getAAProCessModelDao() {
        return aAProCessModelDao;
    }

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

    /**
     * Returns the DAO for CallLog entities. The DAO for CallLogModel entities comes from
     * getCallLogModelDao just below.
     */
    public CallLogDao getCallLogDao() {
        return callLogDao;
    }

    public CallLogBuChuanSMDao getCallLogBuChuanSMDao() {
        return callLogBuChuanSMDao;
    }

    public CallLogModelDao getCallLogModelDao() {
        return callLogModelDao;
    }

    public CallNameBeanDao getCallNameBeanDao() {
        return callNameBeanDao;
    }

    public CallRecordModelDao getCallRecordModelDao() {
        return callRecordModelDao;
    }

    public CallWaihuModelDao getCallWaihuModelDao() {
        return callWaihuModelDao;
    }

    public CallXNumModelDao getCallXNumModelDao() {
        return callXNumModelDao;
    }

    public CallXResultModelDao getCallXResultModelDao() {
        return callXResultModelDao;
    }

    public ChannelInfoTableDao getChannelInfoTableDao() {
        return channelInfoTableDao;
    }

    public CheckPhoneResDao getCheckPhoneResDao() {
        return checkPhoneResDao;
    }

    public CircleFenceModelDao getCircleFenceModelDao() {
        return circleFenceModelDao;
    }

    public ClueModelDao getClueModelDao() {
        return clueModelDao;
    }

    public CompanySettingDao getCompanySettingDao() {
        return companySettingDao;
    }

    public CusUploadModelDao getCusUploadModelDao() {
        return cusUploadModelDao;
    }

    public CustomerCacheModelDao getCustomerCacheModelDao() {
        return customerCacheModelDao;
    }

    public CustomerModelDao getCustomerModelDao() {
        return customerModelDao;
    }

    public CustomerQtModelDao getCustomerQtModelDao() {
        return customerQtModelDao;
    }

    public CustomerRemarkDao getCustomerRemarkDao() {
        return customerRemarkDao;
    }

    public CustomerSynchroModelDao getCustomerSynchroModelDao() {
        return customerSynchroModelDao;
    }

    public ExternalUserDao getExternalUserDao() {
        return externalUserDao;
    }

    public FiledValueTableDao getFiledValueTableDao() {
        return filedValueTableDao;
    }

    public FileterFieldsTableDao getFileterFieldsTableDao() {
        return fileterFieldsTableDao;
    }

    public GongHaiTaskModelDao getGongHaiTaskModelDao() {
        return gongHaiTaskModelDao;
    }

    public GuanlianListDataDao getGuanlianListDataDao() {
        return guanlianListDataDao;
    }

    public HangUpModelDao getHangUpModelDao() {
        return hangUpModelDao;
    }

    public HeChangHeTongModelDao getHeChangHeTongModelDao() {
        return heChangHeTongModelDao;
    }

    public HeTongHaoBeanDao getHeTongHaoBeanDao() {
        return heTongHaoBeanDao;
    }

    public HomeMessTableDao getHomeMessTableDao() {
        return homeMessTableDao;
    }

    public HttpDomainDao getHttpDomainDao() {
        return httpDomainDao;
    }

    public HttpErrorSMDao getHttpErrorSMDao() {
        return httpErrorSMDao;
    }

    public HttpResetSMDao getHttpResetSMDao() {
        return httpResetSMDao;
    }

    public ImeiRestableDao getImeiRestableDao() {
        return imeiRestableDao;
    }

    public JDAndPCPhoneDao getJDAndPCPhoneDao() {
        return jDAndPCPhoneDao;
    }

    public JDCallModelDao getJDCallModelDao() {
        return jDCallModelDao;
    }

    public JDCallResultModelDao getJDCallResultModelDao() {
        return jDCallResultModelDao;
    }

    public JDCaseActStatusBeanDao getJDCaseActStatusBeanDao() {
        return jDCaseActStatusBeanDao;
    }

    public JDContactRelationBeanDao getJDContactRelationBeanDao() {
        return jDContactRelationBeanDao;
    }

    public JDProductBeanDao getJDProductBeanDao() {
        return jDProductBeanDao;
    }

    public LLAddressBookDBDao getLLAddressBookDBDao() {
        return lLAddressBookDBDao;
    }

    public LLAddressBookDataDao getLLAddressBookDataDao() {
        return lLAddressBookDataDao;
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

    public NshConfigDataDao getNshConfigDataDao() {
        return nshConfigDataDao;
    }

    public NshEEMConfigDao getNshEEMConfigDao() {
        return nshEEMConfigDao;
    }

    public OldUserIDDao getOldUserIDDao() {
        return oldUserIDDao;
    }

    public OthersContacsModelDao getOthersContacsModelDao() {
        return othersContacsModelDao;
    }

    public PhoneConfigDao getPhoneConfigDao() {
        return phoneConfigDao;
    }

    public ProgressDBDao getProgressDBDao() {
        return progressDBDao;
    }

    public PushBuChuanModelDao getPushBuChuanModelDao() {
        return pushBuChuanModelDao;
    }

    public PushCallModelDao getPushCallModelDao() {
        return pushCallModelDao;
    }

    public PushCallResultModelDao getPushCallResultModelDao() {
        return pushCallResultModelDao;
    }

    public PushSipModelDao getPushSipModelDao() {
        return pushSipModelDao;
    }

    public QitaTypeTableDao getQitaTypeTableDao() {
        return qitaTypeTableDao;
    }

    public RecordModelDao getRecordModelDao() {
        return recordModelDao;
    }

    public Redmi5ACallModelDao getRedmi5ACallModelDao() {
        return redmi5ACallModelDao;
    }

    public ResultLabelTableDao getResultLabelTableDao() {
        return resultLabelTableDao;
    }

    public RoundSetModelDao getRoundSetModelDao() {
        return roundSetModelDao;
    }

    public ScreenLockJsonDao getScreenLockJsonDao() {
        return screenLockJsonDao;
    }

    public SerialCallModelDao getSerialCallModelDao() {
        return serialCallModelDao;
    }

    public SipCallLogModelDao getSipCallLogModelDao() {
        return sipCallLogModelDao;
    }

    public SipCallRecordModelDao getSipCallRecordModelDao() {
        return sipCallRecordModelDao;
    }

    public SmsOnCallTableDao getSmsOnCallTableDao() {
        return smsOnCallTableDao;
    }

    public TaskCallTableDao getTaskCallTableDao() {
        return taskCallTableDao;
    }

    public TwoBuChuanModelDao getTwoBuChuanModelDao() {
        return twoBuChuanModelDao;
    }

    public TwoCallModelDao getTwoCallModelDao() {
        return twoCallModelDao;
    }

    public UnCommitedCallResultDao getUnCommitedCallResultDao() {
        return unCommitedCallResultDao;
    }

    public UploadPhotoDao getUploadPhotoDao() {
        return uploadPhotoDao;
    }

    public UserInfoTableDao getUserInfoTableDao() {
        return userInfoTableDao;
    }

    public VoiceCallModelDao getVoiceCallModelDao() {
        return voiceCallModelDao;
    }

    public VoiceLuyinModelDao getVoiceLuyinModelDao() {
        // None of the DAO fields has a setter, and all of them are final. Using a different scope
        // type or a different database therefore means building a new DaoSession, for example
        // through DaoMaster.newSession.
        return voiceLuyinModelDao;
    }

}
