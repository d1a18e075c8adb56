package com.dalrario.oversea.game;

import android.content.Context;
import android.net.Uri;

import com.velbeno.utility.plugin.Plugin;

import java.io.File;
import java.util.List;

/**
 * The mini-game runtime: its start with the application, game launch by uri, the TelleFen
 * resource cache and the third-party pay result.
 */
public interface MiniGamePlugin extends Plugin {
    void onApplicationCreate(Context context);

    void launch(Uri uri, boolean z);

    void tryPreLoadGameProcess(String str);

    List<File> getTelleFenResourceDir();

    void refreshTelleFenCacheAndCleanTelleFenProcess();

    void callThirdPayResult(Integer num, Boolean bool, String str);

    /** Whether the ad SDK reported its start. */
    boolean isAdSDKInitSuccess();

    /** Reopens a game with the url it was last launched with, if there is one. */
    void restartGameAlreadyExist(String gameId);

    /** Opens the share panel for the page's share parameters. */
    void openSharePanel(android.app.Activity activity, me.SharePanelParams sharePanelParams);
}
