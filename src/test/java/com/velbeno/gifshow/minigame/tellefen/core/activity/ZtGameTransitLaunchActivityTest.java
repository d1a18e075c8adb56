/*
 * Creates the transit page from an action intent whose params JSON has launchType 8 and an empty
 * payData. The test instance itself is the EventBus subscriber, collecting each pay finish event
 * posted while the page is created.
 */
package com.velbeno.gifshow.minigame.tellefen.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenPayFinishEvent;

import app.device.DeviceInfo2;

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

/**
 * The transit page as a game's pay request starts it (action TRANSIT_PAGE, launchType 8): a request
 * without pay data fails at once with status 2, keyed by the game's pay key, and the page closes.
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
        // setPackage limits resolution of this action intent to the app under test.
        Intent intent = new Intent("com.velbeno.gifmaker.minigame.intent.TRANSIT_PAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("params", "{\"launchType\":8,\"payKey\":\"k-1\",\"payGameId\":\"g-7\",\"payData\":\"\"}");
        // Registration has to come before create(), because the event is expected to have been
        // posted by the time create() returns; a later registration would miss it.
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
            // The default bus outlives this test, so the instance is removed in finally even when
            // an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
