/*
 * Wraps greenDAO access to three customer tables (customer models, cached customer models and
 * customer sync models), each reached through a DAO taken from YunApp's shared session when the
 * class is first loaded. Writers give each customer a pinyin sort key, insert or replace it, and
 * send a customer broadcast. Readers build QueryBuilder queries filtered by phone, name, progress,
 * level or editor, mostly ordered by that sort key. Most methods catch exceptions, log them and
 * fall back to null, 0 or doing nothing. Deleting all customers is handed to ThreadAspect's IO
 * around advice, which receives the real body through the closure class.
 */
package com.teldeto.common.utils;

import android.text.TextUtils;

import cn.leo.magic.annotation.RunOnIOThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.joe.greendao.CustomerCacheModelDao;
import com.joe.greendao.CustomerModelDao;
import com.joe.greendao.CustomerSynchroModelDao;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppContactsUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.model.bean.CustomerCacheModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 类描述：客户相关业务的数据库操作
 */
public class UtilsCustomer {

    /**
     * Static join-point part for executions of deleteAllCustomer; it is filled by ajc$preClinit in
     * the static block and read on every deleteAllCustomer call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Returns the customer table's row count after emptying the DAO's identity scope, or 0 if
     * either call throws.
     */
    public static long getCustomerCount() {
        try {
            customerModelDao.detachAll();
            return customerModelDao.count();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return 0;
    }

    static {
        // Must run before deleteAllCustomer is ever called, since that method builds its join
        // point from ajc$tjp_0.
        ajc$preClinit();
        // Assigning fields declared further down is legal here, and because those declarations
        // have no initializer these values are kept; YunApp.daoSession must be non-null when this
        // class is first used, or class initialization fails.
        customerModelDao = YunApp.daoSession.getCustomerModelDao();
        customerCacheModelDao = YunApp.daoSession.getCustomerCacheModelDao();
        customerSynchroModelDao = YunApp.daoSession.getCustomerSynchroModelDao();
    }

    /**
     * These three DAOs are shared by every static method, with no locking of their own.
     */
    static CustomerModelDao customerModelDao;
    static CustomerCacheModelDao customerCacheModelDao;
    static CustomerSynchroModelDao customerSynchroModelDao;

    // 为 deleteAllCustomer 的切面织入准备连接点
    private static void ajc$preClinit() {
        // In the signature, "9" is the modifier bits for public plus static, matching
        // deleteAllCustomer.
        Factory factory = new Factory("UtilsCustomer.java", UtilsCustomer.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "deleteAllCustomer", "com.teldeto.common.utils.UtilsCustomer", "", "", "",
                        "void"), 172);
    }

