/*
 * Reads, adds and deletes entries in the Android system contacts through the ContentResolver. Each
 * method marked @RunOnIOThread builds a JoinPoint from a static part set up in the static block.
 * It wraps its arguments plus that JoinPoint in the matching AppContactsUtils$...Closure and
 * passes it to ThreadAspect.aroundJoinPointIO; the closure's run calls the matching static ...Body
 * method. Lookups by number match three spellings: as given, and, for input of 11 or more chars,
 * as 3-4-4 groups split by spaces or by dashes. Inserts for one call go into a single applyBatch,
 * serialized by insertLocker.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import cn.leo.magic.annotation.RunOnIOThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.ContactsBean;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 操作系统通讯录
 */
public class AppContactsUtils {

    /**
     * One static part per wrapped method, filled by initJoinPoints when the class loads;
     * Factory.makeJP joins it with each call's arguments.
     */
    private static JoinPoint.StaticPart deloldPhoneJoinPoint;
    private static JoinPoint.StaticPart deleteContactsJoinPoint;
    private static JoinPoint.StaticPart deleteContactJoinPoint;
    private static JoinPoint.StaticPart delAllContactJoinPoint;
    private static JoinPoint.StaticPart insertSystemContactsJoinPoint;
    private static JoinPoint.StaticPart updateJoinPoint;

    /**
     * insertSystemContactsBody declares a local list with this name, so each batch starts empty
     * rather than adding to this one.
     */
    static ArrayList<ContentProviderOperation> operations = new ArrayList();

    /**
     * Held for the whole of insertSystemContactsBody, so the exists-checks and applyBatch of two
     * insert calls never interleave.
     */
    private static final ReentrantLock insertLocker = new ReentrantLock();


    /**
     * 判断通讯录中是否包含了相关手机号码
     */
    private static boolean isCunzaiPhone(String phone) {
        // Stays false unless the query returns at least one row. A null phone throws inside the
        // try and is caught, so it also yields false.
        boolean isCunzai = false;
        Cursor cursor = null;
        try {
            ContentResolver cr = YunApp.mContext.getContentResolver();

            String whenPhone = phone;
            String widthSpace = "";
            String widthLine = "";

            // Example: 12345678901 gives "123 4567 8901" and "123-4567-8901". Only the first 11
            // chars are used, and shorter input leaves both extra arguments empty.
            if (phone.length() >= 11) {
                widthSpace = new StringBuffer(whenPhone.subSequence(0, 3)).append(" ").append(whenPhone.substring(3, 7)).append(" ").append(whenPhone.substring(7, 11)).toString();
                widthLine = new StringBuffer(whenPhone.subSequence(0, 3)).append("-").append(whenPhone.substring(3, 7)).append("-").append(whenPhone.substring(7, 11)).toString();
            }

            // Each spelling is compared with NUMBER for equality, so numbers stored in any other
            // format are not found.
            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " in (?,?,?)";
            String[] selectionArgs = new String[]{whenPhone, widthSpace, widthLine};

            cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection, selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                isCunzai = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the normal and the exception
            // path.
            if (cursor != null) cursor.close();
        }
        return isCunzai;
    }

    // 方法体交由 ThreadAspect 在IO线程中执行
    @RunOnIOThread
    public static void deloldPhone(final String cellphone) {
        // The this and target are null because the method is static. The number and JoinPoint go
        // into the closure state in the order DeloldPhoneClosure reads them.
        JoinPoint joinPoint = Factory.makeJP(deloldPhoneJoinPoint, null, null, cellphone);
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$DeloldPhoneClosure(new Object[]{cellphone, joinPoint}).linkClosureAndJoinPoint(65536));
        // Runs ThreadAspect's after advice once the around call has returned.
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    static final void deloldPhoneBody(String cellphone, JoinPoint joinPoint) {
        // Calls deleteContactBody directly rather than deleteContact, so the deletes run on the
        // thread already executing this body, and the same JoinPoint is passed through.
        for (long rawContactId : rawContactIds(cellphone)) {
            deleteContactBody(rawContactId, joinPoint);
        }
    }

