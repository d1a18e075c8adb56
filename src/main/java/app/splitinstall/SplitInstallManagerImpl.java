/*
 * Implements the split-install API on top of a SplitInstallManager, a listener registry and a
 * session store. cancelInstall posts a CancelInstallTask to the service connection's handler and
 * returns the task of a fresh TaskCompletionSource, which the work item or its callback completes.
 * Module queries read straight from the session store, and listener registration is forwarded to
 * the registry.
 */
package app.splitinstall;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import internal.PendingTaskRunnable;
import internal.ServiceConnectionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SplitInstallManagerImpl implements SplitInstallApi {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SplitInstallManager manager;
    public final SplitInstallListenerRegistry listenerRegistry;
    public final ReportService sessionStore;
    public final SplitInstallPreferences preferences;

    public SplitInstallManagerImpl(SplitInstallManager manager, SplitInstallListenerRegistry listenerRegistry, ReportService sessionStore, SplitInstallPreferences preferences) {
        this.manager = manager;
        this.listenerRegistry = listenerRegistry;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
    }

    @Override
    public final Task<Void> cancelInstall(int sessionId) {
        SplitInstallManager manager = this.manager;
        Task task;
        // With no service connection, nothing is posted and the manager's unavailable-service task
        // is returned.
        if (manager.service == null) {
            task = SplitInstallManager.serviceUnavailableTask();
        } else {
            SplitInstallManager.LOGGER.info("cancelInstall(%d)", sessionId);
            TaskCompletionSource source = new TaskCompletionSource<>();
            ServiceConnectionManager service = manager.service;
            // The same source is passed twice, as the work item's own source and as the one its
            // callback completes, so either path settles the returned task.
            CancelInstallTask cancelTask = new CancelInstallTask(manager, source, sessionId, source);
            PendingTaskRunnable runnable = new PendingTaskRunnable(service, source, source, cancelTask);
            service.getHandler().post(runnable);
            task = source.getTask();
        }
        return task;
    }

    @Override
    public final synchronized void registerListener(SplitInstallStateUpdatedListener listener) {
        this.listenerRegistry.registerListener(listener);
    }

    @Override
    public final Set<String> getInstalledModules() {
        return this.sessionStore.getInstalledModules();
    }

    @Override
    public final Set<String> getPendingModules() {
        Set<String> stringSet = this.sessionStore.getPendingModules();
        // A null set from the store becomes an empty set, so callers need no null check.
        return stringSet == null ? Collections.emptySet() : stringSet;
    }

    // Converts the given locales to their language tags.
    public static List toLanguageTags(List list) {
        ArrayList tags = new ArrayList<>(list.size());
        for (Locale locale : (List<Locale>) list) {
            tags.add(locale.toLanguageTag());
        }
        return tags;
    }
}
