/*
 * Sets up the Yoda web container once per process. startInit reads bridge filter lists from the
 * A/B config, builds the allowed host list and per-host API rules, and posts a single init task
 * built from them. waitForInit and addInitCallback let callers wait on the volatile initialized
 * flag, either by blocking on initCondition under initLock or by queuing a callback to be run
 * later.
 */
package com.velbeno.gifshow.webview.yoda;

import com.facebook.appevents.n;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.yoda.YodaInitConfig;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.GsonHolder;

import abtest.AbTestConfig;
import threads.ActivityStack;
import bundle.BundleLoadType;
import bundle.GameReadyChecker;
import config.AppConstants;
import app.logging2.YodaLogger2;
import monitor.BridgeHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KwaiYoda {
    public static volatile boolean initialized = false;
    /**
     * Guards against posting the init task more than once, even when startInit runs many times
     * before initialized becomes true.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final Lock initLock = new ReentrantLock();
    public static final Condition initCondition = initLock.newCondition();
    /**
     * Created lazily under the class lock; entries are weak so a queued callback does not keep its
     * owner reachable.
     */
    public static List<WeakReference<YodaInitCallback>> initCallbacks = null;
    /**
     * Replaced as a whole by startInit when the A/B config holds a value; otherwise it stays
     * empty.
     */
    public static List<String> jsBridgeWhiteList = new ArrayList();
    public static List<String> jsBridgeExtraList = new ArrayList();

    public static boolean isReady() {
        return initialized;
    }

    // Starts the init if needed and waits up to one second for it to finish
    public static boolean waitForInit() {
        // Fast path without taking the lock; the flag is volatile, so a true value set on another
        // thread is seen here.
        if (initialized) {
            return true;
        }
        Lock lock = KwaiYoda.initLock;
        lock.lock();
        try {
            // Rechecked under the lock because another thread may have finished init while this
            // one waited for the lock. The -2 logged next is the value that marks a blocking wait.
            if (!initialized) {
                startInit();
                logInitTime("yoda_init_time", -2L);
                // The await result is ignored; the method returns the flag itself, so it returns
                // false after the timeout or an interrupt.
                KwaiYoda.initCondition.await(1L, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            KwaiYoda.initLock.unlock();
            throw throwable;
        }
        KwaiYoda.initLock.unlock();
        return KwaiYoda.initialized;
    }

    public static void startInit() {
        if (KwaiYoda.initialized) {
            return;
        }
        // Any failure while reading or parsing leaves both lists as they were, and init still
        // continues.
        try {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            JsonElement yodaWhiteList = AbTestConfig.getYodaFilterBlackList(JsonElement.class);
            if (yodaWhiteList != null) {
                KwaiYoda.jsBridgeWhiteList = (List) GsonHolder.gson.fromJson(yodaWhiteList, listType);
            }
            JsonElement extraList = AbTestConfig.getYodaFilterDataKeys(JsonElement.class);
            if (extraList != null) {
                KwaiYoda.jsBridgeExtraList = (List) GsonHolder.gson.fromJson(extraList, listType);
            }
        } catch (Throwable ignored) {
        }
        // Hosts from BridgeHelper come first, then the fixed domains; duplicates are kept.
        ArrayList hostList = new ArrayList();
        hostList.addAll(BridgeHelper.getHosts());
        hostList.addAll(Arrays.asList("kwai.com", "gifshow.com", "kwai-app.com", "kuaishou.com", "kwai-pro.com", "snackvideo.com", "feedback-matter.com", "kwaiapps.com"));
        // Each fixed domain except feedback-matter.com, and each BridgeHelper host, maps to the
        // single pattern ".*"; a BridgeHelper host equal to a fixed domain just overwrites the
        // same entry.
        HashMap map = new HashMap();
        map.put("kwai.com", new ArrayList(Collections.singletonList(".*")));
        map.put("gifshow.com", new ArrayList(Collections.singletonList(".*")));
        map.put("kwai-app.com", new ArrayList(Collections.singletonList(".*")));
        map.put("kuaishou.com", new ArrayList(Collections.singletonList(".*")));
        map.put("kwai-pro.com", new ArrayList(Collections.singletonList(".*")));
        map.put("kwaiapps.com", new ArrayList(Collections.singletonList(".*")));
        map.put("snackvideo.com", new ArrayList(Collections.singletonList(".*")));
        List<String> hosts = BridgeHelper.getHosts();
        if (!n.isEmpty(hosts)) {
            for (String host : hosts) {
                map.put(host, new ArrayList(Collections.singletonList(".*")));
            }
        }
        YodaInitConfig.Builder builder = new YodaInitConfig.Builder();
        builder.bundleLoadType = BundleLoadType.DEFAULT;
        builder.iconResId = R.drawable.ty;
        builder.hostListSupplier = new ArrayListSupplier(hostList);
        builder.hostList = hostList;
        builder.prefsWriter = LongPrefsWriter.INSTANCE;
        MapSupplier apiRules = new MapSupplier(map);
        builder.addApiRules((Map) apiRules.get());
        builder.apiRulesSupplier = apiRules;
        builder.addApiRules(map);
        builder.apiRules = map;
        builder.logBuilder = LogStringBuilder.INSTANCE;
        builder.readyChecker = GameReadyChecker.INSTANCE;
        builder.appConstants = AppConstants.DEFAULT;
        YodaInitConfig config = new YodaInitConfig(builder);
        YodaLogger2.INSTANCE.info("Yoda", "KwaiYoda", "submit init");
        // Only the first caller that flips the flag posts the task; later calls still build a
        // config but drop it.
        if (initStarted.compareAndSet(false, true)) {
            ActivityStack.post(new androidx.core.widget.e_2(config, 7));
        }
    }

    public static void addInitCallback(YodaInitCallback yodaInitCallback) {
        synchronized (KwaiYoda.class) {
            // If init has already finished, the callback runs at once on the calling thread while
            // the class lock is held.
            if (initialized) {
                yodaInitCallback.onInitFinished();
            } else {
                if (initCallbacks == null) {
                    initCallbacks = new ArrayList();
                }
                YodaLogger2.INSTANCE.info("Yoda", "KwaiYoda", "add callback to wait list");
                initCallbacks.add(new WeakReference<>(yodaInitCallback));
            }
        }
    }

    // Logs the value for a sampled share of users, set by the "yoda_init_android_time" switch
    public static void logInitTime(String key, long time) {
        int percent = SwitchManager.instance.getInt("yoda_init_android_time", 0);
        // nextInt(100) yields 0 to 99, so a switch value of 30 logs about 30 percent of calls, 0
        // never logs, and 100 or more always logs.
        if (new Random().nextInt(100) < percent) {
            LogManagerHolder.logManager.logCustomEvent(key, "" + time);
        }
    }
}
