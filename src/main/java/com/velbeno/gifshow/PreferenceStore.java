/*
 * Backs the app's preferences layer: it serializes values with a shared Gson, resolves keys,
 * reports MMKV load errors and opens named SharedPreferences either from the platform or from a
 * library store. init sets up shared configuration, the preferences factory, the reporter and the
 * store adapter, then probes whether MMKV loads and copies the result into useMmkv, which
 * openPreferences reads on each call. Until init runs, useMmkv keeps its default of true.
 * getSharedPreferences routes each name to a cached or a freshly opened store and guards each name
 * with its interned string as a lock.
 */
package com.velbeno.gifshow;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalrario.oversea.framework.datastore.sp.KwaiPreferenceProvider;
import com.tencent.mmkv.MMKV;
import com.velbeno.gifshow.util.CPU;
import scheduler.AppContextHolder;

import aegon.chrome.base.StoreAdapterHolder;

import charsets.CharsetConstants;

import collect.Lists;

import crashreport.CrashReport;

import device.DeviceInfo;

import guard.CrashGuard;

import prefs.CrashState;
import prefs.GsonSource;
import prefs.MmkvState;
import prefs.PrefsConfig;
import prefs.PrefsFactory;
import prefs.StoreAdapter;

import session.UserSession;

import sharedprefs.AppHolder;
import sharedprefs.KwaiSharedPreferences;
import sharedprefs.Reporter;

