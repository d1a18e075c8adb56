/*
 * Decides on each run whether a dex2oat pass is due and, if so, starts its worker thread. It loads
 * the "dex2oat" preferences and resets the stored count and last-run time when the recorded
 * version differs from DeviceInfo2.deviceStatus. It writes state 2 if the interval check passes
 * (skipped on force run) and the run limit is not reached. A stored state of 2 plus canStart()
 * starts the thread "oat_thr" and publishes a lazy handler. Dex2OatInitData.config must already be
 * set, or the null checks throw.
 */
package channel;

import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.device.DeviceInfo2;
import com.velbeno.gifshow.init.module.Dex2OatInitData;
import com.velbeno.gifshow.init.tasks.Dex2OatInitTask;
import dex2oat.Dex2OatConfig;

import java.util.Objects;

public final class Dex2OatTask implements Runnable {
    public static final Dex2OatTask INSTANCE = new Dex2OatTask();

    @Override
    public final void run() {
        Dex2OatInitData dex2OatInitData = Dex2OatInitData.INSTANCE;
        Dex2OatInitData.prefs = (SharedPreferences) aegon.chrome.base.i_2.preferences("dex2oat");
        SharedPreferences sharedPreferences = Dex2OatInitData.prefs;
        String string = sharedPreferences != null ? sharedPreferences.getString("LAST_VERSION", null) : null;
        Objects.requireNonNull(Dex2OatInitTask.INSTANCE);
        // TextUtils.equals treats two nulls as equal. With no stored version and a null
        // deviceStatus, the reset below is skipped.
        boolean sameVersion = TextUtils.equals(DeviceInfo2.deviceStatus, string);
        long lastRunTime = 0L;
        int runCount = 0;
        if (!sameVersion) {
            SharedPreferences sharedPreferences2 = Dex2OatInitData.prefs;
            kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences2);
            // apply() updates the in-memory preferences at once, so the count and time reads below
            // already see the zeros written here.
            SharedPreferences.Editor editor = sharedPreferences2.edit().putString("LAST_VERSION", DeviceInfo2.deviceStatus);
            Dex2OatConfig countConfig = Dex2OatInitData.config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(countConfig);
            SharedPreferences.Editor editor2 = editor.putInt(countConfig.getCountKey(), 0);
            Dex2OatConfig timeConfig = Dex2OatInitData.config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(timeConfig);
            editor2.putLong(timeConfig.getLastTimeKey(), 0L).apply();
        }
        Dex2OatConfig config = Dex2OatInitData.config;
        kotlin.jvm.internal.Intrinsics.checkNotNull(config);
        check:
        {
            // With forceRun the interval check is skipped. Otherwise, missing preferences leave
            // lastRunTime at 0, and a false isIntervalReached exits the block without touching the
            // state.
            if (!config.isForceRun()) {
                Dex2OatConfig timeConfig = Dex2OatInitData.config;
                kotlin.jvm.internal.Intrinsics.checkNotNull(timeConfig);
                SharedPreferences sharedPreferences3 = Dex2OatInitData.prefs;
                if (sharedPreferences3 != null) {
                    Dex2OatConfig keyConfig = Dex2OatInitData.config;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(keyConfig);
                    lastRunTime = sharedPreferences3.getLong(keyConfig.getLastTimeKey(), 0L);
                }
                if (!timeConfig.isIntervalReached(lastRunTime)) {
                    break check;
                }
            }
            Dex2OatConfig countConfig = Dex2OatInitData.config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(countConfig);
            SharedPreferences sharedPreferences4 = Dex2OatInitData.prefs;
            if (sharedPreferences4 != null) {
                Dex2OatConfig keyConfig = Dex2OatInitData.config;
                kotlin.jvm.internal.Intrinsics.checkNotNull(keyConfig);
                runCount = sharedPreferences4.getInt(keyConfig.getCountKey(), 0);
            }
            // Below the run limit the state key is set to 2. This method does not increment the
            // count or update the last-run time.
            if (!countConfig.isRunLimitReached(runCount)) {
                SharedPreferences sharedPreferences5 = Dex2OatInitData.prefs;
                if (sharedPreferences5 != null) {
                    SharedPreferences.Editor editor = sharedPreferences5.edit();
                    if (editor != null) {
                        Dex2OatConfig keyConfig = Dex2OatInitData.config;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(keyConfig);
                        SharedPreferences.Editor editor2 = editor.putInt(keyConfig.getStateKey(), 2);
                        if (editor2 != null) {
                            editor2.apply();
                        }
                    }
                }
            }
        }
        SharedPreferences sharedPreferences6 = Dex2OatInitData.prefs;
        int state = -1;
        if (sharedPreferences6 != null) {
            Dex2OatConfig keyConfig = Dex2OatInitData.config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(keyConfig);
            // The state is read back from storage rather than taken from the block above. A 2 left
            // by an earlier run therefore also leads on, and -1 means unset.
            state = sharedPreferences6.getInt(keyConfig.getStateKey(), -1);
        }
        // State 2 marks a pending dex2oat run.
        if (state != 2) {
            return;
        }
        Dex2OatConfig startConfig = Dex2OatInitData.config;
        kotlin.jvm.internal.Intrinsics.checkNotNull(startConfig);
        if (!startConfig.canStart()) {
            return;
        }
        // The thread is started before the lazy supplier is created, so ThreadHandlerSupplier is
        // given a running thread.
        Dex2OatInitData.handlerThread = new HandlerThread("oat_thr");
        HandlerThread handlerThread = Dex2OatInitData.handlerThread;
        if (handlerThread != null) {
            handlerThread.start();
            Dex2OatInitData.handlerLazy = kotlin.LazyKt.lazy(new ThreadHandlerSupplier(handlerThread));
        }
    }
}
