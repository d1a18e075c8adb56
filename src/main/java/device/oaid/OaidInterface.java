/*
 * Binder contract for reading an identifier and for asking whether the service supports it.
 */
package device.oaid;

import android.os.IInterface;
import android.os.RemoteException;

public interface OaidInterface extends IInterface {

  String getOaid() throws RemoteException;

  boolean isSupported() throws RemoteException;
}
