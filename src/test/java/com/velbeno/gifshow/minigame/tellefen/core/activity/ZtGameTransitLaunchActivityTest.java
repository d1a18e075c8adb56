package com.velbeno.gifshow.minigame.tellefen.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kuaishou.android.security.KSecurity;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPayFinishEvent;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPortraitThirdPayActivity;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.LocalBackend;

/**
 * The transit page as a game's pay request starts it (action TRANSIT_PAGE, launchType 8): a request
 * without pay data fails at once with status 2, keyed by the game's pay key, and the page closes;
 * one with an order makes it on the backend stand-in, where it stays unpaid, and the pay page it
 * opens ends it unpaid.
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

    @Test
    public void orderIsMadeOnTheBackendAndEndsUnpaid() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        // as the application and LoggingInitTask set it up: the pay steps are logged through it
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        LocalBackend backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();
        KSecurity.Initialize(RuntimeEnvironment.getApplication(), "app", "app-key", "KWAI_COINGAME", "did", null);
        backend.answerOn("create", "data", "{\"kwai_game_trade_no\":\"T-9\",\"provider_id\":3}");
        Intent intent = new Intent("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("params", "{\"launchType\":8,\"payKey\":\"k-2\",\"payGameId\":\"g-8\",\"payAppId\":\"a-8\","
                        + "\"payData\":\"{\\\"buy_quantity\\\":\\\"2\\\",\\\"currency_type\\\":\\\"USD\\\"}\"}");
        EventBus.getDefault().register(this);
        try {
            ActivityController<ZtGameTransitLaunchActivity> page =
                    Robolectric.buildActivity(ZtGameTransitLaunchActivity.class, intent).create();
            Intent payPage = null;
            for (int i = 0; i < 100 && payPage == null && finished.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                payPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertTrue(String.valueOf(finished), payPage != null);
            LocalBackend.Received order = backend.received().stream()
                    .filter(r -> r.path.equals("/rest/o/game/pay/order/create")).findFirst().get();
            assertEquals("2", order.form.get("buy_quantity"));
            assertEquals("a-8", order.form.get("app_id"));
            assertTrue(page.get().isFinishing());

            Robolectric.buildActivity(TelleFenPortraitThirdPayActivity.class, payPage).create();
            assertEquals(1, finished.size());
            assertEquals(2, finished.get(0).getPayStatus());
            assertEquals("k-2", finished.get(0).getUniqueSeq());
        } finally {
            EventBus.getDefault().unregister(this);
            backend.stop();
        }
    }
}
