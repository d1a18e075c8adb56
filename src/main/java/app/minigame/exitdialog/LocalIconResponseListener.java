/*
 * Handles the reply to a local icon path request for one game: the response is logged, and unless
 * it is null its iconPath value is stored in the shared IconPathCache map under the game id given
 * at construction.
 */
package app.minigame.exitdialog;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import org.json.JSONObject;

public final class LocalIconResponseListener extends CmdHandlerCompleteListener {
    public final String gameId;

    public LocalIconResponseListener(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void onResponse(int cmdCode, String numericId, JSONObject res, String requestId) {
        ZtGameLog.d("FrogGameDownloadIconManager", "LOCAL_ICON_PATH request " + res);
        if (res == null) {
            return;
        }
        IconPathCache.iconPaths.put(this.gameId, res.optString("iconPath"));
    }
}
