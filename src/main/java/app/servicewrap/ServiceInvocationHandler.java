package app.servicewrap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands every call on a service interface to the service Retrofit created, and rethrows what the
 * call throws as it is.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    public final Object service;

    public ServiceInvocationHandler(Object service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
