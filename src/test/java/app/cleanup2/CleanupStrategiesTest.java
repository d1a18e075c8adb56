package app.cleanup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppServices;
import app.holder.AppHolder;
import app.startup5.LaunchFailureCounter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repair.PendingConfig;

/** The launch repair's solutions reach the preference and file cleaners, which remove what they name and keep the rest. */
@RunWith(RobolectricTestRunner.class)
public class CleanupStrategiesTest {

  @After
  public void tearDown() {
    AppServices.sPendingConfig = null;
  }

  @Test
  public void solutionsRemoveNamedKeysAndFilesOnly() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppHolder.current = app;
    LaunchFailureCounter.sharedPreferencesInvoker = name -> app.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences a = app.getSharedPreferences("a", Context.MODE_PRIVATE);
    a.edit().putString("k1", "x").putString("k2", "y").commit();
    SharedPreferences b = app.getSharedPreferences("b", Context.MODE_PRIVATE);
    b.edit().putString("k3", "z").commit();
    File doomed = new File(app.getFilesDir(), "game/cache");
    assertTrue(doomed.mkdirs());
    assertTrue(new File(doomed, "f.bin").createNewFile());
    File kept = new File(app.getFilesDir(), "keep.txt");
    assertTrue(kept.createNewFile());
    File outside = new File(app.getFilesDir().getParentFile(), "outside.txt");
    assertTrue(outside.createNewFile());

    PendingConfig config = new PendingConfig();
    config.solutionsSupplier = () -> Arrays.asList(
        new SolutionConfig.Solution("sharedPreferences", "[{\"name\":\"a\",\"keys\":[\"k1\"]},{\"name\":\"b\",\"keys\":[]}]"),
        new SolutionConfig.Solution("files", "[\"files-path/game/cache\",\"files-path/../outside.txt\"]"));
    List<CleanupStrategy> strategies = Arrays.asList(new SharedPreferencesCleaner(), new FileProviderPathResolver());
    config.cleanupStrategies = strategies;
    AppServices.sPendingConfig = config;
    AppServices.applyPendingEntries();

    assertFalse(a.contains("k1"));
    assertEquals("y", a.getString("k2", null));
    assertTrue(b.getAll().isEmpty());
    assertFalse(doomed.exists());
    assertTrue(kept.exists());
    assertTrue(outside.exists());
  }

  @Test
  public void externalFilesPathEntriesRemoveTheExternalFileOnly() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppHolder.current = app;
    LaunchFailureCounter.sharedPreferencesInvoker = name -> app.getSharedPreferences(name, Context.MODE_PRIVATE);
    File external = new File(app.getExternalFilesDir(null), "game/x.bin");
    assertTrue(external.getParentFile().mkdirs());
    assertTrue(external.createNewFile());
    File internal = new File(app.getFilesDir(), "external-game/x.bin");
    assertTrue(internal.getParentFile().mkdirs());
    assertTrue(internal.createNewFile());

    PendingConfig config = new PendingConfig();
    config.solutionsSupplier = () -> Arrays.asList(new SolutionConfig.Solution("files", "[\"external-files-path/game/x.bin\"]"));
    config.cleanupStrategies = Arrays.<CleanupStrategy>asList(new FileProviderPathResolver());
    AppServices.sPendingConfig = config;
    AppServices.applyPendingEntries();

    assertFalse(external.exists());
    assertTrue(internal.exists());
  }
}
