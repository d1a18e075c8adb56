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

    /** Opens the game page of a link the router was given, with the link's extras. */
    void handleGameUrlIntercept(android.content.Context context, Uri uri, android.os.Bundle extras);

    int startGameActivity(Uri uri);

    /** Starts the game of a push or landing link, with the push's server key and the page to return to (0: none). */
    int startGameActivity(Uri uri, String pushServerKey, int returnToPage);

    void preStartFirstGameProcess(String source);

    /** Saves a home-screen shortcut to the game; the listener hears how it ended. */
    void saveShortcut(Activity activity, String id, String schema, String name, String iconUrl, String source,
            com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener listener);

    /** The push parameters startGameActivity kept for this game, or null. */
    me.PushParam obtainPushParam(String gameId);
}
