package tabs;

import yoda.inject.Bindings;
import yoda.inject.InjectorFactory;
import yoda.inject.ReadOnlyBinding;

/**
 * The binder of a DynamicTabsConfig: the config is bound by its type, read-only, so fields that
 * ask for a DynamicTabsConfig get it.
 */
public final class DynamicTabsConfigFetcher implements InjectorFactory<DynamicTabsConfig> {

    @Override
    public Bindings create(DynamicTabsConfig target) {
        return androidx.fragment.app.g_2.newBindings(this, target);
    }

    @Override
    public void bind(Bindings bindings, final DynamicTabsConfig target) {
        bindings.typedBindings.put(DynamicTabsConfig.class, new ReadOnlyBinding<DynamicTabsConfig>() {
            @Override
            public DynamicTabsConfig get() {
                return target;
            }
        });
    }

    @Override
    public InjectorFactory<DynamicTabsConfig> init() {
        return this;
    }
}
