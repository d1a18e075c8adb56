/*
 * Key-value store over CacheManager's disk cache. put wraps a value with an expiry time through
 * CacheManager.writeEntry, and get reads the wrapper back, returning the value only while it has
 * not expired.
 */
package com.velbeno.gifshow.core;

import android.os.Looper;

import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.TextUtils;

import disklrucache.DiskLruCache;

import threads.ActivityStack;

import app.store.KeyValueStore;

import java.lang.reflect.Type;

public class CacheStore implements KeyValueStore {
    @Override // app.store.KeyValueStore
    public <T> T get(String str, Type type) {
        CacheManager instance = CacheManager.INSTANCE;
        try {
            if (instance.diskCache != null) {
                DiskLruCache.Snapshot snapshot = instance.diskCache.get(str);
                if (snapshot != null) {
                    String string = snapshot.getString(0);
                    if (!TextUtils.isEmpty(string)) {
                        CacheManager.CacheEntry cacheEntry = Gsons.gson.fromJson(string, CacheManager.CacheEntry.class);
                        // Expiry is compared against epoch milliseconds and is inclusive. A
                        // missing cache or key, empty text, an expired entry or any exception
                        // yields null.
                        if (System.currentTimeMillis() <= cacheEntry.mExpireDate) {
                            return Gsons.gson.fromJson(cacheEntry.mJson, type);
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // app.store.KeyValueStore
    public void put(String str, Object obj, Type type, long j) {
        CacheManager instance = CacheManager.INSTANCE;
        // Calls on the main thread hand the write to ActivityStack.execute; other threads write
        // directly. Either way the expiry j must be an absolute epoch-millisecond time.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ActivityStack.execute(() -> instance.writeEntry(str, obj, type, j));
        } else {
            instance.writeEntry(str, obj, type, j);
        }
    }
}
