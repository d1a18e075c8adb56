/*
 * Runnable that dismisses a loading dialog. CommonDialogListener posts it on the main handler
 * after the action's showLoadingDuration.
 */
package app.minigame.exitdialog;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameLoadingDialog;

public final class LoadingDialogDismissTask implements Runnable {
    public final FrogGameLoadingDialog dialog;

    @Override
    public final void run() {
        this.dialog.dismissDialog();
    }

    public LoadingDialogDismissTask(FrogGameLoadingDialog frogGameLoadingDialog) {
        this.dialog = frogGameLoadingDialog;
    }
}
