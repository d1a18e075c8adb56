/*
 * Shares one service bind per key among many client ServiceConnections, keeping one
 * ServiceConnectionRecord per key in connections. For a new key, bindService creates a record and
 * starts it binding. For an existing key it adds the client, hands it the cached binder if the
 * record is in state 1, or restarts the bind if the record is in state 2. Delayed messages on
 * handler are processed by ConnectionHandlerCallback on the given looper.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.binding.ServiceConnectionTracker;
import app.os.CallbackLooperHandler;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionManager extends RequestHostInfo {
    /**
     * Maps each key to its ServiceConnectionRecord and is also the monitor that every access
     * synchronizes on.
     */
    public final HashMap connections = new HashMap();
    public final Context context;

    public volatile Handler handler;
    public final ServiceConnectionTracker availabilityChecker;
    public final long bindTimeoutMs;
    public final long unbindDelayMs;

    public ConnectionManager(Context context, Looper looper) {
        super();
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new CallbackLooperHandler(looper, callback);
        this.availabilityChecker = ServiceConnectionTracker.getInstance();
        this.bindTimeoutMs = 5000L;
        // ServiceConnectionRecord uses this as the delay before its state-3 check message fires.
        this.unbindDelayMs = 300000L;
    }

    /**
     * Returns entry.connected, the result of the record's latest bind attempt.
     */
    @Override
    public final boolean bindService(StringListArrayReaderFactory info, ServiceConnection serviceConnection, String fromServiceName, Executor executor) {
        boolean connected;
        synchronized (connections) {
            ServiceConnectionRecord entry = (ServiceConnectionRecord) connections.get(info);
            if (entry == null) {
                entry = new ServiceConnectionRecord(this, info);
                entry.connections.put(serviceConnection, serviceConnection);
                entry.startBinding(fromServiceName, executor);
                connections.put(info, entry);
            } else {
                // Cancels a queued removal (message 0) for this key so it doesn't drop the record
                // that is now gaining a client.
                handler.removeMessages(0, info);
                // Adding the same client object twice throws instead of registering it again.
                if (entry.connections.containsKey(serviceConnection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + info.toString());
                }
                entry.connections.put (serviceConnection, serviceConnection);
                int state = entry.state;
                if (state == 1) {
                    // Already bound: the new client gets the cached name and binder right away,
                    // without a new bind; in state 3 it just waits for the record's callback.
                    ComponentName componentName = entry.componentName;
                    IBinder binder = entry.binder;
                    ((com.google.android.gms.common.internal.g_2) serviceConnection).onServiceConnected(componentName, binder);
                } else if (state == 2) {
                    entry.startBinding(fromServiceName, executor);
                }
            }

            connected = entry.connected;
        }

        return connected;
    }
}
