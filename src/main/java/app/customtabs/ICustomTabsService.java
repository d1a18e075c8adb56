/*
 * Declares three service calls and the client proxy a_3 that marshals them into Parcels, sends
 * them through a remote IBinder with codes 2, 3 and 4, and decodes a boolean reply. Each proxy
 * method writes the interface token first, then its arguments in the order the receiving side
 * reads them, then checks the reply for a remote exception before reading an int where nonzero
 * means true. Both Parcels are taken from the pool per call and recycled in finally. The constant
 * Stub.a is read only in the branches where transact returns false.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    boolean V(long flags) throws RemoteException;

    boolean m(app.customtabs.ICustomTabsCallback callback) throws RemoteException;

    boolean f0(ICustomTabsCallback sessionId, Uri data, Bundle root, List<Bundle> list) throws RemoteException;

    public abstract static class Stub extends Binder implements ICustomTabsService {

        /**
         * Client-side proxy; holds the remote binder it forwards every call to.
         */
        public static class a_3 implements app.customtabs.ICustomTabsService {
            public IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this, since the proxy is not itself a Binder.
                return this.remote;
            }

            @Override
            public boolean V(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    // The token must match the descriptor the service checks with
                    // enforceInterface, or the remote call fails.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(flags);
                    if (!this.remote.transact(2, _data, _reply, 0)) {
                        int defaultValue = Stub.a;
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result int is read.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    // Runs even when transact or readException throws, so both pooled Parcels are
                    // always returned.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean m(app.customtabs.ICustomTabsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Passing a callback that is not an ICustomTabsCallback.Stub throws
                    // ClassCastException; a null callback is written as a null binder.
                    _data.writeStrongBinder(callback != null ? (ICustomTabsCallback.Stub)callback : null);
                    if (!this.remote.transact(3, _data, _reply, 0)) {
                        int defaultValue = Stub.a;
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean f0(ICustomTabsCallback callback, Uri root, Bundle data, List<Bundle> response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(callback != null ? (ICustomTabsCallback.Stub)callback : null);
                    // The Uri uses the flag convention: 1 then the Uri, or 0 for null.
                    if (root != null) {
                        _data.writeInt(1);
                        root.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // The Bundle is always flagged present and written without a null check, so a
                    // null data argument throws NullPointerException before anything is sent.
                    _data.writeInt(1);
                    data.writeToParcel(_data, 0);
                    // The bundles follow the Uri and Bundle in this order, and the service must
                    // read them in the same order.
                    _data.writeTypedList(response);
                    if (!this.remote.transact(4, _data, _reply, 0)) {
                        int defaultValue = Stub.a;
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        public static final int a;

        static {
            a = 0;
        }
    }
}
