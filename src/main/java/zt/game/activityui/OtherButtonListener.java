/*
 * Answers a game dialog command when its other button is pressed, sending closeButtonType 1
 * through the completion listener given at construction, while the cancel button sends 0.
 */
package zt.game.activityui;

import android.view.View;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import dialog.ButtonClickListener;
import dialog.DialogPopup;

import org.json.JSONObject;

public class OtherButtonListener implements ButtonClickListener {
    public final CmdHandlerCompleteListener responseListener;

    public OtherButtonListener(GameTipComponent component, CmdHandlerCompleteListener listener) {
        this.responseListener = listener;
    }

    @Override
    public void onButtonClick(DialogPopup dialog, View v) {
        try {
            JSONObject result = new JSONObject();
            result.put("closeButtonType", 1);
            // A failing put or listener is caught and only logged here, so the click handler never
            // throws.
            this.responseListener.onResponse(1, "", result, result.toString());
        } catch (Exception e) {
            e.printStackTrace();
            ZtGameLog.e("ZtGameActivityTipCompo", e.getMessage());
        }
    }
}
