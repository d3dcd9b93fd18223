/*
 * Exposes the EXTERNAL_USER table of the app's shared SQLite database to other apps through a
 * read-only content provider. Only query does real work: it takes the database from YunApp,
 * matches the Uri against the single registered path and returns a cursor. insert, update, delete
 * and getType return null or zero.
 */
package com.teldeto.enterprisep.newitem.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * 对外数据共享，内容提供者，为其他应用提供查询数据。
 */
public class ExternalContentProvider extends ContentProvider {

    private static final Uri QUERY_URI = Uri.parse("content://com.teldeto.enterprisep.db/externaluser");

    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Match code 1 stands for the externaluser path under this authority; query only
        // recognises this code, so any other Uri falls through the switch and yields null.
        uriMatcher.addURI("com.teldeto.enterprisep.dbprovider", "externaluser", 1);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The database is fetched on each call, not at creation; when YunApp has none, the method
        // returns null instead of a cursor.
        SQLiteDatabase mSQLHelper = YunApp.getDb();
        if (mSQLHelper != null) {
            try {
                switch (uriMatcher.match(uri)) {
                    case 1:
                        return mSQLHelper.query("EXTERNAL_USER", projection, selection, selectionArgs, null, null,
                                sortOrder);
                }
            } catch (Exception e) {
                // A failing query, such as one with a bad selection or an unknown column in the
                // projection, is logged and turns into a null cursor rather than an exception in
                // the calling app.
                TeldeToLog.e("查询数据失败 query " + e.getMessage());
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
