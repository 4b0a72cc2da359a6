/*
 * SQLite-backed singleton that records the package names of apps installed through ads, each with
 * its install time. It opens the SDK's database at version 1 using AdConfigManager's context. Each
 * package appears at most once because package_name is the primary key.
 */
package com.obraren.sceneadsdk.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obraren.sceneadsdk.core.AdConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过广告安装的应用包名，按安装时间倒序
 */
public class AdDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "installed_package";
    private static AdDatabase instance;

    private AdDatabase() {
        // Uses AdConfigManager's context, so the SDK must be initialised before the first
        // getInstance call.
        super(AdConfigManager.getContext(), "scenesdk_ad.db", null, 1);
    }

    public static synchronized AdDatabase getInstance() {
        if (instance == null) {
            instance = new AdDatabase();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (package_name TEXT PRIMARY KEY, install_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean hasRecords() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + TABLE + " LIMIT 1", null)) {
            // True when the table has at least one row. try-with-resources closes the cursor on
            // every path.
            return cursor.moveToFirst();
        }
    }

    public List<String> queryPackageNames(int limit) {
        List<String> names = new ArrayList<>();
        // The limit is bound as a string argument. With five rows and a limit of 3, the three most
        // recent installs come back, newest first.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT package_name FROM " + TABLE + " ORDER BY install_time DESC LIMIT ?", new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public void savePackage(String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("install_time", System.currentTimeMillis());
        // CONFLICT_REPLACE overwrites an existing row, so saving a package again refreshes its
        // time and moves it to the top of queryPackageNames.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deletePackage(String packageName) {
        // Deleting a package that is not stored affects no rows and raises no error.
        getWritableDatabase().delete(TABLE, "package_name = ?", new String[]{packageName});
    }
}
