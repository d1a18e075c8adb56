/*
 * Binds a recording MiniGamePlugin implementation in the PluginManager by class name and sets the
 * application context. It then runs the AdSdkInitTask singleton once and checks that the plugin
 * was started exactly once, with the Robolectric application object itself.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad-SDK start task hands the application's start to the mini-game runtime. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitTaskTest {
  /** Records the contexts it is started with. */
  public static final class RecordingMiniGames implements MiniGamePlugin {
    /**
     * Static, so the test can read what the instance made from the bound class name recorded. It
     * is never cleared, so the count of 1 holds only if nothing else in the sandbox started this
     * plugin.
     */
    static final List<Context> sStarted = new ArrayList<>();

    /**
     * Reports itself available; apart from onApplicationCreate, the other members are inert stubs
     * returning fixed values.
     */
    @Override public boolean isAvailable() { return true; }
    /**
     * Each start adds one entry, so the list size counts the starts.
     */
    @Override public void onApplicationCreate(Context context) { sStarted.add(context); }
    @Override public void launch(Uri uri, boolean z) { }
    @Override public void tryPreLoadGameProcess(String str) { }
    @Override public List<File> getTelleFenResourceDir() { return new ArrayList<>(); }
    @Override public void refreshTelleFenCacheAndCleanTelleFenProcess() { }
    @Override public void callThirdPayResult(Integer num, Boolean bool, String str) { }
    /**
     * Always says the ad SDK is not yet initialised.
     */
    @Override public boolean isAdSDKInitSuccess() { return false; }
    @Override public void restartGameAlreadyExist(String gameId) { }
    @Override public void openSharePanel(android.app.Activity activity, me.SharePanelParams params) { }
  }

  @Test
  public void startsTheMiniGameRuntimeWithTheAppContext() {
    PluginManager.bind(MiniGamePlugin.class.getName(), RecordingMiniGames.class.getName());
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();

    // Expected: one entry, and it is the same application object, not a wrapper of it.
    AdSdkInitTask.INSTANCE.execute();

    assertEquals(1, RecordingMiniGames.sStarted.size());
    assertSame(RuntimeEnvironment.getApplication(), RecordingMiniGames.sStarted.get(0));
  }
}
