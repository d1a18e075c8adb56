/*
 * Gathers string values under a two-level key, outer then inner, and turns them into a ModuleMap
 * whose outer and inner maps are read-only copies.
 */
package app.splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NestedMapBuilder {
	public final Map entries = new HashMap();

	/**
	 * Stores value under outerKey, then innerKey; a repeated pair replaces the earlier
	 * value.
	 */
	public final NestedMapBuilder put3(String innerKey, String outerKey, String value) {
		// The inner map for outerKey is created on its first use.
		if (!this.entries.containsKey(outerKey)) {
			this.entries.put(outerKey, new HashMap());
		}
		((Map) this.entries.get(outerKey)).put(innerKey, value);
		return this;
	}

	public final ModuleMap build() {
		HashMap hashMap = new HashMap();
		// Each inner map is copied, so later put3 calls do not change a ModuleMap that was already
		// built.
		for (Map.Entry value_ : (Set<Map.Entry>) this.entries.entrySet()) {
			hashMap.put((String) value_.getKey(),
				Collections.unmodifiableMap(new HashMap((Map) value_.getValue())));
		}
		return new ModuleMap(Collections.unmodifiableMap(hashMap));
	}
}
