/*
 * Stores and reads per-business records in the yoda_biz_info table of a Room database. The insert
 * adapter turns a BizInfoDB into one INSERT OR REPLACE row, so a new row that conflicts with an
 * existing key replaces it. getAll reads back only each row's bizId and version and builds a
 * BizVersionInfo for each row.
 */
package yoda;

import android.database.Cursor;

import androidx.navigation.fragment.b_2;

import app.reflect3.JsonConverter;
import bizinfo.BizVersionInfo;
import com.kwai.yoda.util.GsonUtil;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.RoomSQLiteQuery;
import sqlite.SupportSQLiteStatement;
import storage.util.ColumnIndexUtil;
import storage.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class BizInfoDaoImpl implements BizInfoDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<BizInfoDB> insertAdapter;
    public final JsonConverter jsonConverter = new JsonConverter();
    public final b_2 mapConverter = new b_2();

    public BizInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BizInfoDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_biz_info` (`bizName`,`version`,`url`,`data`,`launchOptions`,`bizId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BizInfoDB value) {
                String text = value.bizName;
                if (text == null) {
                    stmt.delegate.bindNull(1);
                } else {
                    stmt.delegate.bindString(1, text);
                }

                // The version is bound as a long and is never bound as null.
                stmt.delegate.bindLong(2, (long)value.version);
                text = value.url;
                if (text == null) {
                    stmt.delegate.bindNull(3);
                } else {
                    stmt.delegate.bindString(3, text);
                }

                // data: strings are stored as they are, anything else as JSON ("" if that fails)
                Object data = value.data;
                if (data instanceof String) {
                    text = (String) data;
                } else {
                    text = "";
                    try {
                        text = GsonUtil.toJson(data);
                    } catch (Throwable e) {
                    }
                }
                // A String is stored unchanged. For other values the column is null only if toJson
                // returns null, and an exception leaves it as "".
                if (text == null) {
                    stmt.delegate.bindNull(4);
                } else {
                    stmt.delegate.bindString(4, text);
                }

                // launchOptions as JSON, "{}" when missing or not serializable
                Object launchOptions = value.launchOptions;
                String launchJson = "{}";
                try {
                    if (launchOptions != null) {
                        launchJson = GsonUtil.toJson(launchOptions);
                    }
                } catch (Throwable e) {
                }
                stmt.delegate.bindString(5, launchJson);
                text = value.bizId;
                if (text == null) {
                    stmt.delegate.bindNull(6);
                } else {
                    stmt.delegate.bindString(6, text);
                }

            }
        };
    }

    public List<BizVersionInfo> getAll() {
        String _sql = "select bizId, version from yoda_biz_info";
        // The 0 is the number of bind arguments, since this query has no placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check that this blocking read does not run on the main thread.
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);

        try {
            int bizIdIndex = ColumnIndexUtil.getColumnIndexSafe(cursor, "bizId");
            int versionIndex = ColumnIndexUtil.getColumnIndexSafe(cursor, "version");
            // The list is sized from the cursor's row count, so it never grows while it is filled.
            ArrayList<BizVersionInfo> result = new ArrayList<>(cursor.getCount());

            BizVersionInfo item;
            // Each pass reads one row into a new item, and the item is added when the step part of
            // the loop runs. An empty table returns an empty list.
            for(; cursor.moveToNext(); result.add(item)) {
                item = new BizVersionInfo();
                item.bizId = cursor.getString(bizIdIndex);
                item.version = cursor.getInt(versionIndex);
            }

            return result;
        } finally {
            // The cursor is closed and the statement taken by acquire is released even when
            // reading a row throws.
            cursor.close();
            statement.release();
        }
    }
}
