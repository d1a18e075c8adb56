/*
 * Forwards calls to a proxied target and, by method name, decides whether a failure is swallowed
 * and what replaces the result: false, 0, an empty ArrayList or null. The boolean group and
 * bindService swallow any throwable. The list and null groups swallow only throwables that
 * f_2.diedWithSystemServer accepts. Every other method is forwarded with the target's own
 * exception unwrapped before it is thrown.
 */
package app.reflect;

import com.facebook.datasource.f_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Forwards every call to target. For the named methods, a failure is printed and replaced by
 * a fixed return value instead of reaching the caller.
 */
public class SafeProxyHandler implements InvocationHandler {
    public Object target;

    public SafeProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        if ("isTopOfTask".equals(method.getName()) ||
                "unbindService".equals(method.getName()) ||
                "finishReceiver".equals(method.getName()) ||
                "publishService".equals(method.getName()) ||
                "serviceDoneExecuting".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // The Boolean false is returned for all five names, whatever each one declares as
                // its return type.
                return false;
            }
        }
        if ("bindService".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
                // Autoboxed to Integer 0.
                return 0;
            }
        }
        if ("getRunningAppProcesses".equals(method.getName()) ||
                "getTasks".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable3) {
                // Only throwables that f_2.diedWithSystemServer accepts are swallowed. Anything else is rethrown as
                // invoke threw it.
                if (!f_2.diedWithSystemServer(throwable3)) {
                    throw throwable3;
                }
                throwable3.printStackTrace();
                // A fresh empty list is built on each failure, so one caller's changes never reach
                // another.
                return new ArrayList<>();
            }
        }
        if ("removeContentProvider".equals(method.getName()) ||
                "reportSizeConfigurations".equals(method.getName()) ||
                "reportAssistContextExtras".equals(method.getName()) ||
                "getMemoryInfo".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (Throwable throwable4) {
                if (!f_2.diedWithSystemServer(throwable4)) {
                    throw throwable4;
                }
                throwable4.printStackTrace();
                return null;
            }
        }
        if ("getMyMemoryState".equals(method.getName())) {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // e.getCause() is the exception the target itself threw, so the caller sees that
                // type rather than the reflection wrapper.
                throw SafeProxyHandler.<RuntimeException>rethrow(e.getCause());
            }
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw SafeProxyHandler.<RuntimeException>rethrow(e.getCause());
        }
    }

    /**
     * This never returns: the cast to T is erased, so any Throwable, checked or not, is thrown
     * without being declared. Callers pin T to RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
