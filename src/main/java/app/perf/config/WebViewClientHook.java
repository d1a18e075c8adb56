/*
 * Serves as a dynamic-proxy handler in front of a WebView provider object: it forwards every call
 * to target, but wraps the WebViewClient in a WebViewClientDelegate along the way. The constructor
 * looks up getWebViewClient and setWebViewClient on android.webkit.WebViewProvider by reflection.
 * If that lookup fails, those fields stay null and the post-init rewrap is skipped. Calls to
 * setWebViewClient get their argument wrapped, and after init the current client is read back and
 * replaced with a wrapped one.
 */
package app.perf.config;

import android.webkit.WebViewClient;

import monitor4.WebViewClientDelegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/***
 * @remieber: WebViewClientHook 用于执行动态代理
 *             在 setWebViewClient 和 init 时把 WebViewClient 包装成 WebViewClientProxy
 */
public class WebViewClientHook implements InvocationHandler {
    public Object target;
    public Method getClientMethod;
    public Method setClientMethod;
    public Class providerClass;

    public WebViewClientHook(Object o) {
        this.target = o;
        try {
            providerClass = Class.forName("android.webkit.WebViewProvider");
            getClientMethod = providerClass.getDeclaredMethod("getWebViewClient");
            setClientMethod = providerClass.getDeclaredMethod("setWebViewClient", WebViewClient.class);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        if (method.getName().equals("setWebViewClient")) {
            // Skipping clients that are already delegates keeps a wrapper from being wrapped
            // twice; any other argument falls through to the plain forward at the end.
            if (!(objArr[0] instanceof WebViewClientDelegate) && (objArr[0] instanceof WebViewClient)) {
                objArr[0] = new WebViewClientDelegate((WebViewClient) objArr[0]);
                return method.invoke(target, objArr);
            }
        } else {
            if (method.getName().equals("init")) {
                Object invoke = method.invoke(target, objArr);
                if (getClientMethod != null && setClientMethod != null) {
                    Object webViewClient = getClientMethod.invoke(target);
                    if (webViewClient instanceof WebViewClient) {
                        setClientMethod.invoke(target, new WebViewClientDelegate((WebViewClient) webViewClient));
                    }
                }
                return invoke;
            }
        }
        return method.invoke(target, objArr);
    }
}
