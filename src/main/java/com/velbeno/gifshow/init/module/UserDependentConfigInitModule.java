package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the per-user config; it keeps BaseInitModule's hooks.
 */
public final class UserDependentConfigInitModule extends BaseInitModule {
}
