/*
 * Sets up the log manager, the host binding and a minimal GifshowActivity subclass, then sends
 * share requests straight to the telegram platform with the panel turned off. Each request records
 * the platform's callbacks in a list, and a model callback fills in the share model before the
 * chain builds the link. The tests read the started ACTION_SEND intent and parse the deep link out
 * of its text to check its query parameters. The first test also feeds a result back and checks
 * that the callback fires.
 */
package com.velbeno.gifshow.zygote.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A direct share runs its chain and ends in the platform app's share intent; the platform's
 * result comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHandlerTest {

    /** A plain host screen for the share. */
    public static class HostActivity extends GifshowActivity {
        @Override
        public String getUrl() {
            return "share_host";
        }
    }

    private HostActivity mActivity;
    /**
     * Outcome strings in callback order: "success " plus the platform key, "cancel", or "error".
     */
    private final List<String> mOutcomes = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        mActivity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Shared base request: MINI_GAME type, the given item type, telegram, no panel, direct share,
     * and a listener that records each outcome.
     */
    private ShareHandler.ShareRequest request(String itemType) {
        ShareHandler.ShareRequest request = new ShareHandler.ShareRequest(mActivity);
        request.type = "MINI_GAME";
        request.shareItemType = itemType;
        request.platformName = "telegram";
        request.showPanel = false;
        request.directShare = true;
        request.platformCallback = new BaseSharePlatform.ShareListener() {
            @Override
            public void onSuccess(BaseSharePlatform platform, Map<String, Object> map) {
                mOutcomes.add("success " + platform.getKey());
            }

            @Override
            public void onCancel(BaseSharePlatform platform, Map<String, Object> map) {
                mOutcomes.add("cancel");
            }

            @Override
            public void onError(Throwable throwable, Map<String, Object> map) {
                mOutcomes.add("error");
            }
        };
        return request;
    }

    /** The link the platform's share intent carries. */
    private Uri sharedLink(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertNotNull(text);
        return Uri.parse(text.substring(text.indexOf("arcadeapp://")).trim());
    }

    @Test
    public void miniGameShareSendsTheGameLinkToThePlatformApp() {
        ShareHandler.ShareRequest request = request("mini_game");
        request.modelCallback = model -> {
            model.putParam("gameId", "g42");
            model.shortenEnabled = false;
        };
        ShareHandler.share(request);
        // Idle so the chain's posted steps run and the platform intent is started.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(mActivity);
        // Started for result, so the platform's answer can be fed back with receiveResult.
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("org.telegram.messenger", sent.intent.getPackage());
        Uri link = sharedLink(sent.intent);
        assertEquals("minigame", link.getHost());
        assertEquals("g42", link.getQueryParameter("gameId"));
        assertEquals("mini_game", link.getQueryParameter("share_item_type"));
        // cc carries the platform name upper-cased: telegram becomes TELEGRAM.
        assertEquals("TELEGRAM", link.getQueryParameter("cc"));
        assertFalse(link.getQueryParameter("share_id").isEmpty());
        // No callback fires until the platform activity answers.
        assertTrue(mOutcomes.isEmpty());

        // RESULT_OK with no data is reported as success for platform key telegram.
        shadow.receiveResult(sent.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success telegram"), mOutcomes);
    }

    @Test
    public void pageStartedShareTakesThePageChainWhateverItsItemType() {
        ShareHandler.ShareRequest request = request("mini_game");
        // This flag takes the page chain even though the item type is mini_game.
        request.addParam("h5_share_item_type", "true");
        request.modelCallback = model -> {
            // The model supplies its own share URL and asks for the share parameters to be
            // appended to it.
            model.shareUrl = "arcadeapp://webview?url=p";
            model.appendShareParams = true;
            model.shortenEnabled = false;
        };
        ShareHandler.share(request);
        shadowOf(Looper.getMainLooper()).idle();

        Uri link = sharedLink(shadowOf(mActivity).getNextStartedActivityForResult().intent);
        assertEquals("h5", link.getQueryParameter("share_item_type"));
        // No gameId was set, so none appears, and share_item_type comes out as h5 instead of the
        // requested mini_game.
        assertNull(link.getQueryParameter("gameId"));
    }
}
