/*
 * Holds a map from outer keys to inner key-to-string maps; filter projects it onto a chosen set of
 * inner keys.
 */
package app.splitinstall;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ModuleMap {
	public final Map entries;

	// For each outer key, collects the values whose inner keys are in the given collection.
	public final Map filter(Collection collection) {
		Set set;
		// The result is a new mutable map that keeps every outer key, with an empty set where no
		// inner key matches. For example, {"a": {"x": "m1", "y": "m2"}} filtered by ["x"] gives
		// {"a": {"m1"}}.
		HashMap hashMap = new HashMap();
		for (String value : (Set<String>) this.entries.keySet()) {
			if (!this.entries.containsKey(value)) {
				set = Collections.emptySet();
			} else {
				HashSet hashSet = new HashSet();
				for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries.get(value)).entrySet()) {
					if (collection.contains(entry.getKey())) {
						hashSet.add((String)entry.getValue());
					}
				}
				set = Collections.unmodifiableSet(hashSet);
			}
			hashMap.put(value, set);
		}
		return hashMap;
	}

	public ModuleMap(Map map) {
		this.entries = map;
	}
}
