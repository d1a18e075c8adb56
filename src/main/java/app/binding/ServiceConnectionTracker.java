package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import app.wrappers.PackageWrappers;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.connection.ConnectionDelegate;

/**
 * Binds and unbinds services, tracking the ServiceConnections bound through it.
 */
public class ServiceConnectionTracker {

	public static final Object lock = new Object();
	/**
	 * Volatile so the double-checked locking in getInstanceWithSync sees a fully constructed
	 * tracker.
	 */
	public static volatile ServiceConnectionTracker instance = null;

    // Connections bound through this tracker, each mapped to itself.
    public ConcurrentHashMap connections;

    public ServiceConnectionTracker() {
        super();
        connections = new ConcurrentHashMap(); //yes, value is the same key
    }

    /**
     * Gets the unique instance of {@link ServiceConnectionTracker}.
     *
     * @return the unique instance
     */
    public static ServiceConnectionTracker getInstanceWithSync(){
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ServiceConnectionTracker();
				}
			}
		}
		return Objects.requireNonNull(instance, "null reference");
	}

	/**
	 * Unbinds the connection from Context, removing it from the tracked connections if it was tracked.
	 *
	 * @param context
	 *            the context to unbind the ServiceConnection
	 * @param connection
	 *            the ServiceConnection to be unbound
	 */
    public void unbind(final Context context, final ServiceConnection connection) {
        // ConnectionDelegate instances are never tracked, so they and untracked connections are
        // unbound directly through the context.
        if (!(connection instanceof ConnectionDelegate) && connections.containsKey(connection)) {
        	try {
                ServiceConnection tracked = (ServiceConnection)connections.get(connection);
                try {
                    context.unbindService(tracked);
                }
                catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {
                    // ignored: the service is no longer bound
                }
            }
            finally {
                // Removed even when unbindService throws something not caught above.
                connections.remove(connection);
            }
        }
        else {
            try {
                context.unbindService(connection);
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {
                // ignored: the service is no longer bound
            }
        }
    }

	public boolean bind(final Context context, final Intent service, final ServiceConnection conn, final int n) {
		// Passes the context's class name as the caller name and no executor, so the flags-only
		// bindService overload is used.
		return this.bindInternal(context, context.getClass().getName(),
				service, conn, n, true, (Executor)null);
	}

	/**
	 * The executor overload of bindService exists only from API 29. Below that, or with a null
	 * executor, callbacks use the default path.
	 */
	public static final boolean bindService(Context context,
			Intent intent,
			ServiceConnection connection,
			int n,
			Executor executor) {return
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
			&& executor != null
				? context.bindService(intent, n, executor, connection)
				: context.bindService(intent, connection, n);
	}

	/**
	 * Binds the service unless its package is stopped, tracking the connection while it stays bound.
	 * @param context
	 *            the context to bind the connection to
	 * @param callingClassName
	 *            the name of the calling class
	 * @param service
	 *            the intent to bind
	 * @param connection
	 *            the connection to bind
	 * @param flags
	 *            the bind flags
	 * @param isValidComponent
	 *            not used
	 * @param executor
	 *            the executor for callbacks on API 29 and above, or null
	 * @return true if bind successfully
	 */
	public final boolean bindInternal(final Context context,
			final String callingClassName,
			final Intent service,
			final ServiceConnection connection,
			final int flags, final boolean isValidComponent,
			Executor executor) {
		ComponentName componentName = service.getComponent();
		if (componentName != null) {
			String packageName = componentName.getPackageName();
			"com.google.android.gms".equals(packageName);
			try {
				// 0x200000: the target package is in the stopped state
				if ((PackageWrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
					return false;
				}
			}
			catch (PackageManager.NameNotFoundException e) {
			}
		}
		boolean bound;
		if (!(connection instanceof ConnectionDelegate)) {
			// Tracked before binding, so the entry exists for the whole bind attempt.
			ServiceConnection putIfAbsent = (ServiceConnection)connections.putIfAbsent(connection, connection);
			if (putIfAbsent != null && connection != putIfAbsent) {
				String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callingClassName,
						service.getAction()
			    );
			}
			try {
				bound = bindService(context, service, connection, flags, executor);
			}
			catch (Throwable t) {
				// The two-argument remove drops the entry only while it still maps to this
				// connection, then rethrows.
				connections.remove(connection, connection);
				throw t;
			}
			// A failed bind is untracked, so a later unbind goes straight to the context.
			if (!bound) {
				connections.remove(connection, connection);
				return false;
			}
		}
		else {
			bound = bindService(context, service, connection, flags, executor);
		}
		return bound;
	}
}
