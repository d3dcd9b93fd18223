/*
 * Exposes the app's SQLite tables to other apps under the com.teldeto.enterprisep.contentprovider
 * authority. A static UriMatcher maps each path to an integer code, and each operation branches on
 * that code. query maps codes to table names, and insert handles two single-row paths. bulkInsert
 * imports a contact list through greenDAO into two tables, skipping contacts already stored, and
 * then broadcasts a refresh to two dialer packages. delete and update handle only a few codes. All
 * writes go through YunApp.mSQLHelper or YunApp.daoSession.
 */
package com.teldeto.newitem.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import cn.leo.magic.annotation.RunOnIOThread;

import com.joe.greendao.CustomerModelDao;
import com.joe.greendao.CustomerSynchroModelDao;
import com.teldeto.YunApp;
import com.teldeto.common.constant.ConstantValue;
import com.teldeto.common.refactoring.AppCusUploadUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作本地数据库的类 这里新增对多条 联系人的对应的存储操作
 * */
public class ContentProviderCotacts extends ContentProvider {
    /**
     * Built with NO_MATCH, so match returns -1 for any unregistered path and no branch below takes
     * it.
     */
    private static final UriMatcher uriMatcher;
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

    private static final int APP_BLACK_LIST = 12;

    private static final int SCREENLOCK_JSON = 14;

    private static final int BLACK_PHONE = 15;

    private static final int BLACK_WAIHUTIME = 16;

    private static final int ADDRESS_PHONE = 17;

    private static final int PROGRESS_PHONE = 18;

