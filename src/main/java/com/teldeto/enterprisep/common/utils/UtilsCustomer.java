/*
 * Stores and reads customer data through the app's greenDAO session. It covers customer rows, the
 * cache model table, synchro records, Guanlian lists, CustomerQt rows, remarks, the upload queue
 * and GongHai task rows. Four DAOs are fetched once in a static initializer from
 * YunApp.getDaoSession(), so that session must exist before the class is first used; the other
 * tables get their DAO from the session on each call. Most methods catch any Exception, log it
 * through TeldeToLog and return 0, null or an empty list, so callers cannot tell a failure from an
 * empty result. List pages are read with raw SQL cursors that fill only some CustomerModel fields,
 * while lookups use greenDAO query builders.
 */
package com.teldeto.enterprisep.common.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.joe.greendao.CusUploadModelDao;
import com.joe.greendao.CustomerCacheModelDao;
import com.joe.greendao.CustomerModelDao;
import com.joe.greendao.CustomerQtModelDao;
import com.joe.greendao.CustomerRemarkDao;
import com.joe.greendao.CustomerSynchroModelDao;
import com.joe.greendao.DaoSession;
import com.joe.greendao.GongHaiTaskModelDao;
import com.joe.greendao.GuanlianListDataDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.model.bean.CustomerCacheModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerQtModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.GongHaiTaskModel;
import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newtable.CusUploadModel;
import com.teldeto.enterprisep.newtable.CustomerRemark;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供联系人信息的存取 类
 */
public class UtilsCustomer {

    /**
     * DAOs shared by the static methods of this class. In this class they are set only in the
     * static block, so they stay bound to the session that existed when the class was initialized.
     */
    static CustomerModelDao customerModelDao;
    static CustomerCacheModelDao customerCacheModelDao;
    static CustomerSynchroModelDao customerSynchroModelDao;
    static GuanlianListDataDao guanlianListDataDao;

    static {
        // Runs once, on first use of the class. If YunApp.getDaoSession() returns null at that
        // moment, the chained DAO calls throw and class initialization fails.
        customerModelDao = UtilsCustomer.getDaoSession().getCustomerModelDao();
        customerCacheModelDao = UtilsCustomer.getDaoSession().getCustomerCacheModelDao();
        customerSynchroModelDao = UtilsCustomer.getDaoSession().getCustomerSynchroModelDao();
        guanlianListDataDao=UtilsCustomer.getDaoSession().getGuanlianListDataDao();
    }

    /**
     * Created on the first call to getInstance. It is needed only to reach the two getList
     * overloads, which are the only non-static methods here.
     */
    private static UtilsCustomer instance;


    /**
     * Resolves the session on every call, unlike the four cached DAOs. It is used for
     * transactions, raw database access and the DAOs that are not cached.
     */
    private static DaoSession getDaoSession(){
        return YunApp.getDaoSession();
    }

    /**
     * 获取所有数据个数
     *
     * @return
     */
    public static long getCustomerCount() {
        // A failed count is logged and yields 0, the same value an empty table gives.
        long customerCount = 0;
        try {
            customerCount = customerModelDao.count();
        } catch (Exception e) {
            TeldeToLog.e("查询数据错误");
        }
        return customerCount;
    }

