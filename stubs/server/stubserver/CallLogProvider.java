package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.teldeto.enterprisep.PhoneAudio;
import com.teldeto.enterprisep.common.refactoring.TeldeToRecordUpload;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCallLogCalls;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * Stand-in for the phone's call log (android.provider.CallLog, authority call_log), which the
 * phone keeps: one SQLite table in memory with the columns the program reads and writes, so its
 * selections, arguments, sort orders (newest first by default) and "limit" parameter work as
 * written. Each change notifies the call log's observers. hangup() plays the end of a call.
 */
public class CallLogProvider extends ContentProvider {
    /** The work phone's column naming an answered call's recording in the program's recording folder. */
    public static final String RECORD_FILE = "record_file";
    private SQLiteDatabase db;

    /** Installs the call log in the running Robolectric sandbox once: a second login keeps its calls. */
    public static void register() {
        if (ShadowContentResolver.getProvider(CallLog.Calls.CONTENT_URI) == null) {
            Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        }
    }

    /**
     * What the phone does when a call with number ends after the given seconds (kind in, out or
     * missed): an outgoing call is announced (NEW_OUTGOING_CALL) and becomes the last outgoing
     * number (CallLog.Calls.getLastOutgoingCall, which Robolectric answers from its shadow), an
     * incoming or missed one rings; an answered call goes off hook and, as it ends, the phone's
     * recording of it (AMR of its length, NUMBER_START.amr) is written to the program's recording
     * folder (TeldeToRecordUpload.recordFile); the call-log row is written (date: the start; a
     * missed call lasts 0 s; an answered one names its recording in record_file); the phone goes
     * idle. Each call state is set on the telephony manager and broadcast (PHONE_STATE with the
     * number), and the program's receivers run before the next one. Answers the call's start.
     */
    public static long hangup(Context context, String number, int seconds, String kind) {
        int type;
        switch (kind) {
            case "in": type = CallLog.Calls.INCOMING_TYPE; break;
            case "out": type = CallLog.Calls.OUTGOING_TYPE; break;
            case "missed": type = CallLog.Calls.MISSED_TYPE; break;
            default: throw new IllegalArgumentException("in, out or missed: " + kind);
        }
        Context app = context.getApplicationContext();
        long start = System.currentTimeMillis() - seconds * 1000L;
        if (type == CallLog.Calls.OUTGOING_TYPE) {
            app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number), null);
            ShadowLooper.idleMainLooper();
            ShadowCallLogCalls.setLastOutgoingCall(number);
        } else {
            state(app, TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, number);
        }
        ContentValues row = new ContentValues();
        if (type != CallLog.Calls.MISSED_TYPE) {
            state(app, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, number);
            // the phone records the answered call into the program's recording folder and names the file in its row
            File record = new File(Environment.getExternalStorageDirectory() + TeldeToRecordUpload.recordFile, number + "_" + start + ".amr");
            record.getParentFile().mkdirs();
            PhoneAudio.amr(record.getPath(), seconds * 1000L);
            row.put(RECORD_FILE, record.getName());
        }
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.TYPE, type);
        row.put(CallLog.Calls.DATE, start);
        row.put(CallLog.Calls.DURATION, type == CallLog.Calls.MISSED_TYPE ? 0 : seconds);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
        state(app, TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, number);
        return start;
    }

    private static void state(Context app, int state, String name, String number) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, name).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        ShadowLooper.idleMainLooper();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
                + " duration INTEGER, type INTEGER, date INTEGER, new INTEGER, data_usage INTEGER,"
                + " geocoded_location TEXT, post_dial_digits TEXT, " + RECORD_FILE + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("calls", projection, selection, args, null, null,
                sortOrder == null ? CallLog.Calls.DEFAULT_SORT_ORDER : sortOrder, uri.getQueryParameter("limit"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("calls", null, values);
        return changed(id < 0 ? 0 : 1) == 0 ? null : ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return changed(db.delete("calls", selection, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return changed(db.update("calls", values, selection, args));
    }

    private int changed(int rows) {
        if (rows > 0) {
            getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
