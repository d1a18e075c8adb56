/*
 * Client-side proxy for the remote ISignInButtonCreator interface. createSignInButton writes the
 * wrapper's binder and a zax config into a request parcel, sends transaction 2 and turns the
 * reply's binder back into a wrapper.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.InterfaceProxy;
import app.ipc.ParcelWriter;
import app.os.StubBinder;

import com.google.android.gms.common.internal.zax;

public final class SignInButtonCreatorProxy extends InterfaceProxy {
    public SignInButtonCreatorProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    public final fa.a_2 createSignInButton(fa.a_2 objectWrapper, zax config) throws RemoteException {
        Parcel parcel = obtainRequest();
        int marker = ParcelWriter.marker;
        // objectWrapper must be a StubBinder at runtime, otherwise this cast throws
        // ClassCastException.
        parcel.writeStrongBinder((StubBinder) objectWrapper);
        ParcelWriter.writeParcelable(parcel, config);
        Parcel parcel2 = Parcel.obtain();
        try {
            remote.transact(2, parcel, parcel2, 0);
            // Rethrows any remote exception written into the reply. The request parcel is always
            // recycled in finally, while the reply is recycled here on error or after its binder
            // is read.
            parcel2.readException();
        } catch (RuntimeException | RemoteException e) {
            parcel2.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        objectWrapper = fa.a_2.a_3.f(parcel2.readStrongBinder());
        parcel2.recycle();
        return objectWrapper;
    }
}
