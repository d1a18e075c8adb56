/*
 * Defines a binder interface whose proxy sends a Bundle to a remote service and returns the Bundle
 * it replies with. The proxy writes the descriptor token and request into one parcel, transacts,
 * then reads an exception status and an optional Bundle from the reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import aidl.ParcelUtils;

public interface InstallReferrerService extends IInterface {

  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  abstract class Stub extends aidl.BaseStub implements InstallReferrerService {

    public static final int DEFAULT_VALUE;

    static {
      DEFAULT_VALUE = 0;
    }

    public static class Proxy2 extends aidl.BaseProxy implements InstallReferrerService {

      public Proxy2(final IBinder iBinder) {
        super(iBinder);
      }

      @Override
      public final Bundle getInstallReferrer(final Bundle bundle) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Touches the parcel helper class; the value itself is not used.
        int state = ParcelUtils.STATE;
        // The 1 marks the Bundle as present; bundle must be non-null, since writeToParcel is
        // called on it directly.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        final Parcel obtain2 = Parcel.obtain();
        try {
          // Transaction code 1 with flags 0 is a blocking call that waits for the reply.
          this.remote.transact(1, obtain, obtain2, 0);
          obtain2.readException();
        } catch (final RuntimeException | RemoteException e) {
          // The reply is recycled here only on failure; on success it is still read below and
          // recycled afterwards.
          obtain2.recycle();
          throw e;
        } finally {
          obtain.recycle();
        }
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means no Bundle was returned, so null is passed back.
        final Bundle bundle2 = obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2);
        obtain2.recycle();
        return bundle2;
      }
    }
  }
}
