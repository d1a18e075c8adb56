/*
 * Closes the dialog fragment it was given whenever the view it is attached to is clicked.
 */
package app.webview.oversea;

import android.view.View;

import androidx.fragment.app.KwaiDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final KwaiDialogFragment dialog;

    public DismissClickListener(KwaiDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
