package push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.api.ApiServiceFactory;
import app.log.LogHolder;
import app.reflect3.PushApiHolder;
import app.testconfig.TestConfig;

import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.zygote.push.PushPluginImpl;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * A new push token is bound on the backend stand-in and kept; the same token is not sent twice,
 * and the push plugin's rebind sends the kept token again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenBinderTest {
  private LocalBackend backend;

  @After
  public void tearDown() {
    if (backend != null) {
      backend.stop();
    }
  }

  @Test
  public void tokenIsBoundOnceAndRebound() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    backend = new LocalBackend();
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    KSecurity.Initialize(AppContextHolder.appContext, "app", "app-key", "KWAI_COINGAME", "did", null);
    // as the start-up graph runs it: the network pre-init sets up the app's API services
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 100 && NetworkPreInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }
    SharedPreferences prefs = (SharedPreferences) LogHolder.preferences.getValue();
    // one process per test run: services made for an earlier test's backend are dropped
    PushApiHolder.service = null;
    Field services = ApiServiceFactory.class.getDeclaredField("SERVICES");
    services.setAccessible(true);
    ((Map<?, ?>) services.get(null)).clear();

    PushTokenBinder.bindToken(false, "fcm-token-7");
    for (int i = 0; i < 250 && !"fcm-token-7".equals(prefs.getString("sp_push_register_token", null)); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("fcm-token-7", prefs.getString("sp_push_register_token", null));
    assertEquals("fcm-token-7", backend.pushTokens().get("firebase"));
    assertEquals(1, backend.received().size());

    // the same token again: nothing is sent
    PushTokenBinder.bindToken(false, "fcm-token-7");
    assertEquals(1, backend.received().size());

    // the plugin's rebind sends the kept token whatever it is
    new PushPluginImpl().rebindPushToken();
    for (int i = 0; i < 250 && backend.received().size() < 2; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(2, backend.received().size());
    assertEquals("fcm-token-7", backend.received().get(1).query.get("provider_token"));
  }
}
