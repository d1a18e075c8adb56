// Stand-in for the maker's script engine (script, not served here): an array, which may have holes.
package script;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * An array whose slots may be empty (holes); its length is one past the highest slot set. Reads as
 * true.
 */
public final class ArrayValue extends Value {
    private final TreeMap<Integer, Value> mSlots = new TreeMap<>();

    public boolean has(int index) {
        return mSlots.containsKey(index);
    }

    public Value get(int index) {
        return mSlots.get(index);
    }

    public void set(int index, Value value) {
        mSlots.put(index, value);
    }

    public int length() {
        return mSlots.isEmpty() ? 0 : mSlots.lastKey() + 1;
    }

    /** The indexes of the set slots, in order. */
    public Iterator<Integer> indexIterator() {
        return mSlots.keySet().iterator();
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
