/*
 * Records exit-dialog frequency state in MiniGameExitDialogFrequencySp when a common dialog is
 * shown or one of its buttons is clicked. Values are kept per spScope, and the per-game count is
 * also kept per gameId. Each counter or timestamp is touched only when its DialogBean field is set
 * (nonzero, or not -2 for the negative cycle). Checks such as GameCountCondition read these stored
 * values later.
 */
package app.minigame.exitdialog;

import app.popup.DialogBean;
import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.CommonDialogShowedListener;

public final class DialogReportData implements CommonDialogShowedListener {
    public final String gameId;
    public final String spScope;
    public final DialogBean config;

    public DialogReportData(String gameId, String spScope, DialogBean config) {
        this.gameId = gameId;
        this.spScope = spScope;
        this.config = config;
    }

    @Override
    public void dialogShow() {
        if (this.config.frequencyByOnceTime != 0) {
            MiniGameExitDialogFrequencySp.saveTime("key_exit_common_dialog_fq_by_once_time", this.spScope);
        }
        if (this.config.frequencyByOneDayN != 0) {
            // The one-day window's start time is saved only while the day counter is zero or
            // below. The first show of a window stamps the time, and later shows only add to the
            // count.
            if (MiniGameExitDialogFrequencySp.getCount("key_exit_common_dialog_fq_by_one_day_n", this.spScope) <= 0L) {
                MiniGameExitDialogFrequencySp.saveTime("key_exit_common_dialog_fq_by_one_day_time", this.spScope);
            }
            MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_one_day_n", this.spScope);
        }
        if (this.config.frequencyByGameN != 0) {
            MiniGameExitDialogFrequencySp.increaseGameCount("key_exit_common_dialog_game_frequency", this.spScope, this.gameId, false);
        }
        if (this.config.frequencyByTotalN != 0) {
            MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_total_n", this.spScope);
        }
        // The negative-cycle rule is tested against -2, not 0, so a value of 0 still saves the
        // time.
        if (this.config.frequencyByNegativeCycle != -2) {
            MiniGameExitDialogFrequencySp.saveTime("key_exit_common_dialog_fq_by_negative_time", this.spScope);
        }
    }

    @Override
    public void dialogBtnClick(boolean isCancel) {
        // Only cancel clicks count toward the negative limit; confirming leaves it unchanged.
        if (isCancel && this.config.frequencyByNegativeN != 0) {
            MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_negative_n", this.spScope);
        }
    }
}
