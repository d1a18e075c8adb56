package refs;

/**
 * A value a lambda or another thread may set: Kotlin's Ref.ObjectRef under the app's name.
 */
public final class MutableRef<T> {
    public T element;
}
