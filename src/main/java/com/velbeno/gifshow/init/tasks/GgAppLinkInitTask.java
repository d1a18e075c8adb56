/*
 * On launches where the ColdLaunchCount preference is absent, posts the prepared GGAppLinkInitData
 * event on the default bus and records when it was posted. It runs after FbAppLinkInitTask.
 */
package com.velbeno.gifshow.init.tasks;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.module.GGAppLinkInitData;

import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.EventBus;
import com.velbeno.gifshow.log.LogManagerHolder;
import abtest.DefaultPreferenceHelper;

import java.util.List;

public final class GgAppLinkInitTask extends BaseInitTask {

  public static final GgAppLinkInitTask INSTANCE = new GgAppLinkInitTask();

  @Override
  public List<DependencyTask> provideDependencies() {
    // Depending on FbAppLinkInitTask makes this run after the Facebook deferred-link request has
    // been started or skipped.
    return CollectionsKt.listOf(new DependencyTask[]{FbAppLinkInitTask.INSTANCE});
  }

  @Override
  public void execute() {
    // The flag is stored in GGAppLinkInitData before posting, so subscribers reading it during the
    // post see the value for this launch.
    GGAppLinkInitData.eventReceived = !DefaultPreferenceHelper.contains("ColdLaunchCount");
    if (GGAppLinkInitData.eventReceived) {
      LogManagerHolder.logger.log("checkBeUsed", "GGAppLinkInitTask executeWork");
      EventBus.getDefault().post(GGAppLinkInitData.event);
      // EventBus delivers to POSTING-mode subscribers synchronously inside post(), so this
      // timestamp is taken after those handlers have run.
      GGAppLinkInitData.startTime = System.currentTimeMillis();
    }
  }

  @Override
  public String getName() {
    return "GGAppLinkInitTask";
  }
}
