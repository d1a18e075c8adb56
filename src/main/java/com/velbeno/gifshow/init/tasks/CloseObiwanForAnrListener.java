/*
 * Stores the close_obiwan_for_ANR switch as a boolean, false by default, in
 * FoundationPreferenceHelper.preferences rather than AbTestConfig.prefs.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.FoundationPreferenceHelper;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class CloseObiwanForAnrListener implements SwitchListener {

    public static final CloseObiwanForAnrListener INSTANCE = new CloseObiwanForAnrListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        // The prefs key is the lower-case close_obiwan_for_anr while the switch is registered as
        // close_obiwan_for_ANR, so readers need the lower-case form.
        boolean value = config.getBooleanValue(false);
        //默认缓存到FoundationPreferenceHelper,忽略AbTestConfig的mCacheEnable配置
        PrefsWriter.write(FoundationPreferenceHelper.preferences, "close_obiwan_for_anr", value);
    }
}
