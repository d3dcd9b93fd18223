/*
 * migrate runs three phases over one database connection. Each listed DAO table that exists is
 * copied into a TEMPORARY table. The listener then drops and recreates all tables. Finally each
 * copy is merged into its new table and dropped. The order matters: dropping first would destroy
 * the only copy of the rows, and the TEMPORARY copies live only on this connection.
 */
package com.teldeto.enterprisep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps rows: each listed table is copied into a temporary table, all tables
 * are dropped and created again in the new layout, and the columns that both layouts share are
 * copied back.
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            saveToTemp(database, new DaoConfig(database, daoClass).tablename);
        }
        listener.onDropAllTables(database, true);
        // ifNotExists is false because the previous call has just dropped every table.
        listener.onCreateAllTables(database, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            restoreFromTemp(database, new DaoConfig(database, daoClass));
        }
    }

    private static void saveToTemp(Database db, String table) {
        // A table that is new in this version has no rows to keep. restoreFromTemp then finds no
        // copy and leaves the new table empty.
        if (!tableExists(db, false, table)) {
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
    }

    private static void restoreFromTemp(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        if (!tableExists(db, true, temp)) {
            return;
        }
        List<String> oldColumns = columns(db, temp);
        List<String> into = new ArrayList<>();
        List<String> from = new ArrayList<>();
        for (Property property : config.properties) {
            String column = "\"" + property.columnName + "\"";
            // Old columns missing from the new DAO are discarded. New non-primitive columns are
            // left out and take NULL or their default. Example: old (_id, NAME) and new (_id,
            // NAME, AGE int, NOTE String) give INSERT INTO "T" ("_id","NAME","AGE") SELECT
            // "_id","NAME",0 FROM "T_TEMP".
            if (oldColumns.contains(property.columnName)) {
                into.add(column);
                from.add(column);
            } else if (property.type.isPrimitive()) {
                // A new NOT NULL column gets the value an unset primitive field has.
                into.add(column);
                from.add("0");
            }
        }
        // If there is no usable column, nothing is copied, but the temporary copy is still
        // dropped.
        if (!into.isEmpty()) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", into)
                    + ") SELECT " + TextUtils.join(",", from) + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, boolean temporary, String table) {
        // TEMPORARY tables are listed in sqlite_temp_master, so restoreFromTemp looks there, while
        // saveToTemp looks in sqlite_master.
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
