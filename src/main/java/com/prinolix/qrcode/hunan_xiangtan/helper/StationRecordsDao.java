/*
 * Stores searched names in a single SQLite table and returns them newest first. addRecords deletes
 * any row with the same name before inserting, so each name appears once. The fresh autoincrement
 * id puts that name at the head of getRecordsList's id-descending order.
 */
package com.prinolix.qrcode.hunan_xiangtan.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The real-time bus search history: each searched name once, newest first.
 */
public class StationRecordsDao {

    private static final String TABLE = "station_records";
    private final SQLiteOpenHelper helper;

    public StationRecordsDao(Context context) {
        // The application context keeps the helper from holding the caller's activity; the schema
        // is version 1 with an empty onUpgrade.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "station_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /** A name searched again moves to the top. */
    public void addRecords(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Example: history [b, a] and a is searched again; a's old row goes, the new row gets the
        // highest id, and the list becomes [a, b].
        db.delete(TABLE, "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insert(TABLE, null, values);
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
