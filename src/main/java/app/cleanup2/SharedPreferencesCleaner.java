/*
 * Clears SharedPreferences entries described by a list of configs. For each config, the named
 * preferences file is obtained through LaunchFailureCounter.sharedPreferencesInvoker. It is then
 * either cleared or stripped of the listed keys, and the edit is written with commit before the
 * next config starts. The invoker must be set before cleanUp runs; otherwise a lateinit error is
 * thrown on the first config.
 */
package app.cleanup2;

import android.content.SharedPreferences;

import java.util.List;

import app.startup5.LaunchFailureCounter;

import app.connection.Intrinsics;

import kotlin.jvm.functions.Function1;

import aegon.chrome.base.LogStringBuilder;

import com.google.gson.annotations.SerializedName;

public final class SharedPreferencesCleaner extends JsonCallback<List<SharedPreferencesCleaner.SharedPreferencesConfig>> {

    @Override
    public void cleanUp(List<SharedPreferencesConfig> obj) {
        for (SharedPreferencesConfig sharedPreferencesConfig : obj) {
            LaunchFailureCounter counter = LaunchFailureCounter.instance;
            String name = sharedPreferencesConfig.getName();
            // A config without a name throws here and ends the whole loop, so later configs are
            // left untouched.
            Intrinsics.throwIllegalArgumentIfNull(name, "name");
            Function1 invoker = LaunchFailureCounter.sharedPreferencesInvoker;
            if (invoker != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) invoker.invoke(name)).edit();
                // No keys listed means the whole file is cleared.
                if (sharedPreferencesConfig.getKeys() == null || sharedPreferencesConfig.getKeys().isEmpty()) {
                    edit.clear();
                } else {
                    for (String key : sharedPreferencesConfig.getKeys()) {
                        edit.remove(key);
                    }
                }
                // commit writes synchronously, so each file's change is stored before the next
                // config is processed.
                edit.commit();
            } else {
                Intrinsics.throwLateinit("mSharedPreferencesInvoker");
                throw null;
            }
        }
    }

    @Override
    public String getStorageName() {
        return "sharedPreferences";
    }

    /**
     * Gson-mapped entry: name selects the preferences file and keys lists the entries to remove;
     * equality and hashing cover both fields.
     */
    public static final class SharedPreferencesConfig {
        @SerializedName("keys")
        private List<String> keys;
        @SerializedName("name")
        private String name;

        public final List<String> getKeys() {
            return keys;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SharedPreferencesConfig) {
                    SharedPreferencesConfig that = (SharedPreferencesConfig) obj;
                    if (Intrinsics.objectsEqual(name, that.name) && Intrinsics.objectsEqual(keys, that.keys)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // Null fields hash as 0, so a config with both fields null hashes to 0.
            int hashCode = (name != null ? name.hashCode() : 0) * 31;
            List<String> keys = this.keys;
            return hashCode + (keys != null ? keys.hashCode() : 0);
        }

        @Override
        public String toString() {
            return LogStringBuilder.newBuilder("Config(name=").append(name).append(", keys=").append(keys).append(")").toString();
        }
    }
}
