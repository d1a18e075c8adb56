/*
 * Memoizer whose createValue builds an InitFeaturePluginImpl for index 0 and a PerfPluginImpl for
 * any other index, such as 1.
 */
package app.launch2;

import com.velbeno.gifshow.init.InitFeaturePluginImpl;
import com.velbeno.gifshow.util.perf.PerfPluginImpl;

import lazy.Memoizer;

public final class IndexedPluginFactory extends Memoizer {
    /**
     * Fixed at construction; only 0 is special-cased.
     */
    public final int index;

    @Override
    public Object createValue() {
        switch (index) {
            case 0:
                return new InitFeaturePluginImpl();
            default:
                return new PerfPluginImpl();
        }
    }

    public IndexedPluginFactory(int index) {
        super();
        this.index = index;
    }
}
