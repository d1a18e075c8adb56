package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Forwards every call to target. On any failure it prints its stack trace and returns null, or the
 * zero value (false, 0) of a primitive return type, which null could not be unboxed to.
 */
public final class QuietProxyHandler implements InvocationHandler {
    public QuietProxyHandler(Object obj) {
        this.target = obj;
    }

    public final Object target;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Class<?> type = method.getReturnType();
            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        }
    }
}
