/*
 * Opens the custombus.db SQLite file at schema version 1 and creates its passenger table on first
 * use.
 */
package com.prinolix.qrcode.hunan_xiangtan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The custom-bus passengers kept on the device (table passenger). */
public class DBCustombusHelper extends SQLiteOpenHelper {

    private static final String TABLE_PASSENGER = "passenger";

    public DBCustombusHelper(Context context) {
        super(context, "custombus.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; _id autoincrements, and the other
        // columns have no constraints, so duplicate passengers are allowed.
        db.execSQL("CREATE TABLE " + TABLE_PASSENGER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, idcard TEXT, phone TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every stored passenger (log-out). */
    public void deletePasseners() {
        // A null where clause deletes all rows; getWritableDatabase first creates the file and
        // table if they are missing.
        getWritableDatabase().delete(TABLE_PASSENGER, null, null);
    }
}
