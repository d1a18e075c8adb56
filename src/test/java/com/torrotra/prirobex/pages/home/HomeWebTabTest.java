/*
 * Mounts the home fragment in a plain fragment activity after placing a home page URL in the
 * config cache. It then checks that a web fragment tagged HomeGameCenter was added as its child
 * and that the web view holds that URL unchanged, query string included.
 */
package com.torrotra.prirobex.pages.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.ConfigCache;
import app.links.CoinGameUrls;

@RunWith(RobolectricTestRunner.class)
public class HomeWebTabTest {

    /** The home tab mounts the web plugin's fragment for the game center page, which loads it when it resumes. */
    @Test
    public void theHomeTabShowsTheGameCenterPage() {
        // Both application holders are set before the fragment is created, so whichever one its
        // code reads is already filled.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        CoinGameUrls urls = new CoinGameUrls();
        urls.prirobexHomePageH5Url = "https://h.example/home?from=app";
        // The URL goes into the shared static cache before the fragment exists, so the fragment
        // finds it when it builds its child.
        ConfigCache.coinGameUrls = urls;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow runs the transaction immediately. Idling the main looper then lets posted
        // work, including the child's resume, finish before the lookup by tag.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ShadowLooper.idleMainLooper();

        Fragment child = home.getChildFragmentManager().findFragmentByTag("HomeGameCenter");
        assertTrue(child instanceof OverseaWebFragment);
        OverseaWebFragment web = (OverseaWebFragment) child;

        assertNotNull(web.webView);
        assertEquals("https://h.example/home?from=app", web.webView.getUrl());
    }
}
