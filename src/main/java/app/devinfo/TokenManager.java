/*
 * Process-wide singleton that holds a token string and drives the attempts to obtain one.
 * fetchToken is the main entry. It stores the listener, calls loadToken to search the
 * clone-environment, cache, stored and engine-JSON sources, and then issues a request in mode 1.
 * When no token results, it reports a failure and registers lifecycle and network watchers.
 * setToken is the one place that notifies the listener, and tokenNotified limits that to once per
 * instance. requestToken enforces a daily request limit stored in SharedPreferences, except in
 * modes 1 and 3. The running flag makes an overlapping call return without doing anything. release
 * unregisters the watchers.
 */
package app.devinfo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import app.callback2.ResultCallback;
import app.devinfo2.CommonUtils;
import app.devinfo2.DeviceUtils;
import app.devinfo2.EngineInfo;
import app.devinfo2.LifecycleWatcher;
import app.devinfo2.PrefsHolder;
import app.network.NetworkChangeReceiver;

import com.kuaishou.dfp.envdetect.Proxy.EngineProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TokenManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    public static volatile TokenManager instance = null;
    /**
     * Passed to scheduleDelayedReport and then incremented on each loadToken that reaches the
     * request step.
     */
    public static int retryCount = 0;
    /**
     * Reset by every loadToken, then set to "clone", to a tag from the cache, or to "6" or "9",
     * depending on the path taken.
     */
    public static String sourceTag = "";
    /**
     * Set by setError only while no token is held; cleared by release.
     */
    public static boolean pendingRetry = false;
    /**
     * Written by fetchToken from loadToken's result and read, then cleared, by ensureToken.
     */
    public static boolean tokenReady = false;
    public Context context;
    public ResultCallback listener;
    public String token = "";
    /**
     * Flips to true at most once, on the first non-empty token delivered to a listener; it is
     * never reset.
     */
    public AtomicBoolean tokenNotified = new AtomicBoolean(false);
    /**
     * Guards requestToken. It is reset in a finally block, so an exception cannot leave it stuck
     * at true.
     */
    public AtomicBoolean running = new AtomicBoolean(false);
    public String errorMsg = "";
    public int errorCode = 0;
    /**
     * Set to true by the constructor and to false when the token comes from the engine's JSON.
     * loadToken returns it as its result.
     */
    public boolean usable = false;
    public NetworkChangeReceiver networkReceiver;
    public LifecycleWatcher lifecycleWatcher;

    public TokenManager(Context context) {
        try {
            this.context = context;
            int vc = CommonUtils.versionCode;
            this.usable = true;
        } catch (Throwable th) {
        }
    }

    /**
     * The Context from the first call is kept; later callers get the same instance and their
     * context is ignored.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true unless a notified token exists and either tokenReady is false or the token
     * passes verify. In the verify case the watchers are also released and tokenReady is cleared.
     * Without a prior notification, it starts a request and returns true.
     */
    public synchronized boolean ensureToken(int sdkInt) {
        boolean z = true;
        try {
            // Passing null leaves the token unchanged, so this only reads whether a listener has
            // been notified.
            boolean ret = setToken(null);
            if (ret) {
                if (!TextUtils.isEmpty(this.token)) {
                    if (tokenReady) {
                        ProtoModel model = ProtoModel.getInstance(this.context);
                        if (model.verify(this.token, "LnNrc2Vh")) {
                            release();
                            try {
                                tokenReady = false;
                            } catch (Throwable th) {
                            }
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
            } else {
                // The sdkInt argument is passed through as requestToken's mode, which decides
                // whether the daily limit and the cached lookup apply.
                requestToken(true, null, sdkInt, false);
            }
        } catch (Throwable th) {
        }
        return z;
    }

    /**
     * Empty or null input changes nothing. The return value reflects the notification state, not
     * whether a token was stored.
     */
    public synchronized boolean setToken(String t) {
        try {
            if (!TextUtils.isEmpty(t)) {
                this.token = t;
                // Without a listener, the token is stored but tokenNotified stays false, so a
                // later call that has a listener can still notify.
                if (this.listener != null && this.tokenNotified.compareAndSet(false, true)) {
                    this.listener.onSuccess(t);
                }
            }
        } catch (Throwable th) {
        }
        return this.tokenNotified.get();
    }

    public void setError(int error, String msg) {
        this.errorCode = error;
        this.errorMsg = msg;
        // A retry is flagged only when no token is held; an error after a successful token leaves
        // pendingRetry alone.
        if (TextUtils.isEmpty(this.token)) {
            pendingRetry = true;
        }
    }

    /**
     * An in-memory token always wins. Otherwise a stored token is returned only if it starts with
     * "DFP". When emptyToken is true in a clone environment, the stored lookup is skipped and ""
     * is returned.
     */
    public String getCachedToken(String oaid, boolean emptyToken) {
        if (!TextUtils.isEmpty(this.token)) {
            return this.token;
        }
        if (!emptyToken || !CommonUtils.isCloneEnv(this.context)) {
            String cached = ProtoModel.getInstance(this.context).getStored(oaid, "LnNrc2Vh");
            if (!TextUtils.isEmpty(cached) && cached.startsWith("DFP")) {
                return cached;
            }
            return "";
        }
        return "";
    }

    public void requestToken(boolean defaultValue, EngineInfo se, int none, boolean PackageBroadcast) {
        int dTryCount;
        PrefsHolder sp;
        // An overlapping call returns at once without requesting anything.
        if (this.running.compareAndSet(false, true)) {
            boolean canRequest = true;
            try {
                // Modes 1 and 3 bypass the preferences entirely, so sp stays null and no daily
                // count is read or written.
                if (none == 1 || none == 3) {
                    sp = null;
                    dTryCount = 0;
                } else {
                    sp = new PrefsHolder(this.context);
                    int dTryCount2 = sp.prefs.getInt("dfttt_l_s_ks_ts", 0);
                    String tdSn2 = sp.prefs.getString("dfpt_l_sn_d", "");
                    int dCount = sp.prefs.getInt("al_dfr_al_c_l", 10);
                    String sn = DeviceUtils.getDateStamp();
                    // Same date stamp as the saved one: the count carries over. For example, with
                    // the default limit of 10, the eleventh attempt of the day finds dTryCount2 =
                    // 10 and is refused.
                    if (sn.equals(tdSn2)) {
                        // Daily request limit reached
                        if (dTryCount2 >= dCount) {
                            release();
                            canRequest = false;
                        }
                    } else {
                        // A new day stores the new stamp and resets the count to 0, so the day's
                        // limit starts over.
                        sp.editor.putString("dfpt_l_sn_d", sn);
                        sp.editor.commit();
                        sp.editor.putInt("dfttt_l_s_ks_ts", 0);
                        sp.editor.apply();
                        dTryCount2 = 0;
                    }
                    dTryCount = dTryCount2;
                }
                // Only the daily-limit branch can clear canRequest, and that branch is never
                // reached in modes 1 and 3.
                if (canRequest || none == 1 || none == 3) {
                    // Mode 1 skips the cached-token shortcut and always sends a request.
                    if (none != 1) {
                        String oaid = RequestHostInfo.DeviceIdProvider.getDeviceId();
                        // With no device id from the provider, the id saved under "kwtk_pro" is
                        // used as the lookup key.
                        if (TextUtils.isEmpty(oaid)) {
                            SharedPreferences sp3 = this.context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
                            sp3.edit();
                            oaid = sp3.getString("kwtk_pro", "");
                        }
                        String cached = getCachedToken(oaid, true);
                        if (!TextUtils.isEmpty(cached)) {
                            this.token = cached;
                            setToken(cached);
                            // Returning here, the finally block still clears running, but the
                            // daily count is not increased.
                            return;
                        }
                    }
                    EgidResultHandler cb = new EgidResultHandler(this.context, defaultValue, se, none);
                    RequestHostInfo.DeviceIdProvider.request(this.context, cb, defaultValue, se, none, PackageBroadcast);
                    // The count is raised only after a request was sent and only when preferences
                    // were loaded.
                    if (none != 1 && sp != null) {
                        sp.editor.putInt("dfttt_l_s_ks_ts", dTryCount + 1);
                        sp.editor.apply();
                    }
                }
            } finally {
                this.running.set(false);
            }
        }
    }

    /**
     * Every exit goes through the finally block, which resets errorCode and errorMsg. Errors from
     * loadToken are therefore reported to the listener only within this call.
     */
    public void fetchToken(boolean defaultValue, PrefsHolder sp, EngineInfo se, ResultCallback listener) {
        try {
            try {
                // Stored before loadToken runs, so any setToken call inside it can notify this
                // listener.
                this.listener = listener;
                String oaid = RequestHostInfo.DeviceIdProvider.getDeviceId();
                boolean hasToken = loadToken(oaid, defaultValue, sp, se);
                tokenReady = hasToken;
                if (!TextUtils.isEmpty(this.token)) {
                    // A token combined with a false result from loadToken ends the call before any
                    // watcher is registered.
                    if (!hasToken) {
                        return;
                    }
                } else {
                    int i = this.errorCode;
                    if (i != 0) {
                        String em = this.errorMsg;
                        if (listener != null) {
                            try {
                                listener.onFailed(i, em);
                            } catch (Throwable th) {
                            }
                        }
                        // With code -33, the failure is reported but no watchers are registered.
                        if (this.errorCode == -33) {
                            return;
                        }
                    } else {
                        if (listener != null) {
                            try {
                                listener.onFailed(-3, "unknow");
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
                try {
                    // Obtain the current Application through ActivityThread
                    Class<?> at = Class.forName("android.app.ActivityThread");
                    Object currentActivityThread = at.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                    Object app = at.getDeclaredMethod("currentApplication", new Class[0]).invoke(currentActivityThread, new Object[0]);
                    // Registers at most one lifecycle watcher; release clears the field so a later
                    // call can register again.
                    if (app != null && this.lifecycleWatcher == null) {
                        this.lifecycleWatcher = new LifecycleWatcher((Application) app, 1);
                        ((Application) app).registerActivityLifecycleCallbacks(this.lifecycleWatcher);
                    }
                } catch (Throwable th) {
                }
                if (TextUtils.isEmpty(this.token)) {
                    this.errorCode = -5;
                    this.errorMsg = "No net";
                    // A connectivity receiver is registered only while no token is held, and only
                    // if none is registered already.
                    if (this.networkReceiver == null) {
                        this.networkReceiver = new NetworkChangeReceiver();
                        this.networkReceiver.init(false);
                        IntentFilter netIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        this.context.registerReceiver(this.networkReceiver, netIntentFilter);
                    }
                }
            } catch (Throwable th) {
                String em2 = "";
                try {
                    em2 = CommonUtils.stackTraceOf(th);
                    if (listener != null) {
                        try {
                            // Unexpected failures reach the listener as code -2 with the stack
                            // trace text.
                            listener.onFailed(-2, em2);
                        } catch (Throwable th5) {
                        }
                    }
                    this.errorMsg = "";
                    this.errorCode = 0;
                } catch (Throwable th6) {
                    this.errorMsg = "";
                    this.errorCode = 0;
                    throw th6;
                }
            }
        } finally {
            this.errorMsg = "";
            this.errorCode = 0;
        }
    }

    /**
     * Expects a non-null sp, because its preferences are read on every path; a null sp ends in the
     * catch with code -2. Returns usable, except that a fresh cache token whose flag is false
     * returns usable && !verify and skips the request.
     */
    public boolean loadToken(String oaid, boolean defaultValue, PrefsHolder sp, EngineInfo se) {
        try {
            sourceTag = "";
            if (se != null) {
                System.currentTimeMillis();
            }
            boolean isClone = CommonUtils.isCloneEnv(this.context);
            boolean isClone2 = true;
            // In a clone environment, no cache or stored source is tried. The "xytk" flag is set
            // and isClone2 stays true for the request.
            if (isClone) {
                Context context = this.context;
                SharedPreferences.Editor sp2 = null;
                try {
                    sp2 = context.getSharedPreferences("kscfgdfp_sea", Context.MODE_PRIVATE).edit();
                } catch (Throwable th) {
                }
                sp2.putBoolean("xytk", true);
                sp2.commit();
                sourceTag = "clone";
                if (se != null) {
                    se.cloneFlag = true;
                }
            } else {
                // Outside a clone environment, isClone2 takes defaultValue. The cache is consulted
                // only when defaultValue is false; otherwise sourceTag becomes "9".
                isClone2 = defaultValue;
                if (!isClone2) {
                    Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> cacheResult = ProtoModel.getInstance(this.context).getCache();
                    if (cacheResult != null && cacheResult.second != null) {
                        ConcurrentHashMap<String, String> cfg = cacheResult.second;
                        String gMCacheToken = cfg.get("cache_e");
                        if (!TextUtils.isEmpty(gMCacheToken)) {
                            this.token = gMCacheToken;
                            setToken(gMCacheToken);
                            if (cacheResult.first != null) {
                                // A false first flag means the cached token is verified and the
                                // method returns early, without reaching requestToken or the
                                // switch check.
                                if (!((Boolean) ((Pair) cacheResult.first).first).booleanValue()) {
                                    ProtoModel model = ProtoModel.getInstance(this.context);
                                    boolean verify = model.verify(gMCacheToken, "LnNrc2Vh");
                                    return this.usable && !verify;
                                }
                                sourceTag = (String) ((Pair) cacheResult.first).second;
                            } else {
                                // A cache entry with no flag pair gets the tag "6".
                                sourceTag = "6";
                            }
                        }
                    }
                } else {
                    sourceTag = "9";
                }
                if (TextUtils.isEmpty(this.token)) {
                    this.token = ProtoModel.getInstance(this.context).getStored(oaid, "LnNrc2Vh");
                }
                // Marks the source as "nomal"; it is overwritten below with "sdtoken" if the
                // engine JSON supplies the token.
                sp.editor.putString("al_ID_Ff_sd_ta", "nomal");
                sp.editor.apply();
                if (TextUtils.isEmpty(this.token)) {
                    EngineProxy egp = EngineProxy.getInstance(this.context);
                    String jsonVal = egp.sted(null, false, "0");
                    if (jsonVal != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonVal.trim());
                            String sdToken = jsonObject.optString(oaid);
                            // Only a value keyed by this device id that starts with "DFP" and is
                            // exactly 64 characters long is accepted, for example "DFP" followed
                            // by 61 characters.
                            if (!TextUtils.isEmpty(sdToken) && sdToken.startsWith("DFP") && sdToken.length() == 64) {
                                sp.editor.putString("al_ID_Ff_sd_ta", "sdtoken");
                                sp.editor.apply();
                                this.token = sdToken;
                                this.usable = false;
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(this.token)) {
                setToken(this.token);
                // Once a token is held, the clone marker is undone: "xytk" is reset, cloneFlag is
                // cleared and isClone2 is set to false, so the request below is made with false.
                if (isClone2 && se != null) {
                    se.cloneFlag = false;
                    Context context2 = this.context;
                    SharedPreferences.Editor sp3 = null;
                    try {
                        sp3 = context2.getSharedPreferences("kscfgdfp_sea", Context.MODE_PRIVATE).edit();
                    } catch (Throwable th) {
                    }
                    sp3.putBoolean("xytk", false);
                    sp3.commit();
                    isClone2 = false;
                }
            }
            // The switch defaults to on. When it is off, the method stops with code -8 before any
            // request is made.
            boolean guamonoff = sp.prefs.getBoolean("dfp_nu_swit", true);
            if (!guamonoff) {
                this.errorCode = -8;
                this.errorMsg = "ko_le";
                return this.usable;
            }
            if (se != null) {
                System.currentTimeMillis();
            }
            // Mode 1 bypasses both the daily limit and the cached-token shortcut in requestToken.
            requestToken(isClone2, se, 1, false);
            DeviceUtils.scheduleDelayedReport(this.context, retryCount);
            retryCount++;
        } catch (Throwable th) {
            this.errorCode = -2;
            this.errorMsg = CommonUtils.stackTraceOf(th);
        }
        return this.usable;
    }

    /**
     * Synchronized with ensureToken, which calls it while holding the same lock.
     */
    public synchronized void release() {
        try {
            // Both fields are nulled after unregistering, so a later fetchToken or requestToken
            // can register new watchers.
            pendingRetry = false;
            if (this.context != null && this.networkReceiver != null) {
                this.context.unregisterReceiver(this.networkReceiver);
                this.networkReceiver = null;
            }
            if (this.lifecycleWatcher != null) {
                try {
                    this.lifecycleWatcher.application.unregisterActivityLifecycleCallbacks(this.lifecycleWatcher);
                } catch (Throwable th) {
                }
                this.lifecycleWatcher = null;
            }
        } catch (Throwable th) {
        }
    }
}
