package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.GsonHolder;

import crash.CrashGuard;
import app.storage2.CacheDirectories;

import java.util.Map;

/**
 * Posted by AppDirInitModule 10 s after the app goes to the background: logs the sizes of the
 * app's folders once ("kwai_dir_usage_v2"); kind 5 of app.drm.TaskRunnable, split out here.
 */
public final class DirUsageReportTask implements Runnable {
    public final AppDirInitModule module;

    public DirUsageReportTask(AppDirInitModule module) {
        this.module = module;
    }

    @Override
    public void run() {
                // The flag is set before any work, so this step runs once even if a later call
                // throws.
                if (!module.initialized)
                {
                    module.initialized = true;

                    CrashGuard.init();

                    Map<String, Long> sizes = CacheDirectories.instance.collectSizes();

                    // An empty size map logs nothing.
                    if (sizes.size() > 0)
                        LogManagerHolder.logManager.logEvent("kwai_dir_usage_v2",
                                GsonHolder.instance.toJson(sizes));
                }
    }
}
