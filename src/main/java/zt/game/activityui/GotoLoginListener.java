/*
 * When a dialog button is pressed, asks the main process over IPC to open login, and hands the
 * reply to a LoginSuccessListener bound to the same component.
 */
package zt.game.activityui;

import android.view.View;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

public final class GotoLoginListener implements ButtonClickListener {
    public final ZtGameActivityUIComponent component;

    @Override
    public final void onButtonClick(DialogPopup dialog, View v) {
        ZtGameActivityUIComponent component = this.component;
        component.sendMessageToMainProcessByIPC("KwaiGame.Platform.gotoLogin", "", new LoginSuccessListener(component));
    }

    public GotoLoginListener(ZtGameActivityUIComponent component) {
        this.component = component;
    }
}
