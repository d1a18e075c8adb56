package app.section;

import abtest.HotStartConfigHelper;
import app.coldstart.HotConfigGsonSupplier;
import com.google.gson.JsonElement;
import config.ConfigBinding;

/**
 * Binds the hot start "section_config" section and keeps it, as JSON, in the hot start preferences.
 */
public final class SectionConfigSetting extends ConfigBinding {
    public static final SectionConfigSetting INSTANCE = new SectionConfigSetting();

    public SectionConfigSetting() {
        super("section_config", HotConfigGsonSupplier.INSTANCE, JsonElement.class);
    }

    @Override
    public void consume(Object value) {
        if (value != null) {
            HotStartConfigHelper.preferences.edit().putString("section_config", value.toString()).apply();
        }
    }
}
