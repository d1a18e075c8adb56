package com.kwai.frog.game.ztminigame.cache;

import static org.junit.Assert.assertSame;

import com.kwai.frog.game.ztminigame.data.BraleRaInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine infos kept for the games, one per engine type. */
@RunWith(RobolectricTestRunner.class)
public class BraleRaCacheTest {

    @After
    public void tearDown() {
        BraleRaCache.getInstance().clearCache();
    }

    /** A missing engine info is not kept, so later adds and look-ups still work. */
    @Test
    public void nullEngineInfoIsNotKept() {
        BraleRaCache cache = BraleRaCache.getInstance();
        cache.addCache(null);
        BraleRaInfo engineInfo = new BraleRaInfo();
        engineInfo.setEngineType(5);
        engineInfo.setVersion("1");
        cache.addCache(engineInfo);
        assertSame(engineInfo, cache.getCache(5, "1"));
    }
}
