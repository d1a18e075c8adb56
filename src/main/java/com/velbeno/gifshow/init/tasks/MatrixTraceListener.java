/*
 * Stores the matrix_trace switch, a boolean defaulting to false, in AbTestConfig.prefs under the
 * different key enable_matrix.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class MatrixTraceListener implements SwitchListener {

    public static final MatrixTraceListener INSTANCE = new MatrixTraceListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(false);
        // With caching on, the cached enable_matrix entry is dropped after the write, so the next
        // read sees the new value.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "enable_matrix", value);
            if(AbTestConfig.cache.get("enable_matrix") != null) AbTestConfig.cache.remove("enable_matrix");
        } else PrefsWriter.write(AbTestConfig.prefs, "enable_matrix", value);
    }
}
