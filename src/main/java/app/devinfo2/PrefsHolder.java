package app.devinfo2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fingerprint code's preferences ("kspocfp") with an editor at hand.
 */
public class PrefsHolder {
    public final SharedPreferences prefs;
    /** The same preferences as prefs, under the name the cache code reads. */
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.editor = this.prefs.edit();
    }

    /** How often the egid was written to the shared store. */
    public long getWriteCount() {
        return this.prefs.getLong("sd_in_idr_ks_ts_22_8", 0L);
    }
}