    /**
     * 缓存客户信息
     */
    public static void cacheCustomerInfo(CustomerModel customerInfo) {
        // A null customer is ignored. The model is changed in place, because the list overload
        // receives this same object.
        if (customerInfo == null) return;

        try {

            String cellPhone = customerInfo.getCellPhone();
            String multiCustLevel = customerInfo.getMultiCustLevel();

            // A number starting with "100" returns without storing anything. An empty number is
            // replaced with PhoneUtil.getPhoneFrom9(), so the stored row still has a cell phone
            // that the phone-based lookups can match.
            if (!TextUtils.isEmpty(cellPhone)) {
                if (cellPhone.startsWith("100")) {
                    return;
                }
            } else {
                customerInfo.setCellPhone(PhoneUtil.getPhoneFrom9());
            }
            // multiCustLevel is read as a JSON object keyed by user ID, and the login user's entry
            // becomes custLevel. Example: {"42":3} with login ID "42" sets 3. A missing key sets 0
            // through optInt, and invalid JSON leaves custLevel unchanged because only the
            // JSONException is caught.
            if (!TextUtils.isEmpty(multiCustLevel)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(multiCustLevel);
                    final int levelCus = jsonObject.optInt(GreenDaoUtils.getLoginUserId());
                    customerInfo.setCustLevel(levelCus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            List<CustomerModel> customerInfoObjects = Arrays.asList(customerInfo);
            cacheCustomerInfo(customerInfoObjects);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错  缓存客户 " + e.getMessage());
        }

    }

    /**
     * 缓存客户信息
     */
    public static void cacheCustomerInfo(final List<CustomerModel> customerInfoObjects) {
        // A null or empty list returns at once. Every model gets nameSort before writing: "#" when
        // the name is empty, otherwise the result of PhoneUtil.getPinYinCase(name).
        // getCustomerListsFromDatabase later sorts on that value.
        if (customerInfoObjects == null || customerInfoObjects.size() <= 0) return;

        try {
            // Holds the same model objects as the input, not copies, so the caller sees the
            // nameSort values that are set here.
            final List<CustomerModel> customerInfoExetude = new ArrayList<>();
            for (int i = 0; i < customerInfoObjects.size(); i++) {
                CustomerModel customerModel = customerInfoObjects.get(i);
                String customerName = customerModel.getCustomerName();
                if (TextUtils.isEmpty(customerName)) {
                    customerModel.setNameSort("#");
                } else {
                    String pinYinCase = PhoneUtil.getPinYinCase(customerName);
                    customerModel.setNameSort(pinYinCase);
                }
                customerInfoExetude.add(customerModel);
            }

            // insertOrReplace uses SQL INSERT OR REPLACE, so a row that conflicts with an existing
            // key is replaced rather than duplicated. An exception inside runInTx ends the
            // transaction without commit, so the batch is written whole or not at all, and the
            // failure is only logged.
            getDaoSession().runInTx(() -> {
                customerModelDao.insertOrReplaceInTx(customerInfoExetude);
            });
            TeldeToLog.e("插入联系人数据开始---" + customerInfoObjects.size());
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错 批量缓存客户" + e.getMessage());
        }
    }


    /**
     * 删除通联客户信息
     */
    public static void deleteCustomer(CustomerModel customerModel) {
        // customerModel must not be null, because its cell phone is read before any exception
        // handling. Every cached row with that number is deleted, not only the row whose id
        // matches this object.
        deleteCustomer(Arrays.asList(customerModel.getCellPhone()));
    }

    /**
     * 删除通联客户信息
     */
    public static void deleteCustomer(List<String> customerPhones) {
        try {
            // Loads the matching entities first and then deletes them in one transaction. A null
            // or empty phone list makes the lookup return null, so nothing is deleted.
            List<CustomerModel> customerInfoFromCache = getCustomersInfoFromCache(customerPhones);
            if (customerInfoFromCache != null)
                customerModelDao.deleteInTx(customerInfoFromCache);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错 删除客户1" + e.getMessage());
        }
    }


    /**
     * 从缓存获取指定客户信息
     *
     * @param phones
     */
    public static List<CustomerModel> getCustomersInfoFromCache(List<String> phones) {

        // Returns null, not an empty list, for null or empty input. This method has no try, so
        // query exceptions reach the caller; deleteCustomer catches them. Numbers are matched
        // exactly with SQL IN.
        if (phones == null || phones.size() == 0) return null;

        QueryBuilder<CustomerModel> customerInfoQueryBuilder = customerModelDao.queryBuilder();
        List<CustomerModel> customerInfoObjects = customerInfoQueryBuilder.where(CustomerModelDao.Properties.CellPhone.in(phones))
                .build().list();
        return customerInfoObjects;
    }


    /**
     * 删除所有联系人信息
     */
    public static void deleteAllCustomer() {
        try {
            customerModelDao.deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错 删除所有" + e.getMessage());
        }
    }

    /**
     * 从数据库获取指定客户信息
     *
     * @param cellPhone
     */
    public static CustomerModel getCustomerInfoFromCache(String cellPhone) {
        // When several rows share the number, the first row returned is used. No ORDER BY is set,
        // so the database decides which row that is.
        if (TextUtils.isEmpty(cellPhone)) return null;

        try {
            QueryBuilder<CustomerModel> customerInfoQueryBuilder = customerModelDao.queryBuilder();
            List<CustomerModel> customerInfos = customerInfoQueryBuilder
                    .where(CustomerModelDao.Properties.CellPhone.eq(cellPhone))
                    .build().list();
            if (customerInfos != null && customerInfos.size() > 0) {
                return customerInfos.get(0);
            }
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错 获取客户单个" + e.getMessage());
        }

        return null;
    }

    /**
     * 从数据库获取指定客户信息
     *
     * @param cellPhone
     */
    public static CustomerModel getCustomerInfoFromCacheWithGroup(String cellPhone) {
        if (TextUtils.isEmpty(cellPhone)) return null;

        CustomerModel customerModel = null;
        try {
            QueryBuilder<CustomerModel> customerInfoQueryBuilder = customerModelDao.queryBuilder();
            // Both conditions must hold: the number matches, and Groups is "1" or "客户". unique()
            // throws when more than one row qualifies; that exception is logged and null is
            // returned, the same result as no match.
            customerModel = customerInfoQueryBuilder
                    .where(CustomerModelDao.Properties.CellPhone.eq(cellPhone))
                    .whereOr(CustomerModelDao.Properties.Groups.eq("1"), CustomerModelDao.Properties.Groups.eq("客户"))
                    .build().unique();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错 获取客户单个2" + e.getMessage());
        }

        return customerModel;
    }

    /**
     * 从数据库获取指定客户信息
     *
     * @param cellPhone
     */
    public static List<CustomerCacheModel> getCustomerInfoFromCacheModel(String cellPhone) {
        // Reads the separate cache model table and returns every row with the number. It returns
        // null for an empty number or on failure.
        if (TextUtils.isEmpty(cellPhone)) return null;
        List<CustomerCacheModel> customerInfos = null;
        try {
            WhereCondition whereCondition = CustomerCacheModelDao.Properties.CellPhone.eq(cellPhone);
            QueryBuilder<CustomerCacheModel> customerInfoQueryBuilder = customerCacheModelDao.queryBuilder();
            customerInfos = customerInfoQueryBuilder.where(whereCondition).build().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错4" + e.getMessage());
        }

        return customerInfos;
    }

    /**
     * 缓存客户信息
     */
    public static void synchroCacheCustomerInfo(CustomerSynchroModel customerSynchroModel) {


        // Copies the dbId of an existing synchro row for the same number, so saveInTx updates that
        // row instead of adding a second one. The lookup also accepts the "+86" form of the
        // number. This method has no try, so a null argument or a database error reaches the
        // caller.
        CustomerSynchroModel userKeySynchro = getSynchroCustomerInfoFromCache(customerSynchroModel.getCellPhone());

        if (userKeySynchro != null) {
            customerSynchroModel.setDbId(userKeySynchro.getDbId());
        }
        customerSynchroModelDao.saveInTx(customerSynchroModel);
    }

    /**
     * 批量删除对象
     *
     * @param customerSynchroModels
     */
    public static void synchroDelete(List<CustomerSynchroModel> customerSynchroModels) {
        // Null is ignored. The given entities are deleted in one transaction.
        if (customerSynchroModels == null) return;
        try {
            customerSynchroModelDao.deleteInTx(customerSynchroModels);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错5" + e.getMessage());
        }
    }

    /**
     * Finds the synchro row for the number, together with any extra conditions, sets syncType to 1
     * and writes it back. When no row matches, setSyncType is called on null inside the try; the
     * exception is logged and nothing is written.
     */
    public static void synchroContactsNumber(String cellPhone, WhereCondition... whereCondition) {
        if (TextUtils.isEmpty(cellPhone)) return;
        try {
            CustomerSynchroModel synchroCustomerInfoFromCache = getSynchroCustomerInfoFromCache(cellPhone, whereCondition);
            synchroCustomerInfoFromCache.setSyncType(1);
            customerSynchroModelDao.insertOrReplace(synchroCustomerInfoFromCache);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错6" + e.getMessage());
        }
    }

    /**
     * Writes every model in one transaction with insert-or-replace.
     */
    public static void synchroContactsNumber(List<CustomerSynchroModel> customerSynchroModels) {
        try {
            customerSynchroModelDao.insertOrReplaceInTx(customerSynchroModels);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错6" + e.getMessage());
        }
    }

    /**
     * Wraps the varargs in a list and delegates to the list overload, so all models share a single
     * transaction.
     */
    public static void synchroContactsNumber(CustomerSynchroModel... customerSynchroModels) {
        try {
            List<CustomerSynchroModel> synchroModels = Arrays.asList(customerSynchroModels);
            synchroContactsNumber(synchroModels);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错6" + e.getMessage());
        }
    }

    /**
     * 删除对象
     *
     * @param cellPhone       电话号码
     * @param whereConditions 条件
     */
    public static void synchroDelete(String cellPhone, WhereCondition... whereConditions) {
        // Deletes only when a row was found and its dbId is non-null. An empty number returns
        // before any query runs.
        if (TextUtils.isEmpty(cellPhone)) return;
        try {
            CustomerSynchroModel synchroCustomerInfoFromCache = getSynchroCustomerInfoFromCache(cellPhone, whereConditions);
            if (synchroCustomerInfoFromCache != null && synchroCustomerInfoFromCache.getDbId() != null) {
                customerSynchroModelDao.deleteInTx(synchroCustomerInfoFromCache);
            }
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错7" + e.getMessage());
        }
    }

    /**
     * 查询同步
     *
     * @param cellPhone       电话号码
     * @param whereConditions 查询条件
     */
    public static CustomerSynchroModel getSynchroCustomerInfoFromCache(String cellPhone, WhereCondition... whereConditions) {
        // Works in two passes. The first query accepts the number as given or prefixed with "+86",
        // plus any extra conditions. Example: "123" matches "123" or "+86123". If nothing matches,
        // a second query uses exact equality with the same conditions. Empty varargs add no
        // conditions. Only the first row is returned, with no ordering, and nothing is caught
        // here.
        QueryBuilder<CustomerSynchroModel> synchroQueryBuilder = customerSynchroModelDao.queryBuilder();


        List<CustomerSynchroModel> customerInfo = synchroQueryBuilder
                .where(CustomerSynchroModelDao.Properties.CellPhone.in(cellPhone, "+86" + cellPhone), whereConditions)
                .build().list();

        if (customerInfo != null && customerInfo.size() > 0) {
            return customerInfo.get(0);
        }

        customerInfo = customerSynchroModelDao.queryBuilder()
                .where(CustomerSynchroModelDao.Properties.CellPhone.eq(cellPhone), whereConditions)
                .build().list();

        if (customerInfo != null & customerInfo.size() > 0) {
            return customerInfo.get(0);
        }

        return null;
    }


    /**
     * 我的联系人按时间排序
     */
    public static List<CustomerModel> getCustomerListsWithFollowTimeUserID(String userKey) {
        // USER_KEY is matched as a substring through a bound LIKE argument, so userKey "7" also
        // matches "17" or "70". Rows come with the latest FOLLOW_TIME first. Only id, name, phone,
        // company, position and progress are set on each model; other fields keep their defaults.
        List<CustomerModel> customerLists = new ArrayList<>();
        try {
            long l = System.currentTimeMillis();
            String ll = "SELECT ID,CUSTOMER_NAME,CELL_PHONE,COMPANY,POSITION,PROGRESS,CLEAN_RESULT FROM CUSTOMER_MODEL " +
                    "WHERE USER_KEY LIKE ? ORDER BY FOLLOW_TIME DESC;";
            Log.e("查询", l + " --- " + ll);
            Cursor cursor = getDaoSession().getDatabase().rawQuery(ll, new String[]{"%" + userKey + "%"});
            // The getCount() > 0 check skips the loop for an empty result. Columns are looked up
            // by name, so the order of the SELECT list does not matter.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CustomerModel customerModel = new CustomerModel();
                    customerModel.setId(cursor.getString(cursor.getColumnIndex("ID")));
                    customerModel.setCustomerName(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                    customerModel.setCellPhone(cursor.getString(cursor.getColumnIndex("CELL_PHONE")));
                    customerModel.setCompany(cursor.getString(cursor.getColumnIndex("COMPANY")));
                    customerModel.setPosition(cursor.getString(cursor.getColumnIndex("POSITION")));
                    customerModel.setProgress(cursor.getInt(cursor.getColumnIndex("PROGRESS")));
                    customerLists.add(customerModel);
                }
            }
            if (cursor != null)
                cursor.close();
            Log.e("查询", "" + (System.currentTimeMillis() - l));
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
        }
        return customerLists;
    }


    /**
     * 我的联系人按时间排序
     */
    public static List<CustomerModel> getCustomerListsWithFollowTimeEditID(String userKey) {
        // Works like the USER_KEY variant but filters EDITOR_ID with a substring LIKE. That is
        // looser than the whole-ID comparison in isLoginUserEditor: login ID "2" also matches
        // "12".
        List<CustomerModel> customerLists = new ArrayList<>();
        try {
            String ll = "SELECT ID,CUSTOMER_NAME,CELL_PHONE,COMPANY,POSITION,PROGRESS,CLEAN_RESULT FROM CUSTOMER_MODEL " +
                    "WHERE EDITOR_ID LIKE ? ORDER BY FOLLOW_TIME DESC;";
            long l = System.currentTimeMillis();
            Log.e("查询", l + " --- " + ll);
            Cursor cursor = getDaoSession().getDatabase().rawQuery(ll, new String[]{"%" + userKey + "%"});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CustomerModel customerModel = new CustomerModel();
                    customerModel.setId(cursor.getString(cursor.getColumnIndex("ID")));
                    customerModel.setCustomerName(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                    customerModel.setCellPhone(cursor.getString(cursor.getColumnIndex("CELL_PHONE")));
                    customerModel.setCompany(cursor.getString(cursor.getColumnIndex("COMPANY")));
                    customerModel.setPosition(cursor.getString(cursor.getColumnIndex("POSITION")));
                    customerModel.setProgress(cursor.getInt(cursor.getColumnIndex("PROGRESS")));
                    customerLists.add(customerModel);
                }
            }
            if (cursor != null)
                cursor.close();
            Log.e("查询", "" + (System.currentTimeMillis() - l));
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
        }
        return customerLists;
    }

