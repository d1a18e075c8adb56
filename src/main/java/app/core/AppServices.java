/*
 * Gathers app-wide hooks in one class. The executor getters share one executor, location is saved
 * as JSON in shared preferences, and image-format constants are compared by identity. It also runs
 * a launch-failure repair flow, filters heartbeat logs and adds share logging. In the repair flow,
 * runScheduledFlush compares the launch-failure counter with sPendingConfig's threshold. Once the
 * threshold is reached it deletes keys and calls applyPendingEntries, which loads cleanup
 * solutions on a worker thread, applies matching strategies and resets the counter through
 * resetUnlessCrash. shouldInterceptHeartBeat reads a degrade config once into static fields on its
 * first call past the background check and reuses it after that.
 */
package app.core;

import app.install.CookieCheckContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import appcore.AppContext;
import appcore.TaskScheduler;

import com.facebook.imageformat.ImageFormat;
import com.google.android.play.core.splitinstall.internal.zzbh;
import com.google.gson.JsonObject;
import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.init.log.LogConfigurationLogger;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.model.response.AppConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.GsonHolder;
import com.velbeno.utility.ReflectUtils;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.startup5.LaunchFailureCounter;

import result.KotlinResult;
import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import app.connection.Intrinsics;

import runtime.RuntimeHub;

import app.util7.PermissionSettingsNavigator;
import app.util7.PreferencesHolder;

import functions.BiAction;
import kotlin.jvm.functions.Function0;

import config.ConfigNode;
import config.ConfigRegistry;
import config.ForegroundProvider;

import refs.MutableRef;

import location.LocationHook;
import executors.ExecutorProvider;

import locationapi.LocationRecord;
import locationimpl.LocationData;

import engine.EngineConfig;

import repair.ConfigPhase;
import repair.PendingConfig;
import repair.SolutionLoader;

import app.cleanup2.CleanupStrategy;
import app.cleanup2.SolutionConfig;

import app.logevent.FilterConfig;

import decision.DecisionMarker;

import event.LogEvent;

import abtest.ColdStartConfigHelper;

import app.share.model.ShareErrorCode;

import app.util2.GameUtils;

import modules.ModuleArgs;

import com.google.protobuf.nano.MessageNano;

import threads.ActivityStack;

import env.AppEnvInfo;
import env.EnvHolder;

import events.EventKeys;

public class AppServices implements CookieCheckContext, LocationHook, ForegroundProvider, ExecutorProvider {
    /**
     * isWebpFormat compares formats by reference, so each constant must remain a single shared
     * instance; this animated variant carries the webp extension but is not one of the four
     * formats that isWebpFormat accepts.
     */
    public static final ImageFormat WEBP_ANIMATED_FORMAT = new ImageFormat("WEBP_ANIMATED", "webp");
    public static boolean sFlagA = false;
    public static boolean sFlagB = false;
    public static boolean sFlagC = false;
    public static int sCountO = 0;
    public static int sCountP = 0;
    public static int sCountQ = 0;
    public static float sScaleR;
    public static float sScaleS;
    public static float sScaleT;
    /**
     * Set to true by the first shouldInterceptHeartBeat call that gets past the background check;
     * volatile so other threads see the flag and the config below once they are written.
     */
    public static volatile boolean sConfigLoaded = false;

    /**
     * Stays null when the log config supplies no degrade config; in that case heartbeat filtering
     * stops after the background check.
     */
    public static volatile FilterConfig sHeartBeatConfig = null;
    public static final ImageFormat JPEG_FORMAT = new ImageFormat("JPEG", "jpeg");
    public static final ImageFormat PNG_FORMAT = new ImageFormat("PNG", "png");
    public static final ImageFormat GIF_FORMAT = new ImageFormat("GIF", "gif");
    public static final ImageFormat BMP_FORMAT = new ImageFormat("BMP", "bmp");
    public static final ImageFormat ICO_FORMAT = new ImageFormat("ICO", "ico");
    public static final ImageFormat WEBP_SIMPLE_FORMAT = new ImageFormat("WEBP_SIMPLE", "webp");
    public static final ImageFormat WEBP_LOSSLESS_FORMAT = new ImageFormat("WEBP_LOSSLESS", "webp");
    public static final ImageFormat WEBP_EXTENDED_FORMAT = new ImageFormat("WEBP_EXTENDED", "webp");
    public static final ImageFormat WEBP_EXTENDED_ALPHA_FORMAT = new ImageFormat("WEBP_EXTENDED_WITH_ALPHA", "webp");

