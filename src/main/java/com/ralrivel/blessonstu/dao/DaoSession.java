/*
 * Holds one DAO per entity type (ChatSingleBean, Ad, HttpCache and User) for a single Database.
 * For each type, the constructor copies the DAO's configuration from the shared map, gives the
 * copy its own identity scope, builds the DAO on it and registers the DAO under its entity class.
 * clear() empties those scopes again.
 */
package com.ralrivel.blessonstu.dao;

import com.ralrivel.blessonstu.modules.clazz.entity.ChatSingleBean;
import com.ralrivel.db.entities.Ad;
import com.ralrivel.db.entities.HttpCache;
import com.ralrivel.db.entities.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; they own the identity caches that clear() empties.
     */
    private final DaoConfig chatSingleBeanDaoConfig;
    private final DaoConfig adDaoConfig;
    private final DaoConfig httpCacheDaoConfig;
    private final DaoConfig userDaoConfig;

    private final ChatSingleBeanDao chatSingleBeanDao;
    private final AdDao adDao;
    private final HttpCacheDao httpCacheDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps each identity scope tied to this session rather than to the shared map.
        // The map must hold an entry for every DAO class, or get returns null and the clone call
        // throws NullPointerException.
        chatSingleBeanDaoConfig = daoConfigMap.get(ChatSingleBeanDao.class).clone();
        // type decides which kind of identity cache the copy gets.
        chatSingleBeanDaoConfig.initIdentityScope(type);

        adDaoConfig = daoConfigMap.get(AdDao.class).clone();
        adDaoConfig.initIdentityScope(type);

        httpCacheDaoConfig = daoConfigMap.get(HttpCacheDao.class).clone();
        httpCacheDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config is ready, because it takes the config at
        // construction.
        chatSingleBeanDao = new ChatSingleBeanDao(chatSingleBeanDaoConfig, this);
        adDao = new AdDao(adDaoConfig, this);
        httpCacheDao = new HttpCacheDao(httpCacheDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic methods can find
        // the right DAO for an object.
        registerDao(ChatSingleBean.class, chatSingleBeanDao);
        registerDao(Ad.class, adDao);
        registerDao(HttpCache.class, httpCacheDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties every identity cache, so later loads build fresh objects from the database instead
     * of returning cached ones.
     */
    public void clear() {
        chatSingleBeanDaoConfig.clearIdentityScope();
        adDaoConfig.clearIdentityScope();
        httpCacheDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public ChatSingleBeanDao getChatSingleBeanDao() {
        return chatSingleBeanDao;
    }

    public AdDao getAdDao() {
        return adDao;
    }

    public HttpCacheDao getHttpCacheDao() {
        return httpCacheDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
