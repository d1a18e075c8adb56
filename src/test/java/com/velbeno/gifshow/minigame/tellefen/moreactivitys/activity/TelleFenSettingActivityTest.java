package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTitleBarA;

import app.device.DeviceInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/** A game's settings page, as the game's more panel opens it: declared, titled, its empty list hidden. */
@RunWith(RobolectricTestRunner.class)
public class TelleFenSettingActivityTest {

    @Test
    public void morePanelOpensTheGamesSettings() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        TelleFenSettingActivity.startActivity(game, "gs1");
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals("gs1", next.getStringExtra("gameId"));
        // the app declares it, so the game's page can open it
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0));

        TelleFenSettingActivity page = Robolectric.buildActivity(TelleFenSettingActivity.class, next).setup().get();
        assertEquals("Settings", ((ZtGameTitleBarA) page.findViewById(R.id.tellefen_title_bar)).titleView.getText().toString());
        // the setting items are looked up off the main thread; the game has none
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, page.findViewById(R.id.rv_setting).getVisibility());
    }

    /** The page closing while its items are looked up does not crash when the lookup reports back. */
    @Test
    public void pageGoneBeforeTheLookupReportsBack() throws Exception {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        TelleFenSettingActivity page = Robolectric.buildActivity(TelleFenSettingActivity.class,
                new Intent().putExtra("gameId", "gs2")).setup().get();
        WeakReference<TelleFenSettingActivity> ref = new WeakReference<>(page);
        // the lookup reports from a worker; the page is collected before the main thread gets to it
        Thread worker = new Thread(() -> TelleFenSettingActivity.onSettingItemChecked("gs2", "a2", ref));
        worker.start();
        worker.join();
        ref.clear();

        shadowOf(Looper.getMainLooper()).idle();
    }
}