    public static final ImageFormat HEIF_FORMAT = new ImageFormat("HEIF", "heif");
    public static final ImageFormat DNG_FORMAT = new ImageFormat("DNG", "dng");
    public static final int[] ACL_ATTRS = {R.attr.acl};
    public static final int[] R1_ATTRS = {R.attr.r1};

    public static final Object NO_DECISION = new DecisionMarker("NO_DECISION", 2);

    public static final int[] ATTRS_D = {R.attr.ua, R.attr.ub, R.attr.uf, R.attr.ug, R.attr.uh, R.attr.aj9, R.attr.ajw, R.attr.ajx, R.attr.ajy};
    public static final int[] ATTRS_E = {R.attr.fp, R.attr.fu, R.attr.fv, R.attr.g2, R.attr.g3};
    public static final int[] ATTRS_F = {R.attr.adb, R.attr.adc, R.attr.add, R.attr.ade, R.attr.adf, R.attr.adg, R.attr.adh, R.attr.adi, R.attr.adj, R.attr.adk, R.attr.adl, R.attr.adm, R.attr.adn, R.attr.ado, R.attr.adp, R.attr.adq, R.attr.adr, R.attr.ads, R.attr.adt, R.attr.adu, R.attr.adv, R.attr.adw};
    public static final int[] ATTRS_G = {android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.mr};
    public static final int[] ATTRS_H = {R.attr.a3b, R.attr.a3c};
    /**
     * The class has no instance fields, so these two instances behave identically for every
     * instance method.
     */
    public static final AppServices INSTANCE_A = new AppServices();
    public static final AppServices INSTANCE_B = new AppServices();
    public static EngineConfig sConfigTool;
    /**
     * When this is null, runScheduledFlush, applyPendingEntries and resetUnlessCrash all return
     * without touching the launch-failure counter.
     */
    public static PendingConfig sPendingConfig;

    /**
     * Each executor getter returns ActivityStack.getExecutor(), so work submitted through any of
     * them lands on the same executor.
     */
    @Override
    public Executor getExecutor5() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor8() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor10() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor4() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor9() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor6() {
        return ActivityStack.getExecutor();
    }

    @Override
    public Executor getExecutor3() {
        return ActivityStack.getExecutor();
    }

    @Override
    public ScheduledExecutorService newScheduledExecutor() {
        // Builds a new two-thread pool on every call rather than reusing one, so the caller owns
        // the returned service and its threads.
        return Executors.newScheduledThreadPool(2);
    }

    @Override
    public boolean isAppOnForeground() {
        // Foreground is the negation of the activity context singleton's inBackground flag.
        return !KwaiActivityContext.InstanceHolder.INSTANCE.inBackground;
    }

