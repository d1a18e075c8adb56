/*
 * Holds one process-wide list of crash callbacks that registerOnCrashListener appends to and
 * getCrashListener returns as the live list; copy-on-write lets one thread iterate while another
 * registers.
 */
package com.velbeno.gifshow.apm.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalExceptionHandlerListener {
    private static final List<OnCrashListener> sOnCrashListener = new CopyOnWriteArrayList<>();

    public static List<OnCrashListener> getCrashListener() {
        return sOnCrashListener;
    }

    public static void registerOnCrashListener(OnCrashListener onCrashListener) {
        sOnCrashListener.add(onCrashListener);
    }

    public interface OnCrashListener {
        void onCrash(Thread thread, Throwable throwable);
    }
}
