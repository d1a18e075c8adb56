package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the security SDK; it keeps BaseInitModule's hooks.
 */
public final class WeaponSdkInitModule extends BaseInitModule {
}
