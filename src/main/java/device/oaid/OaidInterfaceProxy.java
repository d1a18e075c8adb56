/*
 * Client-side proxy that sends each call as a Binder transaction, tagged with an interface token,
 * and decodes the reply Parcel.
 */
package device.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class OaidInterfaceProxy implements OaidInterface {

    public IBinder remote;

    public OaidInterfaceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Retrieve the oaid-identifier for this device.
     *
     * @return The identifier of this device.
     */
    @Override
    public String getOaid() throws RemoteException {
        String result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            // Code 3 (DEFAULT_CODE + 3) selects the identifier call. It must match the numbering
            // the service uses.
            remote.transact(OaidInterfaceStub.DEFAULT_CODE + 3, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the result is read.
            reply.readException();
            result = reply.readString();
        } finally {
            // Both Parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Determines whether the oaid-id is support
     *
     * @return true means support oaid-id
     */
    @Override
    public boolean isSupported() throws RemoteException {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            // Code 1 selects the support check.
            remote.transact(OaidInterfaceStub.DEFAULT_CODE + 1, data, reply, 0);
            reply.readException();
            // The service replies with an int, and any nonzero value counts as supported.
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
