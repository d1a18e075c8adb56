package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import dalrivik.DalriVikReplaceManager;
import dalrivik.H5AbTestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverSeaWebServiceImplTest {

    @After
    public void tearDown() {
        DalriVikReplaceManager.remoteData = null;
    }

    /**
     * The page's A/B rule moves it to another host, rewrites a query value that matches "origin",
     * adds a missing one, and keeps the parameters without a rule after the ruled ones.
     */
    @Test
    public void rewriteUrlAppliesThePageRule() {
        H5AbTestData data = new H5AbTestData();
        data.urlReplaceJsonObj = JsonParser.parseString("{\"m.example.com/game\":{\"host\":\"n.example.com\","
                + "\"query\":{\"ch\":{\"origin\":\"a\",\"replaced\":\"b\"},\"add\":{\"replaced\":\"1\"}}}}").getAsJsonObject();
        DalriVikReplaceManager.remoteData = data;
        OverSeaWebServiceImpl service = new OverSeaWebServiceImpl();

        assertEquals("https://n.example.com/game?ch=b&add=1&keep=x",
                service.rewriteUrl("https://m.example.com/game?ch=a&keep=x"));
        // a value other than "origin" stays
        assertEquals("https://n.example.com/game?ch=z&add=1",
                service.rewriteUrl("https://m.example.com/game?ch=z"));
        // a page without a rule is left alone
        assertEquals("https://o.example.com/x?ch=a", service.rewriteUrl("https://o.example.com/x?ch=a"));
    }
}
