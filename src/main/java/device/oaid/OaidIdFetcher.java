/*
 * Turns a service binder into an identifier string. It uses the binder's in-process interface when
 * there is one and a transaction proxy otherwise.
 */
package device.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.oaid.OaidProvider;

public class OaidIdFetcher implements OaidProvider {

    public OaidIdFetcher(OaidResultHandler handler) {}

    /**
     * Throws IllegalStateException when the binder is null or the service reports that it has no
     * support. A RemoteException from either call passes through to the caller.
     */
    @Override
    public String getOaid(IBinder binder) throws RemoteException {
        int code = OaidInterfaceStub.DEFAULT_CODE;
        OaidInterface stub;

        if (binder == null) {
            stub = null;
        } else {
            // This returns an object only when the service runs in the same process.
            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface != null && (iInterface instanceof OaidInterface)) {
                stub = (OaidInterface) iInterface;
            } else {
                stub = new OaidInterfaceProxy(binder);
            }
        }
        if (stub == null) {
            throw new IllegalStateException("MsaIdInterface is null");
        } else if (!stub.isSupported())
            throw new IllegalStateException("MsaIdInterface#isSupported return false");
        else
            return stub.getOaid();
    }
}
