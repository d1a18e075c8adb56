package com.velbeno.gifshow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.support.RequestExecutor;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.utils.TaskRecorder;
import com.velbeno.gifshow.launch.apm.data.LaunchTaskRecorder;
import com.velbeno.utility.singleton.Singleton;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import scheduler.AppContextHolder;

/**
 * The program's start: the manifest's Application starts up (attach, create, the scheduler's
 * graph), then the launcher activity opens and its view tree is printed:
 * mvn -B -ntp test -Dtest=AppLaunch
 * The other tests run on a plain Application (robolectric.properties); this one on the app's own.
 */
@RunWith(RobolectricTestRunner.class)
// Its own package instrumented gives it a sandbox of its own: the start's singletons are not
// shared with the other tests.
@Config(application = GifshowApplication.class, instrumentedPackages = "com.velbeno.gifshow.app")
public class AppLaunch {

  /**
   * The host's part: the runtime gives every process a default uncaught-exception handler before
   * the app starts (the app's handlers hand on to it); the JVM has none. This one logs the crash,
   * as Android's does, and ends nothing.
   */
  @BeforeClass
  public static void runtimeHandler() {
    Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
      System.err.println("FATAL EXCEPTION: " + thread.getName());
      throwable.printStackTrace();
    });
  }

  @Test
  public void startsUpAndOpensTheLauncher() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("the manifest's Application", GifshowApplication.class.getName(), app.getApplicationInfo().className);
    assertTrue(app instanceof GifshowApplication);
    // Attach queued its three stages through the shared executor, which records each one it ran.
    TaskRecorder recorder = (TaskRecorder) Singleton.get(RequestExecutor.class);
    assertEquals(new HashSet<>(Arrays.asList("FirstStartupTask", "StartupSchedulerOnAttach", "LastStartupTask")),
        recorder.records.keySet());
    // Create resumed the scheduler: every task of the graph ran, none before a task it depends on
    // (a launch gate depends on the tasks that name it as a config).
    assertTrue(AppContextHolder.tasksPrepared);
    for (DependencyTask task : AppContextHolder.tasks) {
      System.out.println("task " + task.getTaskName() + " state " + task.state);
      assertEquals(task.getTaskName(), 2, task.state);
      for (DependencyTask dependency : task.getDependencies()) {
        assertTrue(task.getTaskName() + " after " + dependency.getTaskName(), dependency.startTime <= task.startTime);
      }
    }
    // The root launch gate waits for the network's pre-init, which names it as a config, so a task
    // behind the gate (AppInitTask) runs after it.
    List<String> ran = LaunchTaskRecorder.getInstance().executedTasks;
    assertTrue(ran.toString(), ran.contains("NetworkPreInitTask")
        && ran.indexOf("NetworkPreInitTask") < ran.indexOf("AppInitTask"));

    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("no MAIN/LAUNCHER activity in " + app.getPackageName(), intent);
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("package " + app.getPackageName() + ", targetSdk "
        + app.getApplicationInfo().targetSdkVersion + ", launching " + cls.getName());
    try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()) {
      View decor = controller.get().getWindow().getDecorView();
      print(decor, "");
      // Home opens on its three tabs.
      for (String tab : new String[] {"bni_home", "bni_classify", "bni_profile"}) {
        assertNotNull(tab, decor.findViewById(app.getResources().getIdentifier(tab, "id", app.getPackageName())));
      }
    }
  }

  private static void print(View view, String indent) {
    String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
