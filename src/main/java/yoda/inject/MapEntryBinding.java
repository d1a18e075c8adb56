package yoda.inject;

import java.util.Map;

/**
 * Map value binding.
 *
 */
public class MapEntryBinding extends ReadOnlyBinding {
    /**
     * Source map.
     */
    public final Map map;
    /**
     * Map entry key.
     */
    public final String key;

    /**
     * Constructor.
     *
     * @param map
     *            map
     * @param key
     *            map key
     */
    public MapEntryBinding(MapBinder MapBinder, Map map, String key) {
        // Reads and writes go straight to the live map, so changes are visible in both directions.
        this.map = map;
        this.key = key;
    }

    @Override
    public Object get() {
        return map.get(key);
    }

    @Override
    public void put(Object value) {
        map.put(this.key, value);
    }
}
