/*
 * Installs two in-process observers through reflection: a dynamic proxy around the cached system
 * activity-manager binder, and a chained callback around the main-thread Handler's callback.
 * hookActivityManager finds the platform singleton that holds IActivityManager, reads its current
 * instance and swaps in a proxy whose AmInvocationHandler reports each call to a MethodCallback
 * before forwarding it. hookHandlerCallback replaces the Handler's mCallback with a
 * ChainedHandlerCallback that runs the extra callback first and the previous one second. Both
 * hooks catch any throwable into a result, so a failed install returns normally instead of
 * propagating.
 */
package app.runtime;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import kotlin.ResultKt;
import com.velbeno.gifshow.log.LogManagerHolder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Objects;

import mainthread.MainThreadHolder;

import reflect.RequestUtils;

import result.KotlinResult;
import kotlin.Unit;

public final class ActivityHooker {
    /**
     * Forwards each IActivityManager call to target, which is whatever mInstance held at the
     * moment the hook was installed.
     */
    public static final class AmInvocationHandler implements InvocationHandler {
        public final Object target;
        public final MethodCallback listener;

        public AmInvocationHandler(Object target, MethodCallback listener) {
            super();
            this.target = target;
            this.listener = listener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
            try {
                MethodCallback callback = this.listener;
                Unit unit;
                if (callback != null) {
                    callback.onMethodCall(method, args);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }

                KotlinResult.constructor_impl(unit);
            } catch (Throwable e) {
                KotlinResult.constructor_impl(ResultKt.createFailure(e));
            }

            try {
                if (args != null && args.length != 0) {
                    return method.invoke(this.target, Arrays.copyOf(args, args.length));
                }

                return method.invoke(this.target);
            } catch (InvocationTargetException e) {
                throw ActivityHooker.<RuntimeException>sneakyThrow(e.getCause());
            }
        }
    }

    /**
     * T is erased, so the cast does nothing at runtime and any Throwable, checked or not, escapes
     * without being declared; the return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Calling hookHandlerCallback twice nests these: the newer chain holds the older one as
     * originalCallback.
     */
    public static final class ChainedHandlerCallback implements Handler.Callback {
        public final Handler.Callback originalCallback;
        public final Handler.Callback extraCallback;

        public ChainedHandlerCallback(Handler.Callback originalCallback, Handler.Callback extraCallback) {
            super();
            this.originalCallback = originalCallback;
            this.extraCallback = extraCallback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            Object result;
            try {
                int what = msg.what;
                Objects.toString(msg.obj);
                ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                ProcessNameHolder.getProcessName();
                Handler.Callback extra = this.extraCallback;
                result = KotlinResult.constructor_impl(extra != null ? Boolean.valueOf(extra.handleMessage(msg)) : null);
            } catch (Throwable e) {
                result = KotlinResult.constructor_impl(ResultKt.createFailure(e));
            }

            Throwable error = KotlinResult.exceptionOrNull_impl(result);
            if (error != null) {
                int what = msg.what;
                error.getMessage();
                ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
                ProcessNameHolder.getProcessName();
            }

            // The original callback always gets the message afterwards
            Handler.Callback original = this.originalCallback;
            return original != null ? original.handleMessage(msg) : false;
        }
    }

    public static final void hookActivityManager(MethodCallback listener) {
        Object result;
        try {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
            LogManagerHolder.logManager.logEvent("Hooker", "hookAM_start");
            int sdkInt = Build.VERSION.SDK_INT;
            Object singleton = null;
            // N_MR1 and below keep the cached binder in ActivityManagerNative.gDefault, O and
            // above in ActivityManager.IActivityManagerSingleton; together the two branches cover
            // every API level.
            if (sdkInt <= Build.VERSION_CODES.N_MR1) {
                try {
                    Field defaultField = Class.forName("android.app.ActivityManagerNative").getDeclaredField("gDefault");
                    defaultField.setAccessible(true);
                    singleton = defaultField.get(null);
                } catch (Throwable e) {
                    throw RequestUtils.rethrow(e);
                }
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                singleton = RequestUtils.readStaticField(ActivityManager.class, "IActivityManagerSingleton");
            }

            // Returning here, inside the try, skips both the failure log and the success branch
            // below.
            if (singleton == null) {
                ProcessNameHolder.getProcessName();
                return;
            }

            // getDeclaredField only sees fields declared directly on the class it is called on, so
            // mInstance is looked up on the superclass.
            Class singletonClass = singleton.getClass().getSuperclass();
            if (singletonClass == null) {
                return;
            }

            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            Object activityManager = instanceField.get(singleton);
            Class amInterface = Class.forName("android.app.IActivityManager");
            Class[] interfaces = new Class[]{amInterface};
            // The proxy implements only IActivityManager, so code casting the cached instance to
            // that interface keeps working; calling this method again wraps the existing proxy in
            // another one.
            instanceField.set(singleton, Proxy.newProxyInstance(amInterface.getClassLoader(), interfaces, new AmInvocationHandler(activityManager, listener)));
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(e));
        }

        if (KotlinResult.exceptionOrNull_impl(result) != null) {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
            LogManagerHolder.logManager.logEvent("Hooker", "hookAM_failed");
        }

        if (KotlinResult.isSuccess_impl(result)) {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
        }
    }

    public static final void hookHandlerCallback(Handler.Callback callback) {
        Object result;
        try {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
            Handler handler = MainThreadHolder.getHandler();
            // The previous callback, possibly null, is read before the write so the chain keeps
            // delivering messages to it.
            Handler.Callback originalCallback = (Handler.Callback) RequestUtils.readField(handler, "mCallback");
            RequestUtils.writeField(handler, "mCallback", new ChainedHandlerCallback(originalCallback, callback));
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = KotlinResult.constructor_impl(ResultKt.createFailure(e));
        }

        Throwable error = KotlinResult.exceptionOrNull_impl(result);
        if (error != null) {
            error.toString();
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
        }

        if (KotlinResult.isSuccess_impl(result)) {
            ProcessNameHolder holder = ProcessNameHolder.INSTANCE;
            ProcessNameHolder.getProcessName();
        }
    }
}