    /**
     * Null input does nothing, and a phone starting with "100" returns with neither a write nor a
     * broadcast. An empty phone skips the write but still broadcasts.
     */
    public static void cacheCustomerInfo(CustomerModel customerModel) {
        if (customerModel == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(customerModel.getCellPhone())) {
                if (customerModel.getCellPhone().startsWith("100")) {
                    return;
                }

                if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
                    // The sort key is only refreshed when a name is present; otherwise whatever
                    // nameSort the model already has is stored.
                    customerModel.setNameSort(PhoneUtil.getPinYinCase(customerModel.getCustomerName()));
                }
                customerModelDao.insertOrReplaceInTx(customerModel);
            }
            SendBroadcast.addCustomer(YunApp.mContext, null);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
    }

    /**
     * Unlike the single-model overload, there is no phone check here, and a blank name gets the
     * sort key "#" so it still sorts. The models are changed in place. A null element throws
     * inside the loop, so the catch logs it and nothing is written.
     */
    public static void cacheCustomerInfo(List<CustomerModel> customerList) {
        if (customerList == null) {
            return;
        }
        try {
            final List<CustomerModel> inserModels = new ArrayList<>();
            for (CustomerModel customerModel : customerList) {
                if (TextUtils.isEmpty(customerModel.getCustomerName())) {
                    customerModel.setNameSort("#");
                } else {
                    customerModel.setNameSort(PhoneUtil.getPinYinCase(customerModel.getCustomerName()));
                }
                inserModels.add(customerModel);
            }
            // The batch insert runs inside a session transaction. If it throws, the contacts
            // update and the broadcast are both skipped.
            YunApp.daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    customerModelDao.insertOrReplaceInTx(inserModels);
                }
            });
            // Passes a copy of the inserted list, so later changes to inserModels do not reach the
            // contacts update.
            AppContactsUtils.insertAndUpdateContacts(new CopyOnWriteArrayList<>(inserModels));
            SendBroadcast.addCustomer(YunApp.mContext, null);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
    }


    /**
     * 删除本地客户信息
     */
    public static void deleteCustomer(CustomerModel customerModel) {
        // Deletes the stored row found by phone, not the passed object. A null argument throws
        // here because this lookup sits outside the try; a lookup that finds nothing deletes
        // nothing.
        CustomerModel customerModel_cached = getCustomerInfoFromCache(customerModel.getCellPhone());
        if (customerModel_cached != null) {
            try {
                customerModelDao.delete(customerModel_cached);
            } catch (Exception e) {
                TeldeToLog.e("数据库操作出错" + e.getMessage());
            }
        }

    }

    /**
     * 批量删除本地客户信息
     */
    public static void deleteCustomer(List<String> customerModels) {
        try {
            // A null or empty phone list makes the lookup return null, so nothing is deleted.
            List<CustomerModel> toBeDeleted = getCustomersInfoFromCache(customerModels);
            if (toBeDeleted != null) {
                customerModelDao.deleteInTx(toBeDeleted);
            }
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }

    }

    /**
     * 根据多个telephone获取多个customer对象
     */
    public static List<CustomerModel> getCustomersInfoFromCache(List<String> cellPhones) {
        // Returns null rather than an empty list for null or empty input. This method has no try,
        // so database errors reach the caller.
        List<CustomerModel> customerModels = null;
        if (cellPhones != null && cellPhones.size() != 0) {
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property cellPhoneProperty = CustomerModelDao.Properties.CellPhone;
            queryBuilder.where(cellPhoneProperty.in(cellPhones));
            customerModels = queryBuilder.build().forCurrentThread().list();
        }
        return customerModels;
    }


    @RunOnIOThread
    public static void deleteAllCustomer() {
        // The join point has null this and target because the method is static; the closure
        // carries it to run deleteAllCustomer_aroundBody0. That body runs only if
        // aroundJoinPointIO proceeds with the closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        ThreadAspect threadAspect = ThreadAspect.aspectOf();
        Object[] closureState = {joinPoint};
        threadAspect.aroundJoinPointIO(new UtilsCustomer$AjcClosure1(closureState).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * The actual deletion: it clears the whole customer table and logs any failure. The joinPoint
     * argument is not used.
     */
    static final void deleteAllCustomer_aroundBody0(JoinPoint joinPoint) {
        try {
            customerModelDao.deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
    }

    /**
     * Matches s as a substring of phone, name, company or position (any one suffices), ANDed with
     * a non-null Id. For example, s = "13" matches a name or phone containing "13". Any % or _ in
     * s acts as a wildcard, and errors are not caught.
     */
    public static List<CustomerModel> searchCustomer(String s) {
        QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
        queryBuilder.whereOr(CustomerModelDao.Properties.CellPhone.like("%" + s + "%"),
                CustomerModelDao.Properties.CustomerName.like("%" + s + "%"),
                CustomerModelDao.Properties.Company.like("%" + s + "%"),
                CustomerModelDao.Properties.Position.like("%" + s + "%"));
        queryBuilder.where(CustomerModelDao.Properties.Id.isNotNull());

        return queryBuilder.build().forCurrentThread().list();
    }

    /**
     * 根据一个phone来获取本地用户缓存信息
     */
    public static CustomerModel getCustomerInfoFromCache(String cellPhone) {
        // Emptying the identity scope makes unique() load a fresh entity. If two rows share the
        // phone, unique() throws, the catch logs it, and the method returns null.
        if (TextUtils.isEmpty(cellPhone)) {
            return null;
        }
        try {
            customerModelDao.detachAll();
            QueryBuilder<CustomerModel> customerCacheModelQueryBuilder = customerModelDao.queryBuilder();
            customerCacheModelQueryBuilder.where(CustomerModelDao.Properties.CellPhone.eq(cellPhone));
            CustomerModel customerModel = (CustomerModel) customerCacheModelQueryBuilder.build().forCurrentThread().unique();
            return customerModel;
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return null;
    }

    /**
     * 根据一个telephone来获取客户缓存信息
     */
    public static CustomerCacheModel getCustomerInfoFromCacheModel(String cellPhone) {
        // When several rows share the phone, the first listed is returned.
        if (TextUtils.isEmpty(cellPhone)) {
            return null;
        }
        try {
            QueryBuilder<CustomerCacheModel> customerCacheModelQueryBuilder = customerCacheModelDao.queryBuilder();
            customerCacheModelQueryBuilder.where(CustomerCacheModelDao.Properties.CellPhone.eq(cellPhone));
            List<CustomerCacheModel> customerCacheModels = customerCacheModelQueryBuilder.build().forCurrentThread().list();
            if (customerCacheModels == null || customerCacheModels.size() <= 0) {
                // This reruns the same condition after the list came back empty, so unique() finds
                // no row and the method returns null.
                customerCacheModelQueryBuilder = customerCacheModelDao.queryBuilder();
                customerCacheModelQueryBuilder.where(CustomerCacheModelDao.Properties.CellPhone.eq(cellPhone));
                return (CustomerCacheModel) customerCacheModelQueryBuilder.build().forCurrentThread().unique();

            } else {
                return customerCacheModels.get(0);
            }
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return null;
    }

    /**
     * 根据cellPhone来缓存客户需要同步的信息
     */
    public static void synchroCacheCustomerInfo(CustomerSynchroModel customerSynchroModel) {
        // Copying the stored row's dbId makes saveInTx update that row instead of inserting a
        // second one for the same phone. A null argument or any database error is not caught.
        CustomerSynchroModel cachedModel = getSynchroCustomerInfoFromCache(customerSynchroModel.getCellPhone());
        if (cachedModel != null) {
            customerSynchroModel.setDbId(cachedModel.getDbId());
        }
        customerSynchroModelDao.detachAll();
        customerSynchroModelDao.saveInTx(customerSynchroModel);
    }


    /**
     * 同步删除哪里是多余的
     */
    public static void synchroDelete(List<CustomerSynchroModel> models) {
        // Null does nothing; the rows are removed by entity key in one transaction.
        if (models == null) {
            return;
        }
        try {
            customerSynchroModelDao.deleteInTx(models);
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
    }

    /**
     * An empty phone is ignored, and a row is deleted only if one matches and it has a dbId.
     */
    public static void synchroDelete(String cellPhone, WhereCondition... whereCondition) {
        if (TextUtils.isEmpty(cellPhone)) {
            return;
        }
        try {
            CustomerSynchroModel customerSynchroModel = getSynchroCustomerInfoFromCache(cellPhone, whereCondition);
            if (customerSynchroModel != null && customerSynchroModel.getDbId() != null) {
                customerSynchroModelDao.deleteInTx(customerSynchroModel);
            }
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
    }

    /**
     * 根据手机号和properties数组来获得同步属性
     */
    public static CustomerSynchroModel getSynchroCustomerInfoFromCache(String cellPhone, WhereCondition... whereConditions) {
        // The extra conditions are ANDed with the phone match; with no varargs only the phone is
        // used. The first match is returned, and the empty-list fallback repeats the same query,
        // so it yields null. Errors are not caught.
        QueryBuilder<CustomerSynchroModel> customerCacheModelQueryBuilder = customerSynchroModelDao.queryBuilder();
        customerCacheModelQueryBuilder.where(CustomerSynchroModelDao.Properties.CellPhone.eq(cellPhone), whereConditions);
        List<CustomerSynchroModel> customerSynchroModels = customerCacheModelQueryBuilder.build().forCurrentThread().list();
        if (customerSynchroModels == null || customerSynchroModels.size() <= 0) {
            customerCacheModelQueryBuilder = customerSynchroModelDao.queryBuilder();
            customerCacheModelQueryBuilder.where(CustomerSynchroModelDao.Properties.CellPhone.eq(cellPhone), whereConditions);
            return (CustomerSynchroModel) customerCacheModelQueryBuilder.build().forCurrentThread().unique();
        } else {
            return customerSynchroModels.get(0);
        }
    }

    /**
     * 获得本地客户数据
     */
    public static List<CustomerModel> getCustomerListsFromDatabase() {
        // Returns every customer whose name and phone are both non-null, ordered by NameSort and
        // then name with localized string collation. It returns null on error.
        List<CustomerModel> customerList = null;
        try {
            customerModelDao.detachAll();
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property customerNameProperty = CustomerModelDao.Properties.CustomerName;
            queryBuilder.where(customerNameProperty.isNotNull(), CustomerModelDao.Properties.CellPhone.isNotNull());
            queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort);
            queryBuilder.orderAsc(customerNameProperty);
            queryBuilder.preferLocalizedStringOrder();

            customerList = queryBuilder.build().forCurrentThread().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return customerList;
    }

    /**
     * The same filter and order as the full list, narrowed to rows whose Progress is in objects
     * and paged from zero. For example, pageSize 20 and pageNum 2 give offset 40, so rows 40 to 59
     * are returned.
     */
    public static List<CustomerModel> getCustomerListsFromPageDatabase(int pageSize, int pageNum, Object... objects) {
        List<CustomerModel> customerList = null;
        try {
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property customerNameProperty = CustomerModelDao.Properties.CustomerName;
            queryBuilder.where(customerNameProperty.isNotNull(), CustomerModelDao.Properties.CellPhone.isNotNull(), CustomerModelDao.Properties.Progress.in(objects));
            queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort);
            queryBuilder.orderAsc(customerNameProperty);
            queryBuilder.preferLocalizedStringOrder();

            queryBuilder.offset(pageNum * pageSize);
            queryBuilder.limit(pageSize);
            customerList = queryBuilder.build().forCurrentThread().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return customerList;
    }

    /**
     * Same paging as the overload above, without the Progress filter.
     */
    public static List<CustomerModel> getCustomerListsFromPageDatabase(int pageSize, int pageNum) {
        List<CustomerModel> customerList = null;
        try {
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property customerNameProperty = CustomerModelDao.Properties.CustomerName;
            queryBuilder.where(customerNameProperty.isNotNull(), CustomerModelDao.Properties.CellPhone.isNotNull());
            queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort);
            queryBuilder.orderAsc(customerNameProperty);
            queryBuilder.preferLocalizedStringOrder();

            queryBuilder.offset(pageNum * pageSize);
            queryBuilder.limit(pageSize);
            customerList = queryBuilder.build().forCurrentThread().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return customerList;
    }

    /**
     * Despite the variable name, the filter is CustLevel equal to "1", ordered by NameSort only.
     * There is no non-null name or phone check, and no paging.
     */
    public static List<CustomerModel> getFollowCustomerListsFromPageDatabase() {
        List<CustomerModel> customerList = null;
        try {
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property customerNameProperty = CustomerModelDao.Properties.CustLevel;
            queryBuilder.where(customerNameProperty.eq("1"));
            queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort);
            customerList = queryBuilder.build().forCurrentThread().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return customerList;
    }

    /**
     * Keeps rows whose EditorID is among the values returned by AppFunctionUtils.getLoginUserId(),
     * ordered by NameSort, or returns null on error.
     */
    public static List<CustomerModel> getTeamCustomerListsFromPageDatabase() {
        List<CustomerModel> customerList = null;
        try {
            QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
            Property customerNameProperty = CustomerModelDao.Properties.EditorID;
            queryBuilder.where(customerNameProperty.in(AppFunctionUtils.getLoginUserId()));
            queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort);
            customerList = queryBuilder.build().forCurrentThread().list();
        } catch (Exception e) {
            TeldeToLog.e("数据库操作出错" + e.getMessage());
        }
        return customerList;
    }
}
