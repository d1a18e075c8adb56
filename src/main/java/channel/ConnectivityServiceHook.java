/*
 * On API 23 and 24, replaces the private mService binder interface inside the app's
 * ConnectivityManager with a dynamic proxy of IConnectivityManager. Calls on that proxy go to
 * ConnectivityProxyHandler, which is given the original service and the Application. Any
 * reflection failure leaves the manager as it was.
 */
package channel;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Build;

import app.device.DeviceInfo2;
import connectivity.ConnectivityProxyHandler;
import fieldutil.FieldHelper;
import reflectutil.ReflectInvoker;

import java.lang.reflect.Proxy;

public final class ConnectivityServiceHook implements Runnable {
    public static final ConnectivityServiceHook INSTANCE = new ConnectivityServiceHook();

    @Override
    public final void run() {
        // Only API 23 and 24 get the proxied connectivity service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return;
        }
        try {
            Class<ConnectivityManager> cls = ConnectivityManager.class;
            Application application = DeviceInfo2.getApplication();
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
            // The hidden field is read by reflection. A null result means there is nothing to
            // wrap, so no proxy is installed.
            Object service = FieldHelper.getFieldValue(cls, connectivityManager, "mService", null);
            if (service != null) {
                ReflectInvoker.setFieldValue(connectivityManager, "mService", Proxy.newProxyInstance(ConnectivityManager.class.getClassLoader(), new Class[]{Class.forName("android.net.IConnectivityManager")}, new ConnectivityProxyHandler(service, application)));
            }
        } catch (Exception unused) {
        }
    }
}
