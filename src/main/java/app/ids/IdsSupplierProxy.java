/*
 * Client-side binder proxy. getId writes the interface token, sends a synchronous transaction,
 * rethrows any exception the remote side reported and then reads the id string. Both parcels are
 * recycled in finally, even when the call throws.
 */
package app.ids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdsSupplierProxy implements IdsSupplier {
    public IBinder remote;

    public IdsSupplierProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.android.creator.IdsSupplier");
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
