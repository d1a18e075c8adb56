/*
 * Runs one heap-trim attempt chosen by the AB-test JSON config: the Patrons path when remote
 * config is requested and _Patrons.c() holds, otherwise the default trimmer. Each branch records a
 * Heap_B status in IpcLogSink, and results reach HeapTrimmer.report through the listeners or
 * directly. Exceptions, including parse failures, are logged, never thrown.
 */
package app.setting2;

import abtest.AbTestConfig;

import logging.DownloadLogger;

import app.runtime.IpcLogSink;

import com.kwai.performance.stability.policy.Patrons;
import com.kwai.performance.stability.policy._Patrons;
import com.velbeno.gifshow.Gsons;

import hp.TrimResult;

public final class HeapTrimTask implements Runnable {

    public static final HeapTrimTask instance = new HeapTrimTask();
    @Override
    public final void run() {
        try {
            final String str = AbTestConfig.getApmHeapTrimConfigStr();
            HeapTrimConfig heapTrimConfig = Gsons.gson.fromJson(str, HeapTrimConfig.class);
            // Both conditions must hold; if either fails the default trimmer runs, whatever the
            // enable flag says.
            if (heapTrimConfig.isUseRemoteConfig() && _Patrons.c()) {
                if (heapTrimConfig.isEnable()) {
                    IpcLogSink.putConfig("Heap_B", "r-enable");
                    final int result = Patrons.a(null, heapTrimConfig.getPatrons(), ConfigTrimListener.instance);
                    // The second argument is 0 only when result is 0 and 1 otherwise, with the raw
                    // code kept as a string, e.g. -3 gives (1, 1, "-3").
                    final TrimResult info = new TrimResult(1, result == 0 ? 0 : 1, String.valueOf(result));
                    HeapTrimmer.INSTANCE.report(info);
                } else {
                    IpcLogSink.putConfig("Heap_B", "r-disable");
                }
            } else {
                IpcLogSink.putConfig("Heap_B", "default-enable");
                hp.DefaultTrimmer.trim(DefaultTrimListener.instance);
            }
        } catch (Exception e) {
            e.printStackTrace();

            String s =  "error: " + e.getMessage();
            IpcLogSink.putConfig("Heap_B", s);
            DownloadLogger.INSTANCE.log("HeapTrimmer", "error = " + e.getMessage());
        }

    }
}
