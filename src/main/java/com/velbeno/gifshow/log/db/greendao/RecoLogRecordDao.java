/*
 * Maps RecoLogRecord objects to the five-column RECO_LOG_RECORD table for greenDAO. The layout is
 * the same as for the other log table, minus the high-frequency, sensitive and client-timestamp
 * columns. Writes go through bindValues, loads go through readEntity at a cursor offset, and after
 * an insert the generated row id is written back by updateKeyAfterInsert. Column positions
 * (ordinals 0 to 4) must match across the table definition, the bind indexes and the cursor reads.
 */
package com.velbeno.gifshow.log.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RecoLogRecordDao extends AbstractDao<RecoLogRecord, Long> {
    public static final String TABLENAME = "RECO_LOG_RECORD";

    /**
     * Declared out of order. The ordinal n is the column position, so IsDelayedLog (4) binds at
     * index 5 and reads from offset + 4.
     */
    public static class Properties {
        public static final Property FailedCount = new Property(3, Integer.class, "failedCount", false, "FAILED_COUNT");
        public static final Property FirstFailTimestamp = new Property(2, Long.class, "firstFailTimestamp", false, "FIRST_FAIL_TIMESTAMP");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property IsDelayedLog = new Property(4, Boolean.class, "isDelayedLog", false, "IS_DELAYED_LOG");
        public static final Property LogContent = new Property(1, byte[].class, "logContent", false, "LOG_CONTENT");
    }

    public RecoLogRecordDao(DaoConfig config) {
        super(config);
    }

    public RecoLogRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The optional IF NOT EXISTS makes this a no-op when the table exists already. Column order
     * here fixes the positions that the ordinals assume.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL(stringBuilder.append(str).append("\"RECO_LOG_RECORD\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"LOG_CONTENT\" BLOB NOT NULL ,").append("\"FIRST_FAIL_TIMESTAMP\" INTEGER,").append("\"FAILED_COUNT\" INTEGER,").append("\"IS_DELAYED_LOG\" INTEGER);").toString());
    }

    /**
     * The optional IF EXISTS avoids an error when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        db.execSQL(builder.append("\"RECO_LOG_RECORD\"").toString());
    }

    /**
     * Fills indexes 1 to 5 in column order and skips null wrapper fields, so those columns stay
     * NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecoLogRecord entity) {
        // Clears values left over from the previous use of this statement, so skipped fields
        // cannot carry over another record's data.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Always bound, since LOG_CONTENT is NOT NULL in the table.
        stmt.bindBlob(2, entity.getLogContent());
        Long firstFailTimestamp = entity.getFirstFailTimestamp();
        if (firstFailTimestamp != null) {
            stmt.bindLong(3, firstFailTimestamp.longValue());
        }
        Integer failedCount = entity.getFailedCount();
        if (failedCount != null) {
            stmt.bindLong(4, (long) failedCount.intValue());
        }
        Boolean isDelayedLog = entity.getIsDelayedLog();
        if (isDelayedLog != null) {
            // Stored as 1 for true and 0 for false.
            stmt.bindLong(5, isDelayedLog.booleanValue() ? 1 : 0);
        }
    }

    /**
     * Mirror of the SQLiteStatement overload for greenDAO's statement wrapper.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RecoLogRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindBlob(2, entity.getLogContent());
        Long firstFailTimestamp = entity.getFirstFailTimestamp();
        if (firstFailTimestamp != null) {
            stmt.bindLong(3, firstFailTimestamp.longValue());
        }
        Integer failedCount = entity.getFailedCount();
        if (failedCount != null) {
            stmt.bindLong(4, (long) failedCount.intValue());
        }
        Boolean isDelayedLog = entity.getIsDelayedLog();
        if (isDelayedLog != null) {
            stmt.bindLong(5, isDelayedLog.booleanValue() ? 1 : 0);
        }
    }

    /**
     * Returns null when _id is NULL at that position.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new record from columns offset through offset + 4. A nonzero IS_DELAYED_LOG reads
     * as true.
     */
    @Override
    public RecoLogRecord readEntity(Cursor cursor, int offset) {
        return new RecoLogRecord(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getBlob(offset + 1), cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != (short) 0));
    }

    /**
     * Refills an existing object field by field from the same column positions.
     */
    @Override
    public void readEntity(Cursor cursor, RecoLogRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setLogContent(cursor.getBlob(offset + 1));
        entity.setFirstFailTimestamp(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setFailedCount(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setIsDelayedLog(cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != (short) 0));
    }

    /**
     * Assigns the SQLite row id to the entity and also returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(RecoLogRecord entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(RecoLogRecord entity) {
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecoLogRecord entity) {
        // Requires a non-null entity, because getId is called without a check.
        return entity.getId() != null;
    }

    /**
     * Entities are mutable, matching the setters used when refilling from a cursor and after
     * insert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
