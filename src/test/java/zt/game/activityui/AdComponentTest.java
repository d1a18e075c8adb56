package zt.game.activityui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.network.core.ReportService;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.standin.AdNetworkStandIn;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import game.bridge.MessageHandler;

/** A game's "RewardVideoAD" command plays a preloaded reward ad through the SDK and answers the game. */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest {
    private final List<String> mToGame = new ArrayList<>();
    private final List<String> mActions = new ArrayList<>();
    private final List<String> mAnswers = new ArrayList<>();
    private int mChecks;
    private int mCheckStatus = 1;

    public static class GameActivity extends RxFragmentActivity {
    }

    private final CmdHandlerCompleteListener mCallback = new CmdHandlerCompleteListener() {
        @Override
        public void onResponse(int status, String msg, JSONObject json, String raw) {
            mAnswers.add(status + " " + msg);
        }
    };

    private AdComponent component() {
        AdComponent component = new AdComponent();
        component.mHost = new MessageHandler(null) {
            @Override
            public String getGameId() {
                return "g1";
            }

            @Override
            public void sendMessageToGame(String cmd, String data, String seq, boolean sync) {
                mToGame.add(cmd);
            }

            @Override
            public void sendMessageToMainProcessByIPC(String cmd, String data, String seq, CmdHandlerCompleteListener listener) {
                if ("ActionLog".equals(cmd)) {
                    mActions.add(data);
                } else if ("KwaiGame.Ad.Check".equals(cmd)) {
                    mChecks++;
                    listener.onResponse(mCheckStatus, mCheckStatus == 1 ? "" : "ad error", new JSONObject(), "");
                }
            }
        };
        component.mGameActivity = Robolectric.buildActivity(GameActivity.class).setup().get();
        return component;
    }

    @Test
    public void rewardCommandPlaysThePreloadedAdAndFreesThePlaySlotOnClose() {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        KNAdInfo ad = new KNAdInfo();
        ad.price = "2";
        byte[] id = "alliance_reward_1".getBytes(StandardCharsets.UTF_8);
        byte[] message = new byte[id.length + 2];
        message[0] = 10;
        message[1] = (byte) id.length;
        System.arraycopy(id, 0, message, 2, id.length);
        ad.knPackInfo = new KNPackInfo();
        ad.knPackInfo.riaidBase64Str = Base64.getEncoder().encodeToString(message);
        ((AdNetworkStandIn) ServiceManager.get(ReportService.class)).putAd("YOUR_REWARD_AD_UNIT_ID", ad);

        AdComponent component = component();
        component.onCreate();
        assertTrue(component.rewardAd.isReady());
        // The interstitial slot has no fill: the first load and three retries fail.
        assertEquals(4, component.interstitialLoadRetries);

        component.receiveGameCommand("RewardVideoAD", "{}", mCallback);
        // A second request while the first waits is turned away.
        component.receiveGameCommand("Interstitial.show", "{}", mCallback);
        Intent started = shadowOf(component.mGameActivity).getNextStartedActivity();
        ActivityController<AllianceEmptyShellActivity> page = Robolectric.buildActivity(AllianceEmptyShellActivity.class, started).setup();
        ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The page ends: the ad closes.
        page.pause().stop().destroy();

        assertEquals(Arrays.asList("-1 ad is playing", "1 ok"), mAnswers);
        assertEquals(Arrays.asList("RewardVideoAD.onReward", "RewardVideoAD.onClose"), mToGame);
        String actions = String.join("\n", mActions);
        for (String event : Arrays.asList("PRIROBEX_AD_LOAD_RESULT", "PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", "PRIROBEX_AD_PLAY_REWARD",
                "PRIROBEX_AD_PLAY_CLOSE")) {
            assertTrue(event, actions.contains(event));
        }
        // Closing freed the slot: the next request is checked with the main process again.
        component.receiveGameCommand("RewardVideoAD", "{}", mCallback);
        assertEquals(2, mChecks);
    }

    @Test
    public void interstitialCommandShowsTheAdAndAFailedRequestFailsTheGameCall() {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        AdNetworkStandIn server = (AdNetworkStandIn) ServiceManager.get(ReportService.class);
        KNAdInfo ad = new KNAdInfo();
        ad.price = "3";
        server.putAd("YOUR_INTERSTITIAL_AD_UNIT_ID", ad);

        AdComponent component = component();
        component.onCreate();
        assertTrue(component.interstitialAd.isReady());
        component.receiveGameCommand("Interstitial.show", "{}", mCallback);
        Intent started = shadowOf(component.mGameActivity).getNextStartedActivity();
        ActivityController<AllianceEmptyShellActivity> page = Robolectric.buildActivity(AllianceEmptyShellActivity.class, started).setup();
        ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0).performClick();

        assertEquals(Arrays.asList("1 ok"), mAnswers);
        assertEquals(Arrays.asList("Interstitial.onClose"), mToGame);
        String actions = String.join("\n", mActions);
        for (String event : Arrays.asList("PRIROBEX_AD_PLAY_REQUEST_HANDLE", "PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", "PRIROBEX_AD_PLAY_CLOSE")) {
            assertTrue(event, actions.contains(event));
        }

        // The ad server is down: the load started by the next request fails and so does the game's call.
        server.failSlot("YOUR_INTERSTITIAL_AD_UNIT_ID", 503, "unavailable");
        mAnswers.clear();
        mActions.clear();
        component.receiveGameCommand("Interstitial.show", "{}", mCallback);
        assertEquals(1, mAnswers.size());
        assertTrue(mAnswers.get(0), mAnswers.get(0).startsWith("-1 onAdLoadFailed"));
        assertTrue(String.join("\n", mActions).contains("\"load_status\":\"fail\""));
        // The play slot is free again for the next request.
        assertTrue(component.idle && component.pendingCallback == null);
    }

    @Test
    public void refusedPlayCheckFailsTheGameCallAndFreesThePlaySlot() {
        AdComponent component = component();
        component.onCreate();
        mCheckStatus = -1;
        component.receiveGameCommand("RewardVideoAD", "{}", mCallback);
        // The next request is checked with the main process again, not turned away as playing.
        component.receiveGameCommand("RewardVideoAD", "{}", mCallback);

        assertEquals(Arrays.asList("-1 ad error", "-1 ad error"), mAnswers);
        assertEquals(2, mChecks);
    }
}
