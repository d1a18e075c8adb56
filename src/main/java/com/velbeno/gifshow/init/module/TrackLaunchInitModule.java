package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of launch tracking; it keeps BaseInitModule's hooks.
 */
public final class TrackLaunchInitModule extends BaseInitModule {
}
