/*
 * Lazily decides whether the exit dialog may show for one game, returning a Boolean. It compares
 * config.frequencyByGameN with the count stored under the key, gameId and spScope.
 */
package app.minigame.exitdialog;

import app.popup.DialogBean;
import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;
import functions.LazySupplier;

public final class GameCountCondition implements LazySupplier {
    public final DialogBean config;
    public final String gameId;
    public final String spScope;

    public GameCountCondition(DialogBean config, String gameId, String spScope) {
        this.config = config;
        this.gameId = gameId;
        this.spScope = spScope;
    }

    @Override
    public final Object invoke() {
        DialogBean config = this.config;
        int frequencyByGameN = config.frequencyByGameN;
        long count = MiniGameExitDialogFrequencySp.getGameCount("key_exit_common_dialog_game_frequency", this.gameId, this.spScope);
        boolean show = true;
        // A limit of -2 always blocks, and a limit of 0 always allows whatever the stored count
        // is.
        if (frequencyByGameN != -2) {
            // A stored count of -1 lets the dialog show; any other negative count blocks it.
            if (frequencyByGameN != 0 && count != -1L) {
                if (count != -2L && count != -3L && count >= 0L) {
                    // For example, a limit of 3 allows counts 0, 1 and 2 and blocks from 3 on.
                    show = count < frequencyByGameN;
                } else {
                    show = false;
                }
            }
        } else {
            show = false;
        }
        return show;
    }
}
