/*
 * Handles a confirm click on a KwaiDesignIconDialog by first dismissing the dialog and then, when
 * one is set, passing the dialog to its clickListener.
 */
package app.dialog;

import android.view.View;

import com.velbeno.gifshow.design.dialog.KwaiDesignIconDialog;

public final class DialogConfirmListener implements View.OnClickListener {
    public final KwaiDesignIconDialog dialog;

    public DialogConfirmListener(final KwaiDesignIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Dismissal comes first, so the listener always runs on an already dismissed dialog; with
        // no clickListener set, the click only closes it.
        this.dialog.dismiss();
        KwaiDesignIconDialog.OnClickListener listener = this.dialog.clickListener;
        if (listener != null) {
            listener.onClick(this.dialog);
        }
    }
}
