/*
 * Answers integer-keyed commands: perform(key) starts or stops a background watch, and query(key)
 * returns token, version and device-id values. A start registers a connectivity receiver and an
 * activity-lifecycle watcher on the current Application, then schedules an alarm. A stop undoes
 * each of these. The started flag makes setup run once per start/stop cycle, and a stop does
 * nothing unless a start ran first.
 */
package app.devinfo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import app.command.CommandCallback;
import app.counter.RequestCounter;
import app.devinfo2.DeviceUtils;
import app.devinfo2.LifecycleWatcher;
import app.network.NetworkChangeReceiver;

import com.kuaishou.romid.inlet.OaidHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommandHandler implements CommandCallback {
    /**
     * Shared by both perform branches. compareAndSet lets only one of several concurrent start
     * commands do the setup.
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    public Context context;
    public LifecycleWatcher lifecycleWatcher;
    public NetworkChangeReceiver networkReceiver;

    public CommandHandler(Context context) {
        this.context = context;
    }

    @Override // app.command.CommandCallback
    public void perform(int key) {
        try {
            switch (key) {
                case 1114123:
                    if (this.started.compareAndSet(false, true)) {
                        // Keeps a second connectivity receiver from being registered while one is
                        // still held.
                        if (this.networkReceiver == null) {
                            this.networkReceiver = new NetworkChangeReceiver();
                            this.networkReceiver.init(true);
                            IntentFilter netIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                            this.context.registerReceiver(this.networkReceiver, netIntentFilter);
                        }
                        // Obtain the current Application through ActivityThread
                        Class<?> at = Class.forName("android.app.ActivityThread");
                        // currentActivityThread is static, so it is invoked with a null receiver.
                        // Its result is the receiver for currentApplication.
                        Object currentActivityThread = at.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                        Object app = at.getDeclaredMethod("currentApplication", new Class[0]).invoke(currentActivityThread, new Object[0]);
                        // If no Application is available yet, no watcher is created, and the stop
                        // branch then has nothing to unregister.
                        if (app != null) {
                            // Mode 2 is passed here, where TokenManager.fetchToken passes 1 for
                            // its own watcher.
                            this.lifecycleWatcher = new LifecycleWatcher((Application) app, 2);
                            ((Application) app).registerActivityLifecycleCallbacks(this.lifecycleWatcher);
                        }
                        // The counter is read before it is incremented, so the first start passes
                        // 0 and the next passes 1.
                        DeviceUtils.scheduleAlarmB(this.context, RequestCounter.count, false);
                        RequestCounter.count++;
                        return;
                    }
                    return;
                case 1114124:
                    // Teardown runs only after a successful start, so a stop without a start
                    // leaves the alarm and registrations untouched.
                    if (this.started.get()) {
                        if (this.networkReceiver != null) {
                            this.context.unregisterReceiver(this.networkReceiver);
                            this.networkReceiver = null;
                        }
                        if (this.lifecycleWatcher != null) {
                            // Has its own try so that a failing unregister still lets the alarm
                            // call and the flag reset run.
                            try {
                                this.lifecycleWatcher.application.unregisterActivityLifecycleCallbacks(this.lifecycleWatcher);
                            } catch (Throwable th) {
                            }
                        }
                        DeviceUtils.scheduleAlarmB(this.context, 0, true);
                        // Cleared last, so a new start can only begin after teardown has finished.
                        this.started.set(false);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }

    @Override // app.command.CommandCallback
    public Object query(int key) {
        switch (key) {
            case 1114120:
                // The second argument true tells getCachedToken to skip the stored-token lookup in
                // a clone environment. An empty result is turned into the fixed "KWE_N" string.
                String token = TokenManager.getInstance(this.context).getCachedToken(RequestHostInfo.DeviceIdProvider.getDeviceId(), true);
                if (TextUtils.isEmpty(token)) {
                    return "KWE_N";
                }
                return token;
            case 1114121:
                return new Pair(1, "KWE_NS");
            case 1114122:
                return "7.1.1abroad.564.301b495d";
            case 1114125:
                return "";
            case 1114126:
                return RequestHostInfo.DeviceIdProvider.getHostInfo();
            case 1114128:
                return OaidHelper.getSingletonInstance().getOaidInner();
            // Unrecognised keys yield null rather than an empty string.
            default:
                return null;
        }
    }
}
