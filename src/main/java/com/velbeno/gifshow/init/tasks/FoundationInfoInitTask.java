/*
 * Records the install version and, in release builds, does early memory trimming and view-id
 * setup. In release builds it depends on both the foundation prerequisite and
 * PromotionLoginResponse; otherwise it depends only on the prerequisite. It runs on the main
 * thread only outside release builds.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import app.device.DeviceInfo2;
import kotlin.collections.CollectionsKt;
import memory.MemoryTrimmer;
import abtest.DefaultPreferenceHelper;
import tasksupport.FoundationPrerequisite;
import viewid.ViewIdRegistry;

import java.util.List;
import java.util.Map;

public final class FoundationInfoInitTask extends BaseInitTask {

  public static final FoundationInfoInitTask INSTANCE = new FoundationInfoInitTask();

  @Override
  public List<DependencyTask> provideDependencies() {
    // Only release builds also wait for PromotionLoginResponse.
    return DeviceInfo2.isReleaseBuild
        ? CollectionsKt.arrayListOf(new DependencyTask[]{
              FoundationPrerequisite.Holder.INSTANCE,
              PromotionLoginResponse.INSTANCE})
        : CollectionsKt.arrayListOf(new DependencyTask[]{
              FoundationPrerequisite.Holder.INSTANCE});
  }

  @Override
  public boolean runOnMainThread() {
    return !DeviceInfo2.isReleaseBuild;
  }

  @Override
  public void execute() {
    SharedPreferences preference = DefaultPreferenceHelper.preferences;
    // The key is added to the helper's shared keys set before the preference is read.
    DefaultPreferenceHelper.keys.add("KwaiInstallVersion");

    SharedPreferences defaultPrefs = DefaultPreferenceHelper.preferences;
    int installVersion = defaultPrefs.getInt("kwaiInstallVersion", 0);
    // The value is written only when the stored one is 0 or missing. For example, stored 0 becomes
    // DeviceInfo2.maxCacheSize, while a stored 5 is kept, so the first positive value persists
    // across launches.
    if (installVersion <= 0) {
      defaultPrefs.edit().putInt("kwaiInstallVersion", DeviceInfo2.maxCacheSize).apply();
    }

    if (DeviceInfo2.isReleaseBuild) {
      // MemoryTrimmer.trim is called with 0.5F.
      MemoryTrimmer.trim(0.5F);
      Map viewIds = ViewIdRegistry.mViewIds;
      try {
        // Class.forName loads and initializes the class, which runs its static initializer; if the
        // class is absent, the exception is ignored and startup goes on.
        Class.forName("com.smile.gifshow.annotation.inject.inner.ViewIdChecker");
      } catch (ClassNotFoundException ex) {
        ;
      }
    }
  }

  @Override
  public String getName() {
    return "FoundationInfoInitTask";
  }
}
