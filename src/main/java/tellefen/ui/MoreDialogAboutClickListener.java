/*
 * Logs the click and calls onAboutClick on the dialog's onClickListener when one is set. It then
 * calls the dialog's s() whether or not a listener exists.
 */
package tellefen.ui;

import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenMoreDialog;

import java.util.Objects;

public final class MoreDialogAboutClickListener implements View.OnClickListener {
    public final TelleFenMoreDialog dialog;

    public MoreDialogAboutClickListener(TelleFenMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        TelleFenMoreDialog dialog = this.dialog;
        // A null dialog throws here, before the listener or s() is reached.
        Objects.requireNonNull(dialog);
        TelleFenCloseAndMoreView.CloseAndMoreOnClickListener listener = dialog.onClickListener;
        if (listener != null) {
            listener.onAboutClick();
        }
        dialog.s();
    }
}
