package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the Rx scheduler pools; it keeps BaseInitModule's hooks.
 */
public final class SchedulerPoolFactoryHelperInitModule extends BaseInitModule {
}
