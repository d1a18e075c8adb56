/*
 * Click handler that dismisses its KwaiDesignIconDialog on any click and runs no callback, so it
 * behaves the same as DialogDismissListener.
 */
package app.dialog;

import android.view.View;

import com.velbeno.gifshow.design.dialog.KwaiDesignIconDialog;

public final class DialogDismissOnClick implements View.OnClickListener {
    public final KwaiDesignIconDialog dialog;

    public DialogDismissOnClick(final KwaiDesignIconDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
