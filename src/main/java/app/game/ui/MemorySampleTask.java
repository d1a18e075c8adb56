/*
 * On each timer tick, samples this process's private dirty memory, Dalvik plus native, through
 * ActivityManager. It records the sample in GameStateManager's peak and running average and in the
 * host's sample list and peak. Nothing happens while host.memorySamples is null.
 */
package app.game.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import app.frog.launch.GameStateManager;
import drm.ErrorLogger;

import java.util.TimerTask;

public class MemorySampleTask extends TimerTask {
    public final PerformanceMonitorComponent host;

    public MemorySampleTask(PerformanceMonitorComponent PerformanceMonitorComponent) {
        this.host = PerformanceMonitorComponent;
    }

    @Override
    public void run() {
        if (this.host.memorySamples != null) {
            Context context = this.host.mGameActivity;
            // mem stays 0 when there is no activity or the read fails, and that 0 is still
            // recorded.
            int mem = 0;
            if (context != null) {
                try {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null) {
                        Debug.MemoryInfo[] memInfoArr = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                        // Only one pid was requested, so only the first entry is used.
                        if (memInfoArr != null && memInfoArr[0] != null) {
                            int lastPrivateDirty = memInfoArr[0].dalvikPrivateDirty + memInfoArr[0].nativePrivateDirty;
                            // With dalvik 10 and native 20 this gives 30.
                            mem = lastPrivateDirty;
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("getCurrentMemSize error:"), "ZtGamePerformanceComp");
                }
            }
            GameStateManager gameStateManager = GameStateManager.getInstance();
            if (mem > gameStateManager.maxMemory) {
                gameStateManager.maxMemory = mem;
            }
            // Averaging with the previous value halves the weight of older samples each tick: an
            // average of 100 and mem of 40 give 70, truncated by integer division.
            gameStateManager.avgMemory = (gameStateManager.avgMemory + mem) / 2;
            this.host.memorySamples.add(Integer.valueOf(mem));
            // maxRelativeValue keeps the highest sample for this host, separate from the global
            // peak above.
            if (mem > this.host.maxRelativeValue) {
                this.host.maxRelativeValue = mem;
            }
        }
    }
}
