/*
 * Persists two kinds of records in a SQLite database opened through DatabaseOpenHelper2: rows of
 * table "l" built from LogEntry objects, and rows of table "a_list" built from JSON objects keyed
 * "1" to "16". A single process-wide instance, created by getInstance, holds one writable database
 * handle that every read and write method uses. The a_list writers pass most text fields through
 * Base64Codec.encode. queryItems reverses that column by column, only when Base64Codec.isEncoded
 * accepts the stored value, so rows stored in either form can be read back. Failures are mostly
 * swallowed, and the writers return a fixed value rather than the outcome.
 */
package com.kuaishou.weapon.sensor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  本地数据存储
 */

public class RecordDatabase {

    /**
     * Shared writable handle opened once in the constructor; every query and write goes through
     * it, and the writers skip their work when it is null.
     */
    public SQLiteDatabase database;
    private DatabaseOpenHelper2 helper;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile RecordDatabase instance = null;
    /**
     * Holds the context passed on the first successful getInstance call; later calls do not change
     * it.
     */
    private static Context appContext = null;

    /**
     * Opens the writable database at construction, so the first getInstance call does the open
     * work and any error from it escapes to that caller.
     */
    private RecordDatabase(Context context) {
        this.helper = new DatabaseOpenHelper2(context);
        this.database = this.helper.getWritableDatabase();
    }

    public static RecordDatabase getInstance(Context context) {
        // The unsynchronized check keeps later calls lock-free, and the second check inside the
        // lock stops two racing first callers from each building an instance. The context of
        // whichever caller wins is the one used; any later context argument is ignored.
        if (instance == null) {
            synchronized (RecordDatabase.class) {
                if (instance == null) {
                    appContext = context;
                    instance = new RecordDatabase(context);
                }
            }
        }
        return instance;
    }

    private DatabaseOpenHelper2 getHelper() {
        return this.helper;
    }

