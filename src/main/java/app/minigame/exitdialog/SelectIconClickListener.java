/*
 * Toggles the dialog's autoDismiss flag when the select icon is tapped and swaps the icon drawable
 * to match. The left and right button listeners report this flag as item_selected.
 */
package app.minigame.exitdialog;

import android.view.View;
import android.widget.ImageView;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public final class SelectIconClickListener implements View.OnClickListener {
    public final FrogGameBaseCommonDialog dialog;

    @Override
    public final void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        FrogGameBaseCommonDialog frogGameBaseCommonDialog = this.dialog;
        // The drawable is chosen from the value before the toggle: true, about to become false,
        // sets bfu, and false sets bft.
        if (frogGameBaseCommonDialog.autoDismiss) {
            ImageView imageView = frogGameBaseCommonDialog.selectIconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.bfu);
            }
        } else {
            ImageView imageView2 = frogGameBaseCommonDialog.selectIconView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.bft);
            }
        }
        // The flip comes last and still happens when selectIconView is null.
        this.dialog.autoDismiss = !this.dialog.autoDismiss;
    }

    public SelectIconClickListener(FrogGameBaseCommonDialog frogGameBaseCommonDialog) {
        this.dialog = frogGameBaseCommonDialog;
    }
}
