/*
 * Connects FrogAppDownloadRecordData to the FROG_APP_DOWNLOAD_RECORD_DATA table for greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes
 * and the 0-based cursor offsets all describe the same twelve columns in the same order.
 * bindValues turns an entity into statement parameters, readKey and readEntity turn a cursor row
 * back, and updateKeyAfterInsert writes the new row id into the entity. Adding or moving a column
 * means changing all of these together.
 */
package com.kwai.frog.game.combus.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FrogAppDownloadRecordData to FROG_APP_DOWNLOAD_RECORD_DATA; ordinals are cursor offsets and
 * bind indexes minus one.
 */
public class FrogAppDownloadRecordDataDao extends AbstractDao<FrogAppDownloadRecordData, Long> {
    public static final String TABLENAME = "FROG_APP_DOWNLOAD_RECORD_DATA";

    public static class Properties {
        /**
         * Id is the only property marked as primary key (fourth argument true). It maps to _id,
         * which createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int and long properties match NOT NULL INTEGER columns; String properties match nullable
         * TEXT columns.
         */
        public static final Property DownloadId = new Property(1, int.class, "downloadId", false, "DOWNLOAD_ID");
        public static final Property DownloadStatus = new Property(2, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public static final Property DownloadType = new Property(3, int.class, "downloadType", false, "DOWNLOAD_TYPE");
        public static final Property Version = new Property(4, String.class, "version", false, "VERSION");
        public static final Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public static final Property Url = new Property(6, String.class, "url", false, "URL");
        public static final Property DownloadingPath = new Property(7, String.class, "downloadingPath", false, "DOWNLOADING_PATH");
        public static final Property CompletePath = new Property(8, String.class, "completePath", false, "COMPLETE_PATH");
        public static final Property CreatedTime = new Property(9, long.class, "createdTime", false, "CREATED_TIME");
        public static final Property CompletedTime = new Property(10, long.class, "completedTime", false, "COMPLETED_TIME");
        public static final Property DetailReason = new Property(11, String.class, "detailReason", false, "DETAIL_REASON");
    }

    public FrogAppDownloadRecordDataDao(DaoConfig config) {
        super(config);
    }

    public FrogAppDownloadRecordDataDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FROG_APP_DOWNLOAD_RECORD_DATA\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DOWNLOAD_ID\" INTEGER NOT NULL ,\"DOWNLOAD_STATUS\" INTEGER NOT NULL ,\"DOWNLOAD_TYPE\" INTEGER NOT NULL ,\"VERSION\" TEXT ,\"EXTRA\" TEXT ,\"URL\" TEXT ,\"DOWNLOADING_PATH\" TEXT ,\"COMPLETE_PATH\" TEXT ,\"CREATED_TIME\" INTEGER NOT NULL ,\"COMPLETED_TIME\" INTEGER NOT NULL ,\"DETAIL_REASON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists likewise turns dropping an absent table into a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROG_APP_DOWNLOAD_RECORD_DATA\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrogAppDownloadRecordData entity) {
        // Bindings are cleared first because statements are reused. A null field then stays
        // unbound, which SQLite stores as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT column assigns the next row
        // id on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Bind index is ordinal plus one: downloadId has ordinal 1 and goes to parameter 2.
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindLong(3, entity.getDownloadStatus());
        stmt.bindLong(4, entity.getDownloadType());
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String downloadingPath = entity.getDownloadingPath();
        if (downloadingPath != null) {
            stmt.bindString(8, downloadingPath);
        }
        String completePath = entity.getCompletePath();
        if (completePath != null) {
            stmt.bindString(9, completePath);
        }
        stmt.bindLong(10, entity.getCreatedTime());
        stmt.bindLong(11, entity.getCompletedTime());
        String detailReason = entity.getDetailReason();
        if (detailReason != null) {
            stmt.bindString(12, detailReason);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrogAppDownloadRecordData entity) {
        // Binds exactly as the SQLiteStatement overload does, for greenDAO's DatabaseStatement
        // wrapper. The two overloads must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getDownloadId());
        stmt.bindLong(3, entity.getDownloadStatus());
        stmt.bindLong(4, entity.getDownloadType());
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String downloadingPath = entity.getDownloadingPath();
        if (downloadingPath != null) {
            stmt.bindString(8, downloadingPath);
        }
        String completePath = entity.getCompletePath();
        if (completePath != null) {
            stmt.bindString(9, completePath);
        }
        stmt.bindLong(10, entity.getCreatedTime());
        stmt.bindLong(11, entity.getCompletedTime());
        String detailReason = entity.getDetailReason();
        if (detailReason != null) {
            stmt.bindString(12, detailReason);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. With offset 3, for example,
        // _id is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public FrogAppDownloadRecordData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is the column order. The id and the TEXT
        // columns are checked with isNull, while the NOT NULL integer columns are read directly.
        return new FrogAppDownloadRecordData(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getInt(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getLong(offset + 9), cursor.getLong(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, FrogAppDownloadRecordData entity, int offset) {
        // Fills an existing entity instead of allocating one, overwriting every field including
        // id.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDownloadId(cursor.getInt(offset + 1));
        entity.setDownloadStatus(cursor.getInt(offset + 2));
        entity.setDownloadType(cursor.getInt(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadingPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompletePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedTime(cursor.getLong(offset + 9));
        entity.setCompletedTime(cursor.getLong(offset + 10));
        entity.setDetailReason(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(FrogAppDownloadRecordData entity, long rowId) {
        // Stores the SQLite row id in the entity so later updates and deletes find its row, and
        // returns it as the key.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(FrogAppDownloadRecordData entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(FrogAppDownloadRecordData entity) {
        // True once insert has set the id or the record was read from the table with its _id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
