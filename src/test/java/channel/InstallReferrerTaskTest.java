/*
 * Robolectric test of InstallReferrerTask's listener driven by a FakeClient. The test first clears
 * the start-up scheduler's static state and runs NetworkPreInitTask alone through
 * InitTasksStartupTest.runGraph. It waits for that task's state to reach 2, so requests go to the
 * LocalBackend named by test_idc. The test then calls onInstallReferrerSetupFinished(0) and polls
 * the main looper until has_trigger_first_select is set. Finally it checks the prefs, the channel
 * request, and that a second run sends nothing.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abtest.DefaultPreferenceHelper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import app.testconfig.TestConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.LocalBackend;

/**
 * The Play install referrer, as the referrer client hands it to InstallReferrerTask's listener:
 * its channel and share parameters are kept, it is sent to the channel endpoint of the backend
 * stand-in, and the first-select flag then stops later runs.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTaskTest {

  /**
   * Created inside the test, after the app context is set, so teardown stops it only if it exists.
   */
  private LocalBackend backend;

  /** A referrer client that is connected at once and answers with the given referrer. */
  static final class FakeClient extends InstallReferrerClient {
    final String referrer;
    /**
     * Set by endConnection, so the test can check that the listener closed the connection.
     */
    boolean ended;

    FakeClient(String referrer) {
      this.referrer = referrer;
    }

    @Override public boolean isReady() { return true; }
    /**
     * Does nothing because the test calls the listener itself.
     */
    @Override public void startConnection(InstallReferrerStateListener listener) { }
    @Override public void endConnection() { ended = true; }

    @Override
    public ReferrerDetails getInstallReferrer() {
      Bundle bundle = new Bundle();
      bundle.putString("install_referrer", referrer);
      // The two timestamps are fixed values that the test never checks.
      bundle.putLong("referrer_click_timestamp_seconds", 10L);
      bundle.putLong("install_begin_timestamp_seconds", 20L);
      return new ReferrerDetails(bundle);
    }
  }

  @After
  public void tearDown() {
    if (backend != null) {
      backend.stop();
    }
  }

  @Test
  public void referrerIsKeptAndSentOnce() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    backend = new LocalBackend();
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    KSecurity.Initialize(AppContextHolder.appContext, "app", "app-key", "KWAI_COINGAME", "did", null);
    // The scheduler's tasks, prepared flag and dependencies are static, so they are cleared before
    // the graph is run.
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    // Waits up to 100 × 20 ms for the network task to reach state 2.
    for (int i = 0; i < 100 && NetworkPreInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }

    SharedPreferences prefs = DefaultPreferenceHelper.preferences;
    // Its af_channel value ch9 is what the af_channel pref must hold afterwards.
    FakeClient client = new FakeClient("utm_source=x&sharer_did=7&af_sub1=s1&af_channel=ch9");
    new InstallReferrerTask.ReferrerStateListener(client).onInstallReferrerSetupFinished(0);
    // the answer comes back on the main thread
    for (int i = 0; i < 250 && !prefs.getBoolean("has_trigger_first_select", false); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertTrue(prefs.getBoolean("has_trigger_first_select", false));
    assertEquals("ch9", prefs.getString("af_channel", null));
    assertFalse(prefs.getBoolean("first_install", true));
    assertTrue(prefs.getBoolean("share_params_first_install", false));
    assertTrue(client.ended);
    // The newest request is the channel call, and its source field carries the whole referrer
    // string.
    LocalBackend.Received sent = backend.received().get(backend.received().size() - 1);
    assertTrue(sent.path, sent.path.endsWith("/config/channel"));
    assertEquals(client.referrer, sent.form.get("source"));

    // a later start returns before it asks the referrer client again
    int before = backend.received().size();
    // The first-select flag is set by now, so this run adds no request.
    InstallReferrerTask.INSTANCE.run();
    assertEquals(before, backend.received().size());
  }
}
