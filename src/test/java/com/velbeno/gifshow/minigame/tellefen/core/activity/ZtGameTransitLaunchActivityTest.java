package com.velbeno.gifshow.minigame.tellefen.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.launch.GameLaunchHost;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPayFinishEvent;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;
import app.frog.launch.EventStateMachineManager;
import app.game3.FrogCanvasAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.backend.LocalBackend;

/**
 * The transit page as a game's pay request starts it (action TRANSIT_PAGE, launchType 8): a request
 * without pay data fails at once with status 2, keyed by the game's pay key, and the page closes;
 * a running game's pay, in the launcher's process as the program starts it, makes its order on the
 * backend stand-in and opens the pay page, whose sheet closed ends it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ZtGameTransitLaunchActivityTest {
    public final List<TelleFenPayFinishEvent> finished = new ArrayList<>();

    @Subscribe
    public void onEvent(TelleFenPayFinishEvent event) {
        finished.add(event);
    }

    @Test
    public void payRequestWithoutDataFailsAndCloses() {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("params", "{\"launchType\":8,\"payKey\":\"k-1\",\"payGameId\":\"g-7\",\"payData\":\"\"}");
        EventBus.getDefault().register(this);
        try {
            ActivityController<ZtGameTransitLaunchActivity> page =
                    Robolectric.buildActivity(ZtGameTransitLaunchActivity.class, intent).create();

            assertEquals(1, finished.size());
            assertEquals(2, finished.get(0).getPayStatus());
            assertEquals("pay data is null", finished.get(0).getErrMsg());
            assertEquals("k-1", finished.get(0).getUniqueSeq());
            assertTrue(page.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The device whose backend hands out the third-party pay link in the mini-game config. */
    public static class PayLinkDevice extends GameLaunchHost.LauncherProcess {
        @Override
        protected void serve(LocalBackend backend) {
            backend.putConfig("coldStart", "{\"minigame_config\":{\"gameThirdPayLink\":\"" + backend.baseUrl() + "pay\"}}");
        }
    }

    @Test
    @Config(application = PayLinkDevice.class, instrumentedPackages = "sandbox.transitlaunch.pay") // a start of its own
    public void gamesPayIsOrderedOnTheBackendAndEndsUnpaidWhenItsSheetCloses() throws Exception {
        GameLaunchHost host = new GameLaunchHost();
        host.serveGame("gp1");
        host.backend.answerOn("create", "data", "{\"kwai_game_trade_no\":\"T-9\",\"provider_id\":3}");
        PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse("kwai://minigame/launch?gameid=gp1"));
        BaseGameEngineActivity game = host.openGameActivity();
        GameLaunchHost.await(() -> EventStateMachineManager.getInstance().isStartupSuccess);

        JSONObject answer = GameLaunchHost.call(((FrogCanvasAdapter) game.mGameEngineAdapter).canvasHandler,
                "KwaiGame.VirtualPay", "{\"buy_quantity\":\"2\",\"currency_type\":\"USD\"}", () -> {
                    // the transit page makes the order on the backend and opens the pay page, whose
                    // sheet the user closes
                    Robolectric.buildActivity(ZtGameTransitLaunchActivity.class, nextStarted()).create();
                    Intent payPage = nextStarted();
                    FragmentActivity pay = (FragmentActivity) Robolectric.buildActivity(
                            Class.forName(payPage.getComponent().getClassName()).asSubclass(FragmentActivity.class), payPage)
                            .setup().get();
                    ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("GamePayFragment")).dismiss();
                });

        LocalBackend.Received order = host.backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/pay/order/create")).findFirst().get();
        assertEquals("2", order.form.get("buy_quantity"));
        // the pay's status, asked when the sheet closed, is unpaid
        assertEquals(1, host.requests("/rest/o/game/pay/order/query/thirdparty/status"));
        assertEquals(2, answer.getInt("code"));
        assertEquals("third pay result failed", answer.getString("msg"));
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        GameLaunchHost.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
