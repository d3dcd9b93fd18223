/*
 * Lets other apps read and write this app's local SQLite tables through content URIs under one
 * authority, with each URI path mapped to a match code by the static UriMatcher. query serves
 * every registered path as a plain read of one table, while insert, update, delete and bulkInsert
 * each handle only a few paths and fall back to null or 0 for the rest. bulkInsert on
 * customerSynchroModel/insertlist writes each contact twice, first as an upload record with
 * upstatus 1 and then as a CustomerModel, and then broadcasts to the dialer package; on
 * customerSynchroModel it records deletions with upstatus 2. Raw table access goes through
 * YunApp.getDb() and entity writes through the greenDAO session from YunApp.getDaoSession(). Every
 * operation catches and logs its exceptions instead of throwing them to the caller.
 */
package com.teldeto.enterprisep.newitem.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.joe.greendao.DaoSession;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.ConstantValue;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.FollowModel;
import com.teldeto.enterprisep.model.bean.HttpErrorSM;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newtable.CusUploadModel;
import com.teldeto.enterprisep.newtable.CustomerRemark;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: each call fetches the database or DAO session from YunApp afresh, so
 * the application must have prepared both before a call arrives.
 */
public class ContentProviderCotacts extends ContentProvider {

    /**
     * match returns NO_MATCH (-1) for any URI not registered below, and -1 equals none of the
     * codes, so such a URI reaches no branch in any method.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * The codes only need to be distinct, and each method tests them in its own if/else chain.
     * Adding a path therefore means registering it below and adding a branch to every method that
     * should serve it.
     */
    private static final int ALL_PERSON = 1;
    private static final int INSERT = 2;
    private static final int LOGIN = 3;
    private static final int INSERT_LIST = 4;
    private static final int REDMI5A_CALLINFO = 5;
    private static final int PHONE_CONFIG = 6;
    private static final int COMPANY_SETTING = 7;
    private static final int CALL_RESULT_UNCOMMIT = 8;
    private static final int CUSTOMERCACHEMODEL_DELETE = 9;
    private static final int CUSTOMERCACHEMODEL_QUERY = 10;
    private static final int CUSTOMERCACHEMODEL_INSERT = 11;
    private static final int APP_BLACK_LIST = 12;//APP_BLACK_LIST
    private static final int SCREENLOCK_JSON = 14;//screenLockJson
    private static final int BLACK_PHONE = 15;//ABLACK_LIST_MODEL
    private static final int BLACK_WAIHUTIME = 16;//ABDATE_WAI_HU_MODEL
    private static final int ADDRESS_PHONE = 17;//LLADDRESS_PHONE_DB
    private static final int PROGRESS_PHONE = 18;//progress_db
    private static final int DOMAIN_URL = 19;//HTTPDOMIAN
    private static final int JD_CALL_QINGLING = 20;//JDCallModel
    private static final int REMOVELIST = 21;//customerSynchroModel
    private static final int GUANLIANLISTDATA = 22;//guanlianListData
    private static final int CIRCLE_WEILAN = 23;//circleFencemModel
    private static final int CALL_WAIHU = 24;//callXnumModel
    private static final int HTTP_ERROR = 25;//"httperorr/insert"
    private static final int HTTP_RESET = 26;//"mobilereset"
    private static final int JD_OR_PC_PHONE = 27;//jdphone
    private static final int OTHERCONTACTS = 28;//othercontacts 坐席联系方式
    private static final int CALLNAMEBEAN = 29;//othercontactsname 名字接口
    private static final int FILEDVALUEJSON = 30;//filedValueJson