    private static final int DOMAIN_URL = 19;


    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerModel", ALL_PERSON);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerSynchroModel/insert", INSERT);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "customerSynchroModel/insertlist", INSERT_LIST);
        uriMatcher.addURI("com.teldeto.enterprisep.contentprovider", "LOGIN_MODEL", LOGIN);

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


    }

    @Override
    public boolean onCreate() {
        return false;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // All queries use the shared database held by YunApp, and they return null while it is
        // null.
        SQLiteDatabase database = YunApp.mSQLHelper;
        if (null == database) return null;
        Cursor cursor = null;
        try {
            // Codes without a case here (insert-only paths, codes 2, 4, 9 and 11, and -1) leave
            // cursor null.
            switch (uriMatcher.match(uri)) {
                case ALL_PERSON:
                    // Selection, arguments and sort order come straight from the caller; groupBy
                    // and having are always null.
                    cursor = database.query("CUSTOMER_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;

                case LOGIN:
                    cursor = database.query("LOGIN_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case REDMI5A_CALLINFO:
                    cursor = database.query("REDMI5_ACALL_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case PHONE_CONFIG:
                    cursor = database.query("PHONE_CONFIG", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case COMPANY_SETTING:
                    cursor = database.query("COMPANY_SETTING", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case CALL_RESULT_UNCOMMIT:
                    cursor = database.query("UN_COMMITED_CALL_RESULT", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case CUSTOMERCACHEMODEL_QUERY:
                    cursor = database.query("CUSTOMER_CACHE_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case APP_BLACK_LIST:
                    cursor = database.query("APP_BLACK_LIST", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case SCREENLOCK_JSON:
                    cursor = database.query("SCREEN_LOCK_JSON", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case BLACK_PHONE:
                    cursor = database.query("ABLACK_LIST_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;

                case BLACK_WAIHUTIME:
                    cursor = database.query("ABDATE_WAI_HU_MODEL", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case ADDRESS_PHONE:
                    cursor = database.query("LLADDRESS_PHONE_DB", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case PROGRESS_PHONE:
                    cursor = database.query("PROGRESS_DB", projection, selection, selectionArgs, null, null, sortOrder);
                    break;
                case DOMAIN_URL:
                    cursor = database.query("HTTP_DOMAIN", projection, selection, selectionArgs, null, null, sortOrder);
                    break;

            }
        } catch (Exception e) {
            // Errors are logged and turned into a null cursor, so callers see failures the same
            // way as an unmatched URI.
            TeldeToLog.e("query error " + uri + "----" + e.getMessage());
            cursor = null;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Code 2 is INSERT, into CUSTOMER_SYNCHRO_MODEL. SQLiteDatabase.insert returns -1 on
        // failure, so only a positive row id gives back a URI, e.g.
        // .../customerSynchroModel/insert/42.
        if (uriMatcher.match(uri) == 2 && null != values) {
            // Unlike query, mSQLHelper is not checked for null here before use.
            long rowId = YunApp.mSQLHelper.insert("CUSTOMER_SYNCHRO_MODEL", null, values);
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
        }


        // Code 11 is CUSTOMERCACHEMODEL_INSERT; it follows the same row-id rule as above.
        if (uriMatcher.match(uri) == 11 && null != values) {
            long rowId = YunApp.mSQLHelper.insert("CUSTOMER_CACHE_MODEL", null, values);
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
        }
        return null;
    }

    @RunOnIOThread
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        // Code 4 is INSERT_LIST. Any other URI returns 0 without touching the tables or
        // broadcasting.
        if (uriMatcher.match(uri) == 4) {
            long start = System.currentTimeMillis();
            TeldeToLog.e("联系人个数start" + values.length+values.toString() + "---" + start);
            try {
                // The sync table is written first. If it throws, insertCustomerModel is skipped,
                // the catch logs the error, and the method falls through to return 0.
                insertSyncCustomer(values);
                insertCustomerModel(values);
                TeldeToLog.e("联系人个数end" + values.length+values.toString() + "----" + (System.currentTimeMillis() - start));
                // This returns the number of values passed in, not the number of rows written. For
                // example, 10 contacts with 3 already stored still returns 10.
                return values.length;
            } catch (Exception e) {
                TeldeToLog.e("联系人个数end" + e.getMessage() + "----" + (System.currentTimeMillis() - start));
            }finally {
                // 通知拨号器刷新联系人
                Intent RefreshPhoneCallLog = new Intent("com.teldeto.enterprisep.insertcontactlist");
                // The finally block runs on success and on failure, so both packages get the
                // refresh broadcast for every INSERT_LIST call. setPackage restricts each intent
                // to one receiver package.
                RefreshPhoneCallLog.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
                getContext().sendBroadcast(RefreshPhoneCallLog);

                Intent sipRefreshPhoneCallLog = new Intent("com.teldeto.enterprisep.insertcontactlist");
                sipRefreshPhoneCallLog.setPackage("com.teldeto.sipdialer");
                getContext().sendBroadcast(sipRefreshPhoneCallLog);
            }
        }
        return 0;
    }

    private void insertCustomerModel(ContentValues[] values) {
        List<CustomerModel> mListBeans = new ArrayList<>();
        for (ContentValues cv : values) {
            CustomerModel bean = new CustomerModel();
            bean.setCustomerName(cv.getAsString("CUSTOMER_NAME"));
            bean.setCellPhone(cv.getAsString("CELL_PHONE"));
            bean.setCompany(cv.getAsString("COMPANY"));
            bean.setEmail(cv.getAsString("EMAIL"));
            bean.setPosition(cv.getAsString("POSITION"));
            bean.setComAdress(cv.getAsString("COM_ADRESS"));
            bean.setRemark(cv.getAsString("REMARK"));
            if (!TextUtils.isEmpty(bean.getCustomerName())) {
                // The sort key comes from PhoneUtil.getPinYinCase applied to the name; an empty or
                // null name sorts under "#".
                bean.setNameSort(PhoneUtil.getPinYinCase(bean.getCustomerName()));
            } else {
                bean.setNameSort("#");
            }

            // A contact is skipped when a stored row has the same phone and name, with null or
            // empty values compared as "". Entries in the same values array are checked only
            // against stored rows, not against each other.
            List<CustomerModel> list = YunApp.daoSession.getCustomerModelDao().queryBuilder()
                    .where(CustomerModelDao.Properties.CellPhone.eq(TextUtils.isEmpty(bean.getCellPhone()) ? "" : bean.getCellPhone()),
                            CustomerModelDao.Properties.CustomerName.eq(TextUtils.isEmpty(bean.getCustomerName()) ? "" : bean.getCustomerName())).build().forCurrentThread().list();
            if (list == null || list.size() <= 0) {
                mListBeans.add(bean);
            }


        }
        TeldeToLog.e("联系人个数start" + mListBeans.toString());
        // The whole filtered list is written in one greenDAO transaction.
        YunApp.daoSession.getCustomerModelDao().insertOrReplaceInTx(mListBeans);
    }

    private void insertSyncCustomer(ContentValues[] values) {
        List<CustomerSynchroModel> mListBeans = new ArrayList<>();
        for (ContentValues cv : values) {
            CustomerSynchroModel bean = new CustomerSynchroModel();
            // Every imported row gets status 5. The duplicate check also requires status 5, so the
            // same contact stored with another status is added again.
            bean.setStatus(5);
            bean.setCustomerName(cv.getAsString("CUSTOMER_NAME"));
            bean.setCellPhone(cv.getAsString("CELL_PHONE"));
            bean.setCompany(cv.getAsString("COMPANY"));
            bean.setEmail(cv.getAsString("EMAIL"));
            bean.setPosition(cv.getAsString("POSITION"));
            bean.setComAdress(cv.getAsString("COM_ADRESS"));
            bean.setRemark(cv.getAsString("REMARK"));

            List<CustomerSynchroModel> list = YunApp.daoSession.getCustomerSynchroModelDao().queryBuilder()
                    .where(CustomerSynchroModelDao.Properties.CellPhone.eq(TextUtils.isEmpty(bean.getCellPhone()) ? "" : bean.getCellPhone()),
                            CustomerSynchroModelDao.Properties.CustomerName.eq(TextUtils.isEmpty(bean.getCustomerName()) ? "" : bean.getCustomerName()),
                            CustomerSynchroModelDao.Properties.Status.eq(5)).build().forCurrentThread().list();
            if (list == null || list.size() <= 0) {
                mListBeans.add(bean);
            }
        }
        TeldeToLog.e("联系人个数start" + mListBeans.toString());
        YunApp.daoSession.getCustomerSynchroModelDao().insertOrReplaceInTx(mListBeans);
        // Called with the same status 5 after the rows are written.
        AppCusUploadUtils.statusJump(5);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Code 1 is ALL_PERSON. The caller's selection is passed through, and
        // SQLiteDatabase.delete with a null selection removes every row of CUSTOMER_MODEL.
        if (uriMatcher.match(uri) == 1) {
            return YunApp.mSQLHelper.delete("CUSTOMER_MODEL", selection, selectionArgs);
        }
        // Code 9 needs both a selection and its arguments, so this path cannot empty
        // CUSTOMER_CACHE_MODEL with a null where clause.
        if (uriMatcher.match(uri) == 9 && null != selection && null != selectionArgs) {

            return YunApp.mSQLHelper.delete("CUSTOMER_CACHE_MODEL", selection, selectionArgs);
        }

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        if (uriMatcher.match(uri) == 1 && null != values) {

            // Returns the number of rows changed; only the CUSTOMER_MODEL path supports update,
            // and all others return 0.
            return YunApp.mSQLHelper.update("CUSTOMER_MODEL", values, selection, selectionArgs);
        }
        return 0;
    }


}
