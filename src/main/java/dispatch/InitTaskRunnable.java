package dispatch;

import android.os.IBinder;

import channel.CrashTrackerInitTask;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Start-up work that an init task hands to the background pool, chosen by kind. Kind 5 (the crash
 * tracker's volume list): the mount service's binder in ServiceManager's cache is wrapped so that
 * the storage volume list is asked of the system once.
 */
public final class InitTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public InitTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            IBinder binder = (IBinder) serviceManager.getMethod("getService", String.class).invoke(null, "mount");
            if (binder == null) {
                return;
            }
            Object proxy = Proxy.newProxyInstance(serviceManager.getClassLoader(), new Class[]{IBinder.class},
                    new CrashTrackerInitTask.StorageManagerProxyHandler(binder));
            Field cache = serviceManager.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<String, IBinder>) cache.get(null)).put("mount", (IBinder) proxy);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
