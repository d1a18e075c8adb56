package loadingdb;

import env.AppEnvInfo;
import model.LoadingRes;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.SharedSQLiteStatement;
import sqlite.FrameworkSQLiteStatement;

/**
 * The web container's loading resources (table yoda_loading_res_info, one row per md5), with its
 * insert, clear and delete-by-md5 statements.
 */
public final class LoadingResDatabase {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LoadingRes> resDao;
    public final SharedSQLiteStatement clearStatementPool;
    public final SharedSQLiteStatement deleteStatementPool;

    public LoadingResDatabase() {
        database = new RoomDatabase(AppEnvInfo.INSTANCE.getContext(), "yoda_loading_res.db", 1, false,
                "CREATE TABLE IF NOT EXISTS `yoda_loading_res_info` (`newResUrl` TEXT, `animationType` TEXT, `state` TEXT, `md5` TEXT NOT NULL, PRIMARY KEY(`md5`))");
        resDao = new EntityInsertionAdapter<LoadingRes>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_loading_res_info` (`newResUrl`,`animationType`,`state`,`md5`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, LoadingRes entity) {
                LoadingConfigDatabase.bindText(statement, 1, entity.resUrl);
                LoadingConfigDatabase.bindText(statement, 2, entity.resType);
                LoadingConfigDatabase.bindText(statement, 3, entity.status);
                LoadingConfigDatabase.bindText(statement, 4, entity.md5);
            }
        };
        clearStatementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from yoda_loading_res_info";
            }
        };
        deleteStatementPool = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from yoda_loading_res_info where md5 = ?";
            }
        };
    }
}
