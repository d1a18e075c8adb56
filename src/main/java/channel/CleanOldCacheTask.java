/*
 * When the cleanOldCache gate says it should run, marks the clear-action registry as initialized
 * and calls clean() on each registered action in list order.
 */
package channel;

import app.util.concurrent.SafeRunnable;
import com.velbeno.gifshow.init.utils.TTIGapHelper;
import diskclean.ClearAction;
import diskclean.ClearActionRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CleanOldCacheTask extends SafeRunnable {
    @Override
    public void doRun() {
        if (TTIGapHelper.cleanOldCache.needRun()) {
            // compareAndSet only flips false to true, so repeated runs leave the flag set without
            // error.
            ClearActionRegistry.initialized.compareAndSet(false, true);
            // Iterating a CopyOnWriteArrayList walks a snapshot, so actions added during the loop
            // are not cleaned on this pass.
            for (ClearAction action : (CopyOnWriteArrayList<ClearAction>) (CopyOnWriteArrayList) ClearActionRegistry.actions) {
                action.clean();
            }
        }
    }
}
