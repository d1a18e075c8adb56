/*
 * Lets each caller supply how the OAID is read from a connected service's binder.
 */
package app.oaid;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 直接返回OAID的接口方法
 * 
 * 
 */
@FunctionalInterface
public interface OaidProvider {
	String getOaid(IBinder iBinder) throws RemoteException;
}
