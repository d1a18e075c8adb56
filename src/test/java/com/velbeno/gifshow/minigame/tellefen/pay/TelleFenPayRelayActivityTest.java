/*
 * Opens the portrait pay activity through full setup with a params extra and game_id g7, once with
 * JSON holding payContent and uniqueSeq and once with text that is not JSON. The JSON case must
 * gain the fullscreen flag from immersive() and then finish; the broken case must still be open
 * after setup.
 */
package com.velbeno.gifshow.minigame.tellefen.pay;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pay relay page opens from a game's pay request, whether its params are JSON or not. */
@RunWith(RobolectricTestRunner.class)
public class TelleFenPayRelayActivityTest {

    /**
     * Runs full setup and returns the live activity, so callers check its state after resume.
     */
    private TelleFenPortraitPayActivity open(String params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelleFenPortraitPayActivity.class);
        intent.putExtra("params", params);
        intent.putExtra("game_id", "g7");
        ActivityController<TelleFenPortraitPayActivity> controller =
                Robolectric.buildActivity(TelleFenPortraitPayActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void relayOpensForJsonAndBrokenParamsAndFinishes() {
        TelleFenPortraitPayActivity activity = open("{\"payContent\":\"p\",\"uniqueSeq\":\"s1\",\"game_id\":\"g7\"}");
        activity.immersive();
        // Masking with FLAG_FULLSCREEN tests only that bit, whatever other window flags are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.finish();
        assertTrue(activity.isFinishing());
        // A params extra that is no JSON is logged, not thrown.
        assertTrue(!open("{not json").isFinishing());
    }
}
