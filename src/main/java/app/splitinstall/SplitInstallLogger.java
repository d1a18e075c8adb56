/*
 * Static helpers for building log events, plus one singleton that serves as the Adjust
 * event-failure listener and as a CacheConfig. Logging runs createMessageEvent, then createEvent,
 * then fillThreadInfo. Each event gets a timestamp, level, tag and message, then process and
 * thread identity, and finally any extra arguments flattened to text by toLogString. The process
 * name and pid text are computed once and kept in static fields for all later events. The other
 * methods stand alone: producer-name to cache-level mapping and its reverse naming, geometry
 * helpers, varint sizing, network classification and error-code extraction.
 */
package app.splitinstall;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Process;
import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.kwai.logger.KwaiLog;
import com.kwai.yoda.bridge.YodaException;

import java.lang.reflect.Method;

import app.logging2.AppLogger;
import app.device.DeviceInfo2;
import logmodel.LogEvent;
import network.NetworkProvider;
import fl.ProcessUtils;
import app.storage2.CacheConfig;
import trace.StringBuilderCache;
import trace.ThreadState;

/**
 * Every field and every method is static except the five interface callbacks, so INSTANCE is
 * needed only where a listener or CacheConfig object has to be passed.
 */
public class SplitInstallLogger implements OnEventTrackingFailedListener, CacheConfig {
    public static final SplitInstallLogger INSTANCE = new SplitInstallLogger();

    public static String placeholder = "";

    /**
     * Ranks a producer name into a level that getCacheLevelName turns into text, e.g.
     * "DiskCacheProducer" gives 3, read back as "disk". Matching is exact and case-sensitive. Any
     * unlisted name, including "", gets 1, which getCacheLevelName reports as "unknown", and no
     * name here yields 6. A null name throws NullPointerException, because a switch on a String
     * calls hashCode.
     */
    public static int getProducerLevel(final String producerName) {
        switch (producerName) {
            case "NetworkFetchProducer":
                return 2;
            case "BitmapMemoryCacheProducer":
            case "PostprocessedBitmapMemoryCacheProducer":
            case "BitmapMemoryCacheGetProducer":
                return 5;
            case "EncodedMemoryCacheProducer":
                return 4;
            case "PartialDiskCacheProducer":
            case "DiskCacheProducer":
                return 3;
            case "LocalFileFetchProducer":
            case "QualifiedResourceFetchProducer":
            case "LocalResourceFetchProducer":
            case "VideoThumbnailProducer":
            case "LocalAssetFetchProducer":
            case "DataFetchProducer":
            case "LocalContentUriFetchProducer":
            case "LocalContentUriThumbnailFetchProducer":
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Adjust SDK callback for a failed event. It only writes two debug lines through the shared
     * AppLogger, the second one embedding the failure's toString, and it neither retries nor
     * rethrows.
     */
    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        AppLogger instance = AppLogger.INSTANCE;
        instance.debug("AdjustAttributionManager", "Event failure callback called!");
        instance.debug("AdjustAttributionManager", "Event failure data: " + adjustEventFailure);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * getSuffix, getKey and getPath all return DeviceInfo2.productName, read on each call, so the
     * three values are identical and follow any later change to that field.
     */
    @Override
    public String getSuffix() {
        return DeviceInfo2.productName;
    }
    @Override
    public String getKey() {
        return DeviceInfo2.productName;
    }

    @Override
    public String getPath() {
        return DeviceInfo2.productName;
    }

    /**
     * Linear interpolation with no clamping: amount 0 gives start, 1 gives end, and 0.25 between
     * 10 and 20 gives 0.75*10 + 0.25*20 = 12.5. Values of amount outside 0..1 extrapolate.
     */
    public static float lerp(final float start, final float end, final float amount) {
        return ((1f - amount) * start) + (amount * end);
    }

    /**
     * Returns the largest Euclidean distance from (x, y) to the four rectangle corners, picked by
     * a chain of strict > tests. Example: point (0,0) with left 0, top 0, right 3, bottom 4 gives
     * corner distances 0, 3, 5, 4. TL is not the largest and TR is not above BR, but BR beats BL,
     * so the result is 5.
     */
    public static float maxCornerDistance(final float x, final float y, final float left, final float top, final float right, final float bottom) {
        float distanceToTopLeft = distance(x, y, left, top);
        float distanceToTopRight = distance(x, y, right, top);
        float distanceToBottomRight = distance(x, y, right, bottom);
        float distanceToBottomLeft = distance(x, y, left, bottom);
        float maxDistance = distanceToTopLeft;

        if (distanceToTopLeft > distanceToTopRight && distanceToTopLeft > distanceToBottomRight && distanceToTopLeft > distanceToBottomLeft) {
            maxDistance = distanceToTopLeft;
        } else if (distanceToTopRight > distanceToBottomRight && distanceToTopRight > distanceToBottomLeft) {
            maxDistance = distanceToTopRight;
        } else if (distanceToBottomRight > distanceToBottomLeft) {
            maxDistance = distanceToBottomRight;
        } else {
            maxDistance = distanceToBottomLeft;
        }
        return maxDistance;
    }

    /**
     * Inverse of getProducerLevel's numbering, e.g. 5 gives "memory_bitmap". Level 1, the producer
     * default, and any other unlisted int give "unknown".
     */
    public static String getCacheLevelName(int level) {
        switch (level) {
            case 2:
                return "network";
            case 3:
                return "disk";
            case 4:
                return "memory_encoded";
            case 5:
                return "memory_bitmap";
            case 6:
                return "memory_bitmap_shortcut";
            case 7:
                return "local";
            default:
                return "unknown";
        }
    }

    // Number of 7-bit groups needed to hold the value.
    public static int getVarintSize(final int value) {
        // Counts how often an unsigned 7-bit shift leaves a nonzero value. For 300: 300>>>7 = 2
        // (size 2), then 2>>>7 = 0, so the result is 2; 0 gives 1. Since >>> treats the sign bit
        // as data, any negative value gives 5.
        int varSize = 1;
        for (int unshifedVar = value; (unshifedVar >>>= 7) != 0; varSize += 1){
        }
        return varSize;
    }

    /**
     * The method is looked up by reflection, and every exception from the lookup or the invoke is
     * swallowed, for example NoSuchMethodException on a runtime without addSuppressed. When that
     * happens, target is left unchanged and the caller gets no signal.
     */
    public static void addSuppressedSafely(Throwable target, Throwable suppressed) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(target, suppressed);
        } catch (Exception exception) {
        }
    }

