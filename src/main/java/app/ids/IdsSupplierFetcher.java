/*
 * Turns a service binder into an IdsSupplier and asks it for the id. A same-process implementation
 * found under the interface descriptor is used directly; otherwise calls go through
 * IdsSupplierProxy. A null binder raises IllegalStateException, and the ClientInfo constructor
 * argument is ignored.
 */
package app.ids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.client.ClientInfo;
import app.oaid.OaidProvider;

public class IdsSupplierFetcher implements OaidProvider {
    @Override
    public String getOaid(IBinder iBinder) throws RemoteException {
        int transactionId = IdsSupplierStub.TRANSACTION_GET_ID;
        IdsSupplier ids = null;
        if (iBinder == null) {
            ids = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.android.creator.IdsSupplier");
            if (iInterface != null && iInterface instanceof IdsSupplier) {
                ids = (IdsSupplier) iInterface;
            } else {
                ids = new IdsSupplierProxy(iBinder);
            }
        }
        if (ids == null) {
            throw new IllegalStateException("IdsSupplier is null");
        }
        return ids.getId();
    }

    public IdsSupplierFetcher(ClientInfo clientInfo) {
    }
}
