// Stand-in for the Kotlin runtime's array iterator (y90, obfuscated): walks an array from its first element.
package y90;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class g_2<T> implements Iterator<T> {
    private final T[] mArray;
    private int mIndex;

    public g_2(T[] array) {
        mArray = array;
    }

    @Override
    public boolean hasNext() {
        return mIndex < mArray.length;
    }

    @Override
    public T next() {
        if (mIndex >= mArray.length) {
            throw new NoSuchElementException(String.valueOf(mIndex));
        }
        return mArray[mIndex++];
    }
}
