/*
 * Wraps the shared RecordDatabase and forwards log and app-entry calls to it. If opening the
 * database fails in the constructor, cache stays null; insertRecord, clearRecords and execSql
 * check for that, while the remaining methods assume the database was opened.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据库管理类
 */
public final class RecordManager {

    public RecordDatabase cache;
    private Context context;

    /**
     * The catch covers failures from creating the database instance, leaving cache null so
     * insertRecord can report -1.
     */
    public RecordManager(Context context) {
        try {
            this.cache = RecordDatabase.getInstance(context);
            this.context = context;
        } catch (Exception e) {
            this.cache = null;
        }
    }

    /**
     * 清空日志数据
     */
    private void clearRecords() {
        // Empties the log table through the shared handle; any Throwable is ignored.
        RecordDatabase recordCache = this.cache;
        if (recordCache != null) {
            try {
                if (recordCache.database != null) {
                    recordCache.database.delete("l", "1 = 1", null);
                }
            } catch (Throwable e) {
                return;
            }
        }
    }

    /**
     * 获取日志数据
     */
    private List<LogEntry> queryRecords() {
        return this.cache.queryRecords();
    }

    /**
     * Runs raw SQL on the shared handle only when cache is set; SQL errors are ignored.
     */
    private void execSql(String sql) {
        RecordDatabase recordCache = this.cache;
        if (recordCache != null) {
            try {
                recordCache.database.execSQL(sql);
            } catch (Exception e) {

            }
        }
    }

    private boolean insertItem(JSONObject item) {
        this.cache.insertItem(item);
        return true;
    }


    /**
     * 插入日志
     *
     * @param logEntry 日志数据
     * @return 数据库不可用时返回-1，否则返回1
     */
    public final int insertRecord(LogEntry logEntry) {
        RecordDatabase recordCache = this.cache;
        if (recordCache != null) {
            return recordCache.insertRecord(logEntry);
        }
        return -1;
    }

    public final JSONArray queryItems(int i) {
        return this.cache.queryItems(i);
    }

    /**
     * The delete matches by the Base64-encoded package name, the same form the insert paths store.
     */
    public final boolean deleteItem(String p) {
        return this.cache.deleteItem(p);
    }

    /**
     * The count-free result of insertItems is discarded; true is returned even when the batch
     * rolled back.
     */
    public final boolean insertItems(JSONArray items) {
        this.cache.insertItems(items);
        return true;
    }

    public final boolean updateItem(JSONObject item) {
        return this.cache.updateItem(item);
    }
}
