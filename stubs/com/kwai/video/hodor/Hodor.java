// Stand-in for the maker's native download engine (com.kwai.video.hodor, not served here): its start, keeping the context and the log sink.
package com.kwai.video.hodor;

import android.content.Context;

/**
 * The engine's entry: the context gives the default cache folder and the Wi-Fi check of the tasks.
 */
public final class Hodor {
    static volatile Context sContext;
    static volatile KlogObserver.KlogParam sKlogParam;

    private Hodor() {
    }

    /** The callback is the host's hook for native faults; no native code runs here, so it is not called. */
    public static void initialize(Context context, KlogObserver.KlogParam klogParam, Object callback) {
        sContext = context == null ? null : context.getApplicationContext();
        sKlogParam = klogParam;
    }

    /** Hands a line to the log sink when its level is at least the one set. */
    static void log(int level, String line) {
        KlogObserver.KlogParam param = sKlogParam;
        if (param != null && param.logCb != null && level >= param.logLevel) {
            param.logCb.onLog(level, line.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
