/*
 * Reads an identifier through a binder for the advertising-id service interface. It reuses a
 * same-process AdIdService when queryLocalInterface returns one, otherwise wraps the binder in a
 * Proxy2 that marshals each call, and calls setOptOut(true) before returning getId().
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.oaid.OaidProvider;
import xa.CpuAbi;

public class AdIdFetcher implements OaidProvider {

   @Override
   public String getOaid(IBinder binder) throws RemoteException {
      int flags = Stub.NO_FLAGS;
      AdIdService service;
      if(binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         // The instanceof check also rejects a local interface of some other type, which then gets
         // the proxy path instead.
         if(localInterface != null && localInterface instanceof AdIdService) {
            service = (AdIdService)localInterface;
         } else {
            service = new Proxy2(binder);
         }
      }

      service.setOptOut(true);
      return service.getId();
   }

   public AdIdFetcher(CpuAbi cpuAbi) {
   }
}
