/*
 * Keeps one manager instance, created through a nested holder, along with the guide info and guide
 * view it points to, and declares the callbacks a guide view reports to. The static block runs
 * once when this class is first initialized, which happens when the holder builds the instance.
 */
package com.velbeno.gifshow.minigame.tellefen.core.mgr;

import com.dalrario.oversea.game.PrirobexMainPlugin;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenApkGuideInfo;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenApkGuideView;
import com.velbeno.utility.plugin.PluginManager;

import java.util.HashMap;

public class ZtGameApkGuideManager {

    public static final int DEFAULT_CODE = 0;

    static {
        // The route prefix is requested once at class load; the value is not kept.
        PluginManager.get(PrirobexMainPlugin.class).getAppRoutePrefix();
    }

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized; the
     * field is public and not final, so it can be reassigned.
     */
    public static class InstanceHolder {
        public static ZtGameApkGuideManager instance = new ZtGameApkGuideManager();
    }

    /**
     * Private, so outside code gets the manager only through InstanceHolder.instance.
     */
    private ZtGameApkGuideManager() {
    }

    public TelleFenApkGuideInfo guideInfo;
    public TelleFenApkGuideView guideView;

    /**
     * Callbacks for a guide view: an event report with a game id, an event type and a payload map,
     * download completion, an install call, and closing the given view.
     */
    public interface ApkGuideListener {
        void sendGuideViewStaticEvent(String downloadGameId, int viewEventType, HashMap<String, Object> message);

        void onDownloadComplete();

        void onApkInstallCall();

        void closeGuideView(TelleFenApkGuideView guideView);
    }
}
