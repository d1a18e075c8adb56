/*
 * Gathers unrelated helpers in one class with no instance fields, so one instance can serve as the
 * callback for several engine, Gson, Tasks, Adjust, flag and hook interfaces at once, and SHARED,
 * INSTANCE_A and INSTANCE_B behave alike. The static helpers cover array sizing and sorted-array
 * search, dp-to-pixel conversion, a query-parameter parser, a rounded-rectangle path builder, a
 * device GUID lookup and a Retrofit service factory. createService joins a per-call ApiClient with
 * the shared Gson to build Retrofit, and then wraps the generated service in a dynamic proxy.
 */
package app.splitinstall;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.ralnetra.engine.FrogCallGameListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.kwai.middleware.azeroth.kwitch.IKwaiSwitchValueChangeListener;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.DisplayUtils;
import com.velbeno.utility.ReflectUtils;
import com.velbeno.utility.TextUtils;

import io.reactivex.Scheduler;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import hosts.HostType;
import checks.NullChecks;
import json.JsonConverterFactory;
import app.device.DeviceInfo2;
import app.device.HostInterface;
import app.dex.PathElementsFactory;
import app.flags.FlagSet;
import app.flags.FlagSets;
import app.flags.FlagSupplier;
import app.flagsource.FlagSource;
import app.hooks.HookRegistry;
import retrofit2.Retrofit;
import app.logging2.AppLogger;
import app.logging2.ModuleLogger;
import app.network2.ApiClient;
import app.network2.ApiConfig;
import app.network2.CallAdapterWrapper;
import app.rpc.MessengerRpc;
import schedulers.AppSchedulers;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.servicewrap.ServiceInvocationHandler;
import callbacks.ReadyCheck;
import yoda.cache.YodaCache;

