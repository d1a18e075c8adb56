/*
 * Turns the binder of a bound open-id service into an OpenDeviceIdentifierService and reads the id
 * from it. A matching local implementation found in the same process is called directly. Otherwise
 * calls go through OpenDeviceIdentifierProxy, which sends a Binder transaction.
 */
package app.oaid2;

import android.os.IBinder;
import android.os.IInterface;


public class OaidBinderResolver implements app.oaid.OaidProvider {

    @Override
    public String getOaid(IBinder iBinder) {
        int defaultValue = OpenDeviceIdentifierStub.DEFAULT_VALUE;
        OpenDeviceIdentifierService openDeviceIdentifierService;
        if (iBinder == null) {
            openDeviceIdentifierService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenDeviceIdentifierService)) {
                openDeviceIdentifierService = new OpenDeviceIdentifierProxy(iBinder);
            } else {
                openDeviceIdentifierService = (OpenDeviceIdentifierService) queryLocalInterface;
            }
        }
        return openDeviceIdentifierService.getOpenId();
    }

    public OaidBinderResolver(OaidProvider provider) {
    }
}
