/*
 * Client-side proxy that sends getIdentifier over a Binder, using the descriptor from
 * IdentifierServiceStub. Arguments go into a Parcel in order, transaction 1 runs synchronously,
 * and the reply yields either one string or a rethrown remote exception.
 */
package device.identifier.aidl;

import android.os.IBinder;
import android.os.Parcel;

public class IdentifierServiceProxy implements IIdentifierService {
    public IBinder remote;

    public IdentifierServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getIdentifier(String packageName, String suffix, String uuid) {
        try {
            String resultId;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Reading the token from IdentifierServiceStub keeps a single definition of the
                // interface name.
                data.writeInterfaceToken(IdentifierServiceStub.DESCRIPTOR);
                data.writeString(packageName);
                data.writeString(suffix);
                data.writeString(uuid);
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                resultId = reply.readString();
                return resultId;
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception such as RemoteException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
