package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;
import com.kwai.network.standin.AdNetworkStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import aderror.AdError;

/** The SDK's data monitor: started by the SDK's init, it checks each loaded ad by the condition scripts of its rules. */
@RunWith(RobolectricTestRunner.class)
public class DataMonitorTest {
    @After
    public void tearDown() {
        DataCheckRules.INSTANCE.ruleMap = new DataCheckRuleMap();
        ExecutorProvider.asyncExecutor = null;
        AdEventTracker.getInstance().pending.clear();
    }

    private static ConditionResult run(Object data, String script) throws Exception {
        return new ConditionEvaluator(data, null, null).executeScript(script);
    }

    @Test
    public void loadedAdThatBreaksARuleIsReported() throws Exception {
        KwaiAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().appId("app").build());
        assertTrue(ServiceManager.get(ResourceReceivedComparator.class) instanceof DataMonitorReporter);
        DataCheckRuleMap rules = new DataCheckRuleMap();
        rules.parseJson(new JSONObject("{\"commonRules\":{},\"checkPoint\":{\"knAdInfo\":{\"appendScript\":\"visit(\\\"creativeId\\\")\",\"ruleMap\":{"
                + "\"noPrice\":{\"script\":\"isNullOrEmpty(visit(\\\"price\\\")) || visit(\\\"price\\\") == \\\"0\\\"\"},"
                + "\"noCreative\":{\"script\":\"isNullOrEmpty(visit(\\\"creativeId\\\"))\"}}}}}"));
        DataCheckRules.INSTANCE.ruleMap = rules;
        ExecutorProvider.asyncExecutor = Runnable::run;
        KNAdInfo ad = new KNAdInfo();
        ad.creativeId = 7L;
        ad.price = "0";
        ((AdNetworkStandIn) ServiceManager.get(ReportService.class)).putAd("slot", ad);
        EventRecorder recorder = EventRecorder.install();

        KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(new KwaiInterstitialAdConfig.Builder(new AdLoadListener<KwaiInterstitialAd>() {
            @Override
            public void onAdLoadStart(String sceneId) {
            }

            @Override
            public void onAdLoadSuccess(String sceneId, KwaiInterstitialAd loaded) {
            }

            @Override
            public void onAdLoadFailed(String sceneId, AdError adError) {
            }
        }).build()).loadAd(new KwaiInterstitialAdRequest("slot"));

        List<JSONObject> reported = new ArrayList<>();
        for (JSONObject event : recorder.events) {
            if (event.getString("event_id").startsWith("no")) {
                reported.add(event);
            }
        }
        assertEquals(1, reported.size());
        JSONObject message = reported.get(0).getJSONObject("params");
        assertEquals("noPrice", reported.get(0).getString("event_id"));
        assertEquals(AdType.PARAMS_MONITOR.name(), reported.get(0).getString("ad_type"));
        assertEquals("knAdInfo", message.getString("data_type"));
        assertEquals(7L, message.getLong("creative_id"));
        // The check point's appended script adds the values it looked up to each report.
        assertEquals("7", message.getString("creativeId"));
        assertEquals("0", message.getJSONObject("data_error").getJSONObject("script_value").getString("price"));
    }

    @Test
    public void scriptsKeepPrecedenceCallsBlocksAndTernaries() throws Exception {
        JSONObject data = new JSONObject("{\"n\":3,\"price\":\"1.5\",\"url\":\"https://ads.example/x\",\"list\":[1,2]}");
        assertTrue(run(data, "visit(\"n\") * 2 + 1 == 7 && !isUrlNotValid(\"url\")") instanceof ConditionResult.Success);
        assertTrue(run(data, "i = 0; sum = 0; while({i < visit(\"n\")}, {i = i + 1; sum = sum + i}); sum == 6") instanceof ConditionResult.Success);
        // Only 1 or true matches: 2 is a mismatch.
        assertTrue(run(data, "visit(\"n\") > 5 ? 1 : 2") instanceof ConditionResult.Failure);
        assertTrue(run(data, "visit(\"n\") > 5 ? 0 : visit(\"n\") > 2 ? 1 : 0") instanceof ConditionResult.Success);
        ConditionResult recorded = run(data, "contains(\"list\", 2) && record(\"p\", \"price\")");
        assertTrue(recorded instanceof ConditionResult.Success);
        assertEquals("1.5", recorded.value.getString("p"));
        // A script that fails to compile is let through.
        assertTrue(run(data, "max(1,") instanceof ConditionResult.Success);
        assertTrue(run(data, "isTimeNotValid(\"n\", \"n\")") instanceof ConditionResult.Success);
    }

    @Test
    public void listsAreCheckedPerItemAndCallOnReportsEachItemsMatches() throws Exception {
        CheckPointRuleMap item = new CheckPointRuleMap();
        item.parseJson(new JSONObject("{\"ruleMap\":{\"noId\":{\"script\":\"isNullOrEmpty(visit(\\\"id\\\"))\"},"
                + "\"quiet\":{\"script\":\"1\",\"silent\":true},\"never\":{\"script\":\"1\",\"sampleRate\":0}}}"));
        List<Object> items = new ArrayList<>();
        items.add(java.util.Collections.singletonMap("id", ""));
        items.add(java.util.Collections.singletonMap("id", "a"));
        items.add(new HashMap<String, Object>());
        JSONObject perItem = ConditionParser.parseData(new ConditionParser(null, null), items, item, null, 4);
        assertEquals(2, perItem.length());
        assertEquals(1, perItem.getJSONObject("Object0").length());
        assertTrue(perItem.getJSONObject("Object2").has("noId"));

        HashMap<String, CheckPointRuleMap> common = new HashMap<>();
        common.put("item", item);
        CheckPointRuleMap outer = new CheckPointRuleMap();
        outer.parseJson(new JSONObject("{\"ruleMap\":{\"each\":{\"script\":\"callOn(\\\"items\\\", \\\"item\\\")\"}}}"));
        List<String> matched = new ArrayList<>();
        ConditionParser parser = new ConditionParser((key, args, result) -> {
            matched.add(key);
            return kotlin.Unit.INSTANCE;
        }, common);
        HashMap<String, Object> data = new HashMap<>();
        data.put("items", items);
        // callOn gives 0 for a present list, so "each" itself does not match; its items' matches are reported.
        assertEquals(0, ConditionParser.parseData(parser, data, outer, null, 4).length());
        assertEquals(2, matched.size());
        assertEquals("noId", matched.get(0));
    }
}
