package com.teldeto.enterprisep.common.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The city database china_city.db under DB_PATH: T_city (city list with pinyin sort keys and
 * coordinates) and sh_area (province/city/district tree by pid, 0 for provinces).
 * openDateBase copies the shipped assets/china_city.db there when it is missing, and makes sure
 * both tables exist before callers open it directly.
 */
public class DBManager {

    public static final String DB_NAME = "china_city.db";
    public static String DB_PATH;

    private SQLiteDatabase database;
    private final Context context;

    public DBManager(Context context) {
        this.context = context.getApplicationContext();
        DB_PATH = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases";
    }

    public void openDateBase() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!new File(dir, DB_NAME).exists()) {
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(new File(dir, DB_NAME))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e("DBManager", "china_city.db not copied", e);
                new File(dir, DB_NAME).delete();
            }
        }
        database = SQLiteDatabase.openOrCreateDatabase(new File(dir, DB_NAME), null);
        database.execSQL("CREATE TABLE IF NOT EXISTS T_city (CityName TEXT, NameSort TEXT, AllNameSort TEXT,"
                + " Longitude TEXT, Latitude TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS sh_area (id INTEGER PRIMARY KEY, pid INTEGER, shortname TEXT,"
                + " lng TEXT, lat TEXT)");
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
