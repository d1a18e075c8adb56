/*
 * Binder interface for handing a Bundle to another component and getting an int back. asInterface
 * returns the local object when the binder lives in this process and implements the interface.
 * Otherwise it wraps the binder in ReceiverProxy, which marshals each call into a Parcel
 * transaction.
 */
package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int deliverBundle(Bundle bundle) throws RemoteException;

    abstract class ReceiverStub extends Binder implements ReceiverService {
        public static final int transactionCode;

        static {
            transactionCode = 0;
        }

        public static ReceiverService asInterface(IBinder iBinder) {
            // The same descriptor string is written as the interface token in deliverBundle, so
            // the two must stay identical.
            IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if(localInterface != null && (localInterface instanceof ReceiverService)) {
                return ((ReceiverService)localInterface);
            }

            return new ReceiverProxy(iBinder);
        }

        public static class ReceiverProxy implements ReceiverService {
            public IBinder remote;

            public ReceiverProxy(IBinder iBinder) {
                super();
                this.remote = iBinder;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override  // ReceiverService
            public int deliverBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // Follows the AIDL convention of writing a 1 flag to mark that a non-null
                    // Parcelable follows.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if(!this.remote.transact(1, data, reply, 0)) {
                        int unused = ReceiverStub.transactionCode;
                    }
                    // readException rethrows any exception the remote side wrote into the reply
                    // before the int result is read; both parcels are recycled in the finally
                    // block even when it throws.
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
