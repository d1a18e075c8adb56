package app.devinfo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.devinfo.TokenManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Date, address and retry helpers of the device token code. Retries run on the main thread and
 * ask the token manager again (mode 2, within the daily limit).
 */
public final class DeviceUtils {
    /** First retry delay; each further attempt waits twice as long, up to MAX_DELAY_MS. */
    static final long BASE_DELAY_MS = 60_000L;
    static final long MAX_DELAY_MS = 3_600_000L;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Object REPORT = new Object();
    private static final Object ALARM_B = new Object();

    private DeviceUtils() {
    }

    /** Today as yyyyMMdd, the key of the daily request count. */
    public static String getDateStamp() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The first non-loopback IPv4 address of the device, or "" when it has none. */
    public static String getLocalIpv4() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /** Delay of the attempt-th retry. */
    static long retryDelay(int attempt) {
        return Math.min(BASE_DELAY_MS << Math.min(Math.max(attempt, 0), 6), MAX_DELAY_MS);
    }

    /** Asks once more for the token after a delay that grows with attempt, unless it arrived. */
    public static void scheduleDelayedReport(Context context, int attempt) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler.postAtTime(() -> TokenManager.getInstance(app).ensureToken(2), REPORT,
                android.os.SystemClock.uptimeMillis() + retryDelay(attempt));
    }

    /**
     * Starts (cancel false) or stops (cancel true) the repeating token check of the started
     * command: it asks again after each delay while a further request still looks needed.
     */
    public static void scheduleAlarmB(Context context, int attempt, boolean cancel) {
        sHandler.removeCallbacksAndMessages(ALARM_B);
        if (cancel) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler.postAtTime(() -> {
            if (TokenManager.getInstance(app).ensureToken(2)) {
                scheduleAlarmB(app, attempt + 1, false);
            }
        }, ALARM_B, android.os.SystemClock.uptimeMillis() + retryDelay(attempt));
    }
}
