/*
 * Binds each entry of a Map as a MapEntryBinding, registered under the entry's key in the
 * bindings' named map.
 */
package yoda.inject;

import java.util.Map;
import java.util.Set;

/**
 * Maps value binder.
 *
 */
public class MapBinder implements InjectorFactory {

    public MapBinder(InjectorRegistry registry) {
    }

    @Override
    public void bind(Bindings bindings, Object value) {
        Map map = (Map) value;
        // iterate over map elements
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            // Keys are cast to String, so a map with any non-String key throws ClassCastException
            // while binding.
            String key = (String) e.getKey();
            MapEntryBinding b = new MapEntryBinding(this, map, key);
            bindings.namedBindings.put(key, b);
        }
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
