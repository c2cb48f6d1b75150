/*
 * Keeps app settings as key/value text rows in an SQLite database, config.db, alongside a table
 * that maps audio source URLs to cached file names. The first time the file is opened, onCreate
 * builds both tables and seeds the settings table with every key named by the public constants.
 * insertOrUpdate, getValue and deleteKey work on the settings table. cacheAudio, getCacheAudio and
 * clearCachedAudio work on cached_audios. Each public method gets its database from the helper on
 * every call rather than holding one.
 */
package com.garvira.ecdict.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ConfigDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Setting keys seeded in onCreate; callers pass them to insertOrUpdate and getValue, so a
     * key's spelling must match the stored row.
     */
    public static final String DB_IM_ID = "im_id";
    public static final String DB_TOKEN = "token";
    public static final String DB_USER_ID = "user_id";
    /**
     * Ten generic slots; the seed data gives only the first three non-empty values ("1", "0",
     * "0"), the rest start as "".
     */
    public static final String DB_APP_EXT_1 = "app_ext_1";
    public static final String DB_APP_EXT_2 = "app_ext_2";
    public static final String DB_APP_EXT_3 = "app_ext_3";
    public static final String DB_APP_EXT_4 = "app_ext_4";
    public static final String DB_APP_EXT_5 = "app_ext_5";
    public static final String DB_APP_EXT_6 = "app_ext_6";
    public static final String DB_APP_EXT_7 = "app_ext_7";
    public static final String DB_APP_EXT_8 = "app_ext_8";
    public static final String DB_APP_EXT_9 = "app_ext_9";
    public static final String DB_APP_EXT_10 = "app_ext_10";
    private static final String DATABASE_NAME = "config.db";
    private static final String TABLE_NAME = "config";
    private static final String COLUMN_KEY = "key";
    private static final String COLUMN_VALUE = "value";
    /**
     * Used only for its package name, which serves as the log tag in this class.
     */
    private Context mContext;

    public ConfigDatabaseHelper(Context context) {
        // Version 1. Raising it makes SQLiteOpenHelper call onUpgrade on existing installs instead
        // of onCreate, so tables or seed rows added only in onCreate would not reach them.
        super(context, DATABASE_NAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TEXT PRIMARY KEY allows one row per key, which is what lets insertOrUpdate's
        // CONFLICT_REPLACE overwrite instead of duplicating.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_KEY + " TEXT PRIMARY KEY, " +
                COLUMN_VALUE + " TEXT )");

        Log.d(mContext.getPackageName(), "ConfigDatabaseHelper onCreate");

        // Seeding uses the db handed to onCreate, so it runs once, when the database file is first
        // created.
        insertInitialData(db);

        // UNIQUE on source_url keeps one file name per URL; cacheAudio relies on it with
        // CONFLICT_IGNORE.
        String createAudioCacheTableSQL = "CREATE TABLE IF NOT EXISTS cached_audios (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "source_url TEXT NOT NULL UNIQUE, " +
                "file_name TEXT NOT NULL, " +
                "create_time INTEGER NOT NULL" +
                ")";
        db.execSQL(createAudioCacheTableSQL);
    }

    private void insertInitialData(SQLiteDatabase db) {
        // All thirteen inserts commit together. If one throws, setTransactionSuccessful is skipped
        // and endTransaction rolls every insert back; the exception is caught so onCreate still
        // creates cached_audios.
        db.beginTransaction();
        try {
            // Seeded keys hold "" rather than NULL, so getValue returns "" for an unset seeded key
            // and null only for a key with no row.
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, DB_USER_ID);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_TOKEN);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_IM_ID);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_1);
            values.put(COLUMN_VALUE, "1");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_2);
            values.put(COLUMN_VALUE, "0");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_3);
            values.put(COLUMN_VALUE, "0");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_4);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_5);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_6);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_7);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_8);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_9);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            values = new ContentValues();
            values.put(COLUMN_KEY, DB_APP_EXT_10);
            values.put(COLUMN_VALUE, "");
            db.insert(TABLE_NAME, null, values);

            db.setTransactionSuccessful(); // 提交事务
        } catch (Exception e) {
        } finally {
            db.endTransaction(); // 结束事务
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(mContext.getPackageName(), "ConfigDatabaseHelper onUpgrade");
        // 如果需要更改数据库结构，在此处处理
    }

    public void insertOrUpdate(String key, String value) {
        // Logs the key and value before every write.
        Log.d(mContext.getPackageName(), "Sqlite key:"+ key + " 设置值:" +value );
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, value);
        // REPLACE deletes any row with the same key and inserts the new one; an unknown key is
        // simply added. Passing a null value stores NULL, which getValue then returns as null.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public String getValue(String key) {
        SQLiteDatabase db = getReadableDatabase();
        // Exact, parameter-bound match on the key; the primary key ensures at most one row.
        Cursor cursor = db.query(TABLE_NAME, new String[]{COLUMN_VALUE},
                COLUMN_KEY + "=?", new String[]{key}, null, null, null);

        // moveToFirst is false when no row matched, which leads to the null return below.
        if (cursor != null && cursor.moveToFirst()) {
            String value = cursor.getString(0);
            cursor.close();
            db.close();
            return value;
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public void deleteKey(String key) {
        SQLiteDatabase db = getWritableDatabase();
        // After deletion getValue returns null, not "", and the key is not seeded again, because
        // onCreate does not run a second time.
        db.delete(TABLE_NAME, COLUMN_KEY + "=?", new String[]{key});
        db.close();
    }

    public void cacheAudio(String sourceUrl, String fileName) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("source_url", sourceUrl);
        values.put("file_name", fileName);
        // Milliseconds since the epoch at the moment of caching.
        values.put("create_time", System.currentTimeMillis());
        // IGNORE leaves an existing entry for the same URL untouched, so its first file name and
        // time win. To change a mapping, clear the table first.
        db.insertWithOnConflict("cached_audios", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        db.close();
    }

    public String getCacheAudio(String sourceUrl) {
        SQLiteDatabase db = getReadableDatabase();
        // Looks up the file name stored for the exact source URL. The result is null if the URL
        // was never cached or was cleared since.
        Cursor cursor = db.query("cached_audios",
                new String[] { "file_name" },
                "source_url = ?",
                new String[] { sourceUrl },
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            String value = cursor.getString(0);
            cursor.close();
            db.close();
            return value;
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public void clearCachedAudio(){
        SQLiteDatabase db = getWritableDatabase();
        // 删除 cached_audios 中的所有数据
        db.delete("cached_audios", null, null);
        db.close();
    }
}
