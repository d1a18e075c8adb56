/*
 * Runs the API-level-dependent reflection setup once, from a static initializer, on first use of
 * the class. Below API 26 it also looks up the renderer accessor, the mNativeProxy field and the
 * nDeleteProxy method, which ReflectionFields declares but does not fill itself.
 */
package app.reflect;

import android.os.Build;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectCache {

    public static final Object lock = new Object();

    public static Map<String, Boolean> loggedClasses = new ConcurrentHashMap<>();

    // 初始化反射资源
    static {
        // Skipped when ReflectionFields.initialized is already true. The flag is set at the end
        // even when lookups failed, so failed handles stay null.
        if (!ReflectionFields.initialized) {
            // This must run first, because it sets threadedRendererClass, which the mNativeProxy
            // and nDeleteProxy lookups below read.
            ReflectionFields.initFinalizerReflection();

            boolean isOreoOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
            if (!isOreoOrAbove) {
                try {
                    try {
                        // Tries getThreadedRenderer, then falls back to getHardwareRenderer; if
                        // neither exists, the exception lands in the outer catch.
                        ReflectionFields.threadedRendererMethod = View.class.getDeclaredMethod("getThreadedRenderer");
                    } catch (NoSuchMethodException e) {
                        ReflectionFields.threadedRendererMethod = View.class.getDeclaredMethod("getHardwareRenderer");
                    }
                    ReflectionFields.threadedRendererMethod.setAccessible(true);
                    ReflectionFields.nativeProxyField = ReflectionFields.threadedRendererClass.getDeclaredField("mNativeProxy");
                    ReflectionFields.nativeProxyField.setAccessible(true);
                    ReflectionFields.deleteProxyMethod = ReflectionFields.threadedRendererClass.getDeclaredMethod("nDeleteProxy", long.class);
                    ReflectionFields.deleteProxyMethod.setAccessible(true);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            ReflectionFields.initialized = true;
        }
    }
}
