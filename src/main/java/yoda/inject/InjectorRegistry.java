/*
 * Keeps a single shared registry that maps classes to InjectorFactory binders, seeded with binders
 * for Map and DataBinding. A lookup maps any Map implementation to the Map binder. Otherwise it
 * tries the exact class, then walks up the superclasses and caches any match under the original
 * class. getBinder falls back to defaultBinder, which binds the target under its runtime class.
 * Every method that touches the map locks on it, and the locks are reentrant, so the nested calls
 * do not deadlock.
 */
package yoda.inject;

import binding.DataBinding;

import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.Map;

public class InjectorRegistry {

    public final Map<Class, InjectorFactory> binders;

    public static InjectorRegistry getDefault() {
        return RegistrySingleton.INSTANCE.getInstance();
    }

    public enum RegistrySingleton {
        INSTANCE;

        private InjectorRegistry mInjectors = new InjectorRegistry();

        public InjectorRegistry getInstance() {
            return mInjectors;
        }
    }

    private InjectorRegistry() {
        // With capacity 16 and load factor 0.99, the table first resizes once it holds more than
        // 15 entries.
        this.binders = new HashMap<Class, InjectorFactory>(16, 0.99f);
        this.binders.put(Map.class, new MapBinder(this));
        this.binders.put(DataBinding.class, new RootBinder(this));
    }

    public InjectorFactory getBinder(Class type) {
        synchronized (binders) {
            // Absent entries fall back to defaultBinder, so this never returns null; init() is
            // applied to whichever binder is chosen.
            InjectorFactory inj = Optional.fromNullable(lookupBinder(type)).or(defaultBinder).init();
            return inj;
        }
    }

    /**
     * Starts at the direct superclass, so a binder for clazz itself is not consulted; interfaces
     * are never checked, and it returns null once the walk passes Object.
     */
    public final InjectorFactory findSuperBinder(Class clazz) {
        synchronized (binders) {
            Class superClazz = clazz.getSuperclass();
            while (superClazz != null) {
                InjectorFactory result = this.binders.get(superClazz);
                if (result != null) {
                    return result.init();
                }
                superClazz = superClazz.getSuperclass();
            }
        }
        return null;
    }

    public Bindings bindObject(Object target) {
        synchronized (binders) {
            InjectorFactory b = getBinder(target.getClass());
            // noinspection unchecked
            return b.create(target);
        }
    }

    public InjectorFactory lookupBinder(Class clazz) {
        synchronized (binders) {
            // Any Map implementation, for example HashMap or LinkedHashMap, resolves to the single
            // MapBinder.
            if (Map.class.isAssignableFrom(clazz)) {
                clazz = Map.class;
            }

            InjectorFactory result = this.binders.get(clazz);
            if (result == null) {
                result = findSuperBinder(clazz);
                if (result != null) {
                    // A binder inherited from a superclass is cached under the subclass so the
                    // next lookup is a direct hit; classes with no match are not cached and repeat
                    // the walk each time.
                    this.binders.put(clazz, result.init());
                }
            }
            return result != null ? result.init() : null;
        }
    }

    public static class ValueBinding extends ReadOnlyBinding<Object> {
        public Object value;

        public ValueBinding(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            return value;
        }

    }

    /**
     * Fallback binder: it stores the whole target as one ValueBinding keyed by its runtime class.
     */
    public static final InjectorFactory defaultBinder = new InjectorFactory() {

        @Override
        public void bind(Bindings bindings, Object target) {
            Class key = target.getClass();
            bindings.typedBindings.put(key, new ValueBinding(target));
        }

        @Override
        public Bindings create(Object target) {
            return androidx.fragment.app.g_2.newBindings(this, target);
        }

        @Override
        public InjectorFactory init() {
            return this;
        }
    };

    /**
     * Binder that adds no bindings at all; nothing in this class registers it.
     */
    public static final InjectorFactory noOpBinder = new InjectorFactory() {

        @Override
        public void bind(Bindings bindings, Object target) {
            // do nothing
        }

        @Override
        public Bindings create(Object target) {
            return androidx.fragment.app.g_2.newBindings(this, target);
        }

        @Override
        public InjectorFactory init() {
            return this;
        }
    };

}
