package com.velbeno.gifshow.init.module;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module of the signing-key check; it keeps BaseInitModule's hooks.
 */
public final class VerifyKeyInitModule extends BaseInitModule {
}
