package yoda.inject;

import binding.ValueAccessor;

/**
 * Read-only binding used to prevent bindings modification.
 */
public abstract class ReadOnlyBinding<T> implements ValueAccessor<T> {
    /**
     * Writes are rejected by default. Subclasses that allow writes override this method.
     */
    public void put(T value) {
        throw new UnsupportedSetException();
    }

    public static class UnsupportedSetException extends RuntimeException {
    }
}
