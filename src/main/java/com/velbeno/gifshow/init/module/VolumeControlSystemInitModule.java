package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the system volume control; it keeps BaseInitModule's hooks.
 */
public final class VolumeControlSystemInitModule extends BaseInitModule {
}
