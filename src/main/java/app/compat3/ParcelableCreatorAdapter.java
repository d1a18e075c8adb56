/*
 * Adapts a two-method delegate to Parcelable.ClassLoaderCreator, forwarding array creation as is
 * and routing both parcel-reading entry points to the delegate's loader-taking method.
 */
package app.compat3;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreatorAdapter<T>
        implements Parcelable.ClassLoaderCreator<T> {
    public final ParcelableCreatorDelegate<T> delegate;



    public ParcelableCreatorAdapter(ParcelableCreatorDelegate<T> delegate) {
        super();


        this.delegate = delegate;
    }

    @Override
    public T createFromParcel(Parcel parcel)
    {
        // The loader-less entry point passes null as the class loader, so the delegate must accept
        // null.
        return delegate.createFromParcel(parcel, null);
    }

    @Override
    public T[] newArray(int size)
    {
        return delegate.newArray(size);
    }

    @Override
    public T createFromParcel(Parcel parcel, ClassLoader classLoader)
    {
        return delegate.createFromParcel(parcel, classLoader);
    }
}
