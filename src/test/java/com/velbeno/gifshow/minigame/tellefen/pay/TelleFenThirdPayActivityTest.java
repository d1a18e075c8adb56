/*
 * Starts the portrait third-party pay activity through Robolectric with only an app id in its
 * PayStartParams, and listens on the default EventBus for the finish event the page posts. The
 * Robolectric application replaces the global app context while the page is built, and the saved
 * context is put back afterwards so later tests see their own.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import payment.PayStartParams;

/**
 * The third-party pay page as the pay presenter starts it: with no pay link configured it reports
 * the order failed (status 2) at once and closes, and the paying flag is cleared with it.
 */
@RunWith(RobolectricTestRunner.class)
public class TelleFenThirdPayActivityTest {
    public final List<TelleFenPayFinishEvent> finished = new ArrayList<>();

    @Subscribe
    public void onEvent(TelleFenPayFinishEvent event) {
        finished.add(event);
    }

    @Test
    public void withoutAPayLinkTheOrderFailsAndThePageCloses() {
        PayStartParams params = new PayStartParams();
        params.setAppId("app-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelleFenPortraitThirdPayActivity.class)
                .putExtra("payStartParams", params);
        android.content.Context saved = com.velbeno.utility.AppContextHolder.appContext;
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // Registers before the activity is built, because the failure event is posted during
        // create and would be missed by a later registration.
        EventBus.getDefault().register(this);
        try {
            ActivityController<TelleFenPortraitThirdPayActivity> page =
                    Robolectric.buildActivity(TelleFenPortraitThirdPayActivity.class, intent).create();

            assertEquals(1, finished.size());
            assertEquals(2, finished.get(0).getPayStatus());
            assertEquals("third pay link is null", finished.get(0).getErrMsg());
            assertTrue(page.get().isFinishing());
            // mIsPaying is a static flag on the base class, so it is read only after destroy to
            // see the value the torn-down page leaves behind.
            page.destroy();
            assertEquals(false, TelleFenBasePayThirdActivity.mIsPaying);
        } finally {
            // Unregistering in finally keeps this test instance from receiving events from later
            // tests when an assertion above fails.
            EventBus.getDefault().unregister(this);
            com.velbeno.utility.AppContextHolder.appContext = saved;
        }
    }
}
