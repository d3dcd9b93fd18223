/*
 * Tests the app's content provider through the application's ContentResolver, with URIs built from
 * BASE plus a table path. Without a login, a query on LOGIN_MODEL answers a null cursor. After
 * Session.login, LOGIN_MODEL returns the phone and token. customerSynchroModel/insertlist
 * bulk-inserts customers and sends an insertcontactlist broadcast, and customerModel then supports
 * query, update and delete by CELL_PHONE. customerCacheModel is reached through separate insert,
 * query and delete paths.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data provider, as the dialer and the system apps use it. */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
    /**
     * Each test appends a table name and sometimes an operation, such as
     * customerCacheModel/insert.
     */
    static final String BASE = "content://com.teldeto.enterprisep.contentprovider/";

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void answersNothingBeforeLogin() {
        // nobody is logged in (an earlier test of this JVM may have logged in)
        YunApp.exitLoginP();
        // A null cursor is expected, not an empty one.
        assertNull(resolver().query(Uri.parse(BASE + "LOGIN_MODEL"), null, null, null, null));
    }

    @Test
    public void companionAppReadsTheLoginAndWritesCustomers() {
        Session.login("13120000031", "secret1");
        // The projection fixes the column order: PHONE is index 0 and TOKEN is index 1.
        try (Cursor login = resolver().query(Uri.parse(BASE + "LOGIN_MODEL"), new String[]{"PHONE", "TOKEN"}, null, null, null)) {
            assertTrue(login.moveToFirst());
            assertEquals("13120000031", login.getString(0));
            assertEquals(GreenDaoUtils.getLoginToken(), login.getString(1));
        }

        ContentValues row = new ContentValues();
        row.put("CELL_PHONE", "13912000031");
        row.put("CUSTOMER_NAME", "赵六");
        // Besides writing the row, the bulk insert must send a broadcast with the
        // insertcontactlist action.
        resolver().bulkInsert(Uri.parse(BASE + "customerSynchroModel/insertlist"), new ContentValues[]{row});
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.teldeto.enterprisep.insertcontactlist".equals(i.getAction())));
        Uri customers = Uri.parse(BASE + "customerModel");
        String[] phone = {"13912000031"};
        try (Cursor c = resolver().query(customers, new String[]{"CUSTOMER_NAME"}, "CELL_PHONE=?", phone, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("赵六", c.getString(0));
        }

        ContentValues rename = new ContentValues();
        rename.put("CUSTOMER_NAME", "赵六六");
        // Exactly one row matches the phone. A delete with no selection must remove nothing (0),
        // while a delete selected by the phone removes that row (1).
        assertEquals(1, resolver().update(customers, rename, "CELL_PHONE=?", phone));
        assertEquals(0, resolver().delete(customers, null, null));
        assertEquals(1, resolver().delete(customers, "CELL_PHONE=?", phone));
    }

    @Test
    public void cacheRowsAreInsertedQueriedAndDeleted() {
        Session.login("13120000032", "secret1");
        ContentValues cache = new ContentValues();
        cache.put("CELL_PHONE", "13912000032");
        cache.put("CUSTOMER_NAME", "孙七");
        // insert answers a non-null URI for the new cache row.
        assertNotNull(resolver().insert(Uri.parse(BASE + "customerCacheModel/insert"), cache));
        String[] phone = {"13912000032"};
        try (Cursor c = resolver().query(Uri.parse(BASE + "customerCacheModel/query"), null, "CELL_PHONE=?", phone, null)) {
            assertEquals(1, c.getCount());
        }
        // The delete path is its own URI, and it answers the number of rows removed.
        assertEquals(1, resolver().delete(Uri.parse(BASE + "customerCacheModel/delete"), "CELL_PHONE=?", phone));
    }

    @Test
    public void bulkInsertAnswersTheRowsWritten() {
        Session.login("13520000061", "secret1");
        ContentValues row = new ContentValues();
        row.put("CELL_PHONE", "13520000062");
        row.put("CUSTOMER_NAME", "周八");
        // bulkInsert answers the number of rows written, 1 for the single row.
        assertEquals(1, resolver().bulkInsert(Uri.parse(BASE + "customerSynchroModel/insertlist"), new ContentValues[]{row}));
    }
}
