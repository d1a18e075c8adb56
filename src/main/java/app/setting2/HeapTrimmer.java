/*
 * Starts heap trimming and records its outcomes. On application attach, with debugEnabled set and
 * initialized false, install(true) posts HeapTrimTask for launch finish, while install(false) runs
 * it on the calling thread. report sends each TrimResult to the log manager and IpcLogSink;
 * onEvent persists the config's prepose flag to AbTestConfig preferences on switch-config updates.
 */
package app.setting2;

import android.app.Application;
import android.content.SharedPreferences;

import abtest.AbTestConfig;

import app.device.DeviceInfo2;
import app.setting.AppInitTask;
import app.runtime.IpcLogSink;
import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.events.SwitchConfigUpdateEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import hp.TrimResult;

import app.connection.y_2;

import org.greenrobot.eventbus.Subscribe;

public final class HeapTrimmer extends AppInitTask {

    public static final HeapTrimmer INSTANCE = new HeapTrimmer();
    public static volatile boolean initialized;

    @Override
    public void onApplicationAttach(Application application) {
        // Nothing, including the y_2.r call, happens unless debugEnabled is set.
        if (!DeviceInfo2.debugEnabled) {
            return;
        }
        y_2.r(this);
        // The flag is volatile, so a value written on another thread is seen here before install
        // runs.
        if (initialized) {
            return;
        }
        install(true);
    }

    /**
     * 为 true 时交给调度器在启动完成后执行，否则立即执行
     */
    public final void install(boolean isRemoteConfig) {
        IpcLogSink.putConfig("HeapTrimmer", "true");
        final HeapTrimTask heapTrimTask = HeapTrimTask.instance;
        if (!isRemoteConfig) {
            heapTrimTask.run();
        } else {
            // Posted as a UI task under a FOUNDATION trace name, to run at InitStage.LAUNCH_FINISH
            // rather than during attach.
            Singleton.get(TaskScheduler.class).postUiTask(
                    heapTrimTask, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "DalvikHeapTrimmerInitModule", "install"), InitStage.LAUNCH_FINISH);
        }
    }

    /**
     * 上报：将执行结果上报
     *
     * @param info 上报内容
     */
    public final void report(TrimResult info) {
        // A failure building or logging the event is only printed, so the IpcLogSink writes below
        // still run.
        try {
            final JSONObject json = new JSONObject();
            // The event payload is a single pair: info.key() as the key and info.value() as the value.
            json.put(info.key(), info.value());
            json.toString();
            LogManagerHolder.logManager.logEvent("HeapTrimmer", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        IpcLogSink.putConfig(info.key(), info.value());

        // The value is written twice: under the result's own key and under the fixed HiPT_STATUS
        // key.
        IpcLogSink.putConfig("HiPT_STATUS", info.value());
    }

    /**
     * 动态开关配置变化
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onEvent(final SwitchConfigUpdateEvent event) {
        try {
            final String str = AbTestConfig.getApmHeapTrimConfigStr();
            HeapTrimConfig heapTrimConfig = Gsons.gson.fromJson(str, HeapTrimConfig.class);
            boolean prepose = heapTrimConfig.isPrepose();
            // Both branches persist prepose with apply(), which writes asynchronously; with
            // caching on, the cached entry is also removed so it no longer holds the earlier
            // value.
            if (AbTestConfig.cacheEnabled) {
                final SharedPreferences prefs = AbTestConfig.prefs;
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("opt_heap_trim_prepose", prepose);
                editor.apply();

                final ConcurrentHashMap map = AbTestConfig.cache;
                if (map.get("opt_heap_trim_prepose") != null) {
                    map.remove("opt_heap_trim_prepose");
                }
            } else {
                final SharedPreferences prefs = AbTestConfig.prefs;
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("opt_heap_trim_prepose", prepose);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
