package com.facebook.imageutils;

import app.minigame.exitdialog.GameCountCondition;
import app.minigame.exitdialog.NegativeFrequencyCheck;
import app.minigame.exitdialog.OnceTimeFrequencyCheck;
import app.minigame.exitdialog.OneDayFrequencyCheck;
import app.minigame.exitdialog.TotalCountFrequencyCheck;
import app.popup.DialogBean;

/**
 * Decides whether an exit dialog of the config may show now for a game: each frequency rule of
 * the config (once per hours, per day, in total, per game, after negative choices) must allow it.
 * The shown counts and times are kept under the dialog's key, as DialogReportData records them.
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
}
