/*
 * Client-side proxy for the open-id Binder interface. It writes the interface token into a Parcel,
 * sends transaction code 1 to the remote binder and reads back one string.
 */
package app.oaid2;

import android.os.IBinder;
import android.os.Parcel;

public class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierService {
    public IBinder remote;

    public OpenDeviceIdentifierProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getOpenId() {
        // Any failure, including a remote exception rethrown by readException, leaves the empty
        // string. A null from readString passes through, and both parcels are recycled in every
        // case.
        String str = "";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            str = reply.readString();
        } catch (Throwable th) {
        }
        reply.recycle();
        data.recycle();
        return str;
    }
}
