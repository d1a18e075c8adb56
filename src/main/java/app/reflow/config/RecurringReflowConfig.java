/*
 * Binds the newAndRecurringConfig key to ReflowSettings, keeps the latest value in cachedValue and
 * mirrors it under ug_new_reflow_crowds_cache_key. A null value writes a null string, which
 * removes the key instead of leaving old JSON behind.
 */
package app.reflow.config;

import aegon.chrome.base.MapBuilder;

import config.ConfigBinding;

public final class RecurringReflowConfig extends ConfigBinding {

    public static volatile ReflowSettings cachedValue = null;

    public static final RecurringReflowConfig INSTANCE;

    static {
        INSTANCE = new RecurringReflowConfig();
    }

    public RecurringReflowConfig() {
        super("newAndRecurringConfig", RecurringReflowGsonSupplier.INSTANCE, ReflowSettings.class);
    }

    @Override
    public void consume(final Object value) {
        cachedValue = (ReflowSettings) value;


        String json = null;
        String key = "ug_new_reflow_crowds_cache_key";

        final ReflowSettings settings = cachedValue;

        if (settings != null) {
            json = MapBuilder.toJson(settings);
        }


        // getPrefs is static, so no holder instance is needed; the first call here creates the
        // preferences.
        SharedPrefsHolder.getPrefs().edit().putString(key, json).apply();
    }
}
