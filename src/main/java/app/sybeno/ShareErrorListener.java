/*
 * Action run when a share fails. It logs an error and finishes the transit activity held by the
 * given ShareController. The reference is read from the controller at execution time, so it
 * reflects any activityRef assigned after this listener was built.
 */
package app.sybeno;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;

import app.callback.VoidAction;

import java.lang.ref.WeakReference;

public final class ShareErrorListener implements VoidAction {

    public final ShareController shareController;

    public ShareErrorListener(ShareController processor) {
        this.shareController = processor;
    }

    @Override
    public final void execute() {
        ZtGameLog.e("ZtSybeNoProcessor", "on share error");
        WeakReference<ZtGameTransitLaunchExpandActivity> weakReference = this.shareController.activityRef;
        // A null reference means no activity was ever attached, so there is nothing to finish.
        if (weakReference == null) {
            return;
        }
        ZtGameTransitLaunchExpandActivity activity = weakReference.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
