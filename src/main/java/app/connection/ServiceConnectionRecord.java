/*
 * Tracks a single binding to a service for several client ServiceConnections, all collected in
 * connections. startBinding asks the owner's tracker to bind. Connect and disconnect callbacks
 * update binder and componentName, then pass the event on to every client connection while holding
 * the owner's connections lock. The state field goes from 2 to 3 when binding starts, to 1 on
 * connect, and back to 2 on disconnect or a failed bind. After a successful bind, a delayed
 * handler message 1 keyed by key is posted, and either callback removes it.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import app.binding.ServiceConnectionTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

/***
 * 每一个绑定对应一个该对象
 */
public final class ServiceConnectionRecord implements ServiceConnection, ConnectionDelegate {
    /**
     * Raw map whose values are treated as ServiceConnection and called in order during both
     * callbacks.
     */
    public final Map connections;
    public int state; // 3 启动绑定中 1 绑定建立好 2 没有绑定或者需要重新绑定
    public IBinder binder;

    public ComponentName componentName;
    public final StringListArrayReaderFactory key;

    public final ConnectionManager owner;

    public ServiceConnectionRecord(ConnectionManager manager, StringListArrayReaderFactory mConnectionStatusConfig) {
        owner = manager;
        this.key = mConnectionStatusConfig;
        this.connections = new HashMap();
        this.state = 2; //初始状态，建立绑定时为 3
    }

    public boolean connected; //true 以建立绑定

    public final void startBinding(String fromServiceName, Executor executor) {

        state = 3;

        // On Android S and later the VM policy is loosened with permitUnsafeIntentLaunch for the
        // bind call only; the finally block puts oldPolicy back even when binding throws.
        final StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        boolean needSetVmPolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        if (needSetVmPolicy){
            StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder(oldPolicy)).permitUnsafeIntentLaunch().build());
        }

        try {
            ServiceConnectionTracker availabilityChecker = owner.availabilityChecker;
            ConnectionManager ownerManager = owner;
            Context context = ownerManager.context;
            boolean hasBind = availabilityChecker.bindInternal(context, fromServiceName, key.buildIntent(context), this, key.flags, true, executor);//true 绑定成功
            connected = hasBind;
            if (hasBind) {
                // Message what=1 with key as its object fires after unbindDelayMs unless
                // onServiceConnected or onServiceDisconnected removes it first using the same what
                // and key.
                Message msg = owner.handler.obtainMessage(1, key);
                owner.handler.sendMessageDelayed(msg, owner.unbindDelayMs);
            } else {
                // On a failed bind the state returns to 2 so a later attempt can start again, and
                // an unbind is still tried; an IllegalArgumentException from it is ignored.
                state = 2;

                try {
                    owner.availabilityChecker.unbind(owner.context, this);
                } catch (IllegalArgumentException ignored) {
                    ;
                }
            }
        } finally {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }


    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, key);
            binder = service;
            componentName = name;
            Iterator iterator = connections.values().iterator();

            while (iterator.hasNext()) {
                ServiceConnection connection = ((ServiceConnection) iterator.next());
                connection.onServiceConnected(name, service);
            }

            // State becomes 1 only after every client connection has been notified.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, key);
            binder = null;
            componentName = name;
            Iterator iterator = connections.values().iterator();

            while (iterator.hasNext()) {
                ServiceConnection connection = ((ServiceConnection) iterator.next());
                connection.onServiceDisconnected(name);
            }

            // Back to 2, the same value as a fresh or failed record.
            state = 2;
        }
    }

}
