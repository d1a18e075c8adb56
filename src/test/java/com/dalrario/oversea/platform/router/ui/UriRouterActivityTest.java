package com.dalrario.oversea.platform.router.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.velbeno.gifshow.webview.yoda.OverseaWebActivity;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.DeviceInfo2;
import app.route.UriRouteRegistry;

/** A link in the app's scheme reaches the router activity, whose handler chain opens the routed page. */
@RunWith(RobolectricTestRunner.class)
public class UriRouterActivityTest {
    /** The page a test route leads to. */
    public static class RoutedActivity extends Activity {
    }

    @Before
    public void setUp() {
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        // The log manager as the start-up's logging task leaves it: the router logs its page.
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        UriRouteRegistry.INSTANCE.registerRoute(DeviceInfo2.schemePrefix + "routed", RoutedActivity.class);
    }

    private static UriRouterActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(UriRouterActivity.class, intent).setup().get();
    }

    @Test
    public void routedLinkOpensItsPageWithTheLinkAndFinishes() {
        UriRouterActivity router = open(DeviceInfo2.schemePrefix + "routed/page?tab=2");
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(RoutedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getData().getQueryParameter("tab"));
        assertTrue(router.isFinishing());
    }

    /** The app's own links: home, game and web links open the home screen, the game entrance and the web container with its page. */
    @Test
    public void homeGameAndWebLinksOpenTheirScreens() throws InterruptedException {
        UriRouterActivity router = open(DeviceInfo2.schemePrefix + "main?tab=Classify");
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals("com.torrotra.prirobex.MainActivity", next.getComponent().getClassName());

        router = open(DeviceInfo2.schemePrefix + "minigame/launch?gameId=g1");
        next = shadowOf(router).getNextStartedActivity();
        assertEquals(PluginManager.get(MiniGameEntrancePlugin.class).getGameEntranceActivityClass().getName(),
                next.getComponent().getClassName());
        assertEquals("g1", next.getData().getQueryParameter("gameId"));

        router = open(DeviceInfo2.schemePrefix + "webview?url=" + Uri.encode("https://h.example/page"));
        for (int i = 0; i < 100 && !router.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        next = shadowOf(router).getNextStartedActivity();
        assertEquals(OverseaWebActivity.class.getName(), next.getComponent().getClassName());
        OverseaWebActivity web = Robolectric.buildActivity(OverseaWebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = find(web.getWindow().getDecorView());
        assertEquals("https://h.example/page", shadowOf(page).getLastLoadedUrl());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unroutedLinkOrLoginLinkWhileLoggedOutOpensNothing() {
        UriRouterActivity router = open(DeviceInfo2.schemePrefix + "nowhere");
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());

        // Nobody is logged in, so a routed link that asks for login is held back.
        router = open(DeviceInfo2.schemePrefix + "routed?need_login=true");
        assertNull(shadowOf(router).getNextStartedActivity());
    }
}
