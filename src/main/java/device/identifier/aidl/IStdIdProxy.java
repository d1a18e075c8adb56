/*
 * Client-side proxy that forwards getStdId across a Binder to a remote service. It writes an
 * interface token and the three arguments into a Parcel, performs transaction 1, and reads one
 * string back.
 */
package device.identifier.aidl;

import android.os.IBinder;
import android.os.Parcel;

public class IStdIdProxy implements IStdId {
    public IBinder remote;

    public IStdIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getStdId(String packageName, String suffix, String uuid) {
        try {
            String resultId;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token and the order of the writes must match what the receiving service
                // reads.
                data.writeInterfaceToken("com.oplus.stdid.IStdID");
                data.writeString(packageName);
                data.writeString(suffix);
                data.writeString(uuid);
                // Flags 0 make the call synchronous, so reply holds the result when transact
                // returns.
                this.remote.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply, before the string is
                // read.
                reply.readException();
                resultId = reply.readString();
                return resultId;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception such as RemoteException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
