/*
 * Preloads media into one process-wide disk cache shared with the player, and reports whether a
 * URL is fully cached. getCache lazily creates a single SimpleCache with a 100 MB
 * least-recently-used limit. preload starts a thread per call that streams the URL through a
 * CacheDataSource into that cache, using cacheUrl. isPreloaded compares the bytes cached under the
 * URL key with the content length stored in the cache metadata. Both entry points do nothing, or
 * return false, while MediaJsonUtils.isEnabled() is false.
 */
package com.kwai.network.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import lang.KotlinResult;
import kotlin.Unit;
import app.connection.Intrinsics;
import app.text.KotlinStrings;
import app.util2.GameUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放器缓存
 */
public final class PlayerPreloadCache {
    /**
     * Volatile so that the double-checked creation in getCache publishes a fully built cache to
     * other threads.
     */
    public static volatile SimpleCache cache;
    public static final PlayerPreloadCache instance = new PlayerPreloadCache();

    /**
     * Maps each URL to its latest preload thread; calling preload again for the same URL replaces
     * the entry.
     */
    public static final ConcurrentHashMap<String, Thread> preloadThreads = new ConcurrentHashMap<>();

    public final boolean isPreloaded(Context context, String url) {
        Intrinsics.throwNullPointerIfNull(context, "context");
        Intrinsics.throwNullPointerIfNull(url, "url");
        if (!MediaJsonUtils.isEnabled()) {
            return false;
        }

        SimpleCache playerCache = getCache(context);
        Intrinsics.checkNotNull(playerCache);

        Set<String> keySet;
        // The key set is copied while holding the cache's monitor, so the contains check below
        // works on a stable snapshot.
        synchronized (playerCache) {
            final Set<String> ufKeySet = playerCache.getKeys();
            keySet = new HashSet<>(ufKeySet);
        }
        // The URL string itself is the key, because the default cache key factory used in preload
        // keys entries by the URI string.
        if (keySet.contains(url)) {
            SimpleCache cacheForLength = getCache(context);
            Long cachedLength = null;
            if (cacheForLength != null) {
                // A length of -1 means up to the end of the resource, so this counts every cached
                // byte from position 0.
                cachedLength = cacheForLength.getCachedBytes(url, 0L, -1L);
            }
            SimpleCache cacheForSize = getCache(context);
            long contentLength = -1L;
            if (cacheForSize != null) {
                // Content metadata gives -1 when the length was never recorded.
                contentLength = ContentMetadata.getContentLength(cacheForSize.getContentMetadata(url));
            }
            if (cachedLength != null && cachedLength.longValue() == 0L) {
                return false;
            }
            if (cachedLength != null && cachedLength.longValue() == -1L) {
                return false;
            }
            // 已缓存字节数等于内容长度时视为预加载完成
            if (contentLength != 0L && contentLength != -1L && cachedLength != null) {
                // The URL counts as preloaded only when its cached byte count equals the known
                // length. With 1,048,576 bytes cached and a length of 2,097,152, the result is
                // false.
                return cachedLength.longValue() == contentLength;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void preload(Context context, String url) {
        Intrinsics.throwNullPointerIfNull(context, "context");
        if (!MediaJsonUtils.isEnabled()) {
            return;
        }
        // A null or blank URL is ignored, and no cache or thread is created.
        boolean isUrlNullOrEmpty = (url == null || KotlinStrings.isBlank(url));
        if (isUrlNullOrEmpty) {
            return;
        }

        Uri uri = Uri.parse(url);
        DataSpec dataSpec = new DataSpec(uri);

        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // Lets a redirect switch between http and https instead of failing.
        factory.setAllowCrossProtocolRedirects(true);
        // Wraps the HTTP factory so that http(s) URIs use it and other schemes are handled by the
        // default data source.
        DefaultDataSource.Factory ufFactory = new DefaultDataSource.Factory(context, factory);

        SimpleCache playerCache = getCache(context);
        if (playerCache != null) {
            CacheKeyFactory keyFactory = CacheKeyFactory.DEFAULT;
            androidx.media3.datasource.DataSource upstream = ufFactory.createDataSource();
            // The cache is written in files of up to 5,242,880 bytes each, using a 20,480-byte
            // write buffer.
            CacheDataSink sink = new CacheDataSink(playerCache, 5242880L, 20480);
            // Reads are served from cached files through FileDataSource, misses go to the upstream
            // source, and the sink writes them into the cache.
            CacheDataSource cacheDataSource = new CacheDataSource(playerCache, upstream, new FileDataSource(), sink,
                    0, null, keyFactory);

            // Caching runs on its own thread because CacheWriter blocks until the download
            // finishes or fails.
            Thread preloadThread = new Thread(new PreloadTask(cacheDataSource, ufFactory, url, dataSpec, context));

            preloadThreads.put(url, preloadThread);

            preloadThread.start();
        }
    }

    // 获取播放器缓存
    public static final SimpleCache getCache(Context context) {
        Intrinsics.throwNullPointerIfNull(context, "context");
        // Double-checked so that only one SimpleCache is ever created for the directory; media3
        // refuses a second instance on a folder that is already in use.
        if (cache == null) {
            synchronized (PlayerPreloadCache.class) {
                // 100 * 1024 * 1024 = 104,857,600 bytes; once over this size, the least recently
                // used spans are evicted.
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
                if (cache == null) {
                    cache = new SimpleCache(AdUtil.getCacheDirectory(context), evictor,
                            new StandaloneDatabaseProvider(context.getApplicationContext()));
                }
            }
        }
        return cache;
    }

    public final void cacheUrl(CacheDataSource cDSource, DataSpec adClickConfig) {
        Object constructor_impl;
        try {
            // Blocks until the whole DataSpec is cached or an error is thrown.
            new CacheWriter(cDSource, adClickConfig, null, null).cache();
            constructor_impl = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            constructor_impl = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(e));
        }
        // Any Throwable from caching is logged and printed here and not rethrown, so a failed
        // preload ends the preload thread quietly.
        Throwable exceptionOrNull = KotlinResult.exceptionOrNull_impl(constructor_impl);
        if (exceptionOrNull != null) {
            AdLogger.log("ExoMediaPlayerCache",
                    new StringBuilder("预加载有问题").append(GameUtils.stackTraceToString(exceptionOrNull)).toString());
            exceptionOrNull.printStackTrace();
        }
    }
}
