/*
 * Holds reflective Field, Method and Class handles into Android framework internals as static
 * fields, filled by separate init methods that callers run as needed. Lookups inside one init
 * method run in order, so a failure part way through can leave earlier fields of that method set
 * and later ones null. Version checks decide which handles exist: the activity-manager handle
 * differs from API 26 on, and finalizer handles are looked up only below API 26. Several fields
 * here are assigned by ReflectCache rather than by this class.
 */
package app.reflect;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.ActivityThread;
import android.os.Build;
import android.os.Handler;
import android.util.Singleton;
import android.view.ThreadedRenderer;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.view.WindowManagerImpl;

import com.dalrario.oversea.crash.handler.crash.CrashHandlerConfig;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective handles into framework internals. Each init method either fills its fields or passes
 * the failure to printStackTrace, leaving them null, so every use must expect null.
 */
public class ReflectionFields {
    /**
     * 初始化完成标识
     */
    public static boolean initialized = false;

    /**
     * ViewRootImpl的Context字段
     */
    public static Field viewRootContextField = null;

    /**
     * WindowManagerGlobal的mRoots字段
     */
    public static Field viewRootsField = null;

    /**
     * WindowManagerImpl的mGlobal字段
     */
    public static Field windowManagerGlobalField = null;

    /**
     * ViewRootImpl的mTraversalRunnable字段
     */
    public static Field traversalRunnableField = null;

    /**
     * ViewRootImpl.TraversalRunnable的Class
     */
    public static Class<?> traversalRunnableClass = null;

    /**
     * ActivityThread的mH字段
     */
    public static Field activityThreadHField = null;

    /**
     * Handler的mCallback字段
     */
    public static Field handlerCallbackField = null;

    /**
     * ActivityManager的IActivityManagerSingleton字段
     */
    public static Field activityManagerSingletonField = null;

    /**
     * ActivityManagerNative的gDefault字段（android 8.0以下）
     */
    public static Field gDefaultField = null;

    /**
     * Singleton类的mInstance字段
     */
    public static Field singletonInstanceField = null;

    /**
     * ActivityThread类的sPackageManager字段
     */
    public static Field packageManagerField = null;

    /* 反射相关 */
    public static Class<?> threadedRendererClass;
    /**
     * Assigned only by ReflectCache's static block below API 26, so it is null on newer releases.
     */
    public static Method threadedRendererMethod;
    public static Field finalizerHeadField;
    public static Field finalizerNextField;
    public static Field referentField;
    public static Method deleteProxyMethod;
    public static Class<?> finalizerReferenceClass;
    public static Method finalizerRemoveMethod;
    /**
     * Also assigned by ReflectCache through threadedRendererClass, so it stays null whenever that
     * class handle was not set.
     */
    public static Field nativeProxyField;
    /**
     * Declared volatile so a write on one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile boolean installed;

    /* 初始化WindowManager和ViewRootImpl相关字段 */
    public static void initWindowManagerFields() {
        try {
            // The whole group is looked up only when CrashHandlerConfig.isViewRootHookEnabled()
            // returns true; otherwise all five handles stay null.
            if (CrashHandlerConfig.isViewRootHookEnabled()) {
                windowManagerGlobalField = WindowManagerImpl.class.getDeclaredField("mGlobal");
                windowManagerGlobalField.setAccessible(true);
                viewRootsField = WindowManagerGlobal.class.getDeclaredField("mRoots");
                viewRootsField.setAccessible(true);
                traversalRunnableField = ViewRootImpl.class.getDeclaredField("mTraversalRunnable");
                traversalRunnableField.setAccessible(true);
                // The nested class is named by its binary name, with $; a Class object needs no
                // setAccessible.
                traversalRunnableClass = Class.forName("android.view.ViewRootImpl$TraversalRunnable");
                // If an earlier lookup threw, this one is never reached and viewRootContextField
                // stays null even though mGlobal may already be set.
                viewRootContextField = ViewRootImpl.class.getDeclaredField("mContext");
                viewRootContextField.setAccessible(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void initActivityThreadFields() {
        try {
            activityThreadHField = ActivityThread.class.getDeclaredField("mH");
            activityThreadHField.setAccessible(true);
            handlerCallbackField = Handler.class.getDeclaredField("mCallback");
            handlerCallbackField.setAccessible(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void initActivityManagerField() {
        try {
            // N_MR1 is API 25, so API 26 and above read IActivityManagerSingleton and older
            // releases read gDefault. At most one of the two fields is filled by a call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                activityManagerSingletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
                activityManagerSingletonField.setAccessible(true);
            } else {
                gDefaultField = ActivityManagerNative.class.getDeclaredField("gDefault");
                gDefaultField.setAccessible(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void initSingletonField() {
        try {
            singletonInstanceField = Singleton.class.getDeclaredField("mInstance");
            singletonInstanceField.setAccessible(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    public static void initPackageManagerField() {
        try {
            packageManagerField = ActivityThread.class.getDeclaredField("sPackageManager");
            packageManagerField.setAccessible(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 初始化FinalizerReference相关的反射字段（android 8.0以下）
     */
    public static void initFinalizerReflection() {
        // Returns at once on API 26 and above, leaving threadedRendererClass and all finalizer
        // handles null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        try {
            // Set first and without reflection, so it survives a failure in the FinalizerReference
            // lookups that follow; ReflectCache relies on it.
            threadedRendererClass = ThreadedRenderer.class;
            finalizerReferenceClass = Class.forName("java.lang.ref.FinalizerReference");
            finalizerHeadField = finalizerReferenceClass.getDeclaredField("head");
            finalizerHeadField.setAccessible(true);

            finalizerNextField = finalizerReferenceClass.getDeclaredField("next");
            finalizerNextField.setAccessible(true);

            // The referent field is looked up on Reference, which declares it, rather than on
            // FinalizerReference.
            referentField = Reference.class.getDeclaredField("referent");
            referentField.setAccessible(true);
            // getMethod only finds public methods, so no setAccessible call is made here. The
            // remove method takes a FinalizerReference argument.
            finalizerRemoveMethod = finalizerReferenceClass.getMethod("remove", finalizerReferenceClass);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
