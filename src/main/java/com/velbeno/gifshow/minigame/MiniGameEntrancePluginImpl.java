package com.velbeno.gifshow.minigame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.MiniGamePlugin;
import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;
import com.velbeno.gifshow.minigame.activity.TelleFenEntranceActivity;
import com.velbeno.utility.plugin.PluginManager;

import app.minigame.GameConfigManager;
import app.minigame.GameLaunchParams;
import executor.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

import me.PushParam;

import minigame.shortcut.CreateShortcutTask;

/**
 * The mini-game entrance that PluginManager binds: game links open TelleFenEntranceActivity, which
 * hands them to GameConfigManager to start the game; a push's key is kept per game until the game
 * asks for it.
 */
public class MiniGameEntrancePluginImpl implements MiniGameEntrancePlugin {
    private final Map<String, PushParam> mPushParams = new HashMap<>();

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Class<? extends Activity> getGameEntranceActivityClass() {
        return TelleFenEntranceActivity.class;
    }

    /** A game page is a link that names a game by its "gameid" (or "gameId") parameter. */
    @Override
    public boolean isUriForGamePage(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        String gameId = uri.getQueryParameter("gameid");
        if (gameId == null || gameId.isEmpty()) {
            gameId = uri.getQueryParameter("gameId");
        }
        return gameId != null && !gameId.isEmpty();
    }

    @Override
    public void handleGameUrlIntercept(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(context, getGameEntranceActivityClass()).setData(uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int startGameActivity(Uri uri) {
        return GameConfigManager.startGame(uri, null, 0);
    }

    @Override
    public int startGameActivity(Uri uri, String pushServerKey, int returnToPage) {
        synchronized (mPushParams) {
            mPushParams.put(new GameLaunchParams(uri).gameId, new PushParam(pushServerKey, returnToPage));
        }
        return GameConfigManager.startGame(uri, null, 0);
    }

    @Override
    public void preStartFirstGameProcess(String source) {
        PluginManager.get(MiniGamePlugin.class).tryPreLoadGameProcess(source);
    }

    /** Saves the shortcut with the game's icon, fetched on a worker; the app's game icon when it has none. */
    @Override
    public void saveShortcut(Activity activity, String id, String schema, String name, String iconUrl, String source,
            ShortcutCallbackToH5Listener listener) {
        TaskExecutor.execute(new CreateShortcutTask(iconUrl, activity, schema, id, name, source, listener));
    }

    @Override
    public PushParam obtainPushParam(String gameId) {
        synchronized (mPushParams) {
            return mPushParams.remove(gameId);
        }
    }
}
