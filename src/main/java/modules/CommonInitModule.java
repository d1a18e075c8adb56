package modules;

import app.launch2.BaseInitModule;

/**
 * Lifecycle module shared by every module set; it keeps BaseInitModule's hooks.
 */
public final class CommonInitModule extends BaseInitModule {
}
