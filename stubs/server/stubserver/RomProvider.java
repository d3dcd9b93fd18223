package stubserver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the work phone ROM's content providers that the program queries: the dialer's
 * device info (imei1, imei2), phone numbers (number1, number2), server domain (url), the JD SMS
 * table (rows inserted are kept) and the enterprise service's provider (call getPhoneMode,
 * getLoginInfo). It answers from settings: stub.imei, stub.phone, stub.domain and
 * stub.companyMode. register() installs it under Robolectric for every authority.
 */
public class RomProvider extends ContentProvider {
    static final String[] AUTHORITIES = {"com.android.dialer.deviceInfo", "com.android.dialer.phonenumber",
            "com.android.dialer.domain", "com.android.dialer.jdsms",
            "com.teldeto.enterprisep.service.provider.EnterpriseProvider"};
    private static final List<Object[]> SMS = new ArrayList<>();

    /** Registers the stand-in for each ROM authority in the running Robolectric sandbox. */
    public static void register() {
        for (String authority : AUTHORITIES) {
            Robolectric.setupContentProvider(RomProvider.class, authority);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c;
        switch (uri.getAuthority()) {
            case "com.android.dialer.deviceInfo":
                c = new MatrixCursor(new String[]{"imei1", "imei2"});
                c.addRow(new Object[]{System.getProperty("stub.imei", "861234567890123"), ""});
                return c;
            case "com.android.dialer.phonenumber":
                c = new MatrixCursor(new String[]{"number1", "number2"});
                c.addRow(new Object[]{System.getProperty("stub.phone", ""), ""});
                return c;
            case "com.android.dialer.domain":
                c = new MatrixCursor(new String[]{"url"});
                c.addRow(new Object[]{StubServer.domain()});
                return c;
            case "com.android.dialer.jdsms":
                c = new MatrixCursor(new String[]{"address", "body", "date"});
                synchronized (SMS) {
                    SMS.forEach(c::addRow);
                }
                return c;
            default:
                return null;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("getPhoneMode".equals(method)) {
            Bundle b = new Bundle();
            b.putBoolean("isCompanyMode", Boolean.getBoolean("stub.companyMode"));
            return b;
        }
        // getLoginInfo: nobody is logged in on the enterprise side.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!"com.android.dialer.jdsms".equals(uri.getAuthority())) {
            return null;
        }
        synchronized (SMS) {
            SMS.add(new Object[]{values.getAsString("address"), values.getAsString("body"), values.getAsString("date")});
            return Uri.withAppendedPath(uri, String.valueOf(SMS.size()));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
