/*
 * Handles a click on the dialog's left button. It builds a report map with button_type and, when
 * the select group is visible, item_selected. It then passes the button's negative flag and action
 * description to the dialog's listener, such as CommonDialogListener.clickLeftBtn.
 */
package app.minigame.exitdialog;

import android.view.View;

import app.popup.DialogButtonBean;
import app.popup.DialogUiBean;

import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import java.util.HashMap;

public final class LeftButtonClickListener implements View.OnClickListener {
    public final DialogUiBean config;
    public final FrogGameBaseCommonDialog dialog;

    @Override
    public final void onClick(View view) {
        String str;
        AutoLogHelper.logViewOnClick(view);
        // A new map for each click, so entries the listener adds never carry over to later clicks.
        HashMap hashMap = new HashMap();
        DialogUiBean dialogUiBean = this.config;
        DialogButtonBean leftButton;
        // Falls back to "leftButton" when the config, the button or clickTypeForDig is null; a
        // clickTypeForDig of "close" would be reported as "close".
        if (dialogUiBean == null || (leftButton = dialogUiBean.leftButton) == null || (str = leftButton.clickTypeForDig) == null) {
            str = "leftButton";
        }
        hashMap.put("button_type", str);
        View view2 = this.dialog.selectGroup;
        // item_selected is reported only while the select group is visible,
        // carrying the current autoDismiss flag.
        if (view2 != null && view2.getVisibility() == View.VISIBLE) {
            hashMap.put("item_selected", this.dialog.autoDismiss);
        }
        // With no listener only the auto log runs; nothing here dismisses the dialog.
        FrogGameCommonDialogListener frogGameCommonDialogListener = this.dialog.listener;
        if (frogGameCommonDialogListener != null) {
            DialogUiBean dialogUiBean2 = this.config;
            DialogButtonBean negativeButton;
            // A missing config or button gives false and a null action, which handleDialogAction
            // treats as doing nothing.
            boolean negativeAction = (dialogUiBean2 == null || (negativeButton = dialogUiBean2.leftButton) == null) ? false : negativeButton.isNegativeAction;
            DialogUiBean dialogUiBean3 = this.config;
            DialogButtonBean actionButton;
            frogGameCommonDialogListener.clickLeftBtn(negativeAction, (dialogUiBean3 == null || (actionButton = dialogUiBean3.leftButton) == null) ? null : actionButton.actionDesc, hashMap);
        }
    }

    public LeftButtonClickListener(DialogUiBean dialogUiBean, FrogGameBaseCommonDialog frogGameBaseCommonDialog) {
        this.config = dialogUiBean;
        this.dialog = frogGameBaseCommonDialog;
    }
}