    static {
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "LOGIN_MODEL", LOGIN);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerModel", ALL_PERSON);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerSynchroModel/insert", INSERT);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerSynchroModel/insertlist", INSERT_LIST);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "redmi5a/callinfo", REDMI5A_CALLINFO);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "phone/config", PHONE_CONFIG);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "company/setting", COMPANY_SETTING);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "callResult/uncommit", CALL_RESULT_UNCOMMIT);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerCacheModel/delete", CUSTOMERCACHEMODEL_DELETE);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerCacheModel/query", CUSTOMERCACHEMODEL_QUERY);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerCacheModel/insert", CUSTOMERCACHEMODEL_INSERT);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "app/blacklist", APP_BLACK_LIST);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "screenlock/json", SCREENLOCK_JSON);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "ABLACK_LIST_MODEL", BLACK_PHONE);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "ABDATE_WAI_HU_MODEL", BLACK_WAIHUTIME);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "LLADDRESS_PHONE_DB", ADDRESS_PHONE);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "progress", PROGRESS_PHONE);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "HTTPDOMIAN", DOMAIN_URL);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "JDCallModel", JD_CALL_QINGLING);
        // The bare customerSynchroModel path is separate from its /insert and /insertlist
        // children: bulkInsert treats it as a batch deletion and query reads
        // CUSTOMER_SYNCHRO_MODEL with it.
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerSynchroModel", REMOVELIST);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "guanlianListData", GUANLIANLISTDATA);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "circlefence", CIRCLE_WEILAN);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "callwaihu", CALL_WAIHU);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "httperorr/insert", HTTP_ERROR);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "mobilereset", HTTP_RESET);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "jdphone", JD_OR_PC_PHONE);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "othercontacts", OTHERCONTACTS);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "othercontactsname", CALLNAMEBEAN);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "filedValueJson", FILEDVALUEJSON);
    }

    /**
     * Only INSERT_LIST and REMOVELIST are handled, and any other URI returns 0 without writing. If
     * insertSyncCustomer or insertCustomerModel throws, the error is logged and 0 is returned, but
     * rows already committed by insertSyncCustomer stay.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        TeldeToLog.e("插入数据-----delete === " + " " + values + " ---uriMatcher.match(uri)--- " + uriMatcher.match(uri));
        if (uriMatcher.match(uri) == INSERT_LIST) {
            try {
                insertSyncCustomer(values);//插入同步的数据库
                insertCustomerModel(values);
                // Returns how many ContentValues arrived, not how many were stored. Rows that fail
                // the isAllNumber check are skipped by both helpers, so 5 values with one bad
                // phone still return 5.
                return values.length;
            } catch (Exception e) {
                TeldeToLog.e("插入数据库失败 INSERT_LIST " + e.getMessage());
            } finally {
                // The finally block sends the broadcast whether the inserts succeeded or threw,
                // and it runs before the return takes effect. setPackage limits delivery to the
                // dialer package.
                Intent intent = new Intent("com.teldeto.enterprisep.insertcontactlist");
                intent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
                getContext().sendBroadcast(intent);
            }
        } else if (uriMatcher.match(uri) == REMOVELIST) {
            // This branch sends no broadcast and returns 0 even when rows are recorded.
            TeldeToLog.e("批量删除数据 REMOVELIST " + values.length + values.toString());
            insertRemoveSyncCustomer(values);
        }
        return 0;
    }
    /**
     * Turns each usable row into a CusUploadModel with upstatus 2 and then asks AppCusUploadUtils
     * to upload deletions. ID and CUSTOMER_TYPE are optional: an absent key leaves id null and
     * type 0. Any exception is caught and logged here, so bulkInsert gets no sign of failure.
     */
    private void insertRemoveSyncCustomer(final ContentValues[] values) {
        try {
            ContentValues contentValue = null;
            List<CusUploadModel> list = new ArrayList<>();
            CusUploadModel cusUploadModel = null;
            for (int i = 0; i < values.length; i++) {
                contentValue = values[i];
                String cellphone = null;
                String id = null;
                int customertype = 0;
                if (contentValue.containsKey("CELL_PHONE")) {
                    cellphone = contentValue.getAsString("CELL_PHONE");
                }
                if (contentValue.containsKey("ID")) {
                    id = contentValue.getAsString("ID");
                }
                if (contentValue.containsKey("CUSTOMER_TYPE")) {
                    // If the key is present but its value is null or not convertible, getAsInteger
                    // returns null and the unboxing throws. The catch below then drops the whole
                    // batch, because nothing is written until the loop ends.
                    customertype = contentValue.getAsInteger("CUSTOMER_TYPE");
                }
                // Rows without a phone, or failing isAllNumber, are dropped silently. The phone is
                // stored as given, without the trim that insertSyncCustomer applies.
                if (cellphone != null && StringTeldetoUtils.isAllNumber(cellphone)) {
                    cusUploadModel = new CusUploadModel();
                    cusUploadModel.setUpstatus(2);
                    cusUploadModel.setId(id);
                    cusUploadModel.setCellPhone(cellphone);
                    cusUploadModel.setCustomerType(customertype);
                    list.add(cusUploadModel);
                }
            }
            // insertOrReplaceInTx writes the whole list in one transaction. The upload call is not
            // reached if this write throws.
            getDaoSession().getCusUploadModelDao().insertOrReplaceInTx(list);
            AppCusUploadUtils.uploadAdressDelete();
        } catch (Exception e) {
            TeldeToLog.e("批量删除数据错处 REMOVELIST" + e.getMessage());
        }

    }

    /**
     * Every greenDAO write in this class goes through this helper, so all of them share the
     * application's session.
     */
    private static DaoSession getDaoSession() {
        return YunApp.getDaoSession();
    }

    /**
     * 插入客户信息
     *
     * @param values
     */
    private void insertCustomerModel(final ContentValues[] values) {
        // Builds CustomerModel rows from the same keys that insertSyncCustomer reads. It keeps
        // only rows with a numeric phone for which getCustomerInfoFromCache returns null, so a
        // customer it already finds is left unchanged.
        String cellphone;
        ContentValues contentValue;
        List<CustomerModel> customerModels = new ArrayList<>();//获取自定义的集合
        CustomerModel customerModel;
        String customername;
        String company;
        String email;
        String position;
        String comAdress;
        String remark;
        for (int i = 0; i < values.length; i++) {
            contentValue = values[i];
            // getAsString returns null for an absent key, so only CELL_PHONE decides whether a row
            // is kept. The other fields may be stored as null.
            cellphone = contentValue.getAsString("CELL_PHONE");
            customername = contentValue.getAsString("CUSTOMER_NAME");
            company = contentValue.getAsString("COMPANY");
            email = contentValue.getAsString("EMAIL");
            position = contentValue.getAsString("POSITION");
            comAdress = contentValue.getAsString("COM_ADRESS");
            remark = contentValue.getAsString("REMARK");
            if (cellphone != null && StringTeldetoUtils.isAllNumber(cellphone)) {
                customerModel = new CustomerModel();
                customerModel.setCustomerName(customername);
                customerModel.setCellPhone(cellphone);
                customerModel.setCompany(company);
                customerModel.setEmail(email);
                customerModel.setPosition(position);
                customerModel.setComAdress(comAdress);
                customerModel.setRemark(remark);
                // nameSort places the contact in an A-Z index: a non-empty name gets
                // PhoneUtil.getPinYinCase of the name, and a null or empty name is filed under #.
                if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
                    customerModel.setNameSort(PhoneUtil.getPinYinCase(customerModel.getCustomerName()));//A-Z#
                } else {
                    customerModel.setNameSort("#");
                }
                // Only the cache is consulted, not the rest of this batch, so two values with the
                // same uncached phone are both added to the list.
                if (UtilsCustomer.getCustomerInfoFromCache(cellphone) == null) {
                    customerModels.add(customerModel);
                }
            }
        }
        TeldeToLog.e("联系人个数start" + customerModels);
        // The write runs inside DaoSession.runInTx, so the batch commits as one unit.
        // customerModels is never reassigned, which lets the anonymous Runnable capture it.
        getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                getDaoSession().getCustomerModelDao().insertOrReplaceInTx(customerModels);
            }
        });

    }

    /**
     * Copies each numeric-phone row into a CusUploadModel with upstatus 1 (the insert counterpart
     * of the 2 used for deletions) and then requests the insert/update upload. It does not catch
     * exceptions, so a failure reaches bulkInsert's catch, and insertCustomerModel is then never
     * called.
     */
    private void insertSyncCustomer(final ContentValues[] values) {
        String cellphone;
        ContentValues contentValue;
        List<CusUploadModel> cusUploadModels = new ArrayList<>();//获取自定义的集合
        CusUploadModel cusUploadModel;
        String customername;
        String company;
        String email;
        String position;
        String comAdress;
        String remark;
        for (int i = 0; i < values.length; i++) {
            contentValue = values[i];
            cellphone = contentValue.getAsString("CELL_PHONE");
            customername = contentValue.getAsString("CUSTOMER_NAME");
            company = contentValue.getAsString("COMPANY");
            email = contentValue.getAsString("EMAIL");
            position = contentValue.getAsString("POSITION");
            comAdress = contentValue.getAsString("COM_ADRESS");
            remark = contentValue.getAsString("REMARK");
            if (cellphone != null && StringTeldetoUtils.isAllNumber(cellphone)) {
                cusUploadModel = new CusUploadModel();
                cusUploadModel.setUpstatus(1);
                cusUploadModel.setCustomerName(customername);
                // Only this copy is trimmed. The isAllNumber check above ran on the untrimmed
                // value, and insertCustomerModel keeps the phone untrimmed.
                cusUploadModel.setCellPhone(cellphone.trim());
                cusUploadModel.setCompany(company);
                cusUploadModel.setEmail(email);
                cusUploadModel.setPosition(position);
                cusUploadModel.setComAdress(comAdress);
                cusUploadModel.setRemark(remark);
                cusUploadModels.add(cusUploadModel);
            }
        }
        getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                getDaoSession().getCusUploadModelDao().insertOrReplaceInTx(cusUploadModels);
            }
        });
        // The upload is requested only after the transaction returns, and it is skipped if the
        // write throws.
        AppCusUploadUtils.uploadAddressInsterUpdate();
    }

    /**
     * Deletes from one of four tables chosen by URI, and returns 0 for any other URI or on an
     * exception. A null selection or null selectionArgs returns 0 before the database is touched,
     * so this method never runs a delete without a WHERE clause.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        TeldeToLog.e("插入数据-----delete ===" + " ---uriMatcher.match(uri)--- " + uriMatcher.match(uri));
        int mark = 0;
        // Unlike query, this method does not check db for null: a null database makes db.delete
        // throw inside the try, and the catch logs it and returns 0.
        SQLiteDatabase db = YunApp.getDb();
        if (selection == null || selectionArgs == null) {
            return 0;
        }
        try {
            if (uriMatcher.match(uri) == ALL_PERSON) {
                // SQLiteDatabase.delete returns the number of rows removed, and that count is
                // passed back unchanged.
                mark = db.delete("CUSTOMER_MODEL", selection, selectionArgs);
            } else if (uriMatcher.match(uri) == CUSTOMERCACHEMODEL_DELETE) {
                mark = db.delete("CUSTOMER_CACHE_MODEL", selection, selectionArgs);
            } else if (uriMatcher.match(uri) == JD_OR_PC_PHONE) {
                TeldeToLog.e("删除 jd 和 pc 的外呼号码" + selection);
                mark = db.delete("JDAND_PCPHONE", selection, selectionArgs);
            } else if (uriMatcher.match(uri) == CALLNAMEBEAN) {
                TeldeToLog.e("删除 其他联系方式的名字 " + selection);
                mark = db.delete("CALL_NAME_BEAN", selection, selectionArgs);
            }
        } catch (Exception e) {
            TeldeToLog.e("删除数据失败 delete " + e.getMessage());
        }
        return mark;
    }

    /**
     * Only customerModel is updatable; other URIs and null contentValues return 0. selection is
     * not checked here, and a null selection makes SQLiteDatabase.update apply the values to every
     * row of CUSTOMER_MODEL.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        TeldeToLog.e("插入数据-----update === " + " " + contentValues + " ---uriMatcher.match(uri)--- " + uriMatcher.match(uri));
        int mark = 0;
        SQLiteDatabase db = YunApp.getDb();
        try {
            if (uriMatcher.match(uri) == ALL_PERSON) {
                if (contentValues != null) {
                    mark = db.update("CUSTOMER_MODEL", contentValues, selection, selectionArgs);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("更新数据失败 update " + e.getMessage());
        }
        return mark;
    }

    /**
     * No setup happens here; the database and DAO session are looked up on each call instead.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Every URI resolves to a null MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Handles three paths, and returns a row URI only for a successful CUSTOMERCACHEMODEL_INSERT.
     * Every other outcome, including a successful INSERT or HTTP_ERROR, returns null.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        TeldeToLog.e("插入数据-----insert === " + " " + contentValues + " ---uriMatcher.match(uri)--- " + uriMatcher.match(uri));
        try {
            if (uriMatcher.match(uri) == INSERT) {
                if (contentValues != null) {
                    String cellphone = null;
                    if (contentValues.containsKey("CELL_PHONE")) {
                        cellphone = contentValues.getAsString("CELL_PHONE");//获取插入的电话号码
                    }
                    // STATUS is read whether or not it is present: a missing key gives null, and
                    // the unboxing throws into the outer catch. Only status 2 with a non-empty
                    // phone does anything; any other status is accepted and ignored.
                    int opertype = contentValues.getAsInteger("STATUS");
                    if (opertype == 2 && !TextUtils.isEmpty(cellphone)) {
                        CustomerModel customerModel = UtilsCustomer.getCustomerInfoFromCache(cellphone);
                        // If getCustomerInfoFromCache finds no customer for the phone, the call
                        // ends with null and no remark is made.
                        if (customerModel == null) return null;
                        CustomerRemark remark = new CustomerRemark();
                        remark.setCusid(customerModel.getId());
                        // The remark carries cusStatus 3, but it is stored only on the offline
                        // branch. Online, only its cusid and customer type go to the server in a
                        // single FollowModel.
                        remark.setCusStatus(3);
                        if (NetworkUtils.isAvailable()) {//判断网络传递到服务器
                            List<FollowModel> followModels = new ArrayList<>();//将备注后的联系人更新到服务器
                            FollowModel followModel = new FollowModel();
                            followModel.setId(remark.getCusid());
                            followModel.setCustomerType(remark.getCustomerType());
                            followModels.add(followModel);
                            AppCusUploadUtils.uploadBatchLevel(followModels, null);
                        } else {
                            UtilsCustomer.insertCustomerRemark(remark);
                        }
                    }
                }
            } else if (uriMatcher.match(uri) == CUSTOMERCACHEMODEL_INSERT) {
                if (contentValues != null) {
                    // SQLiteDatabase.insert returns the new row id, or -1 on failure. Only a
                    // positive id yields a URI, such as .../customerCacheModel/insert/7 for id 7;
                    // otherwise execution falls through to null.
                    long id = YunApp.getDb().insert("CUSTOMER_CACHE_MODEL", null, contentValues);
                    if (id > 0) {
                        return ContentUris.withAppendedId(uri, id);
                    }

                }
            } else if (uriMatcher.match(uri) == HTTP_ERROR) {
                // This branch has no null check: a null contentValues throws at toString, and the
                // outer catch logs it.
                TeldeToLog.e("插入接口错误的字段 " + contentValues.toString());
                HttpErrorSM httpErrorSM = new HttpErrorSM();
                // Each field is copied only when present and non-empty; otherwise the HttpErrorSM
                // field keeps its default. getAsString also converts a non-string value, so a
                // numeric APICODE arrives as its text.
                if (!TextUtils.isEmpty(contentValues.getAsString("APIURL"))) {
                    httpErrorSM.setApiurl(contentValues.getAsString("APIURL"));
                }
                if (!TextUtils.isEmpty(contentValues.getAsString("METHOD"))) {
                    httpErrorSM.setMethod(contentValues.getAsString("METHOD"));
                }
                if (!TextUtils.isEmpty(contentValues.getAsString("APICODE"))) {
                    httpErrorSM.setApicode(contentValues.getAsString("APICODE"));
                }
                if (!TextUtils.isEmpty(contentValues.getAsString("ERR_MSG"))) {
                    httpErrorSM.setErrMsg(contentValues.getAsString("ERR_MSG"));
                }
                if (!TextUtils.isEmpty(contentValues.getAsString("TIMESTAMP"))) {
                    httpErrorSM.setTimestamp(contentValues.getAsString("TIMESTAMP"));
                }
                // The record is written through greenDAO, and query reads it back from
                // HTTP_ERROR_SM through the same httperorr/insert path.
                getDaoSession().getHttpErrorSMDao().insertOrReplaceInTx(httpErrorSM);
            }

        } catch (Exception e) {
            TeldeToLog.e("插入数据失败 insert " + e.getMessage());
        }
        return null;
    }


    /**
     * Returns null when the login user id is empty or the database is unavailable, and also for an
     * unmatched URI or any exception. Each matched path is a plain read of one table, with the
     * caller's projection, selection, arguments and order and no grouping; the caller owns the
     * returned cursor and must close it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.d("d", "查询数据-----query ===  " + "uri === " + uri + "   ----- " + uriMatcher.match(uri));
        // The login check comes before any database access, so no table can be read through this
        // provider until a user id is stored.
        if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) return null;
        SQLiteDatabase db = YunApp.getDb();
        if (db == null) return null;
        Cursor cursor = null;
        try {
            // Each branch names the table directly, and several names differ from their paths,
            // such as progress reading PROGRESS_DB and HTTPDOMIAN reading HTTP_DOMAIN. A renamed
            // table must be changed here, not in the matcher.
            if (uriMatcher.match(uri) == ALL_PERSON) {//查询去数据库的数据
                cursor = db.query("CUSTOMER_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == LOGIN) {
                cursor = db.query("LOGIN_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == REDMI5A_CALLINFO) {
                cursor = db.query("REDMI5_ACALL_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == PHONE_CONFIG) {
                cursor = db.query("PHONE_CONFIG", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == COMPANY_SETTING) {
                cursor = db.query("COMPANY_SETTING", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == CALL_RESULT_UNCOMMIT) {
                cursor = db.query("UN_COMMITED_CALL_RESULT", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == CUSTOMERCACHEMODEL_QUERY) {
                cursor = db.query("CUSTOMER_CACHE_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == APP_BLACK_LIST) {
                cursor = db.query("APP_BLACK_LIST", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == SCREENLOCK_JSON) {
                cursor = db.query("SCREEN_LOCK_JSON", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == BLACK_PHONE) {
                cursor = db.query("ABLACK_LIST_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == BLACK_WAIHUTIME) {
                cursor = db.query("ABDATE_WAI_HU_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == ADDRESS_PHONE) {
                cursor = db.query("LLADDRESS_PHONE_DB", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == PROGRESS_PHONE) {
                cursor = db.query("PROGRESS_DB", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == DOMAIN_URL) {
                cursor = db.query("HTTP_DOMAIN", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == JD_CALL_QINGLING) {
                cursor = db.query("JDCALL_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == REMOVELIST) {
                cursor = db.query("CUSTOMER_SYNCHRO_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == GUANLIANLISTDATA) {
                cursor = db.query("GUANLIAN_LIST_DATA", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == CIRCLE_WEILAN) {
                cursor = db.query("CIRCLE_FENCE_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == CALL_WAIHU) {
                cursor = db.query("CALL_XNUM_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == HTTP_ERROR) {
                cursor = db.query("HTTP_ERROR_SM", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == HTTP_RESET) {
                cursor = db.query("HTTP_RESET_SM", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == JD_OR_PC_PHONE) {
                cursor = db.query("JDAND_PCPHONE", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == OTHERCONTACTS) {
                cursor = db.query("OTHERS_CONTACS_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == CALLNAMEBEAN) {
                cursor = db.query("CALL_NAME_BEAN", projection, selection, selectionArgs, null, null, sortOrder);
            } else if (uriMatcher.match(uri) == FILEDVALUEJSON) {
                cursor = db.query("FILED_VALUE_TABLE", projection, selection, selectionArgs, null, null, sortOrder);
            }
        } catch (Exception e) {
            TeldeToLog.e("查询数据失败 query " + e.getMessage());
        }
        // cursor is still null if no branch matched or the query threw.
        return cursor;
    }
}
