package yoda.inject;

/**
 * Bindings factory interface.
 */
public interface InjectorFactory<T> {
    /**
     * Creates the bindings of a target.
     *
     * @param target
     *            target object
     * @return the new Bindings instance
     */
    Bindings create(T target);

    /**
     * Adds the bindings for the target into an existing Bindings instance.
     */
    void bind(Bindings bindings, T target);

    /**
     * Returns the factory to use. Every implementation shown returns itself.
     */
    InjectorFactory<T> init();
}
