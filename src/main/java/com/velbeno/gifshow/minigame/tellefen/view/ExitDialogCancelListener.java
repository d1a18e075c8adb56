/*
 * Reports a cancelled retain-exit popup to the close-and-more view's listener as a dialog click
 * with button type cancel.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import java.util.HashMap;

/**
 * Reports a retain-exit dialog that was cancelled without a choice; the game goes on.
 */
public final class ExitDialogCancelListener implements PopupInterface.OnCancelListener {
    public final TelleFenCloseAndMoreView view;

    public ExitDialogCancelListener(TelleFenCloseAndMoreView view) {
        this.view = view;
    }

    @Override
    public void onCancel(Popup popup, int cancelType) {
        // With no listener set on the view, the cancel is dropped and nothing is reported.
        if (view.closeAndMoreListener != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("button_type", "cancel");
            view.closeAndMoreListener.digDialogClick("retain_exit", params);
        }
    }
}
