package app.minigame;

import android.net.Uri;

import com.facebook.appevents.n;

/**
 * Collection of game launching params
 */
public final class GameLaunchParams {
    public String gameId;
    public String from = "default";
    public String sceneFrom;
    public String blankParam;

    public GameLaunchParams(Uri data) {
        if (data != null) {
            gameId = n.queryParameter(data, "gameid");
            if (gameId == null || gameId.length() == 0) {
                gameId = n.queryParameter(data, "gameId",
                        "game_id_default");
            }
            from = n.queryParameter(data, "from", "default");
            sceneFrom = n.queryParameter(data, "scene_from");
            if (sceneFrom == null || sceneFrom.length() == 0) {
                sceneFrom = from;
            }
            blankParam = n.queryParameter(data, "");
        }
    }
}