    /**
     * A null cause fails instanceof, so null and any non-Yoda throwable both return the fixed
     * fallback 125002.
     */
    public static final int getYodaErrorCode(final Throwable cause) {
        return cause instanceof YodaException ? ((YodaException) cause).getResult() : 125002;
    }

    /**
     * Classifies the active connection. The result is 0 for no active network or for any type
     * other than Android's TYPE_MOBILE (0) and TYPE_WIFI (1), and 1 for Wi-Fi.
     */
    public static int getNetworkType() {
        int returnValue = 0;
        // Requires NetworkProvider.connectivityManager to be assigned beforehand, otherwise this
        // line throws NullPointerException.
        final NetworkInfo activeNetworkInfo = NetworkProvider.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            returnValue = 0;
        } else {
            switch (activeNetworkInfo.getType()) {
                default:
                    returnValue = 0;
                    break;
                case 1:
                    returnValue = 1;
                    break;
                case 0:
                    // Unlisted mobile subtypes fall to 2, so a mobile connection always yields a
                    // value from 2 to 5, never 0 or 1.
                    switch (activeNetworkInfo.getSubtype()) {
                        default:
                            returnValue = 2;
                            break;
                        case 13:
                        case 18:
                        case 19:
                            returnValue = 4;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            returnValue = 3;
                            break;
                        case 20:
                            returnValue = 5;
                            break;
                    }
            }
        }
        return returnValue;
    }

    /**
     * Throwables are rendered as their full stack trace via Log.getStackTraceString rather than
     * toString, so one argument can add many lines to extraInfo.
     */
    public static String toLogString(Object value) {
        if (value == null) {
            return "null";
        } else {
            return value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : value.toString();
        }
    }


    /**
     * Stamps the event with the cached process name and pid text and with the calling thread's
     * name and tid. It must run on the thread being logged, since all thread data is read from
     * Thread.currentThread and Process.myTid.
     */
    public static void fillThreadInfo(final LogEvent logEvent) {
        // Lazy one-time setup keyed on processName being null. processIdText is written first, so
        // a caller that sees the volatile processName set also sees the pid text. When the context
        // read here is null, the name stays "", and later calls never retry it.
        if (processName == null) {
            Context context = KwaiLog.b;
            processIdText = new StringBuilder("").append(Process.myPid()).toString();
            processName = (context == null) ? "" : ProcessUtils.getProcessName(context);
        }
        final Thread thread = Thread.currentThread();
        logEvent.processName = processName;
        logEvent.processId = processIdText;
        logEvent.threadName = thread.getName();
        Integer currentTid = null;
        // When ThreadState.enabled is set, the tid is read from ThreadState.threadDepth. If that
        // holds null, Process.myTid() is stored there so later calls reuse it.
        if (ThreadState.enabled) {
            currentTid = ThreadState.threadDepth.get();
            if (currentTid == null) {
                currentTid = Process.myTid();
                ThreadState.threadDepth.set(currentTid);
            }
        } else {
            currentTid = Process.myTid();
        }
        logEvent.threadId = (currentTid != null) ? currentTid : Process.myTid();
    }

    /**
     * Math.hypot avoids overflow in squaring before the result is narrowed to float; e.g. (0,0) to
     * (3,4) gives 5.
     */
    public static float distance(final float x1, final float y1, final float x2, final float y2) {
        return (float)Math.hypot(x2 - x1, y2 - y1);
    }



    /**
     * Builds the base event: wall-clock timestamp, the level as given, and message and tag passed
     * through NullSafeStrings.nullToEmpty, then thread and process fields from fillThreadInfo.
     */
    public static LogEvent createEvent(final int level, final String tag, final String message) {
        final LogEvent createEvent = new LogEvent();
        createEvent.timestamp = System.currentTimeMillis();
        createEvent.level = level;
        createEvent.message = com.kwai.middleware.azeroth.utils.NullSafeStrings.nullToEmpty(message);
        createEvent.tag = com.kwai.middleware.azeroth.utils.NullSafeStrings.nullToEmpty(tag);
        fillThreadInfo(createEvent);
        return createEvent;

    }

    /**
     * Adds the path and optional extra arguments to a base event from createEvent.
     */
    public static LogEvent createMessageEvent(final String path, final int level, final String tag, final String message, Object... args) {
        final LogEvent createEvent = createEvent(level, tag, message);
        createEvent.path = path;
        // With args null or empty, extraInfo is left untouched.
        if (args != null && args.length > 0) {
            String objectsString;
            // A single argument is kept even when null and becomes "null", whereas in the
            // multi-argument branch nulls are dropped.
            if (args.length == 1) {
                objectsString = toLogString(args[0]);
            } else {
                // Joins the non-null arguments with commas.
                StringBuilder sb = StringBuilderCache.builders.get();
                // Clears text left in the cached builder by an earlier use. Example: args ("a",
                // null, 3) give "a,3", and all-null args give "".
                sb.setLength(0);
                for (int n = 0; n < args.length; n++) {
                    final Object o = args[n];
                    if (o != null) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(toLogString(o));
                    }
                }
                objectsString = sb.toString();
            }
            createEvent.extraInfo = objectsString;
        }
        return createEvent;
    }

    /**
     * Null marks "not yet computed" for fillThreadInfo; the field is volatile so the write made by
     * one thread is seen by the others.
     */
    public static volatile String processName;

    public static String processIdText;

    public static com.google.android.play.core.splitinstall.zzp reporter;
}
