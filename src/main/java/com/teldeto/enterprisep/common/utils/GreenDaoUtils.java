/*
 * Stores and reads the app's local records through the greenDAO DaoSession held by YunApp, and
 * exchanges data with other apps' content providers for phone mode, login info, domain, SIM
 * numbers and the dialer's contact and SMS tables. Single-row settings are written by emptying
 * their table and inserting one row, and several sit behind the static entityCache keyed by small
 * fixed Long ids, so each writer must evict its key or readers keep getting the old object.
 * Call-related records are written in groups by one insert method and later consumed separately:
 * the matching query returns a row and deletes it. Inside their try blocks, failures are logged
 * and the caller gets null, an empty string or a default value instead of an exception.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.joe.greendao.CallLogBuChuanSMDao;
import com.joe.greendao.CallLogModelDao;
import com.joe.greendao.CallRecordModelDao;
import com.joe.greendao.CallWaihuModelDao;
import com.joe.greendao.CallXResultModelDao;
import com.joe.greendao.CheckPhoneResDao;
import com.joe.greendao.DaoSession;
import com.joe.greendao.HeTongHaoBeanDao;
import com.joe.greendao.JDCallModelDao;
import com.joe.greendao.JDCallResultModelDao;
import com.joe.greendao.JDCaseActStatusBeanDao;
import com.joe.greendao.JDContactRelationBeanDao;
import com.joe.greendao.JDProductBeanDao;
import com.joe.greendao.LoginModelDao;
import com.joe.greendao.PushBuChuanModelDao;
import com.joe.greendao.PushCallModelDao;
import com.joe.greendao.PushCallResultModelDao;
import com.joe.greendao.PushSipModelDao;
import com.joe.greendao.TaskCallTableDao;
import com.joe.greendao.TwoBuChuanModelDao;
import com.joe.greendao.TwoCallModelDao;
import com.joe.greendao.UnCommitedCallResultDao;
import com.joe.greendao.UploadPhotoDao;
import com.joe.greendao.VoiceLuyinModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.bean.AppBlackList;
import com.teldeto.enterprisep.model.bean.CallLogBuChuanSM;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.CallNameBean;
import com.teldeto.enterprisep.model.bean.CallRecordModel;
import com.teldeto.enterprisep.model.bean.CallWaihuModel;
import com.teldeto.enterprisep.model.bean.CallXNumModel;
import com.teldeto.enterprisep.model.bean.CallXResultModel;
import com.teldeto.enterprisep.model.bean.CircleFenceModel;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.model.bean.EnterpriseLoginModel;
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
import com.teldeto.enterprisep.model.bean.LLAddressPhoneDB;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.OldUserID;
import com.teldeto.enterprisep.model.bean.OthersContacsModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.PushBuChuanModel;
import com.teldeto.enterprisep.model.bean.PushCallModel;
import com.teldeto.enterprisep.model.bean.PushCallResultModel;
import com.teldeto.enterprisep.model.bean.PushSipModel;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.bean.Redmi5ACallModel;
import com.teldeto.enterprisep.model.bean.ScreenLockJson;
import com.teldeto.enterprisep.model.bean.SipCallRecordModel;
import com.teldeto.enterprisep.model.bean.TaskCallTable;
import com.teldeto.enterprisep.model.bean.TwoBuChuanModel;
import com.teldeto.enterprisep.model.bean.TwoCallModel;
import com.teldeto.enterprisep.model.bean.UnCommitedCallResult;
import com.teldeto.enterprisep.model.bean.UploadPhoto;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;
import com.teldeto.enterprisep.model.response.CheckPhoneRes;
import com.teldeto.enterprisep.newtable.ChannelInfoTable;
import com.teldeto.enterprisep.newtable.FiledValueTable;
import com.teldeto.enterprisep.newtable.FileterFieldsTable;
import com.teldeto.enterprisep.newtable.ResultLabelTable;
import com.teldeto.enterprisep.newtable.SmsOnCallTable;
import com.teldeto.enterprisep.newtable.UserInfoTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state: the cache map and the provider uri are static, so every caller in the
 * process shares them and sees the same cached entities.
 */
public class GreenDaoUtils {

    // 电话号码URI地址
    public static final String PHONE_INFO_URI = "content://com.android.dialer.phonenumber/phonenumber";
    /**
     * Read by getDomainUrl, which takes the url column from the first row of this dialer-side
     * table.
     */
    public static final String DOMAIN_URI = "content://com.android.dialer.domain/domain";
    // jdsms表字段
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_BODY = "body";
    /**
     * Target of addJDSmsInfo, which fills the address, body and date columns named by the
     * constants above as ContentValues keys.
     */
    public static final String JD_SMS_URI = "content://com.android.dialer.jdsms/jdsms";

    /**
     * Holds one cached object per fixed key, each owned by one record type: 0 login, 1
     * PhoneConfig, 2 UserInfoTable, 3 ResultLabelTable, 4 channel JSON string, 5 FiledValueTable,
     * 6 SmsOnCallTable, 7 FileterFieldsTable, 8 HttpDomain, 9 home JSON string, 10 other-contacts
     * JSON string. Readers cast by key, so a key must never be reused for another type.
     */
    private static Map<Long, Object> entityCache = new HashMap<Long, Object>(15);

