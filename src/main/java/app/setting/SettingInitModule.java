package app.setting;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the settings, one shared instance; it keeps BaseInitModule's hooks.
 */
public final class SettingInitModule extends BaseInitModule {
    public static final SettingInitModule INSTANCE = new SettingInitModule();
}
