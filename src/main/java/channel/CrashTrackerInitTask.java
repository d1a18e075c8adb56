/*
 * Startup task that installs several crash-catching layers in a fixed order. execute() may set a
 * default uncaught-exception handler, then registers a process-wide crash listener once and fills
 * the shared reflection fields. In debug builds or the push process only, it guards the
 * main-thread handler and can add process launch tracking. It then installs the ActivityThread
 * hook, and in debug builds wraps the window manager's view-root list. An A/B flag decides whether
 * a further task is posted. The nested handlers build a two-level binder proxy that caches
 * getVolumeList results.
 */
package channel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.storage.StorageVolume;
import android.view.WindowManager;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import logging.DownloadLogger;
import app.reflect.ReflectionFields;
import app.reflect.SafeHandlerCallback;
import app.runtime.ActivityHooker;
import app.runtime.IpcLogSink;
import app.startup4.ProcessLaunchTracker;
import com.dalrario.oversea.crash.handler.crash.CrashTrackerArrayList;
import com.dalrario.oversea.crash.handler.crash.CrashTrackerListener;
import com.dalrario.oversea.crash.handler.crash.WindowCrashTracker;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.apm.crash.KwaiExcludeUncaughtExceptionHandler;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import scheduler.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;
import crashhook.ActivityThreadHook;
import crashhook.ClassHook;
import crashhook.HookRegistry;
import dispatch.InitTaskRunnable;
import monitor.MonitorHelper;
import process.ProcessHelper;
import threads.ActivityStack;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class CrashTrackerInitTask extends BaseInitTask implements yz.CrashTrackerOwner {
    public static final int PRIORITY;

    static {
        PRIORITY = 0;
    }

    /**
     * The listener argument is not stored. InstanceHolder passes null.
     */
    public CrashTrackerInitTask(CrashHandlerListener webUtils) {
    }

    @Override
    public String getName() {
        return "CrashTrackerInitModule";
    }

    public static final class InstanceHolder {
        public static final CrashTrackerInitTask INSTANCE = new CrashTrackerInitTask(null);
    }

    @Override
    public void execute() {
        Application application = (Application) AppContextHolder.context;
        if (isEnabled()) {
            IpcLogSink.putConfigIfAbsent("ExCatcher-flag", "appAttach");
            Thread.setDefaultUncaughtExceptionHandler(new KwaiExcludeUncaughtExceptionHandler("appAttach"));
        }
        CrashHandlerListener webUtils = new CrashHandlerListener(this);
        // Guards the static crash listener slot. A second execute() in the same process throws
        // instead of replacing the listener set below.
        if (com.facebook.appevents.n.crashHandlerSet) {
            throw new IllegalStateException("GlobalCrashHandler has inited, please don't init it again.");
        }
        com.facebook.appevents.n.crashHandlerSet = true;
        com.facebook.appevents.n.crashListener = webUtils;
        ActivityThreadHook activityThreadHook = new ActivityThreadHook();
        activityThreadHook.setListener(new MonitorHelper(this));
        // The reflection fields are filled at most once per process. Later steps read
        // activityThreadHField, handlerCallbackField, windowManagerGlobalField and viewRootsField,
        // so this block must run before them.
        if (!ReflectionFields.installed) {
            ReflectionFields.initActivityManagerField();
            ReflectionFields.initSingletonField();
            ReflectionFields.initActivityThreadFields();
            ReflectionFields.initPackageManagerField();
            ReflectionFields.initWindowManagerFields();
            ReflectionFields.installed = true;
        }
        // The main handler hook and process tracking only run in debug builds or the push service process.
        hookHandler:
        {
            if (!DeviceInfo2.debugEnabled) {
                // isPushProcess is a lazily computed Boolean, where null means not yet known. It
                // is true only for a non-empty process name ending in ":pushservice":
                // "app:pushservice" gives true, while "app" or an empty name gives false.
                if (ProcessHelper.isPushProcess == null) {
                    Context context = AppContextHolder.context;
                    String processName = ProcessStats.getProcessName();
                    ProcessHelper.isPushProcess = !TextUtils.isEmpty(processName) && processName.endsWith(":pushservice");
                }
                if (!ProcessHelper.isPushProcess) {
                    // Leaves the labeled block, which skips the handler hook and process tracking
                    // and goes straight to the ActivityThread hook install.
                    break hookHandler;
                }
            }
            try {
                // Sets the callback field of the main-thread H handler to a SafeHandlerCallback
                // that wraps the same handler. Any reflection error is printed and swallowed, so
                // the rest of initialization still runs.
                Handler handler = (Handler) ReflectionFields.activityThreadHField.get(activityThreadHook.activityThread);
                ReflectionFields.handlerCallbackField.set(handler, new SafeHandlerCallback(handler));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Process launch tracking stays off unless the remote switch enable_process_track is
            // true. The same tracker instance is hooked into both the activity manager and the
            // handler callback.
            boolean enableTrack = SwitchManager.instance.getBoolean("enable_process_track", false);
            DownloadLogger.INSTANCE.error("ProcessLaunchTracker", "enable process track : " + enableTrack);
            if (enableTrack) {
                ProcessLaunchTracker activityLaunchTracker = new ProcessLaunchTracker();
                ActivityHooker.hookActivityManager(activityLaunchTracker);
                ActivityHooker.hookHandlerCallback(activityLaunchTracker);
            }
        }
        activityThreadHook.install();
        activityThreadHook.attach(application);
        WindowCrashTracker windowCrashTracker = new WindowCrashTracker();
        boolean debugEnabled = DeviceInfo2.debugEnabled;
        windowCrashTracker.application = application;
        try {
            // View-root tracking needs both platform support and a debug build. The existing
            // ArrayList inside the WindowManagerGlobal object is replaced by a
            // CrashTrackerArrayList built around it, which reports to CrashTrackerListener.
            if (WindowCrashTracker.isSupported() && debugEnabled) {
                WindowManager windowManager = (WindowManager) application.getSystemService("window");
                Object obj = ReflectionFields.windowManagerGlobalField.get(windowManager);
                ArrayList viewRoots = (ArrayList) ReflectionFields.viewRootsField.get(obj);
                CrashTrackerArrayList trackedViewRoots = new CrashTrackerArrayList<>(viewRoots,
                        new CrashTrackerListener(windowCrashTracker));
                ReflectionFields.viewRootsField.set(obj, trackedViewRoots);
                HookRegistry registry = HookRegistry.Holder.INSTANCE;
                Class traversalRunnableClass = ReflectionFields.traversalRunnableClass;
                ClassHook classHook = registry.classHook;
                // With no ClassHook registered, the traversal runnable class is not hooked, but
                // the view-root wrapper above stays in place.
                if (classHook != null) {
                    classHook.hookClass(traversalRunnableClass);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ActivityStack.post(new UiModeHookTask(this, application));
        AbTestConfig.keys.add("EnableVolumeList");
        boolean enableVolumeList;
        // Reads the enable_volume_list flag, which defaults to false. When caching is on, the
        // first read from preferences goes into the shared cache and later executions reuse the
        // cached value.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.cache;
            Object cached = cache.get("enable_volume_list");
            if (cached != null) {
                enableVolumeList = (Boolean) cached;
            } else {
                enableVolumeList = AbTestConfig.preferences.getBoolean("enable_volume_list", false);
                cache.put("enable_volume_list", enableVolumeList);
            }
        } else {
            enableVolumeList = AbTestConfig.preferences.getBoolean("enable_volume_list", false);
        }
        if (enableVolumeList) {
            ActivityStack.post(new InitTaskRunnable(this, 5));
        }
    }

    /**
     * Handler for a proxy over the storage service binder. queryLocalInterface returns a lazily
     * created second proxy, and every other IBinder call goes to the wrapped binder.
     */
    public static class StorageManagerProxyHandler implements InvocationHandler {
        public Object proxyInstance;
        /**
         * Both interface classes are looked up when the handler is created, so construction throws
         * ClassNotFoundException where they are absent.
         */
        public Class<?> storageManagerClass = Class.forName("android.os.storage.IStorageManager");
        public Class<?> stubClass = Class.forName("android.os.storage.IStorageManager$Stub");
        public IBinder binder;

        public StorageManagerProxyHandler(IBinder iBinder) throws ClassNotFoundException {
            this.binder = iBinder;
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            if (method.getName().equals("queryLocalInterface")) {
                // The AIDL Stub.asInterface calls queryLocalInterface and accepts a non-null
                // result that implements the interface. Returning this proxy therefore routes
                // callers through StorageVolumeProxyHandler. The proxy is built once and reused.
                if (this.proxyInstance == null) {
                    this.proxyInstance = Proxy.newProxyInstance(obj.getClass().getClassLoader(), new Class[]{IBinder.class, IInterface.class, this.storageManagerClass}, new StorageVolumeProxyHandler(this.binder, this.stubClass));
                }
                return this.proxyInstance;
            }
            return method.invoke(this.binder, objArr);
        }
    }

    /** Caches the result of getVolumeList after the first call. */
    public static class StorageVolumeProxyHandler implements InvocationHandler {
        public StorageVolume[] volumes;
        public Object target;

        public StorageVolumeProxyHandler(Object obj, Class<?> cls) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The original binder is converted with the Stub's static asInterface, so target is
            // the real interface object and calls on it do not pass through the proxies again.
            this.target = cls.getDeclaredMethod("asInterface", new Class[]{IBinder.class}).invoke(null, new Object[]{obj});
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
            if ("getVolumeList".equals(method.getName())) {
                // The first non-null getVolumeList result is kept and returned for every later
                // call, whatever the arguments. A null result is not kept, so the next call
                // queries again.
                if (this.volumes == null) {
                    this.volumes = (StorageVolume[]) method.invoke(this.target, objArr);
                }
                return this.volumes;
            }
            return method.invoke(this.target, objArr);
        }
    }
}
