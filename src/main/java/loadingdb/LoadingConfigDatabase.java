package loadingdb;

import env.AppEnvInfo;
import model.LoadingConfig;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.SharedSQLiteStatement;
import sqlite.FrameworkSQLiteStatement;

/**
 * The web container's loading configs (table yoda_loading_config_info, one row per loading type),
 * with its insert and clear statements.
 */
public final class LoadingConfigDatabase {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LoadingConfig> configDao;
    public final SharedSQLiteStatement clearStatementPool;

    public LoadingConfigDatabase() {
        database = new RoomDatabase(AppEnvInfo.INSTANCE.getContext(), "yoda_loading_config.db", 1, false,
                "CREATE TABLE IF NOT EXISTS `yoda_loading_config_info` (`loadingText` TEXT, `loadingTextColor` TEXT, `bgColor` TEXT, `timeout` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `offsetTop` INTEGER NOT NULL, `resMd5` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        configDao = new EntityInsertionAdapter<LoadingConfig>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_loading_config_info` (`loadingText`,`loadingTextColor`,`bgColor`,`timeout`,`width`,`height`,`offsetTop`,`resMd5`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, LoadingConfig entity) {
                bindText(statement, 1, entity.loadingText);
                bindText(statement, 2, entity.loadingTextColor);
                bindText(statement, 3, entity.bgColor);
                statement.delegate.bindLong(4, entity.timeout);
                statement.delegate.bindLong(5, entity.width);
                statement.delegate.bindLong(6, entity.height);
                statement.delegate.bindLong(7, entity.offsetTop);
                bindText(statement, 8, entity.resMd5);
                bindText(statement, 9, entity.loadingType);
            }
        };
        clearStatementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from yoda_loading_config_info";
            }
        };
    }

    /** Binds the text, or SQL NULL for null. */
    static void bindText(FrameworkSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.delegate.bindNull(index);
        } else {
            statement.delegate.bindString(index, value);
        }
    }
}
