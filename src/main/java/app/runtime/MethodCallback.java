/*
 * Receives each intercepted activity-manager method and its arguments before the real call runs.
 */
package app.runtime;

import java.lang.reflect.Method;

public interface MethodCallback {
    public abstract void onMethodCall(Method method, Object[] args);
}
