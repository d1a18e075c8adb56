/*
 * Process-wide registry that delivers split-install state updates to listeners. It is created once
 * through getInstance and registers with the base registry under a split-install update intent
 * action. notifyStateUpdate passes one state first to the split-install listeners held here, in
 * registration order, and then to the base registry's state listeners, all while holding the
 * registry's lock.
 */
package app.splitinstall;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import internal.ListenerRegistry;
import internal.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SplitInstallListenerRegistry extends ListenerRegistry {
    public static SplitInstallListenerRegistry instance;
    public final Platform platform;
    /**
     * Insertion order makes notifications follow registration order.
     */
    public final Set listeners = new LinkedHashSet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplitInstallListenerRegistry(Context context, Platform platform) {
        super(new Logger("SplitInstallListenerRegistry"), new IntentFilter("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService"), context);
        this.platform = platform;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context from the
     * first call is kept and later arguments are ignored.
     */
    public static synchronized SplitInstallListenerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new SplitInstallListenerRegistry(context, ResourceLoadComparator.INSTANCE);
        }
        return instance;
    }

    public final void notifyStateUpdate(PluginSpec state) {
        synchronized (this) {
            // Iterating over copies lets a listener register or unregister during its callback
            // without a ConcurrentModificationException.
            LinkedHashSet snapshot = new LinkedHashSet(this.listeners);
            Iterator iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                ((SplitInstallStateUpdatedListener) iterator.next()).onStateUpdate(state);
            }
            synchronized (this) {
                HashSet stateSnapshot = new HashSet(this.stateListeners);
                Iterator stateIterator = stateSnapshot.iterator();
                while (stateIterator.hasNext()) {
                    ((StateUpdatedListener) stateIterator.next()).onStateUpdate(state);
                }
            }
        }
    }
}
