/*
 * One unit of work over the database, holding its own configured history DAO.
 */
package com.elletra.basicmodule.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final BrowsingComicHistoryEntityDao browsingComicHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that the identity scope set next belongs only to this session
        // and the master's config stays unchanged. DaoMaster must have registered the DAO class,
        // or get returns null.
        DaoConfig config = daoConfigMap.get(BrowsingComicHistoryEntityDao.class).clone();
        config.initIdentityScope(type);
        browsingComicHistoryEntityDao = new BrowsingComicHistoryEntityDao(config, this);
        // Lets the session's generic entity methods find this DAO by entity class.
        registerDao(BrowsingComicHistoryEntity.class, browsingComicHistoryEntityDao);
    }

    public BrowsingComicHistoryEntityDao getBrowsingComicHistoryEntityDao() {
        return browsingComicHistoryEntityDao;
    }
}
