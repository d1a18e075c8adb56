package com.dalrario.oversea.game;

import android.app.Activity;
import android.net.Uri;

import com.velbeno.utility.plugin.Plugin;

/**
 * The mini-game entrance: the activity game routes open, and starting a game from its uri.
 */
public interface MiniGameEntrancePlugin extends Plugin {
    Class<? extends Activity> getGameEntranceActivityClass();

    boolean isUriForGamePage(Uri uri);

    int startGameActivity(Uri uri);

    void preStartFirstGameProcess(String source);
}
