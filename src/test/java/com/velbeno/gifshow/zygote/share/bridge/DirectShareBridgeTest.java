package com.velbeno.gifshow.zygote.share.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge2.BridgeCenterInitModule;
import app.device.HostInterface;
import app.testconfig.TestConfig;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ISharePlugin;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.minigame.MiniGamePluginImpl;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.gifshow.zygote.share.ShareHandlerTest;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import oversea.OverseaJsBridge;
import oversea.OverseaJsBridgeTest;
import standin.backend.LocalBackend;

/**
 * A web page's component.directShare: the platform gets the page's caption and its link (the
 * backend's short link when the page asks for one, handed back to the page); copy link puts the
 * link on the clipboard, from the page and from the mini-game share panel; the panel of a game's
 * share that the page opens sends the game's title and its short link. A page's selectShare sends
 * the platform picked on its panel the page's link; a share text set by config goes out filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectShareBridgeTest {

    /** The host with the share's screen in front. */
    private static final class FrontHost extends TestHost {
        final FragmentActivity mActivity;

        FrontHost(FragmentActivity activity) {
            mActivity = activity;
        }

        @Override public Activity getTopActivity() { return mActivity; }
        @Override public FragmentActivity getFragmentActivity() { return mActivity; }
    }

    /** One backend for the class, as the app has one: a service keeps the host it was made with. */
    private static LocalBackend sBackend;
    private ShareHandlerTest.HostActivity mActivity;
    private OverseaWebFragment mPage;
    private OverseaJsBridge mBridge;
    private Map<Class<?>, Object> mInstances;
    private Object mHost;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        appcontext.AppContextHolder.init(app);
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        TestConfig.getPrefs().edit().putString("test_idc", sBackend.hostAndPort()).commit();
        BridgeCenterInitModule.instance.execute();
        mActivity = Robolectric.buildActivity(ShareHandlerTest.HostActivity.class).setup().get();
        java.lang.reflect.Field field = Singleton.class.getDeclaredField("sInstances");
        field.setAccessible(true);
        mInstances = (Map<Class<?>, Object>) field.get(null);
        mHost = mInstances.put(HostInterface.class, new FrontHost(mActivity));
        HalfPageParams params = new HalfPageParams();
        params.url = "https://h.example/game";
        mPage = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
        mActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mPage).commitNow();
        ShadowLooper.idleMainLooper();
        mBridge = new OverseaJsBridge((OverseaWebView) mPage.webView);
    }

    @After
    public void tearDown() {
        if (mHost != null) {
            mInstances.put(HostInterface.class, mHost);
        } else {
            mInstances.remove(HostInterface.class);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        sBackend = new LocalBackend();
    }

    @AfterClass
    public static void stopBackend() {
        sBackend.stop();
    }

    private static String share(String platform, boolean shorten) {
        return "{\"param\":{\"platform\":\"" + platform + "\",\"caption\":\"Come play\","
                + "\"siteUrl\":\"https://h.example/game\",\"shareId\":\"s1\",\"needShorten\":" + shorten + "}}";
    }

    /** The next intent the screen starts for a result, once the share chain has got there. */
    private ShadowActivity.IntentForResult nextStarted() throws InterruptedException {
        return nextStarted(mActivity);
    }

    private static ShadowActivity.IntentForResult nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 250 && shadow.peekNextStartedActivityForResult() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return shadow.getNextStartedActivityForResult();
    }

    private String clipboard(String expected) throws InterruptedException {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = null;
        for (int i = 0; i < 250 && !expected.equals(text); i++) {
            ShadowLooper.idleMainLooper();
            text = clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : null;
            Thread.sleep(20);
        }
        return text;
    }

    @Test
    public void directShareSendsThePagesTitleAndLink() throws Exception {
        sBackend.answerOn("shortlink", "shortlink", "https://s.example/AbC");
        mBridge.invoke("component", "directShare", share("whatsapp", true), "cb1");
        ShadowActivity.IntentForResult sent = nextStarted();
        assertEquals("com.whatsapp", sent.intent.getPackage());
        assertEquals("Come play https://s.example/AbC", sent.intent.getStringExtra(Intent.EXTRA_TEXT));
        // the backend was asked to shorten the page's link with its share id
        String longUrl = sBackend.received().stream().filter(r -> r.path.endsWith("shortLink"))
                .reduce((first, last) -> last).get().form.get("url");
        assertTrue(longUrl, longUrl.startsWith("https://h.example/game?share_id=s1"));
        shadowOf(mActivity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        String answer = OverseaJsBridgeTest.answer(mPage, "cb1");
        // the page hears back its short link
        assertTrue(answer, answer.contains("\"result\":1") && answer.contains("\"shortUrl\":\"https://s.example/AbC\""));

        // no shortening asked: the system chooser gets the page's own link
        mBridge.invoke("component", "directShare", share("direct_share_more", false), "cb2");
        Intent chooser = nextStarted().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Come play https://h.example/game?share_id=s1", inner.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The item at the index of the share panel that the screen shows, once it is laid out. */
    private static View panelItem(FragmentActivity activity, int index) throws InterruptedException {
        SharePlatformsFragment panel = null;
        for (int i = 0; i < 250 && panel == null; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SharePlatformsFragment && f.getView() != null) {
                    panel = (SharePlatformsFragment) f;
                }
            }
            Thread.sleep(20);
        }
        RecyclerView row = panel.thirdShareRecyclerView;
        row.measure(0, 0);
        row.layout(0, 0, 2000, 400);
        return row.getChildAt(index);
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() throws Exception {
        mBridge.invoke("component", "directShare", share("copylink", false), "cb1");
        assertEquals("https://h.example/game?share_id=s1", clipboard("https://h.example/game?share_id=s1"));
        String answer = OverseaJsBridgeTest.answer(mPage, "cb1");
        assertTrue(answer, answer.contains("cb1") && answer.contains("\"result\":1"));

        // the mini-game share panel's copy link item: the game's link, shortened by the backend
        sBackend.answerOn("shortlink", "shortlink", "https://s.example/G1");
        sBackend.answerOn("panelconfig", "sharePanel", Collections.singletonMap("channelList", new String[]{"copylink"}));
        // the panel's icons, as the start's image task sets them up; no panel cached yet
        Fresco.initialize(mActivity.getApplication());
        SharePlatformUtils.panelDataByKey.clear();
        PluginManager.get(ISharePlugin.class).shareDemo(mActivity);
        View copy = panelItem(mActivity, 0);
        assertEquals(mActivity.getString(R.string.uv), ((TextView) copy.findViewById(R.id.share_to_text)).getText().toString());
        copy.findViewById(R.id.share_to_layout).performClick();
        assertEquals("https://s.example/G1", clipboard("https://s.example/G1"));
    }

    @Test
    public void gamePanelSharesCarryTheGamesTitleAndShortLink() throws Exception {
        sBackend.answerOn("shortlink", "shortlink", "https://s.example/G77");
        Fresco.initialize(mActivity.getApplication());
        // the program's mini-game plug-in, as PluginManager binds it (other tests bind their own)
        PluginManager.bind(MiniGamePlugin.class.getName(), MiniGamePluginImpl.class.getName());
        java.lang.reflect.Field plugins = PluginManager.class.getDeclaredField("sPlugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).remove(MiniGamePlugin.class);
        // the panel lists only the apps the phone has
        app.holder.AppHolder.current = mActivity.getApplication();
        BaseSharePlatform.availabilityCache.clear();
        for (String app : new String[]{"com.whatsapp", "org.telegram.messenger"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(mActivity.getPackageManager()).installPackage(info);
        }
        for (String[] item : new String[][]{{"0", "com.whatsapp"}, {"1", "org.telegram.messenger"}}) {
            mBridge.invoke("ug", "openSharePanel", "{\"gameId\":\"g77\",\"title\":\"Star Blocks\"}", "cb1");
            Intent open = nextStarted().intent;
            // the game's share page, with its local panel
            ZtGameTransitLaunchExpandActivity page = Robolectric.buildActivity(ZtGameTransitLaunchExpandActivity.class, open).setup().get();
            panelItem(page, Integer.parseInt(item[0])).findViewById(R.id.share_to_layout).performClick();
            Intent sent = nextStarted(page).intent;
            assertEquals(item[1], sent.getPackage());
            assertEquals("Star Blocks https://s.example/G77", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /** A page's selectShare: the platform picked on the panel gets the page's link with its share id. */
    @Test
    public void selectShareSendsThePagesLink() throws Exception {
        Fresco.initialize(mActivity.getApplication());
        app.holder.AppHolder.current = mActivity.getApplication();
        BaseSharePlatform.availabilityCache.clear();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(mActivity.getPackageManager()).installPackage(info);
        mBridge.invoke("component", "selectShare", "{\"param\":{\"platformName\":[\"whatsapp\"],\"caption\":\"Come play\","
                + "\"siteUrl\":\"https://h.example/game\",\"shareId\":\"s1\",\"needShorten\":false}}", "cb1");
        panelItem(mActivity, 0).findViewById(R.id.share_to_layout).performClick();
        Intent sent = nextStarted().intent;
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(" https://h.example/game?share_id=s1"));
    }

    /** The share text the config sets for a platform goes out with its link, its unfilled placeholders left out. */
    @Test
    public void configuredShareTextLeavesOutUnfilledPlaceholders() throws Exception {
        abtest.HeavyConfigHelper.preferences.edit()
                .putString("shareCopywriting", "{\"whatsapp\":\"Play with me: ${url} ${photonumber}\"}").commit();
        try {
            mBridge.invoke("component", "directShare", share("whatsapp", false), "cb1");
            Intent sent = nextStarted().intent;
            assertEquals("Play with me: https://h.example/game?share_id=s1", sent.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            abtest.HeavyConfigHelper.preferences.edit().remove("shareCopywriting").commit();
        }
    }
}
