package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the start-up config; it keeps BaseInitModule's hooks.
 */
public final class StartupConfigInitModule extends BaseInitModule {
}
