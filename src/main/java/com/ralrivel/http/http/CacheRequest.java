/*
 * Keeps a database-backed cache of JSON responses, keyed by path plus parameters sorted by name.
 * Constructing a CacheRequest registers its path in a process-wide set. After that, save stores a
 * response only for a registered path whose parsed status is zero. It updates the existing row for
 * that key or inserts a new one. request() looks up the same key and returns a Result only when
 * the row is fresh, so callers must treat null as a miss.
 */
package com.ralrivel.http.http;

import com.ralrivel.blessonstu.dao.HttpCacheDao;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.db.DaoSessionProvider;
import com.ralrivel.db.entities.HttpCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 接口缓存：request()在缓存中有未过期的成功响应时直接返回它，否则返回null，由调用方走网络。
 * 用CacheRequest读取过的接口，其成功响应（status为0）由网络层通过save写入缓存，
 * 缓存的键为接口路径加按名称排序的参数
 */
public class CacheRequest<T> {

    /**
     * 缓存有效期：10分钟
     */
    public static final long CACHE_TIME = 10 * 60 * 1000L;

    /**
     * 通过CacheRequest读取过的接口路径，只有它们的响应会被保存
     */
    private static final Set<String> CACHED_PATHS = Collections.synchronizedSet(new HashSet<String>());

    private final String path;
    private final Map<String, String> params;
    private final Class<T> resultClass;

    public CacheRequest(String path, Map<String, String> params, Class<T> resultClass) {
        this.path = path;
        this.params = params;
        this.resultClass = resultClass;
        // Registration is what allows later save calls for this path to store anything; paths are
        // never removed from the set.
        CACHED_PATHS.add(path);
    }

    /**
     * @return 缓存命中时的结果，未命中或已过期时为null
     */
    public Result<T> request() {
        HttpCache cache = DaoSessionProvider.getDaoSession().getHttpCacheDao().queryBuilder()
                .where(HttpCacheDao.Properties.Key.eq(key(path, params))).unique();
        // Age is counted from the last save, and exactly CACHE_TIME still counts as fresh: a row
        // 600000 ms old is a hit, one 600001 ms old is a miss.
        if (cache == null || System.currentTimeMillis() - cache.getTime() > CACHE_TIME) {
            return null;
        }
        return new Result<>(GsonUtil.fromJson(cache.getContent(), resultClass));
    }

    /**
     * 保存一个接口的响应原文；只保存读取过缓存的接口的成功响应
     */
    public static void save(String path, Map<String, String> params, String json) {
        if (!CACHED_PATHS.contains(path)) {
            return;
        }
        // Only the status field is read here; a body that parses to null or has a nonzero status
        // is not stored.
        BaseResponseObj response = GsonUtil.fromJson(json, BaseResponseObj.class);
        if (response == null || response.getStatus() != 0) {
            return;
        }
        HttpCacheDao dao = DaoSessionProvider.getDaoSession().getHttpCacheDao();
        String key = key(path, params);
        // Reusing the row already stored under this key makes insertOrReplace overwrite it, so
        // each key keeps a single row.
        HttpCache cache = dao.queryBuilder().where(HttpCacheDao.Properties.Key.eq(key)).unique();
        if (cache == null) {
            cache = new HttpCache(null, key, json, System.currentTimeMillis());
        } else {
            cache.setContent(json);
            cache.setTime(System.currentTimeMillis());
        }
        dao.insertOrReplace(cache);
    }

    private static String key(String path, Map<String, String> params) {
        StringBuilder key = new StringBuilder(path);
        if (params != null) {
            char separator = '?';
            // TreeMap orders parameters by name, so the key does not depend on map order: path /a
            // with {b=2, a=1} gives /a?a=1&b=2, and null params give just /a.
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                key.append(separator).append(e.getKey()).append('=').append(e.getValue());
                separator = '&';
            }
        }
        return key.toString();
    }

    /**
     * Wrapping a hit lets callers tell it apart from the null that request() returns on a miss.
     */
    public static class Result<T> {

        private final T result;

        Result(T result) {
            this.result = result;
        }

        public T getResult() {
            return result;
        }
    }
}