    /**
     * Counts failed launches and triggers repair once the count reaches the threshold. Example
     * with a threshold of 3: a stored count of 2 is below it, so the count becomes 3; on the next
     * run 3 >= 3, so keys are deleted and solutions applied. Repair runs only when the module args
     * are enabled.
     */
    public static final void runScheduledFlush() {
        LaunchFailureCounter launchFailureCounter;
        boolean z;
        if (sPendingConfig == null || !ModuleArgs.isEnabled()) {
            return;
        }
        launchFailureCounter = LaunchFailureCounter.instance;
        int launchFailedCount = launchFailureCounter.getLaunchFailedCount();
        PendingConfig pendingConfig = sPendingConfig;
        if (pendingConfig != null) {
            boolean enabled = pendingConfig.enabled;
        }
        PendingConfig pendingConfig2 = sPendingConfig;
        if (pendingConfig2 == null) {
            Intrinsics.throwNullPointerException();
            throw null;
        }
        // z records whether this launch reached the repair threshold; it drives both the ON_ENTRY
        // callback argument and the branch below.
        if (launchFailedCount >= pendingConfig2.failureThreshold) {
            z = true;
        } else {
            z = false;
        }
        if (pendingConfig2 != null) {
            // The phase callback is optional; it learns, before anything is deleted, whether
            // repair will be attempted.
            BiAction biAction = pendingConfig2.phaseCallback;
            if (biAction != null) {
                Unit kotlinUnit = (Unit) biAction.invoke(ConfigPhase.ON_ENTRY, Boolean.valueOf(z));
            }
        }
        if (z) {
            PendingConfig pendingConfig3 = sPendingConfig;
            if (pendingConfig3 == null) {
                Intrinsics.throwNullPointerException();
                throw null;
            }
            // If skipFix answers true, repair is abandoned before any deletion; the counter is
            // left at its current value and ON_FIXED is not sent.
            if (pendingConfig3.skipFix.invoke().booleanValue()) {
                return;
            }
            PendingConfig pendingConfig4 = sPendingConfig;
            if (pendingConfig4 != null) {
                Function0 lazySupplier = pendingConfig4.keysSupplier;
                if (lazySupplier == null) {
                    return;
                }
                // A missing supplier or a null map also ends repair silently, without ON_FIXED.
                Map map = (Map) lazySupplier.invoke();
                if (map == null) {
                    return;
                }
                Object result;
                // Keys are deleted only when the app context is initialized. Any throwable is
                // captured in a result and then discarded, so applyPendingEntries still runs after
                // a failed deletion.
                try {
                    if (AppContext.isInitialized()) {
                        AppContext.sHolder.getComponents().storage.deleteKeys(map);
                    }
                    result = KotlinResult.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
                }
                KotlinResult.exceptionOrNull_impl(result);
                // The finally block sends ON_FIXED with false whether or not applyPendingEntries
                // completes normally.
                try {
                    applyPendingEntries();
                } finally {
                    PendingConfig pendingConfig5 = sPendingConfig;
                    if (pendingConfig5 != null) {
                        BiAction fixedCallback = pendingConfig5.phaseCallback;
                        if (fixedCallback != null) {
                            Unit kotlinUnit3 = (Unit) fixedCallback.invoke(ConfigPhase.ON_FIXED, Boolean.FALSE);
                        }
                    }
                }
            }
        } else {
            // Below the threshold nothing is repaired; the count is incremented so a later run can
            // reach the threshold.
            launchFailureCounter.setLaunchFailedCount(launchFailedCount + 1);
        }
    }

