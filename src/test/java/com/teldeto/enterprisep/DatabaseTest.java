/*
 * Robolectric tests of the local greenDAO-backed store. The first test writes a login, a cached
 * customer and a call log through GreenDaoUtils and UtilsCustomer and reads each back by its key.
 * The second builds an older-version database file by hand and checks that opening it through
 * JoeOpenHelper upgrades it without losing the login row.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.joe.greendao.DaoMaster;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database: rows written through the program's utilities, and the schema upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void loginCustomerAndCallLogRowsAreReadBack() {
        LoginModel login = new LoginModel();
        login.setId("u1");
        login.setToken("t1");
        GreenDaoUtils.insertLoginModel(login);
        // getLoginUserId reads the id from the stored login row, so it matches the id just
        // inserted.
        assertEquals("u1", GreenDaoUtils.getLoginUserId());

        CustomerModel customer = new CustomerModel();
        customer.setCellPhone("13900000001");
        customer.setCustomerName("张三");
        UtilsCustomer.cacheCustomerInfo(customer);
        // The customer cache is keyed by cell phone, so the same number finds the cached record.
        assertEquals("张三", UtilsCustomer.getCustomerInfoFromCache("13900000001").getCustomerName());

        CallLogModel call = new CallLogModel();
        call.setCellPhone("13900000001");
        call.setStartCallTime(1000L);
        GreenDaoUtils.insertCallLog(call);
        // A fresh Robolectric test starts with an empty database, so the single inserted call is
        // at index 0.
        assertEquals("13900000001", GreenDaoUtils.queryCallLogList().get(0).getCellPhone());
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheLoginRow() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // The extra GONE column makes this table differ from the current schema, so the upgrade
        // has to carry the row across a column change.
        old.execSQL("CREATE TABLE LOGIN_MODEL (ID TEXT PRIMARY KEY NOT NULL, TOKEN TEXT, GONE TEXT)");
        old.execSQL("INSERT INTO LOGIN_MODEL (ID, TOKEN, GONE) VALUES ('u7', 't7', 'x')");
        // One below SCHEMA_VERSION, so opening the file makes the helper run its upgrade from that
        // version.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // Closed so the helper opens the file itself and sees the lowered version.
        old.close();

        // getWritableDb opens the file and runs the upgrade before the DAO session reads anything.
        DaoMaster master = new DaoMaster(new JoeOpenHelper(context, "old.db").getWritableDb());
        LoginModel kept = master.newSession().getLoginModelDao().load("u7");
        // The token only survives if the upgrade copied the row rather than dropping it.
        assertEquals("t7", kept.getToken());
    }
}
