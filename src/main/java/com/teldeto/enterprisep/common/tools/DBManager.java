package com.teldeto.enterprisep.common.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The city database china_city.db under DB_PATH: T_city (city list with pinyin sort keys and
 * coordinates) and sh_area (province/city/district tree by pid, 0 for provinces).
 * openDateBase makes sure the file and both tables exist before callers open it directly.
 */
public class DBManager {

    public static final String DB_NAME = "china_city.db";
    public static String DB_PATH;

    private SQLiteDatabase database;

    public DBManager(Context context) {
        DB_PATH = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases";
    }

    public void openDateBase() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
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
