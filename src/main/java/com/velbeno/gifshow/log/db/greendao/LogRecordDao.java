/*
 * Maps LogRecord objects to rows of the LOG_RECORD SQLite table for greenDAO, which calls these
 * overrides when it inserts, updates or loads records. Each field holds one fixed column position:
 * the Properties ordinals, the column order in createTable, the bind indexes (ordinal plus one)
 * and the cursor reads (offset plus ordinal) must all agree. bindValues writes an entity into a
 * prepared statement, readEntity builds or refills one from a cursor, and updateKeyAfterInsert
 * stores the row id SQLite assigned back into the entity.
 */
package com.velbeno.gifshow.log.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the _id column, and a null id means the record has not been inserted yet.
 */
public class LogRecordDao extends AbstractDao<LogRecord, Long> {
    public static final String TABLENAME = "LOG_RECORD";

    /**
     * Ordinals give column positions and are declared out of order. For example, FailedCount has
     * ordinal 3, so it binds at index 4 and reads from cursor column offset + 3.
     */
    public static class Properties {
        public static final Property ClientTimestamp = new Property(7, Long.class, "clientTimestamp", false, "CLIENT_TIMESTAMP");
        public static final Property FailedCount = new Property(3, Integer.class, "failedCount", false, "FAILED_COUNT");
        public static final Property FirstFailTimestamp = new Property(2, Long.class, "firstFailTimestamp", false, "FIRST_FAIL_TIMESTAMP");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property IsDelayedLog = new Property(4, Boolean.class, "isDelayedLog", false, "IS_DELAYED_LOG");
        public static final Property IsHighFreq = new Property(5, Boolean.class, "isHighFreq", false, "IS_HIGH_FREQ");
        public static final Property IsSensitive = new Property(6, Boolean.class, "isSensitive", false, "IS_SENSITIVE");
        public static final Property LogContent = new Property(1, byte[].class, "logContent", false, "LOG_CONTENT");
    }

    public LogRecordDao(DaoConfig config) {
        super(config);
    }

    public LogRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing ifNotExists as true adds IF NOT EXISTS, so calling this when the table already
     * exists does not fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        // Booleans are stored as INTEGER columns holding 1 or 0. LOG_CONTENT is the only column
        // declared NOT NULL.
        db.execSQL(stringBuilder.append(str).append("\"LOG_RECORD\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"LOG_CONTENT\" BLOB NOT NULL ,").append("\"FIRST_FAIL_TIMESTAMP\" INTEGER,").append("\"FAILED_COUNT\" INTEGER,").append("\"IS_DELAYED_LOG\" INTEGER,").append("\"IS_HIGH_FREQ\" INTEGER,").append("\"IS_SENSITIVE\" INTEGER,").append("\"CLIENT_TIMESTAMP\" INTEGER);").toString());
    }

    /**
     * Passing ifExists as true adds IF EXISTS, so dropping a table that is absent does not fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        db.execSQL(builder.append("\"LOG_RECORD\"").toString());
    }

    /**
     * Binds the fields in column order. A null wrapper field is left unbound, so that column gets
     * SQL NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LogRecord entity) {
        // Prepared statements keep earlier bindings, so without this a null field would reuse the
        // value bound for the previous record.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null, index 1 stays NULL and the AUTOINCREMENT key gets a new row id from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Bound unconditionally because the column is NOT NULL, so the content must be set before
        // a write.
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
        // j starts at 1 and is used only for IS_SENSITIVE at index 7.
        long j = 1;
        if (isDelayedLog != null) {
            stmt.bindLong(5, isDelayedLog.booleanValue() ? 1 : 0);
        }
        isDelayedLog = entity.getIsHighFreq();
        if (isDelayedLog != null) {
            stmt.bindLong(6, isDelayedLog.booleanValue() ? 1 : 0);
        }
        isDelayedLog = entity.getIsSensitive();
        if (isDelayedLog != null) {
            // If IS_SENSITIVE is false, j drops to 0 and 0 is bound; if it is true, j stays 1.
            if (!isDelayedLog.booleanValue()) {
                j = 0;
            }
            stmt.bindLong(7, j);
        }
        Long clientTimestamp = entity.getClientTimestamp();
        if (clientTimestamp != null) {
            stmt.bindLong(8, clientTimestamp.longValue());
        }
    }

    /**
     * Same binding sequence for greenDAO's Database wrapper statement. Keep both overloads in step
     * when columns change.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LogRecord entity) {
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
        long j = 1;
        if (isDelayedLog != null) {
            stmt.bindLong(5, isDelayedLog.booleanValue() ? 1 : 0);
        }
        isDelayedLog = entity.getIsHighFreq();
        if (isDelayedLog != null) {
            stmt.bindLong(6, isDelayedLog.booleanValue() ? 1 : 0);
        }
        isDelayedLog = entity.getIsSensitive();
        if (isDelayedLog != null) {
            if (!isDelayedLog.booleanValue()) {
                j = 0;
            }
            stmt.bindLong(7, j);
        }
        Long clientTimestamp = entity.getClientTimestamp();
        if (clientTimestamp != null) {
            stmt.bindLong(8, clientTimestamp.longValue());
        }
    }

    /**
     * Reads only the _id column at the given offset. A NULL key comes back as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * The offset lets the record's columns start after other columns in the row. Every column
     * except LOG_CONTENT maps NULL to a null wrapper.
     */
    @Override
    public LogRecord readEntity(Cursor cursor, int offset) {
        // A boolean column reads true for any nonzero value, e.g. a stored 1 gives true and 0
        // gives false.
        return new LogRecord(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getBlob(offset + 1), cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != (short) 0), cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != (short) 0), cursor.isNull(offset + 6) ? null : Boolean.valueOf(cursor.getShort(offset + 6) != (short) 0), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
    }

    /**
     * Overwrites every field of an existing object from the cursor, using the same positions as
     * the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, LogRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setLogContent(cursor.getBlob(offset + 1));
        entity.setFirstFailTimestamp(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setFailedCount(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setIsDelayedLog(cursor.isNull(offset + 4) ? null : Boolean.valueOf(cursor.getShort(offset + 4) != (short) 0));
        entity.setIsHighFreq(cursor.isNull(offset + 5) ? null : Boolean.valueOf(cursor.getShort(offset + 5) != (short) 0));
        entity.setIsSensitive(cursor.isNull(offset + 6) ? null : Boolean.valueOf(cursor.getShort(offset + 6) != (short) 0));
        entity.setClientTimestamp(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
    }

    /**
     * Copies the row id SQLite generated into the entity, so a later update or delete of the same
     * object uses that key.
     */
    @Override
    public final Long updateKeyAfterInsert(LogRecord entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(LogRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(LogRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that entities can be changed in place, as the setters used by the in-place
     * readEntity and updateKeyAfterInsert do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