    /**
     * 联系人按时间排序
     */
    public static List<CustomerModel> getCustomerListsWithFollowTime() {
        // Delegates with custLevel 0.
        return getCustomerListsWithFollowTime(0);
    }

    /**
     * 联系人按时间排序
     */
    public static List<CustomerModel> getCustomerListsWithFollowTime(int custLevel) {
        List<CustomerModel> customerLists = new ArrayList<>();

        // The level is written into the SQL text as a number, so rawQuery gets no arguments.
        // Unlike the two LIKE variants, this method also copies CLEAN_RESULT into each model.
        String sql = "SELECT ID,CUSTOMER_NAME,CELL_PHONE,COMPANY,POSITION,PROGRESS,CLEAN_RESULT FROM CUSTOMER_MODEL " +
                "WHERE CUST_LEVEL=" + custLevel + " ORDER BY FOLLOW_TIME DESC;";
        try {
            long l = System.currentTimeMillis();
            Log.e("查询", l + " --- " + sql);
            Cursor cursor = getDaoSession().getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CustomerModel customerModel = new CustomerModel();
                    customerModel.setId(cursor.getString(cursor.getColumnIndex("ID")));
                    customerModel.setCustomerName(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                    customerModel.setCellPhone(cursor.getString(cursor.getColumnIndex("CELL_PHONE")));
                    customerModel.setCompany(cursor.getString(cursor.getColumnIndex("COMPANY")));
                    customerModel.setPosition(cursor.getString(cursor.getColumnIndex("POSITION")));
                    customerModel.setProgress(cursor.getInt(cursor.getColumnIndex("PROGRESS")));
                    customerModel.setCleanResult(cursor.getString(cursor.getColumnIndex("CLEAN_RESULT")));
                    customerLists.add(customerModel);
                }
            }
            if (cursor != null)
                cursor.close();
            Log.e("查询", (System.currentTimeMillis() - l) + "--" + customerLists.size());
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
        }
        return customerLists;
    }

    /**
     * 根据输入内容模糊查询
     *
     * @param query
     */
    public static List<CustomerModel> getCustomerListsWithFollowTime(String query) {
        // Delegates with searchType 0, which searches all four columns.
        return getCustomerListsWithFollowTime(query, 0);
    }

    /**
     * 根据电话、名称、公司、职位模糊查询
     *
     * @param query      查询内容
     * @param searchType 2 只按电话查询，其他按电话、名称、公司、职位查询
     * @return
     */
    public static List<CustomerModel> getCustomerListsWithFollowTime(String query, int searchType) {
        List<CustomerModel> customerLists = new ArrayList<>();

        // A global flag makes an overlapping search return an empty list at once instead of
        // querying. The flag is set inside the try and cleared inside the Runnable, in the catch,
        // and again after it. As a result, it is false after every call that passed this check.
        if (AppGlobalVariable.isSearchCus) {
            TeldeToLog.e("正在查询数据请稍后在查询 " + AppGlobalVariable.isSearchCus);
            return customerLists;
        }
        try {

            long l = System.currentTimeMillis();
            AppGlobalVariable.isSearchCus = true;

            Log.e("查询", (System.currentTimeMillis() - l) + "===" + query);
            // ?1 binds the same pattern to every LIKE
            String ll = "SELECT CUSTOMER_NAME,CELL_PHONE,COMPANY,POSITION,PROGRESS,ID FROM CUSTOMER_MODEL WHERE CELL_PHONE LIKE ?1";
            // searchType 2 keeps only the phone condition; any other value adds the name, company
            // and position conditions with OR. Example: query "trade" binds "%trade%", and
            // SQLite's LIKE ignores ASCII case, so company "Acme Trade" matches. There is no ORDER
            // BY, and cleanResult is not filled.
            if (searchType != 2) {
                ll = ll + " OR CUSTOMER_NAME LIKE ?1 OR COMPANY LIKE ?1 OR POSITION LIKE ?1;";
            }

            Log.e("查询", l + " --- " + ll);
            final String finalSql = ll;
            final String[] finalArgs = new String[]{"%" + query + "%"};
            // The cursor is read inside runInTx. customerLists and the SQL strings are captured by
            // the Runnable, which is why they are final or effectively final.
            getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = getDaoSession().getDatabase().rawQuery(finalSql, finalArgs);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            CustomerModel customerModel = new CustomerModel();
                            customerModel.setId(cursor.getString(cursor.getColumnIndex("ID")));
                            customerModel.setCustomerName(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                            customerModel.setCellPhone(cursor.getString(cursor.getColumnIndex("CELL_PHONE")));
                            customerModel.setCompany(cursor.getString(cursor.getColumnIndex("COMPANY")));
                            customerModel.setPosition(cursor.getString(cursor.getColumnIndex("POSITION")));
                            customerModel.setProgress(cursor.getInt(cursor.getColumnIndex("PROGRESS")));
                            customerLists.add(customerModel);
                        }
                    }
                    if (cursor != null)
                        cursor.close();
                    Log.e("查询", "" + (System.currentTimeMillis() - l));
                    AppGlobalVariable.isSearchCus = false;
                }
            });
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
            AppGlobalVariable.isSearchCus = false;
        }
        AppGlobalVariable.isSearchCus = false;
        return customerLists;
    }


    /**
     * 获取拼音排序后数据
     *
     * @return
     */
    public static List<CustomerModel> getCustomerListsFromDatabase() {
        // Sorts by NAME_SORT and then by name, both ascending. Under SQLite's default binary
        // collation, a nameSort of "#" (an empty name, see cacheCustomerInfo) sorts before keys
        // that start with a digit or letter. This is the only list query that also fills nameSort.
        List<CustomerModel> customerModels = new ArrayList<>();

        try {
            long l = System.currentTimeMillis();
            String ll = "SELECT ID,CUSTOMER_NAME,CELL_PHONE,COMPANY,POSITION,PROGRESS,CLEAN_RESULT,NAME_SORT " +
                    "FROM CUSTOMER_MODEL ORDER BY NAME_SORT ASC,CUSTOMER_NAME ASC;";
            Log.e("查询", l + " --- " + ll);
            Cursor cursor = getDaoSession().getDatabase()
                    .rawQuery(ll, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CustomerModel customerModel = new CustomerModel();
                    customerModel.setId(cursor.getString(cursor.getColumnIndex("ID")));
                    customerModel.setCustomerName(cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME")));
                    customerModel.setCellPhone(cursor.getString(cursor.getColumnIndex("CELL_PHONE")));
                    customerModel.setCompany(cursor.getString(cursor.getColumnIndex("COMPANY")));
                    customerModel.setPosition(cursor.getString(cursor.getColumnIndex("POSITION")));
                    customerModel.setProgress(cursor.getInt(cursor.getColumnIndex("PROGRESS")));
                    customerModel.setCleanResult(cursor.getString(cursor.getColumnIndex("CLEAN_RESULT")));
                    customerModel.setNameSort(cursor.getString(cursor.getColumnIndex("NAME_SORT")));
                    customerModels.add(customerModel);
                }
            }
            if (cursor != null)
                cursor.close();
            Log.e("查询", "" + (System.currentTimeMillis() - l));
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
        }

        return customerModels;
    }


    /**
     * 获取关注的客户列表
     *
     * @return
     */
    public static List<CustomerModel> getFollowCustomerListsFromPageDatabase() {
        // Returns rows whose custLevel equals "1", ordered by nameSort. It returns null rather
        // than an empty list on failure.
        List<CustomerModel> customerItems = null;
        try {
            customerItems = customerModelDao.queryBuilder()
                    .where(CustomerModelDao.Properties.CustLevel.eq("1"))
                    .orderAsc(CustomerModelDao.Properties.NameSort)
                    .build()
                    .list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错13" + e.getMessage());
        }

        return customerItems;
    }

    /**
     * 获取团队客户列表
     *
     * @return
     */
    public static List<CustomerModel> getTeamCustomerListsFromPageDatabase() {
        // Returns rows whose EditorID contains the login user ID as a substring, ordered by
        // nameSort. It returns null on failure.
        List<CustomerModel> customerItems = null;
        try {
            customerItems = customerModelDao.queryBuilder()
                    .where(CustomerModelDao.Properties.EditorID.like("%" + GreenDaoUtils.getLoginUserId() + "%"))
                    .orderAsc(CustomerModelDao.Properties.NameSort)
                    .build()
                    .list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错14" + e.getMessage());
        }

        return customerItems;
    }


    /**
     * 缓存关联客户信息
     */
    public static void cacheGuanLianCustomerInfo(List<GuanlianListData> guanlianListData, String planId) {
        // Replaces the stored list for one planId: existing rows with that PlanCustomerId are
        // deleted, then the new rows are written. The delete and the insert run as separate
        // transactions. The incoming rows keep whatever PlanCustomerId they already carry, because
        // this method never sets it to planId.
        if (guanlianListData == null) return;
        try {
            List<GuanlianListData> list = guanlianListDataDao.queryBuilder().where(GuanlianListDataDao.Properties.PlanCustomerId.eq(planId)).build().list();
            if (list != null)
                guanlianListDataDao.deleteInTx(list);

            // nameSort follows the same rule as cacheCustomerInfo: "#" for an empty name,
            // otherwise PhoneUtil.getPinYinCase(name).
            final List<GuanlianListData> guanlianListDatas = new ArrayList<>();
            for (int i = 0; i < guanlianListData.size(); i++) {
                GuanlianListData customerModel = guanlianListData.get(i);
                String customerName = customerModel.getCustomerName();
                if (TextUtils.isEmpty(customerName)) {
                    customerModel.setNameSort("#");
                } else {
                    String pinYinCase = PhoneUtil.getPinYinCase(customerName);
                    customerModel.setNameSort(pinYinCase);
                }
                guanlianListDatas.add(customerModel);
            }
            getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    TeldeToLog.e("插入关联联系人数据--- " + guanlianListDatas.size());
                    guanlianListDataDao.insertOrReplaceInTx(guanlianListDatas);
                }
            });
        } catch (Exception e) {
            TeldeToLog.e("关联客户列表数据库操作出错" + e.getMessage());
        }

    }

    /**
     * 从数据库获取指定客户信息
     *
     * @param cellPhone
     */
    public static GuanlianListData getGuanLianCustomerInfoFromCacheWithGroup(String cellPhone) {
        if (TextUtils.isEmpty(cellPhone)) return null;

        GuanlianListData guanlianListData = null;
        try {
            QueryBuilder<GuanlianListData> customerInfoQueryBuilder = guanlianListDataDao.queryBuilder();
            // Matches rows whose Groups is null or "1" and whose cell phone is exact. The explicit
            // isNull condition is needed because eq never matches a NULL column. More than one
            // match makes unique() throw, and the method returns null after logging.
            guanlianListData = customerInfoQueryBuilder
                    .whereOr(GuanlianListDataDao.Properties.Groups.isNull(), GuanlianListDataDao.Properties.Groups.eq("1"))
                    .where(GuanlianListDataDao.Properties.CellPhone.eq(cellPhone))
                    .build().unique();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错15" + e.getMessage());
        }

        return guanlianListData;
    }


    /**
     * 根据客户ID获取关联的联系人
     */
    public static List<GuanlianListData> GetGuanLianCustomerInfo(String planId) {
        // Returns every row stored for planId, or null on failure.
        List<GuanlianListData> list = null;
        try {
            QueryBuilder<GuanlianListData> customerInfoQueryBuilder = guanlianListDataDao.queryBuilder();
            list = customerInfoQueryBuilder
                    .where(GuanlianListDataDao.Properties.PlanCustomerId.eq(planId))
                    .build().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错Guanlian" + e.getMessage());
        }
        return list;
    }

    /**
     * 根据cellphone查询拨打其他联系人的数据
     * @param cellPhone
     * @return
     */
    public static CustomerModel getCustomerIDFromeDataBases(String cellPhone){
        CustomerModel customerModel1=null;
        try{
            // Converts the first CustomerQt row with this number into a new CustomerModel carrying
            // seven fields: id, name, phone, company, position, progress and cleanResult.
            // insertCustomerQtModel writes the same seven fields, so the two calls round-trip.
            // Returns null when nothing matches or the query fails.
            List<CustomerQtModel> cusModel=UtilsCustomer.getDaoSession().getCustomerQtModelDao().queryBuilder().where(CustomerQtModelDao.Properties.CellPhone.eq(cellPhone)).list();

            if(cusModel!=null&&cusModel.size()>0){
                CustomerQtModel customerModel=cusModel.get(0);
                customerModel1=new CustomerModel();
                customerModel1.setId(customerModel.getId());
                customerModel1.setCustomerName(customerModel.getCustomerName());
                customerModel1.setCellPhone(customerModel.getCellPhone());
                customerModel1.setCompany(customerModel.getCompany());
                customerModel1.setPosition(customerModel.getPosition());
                customerModel1.setProgress(customerModel.getProgress());
                customerModel1.setCleanResult(customerModel.getCleanResult());
                TeldeToLog.e("查询其他联系人拨打的数据 --- "+customerModel);
            }

        }catch (Exception e){
            TeldeToLog.e("数据库操作出错18"+e.getMessage());
        }
        return customerModel1;
    }

    /**
     * 插入拨打其他联系人的数据
     * @param customerModel
     */
    public static void insertCustomerQtModel(CustomerModel customerModel){
        // Copies seven fields into a CustomerQt row and writes it with insert-or-replace. A null
        // model fails inside the try and is only logged.
        try {
            CustomerQtModel customerQtModel=new CustomerQtModel();
            customerQtModel.setId(customerModel.getId());
            customerQtModel.setCustomerName(customerModel.getCustomerName());
            customerQtModel.setCellPhone(customerModel.getCellPhone());
            customerQtModel.setCompany(customerModel.getCompany());
            customerQtModel.setPosition(customerModel.getPosition());
            customerQtModel.setProgress(customerModel.getProgress());
            customerQtModel.setCleanResult(customerModel.getCleanResult());
            UtilsCustomer.getDaoSession().getCustomerQtModelDao().insertOrReplaceInTx(customerQtModel);
        }catch (Exception e){
            TeldeToLog.e("数据库操作出错19"+e.getMessage());
        }

    }
    /**
     * 备注保存
     */
    public static void insertCustomerRemark(CustomerRemark customerRemark) {
        try {
            // Writes with insert-or-replace; errors are only logged.
            UtilsCustomer.getDaoSession().getCustomerRemarkDao().insertOrReplaceInTx(customerRemark);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错19" + e.getMessage());
        }
    }

    /**
     * 根据类型查询备注上传
     *
     * @return
     */
    public static List<CustomerRemark> queryCustomerRemarkLists(int cusStatus) {
        // Starts as an empty list, so a failure returns an empty list rather than null, unlike
        // several lookups above.
        List<CustomerRemark> customerRemarkLists = new ArrayList<>();
        try {
            customerRemarkLists = UtilsCustomer.getDaoSession().getCustomerRemarkDao().queryBuilder().where(CustomerRemarkDao.Properties.CusStatus.eq(cusStatus)).list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错19" + e.getMessage());
        }

        return customerRemarkLists;
    }

    /**
     * 保存成功删除备注上传
     *
     * @param customerRemarkLists
     */
    public static void deleteCustomerRemarkLists(List<CustomerRemark> customerRemarkLists) {
        // Null is skipped; the remarks are deleted in one transaction.
        if (customerRemarkLists != null) {
            try {
                UtilsCustomer.getDaoSession().getCustomerRemarkDao().deleteInTx(customerRemarkLists);
            } catch (Exception e) {
                TeldeToLog.e("数据库操作出错20" + e.getMessage());
            }
        }
    }

    /**
     * 保存成功删除备注上传
     *
     * @param customerRemark
     */
    public static void deleteCustomerRemarkLists(CustomerRemark customerRemark) {
        // Null is skipped; the single remark is deleted in its own transaction.
        if (customerRemark != null) {
            try {
                UtilsCustomer.getDaoSession().getCustomerRemarkDao().deleteInTx(customerRemark);
            } catch (Exception e) {
                TeldeToLog.e("数据库操作出错21" + e.getMessage());
            }
        }
    }

    /**
     * 根据状态查询数据上传
     *
     * @return
     */
    public static List<CusUploadModel> queryCustomerUploadLists(int upStatus) {
        // Returns upload rows whose Upstatus equals upStatus; on failure it returns the initial
        // empty list.
        List<CusUploadModel> customerRemarkLists = new ArrayList<>();
        try {
            customerRemarkLists = UtilsCustomer.getDaoSession().getCusUploadModelDao().queryBuilder().where(CusUploadModelDao.Properties.Upstatus.eq(upStatus)).list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错22" + e.getMessage());
        }
        return customerRemarkLists;
    }

    /**
     * 保存成功删除数据上传
     *
     * @param customerRemarkLists
     */
    public static void deleteCustomerUploadLists(List<CusUploadModel> customerRemarkLists) {
        // Null is skipped; otherwise the rows are deleted in one transaction.
        if (customerRemarkLists != null) {
            try {
                UtilsCustomer.getDaoSession().getCusUploadModelDao().deleteInTx(customerRemarkLists);
            } catch (Exception e) {
                TeldeToLog.e("数据库操作出错23" + e.getMessage());
            }
        }
    }

    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static UtilsCustomer getInstance() {
        if (instance == null) {
            instance = new UtilsCustomer();
        }
        return instance;
    }

    /**
     * 手机联系人+进展
     *
     * @return
     */
    public static List<CustomerModel> getCustomerPhoneProgressLists(int progress) {
        List<CustomerModel> customerPhones = new ArrayList<>();
        try {
            QueryBuilder<CustomerModel> customerInfoQueryBuilder = customerModelDao.queryBuilder();
            // Only rows with both a name and a phone are kept. Each where call on the same builder
            // is joined with AND.
            customerInfoQueryBuilder.where(CustomerModelDao.Properties.CustomerName.isNotNull(), CustomerModelDao.Properties.CellPhone.isNotNull());
            // -1 means no progress filter; any other value keeps only rows with that single
            // progress value.
            if (progress != -1)
                customerInfoQueryBuilder.where(CustomerModelDao.Properties.Progress.in(progress));
            // Latest follow time first. preferLocalizedStringOrder asks greenDAO to use localized
            // collation when it orders string columns.
            customerPhones = customerInfoQueryBuilder
                    .orderDesc(CustomerModelDao.Properties.FollowTime)
                    .preferLocalizedStringOrder()
                    .build().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错9" + e.getMessage());
        }
        return customerPhones;
    }

    public <T> List<T> getList(List<T> list, String key) {
        // The default search fields are cellPhone, customerName, company, position and
        // customValues.
        return getList(list, key, "cellPhone,customerName,company,position,customValues");
    }

    /**
     * Keeps each object whose selected field values, joined without separators, contain key in any
     * letter case. Only fields declared on the object's own class are read, not inherited ones. A
     * field is selected when its name occurs anywhere in the comma-separated field string, tested
     * with String.contains, and null values are skipped. Example: key "TRADE" and company "Acme
     * Trade" keep the object. An empty key keeps every object.
     */
    public <T> List<T> getList(List<T> list, String key, String field) {
        List<T> returnList = new ArrayList<>();
        list.forEach(obj -> {
            StringBuilder f = new StringBuilder();
            Field[] declaredFields = obj.getClass().getDeclaredFields();
            // key is matched as plain text, not as a regular expression. Characters such as '+'
            // or '(' match themselves.
            Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            for (Field declaredField : declaredFields) {
                try {
                    boolean accessible = declaredField.isAccessible();
                    // Private fields can be read only after setAccessible(true). The earlier flag
                    // is restored after a non-null value has been read.
                    declaredField.setAccessible(true);
                    try {
                        String name = declaredField.getName();
                        Object o = declaredField.get(obj);
                        if (o == null) {
                            continue;
                        }
                        String getter = o.toString();
                        if (field.contains(name)) {
                            f.append(getter);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    declaredField.setAccessible(accessible);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }

            // find() searches anywhere in the joined text, not only at its start.
            Matcher matcher = p.matcher(f);
            if (matcher.find()) {
                returnList.add(obj);
            }
        });
        return returnList;
    }

    //测试打印保存到本地
    public static void insertModel(String name, String phone, int type) {
        // Stores a GongHai task row with name, phone and type using insert-or-replace; errors are
        // only logged.
        try {
            GongHaiTaskModel gongHaiTaskModel = new GongHaiTaskModel();
            gongHaiTaskModel.setCustomerName(name);
            gongHaiTaskModel.setCellPhone(phone);
            gongHaiTaskModel.setType(type);
            YunApp.getDaoSession().getGongHaiTaskModelDao().insertOrReplaceInTx(gongHaiTaskModel);
        } catch (Exception e) {
            TeldeToLog.e("打印保存错误" + e.getMessage());
        }
    }

    //根据phone获取该数据是否打印过
    public static List<GongHaiTaskModel> getGonghaiTaskWithPhone(String phone, int type) {
        List<GongHaiTaskModel> list = null;
        try {
            // Returns rows that match both phone and type. The result is null on failure and may
            // be an empty list otherwise.
            list = YunApp.getDaoSession().getGongHaiTaskModelDao().queryBuilder().where(GongHaiTaskModelDao.Properties.CellPhone.eq(phone), GongHaiTaskModelDao.Properties.Type.eq(type)).list();
        } catch (Exception e) {
            TeldeToLog.e("打印读取错误错误" + e.getMessage());
        }
        return list;
    }

    //删除打印记录
    public static void delGonghaiTaskWithPhone(List<GongHaiTaskModel> list) {
        try {
            // Deletes the given rows in one transaction; errors are only logged.
            YunApp.getDaoSession().getGongHaiTaskModelDao().deleteInTx(list);
        } catch (Exception e) {
            TeldeToLog.e("打印删除错误错误" + e.getMessage());
        }
    }

    /**
     * 获取挂机弹屏数据
     *
     * @return
     */
    public static List<CustomerSynchroModel> getCallResult() {
        List<CustomerSynchroModel> synchroCustomer = new ArrayList<>();
        try {
            // Returns status 6 rows whose DataType is null or is neither 8 nor 9, at most 100
            // rows. The isNull branch is needed because SQL notEq is not true for a NULL DataType,
            // so those rows would otherwise be dropped. The two methods below take DataType 8 and
            // 9, so the three queries split the status 6 rows between them.
            synchroCustomer = customerSynchroModelDao.queryBuilder().where(CustomerSynchroModelDao.Properties.Status.eq(6), customerSynchroModelDao.queryBuilder().or(CustomerSynchroModelDao.Properties.DataType.isNull(), customerSynchroModelDao.queryBuilder().and(CustomerSynchroModelDao.Properties.DataType.notEq(8), CustomerSynchroModelDao.Properties.DataType.notEq(9)))).limit(100).build().list();
        } catch (Exception e) {
            TeldeToLog.e("挂机弹屏数据getCallResult==" + e.getMessage());
        }

        return synchroCustomer;
    }

    public static List<CustomerSynchroModel> getCallResultForClue() {
        List<CustomerSynchroModel> synchroCustomer = new ArrayList<>();
        try {
            // Returns status 6 rows with DataType exactly 8, with no row limit.
            synchroCustomer = customerSynchroModelDao.queryBuilder().where(CustomerSynchroModelDao.Properties.Status.eq(6), CustomerSynchroModelDao.Properties.DataType.eq(8)).build().list();
        } catch (Exception e) {
            TeldeToLog.e("挂机弹屏数据getCallResult==" + e.getMessage());
        }

        return synchroCustomer;
    }

    public static List<CustomerSynchroModel> getCallResultForFindCustomer() {
        List<CustomerSynchroModel> synchroCustomer = new ArrayList<>();
        try {
            // Returns status 6 rows with DataType exactly 9, with no row limit.
            synchroCustomer = customerSynchroModelDao.queryBuilder().where(CustomerSynchroModelDao.Properties.Status.eq(6), CustomerSynchroModelDao.Properties.DataType.eq(9)).build().list();
        } catch (Exception e) {
            TeldeToLog.e("挂机弹屏数据getCallResult==" + e.getMessage());
        }

        return synchroCustomer;
    }

    /**
     * 根据状态查询同步数据
     *
     * @param status
     * @return
     */
    public static List<CustomerSynchroModel> uploadCustomerModel(Integer status) {
        List<CustomerSynchroModel> synchroCustomerModels = new ArrayList<>();
        try {
            // Only reads: it returns synchro rows with the given status, or an empty list on
            // failure.
            synchroCustomerModels = customerSynchroModelDao
                    .queryBuilder()
                    .where(CustomerSynchroModelDao.Properties.Status.eq(status)).build().list();
        } catch (Exception e) {
            TeldeToLog.e("删除线索" + e.getMessage());
        }
        return synchroCustomerModels;
    }

    public static void delXianSuo(String cellPhone) {
        try {
            // Deletes every cache model row whose number matches exactly, in one transaction.
            customerCacheModelDao.deleteInTx(customerCacheModelDao.queryBuilder().where(CustomerCacheModelDao.Properties.CellPhone.eq(cellPhone)).build().list());
        } catch (Exception e) {
            TeldeToLog.e("删除线索" + e.getMessage());
        }
    }

    /**
     * Whether the login user is one of the customer's editors, whose IDs stand comma-separated in
     * editorID. Whole IDs are compared, so "12" is not found in "112,5".
     */
    public static boolean isLoginUserEditor(CustomerModel model) {
        // A null model or an empty editorID returns false before any split.
        return model != null && !TextUtils.isEmpty(model.getEditorID())
                && Arrays.asList(model.getEditorID().split(",")).contains(GreenDaoUtils.getLoginUserId());
    }
}
