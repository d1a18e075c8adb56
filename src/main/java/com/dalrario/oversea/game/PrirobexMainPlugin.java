package com.dalrario.oversea.game;

import com.velbeno.utility.plugin.Plugin;

import java.util.Map;

/**
 * The main screen's bottom bar and the app's route prefixes.
 */
public interface PrirobexMainPlugin extends Plugin {
    String getCurrentMainBottomBarType();

    String getAppRoutePrefix();

    String[] getAppSupportRoutePrefixes();

    void removeGameBeginnerGuideSp();

    void setMainBottomMask(boolean masked, Runnable runnable);

    void switchBottomTab(String tab, Map<String, String> map);
}
