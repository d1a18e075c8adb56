/*
 * Singleton engine whose init records startup time and count, builds an encrypted parameter blob,
 * then sends an init request on TaskExecutor2 unless the configured interval has not passed. When
 * a status of 1 reaches the listener, it loads filter settings and calls iD. iD queues a config
 * sync through iP, registers action receivers with the WeaponAI instance fetched by reflection,
 * and starts the task singletons in stages separated by sleeps. mContext and sp are static and
 * shared by every method, and sp is set only inside init. unload reverses the registration.
 */
package com.kuaishou.weapon.p0;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.weapon.sensor.ErrorLogger;
import com.kuaishou.weapon.sensor.CryptoHelper;
import com.kuaishou.weapon.sensor.DeviceInfo2;
import com.kuaishou.weapon.sensor.CacheInitializer;
import com.kuaishou.weapon.sensor.IdentityProvider;
import com.kuaishou.weapon.sensor.StartupHelper;
import com.kuaishou.weapon.sensor.ReportConfig;
import com.kuaishou.weapon.sensor.ReportRequest;
import com.kuaishou.weapon.sensor.ApiConfig;
import com.kuaishou.weapon.sensor.QueryBuilder2;
import com.kuaishou.weapon.sensor.ConfigSyncTask;
import com.kuaishou.weapon.sensor.InitRequester;
import com.kuaishou.weapon.sensor.InitRequestCallback;
import com.kuaishou.weapon.sensor.EnvReceiver;
import com.kuaishou.weapon.sensor.ActionReceiver;
import com.kuaishou.weapon.sensor.ReceiverRegistry;
import com.kuaishou.weapon.sensor.ChannelTask;
import com.kuaishou.weapon.sensor.WeaponInitializer;
import com.kuaishou.weapon.sensor.IntPairCallback;
import com.kuaishou.weapon.sensor.HeartbeatTask;
import com.kuaishou.weapon.sensor.ConfigTask;
import com.kuaishou.weapon.sensor.StatusTask;
import com.kuaishou.weapon.sensor.ProbeTask;
import com.kuaishou.weapon.sensor.EventTask;
import com.kuaishou.weapon.sensor.SignalTask2;
import com.kuaishou.weapon.sensor.LogCollector;
import com.kuaishou.weapon.sensor.ReportTask;
import com.kuaishou.weapon.sensor.DataTask;
import com.kuaishou.weapon.sensor.UploadTask;
import com.kuaishou.weapon.sensor.FileCleaner;
import com.kuaishou.weapon.sensor.ConfigStore;
import com.kuaishou.weapon.sensor.PreferenceCache;
import com.kuaishou.weapon.sensor.RequestQueue;
import com.kuaishou.weapon.sensor.JsonRequest;
import com.kuaishou.weapon.sensor.TaskExecutor2;
import com.kuaishou.weapon.i.WeaponA;
import com.kuaishou.weapon.i.WeaponAI;
import com.kuaishou.weapon.p0.jni.Engine;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WeaponEngineImpl {

    /**
     * Assigned only near the end of init's setup, after encryption succeeds; if an earlier step
     * throws it stays null, so getWeaponPreferences and the status listener can see null.
     */
    public static ConfigStore sp;

    /**
     * Set only by the constructor, so the context from the first getInstance call is kept and
     * later calls with other contexts do not replace it.
     */
    public static Context mContext;
    // Weapon引擎
    private static WeaponEngineImpl sInstance;
    /**
     * The first argument picks which ConfigStore setter gets the second: 1 goes to setRetryCount,
     * 2 to setErrorRetry, and any other value is ignored. EventTask and DataTask receive this in
     * iD.
     */
    public static IntPairCallback callback = new IntPairCallback() {

        @Override
        public final void onResult(int timestamp, int count) {
            ConfigStore prefs = ConfigStore.getInstance(mContext);
            if (timestamp == 1) {
                prefs.setRetryCount(count);
            } else if (timestamp == 2) {
                prefs.setErrorRetry(count);
            }
        }
    };

    private WeaponEngineImpl(Context c) {
        mContext = c;
    }

    /**
     * Lazy singleton guarded by the class lock; the context argument matters only on the first
     * call.
     */
    public static synchronized WeaponEngineImpl getInstance(Context c) {
        if (sInstance == null) {
            sInstance = new WeaponEngineImpl(c);
        }
        return sInstance;
    }

    /**
     * Reports a "context is null" error with a null context and swallows any throwable, so calling
     * it cannot fail.
     */
    public static void n() {
        try {
            HashMap<String, String> sb = new HashMap<String, String>();
            sb.put("l", "context is null");
            ErrorLogger.report(null,
                    ReportConfig.CODE_ENGINE_ERROR, sb);
        } catch (Throwable e) {
        }
    }

    public ConfigStore getWeaponPreferences() {
        return sp;
    }

    /**
     * Runs after a successful init status, and also on the throttled path in init when the stored
     * status is 1. It blocks its thread for about six seconds because of the two sleeps below.
     */
    public void iD() {
        try {
            // Runs first so the config sync decision is made before receivers and tasks start.
            iP(mContext);
            WeaponAI ari = null;
            try {
                // getInstance is invoked reflectively as a static method; any failure leaves ari
                // null, which sends control to the error report below.
                ari = (WeaponAI) WeaponA.class.getDeclaredMethod("getInstance").invoke(WeaponA.class);
            } catch (Throwable e) {
                ErrorLogger.logError();
            }
            ReceiverRegistry receiverRegistry = ReceiverRegistry.getInstance();
            ActionReceiver[] receivers = new ActionReceiver[] {
                new EnvReceiver()
            };
            // The bound covers only index 0, so a receiver added to the array also needs the bound
            // raised.
            for (int i = 0; i <= 0; i++) {
                ActionReceiver ele = receivers[i];
                if (null != ele) {
                    // Keyed by action, so a receiver whose action is already present replaces the
                    // earlier entry.
                    receiverRegistry.receivers.put(ele.getAction(), ele);
                }
            }
            if (ari != null) {
                // Registers every receiver in the shared registry, including ones put there by
                // earlier calls.
                for (ActionReceiver receiver : ReceiverRegistry.getInstance().receivers.values()) {
                    ari.r(MyApplication.pkgName, receiver.getFilter(), "com.kuaishou.weapon.p0.receiver.WeaponReceiver",
                            receiver.getName());
                }
            } else {
                HashMap<String, String> sb = new HashMap<String, String>();
                sb.put("e", "forTargetPluginInterface is null ");
                sb.put("l", ReportConfig.MSG_ENGINE_INIT_ERROR);
                ErrorLogger.report(mContext, ReportConfig.CODE_ENGINE_ERROR, sb);
            }

        } catch (Throwable e) {
            ErrorLogger.logError();

            HashMap<String, String> sb = new HashMap<String, String>();
            sb.put("e", e.getMessage());
            sb.put("l", ReportConfig.MSG_ENGINE_INIT_ERROR);
            ErrorLogger.report(mContext, ReportConfig.CODE_ENGINE_ERROR, sb);
        }
        // Kept in a separate try so the tasks still start when receiver registration fails.
        try {
            SignalTask2 signalTask = SignalTask2.getInstance(mContext);
            // Every task here is started with code 100; WeaponExt uses 103 and other codes for its
            // own paths.
            signalTask.start(100, null);
            HeartbeatTask heartbeatTask = HeartbeatTask.getInstance(mContext);
            heartbeatTask.start(100, null);
            EventTask eventTask = EventTask.getInstance(mContext);
            eventTask.start(100, callback, null);
            DataTask configTask = DataTask.getInstance(mContext);
            configTask.start(100, callback, null);
            StatusTask.getInstance(mContext).start(100, null);
            // The one-second pause separates the first group of tasks from ConfigTask, ReportTask
            // and ProbeTask.
            Thread.sleep(1000);
            ConfigTask.getInstance(mContext).start(100, null);
            ReportTask.getInstance(mContext).start(100, null);
            ProbeTask.getInstance(mContext).start(100, null);
            // UploadTask starts only after a further five seconds, after all earlier tasks were
            // started.
            Thread.sleep(5000);
            UploadTask.getInstance(mContext).start(100, null);
            LogCollector.getInstance(mContext).logEvent(27, null, 0, null);

            WeaponInitializer foResidentPlugin = WeaponInitializer.getInstance(mContext);
            foResidentPlugin.startTasks();
            iO(mContext);

        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Starts ChannelTask on the executor so the caller does not wait for it; failures to queue are
     * swallowed.
     */
    public void iO(final Context context) {
        try {
            // TaskExecutor2.getInstance() is called before every static execute in this class,
            // with the result discarded.
            TaskExecutor2.getInstance();
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    ChannelTask channelTask = ChannelTask.getInstance(context);
                    channelTask.start();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Decides whether to queue ConfigSyncTask, using the stored time "a1_l_p_i_t", which this
     * method reads but does not write. Example: last run 10 hours ago with plc001_b_pti 12 gives
     * 10h minus 12h at or below zero, so it returns; 13 hours ago passes that check and the task
     * is queued unless the wild-time rule below returns first.
     */
    public void iP(final Context context) {
        try {

            final ConfigStore configStore = ConfigStore.getInstance(context);
            long lastAnalysisTime = configStore.prefs.getLong("a1_l_p_i_t", 0L);
            final long last = lastAnalysisTime;
            lastAnalysisTime = System.currentTimeMillis();
            long interval1 = lastAnalysisTime - last;
            // Configured hours, default 12, converted to milliseconds.
            final long goalPtiMilliSeconds = configStore.getIntSafeDefault("plc001_b_pti",
                    12) * 3600000L;
            long goalRunningMilliSeconds;
            // Run hours from DeviceInfo2 converted to milliseconds, e.g. 24 becomes 86,400,000.
            goalRunningMilliSeconds = DeviceInfo2.getRunHours();
            goalRunningMilliSeconds = goalRunningMilliSeconds * 3600000L;

            // The empty branch lets control fall through to the interval check when there is no
            // earlier time, the run-hours window has passed, or no wild times are set.
            if (last <= 0 || ((interval1) >= goalRunningMilliSeconds
                    || DeviceInfo2.getWildTimes() == null)) {

            } else {
                Date date = new Date(lastAnalysisTime);
                // Local hour from 0 to 23.
                int hours = date.getHours();
                String wildTimes = DeviceInfo2.getWildTimes();
                // Matching is by substring, so hour 1 also matches a list that only contains 11 or
                // 21.
                if (wildTimes.contains(String.valueOf(hours))) {
                    return;
                }
            }
            // A first run (last of 0) always reaches the queue step.
            if (last >= 1 && ((interval1 - goalPtiMilliSeconds) <= 0)) {
                return;
            }
            TaskExecutor2.getInstance();
            Runnable r = new ConfigSyncTask(context);
            TaskExecutor2.execute(r);
        } catch (Throwable e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Always returns true; setup exceptions are swallowed and the init request is still scheduled
     * afterwards.
     */
    public synchronized boolean init(int wait, boolean isColdStartBooster, Object extra) {
        try {
            // The init time is recorded only once per process, while it is still zero.
            if (DeviceInfo2.getInitTime() == 0) {
                DeviceInfo2.setInitTime(System.currentTimeMillis());
            }
            ConfigStore prefs = ConfigStore.getInstance(mContext);
            prefs.putLongApply("p1_f_i_b_t", System.currentTimeMillis());

            // Per-call startup counter, e.g. a stored 4 becomes 5.
            int engineStartupCount = prefs.getIntOrZero("p0_p_s_n");
            engineStartupCount++;
            prefs.putIntApply("p0_p_s_n", engineStartupCount);

            Engine.getInstance(mContext);

            TaskExecutor2.getInstance();

            IdentityProvider.getIdentity(mContext);
            CacheInitializer.init(mContext);
            DeviceInfo2.setUserId(QueryBuilder2.getUserId(mContext));

            CryptoHelper crypto = new CryptoHelper(mContext);
            // "n" is 1 when "plc001_v" is empty and 0 otherwise; the whole object is encrypted and
            // kept in DeviceInfo2.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("k", ReportRequest.getKey());
            jsonObject.put("d", ReportRequest.getDeviceData(mContext));
            jsonObject.put("a", ErrorLogger.getAppVersion(mContext));
            jsonObject.put("p", ErrorLogger.getPackageName(mContext));
            jsonObject.put("s", "5.3.2");
            jsonObject.put("n", TextUtils.isEmpty(prefs.getString("plc001_v")) ? 1 : 0);
            String encryptParams = crypto.encrypt(jsonObject.toString());
            DeviceInfo2.setEncryptedParams(encryptParams);
            WeaponEngineImpl.sp = prefs;
            StartupHelper.init(mContext);
            DeviceInfo2.initialize(mContext);
        } catch (Exception ex) {
        }
        TaskExecutor2.getInstance();
        // Queued even if the setup above threw, so the request path runs in every case.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Context arg0 = mContext;
                    InitRequester.Listener listener = new InitRequester.Listener() {
                        @Override
                        public void onStatus(int status) {
                            // Only status 1 starts the engine; other statuses do nothing.
                            if (status == 1) {
                                try {
                                    String filters = sp.getString("plc001_f_is");
                                    if (!TextUtils.isEmpty(filters)) {
                                        // Splits on a literal pipe, e.g. "a|b" gives [a, b]; the
                                        // filter interval, default 5, is set only when filters are
                                        // present.
                                        List<String> list = Arrays.asList(filters.split("\\|"));
                                        DeviceInfo2.setFilters(list);
                                        int ml = sp.getIntSafeDefault("plc001_f_ii", 5);
                                        DeviceInfo2.setFilterInterval(ml);
                                    }
                                } catch (Throwable ex) {
                                }
                                iD();
                            }
                        }

                    };
                    ConfigStore ce = ConfigStore.getInstance(arg0);
                    // Skips the request while now minus "wlpit" minus the interval hours is
                    // negative. Example: last request 2 hours ago with an interval of 6 gives 2h
                    // minus 6h, below zero, so the last stored status (default 1) is replayed. An
                    // interval of 0 never skips unless the clock went back.
                    if ((System.currentTimeMillis() - ce.getLongOrZero("wlpit")
                            - PreferenceCache.getInstance(arg0).getLong("plc001_pd_ptii_pi")
                                    * 3600_000L) < 0) {
                        // 距上次请求尚未超过配置的间隔小时数
                        listener.onStatus(ce.getIntSafeDefault("l_p_i_s", 1));
                        return;
                    }

                    // Written before the request is sent, so a failed request still holds off the
                    // next one for the full interval.
                    ce.putLongApply("wlpit", System.currentTimeMillis());

                    String ip = ApiConfig.host;
                    String url = ip + ApiConfig.initPath;
                    String queryStr = QueryBuilder2.buildQuery();
                    String flag1 = url;
                    // With a non-empty query the URL becomes path + "?" + query +
                    // "&type=SDK_INIT"; with an empty query it is the bare path with no type.
                    if (!TextUtils.isEmpty(queryStr)) {
                        flag1 += "?";
                        queryStr += "&type=SDK_INIT";
                    }
                    url = flag1;
                    if (!TextUtils.isEmpty(queryStr)) {
                        url = flag1 + queryStr;
                    }
                    JSONObject jsonObject = new JSONObject();
                    // The body is encrypted under "data"; when buildBody returns null an empty
                    // JSON object is sent.
                    JSONObject jsonObject2 = QueryBuilder2.buildBody(mContext);
                    if (jsonObject2 != null) {
                        CryptoHelper crypto = new CryptoHelper(mContext);
                        String encryptParams = crypto.encrypt(jsonObject2.toString());
                        jsonObject.put("data", encryptParams);
                    }

                    RequestQueue queue = RequestQueue.getInstance(mContext);
                    JsonRequest iq = new JsonRequest(url, jsonObject);
                    // InitRequestCallback receives the listener, which links the response to the
                    // status handling above.
                    InitRequestCallback rrc = new InitRequestCallback(arg0, listener);
                    queue.enqueue(iq, rrc);
                } catch (Exception ex) {
                }
            }
        });

        return true;
    }

    /**
     * Forwards the flag with pkgName to WeaponAI.sp; a failed reflective lookup or a null instance
     * is caught and logged.
     */
    public void setBusy(boolean isSceneSensitive) {
        try {
            WeaponAI ari = (WeaponAI) WeaponA.class.getDeclaredMethod("getInstance").invoke(WeaponA.class);
            ari.sp(MyApplication.pkgName, isSceneSensitive);
        } catch (Throwable e) {
            ErrorLogger.logError();
        }

    }

    public void setWeaponInfo(String sid) {
        ApiConfig.setWeaponInfo(sid);
    }

    /**
     * In all three overloads versionName goes to setClientId and the app version is read from the
     * package, not taken from a parameter. Only the six-argument form passes an ip; the others
     * pass null.
     */
    public void setWeaponSecurityVerifyInfo(String appId, String productName, String productID,
            String versionName) {
        DeviceInfo2.setAppId(appId);
        DeviceInfo2.setProductName(productName);
        DeviceInfo2.setProductId(productID);
        DeviceInfo2.setAppVersion(ErrorLogger.getAppVersion(mContext));
        DeviceInfo2.setClientId(versionName);
        ApiConfig.setVerifyInfo(appId, null);
    }

    public void setWeaponSecurityVerifyInfo(String appId, String productName, String productID,
            String versionName, String subProductName) {
        DeviceInfo2.setAppId(appId);
        DeviceInfo2.setProductName(productName);
        DeviceInfo2.setProductId(productID);
        DeviceInfo2.setAppVersion(ErrorLogger.getAppVersion(mContext));
        DeviceInfo2.setClientId(versionName);
        DeviceInfo2.setSubProductName(subProductName);
        ApiConfig.setVerifyInfo(appId, null);
    }

    public void setWeaponSecurityVerifyInfo(String appId, String productName, String productID,
            String versionName, String subProductName, String ip) {
        DeviceInfo2.setAppId(appId);
        DeviceInfo2.setProductName(productName);
        DeviceInfo2.setProductId(productID);
        DeviceInfo2.setAppVersion(ErrorLogger.getAppVersion(mContext));
        DeviceInfo2.setClientId(versionName);
        DeviceInfo2.setSubProductName(subProductName);
        ApiConfig.setVerifyInfo(appId, ip);
    }

    /**
     * Returns true without stopping anything.
     */
    public Boolean stop() {
        return true;
    }

    /**
     * Unregisters each receiver that has a non-empty scheme and cleans files for its action;
     * receivers without a scheme stay registered. Always returns true.
     */
    public boolean unload() {
        try {
            WeaponAI ari = (WeaponAI) WeaponA.class.getDeclaredMethod("getInstance").invoke(WeaponA.class);
            Map<String, ActionReceiver> receivers = ReceiverRegistry.getInstance().receivers;
            if (ari != null) {
                for (ActionReceiver receiver : receivers.values()) {
                    if (null == receiver || TextUtils.isEmpty(receiver.getScheme())) {
                        continue;
                    }
                    ari.ur(MyApplication.pkgName, receiver.getFilter(), "com.kuaishou.weapon.p0.receiver.WeaponReceiver",
                            receiver.getName());

                    // The getPriority and getScheme results here are discarded.
                    receiver.getPriority();
                    String action = receiver.getAction();
                    receiver.getScheme();
                    FileCleaner.clean(mContext, action);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError();
        }
        return true;
    }
}
