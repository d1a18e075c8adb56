/*
 * Acts as a trampoline that never shows content. It queues a relay publish task for the game named
 * in the "gameId" extra on the default background executor and then finishes at once. Transition
 * animations are turned off on both entry and exit. The queued task gets no reference to the
 * activity, so it keeps running after the activity is gone.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;

import tellefen.service.RelayPublishManager;
import tellefen.service.RelayPublishTask;

import scheduling.BackgroundExecutors;

public class TelleFenRelayPublishAlbumActivity extends TelleFenBaseActivity {
    private static final String TAG = "TelleFenRelayPubAlbumAct";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that no entry animation plays.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        String gameId = IntentUtils.getStringExtra(getIntent(), "gameId");
        if (!TextUtils.isEmpty(gameId)) {
            RelayPublishManager manager = RelayPublishManager.getInstance();
            BackgroundExecutors.DEFAULT.execute(new RelayPublishTask(manager, 1, 2, gameId, ""));
        }
        // Runs even when no task was queued, so an empty game id simply closes the screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish so that no exit animation plays.
        overridePendingTransition(0, 0);
        ZtGameLog.w(TAG, "finish");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZtGameLog.w(TAG, "onDestroy");
    }

    public static void startActivity(Context context, String gameId) {
        Intent intent = new Intent(context, TelleFenRelayPublishAlbumActivity.class);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is needed when starting from a non Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
