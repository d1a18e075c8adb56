/*
 * Installs two optional package-related hooks in the current process. If the binder IPC monitor is
 * enabled, it is installed and its consumer started. A remote switch then supplies a
 * PackageUsageConfig, which is cached. Only when that config is present with enable set does the
 * code replace ActivityThread's static sPackageManager with a dynamic proxy over IPackageManager
 * that wraps the original object in PackageManagerHandler. Errors in either hook are swallowed.
 */
package com.velbeno.gifshow.init.tasks;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.apm.anr.PackageUsageHelper;
import com.velbeno.gifshow.Gsons;

import java.lang.reflect.Proxy;

import hook.ActivityThreadHelper;
import ipc.monitor.BinderIpcMonitor;
import reflection.RequestUtils;

public final class PmHookInitTask extends BaseInitTask {
    public static final PmHookInitTask INSTANCE = new PmHookInitTask();

    public PmHookInitTask() {
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "PMHook";
    }

    @Override
    public void execute() {
        if (BinderIpcMonitor.isFunctionEnabled()) {
            try {
                BinderIpcMonitor.install();
                BinderIpcMonitor.consumer.start();
            } catch (Throwable t) {
            }
        }

        PackageUsageHelper.PackageUsageConfig config = SwitchManager.INSTANCE.getValue(
                "PMHookParams", PackageUsageHelper.PackageUsageConfig.class, null
        );
        Gsons.cacheConfig(config);
        // A missing switch value, which defaults to null, or enable false stops here. The config
        // has been cached either way.
        if (config == null ||
            !config.enable) {
            return;
        }

        // 接口 hook
        PackageUsageHelper.currentConfig = config;
        try {
            Object activityThread = ActivityThreadHelper.getActivityThread();
            Class<?> activityThreadClass = activityThread.getClass();

            // The proxy uses the original object's class loader and implements only
            // IPackageManager, which is looked up by name.
            Object originPmObj = RequestUtils.getField(activityThreadClass, "sPackageManager");
            Class<?> iPackageManagerClass = Class.forName("android.content.pm.IPackageManager");
            Object pmHookObj = Proxy.newProxyInstance(originPmObj.getClass().getClassLoader(),
                    new Class[]{iPackageManagerClass},
                    new PackageUsageHelper.PackageManagerHandler(originPmObj)
            );

            // The field is swapped only after the proxy is built, so a failure above leaves the
            // original object in place.
            RequestUtils.setField(activityThreadClass, "sPackageManager", pmHookObj);
        } catch (Throwable t) {
        }
    }
}
