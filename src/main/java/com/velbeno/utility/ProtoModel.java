package com.velbeno.utility;

/**
 * Small checks of the link and request helpers: text present, and the device's CPU cores.
 */
public final class ProtoModel {
    private ProtoModel() {
    }

    /** True when text is neither null nor empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return StringChecks.isNotEmpty(text);
    }

    public static int getCpuCoreCount() {
        return CpuInfo.getCoreCount();
    }
}
