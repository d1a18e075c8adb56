package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data monitor's rule map read through its serializers. */
@RunWith(RobolectricTestRunner.class)
public class DataCheckRuleMapTest {

    @Test
    public void rulesAreReadPerCheckPointWithDefaults() throws Exception {
        DataCheckRuleMap map = new DataCheckRuleMap();
        map.parseJson(new JSONObject("{\"commonRules\":{\"ad\":{\"checkRate\":0.5,\"appendScript\":\"a=1\"}},"
                + "\"checkPoint\":{\"load\":{\"appendScript\":null,\"ruleMap\":{\"url\":{\"script\":\"isUrlNotValid(\\\"ad.url\\\")\","
                + "\"sampleRate\":0.2,\"silent\":true}}}}}"));
        CheckPointRuleMap common = map.b.get("ad");
        assertEquals(0.5, common.checkRate, 0);
        assertEquals("a=1", common.appendScript);
        assertTrue(common.ruleMap.isEmpty());
        CheckPointRuleMap load = map.c.get("load");
        assertEquals(1.0, load.checkRate, 0);
        assertEquals("", load.appendScript);
        ReportCheckDataRule rule = load.ruleMap.get("url");
        assertEquals("isUrlNotValid(\"ad.url\")", rule.script);
        assertEquals(0.2f, rule.sampleRate, 0);
        assertTrue(rule.silent);
        JSONObject written = new CheckPointRuleMapJsonParser().toJson(common, null);
        assertEquals("a=1", written.getString("appendScript"));
        assertFalse(new CheckPointRuleMapJsonParser().toJson(load, null).has("appendScript"));
    }
}
