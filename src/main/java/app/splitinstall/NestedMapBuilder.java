/*
 * Collects two-level string mappings with put3 and freezes them into a ModuleMap with build.
 */
package app.splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NestedMapBuilder {
	public final Map entries = new HashMap();

	/**
	 * str2 is the outer key and str the inner key, so put3("x", "a", "m1") stores {"a": {"x":
	 * "m1"}}; repeating a pair overwrites its value.
	 */
	public final NestedMapBuilder put3(String str, String str2, String str3) {
		if (!this.entries.containsKey(str2)) {
			this.entries.put(str2, new HashMap());
		}
		((Map) this.entries.get(str2)).put(str, str3);
		return this;
	}

	/**
	 * Each inner map is copied before it is wrapped as unmodifiable, so later put3 calls leave a
	 * built ModuleMap unchanged.
	 */
	public final ModuleMap build() {
		HashMap hashMap = new HashMap();
		for (Map.Entry value_ : (Set<Map.Entry>) this.entries.entrySet()) {
			hashMap.put((String) value_.getKey(),
				Collections.unmodifiableMap(new HashMap((Map) value_.getValue())));
		}
		return new ModuleMap(Collections.unmodifiableMap(hashMap));
	}
}
