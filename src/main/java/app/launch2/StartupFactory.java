/*
 * Supplies a new LaunchInitializer whenever the Memoizer base calls createValue.
 */
package app.launch2;

import lazy.Memoizer;

public final class StartupFactory extends Memoizer {
    @Override
    public Object createValue() {
        return new LaunchInitializer();
    }
}
