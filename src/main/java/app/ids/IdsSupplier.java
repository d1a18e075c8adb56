/*
 * Binder interface that exposes one remote call returning an id string.
 */
package app.ids;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdsSupplier extends IInterface {
    String getId() throws RemoteException;
}
