package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the record store: table l for collected events and table a_list for app entries, keyed by
 * their encoded package name.
 */
public class DatabaseOpenHelper2 extends SQLiteOpenHelper {
    private static final String NAME = "weapon_records.db";
    private static final int VERSION = 1;

    public DatabaseOpenHelper2(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists l(id integer primary key autoincrement, t integer, s integer, p text, c text, b text)");
        db.execSQL("create table if not exists a_list(a text, p text unique, vn text, vc integer, i integer, f integer, l integer,"
                + " li integer, b integer, c text, d text, e text, pe text, s text, sd text, st text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
