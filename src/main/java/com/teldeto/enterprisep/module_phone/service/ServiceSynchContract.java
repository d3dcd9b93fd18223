/*
 * ContentObserver that, on each change it is told of, reads the single most recently updated
 * contact. It logs the contact's ID, name, phone flag and company column, then each of its phone
 * numbers with type. It uses YunApp's application-wide context and stores or returns nothing, so
 * its only output is log lines. onChange catches exceptions so a failed query does not escape the
 * observer callback.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class ServiceSynchContract extends ContentObserver {
    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public ServiceSynchContract(Handler handler) {
        super(handler);
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        TeldeToLog.e("监听数据库内容变化，产生呼叫记录   " + selfChange + " uri " + uri);

        try {
            // getAllContacts is static and keeps no state, so each change triggers a fresh query.
            getAllContacts(YunApp.mContext);
        } catch (Exception e) {
            Log.e("ddddd", e.getMessage());
        }
        super.onChange(selfChange, uri);
    }

    public static void getAllContacts(Context context) {
        String[] numberPosition = {ContactsContract.Contacts._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER,
                "company"
        };

        // A null projection returns all columns. The sort string carries "limit 1", so the loop
        // sees at most the contact with the latest last-updated timestamp.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, " contact_last_updated_timestamp desc limit 1");

        String contactId;
        String name;
        int ishas;
        String copmpany;
        try {
        // A count of 0 skips the loop, and the finally still closes the cursor.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //取出联系人名字
                name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                ishas = cursor.getInt(cursor
                        .getColumnIndex(android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // getColumnIndex returns -1 when "company" is not a column, and the value then
                // stays null instead of the read throwing.
                int companyIndex = cursor.getColumnIndex("company");
                copmpany = companyIndex >= 0 ? cursor.getString(companyIndex) : null;
                Log.e("监听dddd", contactId + "name" + name + " ==ishas== " + ishas + " =copmpany=  " + copmpany);
                // HAS_PHONE_NUMBER is above 0 only when the contact has a number, so the phone
                // table is queried only then.
                if (ishas > 0) {
                    // Selects the phone data rows whose CONTACT_ID equals the _ID just read from
                    // the contacts row.
                    Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                            + contactId, null, null);
                    while (phones.moveToNext()) {
                        // Trims the number and drops spaces and hyphens, e.g. "+1 555-0100"
                        // becomes "+15550100".
                        String number = phones.getString(phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim().replace(" ", "").replace("-", "");
                        int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        Log.e("监听dddd", contactId + "name" + name + " ==ishas== " + ishas + " =copmpany=  " + copmpany + "  -- number" + number + " -- phoneType = " + phoneType);
                    }
                    // The inner cursor is closed for each contact before the outer loop moves on.
                    phones.close();
                }
            }
        }
        } finally {
        if (cursor != null) {
            cursor.close();
        }
        }
    }
}
