/*
 * Builds, once at class load, a priority queue of native-library preload tasks and submits them
 * when drain() is called. The two player tasks are queued only while DeviceInfo2.initialized is
 * false, and the APM and MMKV tasks only when debugEnabled is true, so the queue holds zero to
 * four tasks. All four are built with InitScheduler.serialExecutor plus a name and a priority
 * number.
 */
package app.startup6;

import channel.ChannelLogInvoker;
import channel.LogStringCallback;
import channel.StringLogCallbackSecond;
import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import com.velbeno.gifshow.init.tasks.IjkMediaPlayerInitModule;
import com.velbeno.gifshow.init.tasks.MmkvInitTask;
import com.velbeno.gifshow.init.tasks.PerformanceMonitorInitTask;
import app.device.DeviceInfo2;
import app.launch2.InitScheduler;
import app.launch2.PriorityModuleTask;
import app.maintenance.LambdaFunction;

import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.FutureTask;

/**
 * 预加载 so 的任务按优先级静态放入 queue，
 * 调用 drain() 时依次取出并提交到各自的执行器。
 */
public class PreloadTask implements Drainable {

    /**
     * Poll order comes from PriorityModuleTask's own ordering, not from the order of the add calls
     * below.
     */
    public static final Queue<PriorityModuleTask> queue = new PriorityQueue<>();

    static {
        // ① 播放器  priority 2
        DownloadManagerInitTask initializer = DownloadManagerInitTask.INSTANCE;
        if (!DeviceInfo2.initialized) {
            // The player task is also stored in DownloadManagerInitTask.preloadTask, so that class
            // keeps a reference to the same object the queue holds.
            PriorityModuleTask vodKplayer = DownloadManagerInitTask.preloadTask = new PriorityModuleTask(
                    DownloadManagerInitTask.nativeLibs,
                    LambdaFunction.RUN_INIT,
                    InitScheduler.serialExecutor,
                    "preload_vod_kplayer_so",
                    2
            );
            queue.add(vodKplayer);
        }
        // ② Ijk 播放器   priority 2
        String[] ijk = IjkMediaPlayerInitModule.NATIVE_LIBS;
        if (!DeviceInfo2.initialized) {
            PriorityModuleTask ijkPlayer = new PriorityModuleTask(
                    IjkMediaPlayerInitModule.NATIVE_LIBS,
                    LogStringCallback.INSTANCE,
                    InitScheduler.serialExecutor,
                    "preload_ijk_so",
                    2
            );
            queue.add(ijkPlayer);
        }
        // ③ APM  priority 1
        PerformanceMonitorInitTask inst = PerformanceMonitorInitTask.INSTANCE;
        if (DeviceInfo2.debugEnabled) {
            PriorityModuleTask apm = new PriorityModuleTask(
                    PerformanceMonitorInitTask.monitorTags,
                    StringLogCallbackSecond.INSTANCE,
                    InitScheduler.serialExecutor,
                    "preload_apm_so",
                    1
            );
            queue.add(apm);
        }
        // ④ MMKV   priority 0
        MmkvInitTask mmkvTask = MmkvInitTask.INSTANCE;
        if (DeviceInfo2.debugEnabled) {
            PriorityModuleTask mmkv = new PriorityModuleTask(
                    MmkvInitTask.nativeLibs,
                    ChannelLogInvoker.INSTANCE,
                    InitScheduler.serialExecutor,
                    "preload_mmkv_so",
                    0
            );
            queue.add(mmkv);
        }
    }

    /**
     * 依次取出队列中的任务并提交执行。
     */
    @Override
    public void drain() {
        // The loop empties the shared static queue; since tasks are added only in the static
        // block, a second drain() submits nothing.
        while (!queue.isEmpty()) {
            PriorityModuleTask m = queue.poll();
            if (m != null) {
                // The FutureTask runs the task and completes with a placeholder result; it is
                // stored in pendingTask before execute, so the field is set before the work can
                // start.
                FutureTask<Object> ft = new FutureTask<>(m, new Object());
                m.pendingTask = ft;
                m.callbackHost.execute(ft);
            }
        }
    }
}
