/*
 * Holds two maps of value bindings, one keyed by name and one by class, which binders fill in.
 * collectAll gathers their current values, and merge folds another instance into this one.
 */
package yoda.inject;

import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Bindings {
    public final Map<String, ReadOnlyBinding> namedBindings;
    public final Map<Class, ReadOnlyBinding> typedBindings;

    /**
     * Reads every binding's current value into one set. Null values are skipped because an absent
     * Optional never runs the function, and equal values from both maps appear once.
     */
    public Set<Object> collectAll() {
        HashSet hashSet = new HashSet();

        for (ReadOnlyBinding binding : this.namedBindings.values()) {
            Object obj = binding.get();
            Optional.fromNullable(obj).transform(new SetAddFunction(hashSet));
        }

        for (ReadOnlyBinding binding : this.typedBindings.values()) {
            Object obj = binding.get();
            Optional.fromNullable(obj).transform(new ObjectCollectorFunction(hashSet));
        }

        return hashSet;
    }

    /**
     * Entries from other replace this instance's entries under the same key; this instance is
     * mutated and returned for chaining.
     */
    public Bindings merge(Bindings other) {
        this.namedBindings.putAll(other.namedBindings);
        this.typedBindings.putAll(other.typedBindings);
        return this;
    }

    public Bindings() {
        this.namedBindings = new HashMap();
        this.typedBindings = new HashMap();
    }
}
