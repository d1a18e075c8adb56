/*
 * Memoizer whose createValue builds a new AppPluginImpl each time it is called.
 */
package app.launch2;

import com.velbeno.gifshow.init.AppPluginImpl;

import lazy.Memoizer;

public final class AppPluginFactory extends Memoizer {
    @Override
    public Object createValue() {
        return new AppPluginImpl();
    }
}
