/*
 * Builds a DAO session on the given database and fetches the reco log record DAO, discarding both
 * and any exception.
 */
package app.log.store;

import android.database.sqlite.SQLiteDatabase;

import com.velbeno.gifshow.log.db.greendao.DaoMaster;

public class RecoLogRecordOpener {
    public RecoLogRecordOpener(SQLiteDatabase database) {
        try {
            new DaoMaster(database).newSession().getRecoLogRecordDao();
        } catch (Exception ignored) {
        }
    }
}
