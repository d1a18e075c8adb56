/*
 * Binder interface whose two calls Proxy2 sends as transaction codes 1 and 2.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
   String getId() throws RemoteException;

   boolean setOptOut(boolean optOut) throws RemoteException;
}
