/*
 * Opens the download database and handles version changes by dropping and recreating the record
 * table, which discards the stored rows.
 */
package app.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;

import org.greenrobot.greendao.database.Database;

public class DownloadDbOpenHelper extends DownloadDaoMaster.DevOpenHelper {
    public DownloadDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        if (newVersion > oldVersion) {
            // Only a move to version 2 rebuilds the table, so 1 to 2 drops and recreates it; any
            // other target version does nothing here beyond the super call.
            if (newVersion == 2) {
                FrogAppDownloadRecordDataDao.dropTable(db, true);
                onCreate(db);
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop and recreate the table instead of failing on downgrade
        FrogAppDownloadRecordDataDao.dropTable(wrap(db), true);
        onCreate(db);
    }
}
