package app.minigame;

import android.net.Uri;

import app.api.GeneralApiContainer;
import app.gamemodel.GameSource;
import app.gamesupport.EventLogger;
import app.logging2.LogManager3;
import prefs.PrefsWriter;
import app.util7.SlowDeviceKt;

import com.facebook.appevents.n;
import com.ralnetra.engine.download.StringHelper;
import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGamePlugin;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.ProtoModel;
import com.velbeno.utility.plugin.PluginManager;

import drm.ErrorLogger;

import java.util.HashMap;

/**
 * Support for game activity params handling, such as extract from url, parse game info, etc.
 */
public final class GameConfigManager {
    public static final GameConfigManager INSTANCE = null;

    public static long lastStartTime;
    public static final HashMap<String, GameSource> gameEntries = new HashMap();
    public static GameLaunchParams currentParams;

    public static final void reportEvent(JsonObject params) {
        GameLaunchParams gameLaunchParams = currentParams;
        if (gameLaunchParams == null) {
            gameLaunchParams = new GameLaunchParams(null);
        }
        EventLogger.log(params, gameLaunchParams);
    }

    public static final void reportError(String error) {
        JsonObject createJsonObject = ErrorLogger.createJsonObject("error", error);
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = "PRIROBEX_COMMON_PAGE";
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRIROBEX_GAME_LAUNCH";
        createJsonObject.addProperty("game_id", (String) null);
        createJsonObject.addProperty("from", "default");
        createJsonObject.addProperty("scene_from", (String) null);
        createJsonObject.addProperty("", (String) null);
        createJsonObject.addProperty("device_score", (Number) SlowDeviceKt.getSocLazy().getSecond());
        createJsonObject.addProperty("memory", (int) (ProcessStats.getTotalMemory() >> 20));
        createJsonObject.addProperty("cpu_cores", ProtoModel.getCpuCoreCount());
        elementPackage.params = createJsonObject.toString();
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.urlPackage = urlPackage;
        LogManagerHolder.logManager.logShowEvent(0L, showEvent, EventLogger.loggingOptions);
    }

    /**
     * @return -1 if the minimum start interval has not passed yet, 1 if the game was launched directly,
     * 2 if the uri is a game short link that is resolved first
     */
    public static int startGame(Uri data, String source, Integer sourceLevel) {
        int interval = MiniGamePreferenceUtil.getConfig().startupGameIntervalMs;
        if (interval > 0) {
            if (System.currentTimeMillis() - lastStartTime < interval) {
                LogManager3.INSTANCE.debug("TelleFenEntranceManager_start_proc",
                        StringHelper.concat("return because less than interval ", interval, ""));
                JsonObject params = new JsonObject();
                params.addProperty("event", "lessThanIntervalReturn");
                reportEvent(params);
                Toaster.makeFormatText(R.string.bv5, Boolean.FALSE, 1);
                return -1;
            }
        }
        lastStartTime = System.currentTimeMillis();
        LogManager3.INSTANCE.debug("TelleFenEntranceManager_start_proc", "startGameActivity");
        if (UriRouterUtils.isShortLinkScheme(data.getScheme())) {
            String lastPath = data.getLastPathSegment();
            if (ProtoModel.isNotEmpty(lastPath)) {
                PrefsWriter.schedule(GeneralApiContainer.api.getMsgByShortId("miniGame", lastPath)).subscribe(new MiniSybeNoLinkHandler(source, sourceLevel), MiniGameErrorConsumer.INSTANCE);
            } else {
                GameConfigManager.reportError("lastPathIsEmpty");
            }
            return 2;
        }

        launchGame(data, source, sourceLevel);
        return 1;
    }

    public static int launchGame(Uri data, String source, Integer sourceLevel) {
        GameLaunchParams params = new GameLaunchParams(data);
        currentParams = params;

        String gameId = params.gameId;
        if (ProtoModel.isNotEmpty(gameId)) {
            HashMap<String, GameSource> hashMap = gameEntries;
            hashMap.remove(gameId);
            if (ProtoModel.isNotEmpty(source) ? true : sourceLevel != null && (sourceLevel == null || sourceLevel.intValue() != 0)) {
                hashMap.put(gameId, new GameSource(source, sourceLevel));
            }
        }
        JsonObject createParams = new JsonObject();
        createParams.addProperty("event", "entranceActivityCreate");
        reportEvent(createParams);
        try {
            LogManager3.INSTANCE.debug("TelleFenEntranceManager_start_proc", "launchGamePage");
            JsonObject launchParams = new JsonObject();
            launchParams.addProperty("event", "startLaunchActivity");
            launchParams.addProperty("isDownloadFeature", Boolean.FALSE);
            reportEvent(launchParams);
            PluginManager.get(MiniGamePlugin.class).launch(data, false);
        } catch (Exception e) {
            LogManager3.INSTANCE.error("TelleFenEntranceManager_start_proc", "launchGamePage error");
            JsonObject errorParams = new JsonObject();
            errorParams.addProperty("error", "launchGamePageError");
            errorParams.addProperty("message", e.toString());
            reportEvent(errorParams);
        }
        return 1;
    }

    public static final String appendParam(Uri uri, String link, String key, String newKey) {
        String value = n.queryParameter(uri, key);
        return ProtoModel.isNotEmpty(value) ? link + "&" + newKey + "=" + Uri.encode(value) : link;
    }

}
