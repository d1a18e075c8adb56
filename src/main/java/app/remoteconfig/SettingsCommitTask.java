/*
 * Takes a context and fetch settings at construction and writes the settings only when call()
 * runs, so the write can be deferred to whoever invokes it.
 */
package app.remoteconfig;

import app.storage.SharedPreferenceStore;

import java.util.concurrent.Callable;

/**
 * Persists the fetch timeout and minimum fetch interval into the metadata preferences.
 */
public final class SettingsCommitTask implements Callable {
    public final RemoteConfigContext context;
    public final FetchSettings settings;

    public SettingsCommitTask(RemoteConfigContext remoteConfigContext, FetchSettings fetchSettings) {
        this.context = remoteConfigContext;
        this.settings = fetchSettings;
    }

    @Override
    public Object call() {
        SharedPreferenceStore store = this.context.storage;
        long fetchTimeout = this.settings.fetchTimeoutInSeconds;
        long minimumFetchInterval = this.settings.minimumFetchIntervalSeconds;
        // Holding the store's lock makes both keys go out in one synchronous commit, ordered
        // against other writers that use the same lock; call() then returns null.
        synchronized (store.lock) {
            store.preferences.edit().putLong("fetch_timeout_in_seconds", fetchTimeout)
                    .putLong("minimum_fetch_interval_in_seconds", minimumFetchInterval).commit();
            return null;
        }
    }
}
