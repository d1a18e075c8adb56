/*
 * Memoizer subclass whose createValue builds a new ThreadTaskDispatcher as the value it supplies.
 */
package app.threading;

import lazy.Memoizer;

public final class ThreadTaskFactory extends Memoizer {

    @Override
    public Object createValue() {
        return new ThreadTaskDispatcher();
    }
}
