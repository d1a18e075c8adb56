/*
 * Logs the click and passes false to the dialog's authListener when one is set. It then dismisses
 * the dialog, and the dismissal happens even when there is no listener.
 */
package tellefen.ui;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenAuthDialog;

import java.util.Objects;

/**
 * Click handler for the deny button of a TelleFenAuthDialog.
 */
public final class AuthDialogDenyClickListener implements View.OnClickListener {
    public final TelleFenAuthDialog dialog;

    public AuthDialogDenyClickListener(TelleFenAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        TelleFenAuthDialog dialog = this.dialog;
        // A null dialog throws NullPointerException here, before any callback or dismissal.
        Objects.requireNonNull(dialog);
        TelleFenAuthDialog.HandleAuthDialogListener listener = dialog.authListener;
        if (listener != null) {
            listener.doClick(false);
        }
        dialog.dismiss();
    }
}
