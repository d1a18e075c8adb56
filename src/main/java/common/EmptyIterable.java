/*
 * An iterable over nothing: each call gives a new empty iterator.
 */
package common;

import java.util.Iterator;

/**
 * An iterable over nothing.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new EmptyIterator();
    }
}
