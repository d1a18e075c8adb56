/*
 * Builds one of two plugin implementations, chosen by a type code given at construction.
 */
package app.util7;

import lazy.Memoizer;

import com.velbeno.gifshow.util.AppUsageTrackerPluginImpl;
import com.velbeno.gifshow.zygote.adjust.AdjustPluginImpl;

public final class PluginFactory extends Memoizer {
    public final int pluginType;

    public PluginFactory(int type) {
        this.pluginType = type;
    }

    @Override
    public Object createValue() {
        switch (this.pluginType) {
            case 0:
                return new AppUsageTrackerPluginImpl();
            // Any code other than 0, including negatives, produces an AdjustPluginImpl.
            default:
                return new AdjustPluginImpl();
        }
    }
}
