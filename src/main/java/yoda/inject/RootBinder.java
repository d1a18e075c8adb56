package yoda.inject;

import binding.DataBinding;

import java.util.Objects;

/**
 * Root object binder.
 *
 */
public class RootBinder implements InjectorFactory {
    /**
     * Constructor.
     *
     * @param registry
     *            binder registry
     */
    public RootBinder(InjectorRegistry registry) {
    }

    @Override
    public void bind(Bindings bindings, Object value) {
        DataBinding b = (DataBinding) value;
        // Throws NullPointerException when the bound value is not a DataBinding instance, such as
        // a null target.
        Objects.requireNonNull(b);
        FieldBinding binding = new FieldBinding(this, b);
        // the root value is registered under the null key
        bindings.namedBindings.put(null, binding);
    }

    @Override
    public Bindings create(Object target) {
        return androidx.fragment.app.g_2.newBindings(this, target);
    }

    @Override
    public InjectorFactory init() {
        return this;
    }
}
