/*
 * Logs the click and runs a type 0 MoreDialogTaskRunner on this thread. That runner forwards
 * onCancel to the dialog's listener when one is set. Afterwards the dialog's s() is called.
 */
package tellefen.ui;

import android.view.View;

import androidx.fragment.app.KwaiDialogFragment;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenMoreDialog;

import java.util.Objects;

public final class MoreDialogDismissClickListener implements View.OnClickListener {
    public final TelleFenMoreDialog dialog;

    public MoreDialogDismissClickListener(TelleFenMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        KwaiDialogFragment dialog = this.dialog;
        MoreDialogTaskRunner task = new MoreDialogTaskRunner(dialog, 0);
        Objects.requireNonNull(dialog);
        // The cancel callback runs before s(), not after it.
        task.invoke();
        dialog.s();
    }
}
