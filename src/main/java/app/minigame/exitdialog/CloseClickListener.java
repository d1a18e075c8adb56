/*
 * Click handler for the dialog's top close button. It logs the click, dismisses the dialog, and
 * then passes a map with button_type set to top_close to the dialog's listener, if one is set.
 */
package app.minigame.exitdialog;

import android.view.View;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.util.HashMap;

public final class CloseClickListener implements View.OnClickListener {
    public final FrogGameBaseCommonDialog dialog;

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        // Dismissal comes before the listener check, so the dialog closes even when no listener is
        // attached.
        this.dialog.dismiss();
        HashMap hashMap = new HashMap();
        hashMap.put("button_type", "top_close");
        // The listener is read at click time, so a listener assigned after this object was built
        // is still used.
        FrogGameCommonDialogListener frogGameCommonDialogListener = this.dialog.listener;
        if (frogGameCommonDialogListener != null) {
            frogGameCommonDialogListener.clickTopCloseBtn(hashMap);
        }
    }

    public CloseClickListener(FrogGameBaseCommonDialog frogGameBaseCommonDialog) {
        this.dialog = frogGameBaseCommonDialog;
    }
}
