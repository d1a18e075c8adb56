package binding;

/**
 * A value that can be read and written through a binding.
 */
public interface ValueAccessor<T> {
    T get();

    void put(T value);
}
