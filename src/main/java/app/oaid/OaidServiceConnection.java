/*
 * Binds to an OAID provider service and hands the binder to a background fetch. bindOaidService
 * builds the connection and binds with BIND_AUTO_CREATE. If binding returns false, it unbinds and
 * reports "not support!" through the callback. If binding throws, it reports the exception
 * message. Once connected, onServiceConnected starts a named OaidFetchThread with this connection
 * and the binder, so the fetch runs off the thread that delivers the callback.
 */
package app.oaid;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * AIDL ipc回调方法处理类
 * 
 * 
 */
public class OaidServiceConnection implements ServiceConnection {

    /**
     * Always an application context, so the binding is not tied to the lifetime of a caller such
     * as an activity.
     */
    public final Context context;
    public final OaidCallback callback;
    public final OaidProvider provider;


    @Override
    public void onServiceDisconnected(ComponentName comName) {
        String className = comName.getClassName();
    }

    @Override
    public void onServiceConnected(ComponentName componetName, IBinder iBinder) {
        Thread thd = new OaidFetchThread(this, iBinder);
        thd.setName("OaidHelpService_thread");
        thd.start();
    }

    public OaidServiceConnection(Context ctx, OaidCallback callback, OaidProvider provider) {
        // An Application is kept as is, and any other context is swapped for its application
        // context.
        if (ctx instanceof Application) {
            context = ctx;
        } else {
            context = ctx.getApplicationContext();
        }
        this.callback = callback;
        this.provider = provider;
    }

    public static void bindOaidService(Context ctx, Intent intent, OaidCallback callback, OaidProvider provider) {
        OaidServiceConnection oaidServiceConnection = new OaidServiceConnection(ctx, callback, provider);
        try {
            boolean bindResult = oaidServiceConnection.context.bindService(intent, oaidServiceConnection, Context.BIND_AUTO_CREATE);
            // A false result means the service could not be bound. unbindService is still called,
            // with its errors ignored, because the platform may keep the connection registered
            // even when binding fails.
            if (!bindResult) {
                try {
                    oaidServiceConnection.context.unbindService(oaidServiceConnection);
                } catch (Throwable ignored) {
                }
                oaidServiceConnection.callback.onError("not support!");
            }
        } catch (Throwable th) {
        	// th.getMessage() may be null, and it is passed to onError unchanged.
        	oaidServiceConnection.callback.onError(th.getMessage());
        }
    }

}