import upload.UploadTask;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreferenceStore implements GsonSource, CrashState {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    /**
     * Only names routed to the pref_id_router case or to the shared gifshow-video store are cached
     * here; names in the default case are not.
     */
    public static final Map<String, SharedPreferences> sharedPrefsCache = new ConcurrentHashMap<>();

    /**
     * Set only by init and never cleared in this class, so later init calls do nothing.
     */
    public static boolean initialized = false;

    /**
     * Starts true and is overwritten by init with the MMKV probe result; openPreferences reads it
     * on every call.
     */
    public static boolean useMmkv = true;

    @Override
    public String encodeKey(String str) {
        // Null or empty input returns an empty string without touching CPU.
        if (!TextUtils.isEmpty(str)) {
            Application application = DeviceInfo.getApplication();
            Application application2 = DeviceInfo.getApplication();
            int time = (int) System.currentTimeMillis();
            int status = CPU.status;

            String sharePrefsKey = "";
            // The lookup runs under the CPU class lock; any Throwable from it is swallowed and the
            // initial value is kept.
            synchronized (CPU.class) {
                try {
                    sharePrefsKey = CPU.getSharePrefsKey(application2, time);
                } catch (Throwable unused) {
                }
            }

            byte[] data = sharePrefsKey.getBytes(CharsetConstants.DEFAULT);
            return CPU.encrypt(application, data, Build.VERSION.SDK_INT);
        }
        return "";
    }

    @Override
    public Gson getGson() {
        Gson gson = Gsons.gson;

        return gson;
    }

    @Override
    public SharedPreferences getSharedPreferences(String s) {
        Application application = DeviceInfo.getApplication();

        // A null name becomes "default", which falls to the default branch and opens a fresh,
        // uncached store on every call.
        if (s == null) {
            s = "default";
        }

        switch (s) {
            case "DefaultPreferenceHelper":
                break;
            case "pref_id_router": {
                // Interned strings give one lock object per name, so two threads asking for the
                // same name cannot both open and cache it.
                String lock = s.intern();
                synchronized (lock) {
                    if (!sharedPrefsCache.containsKey(s)) {
                        SharedPreferences preferences = INSTANCE.openPreferences(s, application, 0);
                        sharedPrefsCache.put(s, preferences);
                    }
                    return sharedPrefsCache.get(s);
                }
            }
            case "encode_config":
                break;
            case "gifshow-video":
                break;
            default: {
                String lock = s.intern();
                synchronized (lock) {
                    return INSTANCE.openPreferences(s, application, 0);
                }
            }
        }

        // These names all share the "gifshow-video" store, cached under the requested name.
        String lock = s.intern();
        synchronized (lock) {
            if (!sharedPrefsCache.containsKey(s)) {
                // For example, asking for encode_config and then gifshow-video opens the
                // gifshow-video file once for each name and caches it under both.
                SharedPreferences preferences = INSTANCE.openPreferences("gifshow-video", application, 0);
                sharedPrefsCache.put(s, preferences);
            }
            return sharedPrefsCache.get(s);
        }
    }

    /**
     * Maps the "user" key to the current user's id and null to an empty string.
     */
    @Override
    public String resolveKey(String str) {
        if ("user".equals(str)) {
            return UserSession.INSTANCE.getUserId();
        } else {
            return str == null ? "" : str;
        }
    }

    @Override
    public void reportError(JsonObject jsonObject) {
        // Upload and logging run on two new threads so the caller does not wait; any Throwable
        // while starting them is swallowed.
        try {
            String json = jsonObject.toString();
            new Thread(new UploadTask("mmkv_load_error", json, 5), "upload_extra_task").start();
            new Thread(new MmkvErrorLogTask(jsonObject), "logging_sp_error").start();
        } catch (Throwable ignored) {
        }
    }


    /**
     * Sends one MMKV load error to Reporter.logger from its own thread.
     */
    public static final class MmkvErrorLogTask implements Runnable {

        public final JsonObject json;

        @Override // java.lang.Runnable
        public final void run() {
            try {
                Reporter.Sink logger = Reporter.logger;
                // If no sink is set yet, a DefaultReporter is installed globally and used, so
                // later tasks reuse it.
                if (logger != null) {
                    logger.report("mmkv_load_error", this.json.toString());
                } else {
                    MmkvState.DefaultReporter sink = new MmkvState.DefaultReporter();
                    Reporter.logger = sink;
                    sink.report("mmkv_load_error", this.json.toString());
                }
            } catch (Throwable ignore) {
            }
        }

        public MmkvErrorLogTask(JsonObject json) {
            this.json = json;
        }
    }

    @Override
    public boolean useSystemPrefs() {
        return false;
    }

    @Override
    public Map<String, String> getCommonParams() {
        // A new map on each call, holding only the process name.
        Map<String, String> params = new HashMap<String, String>();

        params.put("process_name", DeviceInfo.serviceName);

        return params;
    }

    @Override
    public <D> D fromJson(String str, Type type) {
        Gson gson = getGson();

        return gson.fromJson(str, type);
    }

    @Override
    public String toJson(Object obj) {
        // Null input returns null, while a serialization failure returns an empty string, so
        // callers can tell the two apart.
        if (obj == null) {
            return null;
        }

        Gson gson = Gsons.gson;

        try {
            return gson.toJson(obj);
        } catch (Throwable ignored) {
        }

        return "";
    }

    public static final void init() {
        PreferenceStore store = PreferenceStore.INSTANCE;

        if (!initialized) {
            initialized = true;
            Class<CrashGuard> lock = CrashGuard.class;
            Context context = AppContextHolder.context;
            // Configuration and the factory are published under the CrashGuard class lock, which
            // the MMKV probe block below also holds.
            synchronized (lock) {
                String deviceId = DeviceInfo.deviceId;
                PrefsConfig.context = context;
                PrefsConfig.deviceId = deviceId;
                PrefsConfig.defaultName = "gifshow-video";
                KwaiPreferenceProvider.preferenceNames = store.getConfigPreferenceNames();
                AppHolder.factory = new PrefsFactory(context, store);
            }

            Context appContext = AppContextHolder.context;
            synchronized (lock) {
                // If the holder's context is null, init stops here with IllegalArgumentException
                // before any MMKV or CrashGuard setup.
                if (appContext == null) {
                    throw new IllegalArgumentException("spConfig or application can't be null ");
                }
                Reporter.logger = new MmkvState.DefaultReporter();
                StoreAdapterHolder.adapter = new StoreAdapter(store);

                // MMKV counts as usable once a store opens and its root directory is known.
                boolean mmkvReady = false;
                try {
                    KwaiSharedPreferences.obtain(AppContextHolder.context, "mmkvs_sp_mig", 0);
                    MMKV.ensureLoaded();
                    String rootDir = MMKV.rootDir;
                    if (rootDir != null && rootDir.length() > 0) {
                        mmkvReady = true;
                    }
                } catch (Throwable ignored) {
                }
                MmkvState.available = mmkvReady;
                CrashGuard.ready = true;
                CrashGuard.store = store;
                // The listener is told only after ready and store are set, so onReady runs with
                // CrashGuard fully filled in.
                CrashGuard.Listener listener = CrashGuard.listener;
                if (listener != null) {
                    ((CrashReport) listener).onReady();
                }
            }
            CrashGuard.init();

            // useMmkv is copied only after the probe; any openPreferences call made earlier still
            // takes the library-store path.
            useMmkv = MmkvState.available;

            String fileName = "enable_mmkv_sync_filename";
            File file = new File(AppContextHolder.context.getFilesDir(), fileName);
            // Only the file's existence matters; its contents are never read.
            if (file.exists()) {
                MMKV.syncEnabled = true;
            }
        }
    }

    /**
     * These four names are handed to the preference provider during init.
     */
    public List<String> getConfigPreferenceNames() {
        return Lists.asList(new String[]{
                "ColdStartConfigPreferenceHelper",
                "EncodeConfigPreferenceHelper",
                "HotStartConfigPreferenceHelper",
                "StartupConfigPreferenceHelper"
        });
    }

    public final SharedPreferences openPreferences(String str, Context context, int i) {
        // With MMKV unusable, the platform SharedPreferences file of that name and mode is
        // returned directly.
        if (!useMmkv) {
            return context.getSharedPreferences(str, i);
        }

        // CrashGuard.init runs before each library-store open.
        CrashGuard.init();

        return KwaiSharedPreferences.obtain(context, str, i);
    }
}