public class AppUtils2 implements FrogCallGameListener, PathElementsFactory, com.google.gson.internal.ObjectConstructor, ReadyCheck,
        IKwaiSwitchValueChangeListener, SuccessContinuation, OnEventTrackingSucceededListener, FlagSupplier,
        HookRegistry.Callback {

    public static final AppUtils2 SHARED = new AppUtils2();
    /**
     * Groups of attribute resource ids kept in a fixed order, so the position of each id in its
     * array stays stable for code that reads by index.
     */
    public static final int[] ATTRS_FIRST  = new int[]{R.attr.aa3, R.attr.aa5, R.attr.aa7};
    public static final int[] ATTRS_SECOND = new int[]{R.attr.a1j, R.attr.a1k, R.attr.a1l, R.attr.a1m, R.attr.a1n, R.attr.a1o, R.attr.a1p};
    public static final int[] ATTRS_THIRD  = new int[]{R.attr.rq, R.attr.rs, R.attr.af7, R.attr.af8, R.attr.afq, R.attr.aft};

    /**
     * These zero-length arrays hold no elements, so one shared instance can be returned wherever
     * an empty array is needed.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final AppUtils2 INSTANCE_A = new AppUtils2();

    public static final AppUtils2 INSTANCE_B = new AppUtils2();

    /**
     * Reads the statically held application context, so that context must be set before any call.
     */
    public static final int dpToPx(float dp) {
        return DisplayUtils.dip2px(AppContextHolder.appContext, dp);
    }

    /**
     * The Gson ConstructorConstructor is ignored, because instances carry no state.
     */
    public AppUtils2(com.google.gson.internal.ConstructorConstructor source) {
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Rounds a byte count up to the first value of the form 2^n minus 12 with n from 4 upward, and
     * returns the count unchanged if no such value fits. For example, 20 gives 20 (32-12) and 100
     * gives 116 (128-12).
     */
    public static int idealArraySize(int need) {
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            int size = (1 << shift) - 12;
            if (need <= size) {
                need = size;
                break;
            }
            shift++;
        }
        return need;
    }

    /**
     * Converts the element count to bytes and back, so 5 ints (20 bytes) stay 5, while 6 ints (24
     * bytes) round to 52 bytes, which is 13 ints.
     */
    public static int idealIntArraySize(int need) {
        return idealArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealArraySize(need * 8) / 8;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void i(String tag, String message) {
    }

    @Override
    public void onError(String tag, Throwable throwable) {
        // Only the message is logged, so the stack trace of the throwable is not reported.
        CrashReporter.logException("stack size hack failed: " + throwable.getMessage());
    }

    @Override
    public Object construct() {
        // Gson calls this to create a map instance, so it gets a sorted concurrent map.
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object get() {
        FlagSet flagSet = FlagSets.current;
        // The result is the flag read from the current FlagSource, taken fresh on each call.
        return FlagSource.INSTANCE.getFlags().readFlag();
    }

    /**
     * Returns 0 when the liveWHRatio parameter is missing, empty or not a number, because a
     * NumberFormatException falls through to the default.
     */
    public static final float parseLiveRatio(String url) {
        Uri uri = Uri.parse(url);
        float ratio = 0.0f;
        try {
            String queryParameter = uri.getQueryParameter("liveWHRatio");
            if (!TextUtils.isEmpty(queryParameter) && queryParameter != null) {
                ratio = Float.parseFloat(queryParameter);
            }
        } catch (NumberFormatException ignored) {
        }
        return ratio;
    }

    @Override
    public void onChanged(final String str, final Object obj) {
        // The cast throws ClassCastException if the value is not a List, and a null value skips
        // only the config update.
        final List list = (List) obj;
        NullChecks.checkParameterNotNull(str, "key");
        if (list != null) {
            YodaCache.setStableCacheConfigs(list);
        }
        // Both caches are cleared on every change, even when no list is given, so cached entries
        // never outlive a config change.
        YodaCache.urlCacheStatus.clear();
        YodaCache.allCodeCacheIds.clear();
    }

    /**
     * Searches only the first size elements, which must be sorted ascending. It returns a matching
     * index, or the bitwise complement of the insertion point. For {1,3,5} and 4, low ends at 2,
     * so the result is ~2 = -3.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high passes
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Works like binarySearchInts on longs, and gives the same ~insertionPoint result when the
     * value is absent.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    public AppUtils2() {
    }

    public static <T> T createService(Class<T> cls, HostType hostType, Scheduler scheduler, int flags) {
        // Bits 2 and 4 of flags select the default host type and scheduler; otherwise none is used.
        HostType callHostType = (flags & 2) != 0 ? HostType.API : null;
        Scheduler callScheduler = (flags & 4) != 0 ? AppSchedulers.network : null;
        ApiClient apiClient = new ApiClient(callHostType, callScheduler);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit tries converter factories in the order they were added, so JsonConverterFactory
        // gets the first chance and Gson handles the rest.
        builder.converterFactories().add(new JsonConverterFactory());
        Gson gson = ApiConfig.configProvider.getGson();
        // Fails at once with "gson == null" rather than later inside GsonConverterFactory.
        Objects.requireNonNull(gson, "gson == null");
        builder.converterFactories().add(GsonConverterFactory.create(gson));
        // Added before the RxJava2 factory, so the wrapper is offered each return type first.
        builder.callAdapterFactories().add(new CallAdapterWrapper(apiClient));
        builder.baseUrl(apiClient.getBaseUrl());
        builder.client(apiClient.getHttpClient());
        if (callScheduler != null) {
            builder.callAdapterFactories().add(RxJava2CallAdapterFactory.createWithScheduler(callScheduler));
        } else {
            builder.callAdapterFactories().add(RxJava2CallAdapterFactory.create());
        }
        Retrofit serviceFactory = builder.build();
        NullChecks.throwNullPointerIfNull(cls, "service");
        Object service = serviceFactory.create(cls);
        // Callers receive a proxy, and each interface call passes through ServiceInvocationHandler
        // before it reaches the Retrofit-generated service.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ServiceInvocationHandler(service));
    }

    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int state = MessengerRpc.state;
        // A bundle that holds the "google.messenger" key is turned into a null result, and any
        // other bundle, null included, is passed through unchanged.
        return (bundle != null && bundle.containsKey("google.messenger")) ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }

    @Override
    public void onSuccess() {
    }

    public static final <T> T createService(Class<T> cls) {
        // Flags 6 set both bit 2 and bit 4, so this overload uses HostType.API and the network
        // scheduler.
        return createService(cls, null, null, 6);
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        ModuleLogger moduleLogger = AppLogger.INSTANCE;
        moduleLogger.debug("AdjustAttributionManager", "Event success callback called!");
        moduleLogger.debug("AdjustAttributionManager", "Event success data: " + adjustEventSuccess);
    }

    @Override
    public Object[] makePathElements(Object dexElements, ArrayList suppressedExceptions, File file, ArrayList suppressedExceptions2) {
        // Calls a method named makePathElements on the given object by reflection, with a List,
        // File, List signature, and casts its return value to Object[].
        return (Object[]) ReflectUtils.invokeMethod(dexElements, "makePathElements", Object[].class, List.class, suppressedExceptions, File.class, file, List.class, suppressedExceptions2);
    }

    public static final Path roundedRectPath(float left, float top, float right, float bottom, float topLeftRadius,
            float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // Negative radii are clamped to zero before any geometry is computed.
        if (topLeftRadius < 0) {
            topLeftRadius = 0.0f;
        }
        if (topRightRadius < 0) {
            topRightRadius = 0.0f;
        }
        if (bottomRightRadius < 0) {
            bottomRightRadius = 0.0f;
        }
        if (bottomLeftRadius < 0) {
            bottomLeftRadius = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        // A square with four equal radii of at least half its side becomes a full circle. For
        // example, 0,0,100,100 with radius 60 gives a circle at 50,50 with radius 50.
        if (topLeftRadius == topRightRadius && topRightRadius == bottomRightRadius
                && bottomRightRadius == bottomLeftRadius && width == height) {
            float radius = width / 2.0f;
            if (topLeftRadius >= radius) {
                Path path = new Path();
                path.addCircle(left + radius, top + radius, radius, Path.Direction.CW);
                return path;
            }
        }
        Path roundedPath = new Path();
        // Drawing starts on the right edge just below the top-right corner and runs
        // counterclockwise: each corner arc sweeps -90 degrees, and a straight edge joins each
        // pair of corners.
        roundedPath.moveTo(right, top + topRightRadius);
        if (topRightRadius > 0.0f) {
            float diameter = 2 * topRightRadius;
            roundedPath.arcTo(new RectF(right - diameter, top, right, top + diameter), 0.0f, -90.0f);
        } else {
            // This branch runs only when the radius is zero, so both relative lines have zero
            // length and the corner stays square.
            roundedPath.rLineTo(0.0f, -topRightRadius);
            roundedPath.rLineTo(-topRightRadius, 0.0f);
        }
        // The straight top edge spans the width minus both top radii. For example, a width of 100
        // with radii 10 and 20 gives an edge of 70.
        roundedPath.rLineTo(-(width - topRightRadius - topLeftRadius), 0.0f);
        if (topLeftRadius > 0.0f) {
            float diameter = 2 * topLeftRadius;
            roundedPath.arcTo(new RectF(left, top, left + diameter, top + diameter), 270.0f, -90.0f);
        } else {
            roundedPath.rLineTo(-topLeftRadius, 0.0f);
            roundedPath.rLineTo(0.0f, topLeftRadius);
        }
        roundedPath.rLineTo(0.0f, height - topLeftRadius - bottomLeftRadius);
        if (bottomLeftRadius > 0.0f) {
            float diameter = 2 * bottomLeftRadius;
            roundedPath.arcTo(new RectF(left, bottom - diameter, left + diameter, bottom), 180.0f, -90.0f);
        } else {
            roundedPath.rLineTo(0.0f, bottomLeftRadius);
            roundedPath.rLineTo(bottomLeftRadius, 0.0f);
        }
        roundedPath.rLineTo(width - bottomLeftRadius - bottomRightRadius, 0.0f);
        if (bottomRightRadius > 0.0f) {
            float diameter = 2 * bottomRightRadius;
            roundedPath.arcTo(new RectF(right - diameter, bottom - diameter, right, bottom), 90.0f, -90.0f);
        } else {
            roundedPath.rLineTo(bottomRightRadius, 0.0f);
            roundedPath.rLineTo(0.0f, -bottomRightRadius);
        }
        roundedPath.rLineTo(0.0f, -(height - bottomRightRadius - topRightRadius));
        roundedPath.close();
        return roundedPath;
    }

    /**
     * The device's GUID: the device id the host resolves (the stored one, else the system id, else
     * a random one), or "" when the host gives none. The context is not read.
     */
    public static String getGUID(Context context) {
        HostInterface.KeyValue did = DeviceInfo2.getHostInterface().getDeviceInfo();
        // The empty string is returned both when the host gives no entry and when that entry has a
        // null key.
        return did != null && did.key != null ? did.key : "";
    }
}
