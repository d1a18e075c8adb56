/*
 * Client-side proxy that turns each AdIdService call into one binder transaction on the wrapped
 * IBinder, writing the interface token first so the remote side can check the descriptor.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class Proxy2 implements AdIdService {
   public IBinder remote;

   public Proxy2(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public String getId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         // Transaction code 1 is getId; readException rethrows any exception the remote side wrote
         // before the string is read.
         if(!this.remote.transact(1, data, reply, 0)) {
            int flags = Stub.NO_FLAGS;
         }
         reply.readException();
         return reply.readString();
      } finally {
         // Both parcels come from the pool and go back in finally, even when transact or
         // readException throws.
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public boolean setOptOut(boolean optOut) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         boolean result = true;
         // The boolean goes over the wire as an int, 1 for true and 0 for false.
         data.writeInt(optOut ? 1 : 0);
         if(!this.remote.transact(2, data, reply, 0)) {
            int flags = Stub.NO_FLAGS;
         }
         reply.readException();
         // Any nonzero reply maps to true: a reply of 2 returns true, 0 returns false.
         return reply.readInt() == 0 ? false : result;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }
}
