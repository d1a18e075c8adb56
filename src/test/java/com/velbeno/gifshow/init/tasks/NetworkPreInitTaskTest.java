package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import abtest.AbTestConfig;
import app.network2.ApiConfig;
import app.network2.ResourceLoadInfo;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.retrofit.BaseParamsProcessor;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network pre-init, run by the start-up scheduler, makes the app's network config: the API
 * services (ApiConfig) and clients (ResourceLoadInfo) read the same one, and the stored A/B
 * settings reach the network settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPreInitTaskTest {

  @Test
  public void preInitSetsTheAppsNetworkConfigAndTheStoredSettings() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    AbTestConfig.cache.clear();
    AbTestConfig.prefs.edit().putInt("most_network_retry_times", 2).putBoolean("forceAllToHttps", true).commit();

    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 100 && NetworkPreInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }

    assertEquals(2, NetworkPreInitTask.INSTANCE.state);
    // read by the API services before any of them is made; it threw while unset
    assertSame(ApiConfig.configProvider, ApiConfig.INSTANCE.requireConfigProvider());
    assertSame(ApiConfig.configProvider, ResourceLoadInfo.INSTANCE.getNetworkConfig());
    assertSame(ApiConfig.configProvider, network.NetworkConfig.paramsListener);
    assertTrue(ApiConfig.configProvider.getHeaderProvider() instanceof BaseParamsProcessor);
    assertEquals(2, network.NetworkConfig.mostNetworkRetryTimes);
    assertTrue(network.NetworkConfig.forceAllToHttps);
    // the API client's first check of each answer (netcallback.ApiResultChecker): a failed result ends the request
    io.reactivex.functions.Consumer<Object> check = ResourceLoadInfo.INSTANCE.getNetworkConfig().createSuccessConsumer(null);
    check.accept(new network.ApiResponse<>("ok", 1, null, null, 0, 0));
    check.accept("not an answer");
    try {
      check.accept(new network.ApiResponse<>(null, 109, "token expired", null, 0, 0));
      org.junit.Assert.fail("a failed result passed");
    } catch (com.velbeno.retrofit.model.KwaiException expected) {
      assertEquals(109, expected.mResponse.result);
    }
    // Back to plain HTTP: later tests' local servers in this sandbox don't speak TLS.
    AbTestConfig.prefs.edit().remove("forceAllToHttps").commit();
    network.NetworkConfig.forceAllToHttps = false;
  }
}
