/*
 * Builds a session that holds a single DAO for download records, set up from the config the master
 * registered.
 */
package app.download.db;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadDaoSession extends AbstractDaoSession {

    public final FrogAppDownloadRecordDataDao recordDao;

    public DownloadDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned before its identity scope is set, so each session gets its own
        // cache and sessions with different scope types never share one.
        DaoConfig recordConfig = daoConfigMap.get(FrogAppDownloadRecordDataDao.class).clone();
        recordConfig.initIdentityScope(type);
        recordDao = new FrogAppDownloadRecordDataDao(recordConfig, this);

        // Registration lets generic session calls find recordDao by entity class.
        registerDao(FrogAppDownloadRecordData.class, recordDao);
    }
}
