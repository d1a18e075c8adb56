/*
 * Receives the reply to the pop-up data request and hands its "popups" JSON array to the activity
 * UI component. The presenter's IPC view is cast to ZtGameActivityUIComponent. A failed cast, or
 * an exception from onPopUpDataResponse, is printed and reported through ErrorLogger.
 */
package app.minigame.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONArray;
import org.json.JSONObject;

import drm.ErrorLogger;
import zt.game.activityui.ZtGameActivityUIComponent;

public class PopUpDataCallback extends CmdHandlerCompleteListener {

    public final GameUiPresenter presenter;

    public PopUpDataCallback(GameUiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject, String s1) {
        // A null reply or a missing "popups" array does nothing.
        if (jsonObject != null) {
            JSONArray gamePopUpArray = jsonObject.optJSONArray("popups");
            if (gamePopUpArray != null) {
                try {
                    ((ZtGameActivityUIComponent) this.presenter.ipcBridge).onPopUpDataResponse(gamePopUpArray);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorLogger.logError(ex, new StringBuilder().append("requestPopUpData onResponse ex->"),
                            "ZtGameActivityUIPresent");
                }
            }
        }
    }
}
