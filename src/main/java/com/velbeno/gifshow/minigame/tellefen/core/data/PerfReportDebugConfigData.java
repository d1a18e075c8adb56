/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

public final class PerfReportDebugConfigData {

    public static final PerfReportDebugConfigData INSTANCE = new PerfReportDebugConfigData();

    private PerfReportDebugConfigData() {
    }
}