    @RunOnIOThread
    public static void deleteContacts(final List<String> dataList) {
        // Same wrapping as deloldPhone, with the list as the only argument.
        JoinPoint joinPoint = Factory.makeJP(deleteContactsJoinPoint, null, null, dataList);
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$DeleteContactsClosure(new Object[]{dataList, joinPoint}).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * Removes every system contact that holds one of the numbers.
     */
    static final void deleteContactsBody(List dataList, JoinPoint joinPoint) {
        // Null entries are skipped and others are turned into text with toString. A null list
        // throws NullPointerException here.
        for (Object phone : dataList) {
            if (phone != null) {
                deloldPhoneBody(phone.toString(), joinPoint);
            }
        }
    }

    @RunOnIOThread
    private static void deleteContact(long rawContactId) {
        // The id is boxed with Conversions.longObject for both the JoinPoint and the closure
        // state; DeleteContactClosure unboxes it again.
        JoinPoint joinPoint = Factory.makeJP(deleteContactJoinPoint, null, null, Conversions.longObject(rawContactId));
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$DeleteContactClosure(new Object[]{Conversions.longObject(rawContactId), joinPoint}).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    static final void deleteContactBody(long rawContactId, JoinPoint joinPoint) {
        try {
            // Deletes the raw contact whose _ID equals the id. Exceptions are printed and
            // swallowed, so callers get no sign of failure.
            YunApp.mContext.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts._ID + " = ?", new String[]{String.valueOf(rawContactId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw contacts holding the number, written plain, 3-4-4 with spaces or with dashes.
     */
    private static List<Long> rawContactIds(String phone) {
        List<Long> ids = new ArrayList<>();
        // Null or empty input returns an empty list without querying.
        if (TextUtils.isEmpty(phone)) {
            return ids;
        }
        String widthSpace = "";
        String widthLine = "";
        // Same three spellings as isCunzaiPhone.
        if (phone.length() >= 11) {
            widthSpace = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
            widthLine = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11);
        }
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " in (?,?,?)";
        // Only RAW_CONTACT_ID is projected, so column 0 is that id, and try-with-resources closes
        // the cursor. A raw contact holding the number in two phone rows appears twice; the second
        // delete of it then matches no row.
        try (Cursor cursor = YunApp.mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID}, selection,
                new String[]{phone, widthSpace, widthLine}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    @RunOnIOThread
    public static void delAllContact() {
        // With no arguments, the closure state holds only the JoinPoint, at index 0.
        JoinPoint joinPoint = Factory.makeJP(delAllContactJoinPoint, null, null);
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$DelAllContactClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    static final void delAllContactBody(JoinPoint joinPoint) {
    }


    /**
     * 插入通讯录
     */
    @RunOnIOThread
    private static void insertSystemContacts(final Context context, final List<CustomerModel> fenpiModels) {
        // Private entry point behind the three public insert helpers below. Context, list and
        // JoinPoint go into the state in the order InsertSystemContactsClosure casts them.
        JoinPoint joinPoint = Factory.makeJP(insertSystemContactsJoinPoint, null, null, context, fenpiModels);
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$InsertSystemContactsClosure(new Object[]{context, fenpiModels, joinPoint}).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    static final void insertSystemContactsBody(Context context, List<CustomerModel> fenpiModels, JoinPoint joinPoint) {
        ContentProviderOperation.Builder builder = null;
        // Taken before any exists-check; unlock sits in finally so a thrown exception never leaves
        // the lock held.
        ReentrantLock locker = insertLocker;
        locker.lock();
        try {
            ArrayList<ContentProviderOperation> operations = new ArrayList();
            for (int i = 0; i < fenpiModels.size(); i++) {
                CustomerModel Model = fenpiModels.get(i);
                // For i = 0 the entry is compared against a new CustomerModel instead of a
                // previous entry.
                CustomerModel preModel = i - 1 >= 0 ? fenpiModels.get(i - 1) : new CustomerModel();

                // Only neighbours are compared. Example: numbers A, A, B, A skip the second A, but
                // the fourth A is still inserted. isCunzaiPhone sees only rows already in the
                // system book, and this batch is applied only at the end.
                if (!TextUtils.isEmpty(preModel.getCellPhone()) && (preModel.getCellPhone()).equals(Model.getCellPhone())) {
                    Log.i("teldetoEnterprisep", "批量添加-存在跳出-手机号一样跳过" + preModel.getCellPhone());
                    continue;
                }
                String Name = Model.getCustomerName();
                String phoneNum = Model.getCellPhone();

                //是否存在
                if (!isCunzaiPhone(phoneNum) && !TextUtils.isEmpty(Name) && !TextUtils.isEmpty(phoneNum) && !phoneNum.startsWith("tj")) {
                    // Position of this contact's raw-contact insert in the batch;
                    // withValueBackReference later fills the id that operation yields into the
                    // name and phone rows. Example: after two earlier contacts with one number
                    // each (three operations each), this is 6.
                    int rawContactInsertIndex = operations.size();
                    // Null account type and name make a raw contact not tied to any sync account;
                    // withYieldAllowed lets the provider yield between operations of a long batch.
                    builder = ContentProviderOperation
                            .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .withYieldAllowed(true);
                    operations.add(builder.build());

                    builder = ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, Name)
                            .withYieldAllowed(true);
                    operations.add(builder.build());

                    // A comma-separated number becomes one mobile phone row per part, untrimmed.
                    // The exists-check above compared the unsplit string, not each part.
                    String[] lineMobile = phoneNum.split(",");
                    for (String aLineMobile : lineMobile) {
                        builder = ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, aLineMobile)
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, "")
                                .withYieldAllowed(true);
                        operations.add(builder.build());
                    }
                }
            }

            // applyBatch is skipped when every entry was filtered out; a failing batch is printed
            // and swallowed by the catch below.
            if (operations.size() != 0) {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            locker.unlock();
        }
    }

    @RunOnIOThread
    public static void update(String name, String number) {
        // Same wrapping as the other entry points, with name and number in the state ahead of the
        // JoinPoint.
        JoinPoint joinPoint = Factory.makeJP(updateJoinPoint, null, null, name, number);
        ThreadAspect.aspectOf().aroundJoinPointIO(new AppContactsUtils$UpdateClosure(new Object[]{name, number, joinPoint}).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    static final void updateBody(String name, String number, JoinPoint joinPoint) {
    }

    /**
     * 获得囧名
     */
    public static Map<String, Object> getNameFromPhone(String str) {
        // Fills the keys "name", "company", "remark" and "position" only with non-empty values.
        // When several phone rows match, later rows overwrite earlier values. An empty map means
        // no match or a caught error.
        String whenPhone = str;
        String widthSpace = "";
        String widthLine = "";
        Cursor cursor = null;
        Map<String, Object> map = new HashMap<>();
        try {
            ContentResolver cr = YunApp.mContext.getContentResolver();
            // A null str throws here and is caught, so the result is an empty map.
            if (str.length() >= 11) {
                widthSpace = new StringBuffer(whenPhone.subSequence(0, 3)).append(" ").append(whenPhone.substring(3, 7)).append(" ").append(whenPhone.substring(7, 11)).toString();
                widthLine = new StringBuffer(whenPhone.subSequence(0, 3)).append("-").append(whenPhone.substring(3, 7)).append("-").append(whenPhone.substring(7, 11)).toString();
            }

            String where = ContactsContract.CommonDataKinds.Phone.NUMBER + " in (?,?,?)";
            String[] whereParams = new String[]{whenPhone, widthSpace, widthLine};

            cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where, whereParams, null);
            if (cursor != null && cursor.getCount() > 0) {// 查询联系人信息，如果联系人已经存在，就取出联系人id与联系人名称
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor
                            .getColumnIndex("display_name"));
                    String company = cursor
                            .getString(cursor.getColumnIndex("company"));
                    // Despite the variable name, this holds CONTACT_ID; the note and organization
                    // queries below filter Data by CONTACT_ID as well.
                    String rawContactId = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    if (!TextUtils.isEmpty(name)) {
                        map.put("name", name);
                    }
                    if (!TextUtils.isEmpty(company)) {
                        map.put("company", company);
                    }
                    // 获取留言
                    String noteWhere = ContactsContract.Data.CONTACT_ID
                            + " = ? AND " + ContactsContract.Data.MIMETYPE
                            + " = ?";
                    String[] noteWhereParams = new String[]{rawContactId,
                            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
                    Cursor bcur = cr.query(ContactsContract.Data.CONTENT_URI,
                            null, noteWhere, noteWhereParams, null);
                    // Only the first note row of the contact is read.
                    if (bcur.moveToFirst()) {
                        String record = bcur.getString(bcur
                                .getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                        if (!TextUtils.isEmpty(record)) {
                            map.put("remark", record);
                        }
                    }
                    bcur.close();

                    // 获取职位
                    String proWhere = ContactsContract.Data.CONTACT_ID
                            + " = ? AND " + ContactsContract.Data.MIMETYPE
                            + " = ?";
                    String[] proWhereParams = new String[]{
                            rawContactId,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                    Cursor proCur = cr.query(ContactsContract.Data.CONTENT_URI,
                            null, proWhere, proWhereParams, null);
                    // The TITLE of the first organization row becomes "position".
                    if (proCur.moveToFirst()) {
                        String occu = proCur
                                .getString(proCur
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                        if (!TextUtils.isEmpty(occu)) {
                            map.put("position", occu);
                        }
                    }
                    proCur.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return map;
    }

    /**
     * Puts every customer of the local database into the system address book.
     */
    public static void insertAndUpdateContacts() {
        // The database read runs on the calling thread; only the insert goes through the IO-thread
        // wrapper.
        insertSystemContacts(YunApp.mContext, UtilsCustomer.getCustomerListsFromDatabase());
    }

    /**
     * Puts the given customers into the system address book, skipping numbers already there.
     */
    public static void insertSystemContacts(List<ContactsBean> contactsBeans) {
        // Copies just the name and cell phone, the two fields insertSystemContactsBody reads. List
        // order is kept, so adjacent duplicate numbers are still dropped there.
        List<CustomerModel> models = new ArrayList<>();
        for (ContactsBean bean : contactsBeans) {
            CustomerModel model = new CustomerModel();
            model.setCustomerName(bean.getCustomerName());
            model.setCellPhone(bean.getCellPhone());
            models.add(model);
        }
        insertSystemContacts(YunApp.mContext, models);
    }

    /**
     * Puts one customer into the system address book unless the number is already there.
     */
    public static void insertContacsts(String name, String phone) {
        // With a one-element list the neighbour check never skips anything; only the system-book,
        // empty and "tj" checks apply.
        List<CustomerModel> models = new ArrayList<>();
        CustomerModel model = new CustomerModel();
        model.setCustomerName(name);
        model.setCellPhone(phone);
        models.add(model);
        insertSystemContacts(YunApp.mContext, models);
    }


    private static void initJoinPoints() {
        // Each static part records the method's modifiers, name, declaring class, parameter types
        // and names, and void return.
        Factory factory = new Factory("AppContactsUtils.java", AppContactsUtils.class);
        deloldPhoneJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deloldPhone", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "java.lang.String", "cellphone", "", "void"), 87);
        deleteContactsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deleteContacts", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "java.util.List", "dataList", "", "void"), 129);
        deleteContactJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "deleteContact", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "long", "rawContactId", "", "void"), 146);
        delAllContactJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "delAllContact", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "", "", "", "void"), 163);
        insertSystemContactsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "insertSystemContacts", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "android.content.Context:java.util.List", "context:fenpiModels", "", "void"), 193);
        updateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "update", "com.teldeto.enterprisep.common.refactoring.AppContactsUtils", "java.lang.String:java.lang.String", "name:number", "", "void"), 254);
    }

    static {
        // Runs when the class loads, so every static part is set before any wrapper method calls
        // Factory.makeJP.
        initJoinPoints();
    }

}
