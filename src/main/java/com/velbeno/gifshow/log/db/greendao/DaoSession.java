/*
 * Holds one DAO per record type for a single session over the shared database. The constructor
 * clones each registered DaoConfig, so the identity scope chosen for this session stays apart from
 * other sessions. It then registers each DAO under its entity class so the inherited generic
 * session methods can find it. clear empties both entity caches.
 */
package com.velbeno.gifshow.log.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final LogRecordDao logRecordDao;
    private final DaoConfig logRecordDaoConfig;
    private final RecoLogRecordDao recoLogRecordDao;
    private final DaoConfig recoLogRecordDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // daoConfigMap comes from DaoMaster; without a LogRecordDao entry, get returns null and
        // the clone call throws.
        this.logRecordDaoConfig = daoConfigMap.get(LogRecordDao.class).clone();
        this.logRecordDaoConfig.initIdentityScope(type);
        this.recoLogRecordDaoConfig = daoConfigMap.get(RecoLogRecordDao.class).clone();
        this.recoLogRecordDaoConfig.initIdentityScope(type);
        this.logRecordDao = new LogRecordDao(this.logRecordDaoConfig, this);
        this.recoLogRecordDao = new RecoLogRecordDao(this.recoLogRecordDaoConfig, this);
        // Maps each entity class to its DAO so the inherited insert and load calls can route by
        // entity type.
        registerDao(LogRecord.class, this.logRecordDao);
        registerDao(RecoLogRecord.class, this.recoLogRecordDao);
    }

    public void clear() {
        // Only drops cached entities; rows in the database are left as they are.
        this.logRecordDaoConfig.clearIdentityScope();
        this.recoLogRecordDaoConfig.clearIdentityScope();
    }

    public LogRecordDao getLogRecordDao() {
        return this.logRecordDao;
    }

    public RecoLogRecordDao getRecoLogRecordDao() {
        return this.recoLogRecordDao;
    }
}
