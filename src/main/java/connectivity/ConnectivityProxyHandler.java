package connectivity;

import android.app.Application;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands between the connectivity manager and its system service (API 23-24): each call goes on
 * to the original service, and what it throws is thrown as it is.
 */
public final class ConnectivityProxyHandler implements InvocationHandler {

    public final Object service;

    public ConnectivityProxyHandler(Object service, Application application) {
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
