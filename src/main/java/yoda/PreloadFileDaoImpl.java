/*
 * Writes a PreloadFileItemDB as one row of yoda_preload_file through a Room insert adapter. A row
 * that conflicts with an existing key replaces it. The fields md5, url, filepath and name go to
 * placeholders 1 to 4 in that order.
 */
package yoda;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PreloadFileDaoImpl implements PreloadFileDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PreloadFileItemDB> insertAdapter;

    public PreloadFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PreloadFileItemDB>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `yoda_preload_file` (`md5`,`url`,`filepath`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreloadFileItemDB value) {
                String text = value.md5;
                if (text == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, text);
                }

                text = value.url;
                if (text == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, text);
                }

                text = value.filepath;
                if (text == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, text);
                }

                text = value.name;
                if (text == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, text);
                }

            }
        };
    }
}
