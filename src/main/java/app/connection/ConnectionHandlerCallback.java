/*
 * Handles the messages that ConnectionManager's handler receives; messages 0 and 1 carry a
 * connection key as obj. Message 0 drops a record that has no client connections left, unbinding
 * it first if its bind had succeeded. Message 1 tells every client of a record still in state 3
 * that the service disconnected. Both run under the lock on the manager's connections map, the
 * same lock that bindService and the record callbacks take.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ConnectionManager manager;

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        String unknownName = "unknown";
        switch (message.what) {
            case 0: {
                synchronized (this.manager.connections) {
                    StringListArrayReaderFactory key = ((StringListArrayReaderFactory) message.obj);
                    ServiceConnectionRecord entry = (ServiceConnectionRecord) this.manager.connections.get(key);
                    // A record that gained a client since the message was queued is kept.
                    if ((entry != null) && (entry.connections.isEmpty())) {
                        if (entry.connected) {
                            // Cancels the pending state-3 check so it can't fire on a record that
                            // is being removed.
                            entry.owner.handler.removeMessages(1, entry.key);
                            ConnectionManager manager = entry.owner;
                            manager.availabilityChecker.unbind(manager.context, entry);
                            entry.connected = false;
                            entry.state = 2;
                        }
                        this.manager.connections.remove(key);
                        break;
                    }
                }
                return true;
            }
            case 1: {
                synchronized (this.manager.connections) {
                    StringListArrayReaderFactory _key = ((StringListArrayReaderFactory) message.obj);
                    ServiceConnectionRecord serviceConnection = (ServiceConnectionRecord) this.manager.connections.get(_key);
                    // Once onServiceConnected has set state 1, this does nothing.
                    if ((serviceConnection != null) && (serviceConnection.state == 3)) {
                        String.valueOf(_key);
                        new Exception();
                        ComponentName componentName = serviceConnection.componentName;
                        if (componentName == null) {
                            Objects.requireNonNull(_key);
                            componentName = null;
                        }

                        // Without a reported name, builds one from the key's package name with the
                        // class name "unknown".
                        if (componentName == null) {
                            String packageName = _key.packageName;
                            Objects.requireNonNull(packageName, "null reference");
                            componentName = new ComponentName(packageName /* 包名 */, unknownName);
                        }

                        serviceConnection.onServiceDisconnected(componentName);
                    }
                }
                break;
            }
            default: {
                // Returning false lets Handler fall back to its own handleMessage.
                handled = false;
                break;
            }
        }
        return handled;
    }

    public ConnectionHandlerCallback(ConnectionManager manager) {
        super();
        this.manager = manager;
    }
}