    /**
     * Applies each loaded solution to the cleanup strategy whose storage name equals the
     * solution's identity. It resets the launch-failure counter only when at least one strategy
     * deleted keys. Every throwable, including an interrupted wait, is caught and discarded.
     */
    public static final void applyPendingEntries() {
        Function0 lazySupplier;
        Object result;
        PendingConfig pendingConfig = sPendingConfig;
        if (pendingConfig == null) {
            return;
        }
        try {
            lazySupplier = pendingConfig.solutionsSupplier;
            if (lazySupplier == null) {
                return;
            }
            // Load the solutions on a worker thread and wait for them.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The ref carries the solution list from the SolutionLoader task back to this thread;
            // the latch makes this thread wait until the task counts it down.
            MutableRef mutableRef = new MutableRef();
            mutableRef.element = null;
            TaskScheduler.schedule(0L, new SolutionLoader(mutableRef, lazySupplier, countDownLatch));
            countDownLatch.await();
            boolean deleted = false;
            // A null result from the loader is treated as an empty list, so nothing is deleted and
            // the counter is not reset.
            for (SolutionConfig.Solution solution : (List<SolutionConfig.Solution>) (mutableRef.element == null ? EmptyList.INSTANCE : mutableRef.element)) {
                PendingConfig pendingConfig2 = sPendingConfig;
                Iterable strategies;
                Object obj = null;
                // Linear search that takes the first strategy with a matching storage name; later
                // strategies with the same name are never used.
                if (pendingConfig2 != null && (strategies = pendingConfig2.cleanupStrategies) != null) {
                    Iterator it = strategies.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.objectsEqual(((CleanupStrategy) next).getStorageName(), solution.identity)) {
                            obj = next;
                            break;
                        }
                    }
                    obj = (CleanupStrategy) obj;
                }
                // Solutions with no matching strategy are skipped without error.
                if (obj != null) {
                    ((CleanupStrategy) obj).deleteKeys(solution.config);
                    deleted = true;
                }
            }
            // A null state is not "CRASH", so this call always zeroes the counter while a pending
            // config exists.
            if (deleted) {
                resetUnlessCrash(null);
            }
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        KotlinResult.exceptionOrNull_impl(result);
    }

    @Override
    public LocationRecord getLastLocation() {
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferencesHolder.preferences;
        LocationData lastLocation = null;
        try {
            String string = PreferencesHolder.preferences.getString("last_location", "");
            if (!TextUtils.isEmpty(string)) {
                LocationRecord locationRecord = GsonHolder.gson.fromJson(string, LocationRecord.class);
                double latitude = locationRecord.getLatitude();
                double longitude = locationRecord.getLongitude();
                String address = locationRecord.getAddress();
                lastLocation = new LocationData(latitude, longitude, address);
            }
        } catch (Throwable th) {
        }
        return lastLocation;
    }

    @Override
    public Object getRetryCount() {
        ConfigNode configNode = ConfigRegistry.defaultNode;
        // The runtime value is cast to int, dropping any fractional part, and then boxed.
        return Integer.valueOf((int) RuntimeHub.instance.get().getValue());
    }

    @Override
    public void reportEvent(LogEvent clientStats) {
        LogManagerHolder.logManager.reportEvent(clientStats);
    }

    /**
     * Zeroes the launch-failure counter unless no pending config is set or the state equals
     * "CRASH". A null state counts as not a crash, so it resets.
     */
    public static final void resetUnlessCrash(String state) {
        LaunchFailureCounter launchFailureCounter;
        if (sPendingConfig != null && !Intrinsics.objectsEqual(state, "CRASH")) {
            launchFailureCounter = LaunchFailureCounter.instance;
            launchFailureCounter.setLaunchFailedCount(0);
        }
    }

    /**
     * If the environment's crashOnError flag is set, the exception is rethrown to the caller;
     * otherwise only its stack trace is printed.
     */
    public static void handleRuntimeError(RuntimeException e) {
        Objects.requireNonNull(EnvHolder.Instance.INSTANCE);
        AppEnvInfo envInfo = AppEnvInfo.sInstance;
        if (AppEnvInfo.crashOnError) {
            throw e;
        }
        e.printStackTrace();
    }

    /**
     * True only for the four still-image WEBP constants, by reference; WEBP_ANIMATED_FORMAT and
     * any separately constructed format with the same name return false.
     */
    public static boolean isWebpFormat(ImageFormat imageFormat) {
        return imageFormat == WEBP_SIMPLE_FORMAT || imageFormat == WEBP_LOSSLESS_FORMAT || imageFormat == WEBP_EXTENDED_FORMAT || imageFormat == WEBP_EXTENDED_ALPHA_FORMAT;
    }

    /**
     * Same switch as handleRuntimeError: with crashOnError the exception is thrown, otherwise it
     * is logged under this class's simple name.
     */
    public static void reportIllegalArgument(String msg) {
        Objects.requireNonNull(EnvHolder.Instance.INSTANCE);
        AppEnvInfo envInfo = AppEnvInfo.sInstance;
        if (AppEnvInfo.crashOnError) {
            throw new IllegalArgumentException(msg);
        }
        com.facebook.internal.f_2.logError(AppServices.class.getSimpleName(), new IllegalArgumentException(msg));
    }

    @Override
    public void saveLastLocation(LocationRecord locationRecord) {
        // apply() writes asynchronously, so a getLastLocation call right after may still see the
        // previous value in memory-backed reads only as the preferences implementation allows.
        PreferencesHolder.preferences.edit().putString("last_location", GsonHolder.gson.toJson(locationRecord)).apply();
    }

    @Override
    public void logError(String message, Throwable th) {
        LogManagerHolder.logManager.logError(message, th);
    }

    @Override
    public boolean checkPermission(Context context, String str) {
        return PermissionSettingsNavigator.hasPermission(context, str);
    }

    /**
     * Builds a JSON record of network quality, the current thread's stack, the message and an
     * optional error code, and stores it as a user parameter. Every throwable is caught and
     * dropped, so callers never see a failure.
     */
    public static final void reportShareError(String msg, ShareErrorCode errorCode) {
        try {
            JsonObject extra = new JsonObject();
            extra.addProperty("network", NetworkQualityEstimator.d());
            String L = "";
            try {
                // If joining the stack frames throws, the stack field is written as an empty
                // string instead.
                L = CollectionUtils.joinToString(Thread.currentThread().getStackTrace(), "\n", null, null, 0, null, null, 62);
            } catch (Exception e) {
            }
            extra.addProperty("stack", L);
            extra.addProperty("msg", msg);
            // The errorCode property is added only for a non-null code.
            if (errorCode != null) {
                extra.addProperty("errorCode", errorCode.getValue());
            }
            LogManagerHolder.logManager.setUserParam("OVERSEA_SHARE_ERROR", extra.toString());
            KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
    }

    /**
     * Decides whether a log event is dropped. The checks run in order: background state, the
     * lazily loaded config, the type filter, the event filter, then page and action filters keyed
     * by channel. Example: type 6 with channel heartBeatEvent skips the background check and goes
     * on to the config filters.
     */
    public static boolean shouldInterceptHeartBeat(int performType, String channel, MessageNano protoEncoder) {
        // These event types are dropped while the app is still in the background.
        if ((performType == 6 && !TextUtils.equals(channel, "appUsageStatEvent") && !TextUtils.equals(channel, "heartBeatEvent") || performType == 4 || performType == 9 || performType == 8 || performType == 5 || performType == 3 || performType == 2) && !androidx.navigation.fragment.b_2.inForeground) {
            ((LogConfigurationLogger) LogManager.getLogger()).log("HeartBeatInterceptor", "app on background yet, intercepted", new Object[0]);
            return true;
        }
        // The config is read only once. A null result is cached too, so the log config is not
        // consulted again.
        if (!sConfigLoaded) {
            sHeartBeatConfig = LogManager.configFlags.getHeartBeatDegradeConfig();
            sConfigLoaded = true;
            ((LogConfigurationLogger) LogManager.getLogger()).log("HeartBeatInterceptor", new StringBuilder("init HeartBeatDegradeConfig done::").append(sHeartBeatConfig == null ? "" : sHeartBeatConfig.toString()).toString(), new Object[0]);
        }
        if (sHeartBeatConfig == null) {
            return false;
        }
        // Each filter is optional; a null filter is skipped rather than matching.
        if (sHeartBeatConfig.mTypeFilter != null && sHeartBeatConfig.mTypeFilter.contains(performType)) {
            return true;
        }
        if (sHeartBeatConfig.mEventFilter != null && sHeartBeatConfig.mEventFilter.contains(channel)) {
            return true;
        }
        // Page and action filters need the encoded message. Their maps are keyed by channel, so a
        // page or action matches only when it is listed under this event's channel. Example: a
        // page filter of heartBeatEvent to the set {home} intercepts a heartBeatEvent whose page
        // is home.
        if (protoEncoder != null) {
            String c = EventKeys.getPage(protoEncoder);
            if (sHeartBeatConfig.mPageFilter != null && sHeartBeatConfig.mPageFilter.get(channel) != null && sHeartBeatConfig.mPageFilter.get(channel).contains(c)) {
                ((LogConfigurationLogger) LogManager.getLogger()).log("HeartBeatInterceptor", "hit page interceptor::eventType = " + channel + ", page = " + c, new Object[0]);
                return true;
            }
            String a = EventKeys.getAction(protoEncoder);
            if (sHeartBeatConfig.mActionFilter != null && sHeartBeatConfig.mActionFilter.get(channel) != null && sHeartBeatConfig.mActionFilter.get(channel).contains(a)) {
                ((LogConfigurationLogger) LogManager.getLogger()).log("HeartBeatInterceptor", "hit action interceptor::eventType = " + channel + ", action = " + a, new Object[0]);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkOptimizedPathExists(Object obj, File file, File file2) {
        File file3;
        String str;
        Class<?> cls = obj.getClass();
        Method findMethod = ReflectUtils.findMethod(cls, "optimizedPathFor", File.class, File.class);
        try {
            str = String.class.cast(findMethod.invoke(null, file, file2));
        } catch (Exception e) {
            throw new zzbh(String.format("Failed to invoke static method %s on type %s", "optimizedPathFor", cls), e);
        }
        file3 = new File(str);
        return file3.exists();
    }

    /**
     * Picks the share id to use. When config is disabled, the given shareId is returned unchanged.
     * Otherwise the share_id query parameter of appid, parsed as a URI, wins when both values are
     * non-empty, an empty string results when both are empty, and otherwise the non-empty one is
     * used. Example: shareId def with an appid whose share_id is abc gives abc.
     */
    public static final String resolveShareId(String appid, String shareId, boolean configEnabled, BaseSharePlatform.ShareListener shareListener) {
        String configShareId;
        String shareId2;
        if (!configEnabled) {
            return shareId;
        }
        ColdStartConfigHelper.getShareConfig(AppConfig.ShareConfig.class);
        configShareId = GameUtils.getQueryParamOrEmpty(Uri.parse(appid), "share_id");
        if (!android.text.TextUtils.isEmpty(shareId) && !android.text.TextUtils.isEmpty(configShareId)) {
            // Both branches of the ternary yield configShareId, so the URI value always takes
            // precedence here.
            shareId2 = android.text.TextUtils.equals(configShareId, shareId) ? configShareId : configShareId;
            shareId = shareId2;
            return shareId;
        }
        if (android.text.TextUtils.isEmpty(shareId) && android.text.TextUtils.isEmpty(configShareId)) {
            return "";
        }
        return android.text.TextUtils.isEmpty(shareId) ? configShareId : shareId;
    }

    /**
     * Adds optional share log fields only when they are non-empty, leaving earlier values for
     * skipped keys untouched. bridge_name is always written, even when empty or null.
     */
    public static final void addShareParams(ShareModel shareInfo, String activityId, String activityName, String shareSource, String h5Url, String bridgeName) {
        if (!android.text.TextUtils.isEmpty(activityId)) {
            shareInfo.logParams.addProperty("activity_id", activityId);
        }
        if (!android.text.TextUtils.isEmpty(activityName)) {
            shareInfo.logParams.addProperty("activity_name", activityName);
        }
        if (!android.text.TextUtils.isEmpty(shareSource)) {
            shareInfo.logParams.addProperty("share_source", shareSource);
        }
        if (!android.text.TextUtils.isEmpty(h5Url)) {
            shareInfo.logParams.addProperty("h5_url", h5Url);
        }
        shareInfo.logParams.addProperty("bridge_name", bridgeName);
    }
}
