package com.velbeno.gifshow.init.utils;

/**
 * The previous cold start's time, read once per process (null until then).
 */
public final class ColdStartTimeHolder {
    public static volatile Long lastColdStartTime;

    private ColdStartTimeHolder() {
    }
}
