package com.kwai.frog.game.engine.adapter.engine.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.multiprocess.KRTService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pengine.GameEngineService;

/**
 * A game's answer from the host, when the host has no binder callback for the game: it goes as a
 * broadcast behind the game permission, and the game's activity hands it to the command's waiting
 * callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseGameEngineActivityTest {

    @Test
    public void callbackBroadcastReachesTheGame() {
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Robolectric.buildService(KRTService.class).create();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), KRT1Activity.class)
                .putExtra("game_engine_unique_id", "cb-e1").putExtra("game_engine_game_id", "cb-g1");
        ActivityController<KRT1Activity> controller = Robolectric.buildActivity(KRT1Activity.class, launch).create();
        KRT1Activity game = controller.get();
        List<String> answers = new ArrayList<>();
        game.mCMDConfig.addCmdHandlerCompleteListener("7", new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                answers.add(code + " " + msg + " " + extra);
            }
        });

        GameEngineService service = GameEngineService.getInstance();
        service.sendCallbackToGame("cb-e1", 1, "ok", null, "resp", 7L);
        shadowOf(service.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1 ok resp"), answers);
        controller.destroy();
    }
}
