package monitor4;

import app.perf.config.WebViewClientHook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Forwards calls to the target and wraps every WebViewProvider returned by createWebView in a proxy.
 */
public class WebViewProviderHandler<T> implements InvocationHandler {

    public T target;

    public WebViewProviderHandler(T target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws
            ClassNotFoundException,
            IllegalAccessException,
            InvocationTargetException
    {

        // Only createWebView is intercepted; all other calls go straight to the target.
        if (method.getName().equals("createWebView")) {

            method.getName();

            Object webViewProvider =
                    method.invoke(this.target, args);

            // Resolved by name because WebViewProvider is not in the public SDK; a missing class
            // throws ClassNotFoundException.
            Class<?> webViewProviderClass = Class.forName("android.webkit.WebViewProvider");

            // A null provider is returned unwrapped, since there is nothing to proxy.
            if (webViewProvider != null) {
                return Proxy.newProxyInstance(
                        webViewProviderClass.getClassLoader(),
                        new Class[]{webViewProviderClass}, // interfaces
                        new WebViewClientHook(webViewProvider)
                );
            }

            return null;
        }
        // Exceptions from the target arrive wrapped in InvocationTargetException and are not
        // unwrapped here.
        return method.invoke(this.target, args);
    }

}
