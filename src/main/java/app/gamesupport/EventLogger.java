package app.gamesupport;

import app.minigame.GameLaunchParams;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;

import tracking.TrackSettings;

/**
 * Logs the steps of a game launch as show events of the common page, each with the launch's game
 * id, from, scene and ext.
 */
public final class EventLogger {
    /** The report settings that the launch events are logged with. */
    public static final TrackSettings loggingOptions = new TrackSettings();

    private EventLogger() {
    }

    public static void log(JsonObject params, GameLaunchParams launchParams) {
        params.addProperty("game_id", launchParams.gameId);
        params.addProperty("from", launchParams.from);
        params.addProperty("scene_from", launchParams.sceneFrom);
        params.addProperty("ext", launchParams.blankParam);
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = "PRIROBEX_COMMON_PAGE";
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRIROBEX_GAME_LAUNCH";
        elementPackage.params = params.toString();
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.urlPackage = urlPackage;
        LogManagerHolder.logManager.logShowEvent(0L, showEvent, loggingOptions);
    }
}
