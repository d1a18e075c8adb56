/*
 * Runnable run on a preload thread. It caches one URL through the given CacheDataSource via
 * PlayerPreloadCache.cacheUrl, then logs whether isPreloaded now reports the URL as fully cached.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.media3.datasource.cache.CacheDataSource;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;

public final class PreloadTask implements Runnable {
    public final CacheDataSource source;
    public final DataSpec dataSpec;
    public final Context context;
    public final String url;

    @Override
    public final void run() {
        String TAG = "ExoMediaPlayerCache";
        AdLogger.debug(TAG, new StringBuilder("执行预加载方法 ").append(this.url).toString());
        PlayerPreloadCache.instance.cacheUrl(this.source, this.dataSpec);
        // Runs after cacheUrl has returned, including after a caught failure, so the log shows the
        // final cache state for this URL.
        AdLogger.debug(TAG, "预加载方法执行结束 此次是否成功 " + PlayerPreloadCache.instance.isPreloaded(context, url) + " " + url + "  ");
    }

    public PreloadTask(CacheDataSource source,
                       DefaultDataSource.Factory ufFactory, String url, DataSpec adClickConfig, Context context) {
        this.source = source;
        this.url = url;
        this.dataSpec = adClickConfig;
        this.context = context;
    }
}
