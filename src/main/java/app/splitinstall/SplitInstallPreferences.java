/*
 * Reads the app-private preferences file "playcore_split_install_internal" and returns the set of
 * module names stored under modules_to_uninstall_if_emulated.
 */
package app.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class SplitInstallPreferences {
    public final Context context;

    public SplitInstallPreferences(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the file private to this app.
        return this.context.getSharedPreferences("playcore_split_install_internal", Context.MODE_PRIVATE);
    }

    /**
     * Never returns null: a null lookup result or any exception yields a new empty set.
     */
    public final Set getModulesToUninstallIfEmulated() {
        Set<String> stringSet;
        // Locking on the class serializes this read across all instances.
        synchronized (SplitInstallPreferences.class) {
            try {
                stringSet = getPreferences().getStringSet("modules_to_uninstall_if_emulated", new HashSet<>());
                if (stringSet == null) {
                    stringSet = new HashSet<>();
                }
            } catch (Exception e) {
                stringSet = new HashSet<>();
            }
        }
        return stringSet;
    }
}
