package com.facebook.imageutils;

import app.minigame.exitdialog.GameCountCondition;
import app.minigame.exitdialog.NegativeFrequencyCheck;
import app.minigame.exitdialog.OnceTimeFrequencyCheck;
import app.minigame.exitdialog.OneDayFrequencyCheck;
import app.minigame.exitdialog.TotalCountFrequencyCheck;
import app.popup.DialogBean;
import functions.LazySupplier;
import kotlin.jvm.functions.Function1;

/**
 * Decides whether an exit dialog of the config may show now for a game: each frequency rule of
 * the config (once per hours, per day, in total, per game, after negative choices) must allow it.
 * The shown counts and times are kept under the dialog's key, as DialogReportData records them.
 * f and h are the rule the checks share.
 */
public final class PopUpDialogFilter {
    public static final PopUpDialogFilter INSTANCE = new PopUpDialogFilter();

    private PopUpDialogFilter() {
    }

    public boolean shouldShow(DialogBean dialog, String dialogKey, String gameId) {
        return (Boolean) new OnceTimeFrequencyCheck(dialog, dialogKey).invoke()
                && (Boolean) new OneDayFrequencyCheck(dialog, dialogKey).invoke()
                && (Boolean) new TotalCountFrequencyCheck(dialog, dialogKey).invoke()
                && (Boolean) new GameCountCondition(dialog, gameId, dialogKey).invoke()
                && (Boolean) new NegativeFrequencyCheck(dialog, dialogKey).invoke();
    }

    /**
     * One frequency rule: a config of -2 blocks; 0, or nothing stored (-1), allows; another
     * negative stored value blocks; else the condition on the stored value decides, and when it
     * allows, onAllowed (if any) runs.
     */
    public boolean f(int config, long stored, Function1 condition, LazySupplier onAllowed) {
        if (config == -2) {
            return false;
        }
        if (config == 0 || stored == -1) {
            return true;
        }
        if (stored < 0) {
            return false;
        }
        boolean allowed = (Boolean) condition.invoke(stored);
        if (allowed && onAllowed != null) {
            onAllowed.invoke();
        }
        return allowed;
    }

    /** f with onAllowed left out when bit 8 of defaults is set. */
    public static boolean h(PopUpDialogFilter filter, int config, long stored, Function1 condition,
            LazySupplier onAllowed, int defaults) {
        return filter.f(config, stored, condition, (defaults & 8) != 0 ? null : onAllowed);
    }
}
