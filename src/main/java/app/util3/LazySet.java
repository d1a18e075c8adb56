/*
 * Turns a collection of providers into a concurrent set on the first get() call, using
 * double-checked locking, and then reuses that set. The provider set is dropped once resolved, and
 * each call returns a read-only view of the cached result.
 */
package app.util3;

import app.provider.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link Provider} implementation that resolves a set the first time it's needed, and then re-uses
 * the set for future calls to {@link #get()}.
 */
public class LazySet<T> implements Provider {

    /**
     * Holds the providers until the first get() resolves them, then becomes null.
     */
    public volatile Set<Provider<T>> toBeAdded;
    public volatile Set<T> set;

    public LazySet(Collection<Provider<T>> providers) {
        this.toBeAdded = Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
        toBeAdded.addAll(providers);
    }

    @Override
    public Object get() {
        if (set == null) {
            synchronized (this) {
                if (set == null) {
                    // Duplicate provider results collapse into one element, and a null result
                    // throws, because ConcurrentHashMap rejects null keys.
                    Set<T> result = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
                    synchronized (this) {
                        for (Provider<T> provider : toBeAdded) {
                            result.add(provider.get());
                        }
                        set = result;
                        // The set is published before the providers are released, so later callers
                        // see a non-null set and skip the lock.
                        toBeAdded = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(set);
    }

}
