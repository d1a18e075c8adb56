package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import aderror.AdError;

import static org.robolectric.Shadows.shadowOf;

/** The reward page runs the SDK's full-screen presenter: shown time across pauses, close at the end, and a page without ad data fails its show and reports it. */
@RunWith(RobolectricTestRunner.class)
public class RewardPageTest {
    private final List<String> mEvents = new ArrayList<>();

    private ActivityController<AllianceEmptyShellActivity> open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllianceEmptyShellActivity.class);
        intent.putExtra(AllianceEmptyShellActivity.KEY_FRAGMENT, KwaiRewardFragment.class.getName());
        intent.putExtra("key_reward_data", key);
        return Robolectric.buildActivity(AllianceEmptyShellActivity.class, intent).setup();
    }

    private static KwaiRewardFragment page(ActivityController<AllianceEmptyShellActivity> controller) {
        return (KwaiRewardFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void shownTimeSumsVisibleSpellsAndCloseComesAtTheEnd() {
        KwaiRewardAdConfig config = new KwaiRewardAdConfig.Builder(null).withKwaiRewardAdListener(new IKwaiRewardAdListener() {
            @Override public void onRewardEarned() { mEvents.add("reward"); }
            @Override public void onAdShowFailed(AdError adError) { mEvents.add("failed"); }
            @Override public void onAdShow() { mEvents.add("show"); }
            @Override public void onAdPlayComplete() { }
            @Override public void onAdClick() { }
            @Override public void onAdClose() { mEvents.add("close"); }
        }).build();
        KNAdInfo info = new KNAdInfo();
        info.creativeId = 7L;
        RewardAdSession session = new RewardAdSession(info, config, new KwaiRewardAdRequest("slot"));
        TempObjectCache.putCached(session);

        ActivityController<AllianceEmptyShellActivity> controller = open(String.valueOf(session.hashCode()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause();
        // 3 s + 2 s shown; the 10 s paused spell does not count.
        long shown = page(controller).mPresenter.playDuration;
        assertTrue(shown >= 5000L && shown < 6000L);
        controller.stop().destroy();
        assertEquals(java.util.Arrays.asList("show", "close"), mEvents);
    }

    @Test
    public void pageWithoutAdDataShowsItsEmptyViewAndReportsTheFailure() {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        EventRecorder recorder = EventRecorder.install();
        ActivityController<AllianceEmptyShellActivity> controller = open("gone");
        assertEquals(View.VISIBLE, page(controller).rewardEmptyView.getVisibility());
        org.json.JSONObject event = recorder.events.get(0);
        assertEquals("alliance_page_show_finish", event.optString("event_id"));
        assertEquals(0, event.optJSONObject("params").optInt("success", -1));
    }
}