    /**
     * Runs a raw statement and drops any failure, so a caller cannot tell whether it ran.
     */
    private void execSql(String sql) {
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Deletes every row of table "l", because the "1 = 1" clause matches all rows; any Throwable
     * is dropped.
     */
    private void clearRecords() {
        try {
            SQLiteDatabase database = this.database;
            if(database!=null)
            database.delete("l", "1 = 1", null);
        } catch (Throwable e) {
            return;
        }
    }

    private void executeEmpty() {
        try {
            this.database.execSQL("");
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Writes one LogEntry as a row of table "l" inside its own transaction. A constraint violation
     * is swallowed and the transaction is still marked successful, so the call ends with no new
     * row and no error. Other failures are printed. The return value is 1 in every case, including
     * a null entry or a null database.
     */
    public final int insertRecord(LogEntry logEntry) {
        SQLiteStatement statement = null;
        try {
            if (logEntry != null && this.database != null) {
                statement = this.database.compileStatement("insert into l(t,s,p,c,b) values(?,?,?,?,?)");
                this.database.beginTransaction();
                statement.bindLong(1, logEntry.time);
                statement.bindLong(2, logEntry.state);
                // Null strings are stored as empty text because bindString does not accept null.
                statement.bindString(3, logEntry.packageName == null ? "" : logEntry.packageName);
                statement.bindString(4, logEntry.content == null ? "" : logEntry.content);
                statement.bindString(5, logEntry.body == null ? "" : logEntry.body);
                try {
                    statement.executeInsert();
                } catch (SQLiteConstraintException e) {

                }
                // Reached even after a swallowed constraint error, so the transaction then commits
                // with nothing inserted.
                this.database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                // endTransaction commits only if setTransactionSuccessful was reached; otherwise
                // the insert is rolled back.
                if (this.database != null) {
                    this.database.endTransaction();
                }
            } catch (Exception e) {
            }
        }
        return 1;
    }



    /**
     * Reads every row of table "l" into LogEntry objects, in whatever order the query returns
     * them, since no ordering is requested. A row that fails to convert is printed and skipped
     * while the loop continues. A failure of the query or cursor movement returns the rows
     * collected so far, possibly none. The cursor is closed on each path.
     */
    public final List<LogEntry> queryRecords() {
        Cursor cursor = null;
        ArrayList<LogEntry> arrayList = new ArrayList<>();
        try {
            cursor = this.database.query("l", null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        LogEntry logEntry = new LogEntry();
                        // Column indexes are looked up by name for each row, so the select-all
                        // query does not depend on column order.
                        logEntry.time = cursor.getLong(cursor.getColumnIndex("t"));
                        logEntry.state = cursor.getLong(cursor.getColumnIndex("s"));
                        logEntry.packageName = cursor.getString(cursor.getColumnIndex("p"));
                        logEntry.content = cursor.getString(cursor.getColumnIndex("c"));
                        logEntry.body = cursor.getString(cursor.getColumnIndex("b"));
                        arrayList.add(logEntry);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Exceptions end the read here and the partly filled list is still returned.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            // Non-Exception throwables are rethrown, but only after the cursor is closed.
            throw t;
        }
        return arrayList;
    }

    /**
     * Inserts every object of the array into a_list in one transaction, reusing one compiled
     * statement for all rows. Keys "1", "2" and "10" to "15" go through Base64Codec.encode of
     * their default-charset bytes, and "3" and "16" are stored as plain text. Keys "4", "5", "8"
     * and "9" are read with optInt and "6" and "7" with optLong, so a missing key becomes 0 or
     * empty text. Returns 1 whatever happens.
     */
    public final int insertItems(JSONArray items) {
        SQLiteStatement statement = null;
        try {
            if (items != null && items.length() > 0 && this.database != null) {
                statement = this.database.compileStatement("insert into a_list(a,p,vn,vc,i,f,l,li,b,c,d,e,pe,s,sd,st) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                this.database.beginTransaction();
                // A row rejected by a constraint is skipped and the loop goes on. Any other
                // exception jumps past setTransactionSuccessful, so endTransaction rolls back
                // every row of this call. Example: with items [obj, 5, obj], getJSONObject(1)
                // throws, and not even the first object is kept.
                for (int i = 0; i < items.length(); i++) {
                    statement.bindString(1, Base64Codec.encode(items.getJSONObject(i).optString("1").getBytes()));
                    statement.bindString(2, Base64Codec.encode(items.getJSONObject(i).optString("2").getBytes()));
                    statement.bindString(3, items.getJSONObject(i).optString("3"));
                    statement.bindLong(4, items.getJSONObject(i).optInt("4"));

                    statement.bindLong(5, items.getJSONObject(i).optInt("5"));

                    statement.bindLong(6, items.getJSONObject(i).optLong("6"));

                    statement.bindLong(7, items.getJSONObject(i).optLong("7"));

                    statement.bindLong(8, items.getJSONObject(i).optInt("8"));
                    statement.bindLong(9, items.getJSONObject(i).optInt("9"));
                    statement.bindString(10, Base64Codec.encode(items.getJSONObject(i).optString("10").getBytes()));
                    statement.bindString(11, Base64Codec.encode(items.getJSONObject(i).optString("11").getBytes()));
                    statement.bindString(12, Base64Codec.encode(items.getJSONObject(i).optString("12").getBytes()));
                    statement.bindString(13, Base64Codec.encode(items.getJSONObject(i).optString("13").getBytes()));
                    statement.bindString(14, Base64Codec.encode(items.getJSONObject(i).optString("14").getBytes()));
                    statement.bindString(15, Base64Codec.encode(items.getJSONObject(i).optString("15").getBytes()));
                    statement.bindString(16, items.getJSONObject(i).optString("16"));
                    try {
                        statement.executeInsert();
                    } catch (SQLiteConstraintException e) {

                    }
                }
                this.database.setTransactionSuccessful();
            }
        } catch (Exception e) {

        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                if (this.database != null) {
                    this.database.endTransaction();
                }
            } catch (Exception e) {
            }
        }
        return 1;

    }

    /**
     * 插入本地app信息
     *
     * @param item app json信息
     * @return 始终返回1
     */
    public final int insertItem(JSONObject item) {
        // Same column mapping as insertItems, for a single object, but written with ContentValues
        // and insert. insert reports failure through its return value instead of throwing, so a
        // rejected row is dropped silently. The result is 1 in every case.
        try {
            if (item != null && this.database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("a", Base64Codec.encode(item.optString("1").getBytes()));
                contentValues.put("p", Base64Codec.encode(item.optString("2").getBytes()));
                contentValues.put("vn", item.optString("3"));
                contentValues.put("vc", Integer.valueOf(item.optInt("4")));
                contentValues.put("i", Integer.valueOf(item.optInt("5")));
                contentValues.put("f", Long.valueOf(item.optLong("6")));
                contentValues.put("l", Long.valueOf(item.optLong("7")));
                contentValues.put("li", Integer.valueOf(item.optInt("8")));
                contentValues.put("b", Integer.valueOf(item.optInt("9")));
                contentValues.put("c", Base64Codec.encode(item.optString("10").getBytes()));
                contentValues.put("d", Base64Codec.encode(item.optString("11").getBytes()));
                contentValues.put("e", Base64Codec.encode(item.optString("12").getBytes()));
                contentValues.put("pe", Base64Codec.encode(item.optString("13").getBytes()));
                contentValues.put("s", Base64Codec.encode(item.optString("14").getBytes()));
                contentValues.put("sd", Base64Codec.encode(item.optString("15").getBytes()));
                contentValues.put("st", item.optString("16"));
                this.database.insert("a_list", null, contentValues);
            }
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * Builds a JSON array from a_list rows, mapping each column back to keys "1" to "16". Keys "1"
     * to "9" are always present. Keys "10" to "16" are left out when their column is null or
     * empty, so a reader must treat a missing key as empty.
     */
    public final JSONArray queryItems(int requestType) {
        Cursor cursor = null;
        JSONArray result = new JSONArray();
        try {
            String selection = null;
            // requestType 1 narrows the rows to those whose i column, filled from key "5", is 0.
            // Any other value reads all rows.
            if (requestType == 1) {
                selection = "i= 0";
            }
            cursor = this.database.query("a_list", null, selection, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A row that fails, for example on a decode error, is dropped without a trace,
                    // and the remaining rows are still read.
                    try {
                        JSONObject item = new JSONObject();
                        // Whether columns a and p are decoded is decided by testing p alone, so
                        // both are returned as stored or both decoded. The later text columns are
                        // each tested on their own.
                        boolean encoded = Base64Codec.isEncoded(cursor.getString(cursor.getColumnIndex("p")));
                        if (encoded) {
                            item.put("1", Base64Codec.decode(cursor.getString(cursor.getColumnIndex("a"))));
                            item.put("2", Base64Codec.decode(cursor.getString(cursor.getColumnIndex("p"))));
                        } else {
                            item.put("1", cursor.getString(cursor.getColumnIndex("a")));
                            item.put("2", cursor.getString(cursor.getColumnIndex("p")));
                        }
                        item.put("3", cursor.getString(cursor.getColumnIndex("vn")));
                        item.put("4", cursor.getInt(cursor.getColumnIndex("vc")));
                        item.put("5", cursor.getInt(cursor.getColumnIndex("i")));
                        item.put("6", cursor.getLong(cursor.getColumnIndex("f")));
                        item.put("7", cursor.getLong(cursor.getColumnIndex("l")));
                        item.put("8", cursor.getInt(cursor.getColumnIndex("li")));
                        item.put("9", cursor.getInt(cursor.getColumnIndex("b")));
                        String valueC = cursor.getString(cursor.getColumnIndex("c"));
                        if (!TextUtils.isEmpty(valueC)) {
                            if (Base64Codec.isEncoded(valueC)) {
                                valueC = Base64Codec.decode(valueC);
                            }
                            item.put("10", valueC);
                        }
                        String valueD = cursor.getString(cursor.getColumnIndex("d"));
                        if (!TextUtils.isEmpty(valueD)) {
                            if (Base64Codec.isEncoded(valueD)) {
                                valueD = Base64Codec.decode(valueD);
                            }
                            item.put("11", valueD);
                        }
                        String valueE = cursor.getString(cursor.getColumnIndex("e"));
                        if (!TextUtils.isEmpty(valueE)) {
                            if (Base64Codec.isEncoded(valueE)) {
                                valueE = Base64Codec.decode(valueE);
                            }
                            item.put("12", valueE);
                        }
                        // Only requestType 0 adds key "13". Type 1 and any other value leave it
                        // out.
                        if (requestType == 0) {
                            String valuePe = cursor.getString(cursor.getColumnIndex("pe"));
                            if (!TextUtils.isEmpty(valuePe)) {
                                if (Base64Codec.isEncoded(valuePe)) {
                                    valuePe = Base64Codec.decode(valuePe);
                                }
                                item.put("13", valuePe);
                            }
                        }
                        String valueS = cursor.getString(cursor.getColumnIndex("s"));
                        if (!TextUtils.isEmpty(valueS)) {
                            if (Base64Codec.isEncoded(valueS)) {
                                valueS = Base64Codec.decode(valueS);
                            }
                            item.put("14", valueS);
                        }
                        String valueSd = cursor.getString(cursor.getColumnIndex("sd"));
                        if (!TextUtils.isEmpty(valueSd)) {
                            if (Base64Codec.isEncoded(valueSd)) {
                                valueSd = Base64Codec.decode(valueSd);
                            }
                            item.put("15", valueSd);
                        }
                        String valueSt = cursor.getString(cursor.getColumnIndex("st"));
                        if (!TextUtils.isEmpty(valueSt)) {
                            item.put("16", valueSt);
                        }
                        result.put(item);
                    } catch (Exception e) {
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
        return result;
    }

    /**
     * 删除本地app信息
     *
     * @param p app包名
     * @return 删除成功返回true，失败返回false
     */
    public final boolean deleteItem(String p) {
        try {
            // The writers store p encoded, so the argument is encoded the same way before
            // comparing. A null p throws inside the try and yields false, while a delete that
            // matches no row still returns true.
            this.database.delete("a_list", "p=?", new String[]{Base64Codec.encode(p.getBytes())});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新本地app信息
     *
     * @param item app最新信息
     * @return 始终返回true
     */
    public final boolean updateItem(JSONObject item) {
        try {
            if (item != null && this.database != null) {
                // Key "2" is read with getString, which throws when the key is absent; the catch
                // then skips the update. The p column serves only as the match key and is not
                // rewritten.
                String[] whereArgs = new String[]{Base64Codec.encode(item.getString("2").getBytes())};
                ContentValues contentValues = new ContentValues();
                contentValues.put("a", Base64Codec.encode(item.optString("1").getBytes()));
                contentValues.put("vn", item.optString("3"));
                contentValues.put("vc", Integer.valueOf(item.optInt("4")));
                contentValues.put("i", Integer.valueOf(item.optInt("5")));
                contentValues.put("f", Long.valueOf(item.optLong("6")));
                contentValues.put("l", Long.valueOf(item.optLong("7")));
                contentValues.put("li", Integer.valueOf(item.optInt("8")));
                contentValues.put("b", Integer.valueOf(item.optInt("9")));
                contentValues.put("c", Base64Codec.encode(item.optString("10").getBytes()));
                contentValues.put("d", Base64Codec.encode(item.optString("11").getBytes()));
                contentValues.put("e", Base64Codec.encode(item.optString("12").getBytes()));
                contentValues.put("pe", Base64Codec.encode(item.optString("13").getBytes()));
                contentValues.put("s", Base64Codec.encode(item.optString("14").getBytes()));
                contentValues.put("sd", Base64Codec.encode(item.optString("15").getBytes()));
                contentValues.put("st", item.optString("16"));
                this.database.update("a_list", contentValues, "p=?", whereArgs);
            }
        } catch (Exception e) {
        }
        // Returns true even when no row matched or the update threw.
        return true;
    }

}
