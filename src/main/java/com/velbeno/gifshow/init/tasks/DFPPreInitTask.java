package com.velbeno.gifshow.init.tasks;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.exception.KSException;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import callback.SecurityCallback;
import kotlin.collections.CollectionsKt;
import app.device.DeviceInfo2;
import security.SecurityErrors;

import java.util.List;

/**
 * Calls KSecurity.Initialize with the app id, key and product name after SecurityDependencyTask
 * has run. That single fixed dependency replaces the base map lookup. p() is the inverse of
 * debugEnabled, so the task is anchored to MAIN only when debugEnabled is false. A KSException
 * from Initialize goes to SecurityErrors.report instead of propagating.
 */
public final class DFPPreInitTask extends BaseInitTask {
    public static final DFPPreInitTask INSTANCE = new DFPPreInitTask();
    /**
     * appId and appKey stay empty until the body runs, and are reassigned on each run just before
     * Initialize.
     */
    public static String appId = "";
    public static String appKey = "";

    @Override
    public boolean p() {
        return !DeviceInfo2.debugEnabled;
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        return CollectionsKt.listOf(new DependencyTask[]{SecurityDependencyTask.INSTANCE});
    }

    @Override
    public String getTaskName() {
        return "DFPPreInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        System.currentTimeMillis();
        List<Exception> errors = SecurityErrors.ERRORS;
        // The start time is set before Initialize, so it is recorded even if initialization
        // throws.
        KSecurity.setAppStartTime(System.currentTimeMillis());
        appId = "YOUR_DFP_APP_ID";
        appKey = "YOUR_DFP_APP_KEY";
        try {
            KSecurity.setEnableLog(false);
            KSecurity.Initialize(DeviceInfo2.getApplication(), appId, appKey, "KWAI_COINGAME", DeviceInfo2.osName, new SecurityCallback());
        } catch (KSException e) {
            SecurityErrors.report(e);
            List<Exception> reportedErrors = SecurityErrors.ERRORS;
        }
    }
}
