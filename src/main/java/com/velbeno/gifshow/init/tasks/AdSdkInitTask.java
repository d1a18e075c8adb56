/*
 * Startup task that runs after logging is set up and hands the application context to the
 * mini-game plugin. If the plugin is not available, it does nothing.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class AdSdkInitTask extends BaseInitTask {

  public static final AdSdkInitTask INSTANCE = new AdSdkInitTask();

  @Override
  public List<DependencyTask> provideDependencies() {
    // The SDK's init callback reports its result through the log manager that LoggingInitTask sets up.
    return CollectionsKt.listOf(new DependencyTask[]{LoggingInitTask.INSTANCE});
  }

  @Override
  public void execute() {
    Context context = AppContextHolder.appContext;
    // Availability is checked first, so onApplicationCreate is only called on a plugin that
    // reports itself available; PluginManager.get is called again for the call itself.
    if (PluginManager.get(MiniGamePlugin.class).isAvailable()) {
      PluginManager.get(MiniGamePlugin.class).onApplicationCreate(context);
    }
  }

  @Override
  public String getName() {
    return "AdSDKInitTask";
  }
}
