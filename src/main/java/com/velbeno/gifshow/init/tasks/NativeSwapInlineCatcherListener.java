/*
 * Stores the native_swap_inline_catcher switch as a boolean, false by default, in
 * FoundationPreferenceHelper.preferences under the same key, with no AbTestConfig cache involved.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.FoundationPreferenceHelper;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class NativeSwapInlineCatcherListener implements SwitchListener {

    public static final NativeSwapInlineCatcherListener INSTANCE = new NativeSwapInlineCatcherListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        // Unlike CloseObiwanForAnrListener, the prefs key here matches the registered switch key
        // exactly.
        boolean value = config.getBooleanValue(false);
        //默认缓存到FoundationPreferenceHelper,忽略AbTestConfig的mCacheEnable配置
        PrefsWriter.write(FoundationPreferenceHelper.preferences, "native_swap_inline_catcher", value);
    }
}
