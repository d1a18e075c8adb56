package app.segment;

import abtest.HotStartConfigHelper;
import app.coldstart.HotConfigGsonSupplier;
import com.google.gson.JsonElement;
import config.ConfigBinding;

/**
 * Binds the hot start "segment_config" section and keeps it, as JSON, in the hot start preferences.
 */
public final class SegmentConfigSetting extends ConfigBinding {
    public static final SegmentConfigSetting INSTANCE = new SegmentConfigSetting();

    public SegmentConfigSetting() {
        super("segment_config", HotConfigGsonSupplier.INSTANCE, JsonElement.class);
    }

    @Override
    public void consume(Object value) {
        if (value != null) {
            HotStartConfigHelper.preferences.edit().putString("segment_config", value.toString()).apply();
        }
    }
}
