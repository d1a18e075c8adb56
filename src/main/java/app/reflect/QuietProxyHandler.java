/*
 * Forwards each proxied call to the wrapped target and returns null instead of propagating any
 * throwable, including one thrown by the target method itself.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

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
            return null;
        }
    }
}
