/*
 * Bundles the dependencies that remote config code reads. The constructor takes eleven arguments
 * but stores only six of them, in public final fields that are set once.
 */
package app.remoteconfig;

import android.content.Context;

import app.analytics2.ConnectorProvider;
import app.installations.InstallationsApi;
import app.storage.ConfigHandler;
import app.storage.ConfigStore;
import app.storage.SharedPreferenceStore;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

public class RemoteConfigContext {

    /**
     * Holds the InstallationsApi passed in as installations, despite the field name.
     */
    public final InstallationsApi config;
    public final Executor executor;
    /**
     * The three stores are kept in the order the arguments give them, and the constructor does not
     * check any of them for null.
     */
    public final ConfigStore primaryStore;
    public final ConfigStore secondaryStore;
    public final ConfigStore tertiaryStore;
    public final SharedPreferenceStore storage;

    public RemoteConfigContext(Context context, FirebaseApp firebaseApp, InstallationsApi installations, ConnectorProvider connectorProvider, Executor executor, ConfigStore primaryStore, ConfigStore secondaryStore, ConfigStore tertiaryStore, com.google.firebase.remoteconfig.internal.ConfigFetchHandler internalConfig, ConfigHandler handler, SharedPreferenceStore storage) {
        this.config = installations;
        this.executor = executor;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
        this.storage = storage;
    }
}