    /**
     * 查询是否为企业模式，是企业模式时同步域名
     * @return 是否为企业模式
     */
    public static boolean isEnterprise() {
        // Stays false when the provider throws, is absent or returns no bundle, so a failed lookup
        // reads as non-company mode.
        boolean isCompanyMode = false;
        try {
            Uri uri = Uri.parse("content://com.teldeto.enterprisep.service.provider.EnterpriseProvider");
            // ContentResolver.call runs the provider-side method named getPhoneMode with no
            // argument or extras; the answer is read from the isCompanyMode key of the returned
            // Bundle.
            Bundle bundle = YunApp.mContext.getContentResolver().call(uri, "getPhoneMode", null, null);
            if (bundle != null) {
                isCompanyMode = bundle.getBoolean("isCompanyMode");
                // In company mode the domain is refreshed before returning, so asking for the mode
                // also rewrites the stored HttpDomain and evicts cache key 8 as a side effect.
                if (isCompanyMode) {
                    getDomainUrl();
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("isCompanyMode caught > " + e.toString());
        }
        return isCompanyMode;
    }

    /**
     * 从企业端获取登录信息并保存
     */
    public static void getUserInfoFromEnterprise() {
        try {
            Uri uri = Uri.parse("content://com.teldeto.enterprisep.service.provider.EnterpriseProvider");
            // The provider returns the login as a JSON string under loginInfo, which GsonUtils
            // parses into EnterpriseLoginModel; any exception while parsing or mapping is logged
            // and nothing is stored.
            Bundle bundle = YunApp.mContext.getContentResolver().call(uri, "getLoginInfo", null, null);
            if (bundle != null) {
                EnterpriseLoginModel enterpriseLoginModel = GsonUtils.object(bundle.getString("loginInfo"), EnterpriseLoginModel.class);
                // Name and phone are each copied into two fields (name and real name, phone and
                // cellphone), and the bind state is set to Pass for every login taken from the
                // provider.
                LoginModel loginModel = new LoginModel();
                loginModel.setId(enterpriseLoginModel.getUserId());
                loginModel.setCompany(enterpriseLoginModel.getUserCompanyId());
                loginModel.setToken(enterpriseLoginModel.getToken());
                loginModel.setPhone(enterpriseLoginModel.getPhone());
                loginModel.setName(enterpriseLoginModel.getName());
                loginModel.setUserRealname(enterpriseLoginModel.getName());
                loginModel.setUserCellphone(enterpriseLoginModel.getPhone());
                loginModel.setUserType(enterpriseLoginModel.getUserType());
                loginModel.setBindState("Pass");
                // insertLoginModel empties the login table first and evicts cache key 0, so the
                // next getLoginModel reads this record from the database.
                insertLoginModel(loginModel);
            }
        } catch (Exception e) {
            TeldeToLog.e("get loginInfo caught > " + e.toString());
        }
    }

    /**
     * 从拨号盘的域名表读取域名并保存
     */
    public static void getDomainUrl() {
        try {
            // Queries the whole dialer domain table; a null cursor skips both the rewrite and the
            // close.
            Cursor cursor = YunApp.mContext.getContentResolver()
                    .query(Uri.parse(DOMAIN_URI), null, null, null, null);
            String url = "";
            if (cursor != null) {
                // Only the first row is read; with an empty table the url stays empty.
                if (cursor.moveToNext()) {
                    url = cursor.getString(cursor.getColumnIndex("url"));
                }
                HttpDomain domain = new HttpDomain();
                // Keeps only the part before the first occurrence of /teldetoCellPhone, e.g.
                // a/teldetoCellPhone/b gives a; a url without that segment leaves the new
                // HttpDomain without an http URL.
                if (!TextUtils.isEmpty(url) && url.contains("teldetoCellPhone")) {
                    String baseUrl = url.split("/teldetoCellPhone")[0];
                    domain.setHttpUrl(baseUrl);
                }
                // Key 8 is evicted before the rewrite so queryHttpDomain cannot keep returning the
                // previous object; the table is then emptied and exactly one row written, even
                // when no URL was found.
                removeCacheForKey(8L);
                getDaoSession().getHttpDomainDao().deleteAll();
                getDaoSession().getHttpDomainDao().insertOrReplaceInTx(domain);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            TeldeToLog.e("get loginInfo caught > " + e.toString());
        }
    }

    /**
     * 对实体对象进行对象缓存
     * @param id 实体ID
     * @param entity 实体
     */
    public static void putCache(Long id, Object entity) {
        // Replaces whatever was cached under the same id; see entityCache for which type owns each
        // key.
        entityCache.put(id, entity);
    }

    /**
     * 从缓存中获取实体对象
     * @param id 实体ID
     * @return 实体，有可能为Null
     */
    public static Object getCacheForKey(Long id) {
        // Callers cast the result to the type that owns the key, so an object of another type
        // under that key would make the cast throw.
        return entityCache.get(id);
    }

    /**
     * 移除id对应的缓存实体
     * @param id 实体ID
     */
    public static void removeCacheForKey(Long id) {
        // Writers call this before rewriting a cached table so the next read goes back to the
        // database.
        entityCache.remove(id);
    }

    /*
     * 清除所有实体缓存
     */
    public static void clearAllCache() {
        // Replaces the map instead of clearing it; every key is dropped and each cached record is
        // read from the database on its next query.
        entityCache = new HashMap<Long, Object>(15);
    }



    /**
     * Keeps the login table at one row by deleting all rows before inserting. The cache eviction
     * follows the write, so when the write throws the catch skips it and any cached login remains
     * what getLoginModel returns.
     */
    public static void insertLoginModel(LoginModel model) {
        try {
            getLoginModelDao().deleteAll();
            getLoginModelDao().insertOrReplaceInTx(model);
            // the cached login of the user before is no longer the login
            removeCacheForKey(0L);
        } catch (Exception e) {
            TeldeToLog.e("insertLoginModel == "+e.getMessage());
        }
    }

    private static LoginModelDao getLoginModelDao(){
        return getDaoSession().getLoginModelDao();
    }

    /**
     * Every table access in this class goes through the session held by YunApp; nothing here opens
     * or closes the database.
     */
    private static DaoSession getDaoSession(){
        return YunApp.getDaoSession();
    }
    /**
     * 获取登录相关信息
     *
     * @return
     */
    public static LoginModel getLoginModel() {
        // Key 0 is the login record's slot in entityCache.
        Long id = 0L;
        LoginModel loginModel = (LoginModel) getCacheForKey(id);
        try {
            if(loginModel == null) {
                // unique() throws when more than one row exists, and the empty catch then yields
                // null; insertLoginModel keeping the table at one row is what this call relies on.
                loginModel = getLoginModelDao().queryBuilder().build().unique();
                // A null result is not cached, so with an empty table every call queries the
                // database again.
                if (loginModel != null) {
                    putCache(id, loginModel);
                }
            }
        } catch (Exception e) {

        }
        return loginModel;
    }

    /**
     * Returns an empty string when no login is stored; a stored login whose phone is null returns
     * null. The first getLoginModel call fills the cache, so the second returns the same object
     * without a query.
     */
    public static String getUserPhone() {
        String phone = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                phone = GreenDaoUtils.getLoginModel().getPhone();
            }
        } catch (Exception e) {

        }
        return phone;
    }

    /**
     * Same pattern as getUserPhone: empty string without a stored login, otherwise the stored id
     * even if it is null.
     */
    public static String getLoginUserId() {
        String id = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                id = GreenDaoUtils.getLoginModel().getId();
            }
        } catch (Exception e) {

        }
        return id;
    }

    /**
     * Same pattern as getUserPhone, reading the stored token.
     */
    public static String getLoginToken() {
        String token = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                token = GreenDaoUtils.getLoginModel().getToken();
            }
        } catch (Exception e) {

        }
        return token;
    }

    /**
     * Same pattern as getUserPhone, reading the stored company.
     */
    public static String getLoginCompany() {
        String company = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                company = GreenDaoUtils.getLoginModel().getCompany();
            }
        } catch (Exception e) {

        }
        return company;
    }

    /**
     * Same pattern as getUserPhone, reading the salt field of the stored login.
     */
    public static String getNshSalt() {
        String salt = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                salt = GreenDaoUtils.getLoginModel().getJiamiSalt();
            }
        } catch (Exception e) {

        }
        return salt;
    }

    /**
     * Same pattern as getUserPhone, reading the public key field of the stored login.
     */
    public static String getNshPubkey() {
        String pubKey = "";
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                pubKey = GreenDaoUtils.getLoginModel().getPubKey();
            }
        } catch (Exception e) {

        }
        return pubKey;
    }

    /**
     * 保存Company
     *
     * @param company
     */
    public static void setLoginCompany(String company) {
        // getLoginModel returns the cached instance when there is one, so setting the field
        // mutates the cached object and update() writes it back, keeping cache and table in step;
        // without a stored login nothing happens.
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                LoginModel loginModel = GreenDaoUtils.getLoginModel();
                loginModel.setCompany(company);
                // The entity was loaded from the table, so it carries the key that update()
                // matches on.
                getLoginModelDao().update(loginModel);
            }
        } catch (Exception e) {

        }
    }
    /**
     * 获取nsh的Token信息
     *
     * @return
     */
    public static String getNshUserToken() {
        // Same pattern as getUserPhone, reading the stored auth token.
        String nshToken = "";
        try {
            if(GreenDaoUtils.getLoginModel() != null){
                nshToken = getLoginModel().getNshAuthToken();
            }
        } catch (Exception e) {

        }
        return nshToken;
    }

    /**
     * 获取登录密码
     *
     * @return
     */
    public static String getNshUserPaaword() {
        // Same pattern as getUserPhone, returning the stored password field.
        String pass = "";
        try {
            if(GreenDaoUtils.getLoginModel() != null){
                pass = getLoginModel().getPassword();
            }
        } catch (Exception e) {

        }
        return pass;
    }
    /**
     * 保存nsh的Token信息
     *
     * @param nshToken
     */
    public static void setNshAuthToken(String nshToken) {
        // Mutates the cached login and writes it back, as setLoginCompany does.
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                LoginModel loginModel = GreenDaoUtils.getLoginModel();
                loginModel.setNshAuthToken(nshToken);
                getLoginModelDao().update(loginModel);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 保存用户姓名
     *
     * @param name
     */
    public static void setLoginName(String name) {
        // Mutates the cached login and writes it back, as setLoginCompany does.
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                LoginModel loginModel = GreenDaoUtils.getLoginModel();
                loginModel.setName(name);
                getLoginModelDao().update(loginModel);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 插入通话缓冲池数据
     */
    public static void insertCallLogInTx(List<CallLogModel> list) {
        try {
            // list.size() is evaluated before the write, so a null list throws here and is only
            // logged.
            TeldeToLog.e("插入缓冲池数据"+list.size());
            // insertOrReplaceInTx writes the whole list in one transaction; rows whose key already
            // exists are replaced rather than duplicated.
            getDaoSession().getCallLogModelDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("插入缓冲池数据"+e.getMessage());
        }
    }

    /**
     * 插入通话缓冲池数据
     */
    public static void insertCallLog(CallLogModel...model) {
        try {
            // Wraps the varargs with Arrays.asList so single records and batches share the same
            // transactional write.
            insertCallLogInTx(Arrays.asList(model));
        } catch (Exception e) {
            TeldeToLog.e("插入缓冲池数据"+e.getMessage());
        }
    }
    /**
     * 查询通话记录数据
     */
    public static List<CallLogModel> queryCallLogList() {
        List<CallLogModel> obj = null;
        try {
            // detachAll empties the DAO's identity scope, so the query builds fresh objects rather
            // than handing back instances kept from earlier loads.
            getDaoSession().getCallLogModelDao().detachAll();
            // Returns the 100 newest rows by Start, newest first; older rows stay in the table but
            // are not returned.
            obj = getDaoSession().getCallLogModelDao().queryBuilder()
                    .orderDesc(CallLogModelDao.Properties.Start)
                    .limit(100)
                    .build().list();

            TeldeToLog.e("查训通话记录数据"+obj);
        } catch (Exception e) {
            TeldeToLog.e("查询数据错误"+e);
        }
        // null when the query throws, otherwise a list that may be empty.
        return obj;
    }


    /**
     * 删除缓冲池通话记录
     */
    public static void deleteCalllog(CallLogModel...model) {
        try {
            // Delegates to the list overload, so all given records are deleted in one transaction.
            deleteCalllog(Arrays.asList(model));
        } catch (Exception e) {
            TeldeToLog.e("deleteCalllog == " + e);
        }
    }

    /**
     * 删除缓冲池通话记录
     */
    public static void deleteCalllog(List<CallLogModel> entities) {
        try {
            // Deletes by entity key, so only rows that were loaded or inserted with a key are
            // matched.
            getDaoSession().getCallLogModelDao().deleteInTx(entities);
        } catch (Exception e) {
            TeldeToLog.e("deleteCalllog == " + e);
        }
    }


    /**
     * 查询录音数据条数
     */
    public static long getRecordCount() {
        long count = 0;
        try {
            // count() is a single SQL count; 0 is returned both for an empty table and after an
            // error.
            count = getDaoSession().getRecordModelDao().count();
        } catch (Exception e) {
        	TeldeToLog.e("getRecordCount  == "+e.getMessage());
        }
        return count;
    }

    /**
     * //清空录音数据
     */
    public static void delAllRecordModel(RecordModel model) {
        try {
            // A null argument clears the whole record table; a non-null one deletes only that
            // entity.
            if (model == null) {
                getDaoSession().getRecordModelDao().deleteAll();
            } else {
                getDaoSession().getRecordModelDao().deleteInTx(model);
            }
        } catch (Exception e) {
        	TeldeToLog.e("delAllRecordModel  == "+e.getMessage());
        }
    }


    /**
     * //插入录音数据
     */
    public static void insertRecordModel(RecordModel... models) {
        try {
            // All given records are written in one transaction, replacing rows with the same key.
            getDaoSession().getRecordModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
        	TeldeToLog.e("insertRecordModel  == "+e.getMessage());
        }
    }

    /**
     * //查询录音数据
     */
    public static List<RecordModel> queryRecordModelList() {
        List<RecordModel> records = null;
        try {
            records = getDaoSession().getRecordModelDao().queryBuilder().build().list();
        } catch (Exception e) {
        	TeldeToLog.e("insertRecordModel  == "+e.getMessage());
        }
        return records;
    }

    /**
     * //插入通话录音数据
     */
    public static void insertCallRecordModel(CallRecordModel... models) {
        try {
            // A null varargs array is skipped; an empty array passes and writes nothing.
            if (models != null) {
                getDaoSession().getCallRecordModelDao().insertOrReplaceInTx(models);
            }
        } catch (Exception e) {
            TeldeToLog.e("插入通话录音错误" + e.getMessage());
        }
    }

    /**
     * //查询录音数据
     */
    public static CallRecordModel queryCallRecordModel(String fileName) {
        CallRecordModel bean = null;
        try {
            // in() with one value acts as equality on FilePath; when several rows share the path,
            // only the first returned is used.
            List<CallRecordModel> list = getDaoSession().getCallRecordModelDao().queryBuilder().where(CallRecordModelDao.Properties.FilePath.in(fileName)).build().list();
            if (list != null && list.size() > 0) {
                bean = list.get(0);
                TeldeToLog.e("读取本地的录音文件对应的CallActionID == " + bean.toString());
            }
        } catch (Exception e) {
            TeldeToLog.e("queryCallRecordModel == " + e.getMessage());
        }
        return bean;
    }

    /**
     * //删除录音数据
     */
    public static void delCallRecordModel(String fileName) {
        try {
            // Unlike the query above, every row with this path is deleted, not just the first.
            List<CallRecordModel> list = getDaoSession().getCallRecordModelDao().queryBuilder().where(CallRecordModelDao.Properties.FilePath.in(fileName)).build().list();
            if (list != null && list.size() > 0) {
                getDaoSession().getCallRecordModelDao().deleteInTx(list);
            }
        } catch (Exception e) {
            TeldeToLog.e("delCallRecordModel == " + e.getMessage());
        }
    }

    /**
     * //删除RemiCallModel数据
     */
    public static void deleteRemiCallModel() {
        try {
            // Empties the Redmi5ACallModel table.
            getDaoSession().getRedmi5ACallModelDao().deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("deleteRemiCallModel == " + e.getMessage());
        }
    }

    /**
     * //插入RemiCallModel数据
     */
    public static void insertRemiCallModel(Redmi5ACallModel... models) {
        try {
            // The table is cleared before inserting, so it only ever holds the records of the
            // latest call.
            getDaoSession().getRedmi5ACallModelDao().deleteAll();
            getDaoSession().getRedmi5ACallModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            TeldeToLog.e("insertRemiCallModel == " + e.getMessage());
        }
    }

    /**
     * //查询Redmi5ACallModel数据
     */
    public static List<Redmi5ACallModel> queryRedmi5ACallModelList() {
        List<Redmi5ACallModel> records = null;
        try {
            // Returns every row in table order, or null on error.
            records = getDaoSession().getRedmi5ACallModelDao().queryBuilder().build().list();
        } catch (Exception e) {
            TeldeToLog.e("queryRedmi5ACallModelList == " + e.getMessage());
        }
        return records;
    }




    /**
     * 插入PhoneConfig的配置
     * @param pc
     */
    public static void insertPhoneConfig(PhoneConfig pc) {
        try {
            // Skips the write when the stored JSON equals the new JSON, which leaves cache key 1
            // valid; otherwise it evicts the key, empties the table and inserts the new config.
            PhoneConfig pc1 = queryPhoneConfig();
            if (pc1 ==null || pc == null || !TextUtils.equals(pc1.getJson(), pc.getJson())) {
                Long id = 1L;
                removeCacheForKey(id);
                getDaoSession().getPhoneConfigDao().deleteAll();
                getDaoSession().getPhoneConfigDao().insertOrReplaceInTx(pc);
            }
        } catch (Exception e) {
            TeldeToLog.e("insertPhoneConfig==" + e.getMessage());
        }
    }

    /**
     * 查询Phone的配置信息
     * @return
     */
    public static PhoneConfig queryPhoneConfig() {
        PhoneConfig pc = null;
        Long id = 1L;
        pc = (PhoneConfig) getCacheForKey(id);
        try {
            if (pc == null) {
                // unique() throws when the table has more than one row; the empty catch then
                // returns null. The single-row rule is kept by the deleteAll in insertPhoneConfig.
                pc = getDaoSession().getPhoneConfigDao().queryBuilder().build().unique();
                if(pc != null) {
                    putCache(id, pc);
                }
            }
        } catch (Exception e) {

        }
        return pc;
    }

    /**
     * 插入CompanySetting的对象
     *
     */
    public static void insertCompanyModel(CompanySetting...setting) {
        try {
            // Replaces the whole table, so with several arguments queryCompanySetting's unique()
            // would throw and return null.
            getDaoSession().getCompanySettingDao().deleteAll();
            getDaoSession().getCompanySettingDao().insertOrReplaceInTx(setting);
        } catch (Exception e) {
            TeldeToLog.e("insertCompanyModel==" + e.getMessage());
        }
    }

    /**
     * 获取CompanySetting
     * @return
     */
    public static CompanySetting queryCompanySetting() {
        CompanySetting setting = null;
        try {
            // Not cached, unlike PhoneConfig: each call reads the database.
            setting = getDaoSession().getCompanySettingDao().queryBuilder().build().unique();
        } catch (Exception e) {
            TeldeToLog.e("queryCompanySetting==" + e.getMessage());
        }

        return setting;
    }

    /**
     * 插入未提交的联系结果数据
     */
    public static void insertUnCommitedCallResult(UnCommitedCallResult...result) {
        try {
            // Rows with an existing key are replaced; others are appended, so one phone can have
            // several rows.
            getDaoSession().getUnCommitedCallResultDao().insertOrReplaceInTx(result);
        } catch (Exception e) {
            TeldeToLog.e("insertUnCommitedCallResult == "+e.getMessage());
        }
    }

    /**
     * 查询未提交的联系结果数据
     */
    public static UnCommitedCallResult queryUnCommitedCallResult(String phone) {
        UnCommitedCallResult unCommitedCallResult = null;
        try {
            // When a phone has several rows, the one with the latest StartDate is returned.
            List<UnCommitedCallResult> list = getDaoSession().getUnCommitedCallResultDao().queryBuilder().where(UnCommitedCallResultDao.Properties.Phone.eq(phone))
                    .orderDesc(UnCommitedCallResultDao.Properties.StartDate).list();
            if(list!=null && list.size() >0){
                unCommitedCallResult = list.get(0);
            }
        } catch (Exception e) {
            TeldeToLog.e("查询未提交的联系结果数据出错"+e.getMessage());
        }
        return unCommitedCallResult;
    }
    /**
     * 删除未提交的联系结果数据
     */
    public static void delUnCommitedCallResult(String phone) {
        try {
            // Deletes every row for the phone; an empty result list deletes nothing.
            List<UnCommitedCallResult> unCommitedCallResult = getDaoSession().getUnCommitedCallResultDao().queryBuilder()
                    .where(UnCommitedCallResultDao.Properties.Phone.eq(phone)).list();
            if (unCommitedCallResult != null) {
                getDaoSession().getUnCommitedCallResultDao().deleteInTx(unCommitedCallResult);
            }
        } catch (Exception e) {
            TeldeToLog.e("删除未提交的联系结果数据出错"+e.getMessage());
        }
    }


    /**
     * 插入ScreenLockJson数据
     */
    public static void insertScreenLockJson(ScreenLockJson json) {
        try {
            // Replace-whole-table write, so the table holds at most this one row.
            getDaoSession().getScreenLockJsonDao().deleteAll();
            getDaoSession().getScreenLockJsonDao().insertOrReplaceInTx(json);
        } catch (Exception e) {
            TeldeToLog.e("insertScreenLockJson==" + e.getMessage());
        }
    }
    /**
     * 查询ScreenLockJson数据
     */
    public static ScreenLockJson queryScreenLockJson() {
        ScreenLockJson record = null;
        try {
            record = getDaoSession().getScreenLockJsonDao().queryBuilder().build().unique();
        } catch (Exception e) {
            TeldeToLog.e("queryScreenLockJson==" + e.getMessage());
        }
        return record;
    }

    /**
     * 插入AppBlackList数据
     */
    public static void insertAppBlackList(AppBlackList json) {
        try {
            // Writes only when no row exists or the JSON changed. With more than one stored row
            // unique() throws, the catch logs it and nothing is written.
            AppBlackList appBlackList = getDaoSession().getAppBlackListDao().queryBuilder().build().unique();
            if (appBlackList == null || !TextUtils.equals(appBlackList.getJson(), json.getJson())) {
                getDaoSession().getAppBlackListDao().deleteAll();
                getDaoSession().getAppBlackListDao().insertOrReplaceInTx(json);
            }
        } catch (Exception e) {
            TeldeToLog.e("queryScreenLockJson==" + e.getMessage());
        }
    }

    /**
     * 插入通话录音缓冲池数据
     */
    public static void insertVoiceLuyinModel(VoiceLuyinModel...models) {
        try {
            // Batch write in one transaction, replacing rows with the same key.
            getDaoSession().getVoiceLuyinModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            TeldeToLog.e("insertVoiceLuyinModel==" + e.getMessage());
        }
    }

    /**
     * 查询通话录音缓冲池数据
     */
    public static List<VoiceLuyinModel> queryVoiceLuyinModelList() {
        List<VoiceLuyinModel> list = null;
        try {
            list = getDaoSession().getVoiceLuyinModelDao().queryBuilder().build().list();
        } catch (Exception e) {
            TeldeToLog.e("queryVoiceLuyinModelList==" + e.getMessage());
        }
        return list;
    }

    /**
     * 查询通话录音缓冲池数据
     */
    public static List<VoiceLuyinModel> queryVoiceLuyinModelList(int type) {
        List<VoiceLuyinModel> list = null;
        try {
            // The int type is compared as text, e.g. type 2 matches a Create_type of "2".
            list = getDaoSession().getVoiceLuyinModelDao().queryBuilder().where(VoiceLuyinModelDao.Properties.Create_type.eq(type+"")).build().list();
        } catch (Exception e) {
            TeldeToLog.e("queryVoiceLuyinModelList==" + e.getMessage());
        }
        return list;
    }

    /**
     * 查询通话录音缓冲池数据
     */
    public static VoiceLuyinModel queryVoiceLuyinModelList(String path) {
        VoiceLuyinModel luyinModel = null;
        try {
            // unique() returns null when no row has this path and throws when several do, which
            // the catch turns into a null result.
            luyinModel = getDaoSession().getVoiceLuyinModelDao().queryBuilder().where(VoiceLuyinModelDao.Properties.File_path.eq(path)).build().unique();
        } catch (Exception e) {
            TeldeToLog.e("queryVoiceLuyinModelList==" + e.getMessage());
        }
        return luyinModel;
    }

    /**
     * 删除通话录音缓冲池数据
     */
    public static void delVoiceModel(List<VoiceLuyinModel> list) {
        try {
            getDaoSession().getVoiceLuyinModelDao().deleteInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("delVoiceModel==" + e.getMessage());
        }
    }

    /**
     * 删除通话录音缓冲池数据
     */
    public static void delVoiceModel(VoiceLuyinModel model) {
        try {
            // Wraps the single record in a list and deletes it through the list overload.
            delVoiceModel(Arrays.asList(model));
        } catch (Exception e) {
            TeldeToLog.e("delVoiceModel==" + e.getMessage());
        }
    }

    /**
     * 插入通讯录号码数据
     */
    public static void insertAddressPhoneLists(List<LLAddressPhoneDB> list) {
        try {
            // Writes the whole list in one transaction; delAddressAllPhone is the only way to
            // remove rows.
            getDaoSession().getLLAddressPhoneDBDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("insertAddressPhoneLists==" + e.getMessage());
        }
    }

    /**
     * 清空列表数据
     */
    public static void delAddressAllPhone() {
        try {
            getDaoSession().getLLAddressPhoneDBDao().deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("delAddressAllPhone==" + e.getMessage());
        }
    }

    /**
     * 插入PushSipModel数据
     * @param pushCallModel
     */
    public static void insertPushSipCall(PushCallModel pushCallModel) {
        try {
            // Copies only call id, phone and start time from the push; these are what
            // queryPushSipModelWithPhone later matches and returns.
            PushSipModel pushSipModel = new PushSipModel();
            pushSipModel.setCallId(pushCallModel.getCallId());
            pushSipModel.setPhone(pushCallModel.getPhone());
            pushSipModel.setStartTime(pushCallModel.getStartTime());
            getDaoSession().getPushSipModelDao().insertOrReplaceInTx(pushSipModel);
            TeldeToLog.e("PushSipModel 数据插入 "+pushSipModel);
        } catch (Exception e) {
            TeldeToLog.e("insertPushSipCall=="+e.getMessage());
        }
    }
    /**
     * Finds the record for the phone and consumes it: the returned row is deleted, so a second
     * call for the same call gets the next row or null. The duration argument is only logged.
     */
    public static PushSipModel queryPushSipModelWithPhone(String phone,long startTime,int dueation) {
        PushSipModel bean = null;
        try {
            // Detaching first ensures the returned object is read fresh from the table rather than
            // reused from the identity scope.
            getDaoSession().getPushSipModelDao().detachAll();
            // orderRaw puts the raw text into ORDER BY, giving startTime-START_TIME ascending with
            // limit 1, which is the row with the latest START_TIME. With startTime 1000 and rows
            // at 900, 990 and 1200 the values are 100, 10 and -200, so 1200 is picked.
            bean = getDaoSession().getPushSipModelDao().queryBuilder()
                    .where(PushSipModelDao.Properties.Phone.eq(phone))
                    .orderRaw(" "+startTime+"-START_TIME limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            // Deleting after the read is what makes each pushed record usable once.
            getDaoSession().getPushSipModelDao().deleteInTx(bean);
            TeldeToLog.e("PushSipModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + dueation);
        } catch (Exception e) {
            TeldeToLog.e("PushSipModel 数据CallID "+e.getMessage());
        }
        return bean;
    }



    /**
     * 插入推送消息数据
     * @param pushCallModel
     */
    public static void insertPushCallResultModel(PushCallModel pushCallModel){
        try {
            // Copies the push fields the result step needs, including work order, clue flag, clue
            // id and name.
            PushCallResultModel pushCallResultModel = new PushCallResultModel();
            pushCallResultModel.setCallId(pushCallModel.getCallId());
            pushCallResultModel.setPhone(pushCallModel.getPhone());
            pushCallResultModel.setWorkOrderId(pushCallModel.getWorkOrderId());
            pushCallResultModel.setStartTime(pushCallModel.getStartTime());
            pushCallResultModel.setIsclue(pushCallModel.getIsclue());
            pushCallResultModel.setClueid(pushCallModel.getClueid());
            pushCallResultModel.setName(pushCallModel.getName());
            getDaoSession().getPushCallResultModelDao().insertOrReplaceInTx(pushCallResultModel);
            TeldeToLog.e("PushCallResultModel 数据插入 "+pushCallResultModel);
        } catch (Exception e) {
            TeldeToLog.e("insertPushCallResultModel=="+e.getMessage());
        }
    }

    /**
     * Same consume-once pattern as queryPushSipModelWithPhone: the latest row by START_TIME for
     * the phone is returned and deleted.
     */
    public static PushCallResultModel queryPushCallResultModelWithPhone(String phone,long startTime,long dueation) {
        PushCallResultModel bean = null;
        try {
            getDaoSession().getPushCallResultModelDao().detachAll();
            bean = getDaoSession().getPushCallResultModelDao().queryBuilder()
                    .where(PushCallResultModelDao.Properties.Phone.eq(phone))
                    .orderRaw(" "+startTime+"-START_TIME limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            getDaoSession().getPushCallResultModelDao().deleteInTx(bean);
            TeldeToLog.e("PushCallResultModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + dueation);
        } catch (Exception e) {
            TeldeToLog.e("PushCallResultModel 数据CallID "+e.getMessage());
        }
        return bean;
    }



    /**
     * 插入补传的数据
     * @param pushCallModel
     */
    public static void insertPushBuChuanModel(PushCallModel pushCallModel){
        try {
            // Keeps call id, phone, work order and start time for the later re-upload step.
            PushBuChuanModel pushBuChuanModel = new PushBuChuanModel();
            pushBuChuanModel.setCallId(pushCallModel.getCallId());
            pushBuChuanModel.setPhone(pushCallModel.getPhone());
            pushBuChuanModel.setWorkOrderId(pushCallModel.getWorkOrderId());
            pushBuChuanModel.setStartTime(pushCallModel.getStartTime());
            getDaoSession().getPushBuChuanModelDao().insertOrReplaceInTx(pushBuChuanModel);
            TeldeToLog.e("PushBuChuanModel 数据插入 "+pushBuChuanModel);
        } catch (Exception e) {
            TeldeToLog.e("insertPushBuChuanModel=="+e.getMessage());
        }
    }

    /**
     * 只有发来了消息push才有意义
     * @param phone
     * @param startTime
     * @return
     */
    public static PushBuChuanModel queryPushBuChuanModelWithPhone(String phone,long startTime,long dueation) {
        // Same consume-once pattern: the row with the latest START_TIME for the phone is returned
        // and deleted; duration is only logged.
        PushBuChuanModel bean = null;
        try {
            getDaoSession().getPushBuChuanModelDao().detachAll();
            bean = getDaoSession().getPushBuChuanModelDao().queryBuilder()
                    .where(PushBuChuanModelDao.Properties.Phone.eq(phone))
                    .orderRaw(" "+startTime+"-START_TIME limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            getDaoSession().getPushBuChuanModelDao().deleteInTx(bean);
            TeldeToLog.e("PushBuChuanModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean+ " duration=" + dueation);
        } catch (Exception e) {
            TeldeToLog.e("PushBuChuanModel 数据CallID"+e.getMessage());
        }
        return bean;
    }

    /**
     * 插入PushCallModel数据
     * @param pushCallModel
     */
    public static void insertPushModel(PushCallModel pushCallModel) {
        try {
            // Writes the push itself, then the three derived tables. Each derived insert has its
            // own try, so a failure in one is logged there and the others still run; each table is
            // later consumed by its own query.
            getDaoSession().getPushCallModelDao().insertOrReplace(pushCallModel);
            TeldeToLog.e("PushCallModel数据插入"+pushCallModel);
            insertPushSipCall(pushCallModel);
            insertPushCallResultModel(pushCallModel);
            insertPushBuChuanModel(pushCallModel);
        } catch (Exception e) {
            TeldeToLog.e("insertPushModel=="+e.getMessage());
        }
    }

    /**
     * 只有发来了消息push才有意义
     * @param phone
     * @param startTime
     * @return
     */
    public static PushCallModel queryPushCallModelWithPhone(String phone,long startTime,long dueation) {
        // Returns and deletes the row with the latest START_TIME for the phone, like the other
        // consume-once queries.
        PushCallModel bean = null;
        try {
            getDaoSession().getPushCallModelDao().detachAll();
            bean = getDaoSession().getPushCallModelDao().queryBuilder()
                    .where(PushCallModelDao.Properties.Phone.eq(phone))
                    .orderRaw(" "+startTime+"-START_TIME limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            TeldeToLog.e("PushCallModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + dueation);
            // The delete comes after the log so the logged row is the one removed.
            getDaoSession().getPushCallModelDao().deleteInTx(bean);
        } catch (Exception e) {
            TeldeToLog.e("PushCallModel数据CallID  "+e.getMessage());
        }
        return bean;
    }

    /**
     * Matches rows whose StartTime lies from 10000 before startTime to (duration+5)*1000 after it,
     * scaling the duration by 1000. With startTime 1,000,000 and duration 30 the window is 990,000
     * to 1,035,000.
     */
    public static void delPushCallModelWithPhone(String phone,long startTime,long dueation) {
        try {
            List<PushCallModel> list = getDaoSession().getPushCallModelDao().queryBuilder()
                    .where(PushCallModelDao.Properties.Phone.eq(phone),
                            PushCallModelDao.Properties.StartTime.between(startTime-10*1000,(dueation+5)*1000+startTime))
                    .orderDesc(PushCallModelDao.Properties.StartTime).list();
            if(list!=null && list.size() >0){
                PushCallModel bean = list.get(0);
                // Only the newest row in the window is deleted; others for the same phone stay.
                getDaoSession().getPushCallModelDao().deleteInTx(bean);
                TeldeToLog.e("PushCallModel数据 删除 CallID == "+phone+"  \n 时间   "+startTime+" \n查询出来的数据"+bean);
            }
        } catch (Exception e) {
            TeldeToLog.e("PushCallModel数据  删除 CallID"+e.getMessage());
        }
    }

    /**
     * 插入数据
     * @param jdCallModel
     */
    public static void insertJDCallResultModel(JDCallModel jdCallModel){
        try {
            // Copies phone, timestamp, customer name and custom field so the result step has them
            // after the JD call record itself is consumed.
            JDCallResultModel jdCallResultModel = new JDCallResultModel();
            jdCallResultModel.setJdPhone(jdCallModel.getJdPhone());
            jdCallResultModel.setTimestamp(jdCallModel.getTimestamp());
            jdCallResultModel.setJdCusName(jdCallModel.getJdCusName());
            jdCallResultModel.setJdCustomField(jdCallModel.getJdCustomField());
            getDaoSession().getJDCallResultModelDao().insertOrReplaceInTx(jdCallResultModel);
            TeldeToLog.e("jdCallModel数据插入"+jdCallModel);
        } catch (Exception e) {
            TeldeToLog.e("insertJDCallResultModel=="+e.getMessage());
        }
    }

    /**
     * Consume-once lookup ordered by TIMESTAMP instead of START_TIME: the latest row for the phone
     * is returned and deleted.
     */
    public static JDCallResultModel queryJdCallResultModelWithPhone(String phone,long startTime,long dueation) {
        JDCallResultModel bean = null;
        try {
            getDaoSession().getJDCallResultModelDao().detachAll();
            bean = getDaoSession().getJDCallResultModelDao().queryBuilder()
                    .where(JDCallResultModelDao.Properties.JdPhone.eq(phone))
                    .orderRaw(" "+startTime+"-TIMESTAMP limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            TeldeToLog.e("JDCallResultModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + dueation);
            getDaoSession().getJDCallResultModelDao().deleteInTx(bean);
        } catch (Exception e) {
            TeldeToLog.e("JDCallResultModel 数据CallID"+e.getMessage());
        }
        return bean;
    }
    /**
     * 插入数据
     * @param jdCallModel
     */
    public static void insertJDCallModel(JDCallModel jdCallModel){
        // Writes the JD call and its derived result record; the result insert has its own try, so
        // its failure does not undo the first write.
        try {
            getDaoSession().getJDCallModelDao().insertOrReplaceInTx(jdCallModel);
            TeldeToLog.e("jdCallModel数据插入"+jdCallModel);
            insertJDCallResultModel(jdCallModel);
        } catch (Exception e) {
            TeldeToLog.e("insertJDCallModel=="+e.getMessage());
        }
    }

    /**
     * 只有发来了消息push才有意义
     * @param phone
     * @param startTime
     * @return
     */
    public static JDCallModel queryJdCallModelWithPhone(String phone,long startTime,long dueation) {
        JDCallModel bean = null;
        try {
            // The detach runs even when the mode check below returns early.
            getDaoSession().getJDCallModelDao().detachAll();
            // Outside JD mode no lookup is done and stored JD records are left in place.
            if(!PhoneUtil.isJD()){
                return null;
            }
            // Same ordering as the other consume-once queries: the row with the latest TIMESTAMP
            // for the phone wins.
            bean = getDaoSession().getJDCallModelDao().queryBuilder()
                    .where(JDCallModelDao.Properties.JdPhone.eq(phone))
                    .orderRaw(" "+startTime+"-TIMESTAMP limit 1")
                    .build().unique();
            if(bean == null){
                return null;
            }
            getDaoSession().getJDCallModelDao().deleteInTx(bean);
            TeldeToLog.e("JDCallModel 数据CallID="+ phone +" 时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + dueation);
        } catch (Exception e) {
            TeldeToLog.e("JDCallModel数据CallID"+e.getMessage());
        }
        return bean;
    }
    /**
     * 插入数据
     * @param twoCallModel
     */
    public static void insertTwoCallModel(TwoCallModel twoCallModel){
        try {
            // Records without a XumPhone are dropped entirely, and none of the four derived tables
            // is written.
            if(twoCallModel!=null && !TextUtils.isEmpty(twoCallModel.getXumPhone())){
                getDaoSession().getTwoCallModelDao().insertOrReplace(twoCallModel);
                TeldeToLog.e("TwoCallModel插入双向外呼的数据 " + twoCallModel);
                // Fans the call out to four tables, each consumed by its own query later, so one
                // outbound call can be matched by the dialing, transfer-number, result and
                // re-upload steps independently.
                insertCallWaihuModel(twoCallModel);
                insertCallXnumModel(twoCallModel);
                insertCallXResultModel(twoCallModel);
                insertBuchaunCallModel(twoCallModel);
            }
        } catch (Exception e) {
            TeldeToLog.e("insertTwoCallModel=="+e.getMessage());
        }
    }

    /**
     * 查询最新的双向外呼数据，号码匹配时删除
     */
    public static boolean queryTwoCallModelUniquePhone(String phone) {
        boolean isAlreadly = false;
        try {
            List<TwoCallModel> list = getDaoSession().getTwoCallModelDao().queryBuilder()
                    .orderDesc(TwoCallModelDao.Properties.DataLong).limit(1).list();
            if (list != null && list.size() > 0) {
                Iterator<TwoCallModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    TwoCallModel model =  iterator.next();
                    String phone1 = model.getPhone();
                    // Matches when either number contains the other, e.g. 12345 and 0012345; the
                    // matched row is deleted so the same call is reported once.
                    if (!TextUtils.isEmpty(phone1) && (phone.contains(phone1) || phone1.contains(phone))) {
                        getDaoSession().getTwoCallModelDao().deleteInTx(model);
                        isAlreadly = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("查询数据失败" + e);
        }
        return isAlreadly;
    }

    public static String getWebSocketURL() {
        // Falls back to the configured URL unless the bank flag is set and a stored domain has a
        // web host.
        String url = RequestConfig.WEBSOCKETURL;
        if(RequestConfig.isNshBank) {
            try {
                HttpDomain domain = queryHttpDomain();
                if(domain != null && !TextUtils.isEmpty(domain.getNshWebUrl())){
                    url = "wss://"+domain.getNshWebUrl()+"/netty/ws";
                }
            } catch (Exception e) {
                TeldeToLog.e("getWebSocketURL==" + e.getMessage());
            }
        }
        return url;
    }

    /**
     * 获取请求域名
     * @return
     */
    public static String getHttpUrl() {
        String url = "";
        // In non-private builds the configured base address is always used; otherwise the stored
        // domain wins, and the base address is only a fallback when isApp is set. If neither
        // applies the result is empty.
        if(RequestConfig.isNotPrivate){
            url = RequestConfig.BASE_IP;
        }else{

            try {
                HttpDomain domain = queryHttpDomain();
                if (domain != null && !TextUtils.isEmpty(domain.getHttpUrl())) {
                    url = domain.getHttpUrl();
                }else{
                    if(RequestConfig.isApp){
                        url = RequestConfig.BASE_IP;
                    }
                }
            } catch (Exception e) {
                TeldeToLog.e("getHTTPURL==" + e.getMessage());
            }
        }
        // Every non-empty result is also handed to SipUtils.saveHttpUrl, so reading the URL
        // updates the SIP side's copy.
        if(!TextUtils.isEmpty(url)) {
            SipUtils.saveHttpUrl(url);
        }
        return url;
    }


    public static String getProValue(String key) {
        String valueKey = null;
        try {
            // When no row has this key unique() returns null and getValue throws; the catch logs
            // it and null is returned. Several rows with the key make unique() throw with the same
            // outcome.
            JDProductBean jdProductBean = getDaoSession().getJDProductBeanDao().queryBuilder()
                    .where(JDProductBeanDao.Properties.Key.eq(key)).build().unique();
            valueKey = jdProductBean.getValue();
        } catch (Exception e) {
            TeldeToLog.e("getProValue==" + e.getMessage());
        }
        return valueKey;
    }

    public static String getCaseValue(String key) {
        String valueKey = null;
        try {
            // Same lookup as getProValue on the case status table; null when the key is absent.
            JDCaseActStatusBean jdCaseActStatusBean = getDaoSession().getJDCaseActStatusBeanDao().queryBuilder()
                    .where(JDCaseActStatusBeanDao.Properties.Key.eq(key)).build().unique();
            valueKey = jdCaseActStatusBean.getValue();
        } catch (Exception e) {
            TeldeToLog.e("getCaseValue==" + e.getMessage());
        }
        return valueKey;
    }

    public static String getContactValue(String key) {
        String valueKey = null;
        try {
            // Same lookup as getProValue on the contact relation table; null when the key is
            // absent.
            JDContactRelationBean jdContactRelationBean = getDaoSession().getJDContactRelationBeanDao().queryBuilder()
                    .where(JDContactRelationBeanDao.Properties.Key.eq(key)).build().unique();
            valueKey = jdContactRelationBean.getValue();
        } catch (Exception e) {
            TeldeToLog.e("getContactValue==" + e.getMessage());
        }
        return valueKey;
    }

    public static HeChangHeTongModel queryHeChangModelWithTime(long startTime, long duration) {
        HeChangHeTongModel bean = null;
        try {
            getDaoSession().getHeChangHeTongModelDao().detachAll();
            // Same ordering trick as the push queries, with no filter: the row with the latest
            // START_TIME in the table is returned and, unlike those queries, not deleted.
            bean = getDaoSession().getHeChangHeTongModelDao().queryBuilder().orderRaw(" "+startTime+"-START_TIME limit 1").build().unique();
            TeldeToLog.e("HeChangHeTongModel 数据CallID=" +"时间="+ startTime + " 查询出来的数据=" + bean + " duration=" + duration);
        } catch (Exception e) {
            TeldeToLog.e("HeChangHeTongModel数据CallID"+e.getMessage());
        }
        return bean;
    }

    public static List<HeChangHeTongModel> queryHeChangModels() {
        List<HeChangHeTongModel> list = null;
        try {
            // Returns all rows; removal is left to delHeChangModels.
            list = getDaoSession().getHeChangHeTongModelDao().queryBuilder().list();
            if(list!=null && list.size() >0){
                TeldeToLog.e("HeChangHeTongModel查询出来的数据"+list);
            }
        } catch (Exception e) {
            TeldeToLog.e("HeChangHeTongModel数据CallID"+e.getMessage());
        }
        return list;
    }

    public static void delHeChangModels(List<HeChangHeTongModel> list) {
        try {
            getDaoSession().getHeChangHeTongModelDao().deleteInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("delHeChangModels == " + e.getMessage());
        }
    }

    public static void delHeChangModel(HeChangHeTongModel list) {
        try {
            // Wraps the single record in a list and deletes it through the list overload.
            delHeChangModels(Arrays.asList(list));
        } catch (Exception e) {
            TeldeToLog.e("delHeChangModels == " + e.getMessage());
        }
    }

    /**
     * 写入拨号盘的通话联系人数据
     */
    public static void addCallContract(Context context, String name, String number, String contractList) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            TeldeToLog.e("addCallContract: cr is null");
        }
        // The dialer provider expects these four columns; the contact list is passed as a string.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("contractList", contractList);
        // The insert time is stored as the epoch milliseconds string.
        values.put("time", String.valueOf(System.currentTimeMillis()));
        try {
            // Exceptions from the insert, such as a missing provider, are logged and not rethrown.
            contentResolver.insert(Uri.parse("content://com.android.dialer.callcontract/callcontract"), values);
        } catch (Exception e) {
            TeldeToLog.e("addCallContract caught > " + e + e);
        }
    }

    /**
     * 写入拨号盘的短信联系人数据
     */
    public static void addSmsContract(Context context, String name, String number, String contractList) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            TeldeToLog.e("addSmsContract: cr is null");
        }
        // Same columns as addCallContract, written to the dialer's SMS contact table.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("contractList", contractList);
        values.put("time", String.valueOf(System.currentTimeMillis()));
        try {
            contentResolver.insert(Uri.parse("content://com.android.dialer.smscontract/smscontract"), values);
        } catch (Exception e) {
            TeldeToLog.e("addSmsContract caught > " + e + e);
        }
    }

    /**
     * 写入jdsms短信数据
     */
    public static void addJDSmsInfo(Context context, String address, String body, String date) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                TeldeToLog.e("addJDSmsInfo: cr is null");
                return;
            }
            // Null address, date and body become empty strings, so the provider always receives
            // all three columns.
            if (address == null) {
                address = "";
            }
            String dateValue = date == null ? "" : date;
            if (body == null) {
                body = "";
            }
            if (!TextUtils.isEmpty(body)) {
                // Every single quote in the body becomes a double quote before the insert.
                body = body.replaceAll("'", "\"");
            }
            if (!TextUtils.isEmpty(address)) {
                // The regex escapes the plus sign and removes every +86, e.g. +8612345 becomes
                // 12345.
                address = address.replaceAll("\\+86", "");
            }
            // The log shows the raw date argument, which may be null, while dateValue is what gets
            // stored.
            TeldeToLog.e("addJDSmsInfo address:" + address + ",date:" + date + ",body:" + body);
            ContentValues values = new ContentValues();
            values.put(COLUMN_ADDRESS, address);
            values.put(COLUMN_BODY, body);
            values.put(COLUMN_DATE, dateValue);
            contentResolver.insert(Uri.parse(JD_SMS_URI), values);
        } catch (Exception e) {
            TeldeToLog.e("addJDSmsInfo caught > " + e);
        }
    }

    /**
     * Provider address read by getWxzName.
     */
    static Uri uri = Uri.parse("content://www.wxz.com/config/query");

    public static String getWxzName() {
        String name = null;
        // The query runs before the try, so an exception it throws reaches the caller; the try
        // only guards reading the cursor, and finally closes it.
        Cursor cursor = YunApp.mContext.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Reads the config column of the first row; null when the cursor is null or empty.
                name = cursor.getString(cursor.getColumnIndex("config"));
                Log.e("打印名字", name);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return name;
    }

    /**
     * 插入拨打号码数据
     * */
    public static void insertCallNameBean(String cellPhone, String name, String optionName,String mainNumber) {
        try {
            // Builds a fresh record for each call; rows with an existing key are replaced, others
            // appended.
            CallNameBean callRecordModel = new CallNameBean();
            callRecordModel.setName(name);
            callRecordModel.setPhone(cellPhone);
            callRecordModel.setOptionName(optionName);
            callRecordModel.setMainNumber(mainNumber);
            getDaoSession().getCallNameBeanDao().insertOrReplaceInTx(callRecordModel);
        } catch (Exception e) {
            TeldeToLog.e("插入拨打号码数据"+e.getMessage());
        }
    }

    /**
     * 插入合同号数据
     * */
    public static void insertHeTongHao(String phone,String contactNum) {
        try {
            // Stores the phone and contract number pair; queryHeTongHao reads it back by phone.
            HeTongHaoBean callRecordModel = new HeTongHaoBean();
            callRecordModel.setPhone(phone);
            callRecordModel.setContactNum(contactNum);
            getDaoSession().getHeTongHaoBeanDao().insertOrReplaceInTx(callRecordModel);
        } catch (Exception e) {
            TeldeToLog.e("插入合同号错误"+e.getMessage());
        }
    }


    public static HeTongHaoBean queryHeTongHao(String phone) {
        HeTongHaoBean bean = null;
        try {
            // When show_contrcat is off no lookup happens and null is returned.
            if(PhoneUtil.show_contrcat()){
                List<HeTongHaoBean> list = getDaoSession().getHeTongHaoBeanDao().queryBuilder().where(HeTongHaoBeanDao.Properties.Phone.eq(phone)).list();
                if (list != null && list.size() > 0) {
                    // More than 1000 rows for one phone clears the whole contract table, yet the
                    // first row of the already loaded list is still returned.
                    if(list.size() > 1000){
                        getDaoSession().getHeTongHaoBeanDao().deleteAll();
                    }
                    bean = list.get(0);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("插入合同号错误"+e.getMessage());
        }
        return bean;
    }
    /**
     * 插入信息
     * */
    public static void insertPhoto(List<UploadPhoto> list) {
        try {
            // Batch write in one transaction, replacing rows with the same key.
            getDaoSession().getUploadPhotoDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
    }
    /**
     * 插入信息
     * */
    public static void insertPhoto(UploadPhoto... list) {
        try {
            // Wraps the varargs in a list so both overloads share one write path.
            insertPhoto(Arrays.asList(list));
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
    }
    /**
     * 删除信息
     * */
    public static void delPhoto(UploadPhoto... list) {
        try {
            // Deletes the given records by key in one transaction.
            getDaoSession().getUploadPhotoDao().deleteInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
    }


    public static List<UploadPhoto> getPhotoList(String type) {
        List<UploadPhoto> list = null;
        try {
            // Returns at most 10 rows whose Upload is 0, all types when type is empty, otherwise
            // only that type.
            if(TextUtils.isEmpty(type)){
                list = getDaoSession().getUploadPhotoDao().queryBuilder().where(UploadPhotoDao.Properties.Upload.eq(0)).limit(10).list();
            }else{
                list = getDaoSession().getUploadPhotoDao().queryBuilder().where(UploadPhotoDao.Properties.Type.eq(type),UploadPhotoDao.Properties.Upload.eq(0)).limit(10).list();
            }
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
        return list;
    }

    public static List<UploadPhoto> getPhotoMd5(String md5, int upload) {
        List<UploadPhoto> list = null;
        try {
            // Looks up rows by content hash and upload state, e.g. to see whether the same file is
            // already recorded.
            list = getDaoSession().getUploadPhotoDao().queryBuilder().where(UploadPhotoDao.Properties.Md5.eq(md5),UploadPhotoDao.Properties.Upload.eq(upload)).list();
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
        return list;
    }

    public static List<UploadPhoto> getPhotoVideoMd5(String md5) {
        List<UploadPhoto> list = null;
        try {
            // Narrows the hash lookup to rows with Upload 0 and ZipVideo 1.
            list = getDaoSession().getUploadPhotoDao().queryBuilder().where(UploadPhotoDao.Properties.Md5.eq(md5),UploadPhotoDao.Properties.Upload.eq(0), UploadPhotoDao.Properties.ZipVideo.eq(1)).list();
        } catch (Exception e) {
            TeldeToLog.e("插入相册数据错误"+e.getMessage());
        }
        return list;
    }

    /**
     * 获取Sim卡号码
     * @return
     */
    public static String getSimNumber() {
        String number1 = null;
        String number2 = null;
        String number ="";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(PHONE_INFO_URI);
            // Reads number1 and number2 from the first row of the dialer's phone number table; the
            // cursor is closed in finally on every path.
            cursor = YunApp.mContext.getContentResolver().query(uri,null,null,null,null);
            if (null != cursor && cursor.moveToNext()) {
                number1 = cursor.getString(cursor.getColumnIndex("number1"));
                number2 = cursor.getString(cursor.getColumnIndex("number2"));
            }
        } catch (Exception e) {
            TeldeToLog.e("获取号码失败"+e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        TeldeToLog.e("打印从phonenumber数据库里面 ==== "+ number1 + number2);
        // number1 wins when present, number2 is the fallback, and an empty string is returned when
        // both are empty.
        if(!TextUtils.isEmpty(number1)){
            number = number1;
        }else if(!TextUtils.isEmpty(number2)){
            number = number2;
        }
        return number;
    }




    /**
     * 保存中转号码数据
     * @param bean
     */
    public static void insertCallXnumModel(TwoCallModel bean){
        try {
            // The transfer number goes into Phone and the customer number into Cusphone, so
            // lookups by Phone find records by transfer number.
            CallXNumModel pushCallResultModel = new CallXNumModel();
            pushCallResultModel.setSessionId(bean.getSessionId());
            pushCallResultModel.setPhone(bean.getXumPhone());
            pushCallResultModel.setCusphone(bean.getPhone());
            pushCallResultModel.setDataLong(bean.getDataLong());
            getDaoSession().getCallXNumModelDao().insertOrReplaceInTx(pushCallResultModel);
            TeldeToLog.e("中转号码 插入 CallXNumModel "+pushCallResultModel);
        } catch (Exception e) {
            TeldeToLog.e("保存外呼记录  "+e.getMessage());
        }
    }

    /**
     * 保存外呼数据
     * @param bean
     */
    public static void insertCallWaihuModel(TwoCallModel bean){
        try {
            // Same field mapping as insertCallXnumModel, written to the outbound table that
            // queryCallWaihuModel consumes.
            CallWaihuModel pushCallResultModel = new CallWaihuModel();
            pushCallResultModel.setSessionId(bean.getSessionId());
            pushCallResultModel.setPhone(bean.getXumPhone());
            pushCallResultModel.setCusphone(bean.getPhone());
            pushCallResultModel.setDataLong(bean.getDataLong());
            getDaoSession().getCallWaihuModelDao().insertOrReplaceInTx(pushCallResultModel);
            TeldeToLog.e("中转号码 插入 CallWaihuModel "+pushCallResultModel);
        } catch (Exception e) {
            TeldeToLog.e("保存外呼记录  "+e.getMessage());
        }
    }

    /**
     * 如果中转号码对应多个电话，那么则取第一个
     * @param phone
     * @return
     */
    public static CallWaihuModel queryCallWaihuModel(String phone) {
        CallWaihuModel pushCallResultModel = null;
        try {
            // LIKE with % on both sides matches any stored transfer number that contains the given
            // text; results are newest first by DataLong.
            List<CallWaihuModel> pushCallResultModels = getDaoSession().getCallWaihuModelDao().queryBuilder()
                    .where(CallWaihuModelDao.Properties.Phone.like("%"+phone+"%"))
                    .orderDesc(CallWaihuModelDao.Properties.DataLong).list();
            if(pushCallResultModels!=null && pushCallResultModels.size() >0){
                pushCallResultModel = pushCallResultModels.get(0);
                // All matching rows are deleted, not just the returned newest one.
                getDaoSession().getCallWaihuModelDao().deleteInTx(pushCallResultModels);
                TeldeToLog.e("中转号码 CallWaihuModel phone" + phone+" -- "+pushCallResultModels);
            }
        } catch (Exception e) {
            TeldeToLog.e("查询外呼记录  "+e.getMessage());
        }
        return pushCallResultModel;
    }

    /**
     * 保存补传数据
     * @param bean
     */
    public static void insertBuchaunCallModel(TwoCallModel bean){
        try {
            // Stores both numbers so queryTwoBuChuanModel can match by either.
            TwoBuChuanModel pushCallResultModel = new TwoBuChuanModel();
            pushCallResultModel.setSessionId(bean.getSessionId());
            pushCallResultModel.setXumPhone(bean.getXumPhone());
            pushCallResultModel.setPhone(bean.getPhone());
            getDaoSession().getTwoBuChuanModelDao().insertOrReplaceInTx(pushCallResultModel);
            TeldeToLog.e("中转号码 插入 TwoBuChuanModel "+pushCallResultModel);
        } catch (Exception e) {
            TeldeToLog.e("保存外呼记录  "+e.getMessage());
        }
    }

    /**
     * 查询并删除补传数据，先按中转号码查，查不到再按客户号码查
     * @param otherPhone
     * @return
     */
    public static TwoBuChuanModel queryTwoBuChuanModel(String otherPhone) {
        TwoBuChuanModel pushCallResultModel = null;
        try {
            // Tries the transfer number first; only when nothing matches does it try the customer
            // number.
            List<TwoBuChuanModel> pushCallResultModels = getDaoSession().getTwoBuChuanModelDao().queryBuilder()
                    .where(TwoBuChuanModelDao.Properties.XumPhone.eq(otherPhone))
                    .list();
            if(pushCallResultModels == null || pushCallResultModels.size()<=0){
                pushCallResultModels = getDaoSession().getTwoBuChuanModelDao().queryBuilder()
                        .where(TwoBuChuanModelDao.Properties.Phone.eq(otherPhone))
                        .list();
            }
            if(pushCallResultModels!=null && pushCallResultModels.size() >0){
                pushCallResultModel = pushCallResultModels.get(0);
                // Only the returned row is deleted; other matches stay for later calls.
                getDaoSession().getTwoBuChuanModelDao().deleteInTx(pushCallResultModel);
                TeldeToLog.e("中转号码 TwoBuChuanModel phone" + otherPhone+" -- "+pushCallResultModel);
            }
        } catch (Exception e) {
            TeldeToLog.e("查询外呼记录  "+e.getMessage());
        }
        return pushCallResultModel;
    }

    /**
     * 保存外呼结果数据
     * @param bean
     */
    public static void insertCallXResultModel(TwoCallModel bean){
        try {
            // Also keeps the record source, unlike the other derived tables.
            CallXResultModel pushCallResultModel = new CallXResultModel();
            pushCallResultModel.setSessionId(bean.getSessionId());
            pushCallResultModel.setPhone(bean.getXumPhone());
            pushCallResultModel.setCusphone(bean.getPhone());
            pushCallResultModel.setRecordFrom(bean.getRecordFrom());
            pushCallResultModel.setDataLong(bean.getDataLong());
            getDaoSession().getCallXResultModelDao().insertOrReplaceInTx(pushCallResultModel);
            TeldeToLog.e("中转号码 插入 CallXResultModel "+pushCallResultModel);
        } catch (Exception e) {
            TeldeToLog.e("保存外呼记录  "+e.getMessage());
        }
    }


    public static CallXResultModel queryXCallResultModel(String phone) {
        CallXResultModel pushCallResultModel = null;
        try {
            // Newest row by DataLong matched on transfer number; when none, the same query runs on
            // the customer number.
            List<CallXResultModel> pushCallResultModels = getDaoSession().getCallXResultModelDao().queryBuilder()
                    .where(CallXResultModelDao.Properties.Phone.eq(phone))
                    .orderDesc(CallXResultModelDao.Properties.DataLong).limit(1).list();
            Log.e("ddddd",pushCallResultModels.toString());
            if(pushCallResultModels == null || pushCallResultModels.size()<=0){
                pushCallResultModels = getDaoSession().getCallXResultModelDao().queryBuilder()
                        .where(CallXResultModelDao.Properties.Cusphone.eq(phone))
                        .orderDesc(CallXResultModelDao.Properties.DataLong).limit(1).list();
            }
            if(pushCallResultModels!=null && pushCallResultModels.size() >0){
                pushCallResultModel = pushCallResultModels.get(0);
                // The returned row is deleted, so each result record is consumed once.
                getDaoSession().getCallXResultModelDao().deleteInTx(pushCallResultModel);
                TeldeToLog.e("中转号码 CallXResultModel phone" + phone+" -- "+pushCallResultModel);
            }
        } catch (Exception e) {
            TeldeToLog.e("查询外呼记录  "+e.getMessage());
        }
        return pushCallResultModel;
    }

    /**
     * 插入恢复出厂设置的开关数据
     * @param type2
     * @param heavyType
     */
    public static void insertHttpReset(Integer type2,Integer heavyType) {
        try {
            // Treats the table as a single row: loads it, or starts a new one when empty, then
            // writes it back.
            HttpResetSM score = getDaoSession().getHttpResetSMDao().queryBuilder().unique();
            if(score == null){
                score = new HttpResetSM();
            }

            // A null argument leaves that field as it was, so the two switches can be updated
            // separately.
            if(type2 != null) {
                score.setPhone_data_reset_switch(type2);
            }
            if(heavyType != null) {
                score.setFactoryDataResetFlag(heavyType);
            }
            getDaoSession().getHttpResetSMDao().insertOrReplaceInTx(score);
        } catch (Exception e) {
            TeldeToLog.e("插入恢复出厂设置的错误0"+e.getMessage());
        }
    }


    public static void insertError(HttpErrorSM... models) {
        try {
            // Batch write in one transaction, replacing rows with the same key.
            getDaoSession().getHttpErrorSMDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            TeldeToLog.e("打印接口异常错误1"+e.getMessage());
        }
    }


    public static List<HttpErrorSM> getErrorLists() {
        List<HttpErrorSM> models = null;
        try {
            // Returns at most 20 rows; callers are expected to pass them to delErrorLists after
            // use so the next call gets the following batch.
            models = getDaoSession().getHttpErrorSMDao().queryBuilder().limit(20).build().list();
        } catch (Exception e) {
            TeldeToLog.e("打印接口异常错误2"+e.getMessage());
        }
        return models;
    }

    public static void delErrorLists(List<HttpErrorSM> models) {
        try {
            getDaoSession().getHttpErrorSMDao().deleteInTx(models);
        } catch (Exception e) {
            TeldeToLog.e("打印接口异常错误2"+e.getMessage());
        }
    }

    /**
     * 插入Userid
     * @param id
     */
    public static void insertUserid(String id) {
        try {
            OldUserID score = new OldUserID();
            // The fixed Lid makes every call overwrite the same row, so only the latest id is
            // kept.
            score.setLid(5452676L);
            score.setUserid(id);
            getDaoSession().getOldUserIDDao().insertOrReplaceInTx(score);
        } catch (Exception e) {
            TeldeToLog.e("保存老旧的用户 id错误1"+e.getMessage());
        }
    }

    /**
     * 获取Userid
     */
    public static String getOldUserid() {
        String id="";
        try {
            // unique() with the single fixed-key row; an empty table or a failure returns the
            // empty string.
            OldUserID score = getDaoSession().getOldUserIDDao().queryBuilder().unique();
            if(score !=null){
                id = score.getUserid();
            }
        } catch (Exception e) {
        }
        return id;
    }
    public static void insertCheckCellPhone(CheckPhoneRes... settings) {
        try {
            // Batch write in one transaction, replacing rows with the same key.
            getDaoSession().getCheckPhoneResDao().insertOrReplaceInTx(settings);
        } catch (Exception e) {
            TeldeToLog.e("插入未提交的联系结果数据出错"+e);
        }
    }

    public static CheckPhoneRes queryCheckCellPhone(String phone) {
        CheckPhoneRes res = null;
        try {
            List<CheckPhoneRes> list = getDaoSession().getCheckPhoneResDao().queryBuilder().where(CheckPhoneResDao.Properties.Number.eq(phone)).list();
            if(list!=null && list.size() >0){
                res = list.get(0);
                // More than 500 rows for the same number deletes all of them, while the first
                // loaded row is still returned.
                if(list.size() > 500){
                    getDaoSession().getCheckPhoneResDao().deleteInTx(list);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("CheckPhoneRes数据CallID"+e.getMessage());
        }
        return res;
    }

    public static void delCheckCellRes(String phone) {
        try {
            // The lookup runs twice, and the second result is the entity deleted; only that one
            // row is removed.
            if(queryCheckCellPhone(phone)!=null) {
                getDaoSession().getCheckPhoneResDao().deleteInTx(queryCheckCellPhone(phone));
            }
        } catch (Exception e) {
            TeldeToLog.e("CheckPhoneRes数据删除"+e.getMessage());
        }
    }

    /**
     * 配置电子围栏
     * @param fenceModel
     */
    public static void insertCircleFencet(CircleFenceModel fenceModel) {
        try {
            // Replace-whole-table write; getCircleFencet reads the first row.
            getDaoSession().getCircleFenceModelDao().deleteAll();
            getDaoSession().getCircleFenceModelDao().insertOrReplaceInTx(fenceModel);
        } catch (Exception e) {
            TeldeToLog.e("配置电子围栏出错"+e.getMessage());
        }
    }
    public static CircleFenceModel getCircleFencet() {
        CircleFenceModel fenceModel = null;
        try {
            // Loads all rows and returns the first, or null when the table is empty.
            List<CircleFenceModel> list = getDaoSession().getCircleFenceModelDao().queryBuilder().list();
            if(list!=null && list.size() >0){
                fenceModel = list.get(0);
            }
        } catch (Exception e) {
            TeldeToLog.e("配置电子围栏出错"+e.getMessage());
        }
        return fenceModel;
    }

    public static void insertCallLogBuChuanInTx(final List<CallLogBuChuanSM> entities) {

        try {
            // Null or empty lists skip the transaction entirely.
            if(entities!=null && entities.size() >0) {
                // runInTx wraps the batch write and its log in one session transaction.
                getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        getDaoSession().getCallLogBuChuanSMDao().insertOrReplaceInTx(entities);
                        TeldeToLog.e("插入补传的通话记录成功  " + entities.size() + "\n" + String.valueOf(entities));
                    }
                });
            }
        } catch (Exception e) {
            TeldeToLog.e("插入补传的通话记录失败  " + e.getMessage());
        }
    }

    public static List<CallLogBuChuanSM> getCallLogBuChuans() {
        List<CallLogBuChuanSM> entities = null;
        try {
            // Only records at least an hour old are returned: StartCallTime must be at or before
            // now minus 3,600,000 ms.
            entities = getDaoSession().getCallLogBuChuanSMDao().queryBuilder().where(CallLogBuChuanSMDao.Properties.StartCallTime.le(System.currentTimeMillis()-1*60*60*1000)).list();
        } catch (Exception e) {
            TeldeToLog.e("查询补传的通话记录失败  "+e.getMessage());
        }
        return entities;
    }

    public static void delAllCallLogBuChuans(List<CallLogBuChuanSM> entities) {
        try {
            getDaoSession().getCallLogBuChuanSMDao().deleteInTx(entities);
            // entities.size() is logged after the delete, so a null list fails here and goes to
            // the catch.
            TeldeToLog.e("删除补传的通话记录成功  "+entities.size());
        } catch (Exception e) {
            TeldeToLog.e("删除补传的通话记录失败  "+e.getMessage());
        }
    }

    public static void insertSipFileModel(String url, String filePath,long createTime) {
        try {
            SipCallRecordModel sipCallRecordModel = new SipCallRecordModel();
            // The creation time is stored as a decimal string.
            sipCallRecordModel.setCreateTime(""+createTime);
            sipCallRecordModel.setFilePath(filePath);
            sipCallRecordModel.setUrl(url);
            getDaoSession().getSipCallRecordModelDao().insertOrReplaceInTx(sipCallRecordModel);
        } catch (Exception e) {
            TeldeToLog.e("保存失败的录音  "+e.getMessage());
        }
    }

    public static void delSipFileModel(SipCallRecordModel sipCallRecordModel) {
        try {
            // Deletes by entity key, so the record must come from the table.
            getDaoSession().getSipCallRecordModelDao().deleteInTx(sipCallRecordModel);
        } catch (Exception e) {
            TeldeToLog.e("保存失败的录音  "+e.getMessage());
        }
    }



    /**
     * 保存用户信息
     * @param userInfo
     */
    public static void insertUserInfoTable(String userInfo) {
        try {
            // Writes only when nothing is stored or the JSON changed; key 2 is evicted first so
            // queryUserInfoTable reloads from the database.
            UserInfoTable userInfoTable = queryUserInfoTable();
            if (userInfoTable ==null || !TextUtils.equals(userInfo, userInfoTable.getUserInfoJson())) {
                Long id = 2L;
                removeCacheForKey(id);
                userInfoTable = new UserInfoTable();
                userInfoTable.setUserInfoJson(userInfo);
                getDaoSession().getUserInfoTableDao().insertOrReplaceInTx(userInfoTable);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询用户信息
     *
     */
    public static UserInfoTable queryUserInfoTable() {
        UserInfoTable obj = null;
        Long id = 2L;
        // Key 2 is the user info slot; on a miss the single row is loaded and cached.
        obj = (UserInfoTable) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getUserInfoTableDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            Log.e("teldetoEnterprisep", "打印数据"+e.getMessage());
        }
        return obj;
    }

    /**
     * 保存挂机弹屏数据
     * @param resultLabel
     */
    public static void insertResultLabelTable(String resultLabel) {
        try {
            // Change-only write like insertUserInfoTable, evicting key 3.
            ResultLabelTable table = queryResultLabelTable();
            if (table ==null || !TextUtils.equals(table.getResultLabelJson(), resultLabel)) {
                Long id = 3L;
                removeCacheForKey(id);
                table = new ResultLabelTable();
                table.setResultLabelJson(resultLabel);
                getDaoSession().getResultLabelTableDao().insertOrReplaceInTx(table);
            }
        } catch (Exception e) {
            TeldeToLog.e("insertResultLabelTable == "+e.getMessage());
        }
    }
    /**
     * 挂机弹屏标签
     * @return
     */
    public static ResultLabelTable queryResultLabelTable() {
        ResultLabelTable obj = null;
        Long id = 3L;
        // Key 3 holds the hang-up label record; null results are not cached.
        obj = (ResultLabelTable) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getResultLabelTableDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("挂机弹屏标签=="+e.getMessage());
        }
        return obj;
    }


    /**
     * 保存渠道信息
     * @param channelInfo
     */
    public static void insertChannelInfoTable(String channelInfo) {
        try {
            String channelInfoJson = queryChannelInfoTable();
            // Compares against the stored JSON string, so an unchanged value skips both eviction
            // and write.
            if (!TextUtils.equals(channelInfoJson, channelInfo)) {
                Long id = 4L;
                removeCacheForKey(id);
                ChannelInfoTable channelInfoTable = new ChannelInfoTable();
                channelInfoTable.setChannelInfoJson(channelInfo);
                getDaoSession().getChannelInfoTableDao().insertOrReplaceInTx(channelInfoTable);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询渠道信息
     *
     */
    public static String queryChannelInfoTable() {
        ChannelInfoTable configTable;
        String obj = null;
        Long id = 4L;
        // Key 4 caches the JSON string itself rather than the table entity.
        obj = (String) getCacheForKey(id);
        try {
            // An empty cached string also counts as a miss and triggers a database read.
            if(TextUtils.isEmpty(obj)) {
                configTable = getDaoSession().getChannelInfoTableDao().queryBuilder().build().unique();
                if (configTable != null) {
                    obj = configTable.getChannelInfoJson();
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {

        }
        return obj;
    }



    //用户信息标签
    public static void insertFiledValueTable(String fieldValue) {
        try {
            // Change-only write, evicting key 5 before the insert.
            FiledValueTable table = queryFiledValueTable();
            if (table ==null || !TextUtils.equals(table.getFiledValueJson(), fieldValue)) {
                Long id = 5L;
                removeCacheForKey(id);
                table = new FiledValueTable();
                table.setFiledValueJson(fieldValue);
                getDaoSession().getFiledValueTableDao().insertOrReplaceInTx(table);
            }
        } catch (Exception e) {
            TeldeToLog.e("用户信息标签=="+e.getMessage());
        }
    }

    /**
     * 用户信息标签
     * @return
     */
    public static FiledValueTable queryFiledValueTable() {
        FiledValueTable obj = null;
        Long id = 5L;
        // Key 5 is this table's slot; the single row is loaded on a miss.
        obj = (FiledValueTable) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getFiledValueTableDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("用户信息标签=="+e.getMessage());
        }
        return obj;
    }

    //挂机短信标签
    public static void insertSmsOnCallTable(String smsOnJson) {
        try {
            // Change-only write, evicting key 6 before the insert.
            SmsOnCallTable table = querySmsOnCallTable();
            if (table ==null || !TextUtils.equals(table.getSmsOnJson(), smsOnJson)) {
                Long id = 6L;
                removeCacheForKey(id);
                table = new SmsOnCallTable();
                table.setSmsOnJson(smsOnJson);
                getDaoSession().getSmsOnCallTableDao().insertOrReplaceInTx(table);
            }
        } catch (Exception e) {
            TeldeToLog.e("挂机短信标签=="+e.getMessage());
        }
    }

    /**
     * 查询挂机短信标签
     * @return
     */
    public static SmsOnCallTable querySmsOnCallTable() {
        SmsOnCallTable obj = null;
        Long id = 6L;
        // Key 6 is this table's slot; null results are not cached.
        obj = (SmsOnCallTable) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getSmsOnCallTableDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("挂机短信标签=="+e.getMessage());
        }
        return obj;
    }


    /**
     * 插入过滤字段的数据
     * @param filedsJson
     */
    public static void insertFileterFieldsTable(String filedsJson) {
        try {
            // Change-only write, evicting key 7 before the insert.
            FileterFieldsTable table = queryFileterFieldsTable();
            if (table ==null || !TextUtils.equals(table.getFileterFieldsJson(), filedsJson)) {
                Long id = 7L;
                removeCacheForKey(id);
                table = new FileterFieldsTable();
                table.setFileterFieldsJson(filedsJson);
                getDaoSession().getFileterFieldsTableDao().insertOrReplaceInTx(table);
            }
        } catch (Exception e) {
            TeldeToLog.e("客户的标签=="+e.getMessage());
        }
    }

    /**
     * 查询客户的标签
     */
    public static FileterFieldsTable queryFileterFieldsTable() {
        FileterFieldsTable obj = null;
        Long id = 7L;
        // Key 7 is this table's slot; the single row is loaded on a miss.
        obj = (FileterFieldsTable) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getFileterFieldsTableDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("客户的标签=="+e.getMessage());
        }
        return obj;
    }


    /**
     * 插入任务拨打
     * @param phone
     * @param taskCallJson
     */
    public static void insertTaskCallTable(String phone,String taskCallJson) {
        try {
            // One row per call; queryTaskCallTable later consumes it by phone.
            TaskCallTable table = new TaskCallTable();
            table.setCellPhone(phone);
            table.setTaskCallJson(taskCallJson);
            getDaoSession().getTaskCallTableDao().insertOrReplaceInTx(table);
            Log.e("任务拨打",taskCallJson);
        } catch (Exception e) {
            TeldeToLog.e("任务拨打数据=="+e.getMessage());
        }
    }

    /**
     * 查询任务拨打
     */
    public static String queryTaskCallTable(String phone) {
        String obj = null;
        try {
            // Takes the first row for the phone and deletes it, so each stored task JSON is
            // returned once.
            List<TaskCallTable> list = getDaoSession().getTaskCallTableDao().queryBuilder().where(
                    TaskCallTableDao.Properties.CellPhone.eq(phone)).build().list();
            if(list!=null && list.size() >0){
                TaskCallTable table =list.get(0);
                obj = table.getTaskCallJson();
                getDaoSession().getTaskCallTableDao().deleteInTx(table);
            }
        } catch (Exception e) {
            TeldeToLog.e("queryTaskCallTable=="+e.getMessage());
        }
        return obj;
    }


    /**
     * 保存拨号域名
     * @param httpDomain
     */
    public static void insertHttpDomain(HttpDomain httpDomain) {
        try {
            HttpDomain cache = queryHttpDomain();
            // Writes only when nothing is stored or the http URL changed; other fields of a new
            // domain with the same URL are not saved.
            if (cache ==null || !TextUtils.equals(cache.getHttpUrl(), httpDomain.getHttpUrl())) {
                Long id = 8L;
                removeCacheForKey(id);
                getDaoSession().getHttpDomainDao().deleteAll();
                getDaoSession().getHttpDomainDao().insertOrReplaceInTx(httpDomain);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询拨号域名
     * @return
     */
    public static HttpDomain queryHttpDomain() {
        HttpDomain obj = null;
        Long id = 8L;
        // Key 8 is shared with getDomainUrl, which evicts it when it rewrites the table.
        obj = (HttpDomain) getCacheForKey(id);
        try {
            if(obj == null) {
                obj = getDaoSession().getHttpDomainDao().queryBuilder().build().unique();
                if (obj != null) {
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * 保存默认配置
     * @param homeJson
     */
    public static void insertHomeMessTable(String homeJson) {
        try {
            // Compares with queryHomeJson, which reads the database, so the check sees the stored
            // value even if the cache is stale.
            String toast = queryHomeJson();
            if (!TextUtils.equals(toast, homeJson)) {
                Long id = 9L;
                removeCacheForKey(id);
                HomeMessTable homeMessTable = new HomeMessTable();
                homeMessTable.setHomeJson(homeJson);
                getDaoSession().getHomeMessTableDao().insertOrReplaceInTx(homeMessTable);
            }
        } catch (Exception e) {
            TeldeToLog.e("insertHomeMessTable == "+e.getMessage());
        }
    }

    /**
     * 查询默认配置
     * @return
     */
    public static String queryHomeJson() {
        String homeJson = null;
        Long id = 9L;
        // The cached string is only a fallback: the table is always read, and a non-empty stored
        // value replaces it and refreshes key 9.
        homeJson = (String) getCacheForKey(id);
        try {
            HomeMessTable homeMessTable = getDaoSession().getHomeMessTableDao()
                    .queryBuilder().unique();
            if (homeMessTable != null && !TextUtils.isEmpty(homeMessTable.getHomeJson())) {
                homeJson = homeMessTable.getHomeJson();
                if(!TextUtils.isEmpty(homeJson)){
                    putCache(id, homeJson);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("queryHomeJson == "+e.getMessage());
        }
        return homeJson;
    }


    //保存并取值JD并且显示拨号界面使用

    /**
     * 保存公版的拨号界面
     * @param jdPhone
     * @param type   选择的JD或者是个人的拨号盘的界面
     */
    public static void insertJdPhone(String jdPhone, int type) {
        try {
            // Clears the table first, so only the latest selection is stored.
            deleteJdPhone();
            JDAndPCPhone jdAndPCPhone = new JDAndPCPhone();
            jdAndPCPhone.setPhone(jdPhone);
            jdAndPCPhone.setType(type);
            TeldeToLog.e("公版插入到系统里面 ---JDAndPCPhone"+jdAndPCPhone.toString());
            getDaoSession().getJDAndPCPhoneDao().insertOrReplaceInTx(jdAndPCPhone);
        } catch (Exception e) {
            TeldeToLog.e("insertJdPhone == "+e.getMessage());
        }
    }

    public static void deleteJdPhone() {
        try {
            getDaoSession().getJDAndPCPhoneDao().deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("deleteJdPhone == "+e.getMessage());
        }
    }


    //保存其他询问联系人信息的接口

    /**
     * 保存其他联系人信息
     * @param jsonContacts
     */
    public static void insertOtherContacts(String jsonContacts) {
        try {
            // Change-only write, evicting key 10 before the insert.
            String otherContacts = getOtherContacts();
            if (!TextUtils.equals(otherContacts, jsonContacts)) {
                Long id = 10L;
                removeCacheForKey(id);
                OthersContacsModel model = new OthersContacsModel();
                model.setJsonContacts(jsonContacts);
                getDaoSession().getOthersContacsModelDao().insertOrReplaceInTx(model);
            }
        } catch (Exception e) {
            TeldeToLog.e("insertOtherContacts == "+e.getMessage());
        }
    }

    /**
     * 查询其他联系人信息
     * @return
     */
    public static String getOtherContacts() {
        List<OthersContacsModel> contacsModels;
        String obj = null;
        Long id = 10L;
        // As in queryHomeJson, the table is always read; the first row's non-empty JSON replaces
        // the cached string, which is only returned when the table has none or the query fails.
        obj = (String) getCacheForKey(id);
        try {
            contacsModels = getDaoSession().getOthersContacsModelDao().queryBuilder().list();
            if(contacsModels!=null && contacsModels.size() >0){
                obj = contacsModels.get(0).getJsonContacts();
                if(!TextUtils.isEmpty(obj)){
                    putCache(id, obj);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e(e.getMessage()+"---JDAndPCPhone");
        }
        return obj;
    }

}
