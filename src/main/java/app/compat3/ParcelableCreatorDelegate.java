/*
 * Callbacks that ParcelableCreatorAdapter forwards to; the class loader may be null.
 */
package app.compat3;

import android.os.Parcel;

public interface ParcelableCreatorDelegate<T> {
    T createFromParcel(Parcel parcel, ClassLoader classLoader);
    T[] newArray(int size);
}
