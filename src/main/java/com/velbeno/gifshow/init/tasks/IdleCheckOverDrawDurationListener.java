/*
 * Persists the idle_check_over_draw_duration switch as a long, -1 by default, through
 * LongPreferenceWriter into AbTestConfig.prefs under the same key.
 */
package com.velbeno.gifshow.init.tasks;

import abtest.AbTestConfig;
import com.velbeno.gifshow.webview.yoda.LongPreferenceWriter;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class IdleCheckOverDrawDurationListener implements SwitchListener {

    public static final IdleCheckOverDrawDurationListener INSTANCE = new IdleCheckOverDrawDurationListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        long value = config.getLongValue(-1L);
        // Both branches write the value. With caching on, any cached idle_check_over_draw_duration
        // entry is removed after the write, so a later read fetches the new long from prefs.
        if(AbTestConfig.cacheEnabled) {
            LongPreferenceWriter.putLong(AbTestConfig.prefs, "idle_check_over_draw_duration", value);
            if(AbTestConfig.cache.get("idle_check_over_draw_duration") != null) AbTestConfig.cache.remove("idle_check_over_draw_duration");
        } else LongPreferenceWriter.putLong(AbTestConfig.prefs, "idle_check_over_draw_duration", value);
    }
}
