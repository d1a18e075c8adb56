package com.velbeno.experiment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The A/B SDK's preference files: the log-event files are opened on first use (under this
 * object's lock); the experiments of each user have their own file.
 */
public final class ExperimentPreferences {
    public final Context context;
    public SharedPreferences logEventPreferences;
    public SharedPreferences manualLogEventPreferences;
    public SharedPreferences uniqueSeqIdPreferences;

    public ExperimentPreferences(Context context) {
        this.context = context;
    }

    /** "<package>_abtest_<userId>". */
    public SharedPreferences forUser(String userId) {
        return context.getSharedPreferences(String.format("%s_abtest_%s", context.getPackageName(), userId),
                Context.MODE_PRIVATE);
    }
}
