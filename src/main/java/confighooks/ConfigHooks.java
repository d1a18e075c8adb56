package confighooks;

import abtest.ColdStartConfigHelper;

/**
 * Runs after a cold start config is saved.
 */
public final class ConfigHooks {

    private ConfigHooks() {
    }

    /**
     * Drops the values the cold start helper memoized, so its getters read the saved ones.
     */
    public static void onConfigSaved() {
        ColdStartConfigHelper.cache.clear();
        ColdStartConfigHelper.shareConfigCache = null;
        ColdStartConfigHelper.overseaCache = null;
    }
}
