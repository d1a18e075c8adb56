package com.kwai.frog.game.ztminigame.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.device.DeviceInfo2;
import appcontext.AppContextHolder;
import com.google.gson.Gson;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's unpacked versions under its resource folder: the newest one is the game to run, and
 * its version is read only from a folder marked as fully unpacked.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogResourceBizTest {

  @Test
  public void latestVersionIsPickedAndReadOnlyWhenMarked() throws Exception {
    AppContextHolder.init(RuntimeEnvironment.getApplication());
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    FrogGameInfo game = new Gson().fromJson("{\"gameId\":\"7\",\"engineType\":5}", FrogGameInfo.class);
    assertNull(FrogResourceBiz.findLatestGameResFile(game));
    for (String version : new String[] {"1.9", "1.10", "1.2"}) {
      FrogResourceBiz.getGameUnzipDir(game, version).mkdirs();
    }
    new File(FrogStorage.getGameResourceDirForSomeGame(game, true), "8_2.0").mkdirs();

    File latest = FrogResourceBiz.findLatestGameResFile(game);

    assertEquals("7_1.10", latest.getName());
    assertNull(FrogResourceBiz.readVersion(latest));
  }
}
