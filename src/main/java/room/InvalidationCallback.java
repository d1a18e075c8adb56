/*
 * Sends lists of invalidated table names through Binder: asInterface returns a local callback as
 * is or wraps a remote binder in Proxy, which writes the token and table array to a Parcel and
 * transacts code 1.
 */
package room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
	void onInvalidated(String[] tables) throws RemoteException;

	abstract class Stub extends Binder implements InvalidationCallback {
		public static InvalidationCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				// This descriptor must match the interface token written in onInvalidated. A local
				// object is returned directly; any other binder is wrapped in Proxy.
				IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
				if (iin != null && iin instanceof InvalidationCallback) {
					return (InvalidationCallback) iin;
				} else {
					return new Proxy(obj);
				}
			}
		}
		public static class Proxy implements InvalidationCallback {
			public IBinder remote;
			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			public Proxy(IBinder remote) {
				this.remote = remote;
			}
			@Override
			public void onInvalidated(String[] tables) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
					data.writeStringArray(tables);
					// Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and
					// passes no reply parcel.
					remote.transact(1, data, null, 1);
				} finally {
					// Recycling in finally gives the parcel back even when transact throws.
					data.recycle();
				}
			}
		}
	}
}
