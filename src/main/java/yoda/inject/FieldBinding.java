/*
 * Binding that reads and writes the value field of a DataBinding directly, so put changes the
 * wrapped DataBinding instead of throwing as ReadOnlyBinding does.
 */
package yoda.inject;

import binding.DataBinding;

/**
 * Field read\write holder.
 */
public class FieldBinding extends ReadOnlyBinding {
    /**
     * Data binding.
     */
    public final DataBinding binding;

    /**
     * Constructor.
     *
     * @param binding
     *            data binding
     */
    public FieldBinding(RootBinder rootBinder, DataBinding binding) {
        this.binding = binding;
    }

    @Override
    public Object get() {
        return binding.value;
    }

    @Override
    public void put(Object value) {
        binding.value = value;

    }
}
