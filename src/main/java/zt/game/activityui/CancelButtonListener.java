/*
 * Answers a game dialog command when its cancel button is pressed, sending closeButtonType 0
 * through the completion listener given at construction.
 */
package zt.game.activityui;

import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

import org.json.JSONObject;

public class CancelButtonListener implements ButtonClickListener {
    public final CmdHandlerCompleteListener responseListener;

    public CancelButtonListener(GameTipComponent component, CmdHandlerCompleteListener listener) {
        this.responseListener = listener;
    }

    @Override
    public void onButtonClick(DialogPopup dialog, View v) {
        try {
            JSONObject result = new JSONObject();
            // 0 marks the cancel button, while OtherButtonListener sends 1, so the game tells the
            // two buttons apart by this field alone.
            result.put("closeButtonType", 0);
            // The result goes out both as a JSON object and as its text, and a failing put or
            // listener is only logged.
            this.responseListener.onResponse(1, "", result, result.toString());
        } catch (Exception e) {
            e.printStackTrace();
            ZtGameLog.e("ZtGameActivityTipCompo", e.getMessage());
        }
    }
}
