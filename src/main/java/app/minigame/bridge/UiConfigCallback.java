/*
 * Handles the reply to the UI config request. It reads "game_center_schema" and posts a
 * SchemaClickRunnable onto the component's closeAndMoreView. The runnable is built from the
 * presenter's view cast to ZtGameActivityUIComponent, that schema and the value 3.
 */
package app.minigame.bridge;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import zt.game.activityui.ZtGameActivityUIComponent;

import runnables.SchemaClickRunnable;

import org.json.JSONObject;

public class UiConfigCallback extends CmdHandlerCompleteListener {

    public final GameUiPresenter presenter;

    public UiConfigCallback(GameUiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int i, String s, JSONObject jsonObject, String s1) {
        // A null reply posts nothing.
        if (jsonObject != null) {
            String schema = jsonObject.optString("game_center_schema");
            SchemaClickRunnable runnable = new SchemaClickRunnable((ZtGameActivityUIComponent) this.presenter.ipcBridge, schema, 3);
            ((ZtGameActivityUIComponent) this.presenter.ipcBridge).closeAndMoreView.post(runnable);
        }
    }
}
