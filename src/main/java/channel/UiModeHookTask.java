package channel;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * CrashTrackerInitTask's work on the background pool: the ui mode service hook.
 */
public final class UiModeHookTask implements Runnable {
    public final Object targetObj;
    public final Object argument;

    public UiModeHookTask(CrashTrackerInitTask target, Application argument) {
        this.targetObj = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        CrashTrackerInitTask crashTrackerInitTask = (CrashTrackerInitTask) targetObj;
        Application application = (Application) argument;
        int PRIORITY = CrashTrackerInitTask.PRIORITY;
        // The key is added to the list on every run, whether or not the hook is applied.
        FoundationPreferenceHelper.keys.add("EnableUiModeHook");
        // The hook is applied only when the preference is true, the SDK is below 33, and
        // debugEnabled is set.
        if (FoundationPreferenceHelper.preferences.getBoolean("enable_ui_mode_hook", false) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && DeviceInfo2.debugEnabled)) {
            try {
                // 代理 IUiModeManager 服务
                UiModeManager uiModeManager = (UiModeManager) application.getBaseContext().getSystemService(Context.UI_MODE_SERVICE);
                Field field = UiModeManager.class.getDeclaredField("mService");
                field.setAccessible(true);
                Object mService = field.get(uiModeManager);
                Class<?> uiModeManagerInterface = Class.forName("android.app.IUiModeManager");
                // The proxy implements IUiModeManager and is loaded through the service's
                // class loader. ModeTypeProxyHandler receives the real service.
                Object proxy = Proxy.newProxyInstance(mService.getClass().getClassLoader(), new Class[]{uiModeManagerInterface},
                        new ModeTypeProxyHandler(mService));
                field.set(uiModeManager, proxy);
            } catch (Throwable e) {
            }
        }
    }
}
