/*
 * Decides whether data collection starts enabled for one key: a value stored in prefs wins, then
 * the manifest meta-data entry, and true is the fallback. The decision is made once, in the
 * constructor, and kept in the public mutable field.
 */
package firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.events.EventTag;
import compat.ColorResources;

public class DataCollectionConfig {

    public final SharedPreferences prefs;
    public final Context context;
    public final EventTag settings;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String key, EventTag eventTag) {
        boolean enabled = true;
        // On API 24 and above, the context comes from
        // ColorResources.StorageContexts.createDeviceContext; older devices use the given context
        // as is.
        Context createDeviceContext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ColorResources.StorageContexts.createDeviceContext(context) : context;
        this.context = createDeviceContext;
        // Each key gets its own prefs file, named by the fixed prefix plus the key.
        this.prefs = createDeviceContext.getSharedPreferences("com.google.firebase.common.prefs:" + key, Context.MODE_PRIVATE);
        this.settings = eventTag;
        // Checking contains first keeps an absent key from reading as a stored true.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = createDeviceContext.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData comes back
                    // null and the manifest value is never seen.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // Reached only when the key exists; a non-boolean value there reads as
                            // false.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // 保留默认值
            }
        }
        // Example: no stored key and no manifest entry leaves enabled at true.
        this.dataCollectionEnabled = enabled;
    }
}
