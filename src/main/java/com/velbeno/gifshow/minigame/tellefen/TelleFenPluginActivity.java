/*
 * Fills three fields from its data Uri, then either closes at once or starts a relay publish task
 * and closes shortly after. onCreate must call handleIntent before handlerAction, because the
 * action check reads the fields that the first call fills.
 */
package com.velbeno.gifshow.minigame.tellefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.appevents.n;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.base.TelleFenBaseActivity;
import com.velbeno.utility.TextUtils;

import executor.TaskExecutor;

import tellefen.service.RelayPublishManager;
import tellefen.service.RelayPublishTask;

import java.util.Objects;

public class TelleFenPluginActivity extends TelleFenBaseActivity {

    private String actionType;
    private String gameId;
    private String mouldId;

    /**
     * When the intent or its data Uri is missing, all three fields stay null, so handlerAction
     * finishes the page straight away.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            ZtGameLog.d("TelleFenPluginActivity", "uri=" + uri);
            actionType = n.queryParameter(uri, "action_type");
            gameId = n.queryParameter(uri, "gameId");
            mouldId = n.queryParameter(uri, "mouldId");
        }
    }

    private void handlerAction() {
        if (TextUtils.isEmpty(actionType)) {
            finish();
        } else {
            // The way is 1 when a gameId is present and 2 when it is empty; e.g. a Uri with only
            // action_type and mouldId gives 2.
            int actionWay = TextUtils.isEmpty(gameId) ? 2 : 1;
            RelayPublishManager manager = RelayPublishManager.getInstance();
            Objects.requireNonNull(manager);
            TaskExecutor
                    .execute(new RelayPublishTask(manager, actionWay, 2, gameId, mouldId));
            // The task is handed to TaskExecutor and not awaited; the page closes after a fixed
            // 1500 ms delay on the main looper, whether or not the task has run.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
        handlerAction();
    }
}
