/*
 * Places a FrogGameInfo parsed from JSON in FrogGameInfoCache and opens the about activity with
 * its id through full setup. For engine type 1 the version is shown as "Ver: " plus the version;
 * for engine type 5 it is shown as it stands. An id with no cache entry finishes the page during
 * setup, and the back view finishes it when clicked.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;

import app.device.DeviceInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini-game about page: a cached game's name and version; no game closes the page; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class TelleFenAboutActivityTest {

    private static TelleFenAboutActivity open(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelleFenAboutActivity.class);
        intent.putExtra("EXTRA_GAME_ID", gameId);
        // setup() runs the lifecycle through to resume, so a finish called during any of these
        // steps shows in isFinishing right after.
        return Robolectric.buildActivity(TelleFenAboutActivity.class, intent).setup().get();
    }

    private static void cache(String json) {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        // Each test caches under its own game id (about1, about5), so entries from one test cannot
        // answer the other's lookup.
        FrogGameInfoCache.getInstance().addCache(null, Gsons.gson.fromJson(json, FrogGameInfo.class));
    }

    @Test
    public void showsTheCachedGameAndCloses() {
        cache("{\"gameId\":\"about1\",\"gameName\":\"Frog Jump\",\"gameVersion\":\"1.2\",\"engineType\":1}");
        TelleFenAboutActivity activity = open("about1");
        assertFalse(activity.isFinishing());
        assertEquals("Frog Jump", ((TextView) activity.findViewById(R.id.tv_tellefen_about_title)).getText().toString());
        assertEquals("Ver: 1.2", ((TextView) activity.findViewById(R.id.tv_version_msg)).getText().toString());
        activity.findViewById(R.id.iv_about_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void engineFiveShowsTheRawVersionAndAnUnknownGameClosesThePage() {
        cache("{\"gameId\":\"about5\",\"gameName\":\"Canvas\",\"gameVersion\":\"7\",\"engineType\":5}");
        assertEquals("7", ((TextView) open("about5").findViewById(R.id.tv_version_msg)).getText().toString());
        // Nothing was cached under "missing", so this open takes the no-game path.
        assertTrue(open("missing").isFinishing());
    }
}
