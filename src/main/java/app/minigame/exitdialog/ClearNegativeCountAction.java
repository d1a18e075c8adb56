/*
 * Deferred action that, when invoked, calls update on the negative-count store entry for the held
 * cache key with null and true, then returns Unit.
 */
package app.minigame.exitdialog;

import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;

import kotlin.Unit;
import functions.LazySupplier;

public final class ClearNegativeCountAction implements LazySupplier {

    public final Object cacheKey;

    @Override
    public final Object invoke() {
        MiniGameExitDialogFrequencySp.update("key_exit_common_dialog_fq_by_negative_n", (String) cacheKey, null, true);
        return Unit.INSTANCE;
    }

    public ClearNegativeCountAction(Object obj, int i) {
        this.cacheKey = obj;
    }
}
