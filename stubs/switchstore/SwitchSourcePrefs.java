// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): one level's file of a source.
package switchstore;

import android.content.SharedPreferences;

import switchconfig.SwitchPriority;

/**
 * The preference file a source keeps one level of its switches in.
 */
public final class SwitchSourcePrefs {
    public final SharedPreferences prefs;
    public final SwitchPriority level;
    public final boolean multiProcess;

    public SwitchSourcePrefs(SharedPreferences prefs, SwitchPriority level, boolean multiProcess) {
        this.prefs = prefs;
        this.level = level;
        this.multiProcess = multiProcess;
    }
}
