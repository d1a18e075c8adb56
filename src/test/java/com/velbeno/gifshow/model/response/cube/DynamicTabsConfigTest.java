/*
 * Builds a tabs config JSON from single-quoted text, swaps the quotes for double quotes, parses it
 * with a Gson holding Bean$Stagfactory, and checks tab lookups and isDynamicTabsValid. The helper
 * lets a test add an extra tab to the list and choose the id of the first strategy node. That way
 * it can show that a listed tab no node uses, or a node naming an unlisted tab, both fail
 * validation.
 */
package com.velbeno.gifshow.model.response.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home tab config read through the Stag adapters, then looked up and validated. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabsConfigTest {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new Bean$Stagfactory()).create();

    private static String config(String extraTab, String firstLoginTab) {
        // Both strategies share this one node string. Its first node has a single child, foryou,
        // and a red dot limit of 5.
        String strategy = "{'tabNodes':[{'identifier':'" + firstLoginTab + "','children':[{'identifier':'foryou'}],"
                + "'redDot':{'tabIdentifier':'home','limit':5}},{'identifier':'message'},{'identifier':'profile'},{'identifier':'telekwai'}]}";
        return ("{'tabs':[{'identifier':'home'},{'identifier':'foryou'},{'identifier':'message'},{'identifier':'profile'},"
                + "{'identifier':'telekwai'}" + extraTab + "],'loginStrategy':" + strategy + ",'unloginStrategy':" + strategy + "}")
                .replace('\'', '"');
    }

    @Test
    public void parsedConfigIsLookedUpAndValidated() {
        DynamicTabsConfig config = GSON.fromJson(config("", "home"), DynamicTabsConfig.class);
        assertEquals(5, config.mLoginStrategy.mTabNodes.get(0).mRedDot.mLimit);
        // Asking for telekwai_theater returns the telekwai node, so the lookup maps that id onto
        // telekwai.
        assertEquals("telekwai", config.mLoginStrategy.getTabNodeById("telekwai_theater").mIdentifier);
        // foryou exists only as a child of the first node, so the lookup must search children as
        // well as top-level nodes.
        assertEquals("foryou", config.mLoginStrategy.getTabNodeById("foryou").mIdentifier);
        assertTrue(config.isDynamicTabsValid(config));
    }

    @Test
    public void unknownTabIdsMakeTheConfigInvalid() {
        // shop is added to the tabs list, but no strategy node names it.
        DynamicTabsConfig unlisted = GSON.fromJson(config(",{'identifier':'shop'}", "home"), DynamicTabsConfig.class);
        assertFalse(unlisted.isDynamicTabsValid(unlisted));
        // live is used as a node id but is missing from the tabs list.
        DynamicTabsConfig missing = GSON.fromJson(config("", "live"), DynamicTabsConfig.class);
        assertFalse(missing.isDynamicTabsValid(missing));
    }
}
