/*
 * When a button is pressed, logs the step and sends the same gotoLogin IPC request as
 * GotoLoginListener, but passes the reply to KillRestartLoginListener instead of
 * LoginSuccessListener.
 */
package zt.game.activityui;

import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

public final class StartGameCallback implements ButtonClickListener {
    public final ZtGameActivityUIComponent component;

    @Override
    public final void onButtonClick(DialogPopup dialog, View v) {
        ZtGameActivityUIComponent component = this.component;
        ZtGameLog.d("ZtGameActivityUIComponent", "go to login");
        // The request carries an empty parameter.
        component.sendMessageToMainProcessByIPC("KwaiGame.Platform.gotoLogin", "", new KillRestartLoginListener(component));
    }

    public StartGameCallback(ZtGameActivityUIComponent component) {
        this.component = component;
    }
}
